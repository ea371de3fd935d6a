/*
 * Plain serializable model of the rights-order reply. It holds status and msg at the top level and
 * a data block with a total amount, a count and the page's order list, all kept as strings. Field
 * names follow the reply's keys, capitalised inside the data block, and the getters return the
 * stored values unchanged.
 */
package com.dravivan.seller.view.activity.bill;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetRightsOrderInfo: one page of rights (dispute) orders with totals.
 */
public class RightsBean implements Serializable {

    /**
     * The status is stored exactly as received. Nothing here parses or checks it.
     */
    private String status;
    private String msg;
    /**
     * Stays null when no data block was set, so callers must check it before reading the totals or
     * orders.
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
     * SumMoney must parse as a double.
     */
    public static class DataBean implements Serializable {

        /**
         * The total is kept as text. By the rule on DataBean it must parse as a double, for
         * example "12.50" gives 12.5. An empty string makes Double.parseDouble throw
         * NumberFormatException, and null makes it throw NullPointerException.
         */
        private String SumMoney;
        /**
         * The count is also kept as text. No conversion to a number happens here.
         */
        private String Count;
        /**
         * Null until set. getRightsOrders returns this same list object, so changes made through
         * it change the bean.
         */
        private List<RightsOrdersBean> RightsOrders;

        public String getSumMoney() {
            return SumMoney;
        }

        public void setSumMoney(String SumMoney) {
            this.SumMoney = SumMoney;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public List<RightsOrdersBean> getRightsOrders() {
            return RightsOrders;
        }

        public void setRightsOrders(List<RightsOrdersBean> RightsOrders) {
            this.RightsOrders = RightsOrders;
        }

        /**
         * One order row. Every value, amounts and times included, stays a string as received. Like
         * the outer classes it is Serializable, so a whole reply, list included, can be serialized
         * as one object graph, provided the list implementation is serializable too.
         */
        public static class RightsOrdersBean implements Serializable {

            private String RightsOrderID;
            private String OrderNumber;
            /**
             * The amount is kept as text. Its format is not checked here.
             */
            private String OrderMoney;
            /**
             * The times are stored unparsed, so their format is whatever the reply contained.
             */
            private String CreateTime;
            private String FinishedTime;
            private String OrderStatus;
            private String MerchantCode;
            private String MerchantName;
            private String OrderType;
            private String SourceOrderNumber;

            public String getRightsOrderID() {
                return RightsOrderID;
            }

            public void setRightsOrderID(String RightsOrderID) {
                this.RightsOrderID = RightsOrderID;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getOrderMoney() {
                return OrderMoney;
            }

            public void setOrderMoney(String OrderMoney) {
                this.OrderMoney = OrderMoney;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getFinishedTime() {
                return FinishedTime;
            }

            public void setFinishedTime(String FinishedTime) {
                this.FinishedTime = FinishedTime;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(String OrderStatus) {
                this.OrderStatus = OrderStatus;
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

            public String getOrderType() {
                return OrderType;
            }

            public void setOrderType(String OrderType) {
                this.OrderType = OrderType;
            }

            public String getSourceOrderNumber() {
                return SourceOrderNumber;
            }

            public void setSourceOrderNumber(String SourceOrderNumber) {
                this.SourceOrderNumber = SourceOrderNumber;
            }
        }
    }
}
