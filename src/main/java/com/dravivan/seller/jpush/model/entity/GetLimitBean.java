package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of GetMerchantLimit. Only status is checked; data is fetched but not used,
 * so it is left untyped.
 */
public class GetLimitBean implements Serializable {

    private String status;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
