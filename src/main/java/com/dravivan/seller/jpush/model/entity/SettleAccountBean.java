/*
 * Holds the reply of the settlement bank account lookup: status, msg, and under data a single
 * BankAccount string. The account text is kept exactly as sent, and it stays null when data or the
 * key is missing.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of GetBankAccount.
 */
public class SettleAccountBean implements Serializable {

    private String status;
    private String msg;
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

    public static class DataBean implements Serializable {

        /**
         * Read through getData().getBankAccount(); getData() is null if the reply has no data
         * object.
         */
        private String BankAccount;

        public String getBankAccount() {
            return BankAccount;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }
    }
}
