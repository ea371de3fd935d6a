/*
 * Pairs the view callbacks and presenter requests for adding a QR code. AddQRPresenter implements
 * Presenter and answers through onStoreInfo, onAddQR, showError and hideProgress.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.AddQRBean;
import com.dravivan.seller.model.entity.StoreInfoBean;

/**
 * 添加二维码
 */

public interface AddQRContract {
    interface View {

        void hideProgress();
        void showError(String message);

        void onStoreInfo(StoreInfoBean bean);
        void onAddQR(AddQRBean bean);
    }

    interface Presenter {


        void getStoreInfo();
        void addQRCode(String storeId,String isStore);
    }
}
