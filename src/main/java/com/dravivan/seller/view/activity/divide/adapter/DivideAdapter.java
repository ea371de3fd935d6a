/*
 * Binds each ledger line to a row showing its account name, an optional bank card line and its
 * amount in 元. Manage mode starts off; setManageMode rebinds only when the value actually changes.
 * In manage mode each row shows a delete button that reports the line's LedgerTempID to
 * OnOptListener.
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
import com.dravivan.seller.jpush.model.entity.LedgerBean;

import java.util.List;

/**
 * Split lines of one order (DivideActivity, DivideComActivity): account name, bank card and
 * amount. In manage mode each line shows a delete button, which hands the line's LedgerTempID to
 * the listener.
 */
public class DivideAdapter extends RecyclerView.Adapter<DivideAdapter.ViewHolder> {

    private Context mContext;
    private List<LedgerBean.DataBean.LedgerInfoBean> ledgerInfoBeans;
    private OnOptListener listener;
    /**
     * Defaults to false, so the delete buttons stay hidden until setManageMode(true).
     */
    private boolean mIsManageMode;

    public DivideAdapter(Context context, List<LedgerBean.DataBean.LedgerInfoBean> ledgerInfoBeans) {
        this.mContext = context;
        this.ledgerInfoBeans = ledgerInfoBeans;
    }

    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    public void setManageMode(boolean manageMode) {
        // Skips a full refresh when the mode is unchanged.
        if (mIsManageMode != manageMode) {
            mIsManageMode = manageMode;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_divide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LedgerBean.DataBean.LedgerInfoBean bean = ledgerInfoBeans.get(position);
        holder.tvName.setText(bean.getAccountName() == null ? "" : bean.getAccountName());
        // A null or empty card number hides the card line. The else branch must set VISIBLE again,
        // because a reused holder may still have it hidden.
        if (TextUtils.isEmpty(bean.getBankCardNumber())) {
            holder.tvCard.setVisibility(View.GONE);
        } else {
            holder.tvCard.setVisibility(View.VISIBLE);
            holder.tvCard.setText("银行卡:" + bean.getBankCardNumber());
        }
        // The amount gets 元 appended, so "12.50" becomes "12.50元". A null amount shows nothing,
        // with no unit.
        holder.tvMoney.setText(bean.getLedgerAccountMoney() == null ? "" : bean.getLedgerAccountMoney() + "元");

        // Set on each bind so recycled rows follow the current mode.
        holder.tvDelete.setVisibility(mIsManageMode ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID captured at bind is sent, not a position. Each bind replaces the click
                // listener, so a reused holder reports its current line.
                if (listener != null) {
                    listener.onDelete(bean.getLedgerTempID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ledgerInfoBeans == null ? 0 : ledgerInfoBeans.size();
    }

    public interface OnOptListener {
        void onDelete(String LedgerTempID);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvCard, tvMoney, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCard = itemView.findViewById(R.id.tvCard);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
