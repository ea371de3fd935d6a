/*
 * Shows a fixed three rows of the day_bill_item layout; no data is bound to them and the holder
 * keeps no views.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;

public class DaybillAdapter extends RecyclerView.Adapter<DaybillAdapter.DayBillViewHolder> {



    private Context mContext;

    public DaybillAdapter(Context context) {
        // Only the context is stored; it supplies the inflater for each row.
        mContext = context;
    }

    @Override
    public DayBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.day_bill_item, null);
        // 实例化viewholder
        DayBillViewHolder viewHolder = new DayBillViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is constant and independent of any data, so the list always has exactly three
        // rows.
        return 3;
    }

    @Override
    public void onBindViewHolder(DayBillViewHolder holder, int position) {



    }



    class DayBillViewHolder extends RecyclerView.ViewHolder {

        public DayBillViewHolder(View itemView) {
            super(itemView);

        }
    }
}
