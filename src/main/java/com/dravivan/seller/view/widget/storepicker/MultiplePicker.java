/*
 * A dialog that lists stores for multiple selection, with a select-all box, and hands the chosen
 * stores to a listener when the user confirms. onCreate inflates and binds the views, and then
 * setRecyclerView builds a MultipleAdapter. The select-all box and the adapter update each other:
 * changing the box calls setSelectAll, and changes in the adapter's combined state set the box
 * through its silent setter. Only the constructors that take a theme and a list set context and
 * dataBeans, which setRecyclerView passes to the layout manager and the adapter.
 */
package com.dravivan.seller.view.widget.storepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.widget.SmoothCheckBox;

import java.util.List;

public class MultiplePicker extends Dialog {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scb_select_all)
    SmoothCheckBox scbSelectAll;
    @BindView(R.id.ll_scb_select_all)
    LinearLayout ll_scb_select_all;

    /**
     * Held separately from the dialog's own context; it stays null with the one-argument and the
     * protected constructors.
     */
    private Context context;
    private List<StoreInfoBean.DataBean> dataBeans;
    private MultipleAdapter mAdapter;
    /**
     * When non-null, the adapter preselects rows whose store id matches an entry here.
     */
    private List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfosBeans;
    private OnStoresSelectListener listener;

    public MultiplePicker(Context context) {
        super(context);
    }

    public MultiplePicker(Context context, int themeResId, List<StoreInfoBean.DataBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;

    }

    public MultiplePicker(Context context, int themeResId, List<StoreInfoBean.DataBean> dataBeans, List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfosBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
        this.storeInfosBeans = storeInfosBeans;
    }

    protected MultiplePicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Reset only unchecks the select-all box; the row flags are cleared by that box's change
     * listener, set in setRecyclerView.
     */
    @OnClick({R.id.btnRest, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // 确认
                confirm();
                break;
            case R.id.btnRest:
                scbSelectAll.setChecked(false);
                break;
        }
    }

    public void setListener(OnStoresSelectListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_store_sellect);
        // Must run before the rlBack and recyclerView fields are used below.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is built here, after binding, because its listener and setup use
        // scbSelectAll.
        setRecyclerView(recyclerView);

    }

    private void confirm() {
        List<StoreInfoBean.DataBean> storeInfoBeans = mAdapter.getSelectList();
        // An empty selection shows a toast and keeps the dialog open.
        if (storeInfoBeans.size() < 1) {
            ToastUtil.showToast("请至少选择一个门店!");
            return;
        }
        if (listener != null) {
            // The second argument is the select-all box's current state; it is not recomputed from
            // the rows.
            listener.onStoreSelected(storeInfoBeans, scbSelectAll.isChecked());
        }
        dismiss();
    }

    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // Both branches attach the same listener; they differ only in whether a preselection list
        // is passed.
        if (storeInfosBeans != null) {
            mAdapter = new MultipleAdapter(new MultipleAdapter.OnAllSelectStatusChangeListener() {
                @Override
                public void onAllSelectStatusChanged(boolean isSelectAll) {
                    // The silent setter is used because here the adapter is the source of the
                    // change; setSelectAll is wired to the box's own listener below.
                    if (scbSelectAll != null)
                        scbSelectAll.setCheckedSilent(isSelectAll);

                }
            }, dataBeans, storeInfosBeans);
        } else {
            mAdapter = new MultipleAdapter(new MultipleAdapter.OnAllSelectStatusChangeListener() {
                @Override
                public void onAllSelectStatusChanged(boolean isSelectAll) {
                    if (scbSelectAll != null)
                        scbSelectAll.setCheckedSilent(isSelectAll);

                }
            }, dataBeans);

        }

        recycler_view.setAdapter(mAdapter);
        scbSelectAll.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                mAdapter.setSelectAll(isChecked);
            }
        });
        // Tapping the row that holds the select-all box flips it, and the box's listener then
        // updates the adapter.
        ll_scb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scbSelectAll.isChecked()) {
                    scbSelectAll.setChecked(false);
                } else {
                    scbSelectAll.setChecked(true);
                }
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<StoreInfoBean.DataBean>() {
            @Override
            public void onItemClick(View itemView, StoreInfoBean.DataBean model, int position) {
                // A row tap flips that row's flag and refreshes only that row.
                mAdapter.updateSelectStatus(position);
            }
        });
        // The same list already went to the constructor; refresh first clears the selection and
        // preselection flags, then loads the data.
        mAdapter.refresh(dataBeans);
    }

    public interface OnStoresSelectListener {
        void onStoreSelected(List<StoreInfoBean.DataBean> storeInfoBeans, boolean isSelectAll);
    }
}
