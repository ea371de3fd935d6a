/*
 * Holds the store list reply, where data is directly a JSON array of DataBean rows, not an object
 * wrapping a list as in the cashier and speaker replies. Each row has the store's id, display name
 * and code, all kept as strings.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetStoreInfo: the stores of a body.
 */
public class StoreInfoBean implements Serializable {

    private String status;
    private String msg;
    /**
     * With Gson, a reply whose data is an object instead of an array fails to parse rather than
     * giving null.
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

        private String StoreID;
        private String StoreName;
        private String StoreCode;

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
    }
}
