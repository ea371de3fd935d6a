/*
 * Declares the filter screen's contract. The four parameterless lookups and getStoreInfo(BodyID)
 * pair by name with view callbacks that receive KvPairs, SubMerchBean or StoreInfoBean. Errors go
 * to showError, and progress is ended through hideProgress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;

public interface FilterContract {
    interface View {
        void onTradeType(KvPairs bean);

        void onTradeStatus(KvPairs bean);

        void onCardType(KvPairs bean);

        void onMerchantInfo(SubMerchBean bean);

        void onStoreInfo(StoreInfoBean bean);

        void showError(String errorMsg);

        void hideProgress();
    }

    interface Presenter {
        void getTradeType();

        void getTradeStatus();

        void getCardType();

        void getMerchInfo();

        void getStoreInfo(String BodyID);

    }
}
