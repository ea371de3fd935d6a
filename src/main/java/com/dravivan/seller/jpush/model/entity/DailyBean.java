/*
 * Holds a daily turnover reply in four nested levels: the outer status and message bean, a
 * DataBean with a total amount and count, a list of TurnoverstatsBean entries each tagged with a
 * TrendDate, and, in each entry, a list of TradeCardTypeBean rows that pair a card type with an
 * amount. Reading one amount chains getData, getTurnoverstats, an index, getTradeCardType, another
 * index and getTranMoney. Any step in that chain may return null if it was never set. No date
 * parsing, sorting or summing happens here.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class DailyBean implements Serializable {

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

        private String TranSumMoney;
        private String TranSumCount;
        private List<TurnoverstatsBean> Turnoverstats;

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

        public static class TurnoverstatsBean implements Serializable {

            /**
             * A String, so ordering entries by it compares characters one at a time; for example,
             * "9" sorts after "10". This matches the intended order only if every value uses the
             * same zero-padded layout.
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

            /**
             * The parameter name is lower-case, so this. is optional here, but it keeps the
             * assignment on the field if the parameter is ever renamed to match it.
             */
            public void setTradeCardType(List<TradeCardTypeBean> tradeCardType) {
                this.TradeCardType = tradeCardType;
            }

            public static class TradeCardTypeBean implements Serializable {

                private String CardType;
                private String TranMoney;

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

            }
        }
    }
}
