/*
 * Holds a response of install application records: a status, a message and a list of DataBean
 * entries. Each entry carries merchant, install and delivery details as strings. Both classes are
 * Serializable so a DataBean can travel in an Intent extra, which is how ApplyDetailActivity
 * receives one. Codes such as the install status stay as text, and ApplyAdapter compares them as
 * strings.
 */
package com.dravivan.seller.view.activity.settings;

import java.io.Serializable;
import java.util.List;

/**
 * 机具安装申请
 */

public class ApplyBean implements Serializable {

    /**
     * Stored as text and returned unparsed by getStatus.
     */
    private String status;
    private String msg;
    /**
     * Null until setData is called. These are the entries that ApplyAdapter takes as its row list.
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

    @Override
    public String toString() {
        // Printing data calls toString on each DataBean through the list, so this output includes
        // every record field.
        return "ApplyBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * ApplyAdapter hands out instances of this class rather than ids, and ApplyDetailActivity
     * reads one back from its Intent as a Serializable.
     */
    public static class DataBean implements Serializable {

        private String TerminalSendOutRecordID;
        private String MerchantInfo;
        /**
         * InstallMode and ExpressChargeMode hold raw values. ApplyAdapter displays InstallModeText
         * and ExpressChargeModeText instead.
         */
        private String InstallMode;
        /**
         * ApplyAdapter reads this raw and calls equals on it directly. "2", "4" and "6" enable the
         * status view; every other value disables it.
         */
        private String InstallStatus;
        private String SendOutTime;
        private String InstallTime;
        private String ExpressCompanyName;
        private String ExpressDocumentNumber;
        private String ExpressChargeMode;
        private String InstallModeText;//装机方式名称
        private String InstallStatusText;//装机状态名称
        private String ExpressChargeModeText;

        /**
         * The getters return exactly what was stored, null included. Callers check for emptiness
         * themselves, as ApplyAdapter does with TextUtils.isEmpty.
         */
        public String getInstallModeText() {
            return InstallModeText;
        }

        public void setInstallModeText(String installModeText) {
            InstallModeText = installModeText;
        }

        public String getInstallStatusText() {
            return InstallStatusText;
        }

        public void setInstallStatusText(String installStatusText) {
            InstallStatusText = installStatusText;
        }

        public String getExpressChargeModeText() {
            return ExpressChargeModeText;
        }

        public void setExpressChargeModeText(String expressChargeModeText) {
            ExpressChargeModeText = expressChargeModeText;
        }

        public String getTerminalSendOutRecordID() {
            return TerminalSendOutRecordID;
        }

        public void setTerminalSendOutRecordID(String TerminalSendOutRecordID) {
            this.TerminalSendOutRecordID = TerminalSendOutRecordID;
        }

        public String getMerchantInfo() {
            return MerchantInfo;
        }

        public void setMerchantInfo(String MerchantInfo) {
            this.MerchantInfo = MerchantInfo;
        }

        public String getInstallMode() {
            return InstallMode;
        }

        public void setInstallMode(String InstallMode) {
            this.InstallMode = InstallMode;
        }

        public String getInstallStatus() {
            return InstallStatus;
        }

        public void setInstallStatus(String InstallStatus) {
            this.InstallStatus = InstallStatus;
        }

        public String getSendOutTime() {
            return SendOutTime;
        }

        public void setSendOutTime(String SendOutTime) {
            this.SendOutTime = SendOutTime;
        }

        public String getInstallTime() {
            return InstallTime;
        }

        public void setInstallTime(String InstallTime) {
            this.InstallTime = InstallTime;
        }

        public String getExpressCompanyName() {
            return ExpressCompanyName;
        }

        public void setExpressCompanyName(String ExpressCompanyName) {
            this.ExpressCompanyName = ExpressCompanyName;
        }

        public String getExpressDocumentNumber() {
            return ExpressDocumentNumber;
        }

        public void setExpressDocumentNumber(String ExpressDocumentNumber) {
            this.ExpressDocumentNumber = ExpressDocumentNumber;
        }

        public String getExpressChargeMode() {
            return ExpressChargeMode;
        }

        public void setExpressChargeMode(String ExpressChargeMode) {
            this.ExpressChargeMode = ExpressChargeMode;
        }

        /**
         * Lists all twelve fields, with null ones printed as the word null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TerminalSendOutRecordID='" + TerminalSendOutRecordID + '\'' +
                    ", MerchantInfo='" + MerchantInfo + '\'' +
                    ", InstallMode='" + InstallMode + '\'' +
                    ", InstallStatus='" + InstallStatus + '\'' +
                    ", SendOutTime='" + SendOutTime + '\'' +
                    ", InstallTime='" + InstallTime + '\'' +
                    ", ExpressCompanyName='" + ExpressCompanyName + '\'' +
                    ", ExpressDocumentNumber='" + ExpressDocumentNumber + '\'' +
                    ", ExpressChargeMode='" + ExpressChargeMode + '\'' +
                    ", InstallModeText='" + InstallModeText + '\'' +
                    ", InstallStatusText='" + InstallStatusText + '\'' +
                    ", ExpressChargeModeText='" + ExpressChargeModeText + '\'' +
                    '}';
        }
    }
}
