/*
 * Loads one Fq order's details. It signs the fixed user code, a timestamp and the order ID, calls
 * ApiService.getFqOrderDetail, and passes the FqDetailBean to the view on the main thread. A
 * failure becomes a showError message, and completion hides progress.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.FqDetailBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.YTDateUtils;

import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FqDetailPresenter implements FqDetailContract.Presenter {

	private FqDetailContract.View view;
	private ApiService apiService;

	@Inject
	public FqDetailPresenter(FqDetailContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void getFqDetail(String FqOrderID) {
		// Shared by the signature and the request so both carry the same timestamp.
		String timeSpan = YTDateUtils.getCurrentTime();
		// Key order for signing here is FqOrderID, Timespan, UserCode.
		TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		map.put("UserCode", "10000001");
		map.put("Timespan", timeSpan);
		map.put("FqOrderID", FqOrderID);
		String sign = ParamUtil.mapPrivateToSign(map);
		// Unlike the presenters that read BodyID and BodyType from preferences, only the caller's
		// order ID identifies this request.
		apiService.getFqOrderDetail("10000001", timeSpan, FqOrderID, sign).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FqDetailBean>() {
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
					public void onNext(FqDetailBean fqDetailBean) {
						view.onGetFqDetail(fqDetailBean);
					}
				});
	}
}
