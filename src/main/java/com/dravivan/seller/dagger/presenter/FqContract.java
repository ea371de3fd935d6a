/*
 * Declares the paged Fq bill request and the view callbacks that receive its FqBean, hide progress
 * or show an error message.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.FqBean;

public interface FqContract {

	public interface Presenter {
		public void getFqBill(String StartPage, String PageSize);
	}

	public interface View {
		public void onGetFqBill(FqBean fqBean);

		public void hideProgress();

		public void showError(String msg);
	}
}
