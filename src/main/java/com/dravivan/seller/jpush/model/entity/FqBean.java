/*
 * Holds one page of instalment orders: status and msg of the reply, then a data object wrapping
 * the list of rows. Every value, money and time included, stays a string exactly as received, so
 * formatting and any arithmetic fall to the code that displays the row. All three classes are
 * Serializable so a whole reply, list included, can go through Java serialization.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetFqOrder: one page of instalment orders.
 */
public class FqBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until set; a reply without data leaves the row list unreachable, so it must be checked
     * for null before the list is read.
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

    public static class DataBean implements Serializable {

        /**
         * The rows in the order they were set; this class neither sorts nor filters them.
         */
        private List<OrderInfoBean> OrderInfo;

        public List<OrderInfoBean> getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(List<OrderInfoBean> OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        /**
         * Row of the instalment list. Its fields are read only by FqAdapter.
         */
        public static class OrderInfoBean implements Serializable {

            private String FqOrderID;//分期订单ID, the id GetFqOrderDetail takes
            private String OrderNumber;//订单号
            /**
             * A string such as "100.00"; parse it before any sum or comparison, since as text "9"
             * sorts after "10".
             */
            private String OrderMoney;//金额(元)
            private String TradeType;//交易类型
            private String OrderStatus;//状态, e.g. 分期处理成功
            private String CreateTime;//创建时间

            public String getFqOrderID() {
                return FqOrderID;
            }

            public void setFqOrderID(String FqOrderID) {
                this.FqOrderID = FqOrderID;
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

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(String OrderStatus) {
                this.OrderStatus = OrderStatus;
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
