/*
 * Loads bill pages and account status from ApiService for DayBillContract.View. getTodayBill and
 * getHistoryBill build the same signed parameter set and differ only in the IsHistory flag ("0" or
 * "1") and in which ApiService method they call. Both report through onTodayBill. getBodyStatus
 * signs the stored login ID and password and reports through onBodyStatus. Each request runs on
 * the IO scheduler and calls back on the Android main thread, hiding progress on completion and
 * showing an error message on failure.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.BillBean;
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
 * 账单
 */

public class DayBillPresenter implements DayBillContract.Presenter {
    private DayBillContract.View view;
    private ApiService apiService;

    @Inject
    public DayBillPresenter(DayBillContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void getTodayBill(String StoreID, String BeginDate, String EndDate, String TradeType, String CardType, String TradeStatus, String StartPage, String PageSize) {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        // BodyID and BodyType are read from preferences on every call, so a change to the stored
        // values applies to the next request.
        String bodyId  =  PreferenceUtils.getPrefString("BodyID","");//BodyID
        String bodyType  =  PreferenceUtils.getPrefString("BodyType","");//类型

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        // BodyType "5" swaps roles: the stored BodyID becomes StoreID, MerchantID is sent empty,
        // and the caller's StoreID is overridden. Example: with BodyID "S1" and caller StoreID
        // "X", it sends MerchantID "" and StoreID "S1". With BodyType "2", the same call sends
        // MerchantID "S1" and StoreID "X". Any other BodyType, such as the empty default, takes
        // the else branch.
        if (bodyType.equals("5")){//单个收银员
            //Body ID 是商户
            map.put("MerchantID","");
            map.put("StoreID",bodyId);
            // StoreID must take bodyId before bodyId is cleared. In the reverse order, both would
            // go out empty.
            StoreID = bodyId;
            bodyId = "";
        }else {//上级
            //StoreID是门店
            map.put("MerchantID",bodyId);
            map.put("StoreID",StoreID);
        }
        // The signed keys sort as BeginDate, BodyType, CardType, EndDate, IsHistory, MerchantID,
        // PageSize, StartPage, StoreID, Timespan, TradeStatus, TradeType, UserCode.
        map.put("BodyType",bodyType);
        map.put("IsHistory","0");
        map.put("BeginDate",BeginDate);
        map.put("EndDate",EndDate);
        map.put("TradeType",TradeType);
        map.put("CardType",CardType);
        map.put("TradeStatus",TradeStatus);
        map.put("StartPage",StartPage);
        map.put("PageSize",PageSize);
        String sign = ParamUtil.mapPrivateToSign(map);

        // bodyId and StoreID here hold the values chosen by the branch above, and the literal "0"
        // matches the signed IsHistory. Change them together, or the sent values will differ from
        // the signed ones.
        apiService.getTodayBill(usercode, timespan,bodyId,StoreID,bodyType,"0",BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UnknownHostException maps to a fixed no-network message. Any other error
                        // passes getMessage(), which may be null, and hideProgress is not called
                        // on this path.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BillBean bean) {
                        view.onTodayBill(bean);
                    }
                });
    }

    @Override
    public void getHistoryBill(String StoreID, String BeginDate, String EndDate, String TradeType, String CardType, String TradeStatus, String StartPage, String PageSize) {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        String bodyId  =  PreferenceUtils.getPrefString("BodyID","");//BodyID
        String bodyType  =  PreferenceUtils.getPrefString("BodyType","");//类型

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        // The BodyType "5" swap works as in getTodayBill. Keep the two branches identical, or
        // today and history queries will send different MerchantID and StoreID values for the same
        // input.
        if (bodyType.equals("5")){//单个收银员
            //Body ID 是商户
            map.put("MerchantID","");
            map.put("StoreID",bodyId);
            StoreID = bodyId;
            bodyId = "";
        }else {//上级
            //StoreID是门店
            map.put("MerchantID",bodyId);
            map.put("StoreID",StoreID);
        }
        map.put("BodyType",bodyType);
        // This "1" and the literal "1" in the getHistoryBill call must agree.
        map.put("IsHistory","1");
        map.put("BeginDate",BeginDate);
        map.put("EndDate",EndDate);
        map.put("TradeType",TradeType);
        map.put("CardType",CardType);
        map.put("TradeStatus",TradeStatus);
        map.put("StartPage",StartPage);
        map.put("PageSize",PageSize);
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getHistoryBill(usercode, timespan,bodyId,StoreID,bodyType,"1",BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BillBean bean) {
                        // History results also arrive through onTodayBill, because
                        // DayBillContract.View has no separate history callback.
                        view.onTodayBill(bean);
                    }
                });

    }

    @Override
    public void getBodyStatus() {
        String usercode  =  "10000001";
        String timespan  =  YTDateUtils.getCurrentTime();
        // Unlike the bill methods, this needs no BodyID. It signs LoginUserID and Password read
        // from preferences, with keys sorted as LoginUserID, Password, Timespan, UserCode.
        String LoginUserID  =  PreferenceUtils.getPrefString("LOGIN_USER_ID","");//登录ID
        String Password  =  PreferenceUtils.getPrefString("Pwd","");//密码

        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("LoginUserID",LoginUserID);
        map.put("Password",Password);
        String sign = ParamUtil.mapPrivateToSign(map);

        apiService.getBodyStatus(usercode, timespan,LoginUserID,Password,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(AuthBean bean) {
                        view.onBodyStatus(bean);
                    }
                });
    }


}
