/*
 * Recycler adapter for split-payment order records, built on BroccoliRecyclerAdapter. It is seeded
 * with the single blank LedgerAccountOrdersBean from getEmptyData. onBindBroccoli registers a
 * row's views as placeholders with a Broccoli instance, and onBindData fills the same views from a
 * bean and forwards taps on the row to the OnDetailListener given at construction.
 */
package com.dravivan.seller.view.activity.divide.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.DivideRecordBean.DataBean.LedgerAccountOrdersBean;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class DivideRecordAdapter extends BroccoliRecyclerAdapter<LedgerAccountOrdersBean> {
    /**
     * May be null; taps on rows are then ignored.
     */
    private OnDetailListener listener;
    public DivideRecordAdapter(Collection<LedgerAccountOrdersBean> data, OnDetailListener onDetailListener) {
        super(DivideRecordAdapter.getEmptyData());
        this.listener = onDetailListener;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final LedgerAccountOrdersBean model, int position) {
        // A null field leaves that view's current text unchanged, which in a recycled holder can
        // be the text of an earlier row.
        if (model.getOrderNumber() != null) {
            holder.text(R.id.tvOrderId,model.getOrderNumber());
        }
        if (model.getCreateTime() != null) {
            holder.text(R.id.tv_collect_time,String.valueOf("创建时间:"+model.getCreateTime()));
        }
        // The finish time is the only field with a fallback: null or empty shows a dashed time
        // mask instead of being skipped.
        if (TextUtils.isEmpty(model.getFinishedTime())){
            holder.text(R.id.tv_finish_time,"完成时间:---- --:--:--");
        }else {
            holder.text(R.id.tv_finish_time,String.valueOf("完成时间:"+model.getFinishedTime()));
        }
        if (model.getOrderStatus() != null) {
            holder.text(R.id.tvState,model.getOrderStatus());
        }
        if (model.getOrderMoney() != null) {
            holder.text(R.id.tvAmount,model.getOrderMoney());
        }
        // model is final, so each row's listener reports the exact bean bound to that row.
        holder.click(R.id.llItem, new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(model);
                }
            }
        });
    }

    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        // The order id and creation time get placeholders through PlaceholderHelper parameters,
        // while amount and state are added as bare views; the finish time gets none.
        broccoli.addPlaceholders(
                PlaceholderHelper.getParameter(holder.findView(R.id.tvOrderId)),
                PlaceholderHelper.getParameter(holder.findView(R.id.tv_collect_time))
        );
        broccoli.addPlaceholders(
                holder.findView(R.id.tvAmount)
        );
        broccoli.addPlaceholders(
                holder.findView(R.id.tvState)
        );
    }

    public static List<LedgerAccountOrdersBean> getEmptyData() {
        List<LedgerAccountOrdersBean> dataList = new ArrayList<>();

        // The loop runs once, so the returned list holds exactly one blank bean.
        for (int i = 0; i < 1; i++) {
            dataList.add(new LedgerAccountOrdersBean());
        }
        return dataList;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.divide_record_list_item;
    }


    public interface OnDetailListener{
        void onClick(LedgerAccountOrdersBean bean);
    }

}
