/*
 * Holds the orders offered for joining a combined order: status and msg of the reply, then a data
 * object wrapping the order rows. Each row carries the order id, number, trade type, remark,
 * amount and two times, all strings. The three classes override toString so that printing the
 * outer bean prints everything: its toString embeds data, data's embeds the list, and the list
 * prints each row through the row's own toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetOrderInfoByCombinedOrder: orders that can be added to a combined order.
 */
public class MultipleOrderBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until set; toString then prints data=null rather than failing.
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
        // String concatenation turns null into the text null, so a reply with status "0" and no
        // msg or data prints MultipleOrderBean{status='0', msg='null', data=null}; the quotes
        // around null do not mean the value was the string "null".
        return "MultipleOrderBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * The candidate orders in the order they were set; null until set.
         */
        private List<CombinedValidOrdersBean> CombinedValidOrders;

        public List<CombinedValidOrdersBean> getCombinedValidOrders() {
            return CombinedValidOrders;
        }

        public void setCombinedValidOrders(List<CombinedValidOrdersBean> CombinedValidOrders) {
            this.CombinedValidOrders = CombinedValidOrders;
        }

        @Override
        public String toString() {
            // No quotes here: the list is printed by its own toString, for example
            // [CombinedValidOrdersBean{...}, ...], or as null when unset.
            return "DataBean{" +
                    "CombinedValidOrders=" + CombinedValidOrders +
                    '}';
        }

        public static class CombinedValidOrdersBean implements Serializable {

            /**
             * The order's id, held apart from OrderNumber; both are plain strings with no check
             * that they agree.
             */
            private String OrderID;
            private String OrderNumber;
            private String TradeType;
            private String Remark;
            /**
             * A string amount; a total over several selected orders needs each value parsed first.
             */
            private String OrderMoney;
            private String CreateTime;
            private String FinishedTime;

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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

            @Override
            public String toString() {
                return "CombinedValidOrdersBean{" +
                        "OrderID='" + OrderID + '\'' +
                        ", OrderNumber='" + OrderNumber + '\'' +
                        ", TradeType='" + TradeType + '\'' +
                        ", Remark='" + Remark + '\'' +
                        ", OrderMoney='" + OrderMoney + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", FinishedTime='" + FinishedTime + '\'' +
                        '}';
            }
        }
    }
}
