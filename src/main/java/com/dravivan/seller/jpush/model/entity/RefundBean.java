/*
 * Holds a refund reply that has no data payload, only a status string and a message; both stay
 * null when the reply omits them.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of DoQrPartRefund: only status and msg are read.
 */
public class RefundBean implements Serializable {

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
}
