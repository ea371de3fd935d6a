/*
 * Feeds a RecyclerView with one row per key/value pair, showing a pair's value as the row title
 * and reporting the tapped pair through OnItemSelectListener. The list is held by reference, so
 * getItemCount and binding read whatever it holds at the time. SoundProductPicker creates this
 * adapter and sets its listener.
 */
package com.dravivan.seller.view.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.KvPairs;

import java.util.List;

public class SoundProductAdapter extends RecyclerView.Adapter<SoundProductAdapter.ViewHolder> {
    private Context mContext;
    private List<KvPairs.DataBean.KvPairsBean> infoBeanList;
    public SoundProductAdapter(Context mContext,List<KvPairs.DataBean.KvPairsBean> infoBeanList, int selected) {
        this.mContext = mContext;
        this.infoBeanList = infoBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundProductAdapter.ViewHolder holder, int position) {
        final KvPairs.DataBean.KvPairsBean bean = infoBeanList.get(position);
        // A pair whose key is null gets an empty title; for any other pair, the value is shown.
        if(bean.getKey() != null){
            holder.tvProductName.setText(bean.getValue());
        } else {
            holder.tvProductName.setText("");
        }

        // A fresh click listener is set on each bind and captures that position's bean, so a
        // recycled row reports the item it currently shows.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
    }

    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onSelect(KvPairs.DataBean.KvPairsBean adapter);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return infoBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.tv_title)
        TextView tvProductName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
