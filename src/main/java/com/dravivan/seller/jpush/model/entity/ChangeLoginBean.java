/*
 * Holds a reply with status and message strings and a DataBean of seven metadata fields: six
 * strings and one boolean flag. UserCode, Timespan, Sign, Context and UnSignFieldList are all
 * typed as String here, so their getters need no cast. This code does no parsing of Timespan and
 * no checking of Sign.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class ChangeLoginBean implements Serializable {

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

        private String ResponseTime;
        private String UserCode;
        /**
         * Kept as a String, so any numeric use requires the caller to parse it. Integer.parseInt
         * on a null value throws NumberFormatException.
         */
        private String Timespan;
        private String Sign;
        private String Context;
        private String UnSignFieldList;
        /**
         * Primitive boolean that starts as false on a new DataBean; only setIsCheckSign can make
         * it true.
         */
        private boolean IsCheckSign;

        public String getResponseTime() {
            return ResponseTime;
        }

        public void setResponseTime(String ResponseTime) {
            this.ResponseTime = ResponseTime;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String UserCode) {
            this.UserCode = UserCode;
        }

        public String getTimespan() {
            return Timespan;
        }

        public void setTimespan(String Timespan) {
            this.Timespan = Timespan;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public String getUnSignFieldList() {
            return UnSignFieldList;
        }

        public void setUnSignFieldList(String UnSignFieldList) {
            this.UnSignFieldList = UnSignFieldList;
        }

        public boolean isIsCheckSign() {
            return IsCheckSign;
        }

        public void setIsCheckSign(boolean IsCheckSign) {
            this.IsCheckSign = IsCheckSign;
        }
    }
}
