/*
 * Shows a dialog listing merchants for a single choice. onCreate inflates the layout, binds views
 * with ButterKnife, makes the back button dismiss, sets the title and builds the list; the list
 * uses a MerchAdapter over the constructor's list and starts with nothing selected. A tapped
 * merchant passes from the adapter's listener to this dialog's OnMerchClickListener, and this
 * class does not dismiss itself on a pick.
 */
package com.dravivan.seller.view.widget.merchpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;

import java.util.List;

public class MerchPicker extends Dialog{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private List<SubMerchBean.DataBean.MerchantListBean> dataBeans;
    /**
     * Created in setRecyclerView, so it is null until onCreate runs.
     */
    private MerchAdapter merchAdapter;
    private OnMerchClickListener merchClickListener;

    /**
     * Can be set before or after the dialog is shown; the relay reads it at tap time.
     */
    public void setStoreClickListener(OnMerchClickListener merchClickListener) {
        this.merchClickListener = merchClickListener;
    }

    public MerchPicker(Context context) {
        super(context);
    }

    /**
     * Keeps the list by reference; the adapter reads it directly when rows are bound.
     */
    public MerchPicker(Context context, int themeResId, List<SubMerchBean.DataBean.MerchantListBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
    }

    protected MerchPicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_picker_dialog);
        // Runs after setContentView so the annotated fields can be found in the inflated layout.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title.setText("请选择商户");
        setRecyclerView(recyclerView);
    }

    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        //设置item增加删除动画
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        merchAdapter = new MerchAdapter(context,dataBeans,-1);
        recycler_view.setAdapter(merchAdapter);
        merchAdapter.setMerchClickListener(new MerchAdapter.OnMerchClickListener() {
            @Override
            public void onMerchClick(SubMerchBean.DataBean.MerchantListBean dataBean) {
                if (merchClickListener != null) {
                    merchClickListener.onMerchClick(dataBean);
                }
            }
        });
    }

    /**
     * Same shape as MerchAdapter.OnMerchClickListener but a distinct type; setRecyclerView adapts
     * one to the other.
     */
    public interface OnMerchClickListener {
        void onMerchClick(SubMerchBean.DataBean.MerchantListBean merchant);
    }
}
