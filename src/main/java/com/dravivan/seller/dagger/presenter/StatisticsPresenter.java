/*
 * Fetches merchant, store and terminal sales statistics, for today or for a date range, and
 * reports results to a view. Each request method builds its parameters from fixed values, stored
 * preferences and its arguments, and puts the same values into a key-sorted map that ParamUtil
 * turns into a sign. It then calls the matching ApiService method with the sign, runs the request
 * on the IO scheduler and delivers the result on the Android main thread. Each method except
 * getBodyStatus shows progress before subscribing and hides it in onCompleted or onError. The view
 * and ApiService are injected once and shared by every request.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.MerchantStaticsBean;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;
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
 * Presenter for the statistics screen; it holds no request state of its own, so each call reads
 * preferences fresh and can run independently of earlier calls.
 */
public class StatisticsPresenter implements StatisticsContract.Presenter {

    /**
     * Receives progress, error and result callbacks, always on the main thread because every chain
     * uses observeOn(AndroidSchedulers.mainThread()).
     */
    private StatisticsContract.View view;
    /**
     * Source of the Rx Observables for each statistics endpoint; each method subscribes to exactly
     * one of them.
     */
    private ApiService apiService;

    /**
     * Built through Dagger; StatisticsPresenter_Factory supplies both arguments from its
     * providers.
     */
    @Inject
    public StatisticsPresenter(StatisticsContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Today's totals for a merchant: MerchantID comes from the "MerchantID" preference and
     * BodyType is always sent as "2", whatever BodyType is stored.
     */
    @Override
    public void getTodayStatisticsByMerchant() {
         /*公用请求参数*/
        String UserCode = "10000001";
        // The current time is both signed and sent, so the same string must reach the map and the
        // call.
        String Timespan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantId = PreferenceUtils.getPrefString("MerchantID", "");
        String IsHistory = "0";

        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            // Plain String.compareTo gives case-sensitive lexicographic key order, the same order
            // a TreeMap uses by default; e.g. here the keys iterate as BodyType, IsHistory,
            // MerchantID, Timespan, UserCode, because 'B' < 'I' < 'M' < 'T' < 'U'.
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        // Every value put here mirrors an argument passed to the API call below; changing one
        // without the other makes the sign describe values that were not sent.
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        treeMap.put("MerchantID", MerchantId);
        treeMap.put("BodyType", "2");
        treeMap.put("IsHistory", IsHistory);
        // Computed once from the sorted map after all puts, so any key added later would not be
        // covered.
        String sign = ParamUtil.mapPrivateToSign(treeMap);


        // Shown before subscribing; the matching hideProgress comes from onCompleted or onError,
        // and Rx 1 calls only one of these per request.
        view.showProgress();
        // Argument order is UserCode, Timespan, MerchantID, BodyType, IsHistory, sign; the literal
        // "2" matches the value signed above.
        apiService.getTodayStatisticsByMerchant(UserCode, Timespan, MerchantId, "2", IsHistory, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MerchantStaticsBean>() {
                    @Override
                    public void onCompleted() {
                        // In Rx 1 onCompleted follows onNext, so the view already has the data
                        // when progress is hidden.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // A failed DNS lookup gets a fixed "network unavailable, check connection"
                        // message; any other error shows its own message, which may be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MerchantStaticsBean merchantStaticsBean) {
                        // Runs on the main thread, so the view can update widgets directly.
                        view.onMerchantStatistic(merchantStaticsBean);
                    }
                });
    }

    /**
     * Today's totals for a store. The stored BodyID is sent as StoreID when BodyType is "5" and as
     * MerchantID otherwise, with the other ID left empty.
     */
    @Override
    public void getTodayStatisticsByStore() {

        /*公用请求参数*/
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // UserID is passed to the API call but is not part of the signed map.
        String UserId = PreferenceUtils.getPrefString("UserID", "");
        String IsHistory = "0";


        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        // E.g. BodyType "5" and BodyID "42" sign MerchantID "" and StoreID "42"; BodyType "3"
        // signs MerchantID "42" and StoreID "". A missing BodyType preference defaults to "",
        // which takes the else branch.
        if (BodyType.equals("5")) {
            treeMap.put("MerchantID", "");
            treeMap.put("StoreID", BodyID);
        } else {
            treeMap.put("MerchantID", BodyID);
            treeMap.put("StoreID", "");
        }
        // Unlike the merchant methods, the stored BodyType is signed and sent as is.
        treeMap.put("BodyType", BodyType);
        treeMap.put("IsHistory", IsHistory);
        // The map now holds seven keys, including both ID keys, so the empty ID is signed too.
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        view.showProgress();
        // Repeats the test above so the ID placement in the call matches the signed map; the two
        // branches differ only in the merchant/store argument order.
        if (BodyType.equals("5")) {
            apiService.getTodayStatisticsByStore(UserCode, Timespan, "", BodyID, BodyType, UserId, IsHistory, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Here the raw message is shown with no special case for network
                            // errors, then progress is hidden.
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onStoreStatistic(statisicsBean);
                        }
                    });
        } else {
            // MerchantID gets BodyID and StoreID stays empty, matching the else branch of the map.
            apiService.getTodayStatisticsByStore(UserCode, Timespan, BodyID, "", BodyType, UserId, IsHistory, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onStoreStatistic(statisicsBean);
                        }
                    });
        }
    }

    /**
     * Today's totals per terminal; it builds the same parameters and ID placement as
     * getTodayStatisticsByStore and differs only in the endpoint and the view callback.
     */
    @Override
    public void getTodayStatisticsByTerminal() {
        /*公用请求参数*/
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserId = PreferenceUtils.getPrefString("UserID", "");
        String IsHistory = "0";


        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        // The same BodyType "5" test decides whether BodyID is signed as StoreID or as MerchantID.
        if (BodyType.equals("5")) {
            treeMap.put("MerchantID", "");
            treeMap.put("StoreID", BodyID);
        } else {
            treeMap.put("MerchantID", BodyID);
            treeMap.put("StoreID", "");
        }
        treeMap.put("BodyType", BodyType);
        treeMap.put("IsHistory", IsHistory);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        view.showProgress();
        if (BodyType.equals("5")) {
            // The empty MerchantID and the BodyID passed as StoreID line up with the BodyType "5"
            // branch of the signed map.
            apiService.getTodayStatisticsByTerminal(UserCode, Timespan, "", BodyID, BodyType, UserId, IsHistory, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            // Results go to onTerminalStatistic, not to the store callback.
                            view.onTerminalStatistic(statisicsBean);
                        }
                    });
        } else {
            apiService.getTodayStatisticsByTerminal(UserCode, Timespan, BodyID, "", BodyType, UserId, IsHistory, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onTerminalStatistic(statisicsBean);
                        }
                    });
        }
    }

    /**
     * Terminal totals for a date range given by the caller; the dates are signed and sent exactly
     * as received, with no format check here.
     */
    @Override
    public void getHistoryStatisticsByTerminal(String BeginDate, String EndDate) {
        /*公用请求参数*/
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserId = PreferenceUtils.getPrefString("UserID", "");
        // "1" marks a range query, where the today methods send "0".
        String IsHistory = "1";


        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        if (BodyType.equals("5")) {
            treeMap.put("MerchantID", "");
            treeMap.put("StoreID", BodyID);
        } else {
            treeMap.put("MerchantID", BodyID);
            treeMap.put("StoreID", "");
        }
        // With the dates added, the keys iterate as BeginDate, BodyType, EndDate, IsHistory,
        // MerchantID, StoreID, Timespan, UserCode; "BeginDate" sorts before "BodyType" because 'e'
        // < 'o'.
        treeMap.put("BeginDate", BeginDate);
        treeMap.put("EndDate", EndDate);
        treeMap.put("BodyType", BodyType);
        treeMap.put("IsHistory", IsHistory);
        // The sign covers nine keys here, including both dates.
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        view.showProgress();
        if (BodyType.equals("5")) {
            // Argument order adds BeginDate and EndDate after IsHistory, ahead of the sign.
            apiService.getHistoryStatisticsByTerminal(UserCode, Timespan, "", BodyID, BodyType, UserId, IsHistory, BeginDate, EndDate, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onHistoryTerminalStatistic(statisicsBean);
                        }
                    });
        } else {
            // This branch sends BodyID as MerchantID and leaves StoreID empty.
            apiService.getHistoryStatisticsByTerminal(UserCode, Timespan, BodyID, "", BodyType, UserId, IsHistory, BeginDate, EndDate, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onHistoryTerminalStatistic(statisicsBean);
                        }
                    });
        }
    }

    /**
     * Store totals for a date range; same parameters as getHistoryStatisticsByTerminal, but it
     * calls the store endpoint and onHistoryStoreStatistic.
     */
    @Override
    public void getHistoryStatisticsByStore(String BeginDate, String EndDate) {
        /*公用请求参数*/
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserId = PreferenceUtils.getPrefString("UserID", "");
        String IsHistory = "1";


        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        // BodyType "5" again decides which ID key carries BodyID.
        if (BodyType.equals("5")) {
            treeMap.put("MerchantID", "");
            treeMap.put("StoreID", BodyID);
        } else {
            treeMap.put("MerchantID", BodyID);
            treeMap.put("StoreID", "");
        }
        treeMap.put("BeginDate", BeginDate);
        treeMap.put("EndDate", EndDate);
        treeMap.put("BodyType", BodyType);
        treeMap.put("IsHistory", IsHistory);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        view.showProgress();
        if (BodyType.equals("5")) {
            // ID placement matches the BodyType "5" branch of the signed map.
            apiService.getHistoryStatisticsByStore(UserCode, Timespan, "", BodyID, BodyType, UserId, IsHistory, BeginDate, EndDate, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onHistoryStoreStatistic(statisicsBean);
                        }
                    });
        } else {
            // The other branch: BodyID is passed as MerchantID.
            apiService.getHistoryStatisticsByStore(UserCode, Timespan, BodyID, "", BodyType, UserId, IsHistory, BeginDate, EndDate, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StatisicsBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(StatisicsBean statisicsBean) {
                            view.onHistoryStoreStatistic(statisicsBean);
                        }
                    });
        }
    }

    /**
     * Merchant totals for a date range. Like the today merchant request, it signs and sends
     * BodyType "2" and no StoreID or UserID.
     */
    @Override
    public void getHistoryStatisticsByMerchant(String BeginDate, String EndDate) {
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        // This local is filled from the "MerchantID" preference, not from "BodyID".
        String BodyID = PreferenceUtils.getPrefString("MerchantID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String IsHistory = "1";
        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        treeMap.put("MerchantID", BodyID);
        // The stored BodyType read above is not what is signed; the literal "2" is, matching the
        // call.
        treeMap.put("BodyType", "2");
        treeMap.put("IsHistory", IsHistory);
        treeMap.put("BeginDate", BeginDate);
        treeMap.put("EndDate", EndDate);
        // Seven keys are signed: BeginDate, BodyType, EndDate, IsHistory, MerchantID, Timespan,
        // UserCode.
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        view.showProgress();
        // Argument order is UserCode, Timespan, MerchantID, BodyType, IsHistory, BeginDate,
        // EndDate, sign.
        apiService.getHistoryStatisticsByMerchant(UserCode, Timespan, BodyID, "2", IsHistory, BeginDate, EndDate, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MerchantStaticsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(MerchantStaticsBean merchantStaticsBean) {
                        view.onHistoryMerchantStatistic(merchantStaticsBean);
                    }
                });
    }

    /**
     * Asks for the logged-in user's auth status using the stored login user ID and password, and
     * passes the AuthBean to the view.
     */
    @Override
    public void getBodyStatus() {
        String UserCode = "10000001";
        String Timespan = YTDateUtils.getCurrentTime();
        // Both values default to "" when the preferences are missing, and the empty strings are
        // then signed and sent.
        String userId = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");
        String Password = PreferenceUtils.getPrefString("Pwd", "");

        //请求需要参数
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //key升序排序
                return o1.compareTo(o2);
            }
        });
        treeMap.put("UserCode", UserCode);
        treeMap.put("Timespan", Timespan);
        // The map key is "LoginUserID", while the preference key is "LOGIN_USER_ID".
        treeMap.put("LoginUserID", userId);
        treeMap.put("Password", Password);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        // Unlike the other requests, this one shows no progress before subscribing.
        apiService.getBodyStatus(UserCode, Timespan, userId, Password, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error message is shown; progress is not hidden on this path.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AuthBean authBean) {
                        // Delivered on the main thread like the other results.
                        view.onBodyStatus(authBean);
                    }
                });
    }
}
