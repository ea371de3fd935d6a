/*
 * Lets the user pick orders to attach to one combined order. onCreate reads the combined order
 * from the intent, shows a default range of yesterday to today and runs a query. initData posts a
 * signed form with the order number, remark, date range and paging fields, and fills the adapter
 * with the orders it gets back; the date dialog replaces the range and queries again. The
 * select-all box and the adapter keep each other in step through listeners. confirm joins the
 * selected order IDs with commas and posts them to be added, closing the screen on status "00".
 */
package com.dravivan.seller.view.activity.combine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.CombinedOrders;
import com.dravivan.seller.jpush.model.entity.MultipleOrderBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.combine.adapter.MultipleOrderAdapter;
import com.dravivan.seller.view.widget.SmoothCheckBox;
import com.dravivan.seller.view.widget.datepicker.DoubleDatePickerDialog;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择可合并订单界面
 */
public class OrderSeleActivity extends BaseActivity {

    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_order_no)
    EditText et_order_no;
    @BindView(R.id.et_date)
    TextView et_date;
    /**
     * Static, so it holds the time when the class was first loaded; its year, month and day only
     * seed the date dialog when that dialog is first built.
     */
    private static Calendar calendar = Calendar.getInstance();
    private DoubleDatePickerDialog doubleDatePickerDialog;
    @BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.scb_select_all)
	SmoothCheckBox scbSelectAll;
	private MultipleOrderAdapter adapter;
	/**
	 * List handed to the adapter at setup and again whenever a query returns no order list; this
	 * class never adds to it.
	 */
	private List<MultipleOrderBean.DataBean.CombinedValidOrdersBean> dataList = new ArrayList<>();
	private CombinedOrders.DataBean.CombinedOrdersBean bean;

	private String CombinedOrderID = "";
	/**
	 * Paging is fixed: every query asks for page 1 with up to 500 rows, and nothing here loads
	 * further pages.
	 */
	private String PageSize = "500";
	private String page = "1";
	/**
	 * Current query range, sent with every query; once the user picks a range in the dialog, both
	 * fields hold yyyy-MM-dd strings.
	 */
	private String BeginDate = TimeUtil.getYesterday();
	private String EndDate = TimeUtil.getStringDateShort();
	@Override
    protected void setComponent() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sele);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The caller must put a CombinedOrder extra, since its ID scopes both the query and the
        // add request.
        bean= (CombinedOrders.DataBean.CombinedOrdersBean) getIntent().getSerializableExtra("CombinedOrder");
		CombinedOrderID=bean.getCombinedOrderID();
		et_date.setText(BeginDate+ " 至 "+EndDate);
		// initView must run before initData, because the query callback refreshes the adapter that
		// initView creates.
		initView();
		initData();

    }
    public void back(View view) {
        onBackPressed();
    }


	public void showDate(View view) {

	}

	@OnClick({R.id.btn_query,R.id.rl_date
			,R.id.ll_scb_select_all,R.id.btnRest,R.id.btnConfirm})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_query:
				initData();
				break;
			case R.id.rl_date:
				showDoubleDateDialog();
				break;
			case R.id.ll_scb_select_all:
				// Flips the select-all box; the rows follow only through the box's change listener
				// registered in initView.
				if (scbSelectAll.isChecked()) {
					scbSelectAll.setChecked(false);
				} else {
					scbSelectAll.setChecked(true);
				}
				break;
			case R.id.btnRest:
				// Reset clears the select-all box only; the order number, remark and date range
				// are left as they are.
				scbSelectAll.setChecked(false);
				break;
			case R.id.btnConfirm:
				confirm();
				break;
		}
	}
	/**
	 * Joins the selected order IDs into one string, e.g. IDs 11, 12 and 13 give "11,12,13", by
	 * appending a comma after each and cutting the last character; the size check keeps that cut
	 * from running on an empty builder.
	 */
	private void confirm() {
		List<MultipleOrderBean.DataBean.CombinedValidOrdersBean> selectList = adapter.getSelectList();
		if (selectList.size() < 1) {
			ToastUtil.showToast("请至少选择一个订单!");
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (MultipleOrderBean.DataBean.CombinedValidOrdersBean bean : selectList) {
			stringBuilder.append(bean.getOrderID());
			stringBuilder.append(",");
		}
		addCombinedOrderDetail(stringBuilder.substring(0, stringBuilder.length() - 1));
	}


	private void initView() {
		// The adapter reports here whether every row is selected, and the box mirrors it; the null
		// check covers a callback that arrives after unbind has cleared the view fields.
		adapter = new MultipleOrderAdapter(new MultipleOrderAdapter.OnAllSelectStatusChangeListener() {


			@Override
			public void onAllSelectStatusChanged(boolean isSelectAll) {
				if (scbSelectAll != null) {
					scbSelectAll.setCheckedSilent(isSelectAll);
				}
			}
		}, dataList);
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		scbSelectAll.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
				adapter.setSelectAll(isChecked);
			}
		});
		adapter.refresh(dataList);
	}
	/**
	 * Signs the request over a TreeMap, so the keys are taken in sorted order, holding the same
	 * values that go into the form, with sign itself left out. Any field added to or changed in
	 * the form must be changed in the map too, so that the two stay in step.
	 */
	private void initData() {
		String currentTime = TimeUtils.getCurrentTime();
		String bodyID = PreferenceUtils.getPrefString("BodyID", "");
		String bodyType = PreferenceUtils.getPrefString("BodyType", "");
		PreferenceUtils.getPrefString("MerchantID", "");
		Map<String, String> paraMap = new TreeMap<String, String>();
		paraMap.put("Timespan", currentTime);
		paraMap.put("UserCode", "10000001");

		paraMap.put("BodyType", bodyType);
		paraMap.put("BodyID", bodyID);

		// The order number and remark filters are read and trimmed on each call; an empty field is
		// sent as an empty string.
		paraMap.put("OrderNumber", et_order_no.getText().toString().trim());//订单号
		paraMap.put("CombinedOrderID",CombinedOrderID);
		paraMap.put("BeginDate",BeginDate);
		paraMap.put("EndDate",EndDate);

		paraMap.put("Remark", et_remark.getText().toString().trim());

		paraMap.put("StartPage", page);
		paraMap.put("PageSize", PageSize);

		String sign = ParamUtil.mapPrivateToSign(paraMap);

		FormBody formBody = new FormBody.Builder()
				.add("UserCode", "10000001")
				.add("Timespan", currentTime)
				.add("BodyType", bodyType)
				.add("BodyID", bodyID)

				.add("OrderNumber", et_order_no.getText().toString().trim())
				.add("CombinedOrderID",CombinedOrderID)

				.add("BeginDate",BeginDate)
				.add("EndDate",EndDate)
				.add("Remark", et_remark.getText().toString().trim())

				.add("StartPage", page)
				.add("PageSize", PageSize)
				.add("sign", sign)
				.build();

		// Both callbacks hide this dialog, whatever the outcome.
		showLoadingDialog("查询可合并订单中……");


		CreateRequestEntity.getWebService().getOrderInfoByCombinedOrder(formBody)
				.enqueue(new Callback<MultipleOrderBean>() {
					@Override
					public void onResponse(Call<MultipleOrderBean> call, Response<MultipleOrderBean> response) {
						Log.e("TAG", String.valueOf(response.body()));
						// On a non-2xx response the list is left as it was and only the dialog is
						// closed.
						if (response.isSuccessful()) {
							MultipleOrderBean bean = response.body();
							// A null body, missing data or missing order list shows the server
							// message when there is a body, then refreshes the adapter with the
							// empty dataList.
							if (bean != null && bean.getData() != null && bean.getData().getCombinedValidOrders() != null) {
								adapter.refresh(bean.getData().getCombinedValidOrders());
							} else {
								if (bean != null) {
									ToastUtil.showToast(bean.getMsg());
								}
								adapter.refresh(dataList);
							}
						}
						hideLoadingDialog();
					}

					@Override
					public void onFailure(Call<MultipleOrderBean> call, Throwable t) {
						hideLoadingDialog();
						// Only an unknown host gets a message; any other failure just closes the
						// dialog.
						if (t instanceof UnknownHostException) {
							ToastUtil.showToast("当前网络异常，请检查网络!");
						}
					}
				});

	}
	private void showDoubleDateDialog() {
		// The dialog is built once and reused, so its starting date comes from the static calendar
		// at first use.
		if (doubleDatePickerDialog == null) {
			doubleDatePickerDialog = new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
					// monthOfYear 从0开始
					String selectedDate = String.format("%d-%d-%d ~ %d-%d-%d",
							startYear, startMonthOfYear + 1, startDayOfMonth,
							endYear, endMonthOfYear + 1, endDayOfMonth);

					// Pads day and month to two digits; e.g. March 5 arrives as month 2 and day 5
					// and gives "03" and "05", matching the yyyy-MM-dd pattern used to parse them.
					String startDayStr = startDayOfMonth <= 9 ? "0" + startDayOfMonth : "" + startDayOfMonth;
					String endDayStr = endDayOfMonth <= 9 ? "0" + endDayOfMonth : "" + endDayOfMonth;

					String startMonthStr = (startMonthOfYear + 1) <= 9 ? "0" + (startMonthOfYear + 1) : "" + (startMonthOfYear + 1);
					String endMonthStr = (endMonthOfYear + 1) <= 9 ? "0" + (endMonthOfYear + 1) : "" + (endMonthOfYear + 1);

					// The fields are assigned only after validation, so after the early return below
					// they keep the previous range.
					String newBegin = String.format("%d-%s-%s", startYear, startMonthStr, startDayStr);
					String newEnd = String.format("%d-%s-%s", endYear, endMonthStr, endDayStr);
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					try {
						Date parseBgin = simpleDateFormat.parse(newBegin);
						Date parseEnd = simpleDateFormat.parse(newEnd);
						long timeBegin = parseBgin.getTime();
						long timeEnd = parseEnd.getTime();
						// Equal start and end pass this check, so a single-day range is accepted.
						if (timeBegin > timeEnd) {
							ToastUtil.showToast("请设置开始时间小于结束时间");
							return;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

					BeginDate = newBegin;
					EndDate = newEnd;
					et_date.setText(BeginDate + " 至 " + EndDate);

					// A valid pick re-runs the query at once with the new range.
					initData();
				}
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
		}

		doubleDatePickerDialog.show();
	}

	/**
	 * Posts the comma-joined order IDs under OrderID, together with CombinedOrderID, signed the
	 * same way as initData over a sorted map of the fields that are sent.
	 */
	private void addCombinedOrderDetail(String OrderNumber) {
		String currentTime = TimeUtils.getCurrentTime();
		String bodyID = PreferenceUtils.getPrefString("BodyID", "");
		String bodyType = PreferenceUtils.getPrefString("BodyType", "");
		PreferenceUtils.getPrefString("MerchantID", "");
		Map<String, String> paraMap = new TreeMap<String, String>();
		paraMap.put("Timespan", currentTime);
		paraMap.put("UserCode", "10000001");

		paraMap.put("BodyType", bodyType);
		paraMap.put("BodyID", bodyID);
		paraMap.put("OrderID", OrderNumber);//要合并的订单号,逗号分隔
		paraMap.put("CombinedOrderID",CombinedOrderID);

		String sign = ParamUtil.mapPrivateToSign(paraMap);

		FormBody formBody = new FormBody.Builder()
				.add("UserCode", "10000001")
				.add("Timespan", currentTime)
				.add("BodyType", bodyType)
				.add("BodyID", bodyID)
				.add("OrderID", OrderNumber)
				.add("CombinedOrderID",CombinedOrderID)
				.add("sign", sign)
				.build();

		showLoadingDialog("添加关联订单中……");

		CreateRequestEntity.getWebService().addCombinedOrderDetail(formBody)
				.enqueue(new Callback<AddBean>() {
					@Override
					public void onResponse(Call<AddBean> call, Response<AddBean> response) {
						hideLoadingDialog();
						if (response.isSuccessful()) {
							AddBean bean = response.body();
							// Status "00" counts as success: the screen closes and the server
							// message is shown; any other status only shows the message.
							if(bean.getStatus().equals("00")){
								finish();
								ToastUtil.showToast(bean.getMsg());
							}else{
								//失败
								ToastUtil.showToast(bean.getMsg());
							}
						}
					}

					@Override
					public void onFailure(Call<AddBean> call, Throwable t) {
						hideLoadingDialog();
						if (t instanceof UnknownHostException) {
							ToastUtil.showToast("当前网络异常，请检查网络!");
						}
					}
				});

	}


}
