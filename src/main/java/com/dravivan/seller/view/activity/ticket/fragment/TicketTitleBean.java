/*
 * Response envelope for the list of invoice title templates: status, msg and a list of DataBean
 * entries. Each entry holds one template's merchant, type, name, tax number, default flag and
 * remark. TicketTitleAdapter binds the entries to rows and hands a tapped entry back through its
 * listener. Both toString methods print every field, so logging the envelope prints the whole
 * list, element by element through DataBean.toString.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import java.io.Serializable;
import java.util.List;

public class TicketTitleBean implements Serializable {

    private String status;
    private String msg;
    /**
     * May be null. toString then prints data=null rather than failing, because string
     * concatenation turns null into text.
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

    @Override
    public String toString() {
        return "TicketTitleBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * TempletID is the one field this type has that TitleDetailbean.DataBean lacks. The detail
         * type adds address, bank and contact fields instead.
         */
        private String TempletID;
        private String MerchantCode;
        private String MerchantName;
        private String MerchantID;
        private String InvoiceType;
        private String InvoiceName;
        private String TaxNumber;
        /**
         * Kept as a String, so a check for the default template compares text, not a boolean.
         */
        private String IsDefault;
        private String Remark;

        public String getTempletID() {
            return TempletID;
        }

        public void setTempletID(String TempletID) {
            this.TempletID = TempletID;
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

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String MerchantID) {
            this.MerchantID = MerchantID;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(String InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getInvoiceName() {
            return InvoiceName;
        }

        public void setInvoiceName(String InvoiceName) {
            this.InvoiceName = InvoiceName;
        }

        public String getTaxNumber() {
            return TaxNumber;
        }

        public void setTaxNumber(String TaxNumber) {
            this.TaxNumber = TaxNumber;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "TempletID='" + TempletID + '\'' +
                    ", MerchantCode='" + MerchantCode + '\'' +
                    ", MerchantName='" + MerchantName + '\'' +
                    ", MerchantID='" + MerchantID + '\'' +
                    ", InvoiceType='" + InvoiceType + '\'' +
                    ", InvoiceName='" + InvoiceName + '\'' +
                    ", TaxNumber='" + TaxNumber + '\'' +
                    ", IsDefault='" + IsDefault + '\'' +
                    ", Remark='" + Remark + '\'' +
                    '}';
        }
    }
}
