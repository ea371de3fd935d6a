/*
 * Declares the trade limit request and the view callbacks for its LimitBean result, progress and
 * errors.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.LimitBean;

public interface LimitContract {

	public interface Presenter {
		public void getTradeLimit();
	}

	public interface View {
		public void onTradeLimit(LimitBean limitBean);

		public void hideProgress();

		public void showError(String msg);
	}
}
