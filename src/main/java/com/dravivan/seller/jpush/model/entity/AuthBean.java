package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of GetBodyStatus. A null data means the login check failed.
 */
public class AuthBean implements Serializable {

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

    /**
     * "1" when the login is no longer valid (password changed).
     */
    public static class DataBean implements Serializable {

        private String IsNeedLogin;

        public String getIsNeedLogin() {
            return IsNeedLogin;
        }

        public void setIsNeedLogin(String IsNeedLogin) {
            this.IsNeedLogin = IsNeedLogin;
        }
    }
}
