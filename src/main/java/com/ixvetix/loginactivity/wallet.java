/*
 * Holds one wallet entry as string bean properties: amount, type (35 or 100 in the tests), entry
 * date and signer name. SangamTest stores entries under sangam/wallet/<number>/<time>.
 */
package com.ixvetix.loginactivity;

public class wallet {
    /**
     * Amount and type are strings, so any total built from them has to parse them first.
     */
    private String amount;
    private String type;
    private String entryDate;
    private String sighner;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getSighner() {
        return sighner;
    }

    public void setSighner(String sighner) {
        this.sighner = sighner;
    }
}
