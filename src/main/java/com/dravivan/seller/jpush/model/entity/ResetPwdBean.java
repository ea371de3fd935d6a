/*
 * Holds the reply of two password-reset calls, which share one DataBean type although each fills a
 * different key. A caller reads NewPwd or Pwd depending on which call it made. The other field is
 * left null because that key is absent from its reply.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of ResetReturnPwd (data.NewPwd) and ResetCashierPwd (data.Pwd).
 */
public class ResetPwdBean implements Serializable {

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

        /**
         * Each field is named after the exact JSON key it is read from.
         */
        private String NewPwd;
        private String Pwd;

        public String getNewPwd() {
            return NewPwd;
        }

        public void setNewPwd(String NewPwd) {
            this.NewPwd = NewPwd;
        }

        public String getPwd() {
            return Pwd;
        }

        public void setPwd(String Pwd) {
            this.Pwd = Pwd;
        }
    }
}
