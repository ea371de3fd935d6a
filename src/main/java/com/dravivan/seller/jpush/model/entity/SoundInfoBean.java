/*
 * Holds the reply listing cloud speakers bound to payment QR plates: status and msg, a DataBean
 * under data, and its SoundInfos array of SoundInfosBean rows. Each row joins a speaker serial
 * number to the plate's name and number plus the binding time, and carries the binding id that
 * identifies the row itself. The classes are plain Serializable beans, and missing keys leave
 * fields or lists null.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetSoundInfo: the bound speakers.
 */
public class SoundInfoBean implements Serializable {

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
         * A reader sees null when the key is absent and an empty list when the server sends an
         * empty array.
         */
        private List<SoundInfosBean> SoundInfos;

        public List<SoundInfosBean> getSoundInfos() {
            return SoundInfos;
        }

        public void setSoundInfos(List<SoundInfosBean> SoundInfos) {
            this.SoundInfos = SoundInfos;
        }

        /**
         * One speaker row. Its fields are read only by SoundInfoAdapter.
         */
        public static class SoundInfosBean implements Serializable {

            private String QRCodeBindDeviceID;//绑定ID, the id UnbindSound takes
            private String SoundSN;//云音箱SN
            /**
             * Only the plate's name and number are repeated here; unlike QRBean.DataBean, a row
             * has no QRCodeID linking it back to a plate.
             */
            private String QRCodeName;//收款码名称
            private String QRCodeNumber;//收款码编号
            /**
             * Kept as the server's text and never parsed into a date, so its format is whatever
             * the reply uses.
             */
            private String BindTime;//绑定时间

            public String getQRCodeBindDeviceID() {
                return QRCodeBindDeviceID;
            }

            public void setQRCodeBindDeviceID(String QRCodeBindDeviceID) {
                this.QRCodeBindDeviceID = QRCodeBindDeviceID;
            }

            public String getSoundSN() {
                return SoundSN;
            }

            public void setSoundSN(String SoundSN) {
                this.SoundSN = SoundSN;
            }

            public String getQRCodeName() {
                return QRCodeName;
            }

            public void setQRCodeName(String QRCodeName) {
                this.QRCodeName = QRCodeName;
            }

            public String getQRCodeNumber() {
                return QRCodeNumber;
            }

            public void setQRCodeNumber(String QRCodeNumber) {
                this.QRCodeNumber = QRCodeNumber;
            }

            public String getBindTime() {
                return BindTime;
            }

            public void setBindTime(String BindTime) {
                this.BindTime = BindTime;
            }
        }
    }
}
