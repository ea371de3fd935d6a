package com.dravivan.seller.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.jpush.model.entity.SplashEntity;
import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.util.PreferenceUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页：加载启动图列表，并按保存的登录状态跳转首页或登录页。
 */
public class SplashPresenter implements SplashContract.Presenter {

    private SplashContract.View view;
    private ApiService apiService;
    /**
     * 最近一次取到的启动图列表，未取到时为 null
     */
    private SplashEntity splashEntity;

    @Inject
    public SplashPresenter(SplashContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getSplash(String timespan) {
        Long time;
        try {
            time = Long.valueOf(timespan);
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }

        view.showDialog();
        apiService.getSplash("android", getVersionName(), time, getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplashEntity>() {
                    @Override
                    public void onCompleted() {
                        view.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //启动图取不到不影响进入应用
                        view.hideDialog();
                    }

                    @Override
                    public void onNext(SplashEntity entity) {
                        splashEntity = entity;
                    }
                });
    }

    /**
     * 校验是否登录：登录状态 LOGIN_STATE 为 "1" 进入首页，否则进入登录页
     */
    @Override
    public void checkLogin(String userId, String timespan, String sign) {
        if ("1".equals(PreferenceUtils.getPrefString("LOGIN_STATE", "2"))) {
            view.toMain();
        } else {
            view.toLogin();
        }
    }

    public SplashEntity getSplashEntity() {
        return splashEntity;
    }

    private static String getVersionName() {
        Context context = SellerApplication.getInstance();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String getDeviceId() {
        Context context = SellerApplication.getInstance();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
