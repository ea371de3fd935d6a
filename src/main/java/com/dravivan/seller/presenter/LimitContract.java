/*
 * Pairs the trade-limit view with a presenter whose single request answers through onTradeLimit.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.LimitBean;

public interface LimitContract {
    interface View {
        void showError(String msg);

        void hideProgress();

        void onTradeLimit(LimitBean bean);

    }

    interface Presenter {
        void getTradeLimit();
    }
}
