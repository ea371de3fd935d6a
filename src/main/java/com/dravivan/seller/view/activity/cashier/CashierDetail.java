/*
 * Serializable model of the cashier-detail reply. It holds status and msg plus a data block with
 * the cashier's name, store name, phone, address, account and password, all as strings. Each
 * getter returns the stored value unchanged.
 */
package com.dravivan.seller.view.activity.cashier;

import java.io.Serializable;

/**
 * Reply of GetCashierDetail. "MobileTelphone" is the key the server sends.
 */
public class CashierDetail implements Serializable {

    private String status;
    private String msg;
    /**
     * Stays null when no data block was set, so callers must check it before reading any cashier
     * field.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any field that is never set stays null, so callers must check each value before using it.
     */
    public static class DataBean implements Serializable {

        private String Name;
        private String StoreName;
        /**
         * Keep this exact spelling: it must match the key in the reply, and any other name would
         * leave the field unset.
         */
        private String MobileTelphone;
        private String Address;
        private String Account;
        private String Pwd;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getMobileTelphone() {
            return MobileTelphone;
        }

        public void setMobileTelphone(String MobileTelphone) {
            this.MobileTelphone = MobileTelphone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getPwd() {
            return Pwd;
        }

        public void setPwd(String Pwd) {
            this.Pwd = Pwd;
        }
    }
}
