/*
 * Contract for the payment screen: the presenter checks, signs and sends scan-to-pay, order-query
 * and merchant-status requests, and reports progress, errors and result beans back through the
 * View.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.PayBean;
import com.dravivan.seller.model.entity.PayQueryBean;

public interface PayContract {

  interface View {
    void setAmtStr( String string);

    void showProgress(String msg);

    void hideProgress();

    void showSuccess(String msg);

    void showError(String msg);

    void onPay(PayBean bean);

    void onQuery(PayQueryBean bean);
    void onBodyStatus(AuthBean bean);
  }

  interface Presenter {
    void beScan(String body,String money,String authcode);

    void queryPay(String orderCode);

    void getBodyStatus();

  }
}
