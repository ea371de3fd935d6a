/*
 * Holds a response with msg and status strings and a DataBean of summary values. The summary has
 * trade amount and count, UserStatus, HasDayCutOrderQuery and DataPermission strings, and two
 * lists: OpStatementBean key and value pairs, and RealTradesBean entries with card type, amount
 * and time. Everything is stored text; nothing is totalled, sorted or checked. Each level
 * overrides toString, so printing the wrapper walks both lists and prints every element through
 * its own toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {

    private String msg;
    private String status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeDataBean{" +
                "msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so alongside other classes' DataBean types it must be named
     * HomeDataBean.DataBean.
     */
    public static class DataBean implements Serializable {

        /**
         * TradeMoney and TradeCount are strings and are not derived from RealTrades. They hold
         * whatever was set, so they can differ from a sum or count taken over the list.
         */
        private String TradeMoney;
        private String TradeCount;
        private String UserStatus;
        private String HasDayCutOrderQuery;
        private String DataPermission;
        /**
         * Both lists are kept by reference, with no copy on set or get. They are null rather than
         * empty until set, so code iterating them must check for null first.
         */
        private List<OpStatementBean> OpStatement;
        private List<RealTradesBean> RealTrades;

        public String getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(String userStatus) {
            UserStatus = userStatus;
        }

        public String getHasDayCutOrderQuery() {
            return HasDayCutOrderQuery;
        }

        public void setHasDayCutOrderQuery(String hasDayCutOrderQuery) {
            HasDayCutOrderQuery = hasDayCutOrderQuery;
        }

        public String getDataPermission() {
            return DataPermission;
        }

        public void setDataPermission(String dataPermission) {
            DataPermission = dataPermission;
        }

        public String getTradeMoney() {
            return TradeMoney;
        }

        public void setTradeMoney(String TradeMoney) {
            this.TradeMoney = TradeMoney;
        }

        public String getTradeCount() {
            return TradeCount;
        }

        public void setTradeCount(String TradeCount) {
            this.TradeCount = TradeCount;
        }

        public List<OpStatementBean> getOpStatement() {
            return OpStatement;
        }

        public void setOpStatement(List<OpStatementBean> OpStatement) {
            this.OpStatement = OpStatement;
        }

        public List<RealTradesBean> getRealTrades() {
            return RealTrades;
        }

        public void setRealTrades(List<RealTradesBean> RealTrades) {
            this.RealTrades = RealTrades;
        }

        @Override
        public String toString() {
            // Prints the five scalar fields and then both lists; a list that was never set appears
            // as null.
            return "DataBean{" +
                    "TradeMoney='" + TradeMoney + '\'' +
                    ", TradeCount='" + TradeCount + '\'' +
                    ", UserStatus='" + UserStatus + '\'' +
                    ", HasDayCutOrderQuery='" + HasDayCutOrderQuery + '\'' +
                    ", DataPermission='" + DataPermission + '\'' +
                    ", OpStatement=" + OpStatement +
                    ", RealTrades=" + RealTrades +
                    '}';
        }

        /**
         * One entry of RealTrades. DateTime is text in whatever format it was given, so ordering
         * entries by time requires parsing it first.
         */
        public static class RealTradesBean implements Serializable {

            private String CardType;
            private String TradeMoney;
            private String DateTime;

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public String getTradeMoney() {
                return TradeMoney;
            }

            public void setTradeMoney(String TradeMoney) {
                this.TradeMoney = TradeMoney;
            }

            public String getDateTime() {
                return DateTime;
            }

            public void setDateTime(String DateTime) {
                this.DateTime = DateTime;
            }

            @Override
            public String toString() {
                return "RealTradesBean{" +
                        "CardType='" + CardType + '\'' +
                        ", TradeMoney='" + TradeMoney + '\'' +
                        ", DateTime='" + DateTime + '\'' +
                        '}';
            }
        }

        /**
         * A Key and Value pair of strings. A list of these is an ordered sequence, so duplicate
         * keys can coexist, and nothing here looks a value up by its key.
         */
        public static class OpStatementBean implements Serializable {

            private String Value;
            private String Key;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            @Override
            public String toString() {
                // Prints Value before Key, following the field declaration order, so log lines
                // show the value first.
                return "OpStatementBean{" +
                        "Value='" + Value + '\'' +
                        ", Key='" + Key + '\'' +
                        '}';
            }
        }
    }
}
