/*
 * Shows one card-type row per weekly data entry, using the same row layout as CardTypeShowAdapter.
 * Each row shows only the type name and percentage. The ViewHolder still binds all four TextViews
 * through ButterKnife.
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
import com.dravivan.seller.jpush.model.entity.WeeklyData;

import java.util.List;

public class TpyeShowAdapter extends RecyclerView.Adapter<TpyeShowAdapter.ViewHolder> {

    private Context mContext;
    private List<WeeklyData.DataBean.CardTypeListBean> cardTypeListBeans;

    public TpyeShowAdapter(Context mContext, List<WeeklyData.DataBean.CardTypeListBean> cardTypeListBeans) {
        this.mContext = mContext;
        // Stores the given list without copying; row count and bound data follow its current
        // contents.
        this.cardTypeListBeans = cardTypeListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row root's layout_ attributes while
        // leaving RecyclerView to attach the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_type_show_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Count and amount are never set here, so those views keep their layout text. A null field
        // clears that view's text on a recycled holder.
        WeeklyData.DataBean.CardTypeListBean dataBean = cardTypeListBeans.get(position);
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
    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size; positions passed to onBindViewHolder index the
        // same list.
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
            // Binds the four annotated fields through the generated
            // TpyeShowAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
