/*
 * Holds a status/msg envelope and one DataBean of sixteen strings. These are seven money/count
 * pairs (the unprefixed SumTrade pair and the Wx, Zfb, Ylsm, Zdjk, Djk and Jjk pairs) plus
 * SumTradeSumFee and SumSettleMoney. Nothing is summed or checked: the overall pair is whatever
 * its setter received, and the class does not compare it with the prefixed pairs. Neither class
 * overrides toString, so printing shows only the class name and a hash code.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class MerchantStaticsBean implements Serializable {

    /**
     * status : 0
     * msg : 操作成功
     * data : {"SumTradeMoney":"111","SumTradeCount":"222","SumTradeSumFee":"222","SumSettleMoney":"333"}
     */

    private String status;
    private String msg;
    /**
     * Null until setData runs; every caller reading a total goes through getData() and must handle
     * that case.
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

    /**
     * Fields carry no defaults, so any key absent from the reply leaves its getter returning null
     * rather than "0".
     */
    public static class DataBean implements Serializable {
        /**
         * SumTradeMoney : 111
         * SumTradeCount : 222
         * SumTradeSumFee : 222
         * SumSettleMoney : 333
         */

        private String SumTradeMoney;
        /**
         * Counts are held as text: Integer.parseInt("222") gives 222, while a null value throws
         * NumberFormatException and so does an empty string.
         */
        private String SumTradeCount;
        private String SumTradeSumFee;
        private String SumSettleMoney;
        /**
         * WxSumTradeMoney : 金额
         * WxSumTradeCount : 笔数
         */

        private String WxSumTradeMoney;
        private String WxSumTradeCount;
        /**
         * ZfbSumTradeMoney : 支付宝交易金额
         * ZfbSumTradeCount : 支付宝交易笔数
         * YlsmSumTradeMoney : 银联闪码交易金额
         * YlsmSumTradeCount : 银联闪码交易笔数
         */

        private String ZfbSumTradeMoney;
        private String ZfbSumTradeCount;
        private String YlsmSumTradeMoney;
        private String YlsmSumTradeCount;
        /**
         * ZdjkSumTradeMoney : 记账卡总额
         * ZdjkSumTradeCount : 记账卡笔数
         */

        private String ZdjkSumTradeMoney;
        private String ZdjkSumTradeCount;
        /**
         * DjkSumTradeMoney : 翼掌易储蓄卡消费金额总和
         * DjkSumTradeCount : 翼掌易储蓄卡交易笔数
         * JjkSumTradeMoney : 翼掌易信用卡消费金额总和
         * JjkSumTradeCount : 翼掌易信用卡交易笔数
         */

        private String DjkSumTradeMoney;
        private String DjkSumTradeCount;
        private String JjkSumTradeMoney;
        private String JjkSumTradeCount;

        public String getJjkSumTradeMoney() {
            return JjkSumTradeMoney;
        }

        /**
         * The parameter starts lower-case and the field upper-case. Java names are case-sensitive,
         * so the two are different variables and the bare assignment reaches the field without
         * this. The same holds for every prefixed setter in this class.
         */
        public void setJjkSumTradeMoney(String jjkSumTradeMoney) {
            JjkSumTradeMoney = jjkSumTradeMoney;
        }

        public String getJjkSumTradeCount() {
            return JjkSumTradeCount;
        }

        public void setJjkSumTradeCount(String jjkSumTradeCount) {
            JjkSumTradeCount = jjkSumTradeCount;
        }

        public String getDjkSumTradeMoney() {
            return DjkSumTradeMoney;
        }

        public void setDjkSumTradeMoney(String djkSumTradeMoney) {
            DjkSumTradeMoney = djkSumTradeMoney;
        }

        public String getDjkSumTradeCount() {
            return DjkSumTradeCount;
        }

        public void setDjkSumTradeCount(String djkSumTradeCount) {
            DjkSumTradeCount = djkSumTradeCount;
        }

        public String getZdjkSumTradeMoney() {
            return ZdjkSumTradeMoney;
        }

        public void setZdjkSumTradeMoney(String zdjkSumTradeMoney) {
            ZdjkSumTradeMoney = zdjkSumTradeMoney;
        }

        public String getZdjkSumTradeCount() {
            return ZdjkSumTradeCount;
        }

        public void setZdjkSumTradeCount(String zdjkSumTradeCount) {
            ZdjkSumTradeCount = zdjkSumTradeCount;
        }

        public String getWxSumTradeMoney() {
            return WxSumTradeMoney;
        }

        public void setWxSumTradeMoney(String wxSumTradeMoney) {
            WxSumTradeMoney = wxSumTradeMoney;
        }

        public String getWxSumTradeCount() {
            return WxSumTradeCount;
        }

        public void setWxSumTradeCount(String wxSumTradeCount) {
            WxSumTradeCount = wxSumTradeCount;
        }

        public String getZfbSumTradeMoney() {
            return ZfbSumTradeMoney;
        }

        public void setZfbSumTradeMoney(String zfbSumTradeMoney) {
            ZfbSumTradeMoney = zfbSumTradeMoney;
        }

        public String getZfbSumTradeCount() {
            return ZfbSumTradeCount;
        }

        public void setZfbSumTradeCount(String zfbSumTradeCount) {
            ZfbSumTradeCount = zfbSumTradeCount;
        }

        public String getYlsmSumTradeMoney() {
            return YlsmSumTradeMoney;
        }

        public void setYlsmSumTradeMoney(String ylsmSumTradeMoney) {
            YlsmSumTradeMoney = ylsmSumTradeMoney;
        }

        public String getYlsmSumTradeCount() {
            return YlsmSumTradeCount;
        }

        public void setYlsmSumTradeCount(String ylsmSumTradeCount) {
            YlsmSumTradeCount = ylsmSumTradeCount;
        }

        public String getSumTradeMoney() {
            return SumTradeMoney;
        }

        /**
         * Unlike the prefixed setters, this parameter has exactly the field's name, so the this.
         * qualifier is required. Without it the parameter would be assigned to itself and the
         * field would stay null.
         */
        public void setSumTradeMoney(String SumTradeMoney) {
            this.SumTradeMoney = SumTradeMoney;
        }

        public String getSumTradeCount() {
            return SumTradeCount;
        }

        public void setSumTradeCount(String SumTradeCount) {
            this.SumTradeCount = SumTradeCount;
        }

        public String getSumTradeSumFee() {
            return SumTradeSumFee;
        }

        public void setSumTradeSumFee(String SumTradeSumFee) {
            this.SumTradeSumFee = SumTradeSumFee;
        }

        public String getSumSettleMoney() {
            return SumSettleMoney;
        }

        public void setSumSettleMoney(String SumSettleMoney) {
            this.SumSettleMoney = SumSettleMoney;
        }
    }
}
