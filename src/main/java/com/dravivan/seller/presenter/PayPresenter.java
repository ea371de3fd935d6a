/*
 * Runs the payment screen: it turns amount-keypad presses into tokens on an InputStack and sends
 * the rendered amount back to the view, and it sends three signed API calls. Each request reads
 * stored values from PreferenceUtils, puts the signed fields into a key-sorted TreeMap, gets a
 * sign from ParamUtil, and passes the raw values plus the sign to ApiService. Results come back on
 * the Android main thread and go to the matching View callback. UnknownHostException becomes a
 * fixed no-network message, and other errors show their own message.
 */
package com.dravivan.seller.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.PayBean;
import com.dravivan.seller.model.entity.PayQueryBean;
import com.dravivan.seller.util.InputStack;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.util.YTDateUtils;

import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.View view;
    private ApiService apiService;
    /**
     * The amount being typed, held as a stack of key tokens; init pushes and pops, cleanAmt
     * empties it and getFormatAmtStr reads it, so all three share one entry.
     */
    private InputStack<String> mInputStack = new InputStack<>();

    @Inject
    public PayPresenter(PayContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    //处理金额键盘输入
    public void init(int key) {
        // Ids with no case fall through with no change and no view update; the other branches
        // change the stack first and then push printStack to the view, so the shown string follows
        // the stack.
        switch (key) {
            // Each digit key pushes its word token; for example, pressing 1 then 5 pushes "one"
            // then "five".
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
            case R.id.key_0:
                mInputStack.addIntegal("zero");
                view.setAmtStr(mInputStack.printStack());
                break;
            case R.id.key_back:

                // Back on an empty stack is ignored, so pop is never called on nothing and the
                // view is left as it is.
                if (!mInputStack.isEmpty()) {
                    mInputStack.pop();
                    view.setAmtStr(mInputStack.printStack());
                }
                break;
            case R.id.key_point:
                // The point key pushes the "piont" token through the same addIntegal path as the
                // digits.
                mInputStack.addIntegal("piont");
                view.setAmtStr(mInputStack.printStack());
                break;

        }
    }

    //清除收款金额
    public void cleanAmt() {
       // Pops until the stack is empty, then refreshes the view once with the empty stack's
       // rendering.
       for(;!mInputStack.isEmpty();){
           mInputStack.pop();
       }
        view.setAmtStr(mInputStack.printStack());
    }

    //获取输入的金额
    public String getFormatAmtStr(){
        return mInputStack.getFormatAmtStr();
    }


    /**扫码支付**/
    @Override
    public void beScan(String body,String money,String authcode) {

        // TextUtils.isEmpty treats null and "" alike, so a missing amount or pay code shows a
        // toast and returns before progress is shown or a request is sent.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("收款金额不能为空！");
            return;
        }
        if (TextUtils.isEmpty(authcode)) {
            ToastUtil.showToast("付款码不能为空！");
            return;
        }

        // The progress shown here is hidden in onError or onNext.
        view.showProgress("付款中，请稍后……");
        String UserCode = "10000001";//用户码
        String OrgCode = PreferenceUtils.getPrefString("OrgCode", "");//机构码
        String MerchantCode = PreferenceUtils.getPrefString("MERCHANT_CODE", "");//商户号
        String StoreID = PreferenceUtils.getPrefString("STORE_ID", "");//门店号
        String TerminalSn = "";//终端号

        String TimeSpan = YTDateUtils.getCurrentTime();//时间戳
        // The body argument is sent as the merchant order id.
        String OrderID = body;//商户订单号
        String NotifyUrl = "";//通知地址


        // The comparator is plain String.compareTo, so keys are sorted case-sensitively; this map
        // iterates as authcode, merchantcode, money, notifyurl, orderid, orgcode, timespan,
        // usercode.
        TreeMap<String, String> paramsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // Only these eight fields go into the signed map; StoreID and TerminalSn are passed to the
        // request but are not put here.
        paramsMap.put("usercode", UserCode);
        paramsMap.put("orgcode", OrgCode);
        paramsMap.put("merchantcode", MerchantCode);
        paramsMap.put("timespan", TimeSpan);
        paramsMap.put("money",money);
        paramsMap.put("orderid", OrderID);
        paramsMap.put("authcode", authcode);
        paramsMap.put("notifyurl", NotifyUrl);


        // The sign is computed from the sorted map, so changing a value in only one of the map and
        // the call below leaves the sign describing different data than is sent.
        String sign = ParamUtil.mapPrivateToSign(paramsMap);//签名
        Log.e("TAG","SEND="+paramsMap.keySet());

        // Network work runs on the io scheduler and callbacks are observed on the main thread, so
        // the view methods run on the UI thread.
        apiService.beScan(StoreID, UserCode,OrgCode,MerchantCode,TerminalSn,TimeSpan, money, OrderID ,authcode , NotifyUrl , sign)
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
                        // A failed host lookup shows the fixed no-network message; any other error
                        // shows e.getMessage(), which can be null.
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PayBean bean) {
                        view.hideProgress();
                        view.onPay(bean);

                    }
                });

    }
/**交易查询,返回查询状态**/
    @Override
    public void queryPay(String queryOrderId) {


        // Uses the same signing steps as beScan but with only four signed fields; the argument is
        // sent as orderid.
        String UserCode = "10000001";//用户码
        String OrgCode = PreferenceUtils.getPrefString("OrgCode", "");//机构码
        String QueryOrderID = queryOrderId ;//查询订单号
        String TimeSpan = YTDateUtils.getCurrentTime();//时间戳

        TreeMap<String, String> paramsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        paramsMap.put("usercode",UserCode );
        paramsMap.put("orgcode",OrgCode);
        paramsMap.put("timespan", TimeSpan);
        paramsMap.put("orderid",QueryOrderID);

        String sign = ParamUtil.mapPrivateToSign(paramsMap);//签名
        // Progress is shown after signing, just before the call starts; onError hides it.
        view.showProgress("交易状态查询中！");
        apiService.payQuery(UserCode, OrgCode, QueryOrderID,TimeSpan, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayQueryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PayQueryBean bean) {
                        view.onQuery(bean);

                    }
                });


    }

    /**查询商户审核状态**/
    @Override
    public void getBodyStatus() {
        // Sends the stored login user id and password through the same signing steps; no progress
        // is shown before this call.
        String UserCode = "10000001";//用户码
        String TimeSpan = YTDateUtils.getCurrentTime();//时间戳
        String LoginUserId = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");//登录账户名
        String UserPassword = PreferenceUtils.getPrefString("Pwd", "");//登录密码

        TreeMap<String, String> paramsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        // These keys start with capitals, and String.compareTo orders them LoginUserID, Password,
        // Timespan, UserCode, which is the order the signer sees.
        paramsMap.put("UserCode", UserCode);
        paramsMap.put("Timespan", TimeSpan);
        paramsMap.put("LoginUserID",LoginUserId);
        paramsMap.put("Password",UserPassword);

        String sign = ParamUtil.mapPrivateToSign(paramsMap);//签名
        apiService.getBodyStatus(UserCode, TimeSpan,LoginUserId, UserPassword, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted after a successful stream and not after
                        // onError, so hideProgress runs only on success.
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
                    public void onNext(AuthBean AuthBean) {

                        view.onBodyStatus(AuthBean);
                    }
                });



    }
}
