package com.dravivan.seller.db;

/**
 * An account that has logged in on this device, kept so AccountActivity can switch back to it
 * without typing: the login name, its password and the merchant (body) name shown in the list.
 * The login name identifies the record.
 */
public class User {

    private String account;
    private String pwd;
    private String name;

    public User() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
