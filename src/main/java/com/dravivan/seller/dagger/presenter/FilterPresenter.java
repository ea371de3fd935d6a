/*
 * Fetches store info, three key-value lists and merchant info, and passes each result to the
 * injected view. The five request methods share one pattern. Each takes a timestamp and puts the
 * fixed user code, the timestamp and its own parameters into a key-sorted map. It derives a
 * signature from that map with ParamUtil.mapPrivateToSign, then calls the matching ApiService
 * method with the same values plus the signature. The request runs on the IO scheduler and its
 * callbacks on the Android main thread, where a result goes to one view callback and a failure to
 * showError. The methods share no state beyond the view and service, so they can be called in any
 * order.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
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

    /**
     * Receives every result and error message from all five requests, for as long as the presenter
     * lives.
     */
    private FilterContract.View view;
    private ApiService apiService;

    /**
     * Both collaborators are stored as given so FilterPresenter_Factory can build the presenter
     * from its two providers.
     */
    @Inject
    public FilterPresenter(FilterContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getStoreInfo(String MerchantID) {
        // Read once and reused for both the signed map and the request, so the signature and the
        // sent Timespan carry the same value; a second getCurrentTime call could return a
        // different time.
        String timeSpan = YTDateUtils.getCurrentTime();
        // Orders keys by String.compareTo, so the map iterates in ascending key order; here that
        // is MerchantID, Timespan, UserCode, since M sorts before T and T before U.
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // The same literal user code is passed again as the first argument of the request, so if
        // either copy changes the other must change with it or the signed value and the sent value
        // differ.
        map.put("UserCode", "10000001");
        map.put("Timespan", timeSpan);
        map.put("MerchantID", MerchantID);
        // Signs every entry the map holds, so each value added above is also passed positionally
        // to the API call below.
        String sign = ParamUtil.mapPrivateToSign(map);
        // subscribeOn moves the network call onto RxJava's IO pool; observeOn delivers onNext,
        // onCompleted and onError on the Android main thread, so the view callbacks can update UI
        // directly.
        apiService.getStoreInfo("10000001", timeSpan, MerchantID, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only when the stream ends without error, so
                        // this runs after onNext has delivered the result.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UnknownHostException is thrown when the host name can't be resolved,
                        // typically with no network, and gets a fixed network-unavailable message;
                        // any other failure shows the exception's own message.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(StoreInfoBean storeInfoBean) {
                        // Hands the parsed StoreInfoBean straight to the view without inspecting
                        // it.
                        view.onStoreInfo(storeInfoBean);
                    }
                });
    }

    @Override
    public void getTradeType() {
        String timeSpan = YTDateUtils.getCurrentTime();
        // Both default to an empty string when nothing is stored, and the empty value is then
        // signed and sent as-is.
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timeSpan);
        map.put("BodyID", bodyID);
        map.put("BodyType", bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);
        // The sorted map only shapes the signature; the request itself takes user code, timestamp,
        // body ID and body type positionally, with the signature last.
        apiService.getTradeType("10000001", timeSpan, bodyID, bodyType,sign).subscribeOn(Schedulers.io())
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
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(KvPairs kvPairs) {
                        view.onTradeType(kvPairs);
                    }
                });
    }

    @Override
    public void getCardType() {
        String timeSpan = YTDateUtils.getCurrentTime();
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timeSpan);
        map.put("BodyID", bodyID);
        map.put("BodyType", bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);
        apiService.getCardType("10000001", timeSpan, bodyID, bodyType,sign).subscribeOn(Schedulers.io())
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
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(KvPairs kvPairs) {
                        view.onCardType(kvPairs);
                    }
                });
    }

    @Override
    public void getTradeStatus() {
        String timeSpan = YTDateUtils.getCurrentTime();
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timeSpan);
        map.put("BodyID", bodyID);
        map.put("BodyType", bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);
        apiService.getTradeStatus("10000001", timeSpan, bodyID, bodyType,sign).subscribeOn(Schedulers.io())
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
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(KvPairs kvPairs) {
                        view.onTradeStatus(kvPairs);
                    }
                });
    }

    @Override
    public void getMerchInfo() {
        String timeSpan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", "10000001");
        map.put("Timespan", timeSpan);
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        String sign = ParamUtil.mapPrivateToSign(map);
        apiService.getMerchInfo("10000001", timeSpan, BodyID, BodyType ,sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubMerchBean>() {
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
                    public void onNext(SubMerchBean subMerchBean) {
                        view.onMerchantInfo(subMerchBean);
                    }
                });
    }
}
