/*
 * Holds a reply with status and message strings and a DataBean with the same field layout as
 * AddQRBean's DataBean: a response time string, five Object fields and a boolean flag. The two are
 * still separate types, so an instance of one cannot be assigned or cast to the other. Values
 * fetched from the Object fields need a type check or cast before use. No toString is overridden
 * at either level.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class AddSellerBean implements Serializable {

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
        private Object UserCode;
        private Object Timespan;
        private Object Sign;
        private Object Context;
        private Object UnSignFieldList;
        /**
         * Primitive boolean that defaults to false on a new DataBean; only setIsCheckSign can make
         * it true.
         */
        private boolean IsCheckSign;

        public String getResponseTime() {
            return ResponseTime;
        }

        public void setResponseTime(String ResponseTime) {
            this.ResponseTime = ResponseTime;
        }

        public Object getUserCode() {
            return UserCode;
        }

        public void setUserCode(Object UserCode) {
            this.UserCode = UserCode;
        }

        public Object getTimespan() {
            return Timespan;
        }

        public void setTimespan(Object Timespan) {
            this.Timespan = Timespan;
        }

        public Object getSign() {
            return Sign;
        }

        public void setSign(Object Sign) {
            this.Sign = Sign;
        }

        public Object getContext() {
            return Context;
        }

        public void setContext(Object Context) {
            this.Context = Context;
        }

        public Object getUnSignFieldList() {
            return UnSignFieldList;
        }

        public void setUnSignFieldList(Object UnSignFieldList) {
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
