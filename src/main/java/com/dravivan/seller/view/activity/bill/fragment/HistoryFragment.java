/*
 * Shows a paged list of past payment orders with summary totals (sum, fee, settled amount, count),
 * fetched by a signed form POST through queryOrderHistory. onAttach keeps the host
 * DayBillActivity, whose public fields (StoreID, BeginDate, EndDate, MerchantID, CardType,
 * TradeType, TradeStatus, QRType, tag) hold the filters that every request reads at send time.
 * onCreateView binds the views, and initView then builds the adapter, registers the refresh and
 * load-more listeners, sets yesterday as the date range and loads page 1. A pull-to-refresh resets
 * the host's filters and reloads page 1. A load-more asks for the next page and appends it,
 * winding the page counter back if that request fails.
 */
package com.dravivan.seller.view.activity.bill.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.BillBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.DetailActivity;
import com.dravivan.seller.view.activity.bill.BillListAdapter;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付历史Fragment
 */
public class HistoryFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.tvSumMoney)
	TextView tvSumMoney;
	@BindView(R.id.tvSumFee)
	TextView tvSumFee;
	@BindView(R.id.tvSettleMoney)
	TextView tvSettleMoney;
	@BindView(R.id.tvSumCount)
	TextView tvSumCount;
	// 各种参数
	private String TradeType, CardType, isHistory, QRType, StartPage, PageSize, StoreID, BeginDate, EndDate, MerchantID; // 自己的传给服务器的参数
	private BillListAdapter mAdapter;
	private List<BillBean.DataBean.OrderInfoBean> dataList;
	/**
	 * 1-based page number sent as StartPage. initData sets it to 1, each load-more raises it
	 * before sending, and each failed load-more lowers it again, so the next attempt asks for the
	 * same page.
	 */
	private int pages = 1;
	private int pageSize = 100;
	/**
	 * Host activity that holds the shared filter fields; set in onAttach, so every request path
	 * needs the fragment to be attached.
	 */
	private DayBillActivity activity;

	/**
	 * The arguments bundle is empty, and nothing in this class reads it.
	 */
	public static HistoryFragment newInstance() {
		HistoryFragment fragment = new HistoryFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast makes this fragment usable only inside a DayBillActivity; any other host throws
		// ClassCastException here.
		activity = (DayBillActivity) context;
	}

	@Override
	protected void setComponent() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history, container, false);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		dataList = new ArrayList<>();
		// Each row click opens DetailActivity for that order with IsHistory "1" and its status.
		// Whether the screen waits for a result depends on the host's tag at click time.
		mAdapter = new BillListAdapter(dataList, true, new BillListAdapter.OnDetailListener() {
			@Override
			public void onClick(BillBean.DataBean.OrderInfoBean billsInfoBean) {
				// 有tag时打开详情并等待返回结果
				if (!TextUtils.isEmpty(activity.tag)) {
					Intent intent = new Intent(mContext, DetailActivity.class);
					intent.putExtra("OrderID", billsInfoBean.getOrderID());
					intent.putExtra("IsHistory", "1");
					intent.putExtra("tag", "tag");
					intent.putExtra("OrderState", billsInfoBean.getOrderStatus());
					// Request code 300. onActivityResult tests the result code for 300, not this
					// request code, before passing the data to the host.
					startActivityForResult(intent, 300);
				} else {
					Intent intent = new Intent(mContext, DetailActivity.class);
					intent.putExtra("OrderID", billsInfoBean.getOrderID());
					intent.putExtra("IsHistory", "1");
					intent.putExtra("OrderState", billsInfoBean.getOrderStatus());
					startActivity(intent);
				}
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);
		// The listeners must be registered before autoRefresh so the refresh started on the next
		// line reaches onRefresh.
		initListeners();
		// Blocks touches on the list while a refresh or load-more runs, so rows cannot be tapped
		// while the adapter's contents are being replaced or extended.
		refreshLayout.setDisableContentWhenLoading(true);
		refreshLayout.setDisableContentWhenRefresh(true);
		refreshLayout.autoRefresh();
		// initData copies activity.BeginDate and activity.EndDate into the request, so the range
		// must be set before the call below. It spans yesterday from 00:00:00 to 23:59:59.
		activity.BeginDate = TimeUtil.getYesterday() + " 00:00:00";
		activity.EndDate = TimeUtil.getYesterday() + " 23:59:59";
		initData();
	}

	private void initListeners() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(final RefreshLayout refreshLayout) {
				// A pull-to-refresh drops any filters the host had chosen: card, trade and QR type
				// and store go back to empty, dates to yesterday, merchant to the stored
				// MerchantID. TradeStatus is left as it is.
				activity.TradeType = "";
				activity.CardType = "";
				activity.QRType = "";
				activity.StoreID = "";
				activity.BeginDate = TimeUtil.getYesterday() + " 00:00:00";
				activity.EndDate = TimeUtil.getYesterday() + " 23:59:59";
				activity.MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
				initData();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(final RefreshLayout refreshLayout) {
				// Raised before the request so StartPage carries the new value. Example: after the
				// first load pages is 1, this sends StartPage "2", and a failure puts it back to
				// 1.
				pages++;
				String Timespan = TimeUtils.getCurrentTime();
				String BodyID = PreferenceUtils.getPrefString("BodyID", "");
				String BodyType = PreferenceUtils.getPrefString("BodyType", "");
				String UserID = "";
				// UserID is filled only for BodyType "5". It is still sent, as an empty string,
				// for every other body type, in both the signed map and the form.
				if (BodyType.equals("5")) {
					UserID = PreferenceUtils.getPrefString("UserID", "");
				}
				TradeType = "";
				CardType = "";
				isHistory = "1";
				QRType = "";
				StartPage = String.valueOf(pages);
				PageSize = "100";
				StoreID = activity.StoreID;
				BeginDate = activity.BeginDate;
				EndDate = activity.EndDate;
				MerchantID = activity.MerchantID;
				// The TreeMap orders the keys, so the signature is computed over a fixed order
				// whatever the put order. It must hold exactly the same keys and values as the
				// form body below (which adds only sign); a value added to one and not the other
				// would no longer match its signature.
				TreeMap<String, String> param = new TreeMap<>();
				param.put("Timespan", Timespan);
				param.put("UserCode", "10000001");
				param.put("BodyType", BodyType);
				param.put("BodyID", BodyID);
				param.put("UserID", UserID);
				param.put("StoreID", StoreID);
				param.put("BeginDate", BeginDate);
				param.put("EndDate", EndDate);
				param.put("CardType", activity.CardType);
				param.put("TradeType", activity.TradeType);
				param.put("TradeStatus", activity.TradeStatus);
				param.put("QRType", activity.QRType);
				param.put("isHistory", isHistory);
				param.put("StartPage", StartPage);
				param.put("PageSize", PageSize);
				param.put("MerchantID", MerchantID);
				// Signature produced by ParamUtil from the sorted map and sent as the "sign" form
				// field.
				String sign = ParamUtil.mapPrivateToSign(param);
				FormBody formBody = new FormBody.Builder()
						.add("UserCode", "10000001")
						.add("Timespan", Timespan)
						.add("BodyType", BodyType)
						.add("BodyID", BodyID)
						.add("UserID", UserID)
						.add("BeginDate", BeginDate)
						.add("EndDate", EndDate)
						.add("CardType", activity.CardType)
						.add("TradeType", activity.TradeType)
						.add("TradeStatus", activity.TradeStatus)
						.add("StoreID", StoreID)
						.add("QRType", activity.QRType)
						.add("isHistory", isHistory)
						.add("MerchantID", MerchantID)
						.add("StartPage", StartPage)
						.add("PageSize", PageSize)
						.add("sign", sign)
						.build();
				// Asynchronous call. Retrofit on Android runs these callbacks on the main thread,
				// which is why they can update the TextViews and adapter directly.
				CreateRequestEntity.getWebService().queryOrderHistory(formBody).enqueue(new Callback<BillBean>() {
					@Override
					public void onResponse(Call<BillBean> call, Response<BillBean> response) {
						if (response.isSuccessful()) {
							BillBean billBeen = response.body();
							if (billBeen != null && billBeen.getData() != null) {
								// 返回数据成功
								BillBean.DataBean dataBean = billBeen.getData();
								// Totals arrive as strings. Double.parseDouble throws
								// NumberFormatException on a non-numeric value, and the "0.00"
								// pattern pads or rounds to two decimals, e.g. "3" becomes "3.00"
								// and "12.3456" becomes "12.35".
								if (dataBean.getTotalMoney() != null) {
									// 解析做四舍五入
									double sumMyney = Double.parseDouble(dataBean.getTotalMoney());
									DecimalFormat decimalFormat = new DecimalFormat("0.00");
									String sumMoney = decimalFormat.format(sumMyney);
									tvSumMoney.setText(sumMoney);
								}
								if (dataBean.getTotalFee() != null) {
									double fee = Double.parseDouble(dataBean.getTotalFee());
									DecimalFormat decimalFormat = new DecimalFormat("0.00");
									String sumFee = decimalFormat.format(fee);
									tvSumFee.setText(sumFee);
								}
								if (dataBean.getToAccountMoney() != null) {
									double accountMoney = Double.parseDouble(dataBean.getToAccountMoney());
									DecimalFormat decimalFormat = new DecimalFormat("0.00");
									String accountMoneyStr = decimalFormat.format(accountMoney);
									tvSettleMoney.setText(accountMoneyStr);
								}
								// The count is shown as the server sent it, without formatting.
								if (dataBean.getTotalCount() != null) {
									tvSumCount.setText(dataBean.getTotalCount());
								}
								// Only a non-empty page is appended. On an empty page the
								// indicator stops and pages keeps its raised value.
								if (dataBean.getOrderInfo() != null && dataBean.getOrderInfo().size() > 0) {
									mAdapter.loadMore(dataBean.getOrderInfo());
									refreshLayout.finishLoadMore();
								} else {
									refreshLayout.finishLoadMore();
								}
							} else if (billBeen != null && billBeen.getMsg() != null) {
								// The server sent a message instead of data, so it is shown and
								// the page counter is rolled back.
								ToastUtil.showToast(billBeen.getMsg());
								pages--;
								refreshLayout.finishLoadMore();
								mAdapter.loadMore(dataList);
							} else {
								// Neither data nor a message came back, so only the page is rolled
								// back and the indicator stopped.
								pages--;
								refreshLayout.finishLoadMore();
							}
						} else {
							// An HTTP error status rolls back the page the same way.
							pages--;
							refreshLayout.finishLoadMore();
						}
					}

					@Override
					public void onFailure(Call<BillBean> call, Throwable t) {
						pages--;
						refreshLayout.finishLoadMore();
						// Only an unknown-host failure gets a network toast. Other failures just
						// stop the indicator and roll back the page.
						if (t instanceof UnknownHostException) {
							ToastUtil.showToast("当前网络异常，请检查网络!");
						}
					}
				});
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从详情返回
		if (resultCode == 300 && data != null) {
			activity.onChecked(data);
		}
	}

	/**
	 * Reloads from page 1 using the host's current filters. The totals are reset to zero before
	 * the request, so old figures do not stay on screen while it runs or after it fails. The
	 * request matches the load-more one, with StartPage "1", and its result replaces the adapter's
	 * contents instead of adding to them.
	 */
	public void initData() {
		pages = 1;
		// This is the list the adapter was built with in initView.
		dataList.clear(); // 清空集合中的数据
		tvSumCount.setText("0");
		tvSettleMoney.setText("0.00");
		tvSumMoney.setText("0.00");
		tvSumFee.setText("0.00");
		String Timespan = TimeUtils.getCurrentTime();
		String BodyID = PreferenceUtils.getPrefString("BodyID", "");
		String BodyType = PreferenceUtils.getPrefString("BodyType", "");
		String UserID = "";
		if (BodyType.equals("5")) {
			UserID = PreferenceUtils.getPrefString("UserID", "");
		}
		TradeType = "";
		CardType = "";
		isHistory = "1";
		QRType = "";
		// pages was just set to 1, so this is always "1" here.
		StartPage = String.valueOf(pages);
		PageSize = "100";
		StoreID = activity.StoreID;
		BeginDate = activity.BeginDate;
		EndDate = activity.EndDate;
		MerchantID = activity.MerchantID;
		TreeMap<String, String> param = new TreeMap<>();
		param.put("Timespan", Timespan);
		param.put("UserCode", "10000001");
		param.put("BodyType", BodyType);
		param.put("BodyID", BodyID);
		param.put("UserID", UserID);
		param.put("BeginDate", BeginDate);
		param.put("EndDate", EndDate);
		param.put("StoreID", StoreID);
		param.put("CardType", activity.CardType);
		param.put("TradeType", activity.TradeType);
		param.put("TradeStatus", activity.TradeStatus);
		param.put("QRType", activity.QRType);
		param.put("isHistory", isHistory);
		param.put("StartPage", StartPage);
		param.put("PageSize", PageSize);
		param.put("MerchantID", MerchantID);
		String sign = ParamUtil.mapPrivateToSign(param);
		FormBody formBody = new FormBody.Builder()
				.add("UserCode", "10000001")
				.add("Timespan", Timespan)
				.add("BodyType", BodyType)
				.add("BodyID", BodyID)
				.add("UserID", UserID)
				.add("BeginDate", BeginDate)
				.add("EndDate", EndDate)
				.add("StoreID", StoreID)
				.add("CardType", activity.CardType)
				.add("TradeType", activity.TradeType)
				.add("TradeStatus", activity.TradeStatus)
				.add("QRType", activity.QRType)
				.add("isHistory", isHistory)
				.add("MerchantID", MerchantID)
				.add("StartPage", StartPage)
				.add("PageSize", PageSize)
				.add("sign", sign)
				.build();
		CreateRequestEntity.getWebService().queryOrderHistory(formBody).enqueue(new Callback<BillBean>() {
			@Override
			public void onResponse(Call<BillBean> call, Response<BillBean> response) {
				if (response.isSuccessful()) {
					BillBean billBeen = response.body();
					if (billBeen != null && billBeen.getData() != null) {
						// 返回数据成功
						BillBean.DataBean dataBean = billBeen.getData();
						if (dataBean.getTotalMoney() != null) {
							// 解析做四舍五入
							double sumMyney = Double.parseDouble(dataBean.getTotalMoney());
							DecimalFormat decimalFormat = new DecimalFormat("0.00");
							String sumMoney = decimalFormat.format(sumMyney);
							tvSumMoney.setText(sumMoney);
						}
						if (dataBean.getTotalFee() != null) {
							double fee = Double.parseDouble(dataBean.getTotalFee());
							DecimalFormat decimalFormat = new DecimalFormat("0.00");
							String sumFee = decimalFormat.format(fee);
							tvSumFee.setText(sumFee);
						}
						if (dataBean.getToAccountMoney() != null) {
							double accountMoney = Double.parseDouble(dataBean.getToAccountMoney());
							DecimalFormat decimalFormat = new DecimalFormat("0.00");
							String accountMoneyStr = decimalFormat.format(accountMoney);
							tvSettleMoney.setText(accountMoneyStr);
						}
						if (dataBean.getTotalCount() != null) {
							tvSumCount.setText(dataBean.getTotalCount());
						}
						// An empty page still calls refresh with an empty list, so rows from the
						// previous date range or filter are cleared.
						if (dataBean.getOrderInfo() != null && dataBean.getOrderInfo().size() > 0) {
							mAdapter.refresh(dataBean.getOrderInfo());//更新数据
							refreshLayout.finishRefresh();
						} else {
							mAdapter.refresh(new ArrayList<BillBean.DataBean.OrderInfoBean>());//更新数据
							refreshLayout.finishRefresh();
						}
					} else if (billBeen != null && billBeen.getMsg() != null) {
						ToastUtil.showToast(billBeen.getMsg());
						refreshLayout.finishRefresh();
						mAdapter.refresh(dataList);//更新数据
					}
				} else {
					// On an HTTP error the list and the zeroed totals stay as they are, and only
					// the indicator stops.
					refreshLayout.finishRefresh();
				}
			}

			@Override
			public void onFailure(Call<BillBean> call, Throwable t) {
				// After a failure the totals keep the zeros set at the top of this method.
				refreshLayout.finishRefresh();
				if (t instanceof UnknownHostException) {
					ToastUtil.showToast("当前网络异常，请检查网络!");
				}
			}
		});
	}

}
