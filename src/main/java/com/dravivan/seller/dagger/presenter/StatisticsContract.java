/*
 * Declares the statistics screen's requests, today's figures and date-ranged history figures,
 * along with the view callbacks that receive each result.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.MerchantStaticsBean;
import com.dravivan.seller.jpush.model.entity.MoneyAndCountBean;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;

public interface StatisticsContract {
    /**
     * Each grouping level, merchant, store or terminal, has a today request and a history request;
     * the history variants take start and end times as strings.
     */
    interface Presenter{
        void getTodayStatisticsByMerchant();
        void getTodayStatisticsByStore();
        void getTodayStatisticsByTerminal();
        void getHistoryStatisticsByStore(String startTime,String endTime);
        void getHistoryStatisticsByTerminal(String startTime,String endTime);
        void getHistoryStatisticsByMerchant(String startTime,String endTime);
        void getBodyStatus();
    }
    /**
     * Merchant results arrive as MerchantStaticsBean, while store and terminal results share
     * StatisicsBean; separate callbacks keep today's figures apart from history figures.
     */
    interface View{
        void showProgress();
        void showError(String error);
        void hideProgress();
        void showMoney(MoneyAndCountBean money);
        void onMerchantStatistic(MerchantStaticsBean merchantStaticsBean);
        void onHistoryMerchantStatistic(MerchantStaticsBean merchantStaticsBean);
        void onStoreStatistic(StatisicsBean merchantStaticsBean);
        void onTerminalStatistic(StatisicsBean merchantStaticsBean);
        void onHistoryStoreStatistic(StatisicsBean merchantStaticsBean);
        void onHistoryTerminalStatistic(StatisicsBean merchantStaticsBean);
        void onBodyStatus(AuthBean authBean);
    }
}
