/*
 * Contract for loading the merchant's settlement account: the View gets the account bean, an error
 * text or a progress dismissal.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.SettleAccountBean;

public interface SettleContract {

  interface View {
    void showError(String msg);

    void hideProgress();

    void onSettleAccount(SettleAccountBean bean);
  }

  interface Presenter {
    void getBankAccount();//查询商户账户信息

  }
}
