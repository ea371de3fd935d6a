/*
 * Fetches the trade limits for the stored body and hands them to a LimitContract.View. The single
 * method reads the body id and type from preferences and signs a key-sorted map of the request
 * parameters. It calls the limit endpoint on the IO scheduler and delivers the callbacks on the
 * Android main thread. Completion hides progress, and failures show an error message.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.LimitBean;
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

public class LimitPresenter implements LimitContract.Presenter {

    private LimitContract.View view;
    private ApiService apiService;

    @Inject
    public LimitPresenter(LimitContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getTradeLimit() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        // Missing preferences default to empty strings, which are signed and sent unchanged.
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

        // Natural String order gives BodyID, BodyType, Timespan, UserCode as the order the signer
        // reads the entries.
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

        apiService.getTradeLimit(usercode, timespan, bodyId, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LimitBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A host-resolution failure gets a fixed network-unavailable message; any
                        // other error shows its own message text.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LimitBean bean) {
                        view.onTradeLimit(bean);
                    }
                });
    }
}
