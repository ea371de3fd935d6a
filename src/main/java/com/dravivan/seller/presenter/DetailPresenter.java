/*
 * Loads one order's bill detail and submits refunds, turning each request into a signed ApiService
 * call whose result goes back to a DetailContract.View. Both methods follow the same sequence.
 * They read the stored body identifiers from preferences, put every request parameter into a
 * key-sorted map and derive a signature from that map. They then subscribe on the IO scheduler and
 * observe on the Android main thread, so every view callback runs on the UI thread. A result
 * reaches the view through its own callback, completion hides progress, and a failure becomes an
 * error message.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.DetailBean;
import com.dravivan.seller.model.entity.RefundBean;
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

public class DetailPresenter implements DetailContract.Presenter {

    private DetailContract.View view;
    private ApiService apiService;

    @Inject
    public DetailPresenter(DetailContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void getTodayBill(String OrderID,String IsHistory) {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();

        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");

        // The comparator reproduces natural String order, so keys iterate ascending by char code:
        // BodyType, IsHistory, MerchantID, OrderID, Timespan, UserCode is the order
        // mapPrivateToSign receives them in.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        // The value signed under MerchantID comes from the BodyID preference; a missing preference
        // yields an empty string, which is still signed and sent.
        map.put("MerchantID", bodyId);
        map.put("BodyType", bodyType);
        map.put("OrderID", OrderID);
        map.put("IsHistory",IsHistory);

        // The signature is computed only from the map, so a parameter passed to the API call but
        // not put in the map is not covered by it.
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getBillDetail(usercode, timespan, bodyId, bodyType,OrderID,IsHistory,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An UnknownHostException means the host name could not be resolved and
                        // gets a fixed network-unavailable message; any other failure shows the
                        // throwable's own message, which may be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DetailBean bean) {
                        view.onDetail(bean);
                    }
                });
    }

    @Override
    public void refund(String OrderID,String RefundPwd) {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("MerchantID", bodyId);
        map.put("RefundPwd", RefundPwd);
        map.put("OrderID",OrderID);

        String sign = ParamUtil.mapPrivateToSign(map);

        // The progress message is shown before subscribing so it is already visible when the
        // request starts; onCompleted hides it.
        view.showProgress("正在退款……");

        // payRefund takes its arguments in a different order from the other calls (user code,
        // order id, body id, timestamp, refund password, signature), so any change here has to
        // match the ApiService signature.
        apiService.payRefund(usercode, OrderID, bodyId,timespan,RefundPwd,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundBean>() {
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
                    public void onNext(RefundBean bean) {
                        view.onRefund(bean);
                    }
                });
    }


}
