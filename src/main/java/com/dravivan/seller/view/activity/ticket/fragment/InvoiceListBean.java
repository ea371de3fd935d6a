/*
 * Response envelope for the invoice list: status and msg, plus a List of DataBean rows.
 * TicketsFragment receives it from getInvoiceInfo and hands getData to TicketsAdapter. The adapter
 * shows MerchantInfo, AuditingStatus and ApplyTime, and InvoiceInfoID is passed on when a row is
 * tapped.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import java.io.Serializable;
import java.util.List;

public class InvoiceListBean implements Serializable {

    private String status;
    private String msg;
    /**
     * May be null when the response has no list, and TicketsFragment then falls back to its own
     * empty list. Java serialization of this object succeeds only if the list instance set here is
     * itself serializable.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Identifies the row for the detail screen. TicketsFragment puts it into the Intent under
         * the key "InvoiceInfoID".
         */
        private String InvoiceInfoID;
        private String MerchantInfo;
        private String OpenInvoiceYear;
        private String OpenInvoiceMonth;
        /**
         * Named AuditingStatus here but AuditStatus in InvoiceDetail.DataBean, so the two are not
         * interchangeable by name.
         */
        private String AuditingStatus;
        private String OpenInvoiceStatus;
        private String ApplyTime;

        public String getInvoiceInfoID() {
            return InvoiceInfoID;
        }

        public void setInvoiceInfoID(String invoiceInfoID) {
            InvoiceInfoID = invoiceInfoID;
        }

        public String getMerchantInfo() {
            return MerchantInfo;
        }

        public void setMerchantInfo(String merchantInfo) {
            MerchantInfo = merchantInfo;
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

        public String getAuditingStatus() {
            return AuditingStatus;
        }

        public void setAuditingStatus(String auditingStatus) {
            AuditingStatus = auditingStatus;
        }

        public String getOpenInvoiceStatus() {
            return OpenInvoiceStatus;
        }

        public void setOpenInvoiceStatus(String openInvoiceStatus) {
            OpenInvoiceStatus = openInvoiceStatus;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }
    }
}
