/*
 * Holds a reply with status and message strings and a DataBean whose only content is a list of
 * CombinedOrdersBean entries. Each entry has an ID, an order number, a status, an amount and a
 * creation time, all as strings. Every type is a plain mutable holder that implements
 * Serializable, with no toString override and no checks on the values set.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class CombinedOrders implements Serializable {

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
         * The field has the same name as the top-level class. Inside DataBean, a bare
         * CombinedOrders in an expression means this field, so code here that reaches the class's
         * members must use a qualified name.
         */
        private List<CombinedOrdersBean> CombinedOrders;

        public List<CombinedOrdersBean> getCombinedOrders() {
            // Returns the held list itself, or null if setCombinedOrders has not run yet.
            return CombinedOrders;
        }

        public void setCombinedOrders(List<CombinedOrdersBean> CombinedOrders) {
            this.CombinedOrders = CombinedOrders;
        }

        public static class CombinedOrdersBean implements Serializable {

            private String CombinedOrderID;
            private String OrderNumber;
            private String OrderStatus;
            private String OrderMoney;
            private String CreateTime;

            public String getCombinedOrderID() {
                return CombinedOrderID;
            }

            public void setCombinedOrderID(String CombinedOrderID) {
                this.CombinedOrderID = CombinedOrderID;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(String OrderStatus) {
                this.OrderStatus = OrderStatus;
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
        }
    }
}
