/*
 * Holds a receipt-detail result as a tree of plain mutable objects: an outer status and message
 * pair wraps one DataBean, which carries activity text fields plus three lists of merchant, store
 * and field beans, and each field bean carries its own list of detail beans. Every class in the
 * tree implements Serializable and holds only Strings, Lists and other beans of the tree, so the
 * whole tree can go through Java serialization together. No method computes anything: setters
 * store the given reference, getters return it unchanged, and each toString only concatenates
 * fields for logging.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收款详情实体类
 */

public class ReceiptDetailBean implements Serializable {

    /**
     * Status is kept as text rather than a number or enum, so callers must compare it as a String;
     * it stays null until setStatus is called.
     */
    private String status;
    private String msg;
    /**
     * Single payload object that stays null until set, so callers of getData must check it before
     * reading any nested field.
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
        // Nested beans are rendered through their own toString by string concatenation, and a null
        // data prints as the text null instead of throwing.
        return "ReceiptDetailBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload of one receipt detail. Money, status and dates are all kept as Strings as stored, so
     * any arithmetic or date comparison needs parsing first. Each ...Chn field is stored
     * separately from its counterpart without the suffix, and nothing here keeps the two in step.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names start with a capital letter while the accessors use the usual get/set form,
         * so code that maps by field name sees ActivityName, and code that maps by bean property
         * sees activityName.
         */
        private String ActivityName;
        private String ActivityMoneyType;
        private String ActivityMoneyTypeChn;
        private String ActivityMoney;
        private String ActivityStatus;
        private String ActivityStatusChn;
        private String DateBegin;
        private String DateEnd;
        private String MerchantName;
        private String MerchantID;
        private String ActivityExplain;
        /**
         * The three lists are held by reference: each getter returns the stored list itself, so
         * adding to or removing from a returned list changes this bean.
         */
        private List<MerchantInfosBean> MerchantInfos;
        private List<StoreInfosBean> StoreInfos;
        private List<FieldInfosBean> FieldInfos;

        public List<MerchantInfosBean> getMerchantInfos() {
            return MerchantInfos;
        }

        /**
         * The parameter is lower-case here, so the unqualified assignment reaches the field
         * without needing this.
         */
        public void setMerchantInfos(List<MerchantInfosBean> merchantInfos) {
            MerchantInfos = merchantInfos;
        }

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String merchantID) {
            MerchantID = merchantID;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getActivityName() {
            return ActivityName;
        }

        /**
         * Here the parameter has exactly the field's name, so this. is required; without it the
         * parameter would be assigned to itself and the field would stay null.
         */
        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
        }

        public String getActivityMoneyType() {
            return ActivityMoneyType;
        }

        public void setActivityMoneyType(String ActivityMoneyType) {
            this.ActivityMoneyType = ActivityMoneyType;
        }

        public String getActivityMoneyTypeChn() {
            return ActivityMoneyTypeChn;
        }

        public void setActivityMoneyTypeChn(String ActivityMoneyTypeChn) {
            this.ActivityMoneyTypeChn = ActivityMoneyTypeChn;
        }

        public String getActivityMoney() {
            return ActivityMoney;
        }

        public void setActivityMoney(String ActivityMoney) {
            this.ActivityMoney = ActivityMoney;
        }

        public String getActivityStatus() {
            return ActivityStatus;
        }

        public void setActivityStatus(String ActivityStatus) {
            this.ActivityStatus = ActivityStatus;
        }

        public String getActivityStatusChn() {
            return ActivityStatusChn;
        }

        public void setActivityStatusChn(String ActivityStatusChn) {
            this.ActivityStatusChn = ActivityStatusChn;
        }

        public String getDateBegin() {
            return DateBegin;
        }

        public void setDateBegin(String DateBegin) {
            this.DateBegin = DateBegin;
        }

        public String getDateEnd() {
            return DateEnd;
        }

        public void setDateEnd(String DateEnd) {
            this.DateEnd = DateEnd;
        }

        public String getActivityExplain() {
            return ActivityExplain;
        }

        public void setActivityExplain(String ActivityExplain) {
            this.ActivityExplain = ActivityExplain;
        }

        public List<StoreInfosBean> getStoreInfos() {
            return StoreInfos;
        }

        public void setStoreInfos(List<StoreInfosBean> StoreInfos) {
            this.StoreInfos = StoreInfos;
        }

        public List<FieldInfosBean> getFieldInfos() {
            return FieldInfos;
        }

        public void setFieldInfos(List<FieldInfosBean> FieldInfos) {
            this.FieldInfos = FieldInfos;
        }

        @Override
        public String toString() {
            // MerchantInfos is printed last although it is declared first, so log output does not
            // follow declaration order.
            return "DataBean{" +
                    "ActivityName='" + ActivityName + '\'' +
                    ", ActivityMoneyType='" + ActivityMoneyType + '\'' +
                    ", ActivityMoneyTypeChn='" + ActivityMoneyTypeChn + '\'' +
                    ", ActivityMoney='" + ActivityMoney + '\'' +
                    ", ActivityStatus='" + ActivityStatus + '\'' +
                    ", ActivityStatusChn='" + ActivityStatusChn + '\'' +
                    ", DateBegin='" + DateBegin + '\'' +
                    ", DateEnd='" + DateEnd + '\'' +
                    ", MerchantName='" + MerchantName + '\'' +
                    ", MerchantID='" + MerchantID + '\'' +
                    ", ActivityExplain='" + ActivityExplain + '\'' +
                    ", StoreInfos=" + StoreInfos +
                    ", FieldInfos=" + FieldInfos +
                    ", MerchantInfos=" + MerchantInfos +
                    '}';
        }

        /**
         * One merchant entry of MerchantInfos. Its toString labels the output MerchantInfos rather
         * than the class name, which matters when searching logs.
         */
        public static class MerchantInfosBean implements Serializable {

            private String MerchantID;
            private String MerchantName;

            public String getMerchantID() {
                return MerchantID;
            }

            public void setMerchantID(String merchantID) {
                MerchantID = merchantID;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            public void setMerchantName(String merchantName) {
                MerchantName = merchantName;
            }

            @Override
            public String toString() {
                return "MerchantInfos{" +
                        "MerchantID='" + MerchantID + '\'' +
                        ", MerchantName='" + MerchantName + '\'' +
                        '}';
            }
        }

        /**
         * One store entry of StoreInfos, with its ID and name both held as Strings.
         */
        public static class StoreInfosBean implements Serializable {

            private String StoreID;
            private String StoreName;

            public String getStoreID() {
                return StoreID;
            }

            public void setStoreID(String StoreID) {
                this.StoreID = StoreID;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            @Override
            public String toString() {
                return "StoreInfosBean{" +
                        "StoreID='" + StoreID + '\'' +
                        ", StoreName='" + StoreName + '\'' +
                        '}';
            }
        }

        /**
         * Describes one field together with its own list of detail entries; FieldType is a free
         * String, and nothing here limits its values or ties it to the contents of FieldDetails.
         */
        public static class FieldInfosBean implements Serializable {

            private String FieldID;
            private String FieldName;
            private String FieldType;
            /**
             * Third level of nesting, where each field bean owns a separate list. For example, a
             * DataBean with 2 fields of 3 details each holds 6 FieldDetailsBean objects spread
             * across two lists.
             */
            private List<FieldDetailsBean> FieldDetails;

            public String getFieldID() {
                return FieldID;
            }

            public void setFieldID(String FieldID) {
                this.FieldID = FieldID;
            }

            public String getFieldName() {
                return FieldName;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
            }

            public String getFieldType() {
                return FieldType;
            }

            public void setFieldType(String FieldType) {
                this.FieldType = FieldType;
            }

            public List<FieldDetailsBean> getFieldDetails() {
                return FieldDetails;
            }

            public void setFieldDetails(List<FieldDetailsBean> FieldDetails) {
                this.FieldDetails = FieldDetails;
            }

            @Override
            public String toString() {
                return "FieldInfosBean{" +
                        "FieldID='" + FieldID + '\'' +
                        ", FieldName='" + FieldName + '\'' +
                        ", FieldType='" + FieldType + '\'' +
                        ", FieldDetails=" + FieldDetails +
                        '}';
            }

            /**
             * Leaf of the tree: an ID and text pair with no further nesting.
             */
            public static class FieldDetailsBean implements Serializable {

                private String FieldDetailID;
                private String FieldDetailText;

                public String getFieldDetailID() {
                    return FieldDetailID;
                }

                public void setFieldDetailID(String FieldDetailID) {
                    this.FieldDetailID = FieldDetailID;
                }

                public String getFieldDetailText() {
                    return FieldDetailText;
                }

                public void setFieldDetailText(String FieldDetailText) {
                    this.FieldDetailText = FieldDetailText;
                }

                @Override
                public String toString() {
                    return "FieldDetailsBean{" +
                            "FieldDetailID='" + FieldDetailID + '\'' +
                            ", FieldDetailText='" + FieldDetailText + '\'' +
                            '}';
                }
            }
        }
    }
}
