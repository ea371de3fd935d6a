/*
 * Holds a transaction summary reply: status and message strings plus a DataBean with a total
 * amount, a total count and a list of per-card-type rows. Each row has a type, a count, an amount
 * and a percentage, all kept as strings, so nothing here computes or checks totals or shares. Any
 * arithmetic is left to the caller after parsing. Every level implements Serializable and has a
 * toString that prints its own fields and hands off to the next level down.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class ActualBean implements Serializable {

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

    @Override
    public String toString() {
        return "ActualBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as a String, so comparing two totals directly is character by character: "10" sorts
         * before "9" because '1' is less than '9'. Parse the values before comparing or summing
         * them.
         */
        private String TranSumMoney;
        private String TranSumCount;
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

        public List<CardTypeListBean> getCardTypeList() {
            // Returns the stored list reference, so a caller that sorts or edits it also changes
            // this bean's data.
            return CardTypeList;
        }

        public void setCardTypeList(List<CardTypeListBean> CardTypeList) {
            this.CardTypeList = CardTypeList;
        }

        @Override
        public String toString() {
            // Prints the list through the list's own toString, which for the standard list classes
            // calls each CardTypeListBean's toString in turn.
            return "DataBean{" +
                    "TranSumMoney='" + TranSumMoney + '\'' +
                    ", TranSumCount='" + TranSumCount + '\'' +
                    ", CardTypeList=" + CardTypeList +
                    '}';
        }

        public static class CardTypeListBean implements Serializable {

            private String CardType;
            private String TranCount;
            private String TranMoney;
            /**
             * Stored exactly as given. Nothing here ties it to TranMoney or to the DataBean
             * totals, or checks that the rows' percentages add up to any whole.
             */
            private String Percentage;

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public String getTranCount() {
                return TranCount;
            }

            public void setTranCount(String TranCount) {
                this.TranCount = TranCount;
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
                        ", TranCount='" + TranCount + '\'' +
                        ", TranMoney='" + TranMoney + '\'' +
                        ", Percentage='" + Percentage + '\'' +
                        '}';
            }
        }
    }

}
