/*
 * Holds a three-level reply: an outer status and msg plus one DataBean. The DataBean carries four
 * summary strings and a list of PaymentMethodBean entries, each pairing a CardType string with one
 * TranInfoBean of four more strings. Nothing is computed; each class only stores what its setters
 * receive, and each getter returns null until its setter has run. Each toString prints its own
 * fields and then the nested object's toString, so printing the outer bean walks the whole tree.
 * Every level implements Serializable because Java serialization of the outer object also writes
 * each nested object, and a non-serializable one would make it fail.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes that value, and copies serialized before the change can no longer be read back.
 */
public class ManagerMoreBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null rather than failing, because string
     * concatenation turns a null reference into the text null.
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
        return "ManagerMoreBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        /**
         * Money and count values are kept as strings, so callers parse them themselves; a null or
         * non-numeric value fails at that parse, not here.
         */
        private String TranSumMoney;
        private String TranSumCount;
        private String HandlingCharge;
        private String SettMoney;
        /**
         * The setter stores the caller's list by reference without copying it, so later changes to
         * that list show through the getter. For the bean to serialize, the list object passed in
         * must itself be Serializable, as ArrayList is.
         */
        private List<PaymentMethodBean> PaymentMethod;

        public String getTranSumMoney() {
            return TranSumMoney;
        }

        public void setTranSumMoney(String TranSumMoney) {
            this.TranSumMoney = TranSumMoney;
        }

        public String getTranSumCount() {
            return TranSumCount;
        }

        public void setTranSumCount(String TranSumCount) {
            this.TranSumCount = TranSumCount;
        }

        public String getHandlingCharge() {
            return HandlingCharge;
        }

        public void setHandlingCharge(String HandlingCharge) {
            this.HandlingCharge = HandlingCharge;
        }

        public String getSettMoney() {
            return SettMoney;
        }

        public void setSettMoney(String SettMoney) {
            this.SettMoney = SettMoney;
        }

        public List<PaymentMethodBean> getPaymentMethod() {
            return PaymentMethod;
        }

        public void setPaymentMethod(List<PaymentMethodBean> PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }

        @Override
        public String toString() {
            // PaymentMethod is printed through the List's own toString, which writes each
            // PaymentMethodBean's toString inside square brackets, or null when the list was never
            // set.
            return "DataBean{" +
                    "TranSumMoney='" + TranSumMoney + '\'' +
                    ", TranSumCount='" + TranSumCount + '\'' +
                    ", HandlingCharge='" + HandlingCharge + '\'' +
                    ", SettMoney='" + SettMoney + '\'' +
                    ", PaymentMethod=" + PaymentMethod +
                    '}';
        }

        public static class PaymentMethodBean implements Serializable {
            private String CardType;
            /**
             * Exactly one TranInfoBean per card type; it stays null until setTranInfo runs, and
             * toString then prints TranInfo=null.
             */
            private TranInfoBean TranInfo;

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public TranInfoBean getTranInfo() {
                return TranInfo;
            }

            public void setTranInfo(TranInfoBean TranInfo) {
                this.TranInfo = TranInfo;
            }

            @Override
            public String toString() {
                return "PaymentMethodBean{" +
                        "CardType='" + CardType + '\'' +
                        ", TranInfo=" + TranInfo +
                        '}';
            }

            /**
             * Leaf of the tree: it holds only strings and no further nested objects, so its
             * toString ends the chain started by the outer bean.
             */
            public static class TranInfoBean implements Serializable {
                private String AmountMoney;
                private String AmountCount;
                private String RefundMoney;
                private String RefundCount;

                public String getAmountMoney() {
                    return AmountMoney;
                }

                public void setAmountMoney(String AmountMoney) {
                    this.AmountMoney = AmountMoney;
                }

                public String getAmountCount() {
                    return AmountCount;
                }

                public void setAmountCount(String AmountCount) {
                    this.AmountCount = AmountCount;
                }

                public String getRefundMoney() {
                    return RefundMoney;
                }

                public void setRefundMoney(String RefundMoney) {
                    this.RefundMoney = RefundMoney;
                }

                public String getRefundCount() {
                    return RefundCount;
                }

                public void setRefundCount(String RefundCount) {
                    this.RefundCount = RefundCount;
                }

                @Override
                public String toString() {
                    return "TranInfoBean{" +
                            "AmountMoney='" + AmountMoney + '\'' +
                            ", AmountCount='" + AmountCount + '\'' +
                            ", RefundMoney='" + RefundMoney + '\'' +
                            ", RefundCount='" + RefundCount + '\'' +
                            '}';
                }
            }
        }
    }
}
