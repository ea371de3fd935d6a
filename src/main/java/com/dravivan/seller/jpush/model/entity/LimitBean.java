/*
 * Holds the trade limits reply: status and msg, then a data object with one row per trade type,
 * each giving single, daily and monthly limits as strings. No limit is checked or converted here;
 * the values are only carried to the code that shows them.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetTradeLimit.
 */
public class LimitBean implements Serializable {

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
         * Null until set; a null list and an empty one are distinct values, so code that iterates
         * must handle null itself.
         */
        private List<LimitInfoBean> LimitInfo;

        public List<LimitInfoBean> getLimitInfo() {
            return LimitInfo;
        }

        public void setLimitInfo(List<LimitInfoBean> LimitInfo) {
            this.LimitInfo = LimitInfo;
        }

        /**
         * One limit row. Its fields are read only by LimitAdapter.
         */
        public static class LimitInfoBean implements Serializable {

            private String TradeType;//渠道/卡类
            private String SingleLimit;//单笔限额(元), empty = none
            /**
             * Like the single and monthly limits, a string kept as sent; compare only after
             * parsing, since as text "500" sorts after "1000".
             */
            private String DayLimit;//单日限额(元)
            private String MonthLimit;//单月限额(元)

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }

            public String getSingleLimit() {
                return SingleLimit;
            }

            public void setSingleLimit(String SingleLimit) {
                this.SingleLimit = SingleLimit;
            }

            public String getDayLimit() {
                return DayLimit;
            }

            public void setDayLimit(String DayLimit) {
                this.DayLimit = DayLimit;
            }

            public String getMonthLimit() {
                return MonthLimit;
            }

            public void setMonthLimit(String MonthLimit) {
                this.MonthLimit = MonthLimit;
            }
        }
    }
}
