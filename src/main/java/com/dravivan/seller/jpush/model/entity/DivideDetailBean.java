/*
 * Holds a response with status and msg strings and a DataBean whose only content is a list of
 * LedgerAccountOrderDetailsBean entries. Each entry gives an amount, an account name, a bank card
 * number, two separate status strings and a LedgerTempID. Values are stored and returned
 * unchanged, and are null until set. None of these types overrides toString, so printing one shows
 * the class name and an identity hash instead of field values.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class DivideDetailBean implements Serializable {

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
         * The list reference is stored and returned as given, with no copy, so a caller that
         * changes its list after calling setLedgerAccountOrderDetails also changes this object's
         * contents. It is null, not empty, until set, so loops over it need a null check.
         */
        private List<LedgerAccountOrderDetailsBean> LedgerAccountOrderDetails;

        public List<LedgerAccountOrderDetailsBean> getLedgerAccountOrderDetails() {
            return LedgerAccountOrderDetails;
        }

        public void setLedgerAccountOrderDetails(List<LedgerAccountOrderDetailsBean> LedgerAccountOrderDetails) {
            this.LedgerAccountOrderDetails = LedgerAccountOrderDetails;
        }

        public static class LedgerAccountOrderDetailsBean implements Serializable {

            private String LedgerAccountMoney;
            private String AccountName;
            private String BankCardNumber;
            /**
             * LedgerAccountStatus and SettleStatus are set independently; nothing here ties one to
             * the other or checks them against known values.
             */
            private String LedgerAccountStatus;
            private String SettleStatus;
            private String LedgerTempID;

            public String getLedgerTempID() {
                return LedgerTempID;
            }

            public void setLedgerTempID(String ledgerTempID) {
                LedgerTempID = ledgerTempID;
            }

            public String getSettleStatus() {
                return SettleStatus;
            }

            public void setSettleStatus(String settleStatus) {
                SettleStatus = settleStatus;
            }

            public String getLedgerAccountStatus() {
                return LedgerAccountStatus;
            }

            public void setLedgerAccountStatus(String ledgerAccountStatus) {
                LedgerAccountStatus = ledgerAccountStatus;
            }

            public String getLedgerAccountMoney() {
                return LedgerAccountMoney;
            }

            public void setLedgerAccountMoney(String LedgerAccountMoney) {
                this.LedgerAccountMoney = LedgerAccountMoney;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getBankCardNumber() {
                return BankCardNumber;
            }

            public void setBankCardNumber(String BankCardNumber) {
                this.BankCardNumber = BankCardNumber;
            }
        }
    }
}
