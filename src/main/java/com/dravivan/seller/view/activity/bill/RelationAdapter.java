/*
 * Shows a list of related orders, one relation_item row per entry, each with number, time, amount,
 * trade type and status. ViewHolder looks up the five text views once per row view.
 * onBindViewHolder then fills them from the entry at the row's position in the list given to the
 * constructor. The size of that list, read in getItemCount, sets the row count.
 */
package com.dravivan.seller.view.activity.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.DetailBean;

import java.util.List;

public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.ViewHolder>{
    /**
     * Held by reference; changes to the list appear only after the adapter is notified of them.
     */
    private List<DetailBean.DataBean.RelationOrderBean> relationOrderBeans;
    private Context mContext;

    public RelationAdapter(Context context, List<DetailBean.DataBean.RelationOrderBean> list) {
        this.mContext = context;
        this.relationOrderBeans = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.relation_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so the lookup stays within
        // the list.
        DetailBean.DataBean.RelationOrderBean temp = relationOrderBeans.get(position);
        // Null fields clear their text, so no value from a previously bound order remains.
        if (temp.getOrderNumber() != null) {
            viewHolder.tvOriginNo.setText(temp.getOrderNumber());
        } else {
            viewHolder.tvOriginNo.setText("");
        }

        if(temp.getCreateTime() != null){
            viewHolder.tvOriginTime.setText(temp.getCreateTime());
        } else {
            viewHolder.tvOriginTime.setText("");
        }

        if(temp.getOrderMoney() != null){
            viewHolder.tvOriginMoney.setText(temp.getOrderMoney());
        } else {
            viewHolder.tvOriginMoney.setText("");
        }

        if(temp.getTradeType() != null){
            viewHolder.tvOriginType.setText(temp.getTradeType());
        } else {
            viewHolder.tvOriginType.setText("");
        }

        if(temp.getOrderStatus() != null){
            viewHolder.tvOriginState.setText(temp.getOrderStatus());
        } else {
            viewHolder.tvOriginState.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return relationOrderBeans.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; each holder is reused for whichever
     * entry is bound to its position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOriginNo, tvOriginType, tvOriginState, tvOriginMoney, tvOriginTime;

        public ViewHolder(View viewItem) {
            super(viewItem);
            // The ids are looked up once here, so onBindViewHolder only sets text.
            tvOriginNo = viewItem.findViewById(R.id.tvOriginNo);
            tvOriginType = viewItem.findViewById(R.id.tvOriginType);
            tvOriginState = viewItem.findViewById(R.id.tvOriginState);
            tvOriginMoney = viewItem.findViewById(R.id.tvOriginMoney);
            tvOriginTime = viewItem.findViewById(R.id.tvOriginTime);
        }
    }

}
