/*
 * Declares the binding view's callbacks and presenter requests. BindPresenter answers getQrCode,
 * getCloudSound and bind through onQRList, onCloudSound and onBind, calling showError on failure
 * and hideProgress on completion.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.SoundBindBean;

/**
 * 绑定设备
 */

public interface BindContract {
    interface View {

        void hideProgress();
        void showError(String message);

        void onQRList(QRBean bean);
        void onCloudSound(KvPairs bean);
        void onBind(SoundBindBean bean);
    }

    interface Presenter {

        void getQrCode();
        void getCloudSound();
        void bind(String qrId,String soundKey,String soundSn);
    }
}
