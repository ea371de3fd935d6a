/*
 * Holds a scan-payment reply as status, msg and a small data object with money and tips, both
 * strings. The status code decides which data field is meaningful; this bean itself neither sets
 * nor checks any code.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of NormPay BeScan. Like Orderstatus (NormPay), the data keys are lower case.
 * status "00" paid (data.money), "01" failed (data.tips), "500" pending.
 */
public class PayBean implements Serializable {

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

    @Override
    public String toString() {
        // Embeds data through DataBean.toString, so a paid reply might print PayBean{status='00',
        // msg='null', data=DataBean{money='1.00', tips='null'}}, with each unset field printed as
        // 'null'.
        return "PayBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private String money;
        private String tips;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "money='" + money + '\'' +
                    ", tips='" + tips + '\'' +
                    '}';
        }
    }
}
