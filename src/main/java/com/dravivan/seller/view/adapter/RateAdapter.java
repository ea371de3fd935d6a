/*
 * Binds key and value pairs to rows built from item_rate, one pair per row, with a null key or
 * value shown as empty text. The list is kept by reference, so changes to it appear only after the
 * caller notifies the adapter.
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
import com.dravivan.seller.jpush.model.entity.KvPairs;

import java.util.List;

/**
 * Fee rates: one row per pay channel, Key = channel, Value = rate.
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then returns 0 and no row is bound.
     */
    private List<KvPairs.DataBean.KvPairsBean> kvPairsBeans;

    public RateAdapter(Context context, List<KvPairs.DataBean.KvPairsBean> kvPairsBeans) {
        this.mContext = context;
        this.kvPairsBeans = kvPairsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KvPairs.DataBean.KvPairsBean bean = kvPairsBeans.get(position);
        // No formatting is applied: key and value are shown exactly as held, e.g. a value of 0.38%
        // appears unchanged.
        holder.tvKey.setText(bean.getKey() == null ? "" : bean.getKey());
        holder.tvValue.setText(bean.getValue() == null ? "" : bean.getValue());
    }

    @Override
    public int getItemCount() {
        return kvPairsBeans == null ? 0 : kvPairsBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvKey, tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tvKey);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
