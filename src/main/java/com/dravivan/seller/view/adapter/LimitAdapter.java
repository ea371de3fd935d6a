/*
 * Binds trade-limit rows to items built from item_limit: the trade type as text and three limits
 * formatted by moneyOf. moneyOf turns a null or blank value into 不限 and appends 元 otherwise, so
 * "5000" shows as 5000元 and "  " as 不限. The list is kept by reference, and a null list counts as
 * empty.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.LimitBean;

import java.util.List;

/**
 * Trade limits, one card per pay channel: single, daily and monthly limit.
 */
public class LimitAdapter extends RecyclerView.Adapter<LimitAdapter.ViewHolder> {

    private Context mContext;
    private List<LimitBean.DataBean.LimitInfoBean> infoBeans;

    public LimitAdapter(Context context, List<LimitBean.DataBean.LimitInfoBean> infoBeans) {
        this.mContext = context;
        this.infoBeans = infoBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_limit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LimitBean.DataBean.LimitInfoBean bean = infoBeans.get(position);
        holder.tvName.setText(textOf(bean.getTradeType()));
        holder.tvSingle.setText(moneyOf(bean.getSingleLimit()));
        holder.tvDay.setText(moneyOf(bean.getDayLimit()));
        holder.tvMonth.setText(moneyOf(bean.getMonthLimit()));
    }

    /**
     * Null becomes empty text; the trade type gets no suffix or placeholder.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * An empty limit means there is none.
     */
    private static String moneyOf(String value) {
        // Trimming is used only for the test, so a non-blank value is printed untrimmed, e.g. "
        // 50" gives " 50元". There is no numeric check, so any text gets the suffix.
        return value == null || value.trim().isEmpty() ? "不限" : value + "元";
    }

    @Override
    public int getItemCount() {
        return infoBeans == null ? 0 : infoBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvSingle, tvDay, tvMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvSingle = itemView.findViewById(R.id.tvSingle);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvMonth = itemView.findViewById(R.id.tvMonth);
        }
    }
}
