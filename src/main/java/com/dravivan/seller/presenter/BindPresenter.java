/*
 * Drives device binding against ApiService. getQrCode and getCloudSound fetch QR code data and
 * cloud sound data for the view, and bind sends a QR code ID together with a SoundKey and SoundSN.
 * Each method collects its parameters in a key-sorted TreeMap, derives a sign from it with
 * ParamUtil, and then subscribes to the ApiService call on the IO scheduler, with callbacks on the
 * Android main thread. Results go to onQRList, onCloudSound or onBind, and failures go to
 * showError.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.SoundBindBean;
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
 * 绑定设备
 */

public class BindPresenter implements BindContract.Presenter {
    private BindContract.View view;
    private ApiService apiService;

    @Inject
    public BindPresenter(BindContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void bind(String qrId, String soundKey, String soundSn) {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("QRCodeID",qrId);
        map.put("SoundKey",soundKey);
        map.put("SoundSN",soundSn);
        String sign = ParamUtil.mapPrivateToSign(map);

        // Each value passed here must equal the one placed in the map, because the sign was
        // computed from the map entries.
        apiService.bindSound(usercode, timespan,qrId,soundKey,soundSn,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SoundBindBean>() {
                    @Override
                    public void onCompleted() {
                        // hideProgress is reached only on success, because RxJava ends a stream
                        // with either onCompleted or onError, never both.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An UnknownHostException is shown as a fixed no-network message. Other
                        // failures show their own message, which may be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(SoundBindBean bean) {
                        view.onBind(bean);
                    }
                });
    }

    @Override
    public void getQrCode() {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        // BodyID, BodyType and UserID come from stored preferences with "" given as the default.
        String bodyId  =  PreferenceUtils.getPrefString("BodyID","");//BodyID
        String bodyType  =  PreferenceUtils.getPrefString("BodyType","");//类型
        String UserID  =  PreferenceUtils.getPrefString("UserID","");//用户ID

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // The sorted key order for this sign is BodyID, BodyType, Timespan, UserCode, UserID,
        // since 'C' sorts before 'I' and 'I' sorts before 'T'.
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("BodyID",bodyId);
        map.put("UserID",UserID);
        map.put("BodyType",bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);

        // The arguments go bodyId, UserID, bodyType, which differs from the order the keys were
        // put into the map. The TreeMap sorts the keys anyway, so only the values must match.
        apiService.getQrCode(usercode, timespan,bodyId,UserID,bodyType,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QRBean>() {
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
                    public void onNext(QRBean bean) {
                        view.onQRList(bean);
                    }
                });
    }

    @Override
    public void getCloudSound() {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        // This uses the same BodyID and BodyType as getQrCode but no UserID, so the signed keys
        // are BodyID, BodyType, Timespan, UserCode.
        String bodyId  =  PreferenceUtils.getPrefString("BodyID","");//BodyID
        String bodyType  =  PreferenceUtils.getPrefString("BodyType","");//类型

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("BodyID",bodyId);
        map.put("BodyType",bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getCloudSound(usercode, timespan,bodyId,bodyType,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KvPairs>() {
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
                    public void onNext(KvPairs bean) {
                        view.onCloudSound(bean);
                    }
                });
    }
}
