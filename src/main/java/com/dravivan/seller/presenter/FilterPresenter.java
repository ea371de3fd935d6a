/*
 * Fetches the data behind a filter screen: store information plus three key-value lists for trade
 * types, card types and trade statuses. Each public method runs the same sequence on its own. It
 * reads identifiers from preferences, places every request parameter in a key-sorted map and signs
 * that map. It then calls the matching ApiService endpoint on the IO scheduler and observes on the
 * Android main thread. Each result goes to its own View callback, completion hides progress, and
 * failures show an error message. The calls share no state beyond the injected view and service,
 * so they can run in any order.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.KvPairs;
import com.dravivan.seller.model.entity.StoreInfoBean;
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

public class FilterPresenter implements FilterContract.Presenter {

    private FilterContract.View view;
    private ApiService apiService;

    @Inject
    public FilterPresenter(FilterContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getStoreInfo() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();

        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        // Natural String order puts the entries as MerchantID, Timespan, UserCode when the signer
        // reads them.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("MerchantID", MerchantID);

        // The signature covers exactly these three entries, which are also the only values besides
        // the signature passed to getStoreInfo.
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getStoreInfo(usercode, timespan, MerchantID, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<StoreInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to resolve the host gets a fixed network-unavailable message;
                        // any other error shows its own message text.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StoreInfoBean bean) {
                        view.onStoreInfo(bean);
                    }
                });
    }

    @Override
    public void getTradeType() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        // Missing preferences default to empty strings, which are signed and sent as they are.
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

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

        apiService.getTradeType(usercode, timespan, bodyId, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<KvPairs>() {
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
                    public void onNext(KvPairs bean) {
                        view.onTradeType(bean);
                    }
                });
    }

    @Override
    public void getCardType() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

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

        apiService.getCardType(usercode, timespan, bodyId, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<KvPairs>() {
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
                    public void onNext(KvPairs bean) {
                        view.onCardType(bean);
                    }
                });
    }

    @Override
    public void getTradeStatus() {
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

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

        apiService.getTradeStatus(usercode, timespan, bodyId, bodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<KvPairs>() {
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
                    public void onNext(KvPairs bean) {
                        view.onTradeStatus(bean);
                    }
                });
    }
}
