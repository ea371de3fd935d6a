/*
 * Holds a reply with status and message strings and a DataBean of metadata: a response time
 * string, five fields typed as Object and one boolean flag. The five Object fields keep whatever
 * value is set with its own runtime type, so callers must check or cast before use. Neither class
 * overrides toString, so printing one shows the class name and hash code rather than field values.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class AddQRBean implements Serializable {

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
         * A primitive boolean, so when it is never set it reads as false, not null, and an absent
         * value cannot be told apart from an explicit false.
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
