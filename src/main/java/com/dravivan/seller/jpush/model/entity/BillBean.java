/*
 * Holds a billing reply: status and message strings plus a DataBean with totals for money, count,
 * fee and to-account money, and a list of OrderInfoBean rows. Each row has an ID, an amount, a
 * card type, a trade time and a status. Every amount, count and time is a String, so the code does
 * no arithmetic, formatting or date parsing; callers parse values themselves. None of the three
 * types overrides toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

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
         * Nothing here checks that TotalMoney matches the sum of the OrderMoney values or that
         * TotalCount equals the size of the list; these values are only as consistent as whatever
         * fills the bean.
         */
        private String TotalMoney;
        private String TotalCount;
        private String TotalFee;
        private List<OrderInfoBean> OrderInfo;
        private String ToAccountMoney;

        public String getToAccountMoney() {
            return ToAccountMoney;
        }

        /**
         * The parameter name is lower-case, so the plain assignment reaches the field without
         * this. If the parameter were renamed to ToAccountMoney, the assignment would write the
         * parameter to itself and leave the field unchanged.
         */
        public void setToAccountMoney(String toAccountMoney) {
            ToAccountMoney = toAccountMoney;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getTotalFee() {
            return TotalFee;
        }

        public void setTotalFee(String TotalFee) {
            this.TotalFee = TotalFee;
        }

        public List<OrderInfoBean> getOrderInfo() {
            // Returns the live list, which is null until setOrderInfo is called, so callers should
            // check for null before iterating.
            return OrderInfo;
        }

        public void setOrderInfo(List<OrderInfoBean> OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        public static class OrderInfoBean implements Serializable {

            private String OrderID;
            private String OrderMoney;
            private String CardType;
            private String TradeTime;
            private String OrderStatus;

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getOrderMoney() {
                return OrderMoney;
            }

            public void setOrderMoney(String OrderMoney) {
                this.OrderMoney = OrderMoney;
            }

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public String getTradeTime() {
                return TradeTime;
            }

            public void setTradeTime(String TradeTime) {
                this.TradeTime = TradeTime;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(String OrderStatus) {
                this.OrderStatus = OrderStatus;
            }
        }
    }
}
