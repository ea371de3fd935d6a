/*
 * Holds a reply made of a status string, a message string and a DataBean whose only content is a
 * list of AccountUserInfoBean entries, each with three string fields. Every level is a mutable
 * holder whose fields stay null until a setter fills them. All three types implement Serializable,
 * so serializing the outer bean also serializes DataBean and every list entry. The list instance
 * that is stored must itself be serializable for that to succeed.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class AccountUserBean implements Serializable {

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
        // Nested objects are printed through their own toString, so the text ends with DataBean's
        // output and, inside it, each entry's output; a null field prints as the word null.
        return "AccountUserBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private List<AccountUserInfoBean> AccountUserInfo;

        public List<AccountUserInfoBean> getAccountUserInfo() {
            // Returns the stored list itself, not a copy, so any change made through it shows up
            // in this bean.
            return AccountUserInfo;
        }

        public void setAccountUserInfo(List<AccountUserInfoBean> AccountUserInfo) {
            this.AccountUserInfo = AccountUserInfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "AccountUserInfo=" + AccountUserInfo +
                    '}';
        }

        public static class AccountUserInfoBean implements Serializable {
            private String AccountUserID;
            private String Name;
            private String BankCardNum;

            public String getAccountUserID() {
                return AccountUserID;
            }

            public void setAccountUserID(String AccountUserID) {
                this.AccountUserID = AccountUserID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getBankCardNum() {
                return BankCardNum;
            }

            public void setBankCardNum(String BankCardNum) {
                this.BankCardNum = BankCardNum;
            }

            @Override
            public String toString() {
                // Every field is included, so the whole BankCardNum string appears in the returned
                // text.
                return "AccountUserInfoBean{" +
                        "AccountUserID='" + AccountUserID + '\'' +
                        ", Name='" + Name + '\'' +
                        ", BankCardNum='" + BankCardNum + '\'' +
                        '}';
            }
        }
    }

}
