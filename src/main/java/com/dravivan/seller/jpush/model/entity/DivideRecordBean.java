/*
 * Models one page of split records: the reply's status and msg, then a data object whose only
 * content is the list of ledger orders. Each list element is a flat set of string fields (order
 * id, number, status, money and two times), and no parsing happens here. The outer class and data
 * are Serializable too, so the whole reply, list included, can be serialized without a
 * NotSerializableException, while a single row can also be serialized on its own.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetLedgerAccountOrderInfo: one page of split (ledger) records.
 */
public class DivideRecordBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Stays null until set; the page's rows are reached only through it.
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
         * Holds only the rows of this page; the bean carries no total or page count.
         */
        private List<LedgerAccountOrdersBean> LedgerAccountOrders;

        public List<LedgerAccountOrdersBean> getLedgerAccountOrders() {
            return LedgerAccountOrders;
        }

        public void setLedgerAccountOrders(List<LedgerAccountOrdersBean> LedgerAccountOrders) {
            this.LedgerAccountOrders = LedgerAccountOrders;
        }

        /**
         * Carried to DivideDetailActivity as the "DivideOrder" extra, so it stays Serializable.
         */
        public static class LedgerAccountOrdersBean implements Serializable {

            private String LedgerAccountOrderID;
            private String OrderNumber;
            /**
             * Kept as the reply's raw string; no mapping to a label or code happens in this class.
             */
            private String OrderStatus;
            private String OrderMoney;
            private String CreateTime;
            /**
             * Like CreateTime, a plain string, not parsed into a date here.
             */
            private String FinishedTime;

            public String getLedgerAccountOrderID() {
                return LedgerAccountOrderID;
            }

            public void setLedgerAccountOrderID(String LedgerAccountOrderID) {
                this.LedgerAccountOrderID = LedgerAccountOrderID;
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

            public String getFinishedTime() {
                return FinishedTime;
            }

            public void setFinishedTime(String FinishedTime) {
                this.FinishedTime = FinishedTime;
            }
        }
    }
}
