/*
 * Pairs the settlement screen's bank account request with view callbacks for the account result,
 * an error message and hiding progress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.SettleAccountBean;

public interface SettleContract {
    interface Presenter{
        void getBankAccount();
    }
    interface View{
        void onSettleAccount(SettleAccountBean settleAccountBean);
        void showError(String error);
        void hideProgress();
    }
}
