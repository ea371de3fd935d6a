/*
 * Shows a list of text options whose selected look comes from a parallel list of flags, and
 * reports taps by position. itemList supplies each label and fixes the row count; booleanList at
 * the same index sets the row's selected state. A tap calls every one of the three listeners that
 * has been set, each with the row's position. The adapter itself never changes a flag, so the
 * caller must update booleanList and notify the adapter to move the selection.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;

import java.util.List;

public class TradeTypeAdapter extends RecyclerView.Adapter<TradeTypeAdapter.ViewHolder>{

    private Context context;
    private List<String> itemList;
    private List<Boolean> booleanList;

    //监听回调接口
    private OnPayTypeItemClickListener payTypeClickListener;
    private OnTradeTypeItemClickListener tradeTypeClickListener;
    private OnStateItemClickListener stateItemClickListener;

    public TradeTypeAdapter(Context context, List<Boolean> booleanList, List<String> list) {
        this.context = context;
        // Both lists are kept by reference. booleanList must be at least as long as itemList,
        // since positions up to itemList.size() - 1 index it.
        this.booleanList = booleanList;
        this.itemList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, null);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String s = itemList.get(position);
        holder.textView.setText(s);

        Boolean mBoolean = booleanList.get(position);
        // A null flag in booleanList throws a NullPointerException here when it is unboxed.
        if (mBoolean) {
            holder.rlItem.setSelected(true);
        } else {
            holder.rlItem.setSelected(false);
        }

        // The listener captures the position given at bind time; if rows are inserted or removed
        // without rebinding, a tap reports that old position.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three listeners are independent. Any that are set are all called, in the
                // order pay type, trade type, state.
                if (payTypeClickListener != null) {
                    int id = position;
                    payTypeClickListener.onPayTypeItemClicked(id);
                }

                if (tradeTypeClickListener != null) {
                    int id = position;
                    tradeTypeClickListener.onTradeTypeClicked(id);
                }

                if (stateItemClickListener != null) {
                    int id = position;
                    stateItemClickListener.onStateItemClickListener(id);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setPayTypeClickListener(OnPayTypeItemClickListener payTypeClickListener) {
        this.payTypeClickListener = payTypeClickListener;
    }

    public void setTradeTypeClickListener(OnTradeTypeItemClickListener tradeTypeClickListener) {
        this.tradeTypeClickListener = tradeTypeClickListener;
    }

    public void setStateItemClickListener(OnStateItemClickListener stateItemClickListener) {
        this.stateItemClickListener = stateItemClickListener;
    }

    //支付方式 方法接口
    public interface OnPayTypeItemClickListener {
        void onPayTypeItemClicked(int id);
    }

    //交易方式 方法接口
    public interface OnTradeTypeItemClickListener {
        void onTradeTypeClicked(int id);
    }

    //流水状态 方法接口
    public interface OnStateItemClickListener {
        void onStateItemClickListener(int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        private RelativeLayout rlItem;
        public ViewHolder(View viewItem) {

            super(viewItem);

            // Both views are looked up once here and reused each time the holder is bound.
            textView = (TextView) viewItem.findViewById(R.id.tvMap);
            rlItem = (RelativeLayout) viewItem.findViewById(R.id.rlItem);
        }
    }
}
