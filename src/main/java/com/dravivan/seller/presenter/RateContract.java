/*
 * Contract for loading merchant rate information, delivered to the View as KvPairs, along with
 * error and progress callbacks.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.KvPairs;

public interface RateContract {

  interface View {
    void showError(String msg);

    void hideProgress();
    void onRateInfo(KvPairs kvPairs);
  }

  interface Presenter {
  //获取商户费率信息
    void getRateInfo();
  }
}
