/*
 * Shows one row per card type with its name, transaction count, amount and percentage, reading
 * each row from a list of ActualBean card type entries. onCreateViewHolder inflates the row
 * layout, and its ViewHolder binds the four TextViews through ButterKnife. onBindViewHolder copies
 * the four string fields into them.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.ActualBean;

import java.util.List;

public class CardTypeShowAdapter extends RecyclerView.Adapter<CardTypeShowAdapter.ViewHolder> {

    private Context mContext;
    private List<ActualBean.DataBean.CardTypeListBean> cardTypeListBeans;

    public CardTypeShowAdapter(Context mContext, List<ActualBean.DataBean.CardTypeListBean> cardTypeListBeans) {
        this.mContext = mContext;
        // Keeps the caller's list itself, not a copy, so getItemCount and onBindViewHolder read
        // its current contents once the adapter is notified.
        this.cardTypeListBeans = cardTypeListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching, so the root's layout_
        // attributes from XML are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_type_show_item, parent, false);
        CardTypeShowAdapter.ViewHolder holder = new CardTypeShowAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into the list, so the list must not shrink without notifying
        // the adapter.
        ActualBean.DataBean.CardTypeListBean dataBean = cardTypeListBeans.get(position);
        // Null fields are shown as empty text, so a recycled holder does not keep the text from
        // the row it showed before.
        if (dataBean.getCardType() != null) {
            holder.tvAlType.setText(dataBean.getCardType());
        } else {
            holder.tvAlType.setText("");
        }
        if (dataBean.getPercentage() != null) {
            holder.tvAlPercent.setText(dataBean.getPercentage());
        } else {
            holder.tvAlPercent.setText("");
        }
        if (dataBean.getTranCount() != null) {
            holder.tvAlCount.setText(dataBean.getTranCount());
        } else {
            holder.tvAlCount.setText("");
        }
        if (dataBean.getTranMoney() != null) {
            holder.tvAlAmount.setText(dataBean.getTranMoney());
        } else {
            holder.tvAlAmount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the current size of the stored list; an empty list shows no rows.
        return cardTypeListBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAlType)
        TextView tvAlType;
        @BindView(R.id.tvAlCount)
        TextView tvAlCount;
        @BindView(R.id.tvAlAmount)
        TextView tvAlAmount;
        @BindView(R.id.tvAlPercent)
        TextView tvAlPercent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through the generated
            // CardTypeShowAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
