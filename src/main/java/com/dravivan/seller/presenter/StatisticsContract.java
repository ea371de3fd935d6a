/*
 * Contract between a statistics screen and its presenter. The presenter requests today's or a date
 * range's figures at merchant, store or terminal level, plus the account's body status. Each
 * request has its own view callback: merchant figures arrive as MerchantStaticsBean, while store
 * and terminal figures arrive as StatisicsBean.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.MerchantStaticsBean;
import com.dravivan.seller.model.entity.MoneyAndCountBean;
import com.dravivan.seller.model.entity.StatisicsBean;

public interface StatisticsContract {

    interface View {

        void showProgress();

        void hideProgress();

        void showError(String error);

        void onMerchantStatistic(MerchantStaticsBean bean);

        void onHistoryMerchantStatistic(MerchantStaticsBean bean);

        void onStoreStatistic(StatisicsBean bean);

        void onHistoryStoreStatistic(StatisicsBean bean);

        void onTerminalStatistic(StatisicsBean bean);

        void onHistoryTerminalStatistic(StatisicsBean bean);

        void onBodyStatus(AuthBean authBean);

        void showMoney(MoneyAndCountBean moneyAndCount);
    }

    interface Presenter {

        void getTodayStatisticsByMerchant();

        void getTodayStatisticsByStore();

        void getTodayStatisticsByTerminal();

        /**
         * The dates are plain strings, which StatisticsPresenter signs and sends unchanged.
         */
        void getHistoryStatisticsByTerminal(String BeginDate, String EndDate);

        void getHistoryStatisticsByStore(String BeginDate, String EndDate);

        void getHistoryStatisticsByMerchant(String BeginDate, String EndDate);

        void getBodyStatus();
    }
}
