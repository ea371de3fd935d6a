/*
 * Loads the merchant's settlement bank account: it signs a fixed user code, a timestamp and the
 * stored body id and body type, calls ApiService.getBankAccount, and passes the SettleAccountBean
 * to the view on the main thread. Signing and error handling follow the same steps as the QR and
 * rate presenters.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.SettleAccountBean;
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

public class SettlerPresenter implements SettleContract.Presenter {
    private SettleContract.View view;
    private ApiService apiService;

    @Inject
    public SettlerPresenter(SettleContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

/**获取商户账户信息**/
    @Override
    public void getBankAccount() {
        String UserCode = "10000001";//用户码
        String TimeSpan = YTDateUtils.getCurrentTime();//时间戳
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");//商家ID
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");//商家类型


        // Case-sensitive compareTo orders the signed keys BodyID, BodyType, Timespan, UserCode.
        TreeMap<String, String> paramsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        paramsMap.put("UserCode", UserCode);
        paramsMap.put("Timespan", TimeSpan);
        paramsMap.put("BodyID",BodyID);
        paramsMap.put("BodyType",BodyType);


        String sign = ParamUtil.mapPrivateToSign(paramsMap);//签名

        // The same four values go to the request and to the map, so a change to one must be made
        // in both or the sign no longer covers what is sent.
        apiService.getBankAccount(UserCode, TimeSpan,BodyID, BodyType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettleAccountBean>() {
                    @Override
                    public void onCompleted() {
                        // Called only after normal completion; a stream that ends in onError never
                        // reaches it.
                        view.hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed host lookup shows the fixed no-network message; other errors
                        // show e.getMessage().
                        if (e instanceof UnknownHostException) {
                            view.showError("当前网络不可用，请检查网络连接");
                        } else {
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
