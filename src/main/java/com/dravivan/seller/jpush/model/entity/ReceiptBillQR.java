/*
 * Holds the reply that carries one receipt QR image address, wrapped as status, msg and a single
 * DataBean object rather than a list. The toString methods print every field, nesting the
 * DataBean's own text, so the whole reply can be logged.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Reply of GetReceiptBillQR / GetReceiptBillQR4Mer.
 */
public class ReceiptBillQR implements Serializable {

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
        // String concatenation turns a null data into the text null, so printing a reply without
        // data does not throw.
        return "ReceiptBillQR{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * QrCodeAddress is an image address.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays null if the data object lacks this key.
         */
        private String QrCodeAddress;

        public String getQrCodeAddress() {
            return QrCodeAddress;
        }

        public void setQrCodeAddress(String QrCodeAddress) {
            this.QrCodeAddress = QrCodeAddress;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "QrCodeAddress='" + QrCodeAddress + '\'' +
                    '}';
        }
    }
}
