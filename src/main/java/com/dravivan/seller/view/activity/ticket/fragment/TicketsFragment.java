/*
 * Shows the seller's invoices as a pull-to-refresh, load-more list. Each refresh or load-more
 * waits one second, sets the page, and calls initData, which signs six request values and posts
 * them as a form to getInvoiceInfo. The response reaches TicketsAdapter through refresh for page 1
 * and loadMore for later pages. The page counter is the only paging state, shared by the listeners
 * and the callback, and it is moved back when a later page fails. Tapping a row opens
 * TicketDetailActivity with that row's InvoiceInfoID.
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

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.ticket.TicketDetailActivity;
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

public class TicketsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String ActivityStatus = "";
    private String Info = "";
    /**
     * Kept as a String because it goes unchanged into both the signing map and the form.
     */
    private String PageSize = "100";
    /**
     * One-based page number. A refresh resets it to 1, a load-more adds 1 before requesting, and a
     * failure on a later page undoes that step.
     */
    private int page = 1;
    /**
     * Stays empty. It is handed to the adapter's constructor and is used as the fallback list when
     * a response carries no data.
     */
    private List<InvoiceListBean.DataBean> dataList;
    private TicketsAdapter mAdapter;

    public TicketsFragment() {
    }

    public static TicketsFragment newInstance() {
        TicketsFragment fragment = new TicketsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);

        // Binding must happen before initView, which reads recyclerView and refreshLayout.
        ButterKnife.bind(this, view);

        // The request is sent before initView creates mAdapter, which the response callback uses.
        // This order therefore relies on the callback arriving after onCreateView returns.
        initData();
        initView();

        return view;
    }

    @Override
    protected void setComponent() {

    }

    private void initView() {
        dataList = new ArrayList<>();
        mAdapter = new TicketsAdapter((ArrayList<InvoiceListBean.DataBean>) dataList, new TicketsAdapter.OnEditListener() {
            @Override
            public void onEdit(InvoiceListBean.DataBean data) {
                Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                intent.putExtra("InvoiceInfoID", data.getInvoiceInfoID());
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // The list content is disabled while either indicator is active, so no row can be tapped
        // in the middle of a reload.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.autoRefresh();

        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The one-second delay keeps the indicator visible before the request. page is
                // reset to 1 so that the result replaces the list instead of being appended.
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
                        // Advances before requesting. For example, page 2 becomes 3 and
                        // StartPage=3 is sent. If that request fails, the callback moves it back
                        // to 2, so the next load-more asks for 3 again.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 网络请求
     */
    public void initData() {
        // Read once and reused in both the map and the form, so the signed value and the sent
        // value match.
        String Timespan = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");

        // A TreeMap iterates keys in sorted order (BodyID, BodyType, PageSize, StartPage,
        // Timespan, UserCode), so mapPrivateToSign sees a fixed order whatever order the puts use.
        // The form below carries the same six values plus sign. Any new parameter has to go into
        // both, or the signature no longer covers what is sent.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", UserCode);
        map.put("BodyType", BodyType);
        map.put("BodyID", BodyID);
        map.put("StartPage", String.valueOf(page));
        map.put("PageSize", PageSize);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", Timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("StartPage", String.valueOf(page))
                .add("PageSize", PageSize)
                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().getInvoiceInfo(formBody).enqueue(new Callback<InvoiceListBean>() {
            @Override
            public void onResponse(Call<InvoiceListBean> call, Response<InvoiceListBean> response) {
                if (response.isSuccessful()) {
                    InvoiceListBean responseBean = response.body();
                    Log.e("TAG", String.valueOf(responseBean));
                    if (responseBean != null && responseBean.getData() != null) {
                        // Page 1 replaces the adapter's rows; every later page goes through
                        // loadMore.
                        if (page == 1) {
                            mAdapter.refresh(responseBean.getData());
                        } else {
                            mAdapter.loadMore(responseBean.getData());
                        }
                    } else {
                        // msg is shown only when a body exists, so an empty body gives no toast.
                        if (responseBean != null) {
                            ToastUtil.showToast(responseBean.getMsg());
                        }

                        // dataList is still empty here. On page 1 this clears the list, and on a
                        // later page loadMore gets an empty list. page is not moved back in this
                        // branch.
                        if (page == 1) {
                            mAdapter.refresh(dataList);
                        } else {
                            mAdapter.loadMore(dataList);
                        }

                    }
                } else if (page > 1) {
                    // Undoes the onLoadMore increment after an unsuccessful HTTP reply; page 1 has
                    // nothing to undo.
                    page--;
                }
                // Both finish calls run whichever gesture started the request, so the active
                // indicator stops for a refresh or a load-more alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<InvoiceListBean> call, Throwable t) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only an unresolvable host gets a toast. Every other failure just ends the
                // indicators.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }
}
