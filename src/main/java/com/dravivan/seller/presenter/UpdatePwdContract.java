/*
 * The presenter takes a login user ID with old and new passwords, and the view receives a
 * ChangeLoginBean, an error, or hideProgress.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.ChangeLoginBean;

public interface UpdatePwdContract {

    interface View {

        void showError(String error);

        void hideProgress();

        void onChangeLoginPwd(ChangeLoginBean bean);

    }

    interface Presenter{

        void changeLoginPwd(String LoginUserID,String OldPassword,String NewPassword);

    }

}
