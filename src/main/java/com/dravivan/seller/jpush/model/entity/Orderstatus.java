/*
 * Holds a status/msg envelope and one DataBean of twenty-four strings whose names mirror the keys
 * of the sample below: identifiers, codes, amounts, numbers and free-text values. Every field is a
 * plain String with a matching getter and setter. Nothing is parsed, checked or derived, and
 * getters return null until set. The toString methods print every field of both classes, with the
 * outer one embedding the DataBean's output after data=.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

//查询收款返回基类
public class Orderstatus implements Serializable {
    /**
     * status is a String, so checking it against a code such as "0" needs equals; == compares
     * references and can be false for equal text.
     */
    private String status;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null.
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
        // Printing this bean writes every field of the DataBean, including sign and openid, into
        // the resulting text.
        return "Orderstatus{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class that implements Serializable, so the outer bean and its data serialize
     * together.
     */
    public static  class  DataBean implements Serializable{

        /**
         * transactionid : 201510291427366226290
         * orderid : ToPay1
         * channelorderid : 201510290276767
         * refundorderid : 201510291617027738265
         * revokeorderid :
         * completeorderid :
         * orderstatus : 1
         * money : 33.40
         * paytype : 301
         * openid : openid
         * batchno : 000001
         * vocherno : 000543
         * referno : 000001
         * qraddress :
         * terminalsn : SAF000000001401
         * authcode :
         * completetime : 20151029
         * createdate : 20151029
         * createtime : 14:33:14
         * balance : 11.00
         * account :
         * payinfo :
         * tips :  样式：支付成功 支付宝账号：**** 实付金额：￥22.  最末ErrorMsg提示内容
         * sign : B8B49C3BD44EA0971BB77FBEE6AB9EAAE3138EFF5F3A534420C4D093C0069016
         */

        private String transactionid;
        /**
         * Identifiers are kept as strings. The sample transactionid has 21 digits, more than a
         * long can hold, since a long's maximum, 9223372036854775807, has 19 digits.
         */
        private String orderid;
        private String channelorderid;
        private String refundorderid;
        private String revokeorderid;
        private String completeorderid;
        /**
         * orderstatus is a code held as text. "1".equals(getOrderstatus()) compares it safely,
         * returning false instead of throwing when the field is null.
         */
        private String orderstatus;
        /**
         * money and balance keep the decimal text exactly as sent. new BigDecimal("33.40") keeps
         * the trailing zero and the exact value, whereas Double.parseDouble yields 33.4 with
         * binary rounding.
         */
        private String money;
        private String paytype;
        private String openid;
        /**
         * batchno, vocherno and referno hold zero-padded digit strings in the sample. Parsing them
         * as integers drops the leading zeros, so "000543" becomes 543.
         */
        private String batchno;
        private String vocherno;
        private String referno;
        private String qraddress;
        private String terminalsn;
        private String authcode;
        /**
         * completetime, createdate and createtime are separate strings with different layouts in
         * the sample, so a full creation timestamp requires the caller to join createdate and
         * createtime.
         */
        private String completetime;
        private String createdate;
        private String createtime;
        private String balance;
        private String account;
        private String payinfo;
        /**
         * tips is free text stored as received; this class does not split or format it.
         */
        private String tips;
        /**
         * sign is carried through unchanged; this class neither computes nor checks it.
         */
        private String sign;

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getChannelorderid() {
            return channelorderid;
        }

        public void setChannelorderid(String channelorderid) {
            this.channelorderid = channelorderid;
        }

        public String getRefundorderid() {
            return refundorderid;
        }

        public void setRefundorderid(String refundorderid) {
            this.refundorderid = refundorderid;
        }

        public String getRevokeorderid() {
            return revokeorderid;
        }

        public void setRevokeorderid(String revokeorderid) {
            this.revokeorderid = revokeorderid;
        }

        public String getCompleteorderid() {
            return completeorderid;
        }

        public void setCompleteorderid(String completeorderid) {
            this.completeorderid = completeorderid;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public String getVocherno() {
            return vocherno;
        }

        public void setVocherno(String vocherno) {
            this.vocherno = vocherno;
        }

        public String getReferno() {
            return referno;
        }

        public void setReferno(String referno) {
            this.referno = referno;
        }

        public String getQraddress() {
            return qraddress;
        }

        public void setQraddress(String qraddress) {
            this.qraddress = qraddress;
        }

        public String getTerminalsn() {
            return terminalsn;
        }

        public void setTerminalsn(String terminalsn) {
            this.terminalsn = terminalsn;
        }

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getCompletetime() {
            return completetime;
        }

        public void setCompletetime(String completetime) {
            this.completetime = completetime;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(String payinfo) {
            this.payinfo = payinfo;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public String toString() {
            // Concatenation turns each null field into the text null, so the output is still built
            // when the reply omitted keys.
            return "DataBean{" +
                    "transactionid='" + transactionid + '\'' +
                    ", orderid='" + orderid + '\'' +
                    ", channelorderid='" + channelorderid + '\'' +
                    ", refundorderid='" + refundorderid + '\'' +
                    ", revokeorderid='" + revokeorderid + '\'' +
                    ", completeorderid='" + completeorderid + '\'' +
                    ", orderstatus='" + orderstatus + '\'' +
                    ", money='" + money + '\'' +
                    ", paytype='" + paytype + '\'' +
                    ", openid='" + openid + '\'' +
                    ", batchno='" + batchno + '\'' +
                    ", vocherno='" + vocherno + '\'' +
                    ", referno='" + referno + '\'' +
                    ", qraddress='" + qraddress + '\'' +
                    ", terminalsn='" + terminalsn + '\'' +
                    ", authcode='" + authcode + '\'' +
                    ", completetime='" + completetime + '\'' +
                    ", createdate='" + createdate + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", balance='" + balance + '\'' +
                    ", account='" + account + '\'' +
                    ", payinfo='" + payinfo + '\'' +
                    ", tips='" + tips + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
