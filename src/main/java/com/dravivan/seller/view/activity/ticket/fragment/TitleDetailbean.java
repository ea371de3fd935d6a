/*
 * Response envelope for one invoice title template in full: status, msg and one DataBean. The
 * DataBean holds merchant identity, invoice type, title name and tax number, registered address
 * and telephone, bank and account, and the recipient's name, mobile, address and email, plus a
 * remark and a default flag. It repeats every TicketTitleBean.DataBean field except TempletID, so
 * the object alone does not say which template it describes. All values are Strings and nothing
 * here checks or formats them, so validating a tax number, phone or email is left to whoever fills
 * or reads the object. Both classes are Serializable, so the detail can be passed between screens
 * in an Intent.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import java.io.Serializable;

public class TitleDetailbean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the response carries no detail, so read it only after a null check.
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
     * Static nested, so it serializes on its own without an outer instance. Unlike
     * TicketTitleBean.DataBean it has no toString, so logging it prints only the default class
     * name and hash.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names keep their capital first letter. If the response is bound by field name,
         * renaming a field leaves it unfilled.
         */
        private String MerchantCode;
        private String MerchantName;
        private String MerchantID;
        private String InvoiceType;
        private String InvoiceName;
        private String TaxNumber;
        private String RegisterAddress;
        private String RegisterTelephone;
        private String OpenAccountBank;
        private String BankAccount;
        private String AddresseeName;
        private String MobileTelphone;
        private String Address;
        private String Email;
        private String Remark;
        /**
         * Kept as a String, as in TicketTitleBean.DataBean, so a default check compares text.
         */
        private String IsDefault;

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

        public String getRegisterAddress() {
            return RegisterAddress;
        }

        public void setRegisterAddress(String RegisterAddress) {
            this.RegisterAddress = RegisterAddress;
        }

        public String getRegisterTelephone() {
            return RegisterTelephone;
        }

        public void setRegisterTelephone(String RegisterTelephone) {
            this.RegisterTelephone = RegisterTelephone;
        }

        public String getOpenAccountBank() {
            return OpenAccountBank;
        }

        public void setOpenAccountBank(String OpenAccountBank) {
            this.OpenAccountBank = OpenAccountBank;
        }

        public String getBankAccount() {
            return BankAccount;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }

        public String getAddresseeName() {
            return AddresseeName;
        }

        public void setAddresseeName(String AddresseeName) {
            this.AddresseeName = AddresseeName;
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

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
