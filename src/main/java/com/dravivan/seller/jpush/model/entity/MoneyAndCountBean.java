/*
 * Keeps only a reply's status and msg; it has no field for money or count, so any such values in
 * the reply have no place in this bean.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of GetMoneyAndCount. Its receiver (StatisticsFragment.showMoney) reads nothing.
 */
public class MoneyAndCountBean implements Serializable {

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
