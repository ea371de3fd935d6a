/*
 * Loads the settlement bank account for the stored body. It reads BodyID and BodyType from
 * preferences and signs them together with the fixed user code and the current timespan. It then
 * calls ApiService.getBankAccount with the same values and the signature. The account reaches
 * SettleContract.View.onSettleAccount on the main thread. Errors become a message, and a host
 * lookup failure is mapped to a network-unavailable text.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.SettleAccountBean;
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

public class SettlerPresenter implements SettleContract.Presenter {
    private SettleContract.View view;
    private ApiService apiService;

    @Inject
    public SettlerPresenter(SettleContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getBankAccount() {
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID","");
        String type = PreferenceUtils.getPrefString("BodyType","");
        // Keys sort case-sensitively as BodyID, BodyType, Timespan, UserCode; the signature is
        // computed over this order.
        Map<String, String> signMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        signMap.put("UserCode", "10000001");
        signMap.put("Timespan", timespan);
        signMap.put("BodyID", bodyId);
        signMap.put("BodyType", type);
        String sigature = ParamUtil.mapPrivateToSign(signMap);

        apiService.getBankAccount("10000001", timespan, bodyId, type, sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettleAccountBean>() {
                    // Progress is hidden only after normal completion; onError shows the message
                    // alone.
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
                    public void onNext(SettleAccountBean bean) {
                        view.onSettleAccount(bean);
                    }
                });
    }
}
