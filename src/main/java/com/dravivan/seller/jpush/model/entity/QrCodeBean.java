/*
 * Holds a status/msg envelope and one DataBean of six strings named after the keys of the sample
 * below. The classes only store values: each getter returns null until its setter runs. toString
 * on the outer bean prints status and msg and then the DataBean's own toString.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class QrCodeBean implements Serializable {


    /**
     * status : 0
     * msg : 操作成功！
     * data : {"MerchantID":"SAD8888888888888","QrCodeAddress":"JYZDQ9999999900000.html","SubMerCode":"","Msg":"翼掌易信用卡仅限签约用户使用","MerchantName":"","ChannelQrCodeAddress":""}
     */

    private String status;
    private String msg;
    /**
     * Null until setData runs, in which case toString prints data=null.
     */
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
        return "QrCodeBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable{
        /**
         * MerchantID : SAD8888888888888
         * QrCodeAddress : JYZDQ9999999900000.html
         * SubMerCode :
         * Msg : 翼掌易信用卡仅限签约用户使用
         * MerchantName :
         * ChannelQrCodeAddress :
         *
         */

        private String MerchantID;
        /**
         * QrCodeAddress and ChannelQrCodeAddress are independent fields. The sample fills only the
         * first and leaves the second empty, so callers may find either one empty.
         */
        private String QrCodeAddress;
        private String SubMerCode;
        /**
         * This Msg is distinct from the outer msg field. They live in different classes and differ
         * in case, so each getter reads only its own value.
         */
        private String Msg;
        private String MerchantName;
        private String ChannelQrCodeAddress;

        public String getChannelQrCodeAddress() {
            return ChannelQrCodeAddress;
        }

        /**
         * The parameter starts lower-case and the field upper-case. Java names are case-sensitive,
         * so the bare assignment reaches the field; setMerchantName and setMsg rely on the same
         * rule.
         */
        public void setChannelQrCodeAddress(String channelQrCodeAddress) {
            ChannelQrCodeAddress = channelQrCodeAddress;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }



        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getMsg() {
            return Msg;
        }

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String MerchantID) {
            this.MerchantID = MerchantID;
        }

        public String getQrCodeAddress() {
            return QrCodeAddress;
        }

        public void setQrCodeAddress(String QrCodeAddress) {
            this.QrCodeAddress = QrCodeAddress;
        }

        public String getSubMerCode() {
            return SubMerCode;
        }

        public void setSubMerCode(String SubMerCode) {
            this.SubMerCode = SubMerCode;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "MerchantID='" + MerchantID + '\'' +
                    ", QrCodeAddress='" + QrCodeAddress + '\'' +
                    ", SubMerCode='" + SubMerCode + '\'' +
                    ", Msg='" + Msg + '\'' +
                    ", MerchantName='" + MerchantName + '\'' +
                    '}';
        }
    }
}
