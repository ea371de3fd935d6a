/*
 * Drives the splash screen's two network steps through ApiService with RxJava: each call runs on
 * the io scheduler and its results reach the view on the main thread. getSplash fetches the splash
 * picture list, shows a dialog until the call ends either way, and keeps the result for
 * getSplashEntity. checkLogin chooses between home and login from the saved login flag and, when
 * that flag is set, from the server's answer.
 */
package com.dravivan.seller.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.jpush.model.entity.AuthBean;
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
            // A timespan that is null or not a decimal long, such as "12a", falls back to the
            // current time in milliseconds.
            time = Long.valueOf(timespan);
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }

        view.showDialog();
        // Sends the fixed platform name, the app's version name and the device's Android id; each
        // of the last two becomes empty text when it cannot be read.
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
                        // Stored, not shown: the view reads it later through getSplashEntity,
                        // which returns null until a reply has arrived.
                        splashEntity = entity;
                    }
                });
    }

    /**
     * 校验是否登录：登录状态 LOGIN_STATE 为 "1" 时向服务器查询该用户是否需要重新登录
     * (GetBodyStatus)，不需要则进入首页，否则进入登录页
     */
    @Override
    public void checkLogin(String userId, String timespan, String sign) {
        // Any saved state other than "1", including the default "2" when nothing is saved, goes
        // straight to the login page without a network call.
        if (!"1".equals(PreferenceUtils.getPrefString("LOGIN_STATE", "2"))) {
            view.toLogin();
            return;
        }
        // Passes the saved Pwd, or empty text when none is saved, together with the caller's
        // timestamp and signature.
        apiService.getBodyStatus("10000001", timespan, userId, PreferenceUtils.getPrefString("Pwd", ""), sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //服务器不可达时按保存的登录状态进入首页
                        view.toMain();
                    }

                    @Override
                    public void onNext(AuthBean authBean) {
                        // Only a reply that has data and whose IsNeedLogin is not "1" keeps the
                        // user signed in; a missing data object is handled like a request to log
                        // in again.
                        if (authBean.getData() != null && !"1".equals(authBean.getData().getIsNeedLogin())) {
                            view.toMain();
                        } else {
                            // Setting the flag to "2" makes the next launch go to login without
                            // asking the server.
                            PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                            view.toLogin();
                        }
                    }
                });
    }

    public SplashEntity getSplashEntity() {
        return splashEntity;
    }

    private static String getVersionName() {
        Context context = SellerApplication.getInstance();
        // Returns empty text if the application instance is not set yet, so the splash request
        // still goes out.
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
        // A null from the settings provider becomes empty text, so the request never carries null
        // here.
        return id == null ? "" : id;
    }
}
