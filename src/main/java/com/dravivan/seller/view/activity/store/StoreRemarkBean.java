/*
 * Holds the reply of a store-remark query: a status and message pair plus one DataBean with the
 * force-remark flag and its text. Its getters and setters read and write the fields with no
 * checks, so any null in the reply stays null. toString prints the nested DataBean through its own
 * toString.
 */
package com.dravivan.seller.view.activity.store;

import java.io.Serializable;

/**
 * Reply of GetStoreRemarkInfo.
 */
public class StoreRemarkBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until setData is called; getData returns whatever was stored, so a reply without a data
     * object yields null here.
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

    @Override
    public String toString() {
        // Status and msg are quoted and data is not, so a null data prints as data=null and a null
        // status as status='null'.
        return "StoreRemarkBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * IsForceRemark is "1" or "0" and must not be null.
     */
    public static class DataBean implements Serializable {

        private String IsForceRemark;
        private String ForceRemarkContent;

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
                    "IsForceRemark='" + IsForceRemark + '\'' +
                    ", ForceRemarkContent='" + ForceRemarkContent + '\'' +
                    '}';
        }
    }
}
