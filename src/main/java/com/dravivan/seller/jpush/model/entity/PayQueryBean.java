package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of NormPay Query. Like Orderstatus (NormPay), the data keys are lower case.
 */
public class PayQueryBean implements Serializable {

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
     * 1 pending, 2 paid, other codes are named by model.Status.
     */
    public static class DataBean implements Serializable {

        private String orderstatus;

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }
    }
}
