/*
 * Binds each line of a split order's details to a row showing account, optional bank card, amount,
 * split state and settle state. Manage mode starts off; setManageMode rebinds only on change.
 * Outside manage mode each row shows a query button that sends the line's LedgerTempID to
 * OnOptListener. Manage mode hides that button.
 */
package com.dravivan.seller.view.activity.divide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.DivideDetailBean;

import java.util.List;

/**
 * Split lines of a finished split order (DivideDetailActivity): account, bank card, amount, split
 * state and settle state. Outside manage mode (the state the detail screen leaves it in after each
 * load) each line has a query button that hands its LedgerTempID to the listener, which asks the
 * server for the line's latest state. Manage mode hides the button.
 */
public class DivideDetailAdapter extends RecyclerView.Adapter<DivideDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<DivideDetailBean.DataBean.LedgerAccountOrderDetailsBean> detailsBeans;
    private OnOptListener listener;
    /**
     * Defaults to false, so the query buttons show from the first bind.
     */
    private boolean mIsManageMode;

    public DivideDetailAdapter(Context context, List<DivideDetailBean.DataBean.LedgerAccountOrderDetailsBean> detailsBeans) {
        this.mContext = context;
        this.detailsBeans = detailsBeans;
    }

    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    public void setManageMode(boolean manageMode) {
        // Avoids a full refresh when the mode is unchanged.
        if (mIsManageMode != manageMode) {
            mIsManageMode = manageMode;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_divide_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DivideDetailBean.DataBean.LedgerAccountOrderDetailsBean bean = detailsBeans.get(position);
        holder.tvName.setText(bean.getAccountName() == null ? "" : bean.getAccountName());
        // A null or empty card hides the card line. The else branch restores visibility for
        // recycled holders.
        if (TextUtils.isEmpty(bean.getBankCardNumber())) {
            holder.tvCard.setVisibility(View.GONE);
        } else {
            holder.tvCard.setVisibility(View.VISIBLE);
            holder.tvCard.setText("银行卡:" + bean.getBankCardNumber());
        }
        // Shows the amount with 元 appended, for example "8" becomes "8元". A null amount shows as
        // empty.
        holder.tvMoney.setText(bean.getLedgerAccountMoney() == null ? "" : bean.getLedgerAccountMoney() + "元");
        // A null state still shows its label, with nothing after it; the settle line below works
        // the same way.
        holder.tvState.setText("分账状态:" + (bean.getLedgerAccountStatus() == null ? "" : bean.getLedgerAccountStatus()));
        holder.tvSettle.setText("结算状态:" + (bean.getSettleStatus() == null ? "" : bean.getSettleStatus()));

        // This is the reverse of DivideAdapter, where manage mode shows the button rather than
        // hiding it.
        holder.tvQuery.setVisibility(mIsManageMode ? View.GONE : View.VISIBLE);
        holder.tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the LedgerTempID captured for this row at bind time. Taps are dropped
                // while no listener is set.
                if (listener != null) {
                    listener.onQuery(bean.getLedgerTempID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailsBeans == null ? 0 : detailsBeans.size();
    }

    public interface OnOptListener {
        void onQuery(String LedgerTempID);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvCard, tvMoney, tvState, tvSettle, tvQuery;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCard = itemView.findViewById(R.id.tvCard);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvState = itemView.findViewById(R.id.tvState);
            tvSettle = itemView.findViewById(R.id.tvSettle);
            tvQuery = itemView.findViewById(R.id.tvQuery);
        }
    }
}
