/*
 * Binds invoice list rows from InvoiceListBean.DataBean, showing merchant info, auditing status
 * and apply time. A tap anywhere on the row's llItem view goes to an OnEditListener. No
 * placeholders are registered, so no skeleton covers these rows while they load.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 票据列表
 */
public class TicketsAdapter extends BroccoliRecyclerAdapter<InvoiceListBean.DataBean> {

    private OnEditListener listener;

    /**
     * As in TicketTitleAdapter, the data argument is unused. Rows start empty and are supplied
     * later through refresh or loadMore.
     */
    public TicketsAdapter(Collection<InvoiceListBean.DataBean> data, OnEditListener listener) {
        super(getEmptyData());
        this.listener = listener;
    }

    public static List<InvoiceListBean.DataBean> getEmptyData() {
        return new ArrayList<>();
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, InvoiceListBean.DataBean model, int position) {
        // Null fields are shown as empty text. Only these three
        // fields are shown per row.
        if (model.getMerchantInfo() != null) {
            holder.text(R.id.ticket_merchant, model.getMerchantInfo());// 归属商户
        } else {
            holder.text(R.id.ticket_merchant, "");
        }
        if (model.getAuditingStatus() != null) {
            holder.text(R.id.ticket_state, model.getAuditingStatus());// 审核状态
        } else {
            holder.text(R.id.ticket_state, "");
        }
        if (model.getApplyTime() != null) {
            holder.text(R.id.ticket_time, model.getApplyTime());// 申请时间
        } else {
            holder.text(R.id.ticket_time, "");
        }
        // Bound on each call with this position's model, so a recycled row reports its current
        // item. A null listener ignores the tap.
        holder.click(R.id.llItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(model);
                }
            }
        });

    }

    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.tickets_item;
    }

    /**
     * TicketsFragment uses this callback to open the detail screen for the tapped row.
     */
    public interface OnEditListener {
        void onEdit(InvoiceListBean.DataBean data);
    }
}
