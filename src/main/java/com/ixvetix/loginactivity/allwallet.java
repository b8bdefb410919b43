/*
 * Wraps a map from string keys to wallet entries; details starts empty, so getDetails returns null
 * only after setDetails(null).
 */
package com.ixvetix.loginactivity;

import java.util.HashMap;

public class allwallet {
    private HashMap<String,wallet>details=new HashMap<String, wallet>();

    public HashMap<String, wallet> getDetails() {
        return details;
    }

    public void setDetails(HashMap<String, wallet> details) {
        this.details = details;
    }
}
