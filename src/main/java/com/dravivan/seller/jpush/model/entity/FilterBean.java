/*
 * Collects query conditions as settable strings: store, date range, trade type, card type, trade
 * status, merchant and order number. Every field is null until set, and nothing checks that
 * BeginDate comes before EndDate or that both dates share a format.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * 刷卡对账/二维码对账的查询条件
 */
public class FilterBean implements Serializable {

    private String StoreID;
    private String BeginDate;
    private String EndDate;
    private String TradeType;
    private String CardType;
    private String TradeStatus;
    private String MerchantID;
    private String OrderNumber;

    public String getOrderNumber() {
        return OrderNumber;
    }

    /**
     * Assigns the capitalized field from a lowercase parameter, so no this. is needed. The other
     * setters reuse the field name as the parameter and depend on this. to reach the field.
     */
    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String TradeType) {
        this.TradeType = TradeType;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getTradeStatus() {
        return TradeStatus;
    }

    public void setTradeStatus(String TradeStatus) {
        this.TradeStatus = TradeStatus;
    }

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String MerchantID) {
        this.MerchantID = MerchantID;
    }

    /**
     * Prints six of the eight fields. MerchantID and OrderNumber are not included, so two filters
     * that differ only in those print identically.
     */
    @Override
    public String toString() {
        return "FilterBean{" +
                "StoreID='" + StoreID + '\'' +
                ", BeginDate='" + BeginDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", TradeType='" + TradeType + '\'' +
                ", CardType='" + CardType + '\'' +
                ", TradeStatus='" + TradeStatus + '\'' +
                '}';
    }
}
