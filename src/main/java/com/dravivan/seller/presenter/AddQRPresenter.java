/*
 * Requests store information and the creation of a QR code from ApiService, then reports the
 * results to AddQRContract.View. Each call builds a key-sorted map of its request parameters,
 * turns it into a sign with ParamUtil, and passes the same values plus the sign to the matching
 * ApiService method. Requests run on the IO scheduler, and callbacks reach the view on the Android
 * main thread.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.AddQRBean;
import com.dravivan.seller.model.entity.StoreInfoBean;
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

/**
 * 添加二维码
 */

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
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        // MerchantID is read from stored preferences rather than taken as a parameter, and that
        // one value is both signed and sent.
        String MerchantID  =  PreferenceUtils.getPrefString("MerchantID","");

        // The comparator gives plain case-sensitive String order, so the keys here sort as
        // IsStore, MerchantID, StoreID, Timespan, UserCode before signing.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("MerchantID",MerchantID);
        map.put("StoreID",StoreID);
        map.put("IsStore",IsStore);
        String sign = ParamUtil.mapPrivateToSign(map);

        // Each value passed here must equal the one put in the map, because the sign was computed
        // from those map entries.
        apiService.addQrCode(usercode, timespan,MerchantID,StoreID,IsStore,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddQRBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // hideProgress runs only after a successful response.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An UnknownHostException gets a fixed message asking the user to check
                        // the network connection. Any other error passes its own getMessage(),
                        // which can be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(AddQRBean bean) {
                        view.onAddQR(bean);
                    }
                });
    }



    @Override
    public void getStoreInfo() {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        String bodyId  =  PreferenceUtils.getPrefString("BodyID","");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        // The stored BodyID, not a MerchantID preference, is signed under the MerchantID key and
        // sent as the third argument of getStoreInfo.
        map.put("MerchantID",bodyId);
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getStoreInfo(usercode, timespan,bodyId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StoreInfoBean bean) {
                        view.onStoreInfo(bean);
                    }
                });
    }
}
