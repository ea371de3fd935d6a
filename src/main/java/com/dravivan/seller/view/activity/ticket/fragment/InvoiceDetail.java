/*
 * Holds one invoice record as a response envelope: status and msg at the top, and a single
 * DataBean under data with merchant, period, amount, audit, opening and delivery fields. Every
 * value is kept as a String, including Money and the year and month, so any arithmetic or date
 * handling has to parse it first. Both classes implement Serializable, so the whole object can
 * travel in an Intent or Bundle as one graph.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import java.io.Serializable;

/**
 * getData returns null when data was never set, so a caller checks it before reading any field.
 */
public class InvoiceDetail implements Serializable {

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

    /**
     * Static nested, so it serializes without an enclosing InvoiceDetail. Its names differ from
     * InvoiceListBean.DataBean for similar values: AuditStatus and OpenStatus here, AuditingStatus
     * and OpenInvoiceStatus there. Code that copies between the two must map these fields by hand.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names keep their capital first letter. If the response is bound by field name,
         * renaming one leaves it unfilled.
         */
        private String MerchantCode;
        private String AuditMsg;
        /**
         * A String, not a number, so the getter returns the stored text unchanged.
         */
        private String Money;
        private String OpenInvoiceMonth;
        private String OpenInvoiceYear;
        private String MerchantName;
        private String AuditStatus;
        private String OpenStatus;
        private String ApplyTime;  // 申请时间
        private String SendOffTime; // 递送时间
        private String ExpressDocumentNumber;

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            MerchantCode = merchantCode;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getOpenInvoiceYear() {
            return OpenInvoiceYear;
        }

        public void setOpenInvoiceYear(String openInvoiceYear) {
            OpenInvoiceYear = openInvoiceYear;
        }

        public String getOpenInvoiceMonth() {
            return OpenInvoiceMonth;
        }

        public void setOpenInvoiceMonth(String openInvoiceMonth) {
            OpenInvoiceMonth = openInvoiceMonth;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String auditMsg) {
            AuditMsg = auditMsg;
        }

        public String getOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(String openStatus) {
            OpenStatus = openStatus;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getSendOffTime() {
            return SendOffTime;
        }

        public void setSendOffTime(String SendOffTime) {
            this.SendOffTime = SendOffTime;
        }

        public String getExpressDocumentNumber() {
            return ExpressDocumentNumber;
        }

        public void setExpressDocumentNumber(String ExpressDocumentNumber) {
            this.ExpressDocumentNumber = ExpressDocumentNumber;
        }
    }
}
