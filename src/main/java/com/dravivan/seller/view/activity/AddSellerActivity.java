/*
 * Screen for adding a cashier. onCreate reads the store and merchant IDs from the intent and
 * starts getStoreInfo, whose reply builds the StorePicker that can replace StoreID. addSeller
 * validates the form, signs the fields and posts them through addCashier, closing the screen when
 * the server reports success. StoreID is shared by the intent, the picker and the submit.
 */
package com.dravivan.seller.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddSellerBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.widget.storepicker.StorePicker;

import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSellerActivity extends BaseActivity {

	@BindView(R.id.etAccount)
	EditText etAccount;
	@BindView(R.id.etPwd)
	EditText etPwd;
	@BindView(R.id.etName)
	EditText etName;
	@BindView(R.id.etStore)
	TextView etStore;
	@BindView(R.id.etMobile)
	EditText etMobile;
	@BindView(R.id.etAddress)
	EditText etAddress;

	@BindView(R.id.tvTip)
	TextView tvTip;

	/**
	 * Password rule: 8 to 16 ASCII letters or digits, not all digits and not all letters;
	 * "abc12345" passes, while "12345678", "abcdefgh" and anything with a symbol fail.
	 */
	String regex="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

	private List<StoreInfoBean.DataBean> dataBeans;
	private StorePicker storePicker;
	/**
	 * Store the cashier is added to; set from the "StoreID" extra or by a pick in storePicker, and
	 * addSeller refuses to submit while it is null.
	 */
	private String StoreID;
	private String MerchantID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_seller);
		StatusBarUtil.StatusBarLightMode(this);
		ButterKnife.bind(this);
		StoreID = getIntent().getStringExtra("StoreID");
		MerchantID = getIntent().getStringExtra("MerchantID");
		String store = getIntent().getStringExtra("StoreName");
		if (store!=null){
			etStore.setText(store);
		}

		//设置文本字体颜色
		SpannableStringBuilder builder = new SpannableStringBuilder("登录账号(必须以字母C开头)");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
		// Indices 5 to 13 cover exactly the requirement text inside the parentheses, so only that
		// part is drawn red and the brackets keep the default colour.
		builder.setSpan(redSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvTip.setText(builder);

		// Starts the async load that builds storePicker; until it returns, tapping the store row
		// does nothing.
		getStoreInfo();
	}

	@Override
	protected void setComponent() {

	}

	@OnClick({R.id.btnSeller,R.id.rlBack,R.id.rlStore})
	public void onClick(View v){
		switch (v.getId()){
			case R.id.btnSeller:
				addSeller();
				break;
			case R.id.rlBack:
				onBackPressed();
				break;
			case R.id.rlStore:
				showStoreList();
				break;
		}
	}

	//添加收银员
	private void addSeller() {
		// Checks run in a fixed order and stop at the first failure with a toast; mobile and
		// address are optional and are sent as empty strings when blank.
		String account = etAccount.getText().toString().trim();
		if (TextUtils.isEmpty(account)){
			ToastUtil.showToast("登录账号不能为空!");
			etAccount.requestFocus();
			etAccount.setFocusable(true);
			return;
		}
		if (!account.startsWith("c") && !account.startsWith("C")){
			ToastUtil.showToast("登录账号必须要以字母c开头!");
			return;
		}
		String password = etPwd.getText().toString().trim();
		if (TextUtils.isEmpty(password)){
			ToastUtil.showToast("请输入密码!");
			etPwd.requestFocus();
			etPwd.setFocusable(true);
			return;
		}

		if (!password.matches(regex)){
			ToastUtil.showToast("密码必须包含数字和字母且不少于8位");
			etPwd.requestFocus();
			etPwd.setFocusable(true);
			return;
		}
		String name = etName.getText().toString().trim();
		if (TextUtils.isEmpty(name)){
			ToastUtil.showToast("请输入收银员姓名!");
			etName.requestFocus();
			etName.setFocusable(true);
			return;
		}
		// A missing store opens the picker, if it has loaded, instead of focusing a field.
		if (StoreID==null){
			ToastUtil.showToast("请先选择收银员所属门店!");
			showStoreList();
			return;
		}

		String mobile = etMobile.getText().toString().trim();
		String address = etAddress.getText().toString().trim();

		// Fixed UserCode sent with the request and included in the signed parameters.
		String code = "10000001";
		String timespan = TimeUtils.getCurrentTime();

		// The TreeMap hands the parameters to ParamUtil.mapPrivateToSign in sorted key order; the
		// form body repeats the same eight values and adds the resulting sign.
		TreeMap<String, String> paramsMap = new TreeMap<>();
		paramsMap.put("Timespan", timespan);
		paramsMap.put("UserCode", code);
		paramsMap.put("StoreID",StoreID );
		paramsMap.put("Name", name);
		paramsMap.put("Password",password);
		paramsMap.put("Account",account);
		paramsMap.put("Mobile",mobile);
		paramsMap.put("Address",address);
		String sign = ParamUtil.mapPrivateToSign(paramsMap);

		FormBody formBody = new FormBody.Builder()
				.add("UserCode", code)
				.add("Timespan", timespan)
				.add("StoreID",StoreID)
				.add("Name", name)
				.add("Password", password)
				.add("Account", account)
				.add("Mobile", mobile)
				.add("Address", address)
				.add("sign", sign).build();

		CreateRequestEntity.getWebService().addCashier(formBody).enqueue(new Callback<AddSellerBean>() {
			@Override
			public void onResponse(Call<AddSellerBean> call, Response<AddSellerBean> response) {
				// Only a successful HTTP reply is read: status "00" toasts success and closes the
				// screen, any other status shows the server's message, and a non-2xx reply is
				// dropped silently.
				if (response.isSuccessful()){
					AddSellerBean bean = response.body();
					if (bean.getStatus().equals("00")){
						ToastUtil.showToast("添加成功！");
						finish();
					}else {
						ToastUtil.showToast(bean.getMsg());
					}
				}
			}

			@Override
			public void onFailure(Call<AddSellerBean> call, Throwable t) {
				// Only an unknown-host failure is reported; timeouts and other errors leave the
				// screen unchanged.
				if (t instanceof UnknownHostException){
					ToastUtil.showToast("当前网络异常，请检查网络!");
				}
			}
		});
	}

	//显示门店列表
	private void showStoreList() {
		Log.e("TAG","showStoreList");
		// storePicker stays null until getStoreInfo succeeds with data, so early taps are ignored.
		if (null==storePicker){
			return;
		}
		storePicker.show();
	}

	private void getStoreInfo() {
		// Fetches the merchant's stores, signed the same way as addSeller, and builds the picker
		// from them; nothing is built when the body or its data is null.
		String code = "10000001";
		String timespan = TimeUtils.getCurrentTime();

		TreeMap<String, String> paramsMap = new TreeMap<>();
		paramsMap.put("Timespan", timespan);
		paramsMap.put("UserCode", code);
		paramsMap.put("MerchantID", MerchantID);
		String sign = ParamUtil.mapPrivateToSign(paramsMap);

		FormBody formBody = new FormBody.Builder()
				.add("UserCode", code)
				.add("Timespan", timespan)
				.add("MerchantID", MerchantID)
				.add("sign",sign).build();

		CreateRequestEntity.getWebService().getStoreInfo(formBody).enqueue(new Callback<StoreInfoBean>() {
			@Override
			public void onResponse(Call<StoreInfoBean> call, Response<StoreInfoBean> response) {
				if (response.isSuccessful()){
					StoreInfoBean storeInfoBean = response.body();
					if (storeInfoBean==null || storeInfoBean.getData()==null)
						return;
					dataBeans = storeInfoBean.getData();
					storePicker = new StorePicker(AddSellerActivity.this, R.style.MyTypeDialog, dataBeans);
					// Choosing a store closes the dialog, shows its name and replaces StoreID, so
					// the next submit uses that store.
					storePicker.setStoreClickListener(new StorePicker.OnStoreClickListener() {
						@Override
						public void onStoreClick(StoreInfoBean.DataBean dataBean) {
							storePicker.dismiss();
							etStore.setText(dataBean.getStoreName());
							StoreID=dataBean.getStoreID();
						}
					});

					// Docks the dialog at the bottom, full width with no padding; if the window is
					// null the picker still exists but keeps its default layout.
					Window window = storePicker.getWindow();
					if (window == null) return;
					window.setGravity(Gravity.BOTTOM);
					window.getDecorView().setPadding(0, 0, 0, 0);
					WindowManager.LayoutParams attributes = window.getAttributes();
					attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
					attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setAttributes(attributes);
				}
			}

			@Override
			public void onFailure(Call<StoreInfoBean> call, Throwable t) {
				if (t instanceof UnknownHostException){
					ToastUtil.showToast("当前网络异常，请检查网络!");
				}
			}
		});
	}

}
