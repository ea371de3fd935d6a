/*
 * Declares a request for one order's details keyed by FqOrderID, and the view callbacks for its
 * FqDetailBean result, progress and errors.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.FqDetailBean;

public interface FqDetailContract {

	public interface Presenter {
		public void getFqDetail(String FqOrderID);
	}

	public interface View {
		public void onGetFqDetail(FqDetailBean fqBean);

		public void hideProgress();

		public void showError(String msg);
	}
}
