/*
 * Loads statistics for the statistics screen. Each method fills a TreeMap of parameters, gets a
 * sign for it from ParamUtil, calls one ApiService endpoint and routes the result to one view
 * callback, with errors going to showError. Merchant calls sign the stored MerchantID with a fixed
 * BodyType "2". Store and terminal calls use the stored BodyID and BodyType, and when BodyType is
 * "5" they send BodyID as StoreID. Today calls sign IsHistory "0", and history calls sign "1" plus
 * the caller's dates. The only state held is the view and the service.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.MerchantStaticsBean;
import com.dravivan.seller.model.entity.StatisicsBean;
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

public class StatisticsPresenter implements StatisticsContract.Presenter {

    private StatisticsContract.View view;
    private ApiService apiService;

    @Inject
    public StatisticsPresenter(StatisticsContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getTodayStatisticsByMerchant() {
        // Timespan goes into both the signed map and the request, which ties each sign to this
        // call's time.
        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // Merchant requests use MerchantID, not BodyID, and both merchant methods sign and send
        // BodyType "2" whatever BodyType is stored.
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        // The comparator matches natural String order, so these keys iterate as BodyType,
        // IsHistory, MerchantID, Timespan, UserCode, whatever order they are put in.
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("MerchantID", MerchantID);
        map.put("BodyType", "2");
        // IsHistory "0" marks a today request; the history methods send "1" together with
        // BeginDate and EndDate.
        map.put("IsHistory", "0");

        // The sign covers only the map, so the literals "2" and "0" below must stay identical to
        // the ones put here; changing one means changing both.
        String sign = ParamUtil.mapPrivateToSign(map);
        // Progress is shown before subscribing, and onCompleted hides it once the stream succeeds.
        view.showProgress();
        apiService.getTodayStatisticsByMerchant(usercode, timespan, MerchantID, "2", "0", sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<MerchantStaticsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this request maps UnknownHostException to the fixed network
                        // message. The other statistics calls show e.getMessage() for every error.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MerchantStaticsBean bean) {

                        view.onMerchantStatistic(bean);

                    }
                });
    }

    @Override
    public void getTodayStatisticsByStore() {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // StoreID stays empty unless the BodyType "5" branch fills it.
        String  StoreID= "";


        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        // Example: with BodyType "5" and BodyID "S01", the map gets MerchantID "" and StoreID
        // "S01", and the call sends "" in bodyId's place and "S01" as StoreID. With any other
        // BodyType, including an empty one, BodyID "M9" is signed as MerchantID and StoreID is "".
        // Clearing bodyId keeps the sent value equal to the signed empty MerchantID.
        if (bodyType.equals("5")) {
            StoreID = bodyId;
            bodyId = "";
            map.put("MerchantID", "");
            map.put("StoreID", StoreID);
        } else {
            map.put("MerchantID", bodyId);
            map.put("StoreID", "");
        }
        // Unlike the merchant methods, the stored BodyType is signed and sent as is.
        map.put("BodyType", bodyType);
        map.put("IsHistory", "0");
        String sign = ParamUtil.mapPrivateToSign(map);

        view.showProgress();
        apiService.getTodayStatisticsByStore(usercode, timespan, bodyId, StoreID, bodyType, "0", sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<StatisicsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(StatisicsBean bean) {

                        // Store-today results go to onStoreStatistic. The terminal and history
                        // variants below share this request shape and differ in endpoint,
                        // IsHistory, dates and callback.
                        view.onStoreStatistic(bean);

                    }
                });
    }

    @Override
    public void getTodayStatisticsByTerminal() {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String StoreID = "";


        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        // Same MerchantID/StoreID rule as getTodayStatisticsByStore. Keep the two in step so the
        // signed and sent values match in both.
        if (bodyType.equals("5")) {
            StoreID = bodyId;
            bodyId = "";
            map.put("MerchantID", "");
            map.put("StoreID", StoreID);
        } else {
            map.put("MerchantID", bodyId);
            map.put("StoreID", "");
        }
        map.put("BodyType", bodyType);
        map.put("IsHistory", "0");
        String sign = ParamUtil.mapPrivateToSign(map);

        view.showProgress();
        // Arguments follow the store-today order: user code, time, bodyId, StoreID, BodyType,
        // IsHistory, sign.
        apiService.getTodayStatisticsByTerminal(usercode, timespan, bodyId, StoreID, bodyType, "0", sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<StatisicsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(StatisicsBean bean) {

                        // Terminal figures come back as StatisicsBean, the same type the store
                        // calls use, but they go to a separate callback.
                        view.onTerminalStatistic(bean);

                    }
                });
    }

    @Override
    public void getHistoryStatisticsByTerminal(String BeginDate, String EndDate) {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String StoreID = "";

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        if (bodyType.equals("5")) {
            StoreID = bodyId;
            bodyId = "";
            map.put("MerchantID", "");
            map.put("StoreID", StoreID);
        } else {
            map.put("MerchantID", bodyId);
            map.put("StoreID", "");
        }
        // BeginDate and EndDate are signed and sent exactly as given. No format or order check
        // happens here, so the caller fixes their form.
        map.put("BeginDate", BeginDate);
        map.put("EndDate", EndDate);
        map.put("BodyType", bodyType);
        map.put("IsHistory", "1");

        String sign = ParamUtil.mapPrivateToSign(map);


        view.showProgress();
        // In the history calls, the two dates come after IsHistory and before the sign.
        apiService.getHistoryStatisticsByTerminal(usercode, timespan, bodyId, StoreID, bodyType, "1", BeginDate, EndDate, sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<StatisicsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(StatisicsBean bean) {

                        // History terminal results go to onHistoryTerminalStatistic, which keeps
                        // them apart from today's terminal figures.
                        view.onHistoryTerminalStatistic(bean);

                    }
                });
    }

    @Override
    public void getHistoryStatisticsByStore(String BeginDate, String EndDate) {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String StoreID = "";

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        // Same "5" branching as the today methods; only the dates and IsHistory "1" are added.
        if (bodyType.equals("5")) {
            StoreID = bodyId;
            bodyId = "";
            map.put("MerchantID", "");
            map.put("StoreID", StoreID);
        } else {
            map.put("MerchantID", bodyId);
            map.put("StoreID", "");
        }
        map.put("BeginDate", BeginDate);
        map.put("EndDate", EndDate);
        map.put("BodyType", bodyType);
        map.put("IsHistory", "1");
        String sign = ParamUtil.mapPrivateToSign(map);


        view.showProgress();
        apiService.getHistoryStatisticsByStore(usercode, timespan, bodyId, StoreID, bodyType, "1", BeginDate, EndDate, sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<StatisicsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(StatisicsBean bean) {

                        // History store results arrive through onHistoryStoreStatistic.
                        view.onHistoryStoreStatistic(bean);

                    }
                });
    }

    @Override
    public void getHistoryStatisticsByMerchant(String BeginDate, String EndDate) {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        // As in the merchant-today call, MerchantID comes from preferences and the BodyType sent
        // is the fixed "2".
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("MerchantID", MerchantID);
        map.put("BodyType", "2");
        map.put("IsHistory", "1");
        // Dates are inserted last here, but sorting puts them first: BeginDate, BodyType, EndDate,
        // IsHistory, MerchantID, Timespan, UserCode. Insertion order never affects the sign input.
        map.put("BeginDate", BeginDate);
        map.put("EndDate", EndDate);
        String sign = ParamUtil.mapPrivateToSign(map);


        view.showProgress();
        apiService.getHistoryStatisticsByMerchant(usercode, timespan, MerchantID, "2", "1", BeginDate, EndDate, sign)
                .subscribeOn(Schedulers.io())//发起请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new Subscriber<MerchantStaticsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(MerchantStaticsBean bean) {

                        view.onHistoryMerchantStatistic(bean);

                    }
                });
    }

    @Override
    public void getBodyStatus() {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        // LoginUserID and Password are read from preferences under LOGIN_USER_ID and Pwd, with ""
        // as the default argument, and are signed together with UserCode and Timespan.
        String LoginUserID = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");
        String Password = PreferenceUtils.getPrefString("Pwd", "");

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode", usercode);
        map.put("Timespan", timespan);
        map.put("LoginUserID", LoginUserID);
        map.put("Password", Password);
        String sign = ParamUtil.mapPrivateToSign(map);
        apiService.getBodyStatus(usercode, timespan, LoginUserID, Password, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(AuthBean authBean) {

                        // The AuthBean goes to onBodyStatus unchanged.
                        view.onBodyStatus(authBean);

                    }

                });
    }
}
