/*
 * Holds store turnover statistics as a status and message pair plus a list of DataBean rows. Each
 * row carries merchant, terminal and store identity, overall totals, and per-channel money and
 * count pairs, all as Strings. Every class implements Serializable and only stores and returns
 * values, with toString used to render them for logs.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 门店流水实体类
 */

public class StatisicsBean implements Serializable {

    /**
     * Status is a String, so compare it with equals rather than ==, since equal texts from
     * different sources can be distinct objects.
     */
    private String status;
    private String msg;
    /**
     * A list rather than a single object, so an empty list and a null list are different states,
     * and nothing here turns one into the other.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data prints as null; otherwise the list's own toString is used, which for the
        // standard java.util lists calls each row's toString in turn.
        return "StatisicsBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private String MerchantName;//商户名称
        private String TerminalSN;//终端号
        private String StoreName;//门店名称
        /**
         * Totals are Strings, so summing rows means parsing each one first. For example, rows with
         * SumTradeMoney "10.50" and "4.50" add to 15.00 only after conversion, while plain
         * concatenation would give "10.504.50".
         */
        private String SumTradeMoney;//总交易额(元)
        private String SumTradeCount;//总交易笔数(笔)
        private String SumTradeSumFee;//总交易手续费
        private String SumSettleMoney;//总结算金额
        private String ZfbSumTradeMoney;//支付宝总交易额
        private String ZfbSumTradeCount;//支付宝总交易笔数
        private String WxSumTradeMoney;//微信总交易额
        private String WxSumTradeCount;//微信总交易笔数
        private String JjkSumTradeMoney;//借记卡总交易额
        private String JjkSumTradeCount;//借记卡总交易笔数
        private String DjkSumTradeMoney;//贷记卡总交易额
        private String DjkSumTradeCount;//贷记卡总交易笔数
        private String ZdjkSumTradeMoney;//准贷记卡总交易额
        private String ZdjkSumTradeCount;//准贷记卡总交易笔数
        /**
         * The last money and count pair, shaped like the channel pairs above; it is not included
         * in toString.
         */
        private String YlsmSumTradeMoney;
        private String YlsmSumTradeCount;

        /**
         * Accessors are grouped by channel rather than in field order. Their parameters are
         * lower-case, so the unqualified assignments reach the fields without this.
         */
        public String getJjkSumTradeMoney() {
            return JjkSumTradeMoney;
        }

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

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getTerminalSN() {
            return TerminalSN;
        }

        public void setTerminalSN(String terminalSN) {
            TerminalSN = terminalSN;
        }

        public String getStoreName() {
            return StoreName;
        }

        /**
         * From here on, parameters share the field names, so this. is needed; without it the field
         * would stay null.
         */
        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getSumTradeMoney() {
            return SumTradeMoney;
        }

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

        @Override
        public String toString() {
            // Only the identity and overall total fields are printed. The per-channel pairs are
            // left out, so a logged row does not show them even when they are set.
            return "DataBean{" +
                    "MerchantName='" + MerchantName + '\'' +
                    ", TerminalSN='" + TerminalSN + '\'' +
                    ", StoreName='" + StoreName + '\'' +
                    ", SumTradeMoney='" + SumTradeMoney + '\'' +
                    ", SumTradeCount='" + SumTradeCount + '\'' +
                    ", SumTradeSumFee='" + SumTradeSumFee + '\'' +
                    ", SumSettleMoney='" + SumSettleMoney + '\'' +
                    '}';
        }
    }
}
