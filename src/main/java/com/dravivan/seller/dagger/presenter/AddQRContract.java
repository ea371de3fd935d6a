/*
 * Pairs the add-QR view callbacks with the presenter requests. addQRCode and getStoreInfo report
 * back through onAddQR and onStoreInfo, failures go to showError, and completion goes to
 * hideProgress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.AddQRBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;

public interface AddQRContract {
    interface View {
        void onAddQR(AddQRBean bean);

        void onStoreInfo(StoreInfoBean bean);

        void showError(String errorMsg);

        void hideProgress();
    }

    interface Presenter {
        void addQRCode(String StoreID, String IsStore);

        void getStoreInfo();
    }
}
