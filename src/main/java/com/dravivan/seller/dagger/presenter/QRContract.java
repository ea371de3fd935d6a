/*
 * Pairs the QR screen's single request, getQrCode, with view callbacks for the result, an error
 * message and hiding progress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.QRBean;

public interface QRContract {
    interface Presenter{
        void getQrCode();
    }
    interface View{
        void onQRList(QRBean qrBean);
        void showError(String error);
        void hideProgress();
    }
}
