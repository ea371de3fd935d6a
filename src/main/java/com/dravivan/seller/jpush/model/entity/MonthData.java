/*
 * Holds a status/msg envelope with one DataBean carrying two totals and a list of
 * TurnoverstatsBean, one per TrendDate. Each TurnoverstatsBean holds a list of TradeCardTypeBean
 * that pairs a CardType with a TranMoney string. The result is a two-level list of days and then
 * per-day amounts by card type, and the inner lists vary in length: the sample has eight, five and
 * one entries. No class computes anything, so TranSumMoney is stored as received and is not
 * derived from the per-day amounts. None of the four classes overrides toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class MonthData implements Serializable {

    /**
     * status : 0
     * msg : 操作成功
     * data : {"TranSumMoney":"444","TranSumCount":"445","Turnoverstats":[{"TrendDate":"2015-11-28","TradeCardType":[{"CardType":"翼掌易储蓄卡","TranMoney":"13"},{"CardType":"翼掌易信用卡","TranMoney":"13"},{"CardType":"E民付信用卡","TranMoney":"22"},{"CardType":"闪码","TranMoney":"31"},{"CardType":"E民付借记卡","TranMoney":"31"},{"CardType":"翼掌易借记卡","TranMoney":"31"},{"CardType":"支付宝","TranMoney":"14"},{"CardType":"微信","TranMoney":"11"}]},{"TrendDate":"2015-11-29","TradeCardType":[{"CardType":"闪码","TranMoney":"31"},{"CardType":"E民付借记卡","TranMoney":"31"},{"CardType":"翼掌易借记卡","TranMoney":"89"},{"CardType":"支付宝","TranMoney":"78"},{"CardType":"微信","TranMoney":"22"}]},{"TrendDate":"2015-11-30","TradeCardType":[{"CardType":"闪码","TranMoney":"32"}]}]}
     */

    private String status;
    private String msg;
    /**
     * Null until setData runs; reading any day first requires getData() to be non-null.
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
         * TranSumMoney : 444
         * TranSumCount : 445
         * Turnoverstats : [{"TrendDate":"2015-11-28","TradeCardType":[{"CardType":"翼掌易储蓄卡","TranMoney":"13"},{"CardType":"翼掌易信用卡","TranMoney":"13"},{"CardType":"E民付信用卡","TranMoney":"22"},{"CardType":"闪码","TranMoney":"31"},{"CardType":"E民付借记卡","TranMoney":"31"},{"CardType":"翼掌易借记卡","TranMoney":"31"},{"CardType":"支付宝","TranMoney":"14"},{"CardType":"微信","TranMoney":"11"}]},{"TrendDate":"2015-11-29","TradeCardType":[{"CardType":"闪码","TranMoney":"31"},{"CardType":"E民付借记卡","TranMoney":"31"},{"CardType":"翼掌易借记卡","TranMoney":"89"},{"CardType":"支付宝","TranMoney":"78"},{"CardType":"微信","TranMoney":"22"}]},{"TrendDate":"2015-11-30","TradeCardType":[{"CardType":"闪码","TranMoney":"32"}]}]
         */

        private String TranSumMoney;
        private String TranSumCount;
        /**
         * To total one card type across the month, a caller walks every day and every
         * TradeCardTypeBean, matching CardType with equals. A day without that type has no entry
         * at all, so it adds nothing rather than a zero row.
         */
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
             * TrendDate : 2015-11-28
             * TradeCardType : [{"CardType":"翼掌易储蓄卡","TranMoney":"13"},{"CardType":"翼掌易信用卡","TranMoney":"13"},{"CardType":"E民付信用卡","TranMoney":"22"},{"CardType":"闪码","TranMoney":"31"},{"CardType":"E民付借记卡","TranMoney":"31"},{"CardType":"翼掌易借记卡","TranMoney":"31"},{"CardType":"支付宝","TranMoney":"14"},{"CardType":"微信","TranMoney":"11"}]
             */

            private String TrendDate;
            /**
             * The class does not enforce distinct card types within one day, so duplicates would
             * simply be stored side by side and both counted by any summing loop.
             */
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

            public static class TradeCardTypeBean implements Serializable {
                /**
                 * CardType : 翼掌易储蓄卡
                 * TranMoney : 13
                 */

                private String CardType;
                /**
                 * TranMoney is text, so summing the sample's first day means parsing eight
                 * strings: 13+13+22+31+31+31+14+11 = 166.
                 */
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
