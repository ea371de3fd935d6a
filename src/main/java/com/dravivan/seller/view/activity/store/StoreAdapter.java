/*
 * Binds each store to a row showing its name, its code and, when known, its merchant. A tap on the
 * row calls onDetail with the store's ID and name. The remark button calls onStoreRemark with the
 * whole bean. The delete button calls onSelect with the StoreID. Every callback is skipped while
 * no listener is set.
 */
package com.dravivan.seller.view.activity.store;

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

import java.util.List;

/**
 * Stores of a merchant: store name and code, and the merchant. A tap on the row opens the store's
 * cashiers (onDetail); the buttons open the store's remark setting (onStoreRemark) or delete it
 * (onSelect).
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private Context mContext;
    private List<StoresBean.DataBean> dataBeans;
    private OnItemSelectListener listener;

    public StoreAdapter(Context context, List<StoresBean.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listeners can capture it. Listeners are replaced on each bind, so
        // recycled rows report their current store.
        final StoresBean.DataBean bean = dataBeans.get(position);
        holder.tvName.setText(bean.getStoreName() == null ? "" : bean.getStoreName());
        // A null code still shows the 门店编号: label, with nothing after it.
        holder.tvCode.setText("门店编号:" + (bean.getStoreCode() == null ? "" : bean.getStoreCode()));
        // Without a merchant name the whole line is hidden, even if a merchant code exists.
        if (TextUtils.isEmpty(bean.getMerchantName())) {
            holder.tvMerchant.setVisibility(View.GONE);
        } else {
            holder.tvMerchant.setVisibility(View.VISIBLE);
            String merchant = bean.getMerchantName();
            // The code is appended in parentheses only when present. Name "A" with code "001"
            // gives "所属商户:A(001)"; with no code it gives "所属商户:A".
            if (!TextUtils.isEmpty(bean.getMerchantCode())) {
                merchant = merchant + "(" + bean.getMerchantCode() + ")";
            }
            holder.tvMerchant.setText("所属商户:" + merchant);
        }
        // The whole row is the tap target, and it passes both the ID and the name, which the
        // listener receives together.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetail(bean.getStoreID(), bean.getStoreName());
                }
            }
        });
        holder.tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The full bean is passed, so the listener can read any of the store's fields.
                    listener.onStoreRemark(bean);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The delete button reports through onSelect, with only the StoreID.
                    listener.onSelect(bean.getStoreID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public interface OnItemSelectListener {
        /**
         * Delete the store.
         */
        void onSelect(String StoreID);

        /**
         * Open the store's cashiers.
         */
        void onDetail(String StoreID, String StoreName);

        /**
         * Open the store's remark setting.
         */
        void onStoreRemark(StoresBean.DataBean dataBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName, tvCode, tvMerchant, tvRemark, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvName = itemView.findViewById(R.id.tvName);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvMerchant = itemView.findViewById(R.id.tvMerchant);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
