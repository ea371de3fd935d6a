/*
 * Holds a status/msg envelope and one DataBean of five strings whose field names match, letter for
 * letter, the keys in the sample JSON below. The classes only store and return values, and each
 * getter returns null until the matching setter has run. Neither class overrides toString, so
 * printing one shows only the class name and a hash code, not the fields.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class MerchantInfoBean implements Serializable {

    /**
     * status : 0
     * msg : 操作成功
     * data : {"MerchantCode":"036662","ContactPerson":"隐藏","ContactPhone":"隐藏","DetailAddress":"","MerchantName":"隐藏"}
     */

    private String status;
    private String msg;
    /**
     * Null until setData runs, so a caller reading getData().getMerchantName() needs a null check
     * on getData() first.
     */
    private DataBean data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It implements
     * Serializable because serializing the outer bean also writes this object.
     */
    public static class DataBean implements Serializable {
        /**
         * MerchantCode : 036662
         * ContactPerson : 隐藏
         * ContactPhone : 隐藏
         * DetailAddress :
         * MerchantName : 隐藏
         */

        private String MerchantCode;
        private String ContactPerson;
        private String ContactPhone;
        private String DetailAddress;
        private String MerchantName;

        public String getMerchantName() {
            return MerchantName;
        }

        public String getContactPerson() {
            return ContactPerson;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public String getDetailAddress() {
            return DetailAddress;
        }

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public void setContactPerson(String ContactPerson) {
            this.ContactPerson = ContactPerson;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public void setDetailAddress(String DetailAddress) {
            this.DetailAddress = DetailAddress;
        }

        public void setMerchantCode(String MerchantCode) {
            this.MerchantCode = MerchantCode;
        }
    }
}
