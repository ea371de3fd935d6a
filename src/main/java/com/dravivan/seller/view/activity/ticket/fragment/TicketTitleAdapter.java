/*
 * Binds a list of invoice title templates, one row per TicketTitleBean.DataBean. Each row shows
 * title, tax number, type, merchant name and merchant code. A tap on the row's edit area is
 * reported to an OnEditListener. While data loads, the base BroccoliRecyclerAdapter can cover the
 * row's views with the placeholders registered in onBindBroccoli.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 票据抬头
 */
public class TicketTitleAdapter extends BroccoliRecyclerAdapter<TicketTitleBean.DataBean> {

    private OnEditListener listener;

    /**
     * The data argument is not passed on. The adapter always starts from the new empty list from
     * getEmptyData, and rows arrive later through the base class.
     */
    public TicketTitleAdapter(Collection<TicketTitleBean.DataBean> data, OnEditListener listener) {
        super(getEmptyData());
        this.listener = listener;
    }

    /**
     * Returns a fresh list on each call, so two adapters never share one backing list.
     */
    public static List<TicketTitleBean.DataBean> getEmptyData() {
        return new ArrayList<>();
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, TicketTitleBean.DataBean model, int position) {
        // A null field shows empty text, so a recycled view does not keep an earlier row's text.
        if (model.getInvoiceName() != null) {
            holder.text(R.id.ticket_title, model.getInvoiceName());// 票据抬头

        } else {
            holder.text(R.id.ticket_title, "");
        }
        if (model.getTaxNumber() != null) {
            holder.text(R.id.ticket_code, model.getTaxNumber());// 税号

        } else {
            holder.text(R.id.ticket_code, "");
        }
        if (model.getInvoiceType() != null) {
            holder.text(R.id.ticket_type, model.getInvoiceType());// 发票类型

        } else {
            holder.text(R.id.ticket_type, "");
        }
        if (model.getMerchantName() != null) {
            holder.text(R.id.merchant_name, model.getMerchantName());// 归属商户

        } else {
            holder.text(R.id.merchant_name, "");
        }
        if (model.getMerchantCode() != null) {
            holder.text(R.id.merchant_code, model.getMerchantCode());// 商户编号

        } else {
            holder.text(R.id.merchant_code, "");
        }
        // Re-attached on every bind and captures this row's model, so a recycled view reports the
        // item it currently shows. With a null listener the tap does nothing.
        holder.click(R.id.rlEdit, new View.OnClickListener() {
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
        // The title, code and type views go through PlaceholderHelper.getParameter, while merchant
        // name and code are added as bare views. Only the first three therefore get whatever
        // placeholder settings that helper supplies.
        broccoli.addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.ticket_title)),
                PlaceholderHelper.getParameter(holder.findView(R.id.ticket_code)),
                PlaceholderHelper.getParameter(holder.findView(R.id.ticket_type)));
        broccoli.addPlaceholders(holder.findView(R.id.merchant_name),
                holder.findView(R.id.merchant_code));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ticket_title_item;
    }

    public interface OnEditListener {
        void onEdit(TicketTitleBean.DataBean data);
    }
}
