/*
 * Shows combined orders as clickable rows and registers four of each row's text views with
 * Broccoli as placeholders. The constructor starts the base adapter with the list from
 * getEmptyData, which holds one default-constructed order, and stores the detail listener.
 * onBindData copies the order number, creation time, status and amount into the row. A tap on the
 * row goes to the listener with that row's order.
 */
package com.dravivan.seller.view.activity.combine.adapter;

import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.CombinedOrders;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class CombineAdapter extends BroccoliRecyclerAdapter<CombinedOrders.DataBean.CombinedOrdersBean> {

    /**
     * Read when a row is tapped, not when it is bound; a null value makes taps do nothing.
     */
    private OnDetailListener listener;

    public CombineAdapter(Collection<CombinedOrders.DataBean.CombinedOrdersBean> dataSet, OnDetailListener listener) {
        super(getEmptyData());

        this.listener = listener;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final CombinedOrders.DataBean.CombinedOrdersBean model, int position) {
        // Each field is written when it is non-null. A null field clears the text the recycled
        // view already holds.
        if (model.getOrderNumber() != null) {
            holder.text(R.id.tvOrderId,model.getOrderNumber());
        } else {
            holder.text(R.id.tvOrderId, "");
        }
        if (model.getCreateTime() != null) {
            holder.text(R.id.tv_collect_time, model.getCreateTime());
        } else {
            holder.text(R.id.tv_collect_time, "");
        }
        if (model.getOrderStatus() != null) {
            holder.text(R.id.tvState, model.getOrderStatus());
        } else {
            holder.text(R.id.tvState, "");
        }
        if (model.getOrderMoney() != null) {
            holder.text(R.id.tvAmount, model.getOrderMoney());
        } else {
            holder.text(R.id.tvAmount, "");
        }
        // The click listener captures the bound model, so a tap reports the order the row showed
        // when it was last bound.
        holder.click(R.id.llItem, new View.OnClickListener(){

            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(model);
                }
            }
        });
    }

    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        // Order number and collect time are added through PlaceholderHelper.getParameter, while
        // amount and state are added below as bare views.
        broccoli.addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvOrderId)),
                PlaceholderHelper.getParameter(holder.findView(R.id.tv_collect_time)));
        broccoli.addPlaceholders(holder.findView(R.id.tvAmount));
        broccoli.addPlaceholders(holder.findView(R.id.tvState));
    }

    public static List<CombinedOrders.DataBean.CombinedOrdersBean> getEmptyData() {
        List<CombinedOrders.DataBean.CombinedOrdersBean> emptyData = new ArrayList<>();
        // The loop runs once, so the returned list always holds exactly one order.
        for (int i = 0; i < 1; i++) {
            CombinedOrders.DataBean.CombinedOrdersBean order = new CombinedOrders.DataBean.CombinedOrdersBean();
            emptyData.add(order);
        }
        return emptyData;
    }

    public interface OnDetailListener {
        void onClick( CombinedOrders.DataBean.CombinedOrdersBean orderBean);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.combined_list_item;
    }
}
