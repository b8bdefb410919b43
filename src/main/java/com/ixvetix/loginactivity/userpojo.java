/*
 * Holds one member profile as bean properties: name, mobile number, photo URL and admin flag.
 * SangamTest writes it under sangam/profile/<number> and reads it back through the database's bean
 * mapping.
 */
package com.ixvetix.loginactivity;

public class userpojo {
    private String name;
    private String mobilenumber;
    private String url;
    private boolean isadmin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The is-prefixed getter and setIsadmin together form one bean property, isadmin, under which
     * the flag is stored.
     */
    public boolean isIsadmin() {
        return isadmin;
    }

    public void setIsadmin(boolean isadmin) {
        this.isadmin = isadmin;
    }
}
