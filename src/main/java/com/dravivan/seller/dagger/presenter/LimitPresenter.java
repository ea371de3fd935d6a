/*
 * Fetches trade limits for the body stored in preferences. The fixed user code, a timestamp,
 * BodyID and BodyType are signed together and sent to ApiService.getTradeLimit. The LimitBean
 * result is delivered to the view on the main thread, and failures go to showError.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.LimitBean;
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

public class LimitPresenter implements LimitContract.Presenter {

	private LimitContract.View view;
	private ApiService apiService;

	@Inject
	public LimitPresenter(LimitContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void getTradeLimit() {
		String timeSpan = YTDateUtils.getCurrentTime();
		// Both default to an empty string when nothing is stored, and the empty values are still
		// signed and sent.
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
		// Passes the same timestamp and body values that were signed, with the signature last, so
		// the request matches its signature.
		apiService.getTradeLimit("10000001", timeSpan, bodyID, bodyType, sign).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<LimitBean>() {
					@Override
					public void onCompleted() {
						view.hideProgress();
					}

					@Override
					public void onError(Throwable e) {
						// A failed host lookup gets the fixed network-unavailable message; any
						// other error shows its own message.
						if (e instanceof UnknownHostException) {
							view.showError("当前网络不可用，请检查网络连接");
						} else {
							view.showError(e.getMessage());
						}
					}

					@Override
					public void onNext(LimitBean limitBean) {
						view.onTradeLimit(limitBean);
					}
				});
	}
}
