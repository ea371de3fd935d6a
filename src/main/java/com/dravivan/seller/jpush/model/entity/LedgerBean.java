/*
 * Describes the split state of one order: status and msg of the reply, then a data object carrying
 * the audit state, the audit remark and the list of split lines. Each split line holds the line's
 * id plus account name, card number and amount, all as strings. The same bean serves both the
 * normal and the combined request, so it has no field telling which one produced it.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetLedgerInfo4Normal / GetLedgerInfo4Combined: pending split lines and audit state.
 */
public class LedgerBean implements Serializable {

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
         * A raw string code; this class gives its values no meaning, so any comparison must use
         * the exact text the reply sent.
         */
        private String AuditStatus;
        /**
         * Free text that goes with the audit state, stored as received and null when never set.
         */
        private String AuditMind;
        private List<LedgerInfoBean> LedgerInfo;

        public String getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(String AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getAuditMind() {
            return AuditMind;
        }

        public void setAuditMind(String AuditMind) {
            this.AuditMind = AuditMind;
        }

        public List<LedgerInfoBean> getLedgerInfo() {
            return LedgerInfo;
        }

        public void setLedgerInfo(List<LedgerInfoBean> LedgerInfo) {
            this.LedgerInfo = LedgerInfo;
        }

        /**
         * One split line. Its fields are read only by DivideAdapter.
         */
        public static class LedgerInfoBean implements Serializable {

            private String LedgerTempID;//the id DelLedgerInfo4Normal/4Combined take
            private String AccountName;//分账方名称
            private String BankCardNumber;//银行卡号
            /**
             * Amount as a string, e.g. "30.00"; summing lines needs parsing first, since "30.00" +
             * "20" concatenates to "30.0020".
             */
            private String LedgerAccountMoney;//分账金额(元)

            public String getLedgerTempID() {
                return LedgerTempID;
            }

            public void setLedgerTempID(String LedgerTempID) {
                this.LedgerTempID = LedgerTempID;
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

            public String getLedgerAccountMoney() {
                return LedgerAccountMoney;
            }

            public void setLedgerAccountMoney(String LedgerAccountMoney) {
                this.LedgerAccountMoney = LedgerAccountMoney;
            }
        }
    }
}
