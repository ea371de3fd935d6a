/*
 * Holds the parsed reply that lists payment QR plates: a status and message pair plus a list of
 * DataBean rows, one per plate, each with an id, a name, a number and an image address. Both
 * classes are plain mutable beans with no logic. Any field missing from the reply stays null,
 * including data itself, so a reader must check before iterating.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetQrCode: the payment QR plates of a body or store.
 */
public class QRBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * QrCodeUrl is an image address loaded with Glide; QRCodeID is the plate a speaker is bound to.
     */
    public static class DataBean implements Serializable {

        /**
         * These fields keep the reply's capitalisation because a name-matching parser such as a
         * default Gson binds each JSON key only to a field spelled exactly the same.
         */
        private String QRCodeID;
        private String QRCodeName;
        private String QRCodeNumber;
        private String QrCodeUrl;

        public String getQRCodeID() {
            return QRCodeID;
        }

        public void setQRCodeID(String QRCodeID) {
            this.QRCodeID = QRCodeID;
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

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }
    }
}
