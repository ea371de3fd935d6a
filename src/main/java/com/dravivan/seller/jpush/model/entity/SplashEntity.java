/*
 * Holds the splash picture reply: status, msg and data as a plain list of image address strings
 * rather than objects. SplashPresenter keeps the last instance it receives, and data is null when
 * the reply has no list.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of static/picture_list.txt: the addresses of the splash pictures.
 */
public class SplashEntity implements Serializable {

    private String status;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
