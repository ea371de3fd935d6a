/*
 * Holds the sub-merchant list reply, nested the same way as the cashier list: status and msg, a
 * DataBean object under data, and the MerchantList array inside it. Each MerchantListBean gives a
 * merchant's id, name and code as strings. Reaching a row takes getData().getMerchantList(), and
 * either step may return null when the reply leaves that level out.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetSubMerchantInfo: the merchants under a body.
 */
public class SubMerchBean implements Serializable {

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
         * Name and capitalisation match the JSON key; with a name-matching parser, any other
         * spelling leaves the list null instead of failing.
         */
        private List<MerchantListBean> MerchantList;

        public List<MerchantListBean> getMerchantList() {
            return MerchantList;
        }

        public void setMerchantList(List<MerchantListBean> MerchantList) {
            this.MerchantList = MerchantList;
        }

        public static class MerchantListBean implements Serializable {

            /**
             * Kept as text, so ids with leading zeros or values beyond the range of long pass
             * through unchanged.
             */
            private String MerchantID;
            private String MerchantName;
            private String MerchantCode;

            public String getMerchantID() {
                return MerchantID;
            }

            public void setMerchantID(String MerchantID) {
                this.MerchantID = MerchantID;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            public void setMerchantName(String MerchantName) {
                this.MerchantName = MerchantName;
            }

            public String getMerchantCode() {
                return MerchantCode;
            }

            public void setMerchantCode(String MerchantCode) {
                this.MerchantCode = MerchantCode;
            }
        }
    }
}
