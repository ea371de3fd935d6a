/*
 * Pairs the home screen's view with its presenter: getMoneyAndCount answers through showMoney and
 * getBodyStatus through onBodyStatus, with error and progress callbacks shared by both.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.MoneyAndCountBean;

public interface HomeContract {
   interface View {
      void showError(String msg);

      void hideProgress();

      void showMoney(MoneyAndCountBean bean);

      void onBodyStatus(AuthBean authBean);
   }

   interface Presenter {
      void getMoneyAndCount();
      void getBodyStatus();
   }
}
