/*
 * Holds a reply that lists a merchant's receipt activities: status and message strings plus a
 * DataBean with a merchant name and a list of ReceiptActivityInfoBean entries. Each entry holds
 * seven strings: an activity's ID, name, store, status, creation time, received amount and
 * received count. All three levels implement Serializable and override toString, so printing the
 * outer bean gives nested text covering every field down to each list entry. Fields start null and
 * change only through setters, and nothing validates or converts them.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class CollectBean implements Serializable {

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

    @Override
    public String toString() {
        // Unlike the string fields, data is not wrapped in quotes, because its text comes from
        // DataBean's own toString.
        return "CollectBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private String MerchantName;
        private List<ReceiptActivityInfoBean> ReceiptActivityInfo;

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public List<ReceiptActivityInfoBean> getReceiptActivityInfo() {
            // Returns the stored list reference. An empty list and null are different states, and
            // only setReceiptActivityInfo changes which one the bean holds.
            return ReceiptActivityInfo;
        }

        public void setReceiptActivityInfo(List<ReceiptActivityInfoBean> ReceiptActivityInfo) {
            this.ReceiptActivityInfo = ReceiptActivityInfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "MerchantName='" + MerchantName + '\'' +
                    ", ReceiptActivityInfo=" + ReceiptActivityInfo +
                    '}';
        }

        public static class ReceiptActivityInfoBean implements Serializable {

            private String ReceiptActivityID;
            private String ActivityName;
            private String StoreName;
            /**
             * Kept as an uninterpreted string; this code neither defines nor checks any set of
             * allowed values.
             */
            private String ActivityStatus;
            private String CreateTime;
            /**
             * The money and count fields are strings, so totals across activities need parsing
             * first. For example, joining "2" and "3" with + gives "23", not 5.
             */
            private String ReceiptMoney;
            private String ReceiptCount;

            public String getReceiptActivityID() {
                return ReceiptActivityID;
            }

            public void setReceiptActivityID(String ReceiptActivityID) {
                this.ReceiptActivityID = ReceiptActivityID;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getActivityStatus() {
                return ActivityStatus;
            }

            public void setActivityStatus(String ActivityStatus) {
                this.ActivityStatus = ActivityStatus;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getReceiptMoney() {
                return ReceiptMoney;
            }

            public void setReceiptMoney(String ReceiptMoney) {
                this.ReceiptMoney = ReceiptMoney;
            }

            public String getReceiptCount() {
                return ReceiptCount;
            }

            public void setReceiptCount(String ReceiptCount) {
                this.ReceiptCount = ReceiptCount;
            }

            @Override
            public String toString() {
                // The seven fields appear in declaration order. A field added to the class does
                // not show up here unless it is also added to this chain.
                return "ReceiptActivityInfoBean{" +
                        "ReceiptActivityID='" + ReceiptActivityID + '\'' +
                        ", ActivityName='" + ActivityName + '\'' +
                        ", StoreName='" + StoreName + '\'' +
                        ", ActivityStatus='" + ActivityStatus + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", ReceiptMoney='" + ReceiptMoney + '\'' +
                        ", ReceiptCount='" + ReceiptCount + '\'' +
                        '}';
            }
        }
    }
}
