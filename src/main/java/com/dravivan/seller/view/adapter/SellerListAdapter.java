/*
 * Binds a list of cashier entries into item_seller rows, one row per list element, reading the
 * caller's list by reference without copying it. Each bind fills the text views from the entry at
 * that position and attaches new click handlers that capture that entry. The id handed to
 * OnItemSelectListener is therefore the cashier of the row the user sees. The listener is optional
 * and is looked up when a tap happens, so setListener works before or after the list is shown.
 * With no listener set, taps do nothing.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.SellerBean;

import java.util.List;

/**
 * Cashiers: name, login account, store and phone. A tap on the row opens the cashier's detail
 * (onDetail); the delete button asks SellerActivity to remove the cashier (onSelect).
 */
public class SellerListAdapter extends RecyclerView.Adapter<SellerListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so the caller's later changes show only after the caller notifies the
     * adapter. A null list counts as empty in getItemCount.
     */
    private List<SellerBean.DataBean.CashierListBean> cashierListBeans;
    /**
     * Null until setListener is called. Each click handler checks it at tap time rather than at
     * bind time.
     */
    private OnItemSelectListener listener;

    public SellerListAdapter(Context context, List<SellerBean.DataBean.CashierListBean> cashierListBeans) {
        this.mContext = context;
        this.cashierListBeans = cashierListBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seller, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous click handlers below can capture this position's entry.
        final SellerBean.DataBean.CashierListBean bean = cashierListBeans.get(position);
        holder.tvName.setText(bean.getName() == null ? "" : bean.getName());
        // Unlike the store and phone lines, the account line is never hidden, so a null account
        // shows the label alone.
        holder.tvAccount.setText("账号:" + (bean.getAccount() == null ? "" : bean.getAccount()));
        // Both branches set visibility because holders are reused. Without the VISIBLE branch, a
        // row that hid the store line for one cashier would stay hidden when rebound to a cashier
        // who has a store. A null or empty store name hides the line.
        if (TextUtils.isEmpty(bean.getStoreName())) {
            holder.tvStore.setVisibility(View.GONE);
        } else {
            holder.tvStore.setVisibility(View.VISIBLE);
            holder.tvStore.setText("门店:" + bean.getStoreName());
        }
        if (TextUtils.isEmpty(bean.getMobileTelphone())) {
            holder.tvPhone.setVisibility(View.GONE);
        } else {
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setText("电话:" + bean.getMobileTelphone());
        }
        // Each bind replaces the handler left from the holder's previous bind, so taps report the
        // cashier now shown, not an earlier one.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetail(bean.getCashierID());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(bean.getCashierID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashierListBeans == null ? 0 : cashierListBeans.size();
    }

    public interface OnItemSelectListener {
        /**
         * Delete the cashier.
         */
        void onSelect(String CashierID);

        /**
         * Open the cashier's detail.
         */
        void onDetail(String CashierID);
    }

    /**
     * Looks each child view up once per inflated row, so every later bind reuses these references
     * instead of searching the row again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName, tvAccount, tvStore, tvPhone, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvName = itemView.findViewById(R.id.tvName);
            tvAccount = itemView.findViewById(R.id.tvAccount);
            tvStore = itemView.findViewById(R.id.tvStore);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
