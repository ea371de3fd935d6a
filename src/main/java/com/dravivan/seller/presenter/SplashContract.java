/*
 * Splash contract: the view shows or hides a dialog and opens main or login, while the presenter
 * loads splash data and checks login.
 */
package com.dravivan.seller.presenter;

public interface SplashContract {
    interface View {

        void showDialog();

        void hideDialog();

        void toMain();

        void toLogin();
    }

    interface Presenter {

        void getSplash(String timespan);

        /**
         * 校验是否登录
         */
        void checkLogin(String userId, String timespan, String sign);
    }
}
