/*
 * Declares the view callbacks and presenter requests for bill detail and refund. The view can show
 * or hide progress, report errors, and receive DetailBean and RefundBean results.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.entity.DetailBean;
import com.dravivan.seller.model.entity.RefundBean;

/**
 * 账单详情与退款
 */

public interface DetailContract {
    interface View {

        void hideProgress();

        void showProgress(String message);

        void showError(String message);

        void onDetail(DetailBean bean);
        void onRefund(RefundBean bean);
    }

    interface Presenter {
        void getTodayBill(String name,String password);
        void refund(String orderId,String totalFee);
    }
}
