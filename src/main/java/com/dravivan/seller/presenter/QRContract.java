/*
 * Contract for fetching the merchant QR code: the View receives a QRBean, an error text or a
 * progress dismissal.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.QRBean;

public interface QRContract {

  interface View {
    void showError(String msg);

    void hideProgress();
    void onQRList(QRBean qrBean);
  }

  interface Presenter {
//获取商户二维码
    void getQrCode();
  }
}
