/*
 * Declares three presenter requests that take plain strings, and view callbacks that receive
 * PayBean, PayQueryBean and AuthBean results. The view also has setAmtStr and methods to show
 * progress, hide it, and show success or error messages.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.PayBean;
import com.dravivan.seller.jpush.model.entity.PayQueryBean;

public interface PayContract {
	public interface Presenter {
		public void beScan(String amount, String payNo, String payType);

		public void queryPay(String agent_seq_nbr);

		public void getBodyStatus();
	}

	public interface View {
		public void onPay(PayBean payBean);

		public void onQuery(PayQueryBean payQueryBean);

		public void setAmtStr(String amount);

		public void hideProgress();

		public void showProgress(String msg);

		public void showError(String msg);

		public void onBodyStatus(AuthBean authBean);

		public void showSuccess(String msg);
	}
}
