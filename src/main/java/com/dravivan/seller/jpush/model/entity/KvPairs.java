/*
 * Holds a dictionary reply as status, msg and a data object with a list of key/value rows, each a
 * pair of strings. The same shape serves several dictionaries, so nothing in an instance says
 * which one it came from; the caller knows that from the request it made.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Key/value dictionary reply (trade types, card types, trade states, rates, combined-order
 * states). Key is the code sent back to the server, Value the label shown.
 */
public class KvPairs implements Serializable {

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
         * Inside DataBean the simple name KvPairs in an expression means this field, not the outer
         * class, because Java lets a variable name obscure a type of the same name; use the
         * qualified class name to reach the type.
         */
        private List<KvPairsBean> KvPairs;

        public List<KvPairsBean> getKvPairs() {
            return KvPairs;
        }

        public void setKvPairs(List<KvPairsBean> KvPairs) {
            this.KvPairs = KvPairs;
        }

        public static class KvPairsBean implements Serializable {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
