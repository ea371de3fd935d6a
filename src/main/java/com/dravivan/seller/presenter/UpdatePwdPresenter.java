/*
 * Sends a change-login-password request and reports the outcome to the screen. The presenter
 * gathers a fixed user code, the current time, the stored login user ID and body type, and the
 * three password fields. It signs them as one sorted map, then calls the API on an IO thread and
 * handles the reply on the main thread. A reply goes to view.onChangeLoginPwd, completion hides
 * progress, and any failure becomes an error message.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.entity.ChangeLoginBean;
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

public class UpdatePwdPresenter implements UpdatePwdContract.Presenter{

    private UpdatePwdContract.View view;
    private ApiService apiService;

    @Inject
    public UpdatePwdPresenter(UpdatePwdContract.View view,ApiService apiService){
        this.view=view;
        this.apiService=apiService;
    }
    @Override
    public void changeLoginPwd(String OldPwd, String NewPwd, String SecondNewPwd) {

        String usercode = "10000001";
        String timespan = YTDateUtils.getCurrentTime();
        String LoginUserID = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType","");

        // Keys are sorted by case-sensitive String order, so the signer reads them as BodyType,
        // LoginUserID, NewPwd, OldPwd, SecondNewPwd, Timespan, UserCode, whatever order they are
        // put in.
        TreeMap<String, String> map = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);
            }
        });
        map.put("UserCode",usercode);
        map.put("Timespan",timespan);
        map.put("LoginUserID",LoginUserID);
        map.put("BodyType",bodyType);
        map.put("OldPwd",OldPwd);
        map.put("NewPwd",NewPwd);
        map.put("SecondNewPwd",SecondNewPwd);


        // The signature covers the map, so any argument added to or dropped from the call below
        // needs the same change here, or the signature is computed over different values from
        // those sent.
        String sign = ParamUtil.mapPrivateToSign(map);

        // The network call runs on the IO scheduler, while observeOn moves all three callbacks to
        // the main thread so they can touch the view.
        apiService.changeLoginPwd(usercode,timespan,LoginUserID,bodyType,OldPwd,NewPwd,SecondNewPwd,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeLoginBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed host lookup gets a fixed "network unavailable, check your
                        // connection" message; every other error shows its own message, which may
                        // be null.
                        if(e instanceof UnknownHostException){
                            view.showError("当前网络不可用，请检查网络连接");
                        }else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(ChangeLoginBean bean) {
                        view.onChangeLoginPwd(bean);
                    }
                });

    }
}
