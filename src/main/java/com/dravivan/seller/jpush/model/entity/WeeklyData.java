/*
 * Holds weekly turnover data as a status and message pair around one DataBean. That DataBean has
 * summed money and count Strings, a list of per-date entries that each hold their own list of
 * card-type shares, and a separate overall card-type list. The per-date and overall card-type
 * entries use two distinct classes with the same three String fields, so values move between them
 * only by copying. Every class implements Serializable and only stores references, with toString
 * delegating down the tree.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class WeeklyData implements Serializable{

    private String status;
    private String msg;
    /**
     * Null until setData is called; getData returns the same object, not a copy.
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
        return "WeeklyData{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Money and count totals are Strings, so a total such as TranSumMoney "1200.00" must be parsed
     * before it can be compared with the sum of per-date TranMoney values; nothing here checks
     * that they agree.
     */
    public static class DataBean implements Serializable {

        private String TranSumMoney;
        private String TranSumCount;
        /**
         * Per-date breakdown. For example, with 7 dates of 3 card types each, this holds 7
         * TurnoverstatsBean objects and 21 TradeCardTypeBean objects.
         */
        private List<TurnoverstatsBean> Turnoverstats;
        /**
         * Overall card-type split, stored apart from the per-date lists rather than derived from
         * them.
         */
        private List<CardTypeListBean> CardTypeList;

        public String getTranSumMoney() {
            return TranSumMoney;
        }

        public void setTranSumMoney(String TranSumMoney) {
            this.TranSumMoney = TranSumMoney;
        }

        public String getTranSumCount() {
            return TranSumCount;
        }

        public void setTranSumCount(String TranSumCount) {
            this.TranSumCount = TranSumCount;
        }

        public List<TurnoverstatsBean> getTurnoverstats() {
            return Turnoverstats;
        }

        public void setTurnoverstats(List<TurnoverstatsBean> Turnoverstats) {
            this.Turnoverstats = Turnoverstats;
        }

        public List<CardTypeListBean> getCardTypeList() {
            return CardTypeList;
        }

        public void setCardTypeList(List<CardTypeListBean> CardTypeList) {
            this.CardTypeList = CardTypeList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "TranSumMoney='" + TranSumMoney + '\'' +
                    ", TranSumCount='" + TranSumCount + '\'' +
                    ", Turnoverstats=" + Turnoverstats +
                    ", CardTypeList=" + CardTypeList +
                    '}';
        }

        public static class TurnoverstatsBean implements Serializable {

            /**
             * TrendDate is free text, so sorting entries by date needs parsing; String order
             * matches date order only for fixed-width, year-first formats.
             */
            private String TrendDate;
            private List<TradeCardTypeBean> TradeCardType;

            public String getTrendDate() {
                return TrendDate;
            }

            public void setTrendDate(String TrendDate) {
                this.TrendDate = TrendDate;
            }

            public List<TradeCardTypeBean> getTradeCardType() {
                return TradeCardType;
            }

            public void setTradeCardType(List<TradeCardTypeBean> TradeCardType) {
                this.TradeCardType = TradeCardType;
            }

            @Override
            public String toString() {
                return "TurnoverstatsBean{" +
                        "TrendDate='" + TrendDate + '\'' +
                        ", TradeCardType=" + TradeCardType +
                        '}';
            }

            public static class TradeCardTypeBean implements Serializable {

                private String CardType;
                private String TranMoney;
                /**
                 * Percentage is stored as given with no range check, and nothing here fixes
                 * whether it holds a bare number or one with a percent sign.
                 */
                private String Percentage;

                public String getCardType() {
                    return CardType;
                }

                public void setCardType(String CardType) {
                    this.CardType = CardType;
                }

                public String getTranMoney() {
                    return TranMoney;
                }

                public void setTranMoney(String TranMoney) {
                    this.TranMoney = TranMoney;
                }

                public String getPercentage() {
                    return Percentage;
                }

                public void setPercentage(String Percentage) {
                    this.Percentage = Percentage;
                }

                @Override
                public String toString() {
                    return "TradeCardTypeBean{" +
                            "CardType='" + CardType + '\'' +
                            ", TranMoney='" + TranMoney + '\'' +
                            ", Percentage='" + Percentage + '\'' +
                            '}';
                }
            }
        }

        /**
         * Has the same fields as TradeCardTypeBean but is an unrelated type, so a list of one
         * cannot be assigned to a list of the other.
         */
        public static class CardTypeListBean implements Serializable {

            private String CardType;
            private String TranMoney;
            private String Percentage;

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public String getTranMoney() {
                return TranMoney;
            }

            public void setTranMoney(String TranMoney) {
                this.TranMoney = TranMoney;
            }

            public String getPercentage() {
                return Percentage;
            }

            public void setPercentage(String Percentage) {
                this.Percentage = Percentage;
            }

            @Override
            public String toString() {
                return "CardTypeListBean{" +
                        "CardType='" + CardType + '\'' +
                        ", TranMoney='" + TranMoney + '\'' +
                        ", Percentage='" + Percentage + '\'' +
                        '}';
            }
        }
    }
}
