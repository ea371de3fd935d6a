/*
 * Fetches the home screen's money-and-count summary and the body status, each as a signed
 * ApiService request whose result goes back to a HomeContract.View. Both methods read their
 * identifiers from preferences and collect the request parameters in a key-sorted map. They sign
 * that map and run the call on the IO scheduler, with the callbacks delivered on the Android main
 * thread. Success passes the bean to the view, completion hides progress, and failures show an
 * error message. The two calls are independent and can run in either order.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.MoneyAndCountBean;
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

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View view;
    private ApiService apiService;

    @Inject
    public HomePresenter(HomeContract.View view, ApiService apiService) {
        // Assignment order does not matter; both fields are set before any request can run.
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void getMoneyAndCount() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserID= PreferenceUtils.getPrefString("UserID", "");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("BodyID", bodyId);
        map.put("UserID", UserID);
        map.put("BodyType", bodyType);

        String sign = ParamUtil.mapPrivateToSign(map);

        // The argument order here (body id, user id, body type) differs from the map's sorted
        // order; only the map determines what the signature covers.
        apiService.getMoneyAndCount(usercode, timespan, bodyId, UserID, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<MoneyAndCountBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A host-resolution failure gets a fixed network-unavailable message;
                        // other errors show their own message, which may be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MoneyAndCountBean loginBean) {
                        view.showMoney(loginBean);
                    }
                });
    }

    @Override
    public void getBodyStatus() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();

        String LoginUserID= PreferenceUtils.getPrefString("LOGIN_USER_ID", "");
        String Password= PreferenceUtils.getPrefString("Pwd", "");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        // Sorted for signing as LoginUserID, Password, Timespan, UserCode.
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("LoginUserID",LoginUserID);
        map.put("Password",Password);

        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getBodyStatus(usercode, timespan, LoginUserID, Password, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<AuthBean>() {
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
                    public void onNext(AuthBean authBean) {
                        view.onBodyStatus(authBean);
                    }
                });
    }
}
