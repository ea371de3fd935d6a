/*
 * Loads rate information for the stored body. It takes BodyID and BodyType from preferences and
 * signs them together with the fixed user code and the current timespan. It then calls
 * ApiService.getRateInfo with the same values and the signature. The KvPairs result goes to
 * RateContract.View.onRateInfo on the main thread. A host lookup failure becomes a
 * network-unavailable message, and any other error shows its own text.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.KvPairs;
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

public class RatePresenter implements RateContract.Presenter {
    private RateContract.View view;
    private ApiService apiService;

    @Inject
    public RatePresenter(RateContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getRateInfo() {
        String timespan = YTDateUtils.getCurrentTime();
        // The MerchantID field carries the stored BodyID value; the same variable is both signed
        // and sent.
        String MerchantID = PreferenceUtils.getPrefString("BodyID","");
        String type = PreferenceUtils.getPrefString("BodyType","");
        // Keys sort case-sensitively as BodyType, MerchantID, Timespan, UserCode.
        Map<String, String> signMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        signMap.put("UserCode", "10000001");
        signMap.put("Timespan", timespan);
        signMap.put("MerchantID", MerchantID);
        signMap.put("BodyType", type);
        String sigature = ParamUtil.mapPrivateToSign(signMap);

        apiService.getRateInfo("10000001", timespan, MerchantID, type, sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KvPairs>() {
                    // Progress is hidden only after normal completion, not in onError.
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
                    public void onNext(KvPairs bean) {
                        view.onRateInfo(bean);
                    }
                });
    }
}
