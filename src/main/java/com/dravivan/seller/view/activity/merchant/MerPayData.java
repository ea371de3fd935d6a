/*
 * Holds the reply to a merchant payment-permission request: a status, a message and a DataBean
 * with the merchant's id, code, name, two refund flags, a forced-remark flag and the remark text.
 * Every field is a String, the flags included. Both classes are Serializable, so they can be put
 * in an Intent or Bundle. PayPermissionActivity treats status "00" as success and compares each
 * flag with "1".
 */
package com.dravivan.seller.view.activity.merchant;

import java.io.Serializable;

public class MerPayData implements Serializable {

    /**
     * Compared against "00" by PayPermissionActivity; any other value counts as failure there.
     */
    private String status;
    private String msg;
    /**
     * Nested payload; PayPermissionActivity reads it only after status equals "00".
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
     * Calls data's toString, so one log line shows the whole reply; a null data prints as "null".
     */
    @Override
    public String toString() {
        return "MerPayData{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The field names keep the capitalised spelling that PayPermissionActivity also uses as form
     * keys when it saves these values.
     */
    public static class DataBean implements Serializable {

        private String MerchantID;
        private String MerchantCode;
        private String MerchantName;
        /**
         * Flags are text, not booleans: "1" means on, and PayPermissionActivity treats "0" or any
         * other value as off.
         */
        private String IsPosRefund;
        private String IsQRRefund;
        private String IsForceRemark;
        /**
         * Remark shown in et_remark; when it is empty or null, PayPermissionActivity leaves the
         * field's text as it was and clears its hint.
         */
        private String ForceRemarkContent;

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String MerchantID) {
            this.MerchantID = MerchantID;
        }

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantCode(String MerchantCode) {
            this.MerchantCode = MerchantCode;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public String getIsPosRefund() {
            return IsPosRefund;
        }

        public void setIsPosRefund(String IsPosRefund) {
            this.IsPosRefund = IsPosRefund;
        }

        public String getIsQRRefund() {
            return IsQRRefund;
        }

        public void setIsQRRefund(String IsQRRefund) {
            this.IsQRRefund = IsQRRefund;
        }

        public String getIsForceRemark() {
            return IsForceRemark;
        }

        public void setIsForceRemark(String IsForceRemark) {
            this.IsForceRemark = IsForceRemark;
        }

        public String getForceRemarkContent() {
            return ForceRemarkContent;
        }

        public void setForceRemarkContent(String ForceRemarkContent) {
            this.ForceRemarkContent = ForceRemarkContent;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "MerchantID='" + MerchantID + '\'' +
                    ", MerchantCode='" + MerchantCode + '\'' +
                    ", MerchantName='" + MerchantName + '\'' +
                    ", IsPosRefund='" + IsPosRefund + '\'' +
                    ", IsQRRefund='" + IsQRRefund + '\'' +
                    ", IsForceRemark='" + IsForceRemark + '\'' +
                    ", ForceRemarkContent='" + ForceRemarkContent + '\'' +
                    '}';
        }
    }
}
