/*
 * Declares the bill view's callbacks and presenter requests. DayBillPresenter implements
 * Presenter, sending both today and history bill results to onTodayBill and status results to
 * onBodyStatus.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.BillBean;

/**
 * 账单
 */

public interface DayBillContract {
    interface View {
        void hideProgress();
        void showError(String message);

        void onTodayBill(BillBean bean);
        void onBodyStatus(AuthBean bean);
    }

    interface Presenter {

        /**
         * DayBillPresenter signs the status argument as TradeStatus and currentPage as StartPage.
         */
        void getTodayBill(String storeId,String beginDate,String endDate,String tradeType,String cardType,String status,String currentPage,String pageSize);
        void getHistoryBill(String storeId,String beginDate,String endDate,String tradeType,String cardType,String status,String currentPage,String pageSize);
        void getBodyStatus();

    }
}
