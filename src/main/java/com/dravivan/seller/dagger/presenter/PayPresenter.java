/*
 * Backs a payment screen: a keypad fills an InputStack that builds the amount shown by the view.
 * Three network calls each build a signed request and report back through PayContract.View: a
 * scanned-code payment, a payment status query and a status check for the logged-in user. Each
 * call reads its identifiers from preferences and puts every signed field into a TreeMap so the
 * keys iterate in ascending order. That map goes to ParamUtil.mapPrivateToSign, and the same
 * values plus the signature go out through ApiService. Network work runs on the io scheduler and
 * results come back on the Android main thread.
 */
package com.dravivan.seller.dagger.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.PayBean;
import com.dravivan.seller.jpush.model.entity.PayQueryBean;
import com.dravivan.seller.util.InputStack;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.util.YTDateUtils;

import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.View view;
    /**
     * Holds the keypad input as word tokens; init, cleanAmt and getFormatAmtStr all work on this
     * one stack, so the displayed amount and the formatted amount come from the same input.
     */
    private InputStack<String> mInputStack = new InputStack<>();
    private ApiService apiService;

    @Inject
    public PayPresenter(PayContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    /**
     * Maps a keypad button id to an action: a digit key pushes its word token, the point key
     * pushes "piont", and the back key pops one token. After each change the view receives the
     * stack's printed form. An id not listed matches no case and changes nothing.
     */
    public void init(int keyCode) {
        switch (keyCode) {
            case R.id.key_0:
                mInputStack.addIntegal("zero");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_1:
                mInputStack.addIntegal("one");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_2:
                mInputStack.addIntegal("two");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_3:
                mInputStack.addIntegal("three");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_4:
                mInputStack.addIntegal("four");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_5:
                mInputStack.addIntegal("five");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_6:
                mInputStack.addIntegal("six");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_7:
                mInputStack.addIntegal("seven");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_8:
                mInputStack.addIntegal("eight");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_9:
                mInputStack.addIntegal("nine");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_back:
                // Back on an empty stack returns before pop and without refreshing the view, so
                // the display keeps its current text.
                if (mInputStack.isEmpty()){
                    return;
                }
                mInputStack.pop();
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_point:
                mInputStack.addIntegal("piont");
                view.setAmtStr(mInputStack.printStack());
                break;
        }
    }

    /**
     * Pops every token, then refreshes the view once with the printed form of the now empty stack.
     */
    public void cleanAmt() {
        while (!mInputStack.isEmpty()) {
            mInputStack.pop();
        }
        view.setAmtStr(mInputStack.printStack());
    }

    /**
     * Formatting is done entirely by InputStack; this only exposes its result to callers.
     */
    public String getFormatAmtStr() {
        return mInputStack.getFormatAmtStr();
    }

    /**
     * Starts a payment for a scanned code. An empty amount or auth code shows a toast and returns
     * before any progress is shown or request sent; orgOrder is not checked.
     */
    @Override
    public void beScan(String orgOrder, String totalFee, String authCode) {

        if (TextUtils.isEmpty(totalFee)){
            ToastUtil.showToast("收款金额不能为空！");
            return;
        }
        if (TextUtils.isEmpty(authCode)){
            ToastUtil.showToast("付款码不能为空！");
            return;
        }
        view.showProgress("付款中，请稍后……");
        String orgCode = PreferenceUtils.getPrefString("OrgCode", "");
        String mchCode = PreferenceUtils.getPrefString("MERCHANT_CODE", "");
        // The store id is passed to the request but is not among the signed fields.
        String storeid = PreferenceUtils.getPrefString("STORE_ID", "");
        // Read once, so the signed timespan and the sent timespan are the same value.
        String timespan = YTDateUtils.getCurrentTime();
        // The comparator gives plain case-sensitive String order, so the keys below iterate as
        // authcode, merchantcode, money, notifyurl, orderid, orgcode, timespan, usercode.
        Map<String, String> signMap = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        // The signature is computed from these values and each one is also passed to beScan below,
        // so a value changed in only one place no longer matches what is sent.
        signMap.put("usercode", "10000001");
        signMap.put("orgcode", orgCode);
        signMap.put("merchantcode", mchCode);
        signMap.put("timespan", timespan);
        signMap.put("money", totalFee);
        signMap.put("orderid", orgOrder);
        signMap.put("authcode", authCode);
        signMap.put("notifyurl", "");
        String sigature = ParamUtil.mapPrivateToSign(signMap);
        // Logs only the key names, in sorted order, not their values.
        Log.e("TAG","SEND="+signMap.keySet().toString());
        // subscribeOn moves the request to the io scheduler and observeOn moves the callbacks to
        // the main thread, so the view methods below are called there.
        apiService.beScan(storeid,"10000001", orgCode, mchCode, "", timespan, totalFee, orgOrder, authCode, "", sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayBean>() {
                    @Override
                    public void onCompleted() {
                        Log.e("TAG","RESPONSE=onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // A failed host lookup gets a fixed network-unavailable message; any other
                        // error shows its own message.
                        if (e instanceof UnknownHostException){
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(PayBean authBean) {
                        view.hideProgress();
                        view.onPay(authBean);
                    }
                });
    }

    /**
     * Queries the state of order orgOrder with a signature over orderid, orgcode, timespan and
     * usercode, in that sorted order; no input is checked first.
     */
    @Override
    public void queryPay(String orgOrder) {
        String orgCode = PreferenceUtils.getPrefString("OrgCode", "");
        String timespan = YTDateUtils.getCurrentTime();
        Map<String, String> signMap = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        signMap.put("usercode", "10000001");
        signMap.put("orgcode", orgCode);
        signMap.put("timespan", timespan);
        signMap.put("orderid", orgOrder);
        String sigature = ParamUtil.mapPrivateToSign(signMap);
        // Progress appears only after signing. In this call it is hidden only in onError, while
        // onNext passes the result straight to onQuery and onCompleted does nothing.
        view.showProgress("交易状态查询中！");
        apiService.payQuery("10000001",orgCode,orgOrder,timespan,sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayQueryBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        if (e instanceof UnknownHostException){
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PayQueryBean authBean) {
                        view.onQuery(authBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Checks the status for the logged-in user, signing the fixed user code, timespan, stored
     * login user id and stored password. The keys are capitalised here, so the sorted order is
     * LoginUserID, Password, Timespan, UserCode.
     */
    @Override
    public void getBodyStatus() {
        String timespan = YTDateUtils.getCurrentTime();
        String userid = PreferenceUtils.getPrefString("LOGIN_USER_ID","");
        String pwd = PreferenceUtils.getPrefString("Pwd", "");
        Map<String, String> signMap = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });
        signMap.put("UserCode", "10000001");
        signMap.put("Timespan", timespan);
        signMap.put("LoginUserID", userid);
        signMap.put("Password", pwd);
        String sigature = ParamUtil.mapPrivateToSign(signMap);

        apiService.getBodyStatus("10000001",timespan, userid, pwd, sigature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    // RxJava calls onCompleted only after a stream ends without error, so progress
                    // is hidden on success; onError here only shows the message.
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
                    public void onNext(AuthBean AuthBean) {
                        view.onBodyStatus(AuthBean);
                    }
                });
    }
}
