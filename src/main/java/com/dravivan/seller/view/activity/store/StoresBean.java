/*
 * Holds the reply listing a merchant's stores: status and message strings plus a list of DataBean
 * rows. Each row holds the id, name and code of one store and the code and name of its merchant.
 * Every accessor is a plain field read or write with no checks, so getData returns the very list
 * that was set, and it stays null when none was set. Both classes implement Serializable.
 */
package com.dravivan.seller.view.activity.store;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetStoresByMerID: the stores of a merchant.
 */
public class StoresBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until setData is called, so a missing list and an empty list stay distinct for callers.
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

    /**
     * Carried to StorePermissionActivity as the "dataBean" extra, so it stays Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * All five fields are strings, ids included, so no number parsing happens here.
         */
        private String StoreID;
        private String StoreName;
        private String StoreCode;
        private String MerchantCode;
        private String MerchantName;

        public String getStoreID() {
            return StoreID;
        }

        public void setStoreID(String StoreID) {
            this.StoreID = StoreID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(String StoreCode) {
            this.StoreCode = StoreCode;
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
    }
}
