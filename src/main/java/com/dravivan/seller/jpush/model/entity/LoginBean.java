/*
 * Holds a login response with status and msg strings and a DataBean of identity and account
 * details. The DataBean has body ID, type, name and code, data permission, merchant and store
 * identifiers, an agent code, trade amount and count, user and login user IDs, and a
 * password-change flag string. The class only stores and returns values: each getter gives back
 * what its setter stored, or null. toString on both levels prints every field, so a logged
 * instance shows all the identifiers it holds.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

public class LoginBean implements Serializable {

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
        return "LoginBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * The setters for the fields from BodyID through AgentCode take parameters named exactly
         * like the fields and depend on the this. prefix. The setters for TradeMoney, TradeCount,
         * UserID, LoginUserID and IsNeedModifyPwd take lowercase parameters and assign directly.
         */
        private String BodyID;
        private String BodyType;
        private String BodyName;
        private String BodyCode;
        private String DataPermission;
        private String MerchantID;
        private String MerchantCode;
        private String StoreID;
        private String AgentCode;
        /**
         * TradeMoney and TradeCount also appear in HomeDataBean.DataBean, but the classes are
         * separate, so setting one never updates the other.
         */
        private String TradeMoney;
        private String TradeCount;
        /**
         * UserID and LoginUserID are two fields, each set on its own; nothing here makes them
         * equal or derives one from the other.
         */
        private String UserID;
        private String LoginUserID;
        /**
         * A String, not a boolean, so any yes or no check compares text. A null value is neither
         * until the caller decides how to treat it.
         */
        private String IsNeedModifyPwd;


        public String getLoginUserID() {
            return LoginUserID;
        }

        public void setLoginUserID(String loginUserID) {
            LoginUserID = loginUserID;
        }

        public String getIsNeedModifyPwd() {
            return IsNeedModifyPwd;
        }

        public void setIsNeedModifyPwd(String isNeedModifyPwd) {
            IsNeedModifyPwd = isNeedModifyPwd;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getBodyID() {
            return BodyID;
        }

        public void setBodyID(String BodyID) {
            this.BodyID = BodyID;
        }

        public String getBodyType() {
            return BodyType;
        }

        public void setBodyType(String BodyType) {
            this.BodyType = BodyType;
        }

        public String getBodyName() {
            return BodyName;
        }

        public void setBodyName(String BodyName) {
            this.BodyName = BodyName;
        }

        public String getBodyCode() {
            return BodyCode;
        }

        public void setBodyCode(String BodyCode) {
            this.BodyCode = BodyCode;
        }

        public String getDataPermission() {
            return DataPermission;
        }

        public void setDataPermission(String DataPermission) {
            this.DataPermission = DataPermission;
        }

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String MerchantID) {
            this.MerchantID = MerchantID;
        }

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantCode(String MerchantCode) {
            this.MerchantCode = MerchantCode;
        }

        public String getStoreID() {
            return StoreID;
        }

        public void setStoreID(String StoreID) {
            this.StoreID = StoreID;
        }

        public String getAgentCode() {
            return AgentCode;
        }

        public void setAgentCode(String AgentCode) {
            this.AgentCode = AgentCode;
        }

        public String getTradeMoney() {
            return TradeMoney;
        }

        public void setTradeMoney(String tradeMoney) {
            TradeMoney = tradeMoney;
        }

        public String getTradeCount() {
            return TradeCount;
        }

        public void setTradeCount(String tradeCount) {
            TradeCount = tradeCount;
        }

        @Override
        public String toString() {
            // Prints all fourteen fields in declaration order, so a new field must be added here
            // as well to show up in logs.
            return "DataBean{" +
                    "BodyID='" + BodyID + '\'' +
                    ", BodyType='" + BodyType + '\'' +
                    ", BodyName='" + BodyName + '\'' +
                    ", BodyCode='" + BodyCode + '\'' +
                    ", DataPermission='" + DataPermission + '\'' +
                    ", MerchantID='" + MerchantID + '\'' +
                    ", MerchantCode='" + MerchantCode + '\'' +
                    ", StoreID='" + StoreID + '\'' +
                    ", AgentCode='" + AgentCode + '\'' +
                    ", TradeMoney='" + TradeMoney + '\'' +
                    ", TradeCount='" + TradeCount + '\'' +
                    ", UserID='" + UserID + '\'' +
                    ", LoginUserID='" + LoginUserID + '\'' +
                    ", IsNeedModifyPwd='" + IsNeedModifyPwd + '\'' +
                    '}';
        }
    }
}
