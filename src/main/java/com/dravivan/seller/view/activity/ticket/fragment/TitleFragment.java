/*
 * Lists a seller's invoice title templates in a pull-to-refresh, load-more list, and opens the
 * detail or add screen from it. initData builds a form of body ID, body type, page number and page
 * size, signs it and posts it with Retrofit. The asynchronous callback either replaces the
 * adapter's rows (page 1) or appends to them (later pages). The page field is shared state:
 * refresh sets it to 1, load more increments it, and a failed or empty later page steps it back.
 * Each callback ends both the refresh and the load-more indicators.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.ticket.AddTitleActivity;
import com.dravivan.seller.view.activity.ticket.TitleDetailActivity;
import com.dravivan.seller.view.fragment.BaseFragment;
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

public class TitleFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TicketTitleAdapter mAdapter;
    private List<TicketTitleBean.DataBean> dataList;

    private String ActivityStatus = "";
    private String Info = "";
    private String PageSize = "100";
    /**
     * 1-based page number, sent as StartPage. Example: on page 2, load more sets it to 3; if that
     * request fails, onFailure sets it back to 2, so the next load more asks for page 3 again.
     */
    private int page = 1;
    private String activityId = "";

    public static TitleFragment newInstance() {
        TitleFragment fragment = new TitleFragment();
        // Gives the fragment an empty, non-null arguments Bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void setComponent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_titles, container, false);
        ButterKnife.bind(this, view);
        // The first request is sent before initView creates mAdapter. Its response arrives later
        // through enqueue's callback, after this method has returned.
        initData();
        initView();
        return view;
    }


    private void initView() {

        dataList = new ArrayList<>();

        mAdapter = new TicketTitleAdapter(dataList, new TicketTitleAdapter.OnEditListener() {
            @Override
            public void onEdit(TicketTitleBean.DataBean data) {
                Intent intent = new Intent(getContext(), TitleDetailActivity.class);
                intent.putExtra("TempletID", data.getTempletID());
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Blocks touches on the list while either indicator is showing.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.autoRefresh();
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits one second after the gesture before resetting the page and sending the
                // request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page before the request; the callback undoes this
                        // if the page comes back empty or the request fails.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    public void initData() {
        // One timestamp is used in both the signed map and the form, so the signature matches the
        // values sent.
        final String millis = TimeUtils.getCurrentTime();

        final String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        final String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", ""); //商户ID

        // TreeMap keeps its keys sorted, which gives ParamUtil a fixed key order. It holds the
        // same six fields as the form below, without sign.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("Timespan", millis);
        params.put("UserCode", "10000001");
        params.put("BodyType", BodyType);
        params.put("BodyID", BodyID);
        params.put("StartPage", String.valueOf(page)); //当前显示数据的页
        params.put("PageSize", PageSize);

        String sign = ParamUtil.mapPrivateToSign(params);

        // Sends the signed fields plus the sign itself. A field added here but not to the map
        // above would not be part of what sign was computed from.
        FormBody params1 = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", millis)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("StartPage", String.valueOf(page))
                .add("PageSize", PageSize)
                .add("sign", sign)
                .build();

        //获取信息
        Call<TicketTitleBean> info = CreateRequestEntity.getWebService().getInvoiceTemplet(params1);

        info.enqueue(new Callback<TicketTitleBean>() {
            @Override
            public void onResponse(Call<TicketTitleBean> call, Response<TicketTitleBean> response) {

                if (response.isSuccessful()) {
                    TicketTitleBean bean = response.body();
                    Log.e("TAG", String.valueOf(bean));
                    // Either there is no body, or the body has no data. The server's message is
                    // shown when a body exists, then the current list is passed back to the
                    // adapter.
                    if (bean == null || bean.getData() == null) {
                        if (bean != null) {
                            ToastUtil.showToast(bean.getMsg());
                        }
                        if (page == 1) {
                            mAdapter.refresh(dataList);
                        } else {
                            mAdapter.loadMore(dataList);
                            // An empty later page does not count as loaded, so page steps back.
                            // Example: asking for page 3 and getting no data leaves page at 2.
                            page--;
                        }
                    } else {
                        if (page == 1) {
                            mAdapter.refresh(bean.getData());
                        } else {
                            mAdapter.loadMore(bean.getData());
                        }
                    }
                } else if (page > 1) {
                    // An HTTP error on a later page rolls the page back; on page 1 nothing else
                    // changes.
                    page--;
                }
                // Both are called because the same callback serves refresh and load more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<TicketTitleBean> call, Throwable t) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Only a failed host lookup is reported to the user; other failures just stop the
                // indicators.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    @OnClick(R.id.btnAdd)
    public void onClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            startActivity(new Intent(getContext(), AddTitleActivity.class));
        }
    }
}
