/*
 * Holds one detailed order record as plain mutable state. The wrapper carries status and msg
 * strings and one nested DataBean. That DataBean's text fields cover merchant, terminal, bank
 * card, amount, refund and query flags, plus a list of RelationOrderBean entries for linked
 * orders. Nothing is computed: each getter returns what its setter last stored, or null before any
 * set. All three types implement Serializable without declaring a serialVersionUID, so the runtime
 * derives one from the class shape and any field or method change stops earlier serialized
 * instances from being read back. The toString methods nest, so printing the wrapper also prints
 * the payload and every related order.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class DetailBean implements Serializable {

    /**
     * Kept as a String like every value in this file, so callers compare it as text rather than as
     * a number.
     */
    private String status;
    private String msg;
    /**
     * Null until setData is called; toString then prints data=null instead of failing, because
     * string concatenation turns a null reference into the text null.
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
        return "DetailBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without a DetailBean instance. Other entity classes
     * declare their own DataBean too, so code that uses several of them has to qualify this one as
     * DetailBean.DataBean.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names start with capitals and are used exactly as they stand in the getters,
         * setters and toString labels. Renaming one means updating all three places, and it
         * changes the serialized form.
         */
        private String CanLedgerAccount;
        private String AuthQrCodeAddress;
        private String OrderStatusDesc;
        private String TerminalSN;
        private String TerminalAuthorizationCode;
        private String IsSupportRefund;
        private String BankName;
        private String BankCardNum;
        private String MerchantCode;
        private String CreateTime;
        private String MerchantName;
        private String TerminalNumber;
        private String Remark;
        /**
         * The amount is text, not a number, so it keeps whatever formatting it was given. Summing
         * or comparing amounts needs parsing first, and that parsing must decide what to do with
         * null.
         */
        private String OrderMoney;
        private String UATTradeOrderNumber;
        private String TerminalVocherNo;
        private String OrderNumber;
        private String ChannelOrderNumber;

        /**
         * Orderid sits beside OrderNumber, ChannelOrderNumber and UATTradeOrderNumber as a
         * separate field. Each one is set on its own, and nothing here keeps them consistent with
         * each other.
         */
        private String Orderid;
        private String MerchantHandlingCharge;
        /**
         * May hold a long Base64 string, and toString includes it in full, so logging a DataBean
         * can produce very long output.
         */
        private String SignImgBase64;

        private String TradeType; //支付类型
        private String CardType; //卡类型
        private String QRType;
        private String QueryID;
        private String CanQueryOrderStatus; //能否查询
        private String CanQueryRefundStatus;

        /**
         * Stored by reference: setRelationOrders keeps the caller's list and getRelationOrders
         * hands back that same list, so a change made through either side is seen by both.
         * Serializing succeeds only if the concrete list class and each element are serializable;
         * the element type implements Serializable.
         */
        private List<RelationOrderBean> RelationOrders;

        public String getMerchantHandlingCharge() {
            return MerchantHandlingCharge;
        }

        public void setMerchantHandlingCharge(String merchantHandlingCharge) {
            MerchantHandlingCharge = merchantHandlingCharge;
        }

        public List<RelationOrderBean> getRelationOrders() {
            return RelationOrders;
        }

        public void setRelationOrders(List<RelationOrderBean> relationOrders) {
            RelationOrders = relationOrders;
        }

        public String getCanLedgerAccount() {
            return CanLedgerAccount;
        }

        public void setCanLedgerAccount(String canLedgerAccount) {
            CanLedgerAccount = canLedgerAccount;
        }

        public String getAuthQrCodeAddress() {
            return AuthQrCodeAddress;
        }

        public void setAuthQrCodeAddress(String authQrCodeAddress) {
            AuthQrCodeAddress = authQrCodeAddress;
        }

        public String getOrderStatusDesc() {
            return OrderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            OrderStatusDesc = orderStatusDesc;
        }

        /**
         * Here the setter comes before the getter, unlike the other pairs; order within the class
         * has no effect on behaviour.
         */
        public void setSignImgBase64(String signImgBase64) {
            SignImgBase64 = signImgBase64;
        }

        public String getSignImgBase64() {
            return SignImgBase64;
        }

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            MerchantCode = merchantCode;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getBankCardNum() {
            return BankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            BankCardNum = bankCardNum;
        }

        public String getTerminalSN() {
            return TerminalSN;
        }

        public void setTerminalSN(String terminalSN) {
            TerminalSN = terminalSN;
        }

        public String getTerminalAuthorizationCode() {
            return TerminalAuthorizationCode;
        }

        public void setTerminalAuthorizationCode(String terminalAuthorizationCode) {
            TerminalAuthorizationCode = terminalAuthorizationCode;
        }

        public String getIsSupportRefund() {
            return IsSupportRefund;
        }

        public void setIsSupportRefund(String isSupportRefund) {
            IsSupportRefund = isSupportRefund;
        }

        public String getUATTradeOrderNumber() {
            return UATTradeOrderNumber;
        }

        /**
         * Parameter and field share one name, so the this. prefix is what makes the assignment
         * reach the field. Without it the parameter would be assigned to itself and the field
         * would stay null. setQRType relies on the same prefix.
         */
        public void setUATTradeOrderNumber(String UATTradeOrderNumber) {
            this.UATTradeOrderNumber = UATTradeOrderNumber;
        }

        public String getCanQueryOrderStatus() {
            return CanQueryOrderStatus;
        }

        public void setCanQueryOrderStatus(String canQueryOrderStatus) {
            CanQueryOrderStatus = canQueryOrderStatus;
        }

        public String getCanQueryRefundStatus() {
            return CanQueryRefundStatus;
        }

        public void setCanQueryRefundStatus(String canQueryRefundStatus) {
            CanQueryRefundStatus = canQueryRefundStatus;
        }

        public String getOrderid() {
            return Orderid;
        }

        public void setOrderid(String orderid) {
            Orderid = orderid;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String tradeType) {
            TradeType = tradeType;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getQRType() {
            return QRType;
        }

        public void setQRType(String QRType) {
            this.QRType = QRType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getTerminalNumber() {
            return TerminalNumber;
        }

        public void setTerminalNumber(String terminalNumber) {
            TerminalNumber = terminalNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getOrderMoney() {
            return OrderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            OrderMoney = orderMoney;
        }

        public String getTerminalVocherNo() {
            return TerminalVocherNo;
        }

        public void setTerminalVocherNo(String terminalVocherNo) {
            TerminalVocherNo = terminalVocherNo;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getChannelOrderNumber() {
            return ChannelOrderNumber;
        }

        public void setChannelOrderNumber(String channelOrderNumber) {
            ChannelOrderNumber = channelOrderNumber;
        }

        public String getQueryID() {
            return QueryID;
        }

        public void setQueryID(String queryID) {
            QueryID = queryID;
        }

        /**
         * Prints all 28 fields, in an order different from their declarations, ending with
         * RelationOrders. That list prints through each RelationOrderBean's own toString, and a
         * null list shows as null. A new field must be added here too if it should appear in logs.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "QueryID='" + QueryID + '\'' +
                    ", Orderid='" + Orderid + '\'' +
                    ", TradeType='" + TradeType + '\'' +
                    ", CardType='" + CardType + '\'' +
                    ", QRType='" + QRType + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", MerchantName='" + MerchantName + '\'' +
                    ", TerminalNumber='" + TerminalNumber + '\'' +
                    ", Remark='" + Remark + '\'' +
                    ", OrderMoney='" + OrderMoney + '\'' +
                    ", TerminalVocherNo='" + TerminalVocherNo + '\'' +
                    ", OrderNumber='" + OrderNumber + '\'' +
                    ", MerchantCode='" + MerchantCode + '\'' +
                    ", ChannelOrderNumber='" + ChannelOrderNumber + '\'' +
                    ", IsSupportRefund='" + IsSupportRefund + '\'' +
                    ", BankName='" + BankName + '\'' +
                    ", BankCardNum='" + BankCardNum + '\'' +
                    ", TerminalSN='" + TerminalSN + '\'' +
                    ", TerminalAuthorizationCode='" + TerminalAuthorizationCode + '\'' +
                    ", OrderStatusDesc='" + OrderStatusDesc + '\'' +
                    ", AuthQrCodeAddress='" + AuthQrCodeAddress + '\'' +
                    ", MerchantHandlingCharge='" + MerchantHandlingCharge + '\'' +
                    ", CanLedgerAccount='" + CanLedgerAccount + '\'' +
                    ", SignImgBase64='" + SignImgBase64 + '\'' +
                    ", UATTradeOrderNumber='" + UATTradeOrderNumber + '\'' +
                    ", CanQueryOrderStatus='" + CanQueryOrderStatus + '\'' +
                    ", CanQueryRefundStatus='" + CanQueryRefundStatus  + '\'' +
                    ", RelationOrders=" + RelationOrders +
                    '}';
        }

        /**
         * Summary of one linked order, with five text fields of the same kind as the payload's.
         * Each entry lives in the RelationOrders list of its parent DataBean and is static nested,
         * so it can be built on its own.
         */
        public static class RelationOrderBean implements Serializable {

            private String OrderNumber;
            private String OrderMoney;
            private String OrderStatus;
            private String TradeType;
            private String CreateTime;

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                OrderNumber = orderNumber;
            }

            public String getOrderMoney() {
                return OrderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                OrderMoney = orderMoney;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                OrderStatus = orderStatus;
            }

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String tradeType) {
                TradeType = tradeType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            @Override
            public String toString() {
                // The label is RelationOrders rather than the class name, so one entry's log text
                // reads RelationOrders{...} inside the parent's output.
                return "RelationOrders{" +
                        "OrderNumber='" + OrderNumber + '\'' +
                        ", OrderMoney='" + OrderMoney + '\'' +
                        ", OrderStatus='" + OrderStatus + '\'' +
                        ", TradeType='" + TradeType + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        '}';
            }
        }
    }
}
