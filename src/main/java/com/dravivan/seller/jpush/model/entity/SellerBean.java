/*
 * Holds the cashier list reply in three levels: status and msg on the outside, a DataBean object
 * under data, and inside it the CashierList array of CashierListBean rows. Readers have to go
 * through getData().getCashierList(), and either step can be null when the server omits that
 * level. Every class is Serializable, so a whole reply or a single row can be put into a Bundle or
 * an Intent extra.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetCashiers / GetCashiersByStore.
 */
public class SellerBean implements Serializable {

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
         * The capitalised name matches the JSON key CashierList; a name-matching parser leaves it
         * null if the key is spelled any other way.
         */
        private List<CashierListBean> CashierList;

        public List<CashierListBean> getCashierList() {
            return CashierList;
        }

        public void setCashierList(List<CashierListBean> CashierList) {
            this.CashierList = CashierList;
        }

        /**
         * One cashier row. Its fields are read only by SellerListAdapter.
         */
        public static class CashierListBean implements Serializable {

            /**
             * Kept as a string, like every id in these replies, so reading it involves no numeric
             * parsing or overflow.
             */
            private String CashierID;
            private String Name;//收银员姓名
            private String Account;//登录账号
            private String StoreName;//所属门店
            private String MobileTelphone;//手机号

            public String getCashierID() {
                return CashierID;
            }

            public void setCashierID(String CashierID) {
                this.CashierID = CashierID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAccount() {
                return Account;
            }

            public void setAccount(String Account) {
                this.Account = Account;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getMobileTelphone() {
                return MobileTelphone;
            }

            public void setMobileTelphone(String MobileTelphone) {
                this.MobileTelphone = MobileTelphone;
            }
        }
    }
}
