/*
 * Carries one reply as plain Serializable beans: the outer status and msg, then a data object
 * holding the ledger flag and the list of orders inside the combined order. Nothing here parses or
 * checks values, every field stays null until its setter runs, and money and times arrive as
 * strings that the reading code converts itself. Every nested class is Serializable because Java
 * serialization of the outer object walks data and each list element, and a non-serializable one
 * would throw NotSerializableException.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetCombinedOrderDetail: the orders attached to one combined order.
 */
public class CombinedOrderDetail implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until set; the ledger flag and the order list are reached only through it, so a reply
     * without data leaves both out of reach.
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
     * CanLedgerAccount is "1" or "0" and must not be null.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a string, so a check compares text, for example
         * "1".equals(getCanLedgerAccount()), rather than reading a boolean.
         */
        private String CanLedgerAccount;
        private List<CombinedOrderDetailsBean> CombinedOrderDetails;

        public String getCanLedgerAccount() {
            return CanLedgerAccount;
        }

        public void setCanLedgerAccount(String CanLedgerAccount) {
            this.CanLedgerAccount = CanLedgerAccount;
        }

        public List<CombinedOrderDetailsBean> getCombinedOrderDetails() {
            return CombinedOrderDetails;
        }

        public void setCombinedOrderDetails(List<CombinedOrderDetailsBean> CombinedOrderDetails) {
            this.CombinedOrderDetails = CombinedOrderDetails;
        }

        /**
         * OrderMoney must parse as a double; the screen sums it.
         */
        public static class CombinedOrderDetailsBean implements Serializable {

            private String CombinedOrderDetailID;
            private String OrderNumber;
            /**
             * Two rows holding "12.50" and "7.5" sum to 20.0 once parsed; a value such as "" makes
             * Double.parseDouble throw NumberFormatException.
             */
            private String OrderMoney;
            private String CreateTime;
            private String OrderTime;
            private String TradeType;

            public String getCombinedOrderDetailID() {
                return CombinedOrderDetailID;
            }

            public void setCombinedOrderDetailID(String CombinedOrderDetailID) {
                this.CombinedOrderDetailID = CombinedOrderDetailID;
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

            public String getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }
        }
    }
}
