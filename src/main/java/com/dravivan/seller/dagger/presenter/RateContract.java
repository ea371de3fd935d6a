/*
 * Pairs the rate screen's single request, getRateInfo, with view callbacks for the KvPairs result,
 * an error message and hiding progress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.KvPairs;

public interface RateContract {
    interface Presenter{
        void getRateInfo();
    }
    interface View{
        void onRateInfo(KvPairs rateInfo);
        void showError(String error);
        void hideProgress();
    }
}
