/*
 * Runs the two sound-device requests, unbinding a device and fetching sound info, and passes each
 * result to the view. Both methods build a signed request from a fixed user code, the current time
 * and either the caller's bind ID or the stored BodyID and BodyType. The TreeMap exists only to
 * compute the sign, and the same values are then passed again as separate arguments to ApiService.
 * Results arrive on the Android main thread: onNext hands the bean to the view, onCompleted hides
 * progress, and failures go to showError.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.SoundInfoBean;
import com.dravivan.seller.jpush.model.entity.UnBindBean;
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

public class SoundPresenter implements SoundContract.Presenter {

    private SoundContract.View view;
    private ApiService apiService;

    @Inject
    public SoundPresenter(SoundContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void unBindSound(String QRCodeBindDeviceID) {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        // Keys sort by String.compareTo, so they are case-sensitive and ascending:
        // QRCodeBindDeviceID, Timespan, UserCode. The sign is computed from this map alone, so
        // each value put here must equal the one passed to unbindSound.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("QRCodeBindDeviceID", QRCodeBindDeviceID);

        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.unbindSound(usercode, timespan, QRCodeBindDeviceID, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnBindBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UnknownHostException is thrown when the host name cannot be resolved,
                        // and it gets the fixed network-unavailable text. Every other error shows
                        // e.getMessage(), which may be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(UnBindBean bean) {

                        view.onUnbindSound(bean);

                    }
                });
    }

    @Override
    public void getSoundInfo() {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID","");
        String bodyType = PreferenceUtils.getPrefString("BodyType","");

        // Sorted keys here are BodyID, BodyType, Timespan, UserCode. BodyID and BodyType are read
        // with "" as the default argument, so an empty value is both signed and sent when none is
        // stored.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("BodyID", bodyId);
        map.put("BodyType", bodyType);

        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getSoundInfo(usercode, timespan, bodyId, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SoundInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(SoundInfoBean bean) {

                        // The bean reaches the view as received, with no check of its content
                        // here.
                        view.onSoundInfo(bean);

                    }
                });

    }
}
