/*
 * Binds a list of subsidy policy rows to RecyclerView items built from item_subsidy.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its four text views once.
 * onBindViewHolder then fills them for each position: null name and state become empty text, and
 * the period and content views are hidden when they carry nothing. The list is kept by reference,
 * so changes to it show only after the caller notifies the adapter.
 */
package com.dravivan.seller.view.activity.subsidy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;

import java.util.List;

/**
 * Subsidy policies of the merchant: name, state, period and what the policy grants.
 */
public class SubsidyAdapter extends RecyclerView.Adapter<SubsidyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached.
     */
    private List<SubsidyBean.DataBean> dataBeans;

    public SubsidyAdapter(Context context, List<SubsidyBean.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subsidy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubsidyBean.DataBean bean = dataBeans.get(position);
        holder.tvName.setText(bean.getPolicyName() == null ? "" : bean.getPolicyName());
        holder.tvState.setText(bean.getPolicyStatus() == null ? "" : bean.getPolicyStatus());
        // Hidden only when both dates are empty; one date alone still shows with the missing side
        // blank, e.g. begin A and no end gives "有效期:A 至 ".
        if (TextUtils.isEmpty(bean.getBeginDate()) && TextUtils.isEmpty(bean.getEndDate())) {
            holder.tvPeriod.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder may arrive hidden from
            // an earlier row.
            holder.tvPeriod.setVisibility(View.VISIBLE);
            holder.tvPeriod.setText("有效期:" + (bean.getBeginDate() == null ? "" : bean.getBeginDate())
                    + " 至 " + (bean.getEndDate() == null ? "" : bean.getEndDate()));
        }
        if (TextUtils.isEmpty(bean.getPolicyContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(bean.getPolicyContent());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvState, tvPeriod, tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvState);
            tvPeriod = itemView.findViewById(R.id.tvPeriod);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
