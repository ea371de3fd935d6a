/*
 * Shows the merchant's receipt activities as a paged list. From a row the user can open that
 * activity's records, pick a store to get the activity's QR code, or get the merchant QR code.
 * Every request is built the same way: parameters go into a key-sorted TreeMap, ParamUtil turns it
 * into a sign, and the same values plus the sign are posted as a form. List results go to
 * CollectionAdapter through refresh or loadMore, driven by the shared page counter. The host must
 * be CollectionListActivity, whose CreateMonth and etContent fields feed each list query and whose
 * setStoreName receives the merchant name. A row's share tap stores name and activityId, and the
 * store picker later reads them when it calls getQR.
 */
package com.dravivan.seller.view.activity.collection.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.CollectBean;
import com.dravivan.seller.jpush.model.entity.ReceiptBillQR;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.collection.CollectRecordActivity;
import com.dravivan.seller.view.activity.collection.CollectionListActivity;
import com.dravivan.seller.view.activity.collection.ReceiptActivity;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.dravivan.seller.view.widget.storepicker.StorePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance lists the activities for one status filter, which is passed in through
 * newInstance.
 */
public class ColleListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status filter sent with every list query. It is set from the "tag" argument in onCreateView
     * and is empty until then.
     */
    private String ActivityStatus = "";
    private String Info = "";
    /**
     * Rows requested per page, sent as the string "100".
     */
    private String PageSize = "100";
    /**
     * One-based page number sent as StartPage. Load-more raises it before the request, and the
     * callbacks lower it again when a later page fails or comes back empty, so the next load-more
     * asks for the same page.
     */
    private int page = 1;
    private CollectionAdapter mAdapter;
    /**
     * Empty list created in initView and handed to the adapter when a response carries no activity
     * list.
     */
    private List<CollectBean.DataBean.ReceiptActivityInfoBean> dataList;
    /**
     * Set in onAttach by a cast, so attaching to any other activity type throws
     * ClassCastException.
     */
    private CollectionListActivity activity;
    /**
     * Name and ID of the row whose share button was tapped. The store picker callback passes
     * activityId to getQR, and getQR's success handler forwards name to ReceiptActivity.
     */
    private String name;
    private String activityId = "";
    /**
     * Last QR code address received from either QR request.
     */
    private String url;
    private PopupWindow popupAvatarWindow;
    /**
     * Null until getStoreInfo succeeds, and rebuilt on each later success. showStoreList does
     * nothing while it is null.
     */
    private StorePicker storePicker;
    private List<StoreInfoBean.DataBean> dataBeans;

    /**
     * Stores the status filter under "tag". Bundle.getString can read it back because the value
     * stored is a String.
     */
    public static ColleListFragment newInstance(String postion) {
        ColleListFragment fragment = new ColleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", postion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CollectionListActivity) context;
    }

    @Override
    protected void setComponent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_colle_list, container, false);
        // Must run before initView, because it fills recyclerView and refreshLayout, which
        // initView uses directly.
        ButterKnife.bind(this, view);
        initData();
        initView();
        // The "tag" argument becomes the status filter for later queries, for example the refresh
        // fired by autoRefresh.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ActivityStatus = bundle.getString("tag");
        }
        return view;
    }

    /**
     * Each call builds a new empty list and adapter, attaches them, installs the refresh
     * listeners, starts an automatic refresh and reloads the store list.
     */
    private void initView() {
        dataList = new ArrayList<>();
        mAdapter = new CollectionAdapter(dataList, new CollectionAdapter.OnDetailListener() {
            @Override
            public void onClick(CollectBean.DataBean.ReceiptActivityInfoBean collectionBean) {
                // Opens the record screen for the tapped activity, keyed by its ReceiptActivityID.
                Intent intent = new Intent(mContext, CollectRecordActivity.class);
                intent.putExtra("ReceiptActivityID", collectionBean.getReceiptActivityID());
                startActivity(intent);
            }

            @Override
            public void onShare(CollectBean.DataBean.ReceiptActivityInfoBean receiptActivityInfoBean) {

                // The picker only opens once stores have loaded. The tapped row's name and ID are
                // saved here, before the user picks a store, which is when they are read.
                showStoreList();
                name = receiptActivityInfoBean.getActivityName();
                activityId = receiptActivityInfoBean.getReceiptActivityID();
            }

            @Override
            public void onMerchantCode(CollectBean.DataBean.ReceiptActivityInfoBean receiptActivityInfoBean) {
                // The tapped row is not passed on, because the merchant QR request carries only
                // the merchant ID.
                getMerchantQr();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        initListeners();
        // Blocks touches on the list while a load or refresh runs, so rows cannot be tapped
        // mid-update.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // Shows the refresh header and calls the OnRefreshListener below, which loads page 1.
        refreshLayout.autoRefresh();
        getStoreInfo();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this fragment therefore rebuilds the adapter and fetches the list and the
        // stores again.
        initView();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The query starts one second after the pull, inside a Runnable posted to the
                // refresh layout.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1 and clears the search text kept on
                        // the host, so the first page comes back unfiltered.
                        page = 1;
                        activity.etContent = "";
                        initData();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request. initData's callbacks lower it
                        // again if that page cannot be loaded.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Queries one page of activities for the current month, status, search text and page. The
     * result replaces the list when page is 1 and is appended otherwise.
     */
    public void initData() {
        String timeSpanStr = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        PreferenceUtils.getPrefString("BodyType", "");
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");

        //TreeMap元素按照键的升序排序。map排序
        TreeMap<String, String> map = new TreeMap<>();
        // Because the map is a TreeMap, the sign covers the keys in ascending order:
        // ActivityStatus, BodyID, CreateMonth, Info, MerchantID, PageSize, StartPage, Timespan,
        // UserCode.
        map.put("Timespan", timeSpanStr);
        map.put("UserCode", "10000001");
        map.put("MerchantID", merchantId);
        map.put("BodyID", bodyId);
        map.put("CreateMonth", activity.CreateMonth);
        map.put("ActivityStatus", ActivityStatus);
        map.put("Info", activity.etContent);
        // The page is sent as text, for example "2" on the first load-more.
        map.put("StartPage", page + "");
        map.put("PageSize", PageSize);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody reqBody;
        // The form repeats the nine signed fields in its own order and adds the computed sign as a
        // tenth field, which is not part of the signed map.
        FormBody.Builder builder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpanStr)
                .add("BodyID", bodyId)
                .add("MerchantID", merchantId)
                .add("CreateMonth", activity.CreateMonth)
                .add("ActivityStatus", ActivityStatus)
                .add("Info", activity.etContent)
                .add("StartPage", page + "")
                .add("PageSize", PageSize)
                .add("sign", sign);
        reqBody = builder.build();

        CreateRequestEntity.getWebService().queryReceiptActivity(reqBody)
                .enqueue(new Callback<CollectBean>() {
                    @Override
                    public void onResponse(Call<CollectBean> call, Response<CollectBean> response) {
                        if (response.isSuccessful()) {
                            CollectBean dataBean = response.body();
                            // A missing body, data object or activity list counts as an empty
                            // page. Any message from the server is shown first.
                            if (dataBean == null || dataBean.getData() == null || dataBean.getData().getReceiptActivityInfo() == null) {
                                if (dataBean != null) {
                                    ToastUtil.showToast(dataBean.getMsg());
                                }
                                if (page == 1) {
                                    mAdapter.refresh(dataList);
                                } else {
                                    // For a later page, the counter is rolled back as well. If
                                    // page 3 comes back empty, page returns to 2 and the next
                                    // load-more asks for page 3 again.
                                    mAdapter.loadMore(dataList);
                                    page--;
                                }

                            } else {
                                // The merchant name from the response is shown by the host
                                // activity.
                                activity.setStoreName(dataBean.getData().getMerchantName());
                                if (page == 1) {
                                    mAdapter.refresh(dataBean.getData().getReceiptActivityInfo());
                                } else {
                                    mAdapter.loadMore(dataBean.getData().getReceiptActivityInfo());
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished because the same callback serves both
                        // refresh and load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call<CollectBean> call, Throwable t) {
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Only an unresolvable host shows the network-error toast. Other failures
                        // just stop the indicators.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the adapter before the fragment's own teardown.
        mAdapter.recycle();
        super.onDestroy();
    }

    /**
     * Opens the share popup at the bottom of the screen and dims the host window to alpha 0.4
     * while it is open. The dismiss listener puts the alpha back to 1. If the popup is already
     * showing, it returns at once.
     */
    private void showAvatarWindow(View parent) {
        if (popupAvatarWindow != null && popupAvatarWindow.isShowing()) {
            return;
        }
        // 加载popupWindow的布局文件
        final RelativeLayout ll = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_collect_share, null);
        popupAvatarWindow = new PopupWindow(ll, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置背景透明度
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
        popupAvatarWindow.setFocusable(true);
        // 设置popupwindow背景图层
        popupAvatarWindow.setBackgroundDrawable(new BitmapDrawable());
        popupAvatarWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        // The parent's on-screen position is read so its vertical coordinate can be used as a
        // negative y offset.
        parent.getLocationOnScreen(location);
        //popupwindow显示的位置
        popupAvatarWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        setAvatarButtonListeners(ll);
        popupAvatarWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //popupwindow消退后恢复原来的透明度
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * Each of the three popup buttons closes the popup and does nothing else.
     */
    private void setAvatarButtonListeners(RelativeLayout ll) {
        ll.findViewById(R.id.tvLook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupAvatarWindow.dismiss();
            }
        });
        ll.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupAvatarWindow.dismiss();
            }
        });
        ll.findViewById(R.id.rlCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupAvatarWindow.dismiss();
            }
        });
    }

    private void showStoreList() {
        Log.e("TAG", "showStoreList");
        // Returns silently while the store list request has not yet succeeded.
        if (storePicker == null) return;
        storePicker.show();
    }


    //获取商户收款二维码
    private void getMerchantQr() {
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        String timeSpanStr = TimeUtils.getCurrentTime();
        //TreeMap元素按照键的升序排序。map排序
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpanStr);
        map.put("UserCode", "10000001");
        map.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody reqBody;
        FormBody.Builder builder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpanStr)
                .add("MerchantID", merchantId)
                .add("sign", sign);
        reqBody = builder.build();
        CreateRequestEntity.getWebService().getReceiptBillQR4Mer(reqBody)
                .enqueue(new Callback<ReceiptBillQR>() {
                    @Override
                    public void onResponse(Call<ReceiptBillQR> call, Response<ReceiptBillQR> response) {
                        if (response.isSuccessful()) {
                            ReceiptBillQR resonseEntity = response.body();
                            if (resonseEntity.getStatus().equals("00")) {
                                Log.e("TAG", resonseEntity.toString());
                                url = resonseEntity.getData().getQrCodeAddress();
                                Intent intent = new Intent(mContext, ReceiptActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("name", "");
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(resonseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiptBillQR> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    /**
     * @param Activity 活动ID
     * @param StoreID  门店ID
     * 获取二维码
     */
    private void getQR(String Activity, String StoreID) {
        String timeSpanStr = TimeUtils.getCurrentTime();
        //TreeMap元素按照键的升序排序。map排序
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpanStr);
        map.put("UserCode", "10000001");
        map.put("Activity", Activity);
        map.put("StoreID", StoreID);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody reqBody;
        FormBody.Builder builder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpanStr)
                .add("Activity", Activity)
                .add("StoreID", StoreID)
                .add("sign", sign);
        reqBody = builder.build();
        CreateRequestEntity.getWebService().getReceiptBillQR(reqBody)
                .enqueue(new Callback<ReceiptBillQR>() {
                    @Override
                    public void onResponse(Call<ReceiptBillQR> call, Response<ReceiptBillQR> response) {
                        if (response.isSuccessful()) {
                            ReceiptBillQR resonseEntity = response.body();
                            if (resonseEntity.getStatus().equals("00")) {
                                Log.e("TAG", resonseEntity.toString());
                                url = resonseEntity.getData().getQrCodeAddress();
                                Intent intent = new Intent(mContext, ReceiptActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("name", name);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(resonseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiptBillQR> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    //获取门店
    private void getStoreInfo() {
        String timeSpanStr = TimeUtils.getCurrentTime();
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        //TreeMap元素按照键的升序排序。map排序
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpanStr);
        map.put("UserCode", "10000001");
        map.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody reqBody;
        FormBody.Builder builder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpanStr)
                .add("MerchantID", merchantId)
                .add("sign", sign);
        reqBody = builder.build();
        CreateRequestEntity.getWebService().getStoreInfo(reqBody)
                .enqueue(new Callback<StoreInfoBean>() {
                    @Override
                    public void onResponse(Call<StoreInfoBean> call, Response<StoreInfoBean> response) {
                        if (response.isSuccessful()) {
                            StoreInfoBean storeInfoBean = response.body();
                            if (storeInfoBean != null && storeInfoBean.getData() != null) {
                                dataBeans = storeInfoBean.getData();

                                dataBeans.size();
                                // The picker is built with the dialog style and the loaded stores,
                                // and is assigned before its window is adjusted. So an early
                                // return because the window is null still leaves a usable picker.
                                storePicker = new StorePicker(mContext, R.style.MyTypeDialog, dataBeans);
                                storePicker.setStoreClickListener(new StorePicker.OnStoreClickListener() {
                                    @Override
                                    public void onStoreClick(StoreInfoBean.DataBean dataBean) {
                                        storePicker.dismiss();
                                        getQR(activityId, dataBean.getStoreID());
                                    }
                                });
                                Window window = storePicker.getWindow();
                                if (window == null) {
                                    return;
                                }
                                // The picker sits at the bottom edge, spans the full width and is
                                // only as tall as its content, with the decor view's padding
                                // removed.
                                window.setGravity(Gravity.BOTTOM);
                                window.getDecorView().setPadding(0, 0, 0, 0);
                                WindowManager.LayoutParams layoutParams = window.getAttributes();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                window.setAttributes(layoutParams);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreInfoBean> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

}
