/*
 * Holds a response with status and msg strings and a single DataBean that gives one order's
 * merchant, store, number, amount, status, creation time and trade type, all as strings. Getters
 * return exactly what setters stored, or null before any set, and no type here overrides toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class FqDetailBean implements Serializable {

    private String status;
    private String msg;

    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg( String msg ) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData( DataBean data ) {
        this.data = data;
    }

    /**
     * Every setter here names its parameter after the field, so each assignment relies on this. to
     * reach the field rather than the parameter; dropping it would leave the field null.
     */
    public static class DataBean implements Serializable {

        private String MerchantName;
        private String MerchantCode;
        private String OrderNumber;
        /**
         * Amount and status are text. Turning OrderMoney into a number for display or arithmetic
         * needs parsing outside this class, including a decision on how to treat null.
         */
        private String OrderMoney;
        private String OrderStatus;
        private String CreateTime;
        private String TradeType;
        /**
         * StoreName exists here but not in DetailBean's payload, so code moving between the two
         * types cannot expect the same set of fields.
         */
        private String StoreName;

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

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String TradeType) {
            this.TradeType = TradeType;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }
    }
}
