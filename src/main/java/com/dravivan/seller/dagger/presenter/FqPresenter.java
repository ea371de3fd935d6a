/*
 * Loads one page of Fq bills for the merchant stored in preferences. The fixed user code, a
 * timestamp, MerchantID, StartPage and PageSize are signed together and sent to
 * ApiService.getFqOrder. The resulting FqBean goes to the view on the main thread.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.jpush.model.entity.FqBean;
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

public class FqPresenter implements FqContract.Presenter {

	private FqContract.View view;
	private ApiService apiService;

	@Inject
	public FqPresenter(FqContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void getFqBill(String StartPage,String PageSize) {
		String timeSpan = YTDateUtils.getCurrentTime();
		// Empty when no MerchantID is stored; the empty value is still signed and sent.
		String merchID = PreferenceUtils.getPrefString("MerchantID", "");
		// Signing order here is MerchantID, PageSize, StartPage, Timespan, UserCode, following
		// String.compareTo.
		TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		map.put("UserCode", "10000001");
		map.put("Timespan", timeSpan);
		map.put("MerchantID", merchID);
		map.put("StartPage", StartPage);
		map.put("PageSize", PageSize);
		String sign = ParamUtil.mapPrivateToSign(map);
		apiService.getFqOrder("10000001", timeSpan,merchID,StartPage,PageSize,  sign).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FqBean>() {
					@Override
					public void onCompleted() {
						view.hideProgress();
					}

					@Override
					public void onError(Throwable e) {
						// Hides progress before reporting, because RxJava ends a failed stream
						// with onError and never calls onCompleted afterwards.
						view.hideProgress();
						if (e instanceof UnknownHostException) {
							view.showError("当前网络不可用，请检查网络连接");
						} else {
							view.showError(e.getMessage());
						}

					}

					@Override
					public void onNext(FqBean fqBean) {
						view.onGetFqBill(fqBean);
					}
				});
	}
}
