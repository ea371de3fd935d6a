/*
 * Sends signed add-QR and store-info requests through ApiService and reports the results to the
 * view. Each call takes the current time, reads a stored ID from preferences, puts the request
 * fields into a key-sorted map and signs that map with ParamUtil. The request then subscribes on
 * the IO scheduler and delivers its results on the Android main thread.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.AddQRBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.YTDateUtils;

import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddQRPresenter implements AddQRContract.Presenter {

    private AddQRContract.View view;
    private ApiService apiService;

    @Inject
    public AddQRPresenter(AddQRContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void addQRCode(String StoreID, String IsStore) {
        String timestamp = YTDateUtils.getCurrentTime();
        String body = PreferenceUtils.getPrefString("MerchantID", "");
        // Keys are kept in natural String order, so the signed field order is fixed: IsStore,
        // MerchantID, StoreID, Timespan, UserCode.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timestamp);
        map.put("MerchantID", body);
        map.put("StoreID", StoreID);
        map.put("IsStore", IsStore);
        String sign = ParamUtil.mapPrivateToSign(map);
        // Pass exactly the values that were put in the map, reusing the same timestamp, so the
        // sign is computed over the fields actually sent.
        apiService.addQrCode("10000001",
                timestamp, body, StoreID, IsStore, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddQRBean>() {
                    @Override
                    public void onCompleted() {
                        // hideProgress runs only on successful completion; the onError path shows
                        // a message but never calls it.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An UnknownHostException gets a fixed network-unavailable message; any
                        // other error shows its own message, which getMessage may return as null.
                        if (e instanceof UnknownHostException)
                            view.showError("当前网络不可用，请检查网络连接");
                        else
                            view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AddQRBean bean) {
                        view.onAddQR(bean);
                    }
                });

    }

    @Override
    public void getStoreInfo() {
        String timestamp = YTDateUtils.getCurrentTime();
        // This reads the BodyID preference rather than MerchantID, yet sends the value in the
        // MerchantID field, both in the signed map and in the request.
        String body = PreferenceUtils.getPrefString("BodyID", "");
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timestamp);
        map.put("MerchantID", body);
        String sign = ParamUtil.mapPrivateToSign(map);
        apiService.getStoreInfo("10000001",
                timestamp, body, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException)
                            view.showError("当前网络不可用，请检查网络连接");
                        else
                            view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(StoreInfoBean bean) {
                        view.onStoreInfo(bean);
                    }
                });
    }
}
