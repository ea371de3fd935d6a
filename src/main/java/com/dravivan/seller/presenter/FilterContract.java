/*
 * Pairs the filter screen's view with its presenter: each of the four presenter requests fetches
 * one data set and answers through the matching view callback, while showError and hideProgress
 * are shared by all of them.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.KvPairs;
import com.dravivan.seller.model.entity.StoreInfoBean;

public interface FilterContract {
    interface View {
        void showError(String msg);

        void hideProgress();

        void onStoreInfo(StoreInfoBean bean);
        void onTradeType(KvPairs kvPairs);
        void onCardType(KvPairs kvPairs);
        void onTradeStatus(KvPairs kvPairs);

    }

    interface Presenter {
        void getStoreInfo();
        void getTradeType();
        void getCardType();
        void getTradeStatus();
    }
}
