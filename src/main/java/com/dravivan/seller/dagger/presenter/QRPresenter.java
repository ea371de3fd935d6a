/*
 * Fetches QR code data for the stored body. It reads BodyID, BodyType and UserID from preferences
 * and signs them together with the fixed user code and the current timespan. It then calls
 * ApiService.getQrCode with the same values and the signature. The result reaches
 * QRContract.View.onQRList on the main thread. Errors become a message, and a host lookup failure
 * is mapped to a network-unavailable text.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.YTDateUtils;

import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRPresenter implements QRContract.Presenter {
    private QRContract.View view;
    private ApiService apiService;

    @Inject
    public QRPresenter(QRContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getQrCode() {
        // Computed once, so the signed timespan and the sent timespan match.
        String timespan = YTDateUtils.getCurrentTime();
        String bodyid = PreferenceUtils.getPrefString("BodyID","");
        String bodytype = PreferenceUtils.getPrefString("BodyType","");
        String userid = PreferenceUtils.getPrefString("UserID","");
        // Keys sort case-sensitively as BodyID, BodyType, Timespan, UserCode, UserID.
        Map<String, String> signMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        signMap.put("UserCode", "10000001");
        signMap.put("Timespan", timespan);
        signMap.put("BodyID", bodyid);
        signMap.put("UserID", userid);
        signMap.put("BodyType", bodytype);
        String sigature = ParamUtil.mapPrivateToSign(signMap);
        apiService.getQrCode("10000001", timespan, bodyid, userid, bodytype, sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QRBean>() {
                    // Progress is hidden only on normal completion; onError below shows the
                    // message without hiding it.
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException){
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(QRBean qrBean) {
                        view.onQRList(qrBean);
                    }
                });
    }
}
