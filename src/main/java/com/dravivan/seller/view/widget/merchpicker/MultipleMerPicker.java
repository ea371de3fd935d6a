/*
 * Shows a dialog that lists merchants with a checkbox per row and a select-all box, and hands the
 * chosen merchants to a caller on confirm. onCreate inflates the layout and binds the views, then
 * setRecyclerView builds the adapter. The adapter and the select-all box keep each other in step
 * through two listeners. Row taps toggle single items in the adapter. Confirm reads the adapter's
 * selection, rejects an empty one, and passes the list and the select-all flag to
 * OnMersSelectListener before closing.
 */
package com.dravivan.seller.view.widget.merchpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.widget.SmoothCheckBox;

import java.util.List;

public class MultipleMerPicker extends Dialog {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scb_select_all)
    SmoothCheckBox scbSelectAll;
    @BindView(R.id.ll_scb_select_all)
    LinearLayout ll_scb_select_all;
    /**
     * Created in setRecyclerView during onCreate. confirm() and every click callback dereference
     * it, so they rely on onCreate having already run.
     */
    private MultipleMerAdapter mAdapter;

    private Context context;
    private List<SubMerchBean.DataBean.MerchantListBean> dataBeans;
    /**
     * Optional second data set. When it is non-null, the adapter is built with it as an extra
     * argument; otherwise it is built from dataBeans alone.
     */
    private List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfosBeans;
    private OnMersSelectListener listener;

    public interface OnMersSelectListener {
        /**
         * selectAll carries the checked state of the select-all box at the moment Confirm is
         * pressed, alongside the selected list itself.
         */
        void onMerSelected(List<SubMerchBean.DataBean.MerchantListBean> dataBeanList, boolean selectAll);
    }

    public void setListener(OnMersSelectListener listener) {
        this.listener = listener;
    }

    public MultipleMerPicker(Context context) {
        super(context);
    }

    protected MultipleMerPicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only the themed constructors store the context and data that setRecyclerView later uses to
     * build the list.
     */
    public MultipleMerPicker(Context context, int themeResId, List<SubMerchBean.DataBean.MerchantListBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public MultipleMerPicker(Context context, int themeResId, List<SubMerchBean.DataBean.MerchantListBean> dataBeans, List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfosBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
        this.merchantInfosBeans = merchantInfosBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_store_sellect);
        // Binding has to happen before any view field is touched. setRecyclerView reads both
        // recyclerView and scbSelectAll.
        ButterKnife.bind(this);
        tv_title.setText("请选择商户");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setRecyclerView(recyclerView);
    }

    @OnClick({R.id.btnConfirm, R.id.btnRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                confirm();
                break;
            // Reset only unchecks the select-all box. Any effect on the rows goes through the
            // box's change listener registered in setRecyclerView.
            case R.id.btnRest:
                scbSelectAll.setChecked(false);
                break;
        }
    }

    private void confirm() {
        List<SubMerchBean.DataBean.MerchantListBean> mers = this.mAdapter.getSelectList();
        // With nothing chosen, the dialog shows a toast and stays open, so the listener never
        // receives an empty list.
        if(mers.size() < 1){
            ToastUtil.showToast("请至少选择一个商户!");
            return ;
        }
        if (listener != null) {
            listener.onMerSelected(mers, this.scbSelectAll.isChecked());
        }
        // The dialog closes after a non-empty selection even when no listener was set.
        dismiss();
    }


    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // Both branches register the same callback, which copies the adapter's all-selected state
        // onto the box with setCheckedSilent. The null check covers a call that arrives while the
        // bound view is unset.
        if(this.merchantInfosBeans != null){
            mAdapter = new MultipleMerAdapter(new MultipleMerAdapter.OnAllSelectStatusChangeListener() {
                @Override
                public void onAllSelectStatusChanged(boolean isSelectAll) {
                    if (scbSelectAll != null) {
                        scbSelectAll.setCheckedSilent(isSelectAll);
                    }
                }
            }, dataBeans, merchantInfosBeans);
        }else {
            mAdapter = new MultipleMerAdapter(new MultipleMerAdapter.OnAllSelectStatusChangeListener() {
                @Override
                public void onAllSelectStatusChanged(boolean isSelectAll) {
                    if (scbSelectAll != null) {
                        scbSelectAll.setCheckedSilent(isSelectAll);
                    }
                }
            }, dataBeans);
        }
        recycler_view.setAdapter(mAdapter);
        // Each change of the box is pushed into the adapter through setSelectAll.
        scbSelectAll.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                mAdapter.setSelectAll(isChecked);
            }
        });

        // The whole container around the checkbox acts as a toggle, flipping the box's current
        // checked state.
        ll_scb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(scbSelectAll.isChecked()){
                    scbSelectAll.setChecked(false);
                }else {
                    scbSelectAll.setChecked(true);
                }
            }
        });

        // A row tap passes its adapter position to updateSelectStatus; the clicked item itself is
        // not used here.
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<SubMerchBean.DataBean.MerchantListBean>() {
            @Override
            public void onItemClick(View itemView, SubMerchBean.DataBean.MerchantListBean item, int position) {
                mAdapter.updateSelectStatus(position);
            }
        });
        // The data is loaded into the adapter only after the adapter, box and row listeners are in
        // place.
        mAdapter.refresh(dataBeans);
    }

}
