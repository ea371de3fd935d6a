/*
 * Lists instalment orders in a RecyclerView built from item_fq_order and reports taps to an
 * optional OnItemSelectListener. onBindViewHolder fills five text views through textOf, which
 * turns a null field into empty text, and marks the state view selected for the success state. It
 * also sets a click handler on the row layout that passes the order's FqOrderID and state text.
 * The listener is read at click time, so setListener works whether it is called before or after
 * binding.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.FqBean;

import java.util.List;

/**
 * Instalment (分期) orders: order number, amount, trade type, time and state. A tap hands the
 * order id and its state to the listener (FqActivity opens the detail).
 */
public class FqAdapter extends RecyclerView.Adapter<FqAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and may be null, in which case getItemCount returns 0.
     */
    private List<FqBean.DataBean.OrderInfoBean> infoBeans;
    private OnItemSelectListener listener;

    public FqAdapter(Context context, List<FqBean.DataBean.OrderInfoBean> infoBeans) {
        this.mContext = context;
        this.infoBeans = infoBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fq_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FqBean.DataBean.OrderInfoBean bean = infoBeans.get(position);
        holder.tvOrderNo.setText(textOf(bean.getOrderNumber()));
        holder.tvMoney.setText(textOf(bean.getOrderMoney()));
        holder.tvType.setText(textOf(bean.getTradeType()));
        holder.tvTime.setText(textOf(bean.getCreateTime()));
        holder.tvState.setText(textOf(bean.getOrderStatus()));
        // Same rule as FqDetailActivity: only "分期处理成功" is shown as a success.
        holder.tvState.setSelected("分期处理成功".equals(bean.getOrderStatus()));
        // A new handler is set on every bind, replacing the one left on a recycled holder, and it
        // captures this position's bean.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing.
                if (listener != null) {
                    listener.onSelect(bean.getFqOrderID(), bean.getOrderStatus());
                }
            }
        });
    }

    /**
     * Maps null to empty text; an empty or blank string passes through as is.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the screen shows no rows instead of failing.
        return infoBeans == null ? 0 : infoBeans.size();
    }

    public interface OnItemSelectListener {
        /**
         * @param orderNumber the instalment order id (FqOrderID) the detail screen queries
         * @param OrderState  the order's state text
         */
        void onSelect(String orderNumber, String OrderState);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvOrderNo, tvMoney, tvType, tvTime, tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvType = itemView.findViewById(R.id.tvType);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvState = itemView.findViewById(R.id.tvState);
        }
    }
}
