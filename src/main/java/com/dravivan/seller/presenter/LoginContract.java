/*
 * Declares the login screen's contract: login takes a phone and password, and the view offers
 * progress, error, navigation and login-result callbacks.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.LoginBean;

public interface LoginContract {


  interface Presenter {
    void login(String phone,String pass);
  }

  interface View {
    void showProgress(String msg);

    void hideProgress();

    void toMain();

    void showError(String msg);

    void onLogin(LoginBean bean);
  }
}
