/*
 * Binds each sub-merchant to a row showing its name and its code after 商户编号:. The row's two
 * buttons each report the merchant's MerchantID to OnItemSelectListener: one through onStoreList,
 * the other through onDetail. Which screen opens is left to the listener.
 */
package com.dravivan.seller.view.activity.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;

import java.util.List;

/**
 * Sub-merchants of the account: name and merchant code, with buttons for the merchant's stores
 * (onStoreList) and its pay permissions (onDetail). Both hand over the MerchantID.
 */
public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> {

    private Context mContext;
    private List<SubMerchBean.DataBean.MerchantListBean> merchantListBeans;
    private OnItemSelectListener listener;

    public MerchantAdapter(Context context, List<SubMerchBean.DataBean.MerchantListBean> merchantListBeans) {
        this.mContext = context;
        this.merchantListBeans = merchantListBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_merchant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listeners below can capture it. Each bind installs new listeners, so
        // a recycled holder reports its current merchant.
        final SubMerchBean.DataBean.MerchantListBean bean = merchantListBeans.get(position);
        holder.tvName.setText(bean.getMerchantName() == null ? "" : bean.getMerchantName());
        // A null code still shows the label, with nothing after it.
        holder.tvCode.setText("商户编号:" + (bean.getMerchantCode() == null ? "" : bean.getMerchantCode()));
        // Both buttons pass the same ID, and only the callback differs.
        holder.tvStoreList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setListener has been called.
                if (listener != null) {
                    listener.onStoreList(bean.getMerchantID());
                }
            }
        });
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with the MerchantID captured at bind time, the same value onStoreList
                // receives.
                if (listener != null) {
                    listener.onDetail(bean.getMerchantID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return merchantListBeans == null ? 0 : merchantListBeans.size();
    }

    public interface OnItemSelectListener {
        /**
         * Open the merchant's store list.
         */
        void onStoreList(String MerchantID);

        /**
         * Open the merchant's pay permissions.
         */
        void onDetail(String MerchantID);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvCode, tvStoreList, tvDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvStoreList = itemView.findViewById(R.id.tvStoreList);
            tvDetail = itemView.findViewById(R.id.tvDetail);
        }
    }
}
