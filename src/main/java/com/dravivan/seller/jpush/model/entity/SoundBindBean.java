/*
 * Holds the result of a sound-bind call as status and message Strings around one DataBean, whose
 * fields record a response time, a check-sign flag and several values typed as Object. No toString
 * is defined here, so printing an instance shows only the default class name and hash form.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class SoundBindBean implements Serializable {

    private DataBean data;
    private String status;
    private String msg;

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
        /**
         * The Object-typed fields accept any value. Readers must check the runtime type before
         * casting, and a stored value that is not Serializable makes Java serialization of the
         * bean fail.
         */
        private Object UserCode;
        private Object Timespan;
        private Object Sign;
        private Object Context;
        private Object UnSignFieldList;
        /**
         * Primitive boolean, so it reads false until setIsCheckSign(true) is called. Its getter is
         * named isIsCheckSign, which gives the bean property the name isCheckSign.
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
