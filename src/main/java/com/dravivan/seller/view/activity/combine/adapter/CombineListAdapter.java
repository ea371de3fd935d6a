/*
 * Lists the detail entries of a combined order and, in manage mode, shows a delete control on each
 * row. onBindViewHolder copies money, number, creation time, order time and trade type into the
 * holder. It sets the delete control's visibility from the mode flag and wires the control to
 * report the entry's ID to the OnOptListener. setManageMode rebinds every row only when the flag
 * actually changes, and ButterKnife fills the holder's fields.
 */
package com.dravivan.seller.view.activity.combine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.CombinedOrderDetail;

import java.util.List;

public class CombineListAdapter extends RecyclerView.Adapter<CombineListAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Kept by reference, so binding and getItemCount follow later changes to the caller's list,
     * but those changes show only after a notify call.
     */
    private List<CombinedOrderDetail.DataBean.CombinedOrderDetailsBean> syllableBeans;


    private OnOptListener listener;


    /**
     * Starts false, so delete controls stay hidden until setManageMode(true) is called.
     */
    private boolean mIsManageMode = false;


    public boolean isManageMode() {
        return this.mIsManageMode;
    }


    /**
     * The listener is looked up at click time, so it can be set after rows are already bound.
     */
    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    public CombineListAdapter(Context mContext, List<CombinedOrderDetail.DataBean.CombinedOrderDetailsBean> syllableBeans) {
        this.mContext = mContext;
        this.syllableBeans = syllableBeans;
    }

    @Override
    public CombineListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.combine_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CombineListAdapter.ViewHolder viewHolder, int position) {
        final CombinedOrderDetail.DataBean.CombinedOrderDetailsBean bean = syllableBeans.get(position);

        // Null fields are cleared, so a recycled holder does not keep the text from the row it
        // showed before.
        if (bean.getOrderMoney() != null) {
            viewHolder.tvOriginMoney.setText(bean.getOrderMoney());
        } else {
            viewHolder.tvOriginMoney.setText("");
        }
        if (bean.getOrderNumber() != null) {
            viewHolder.tvOriginNo.setText(bean.getOrderNumber());
        } else {
            viewHolder.tvOriginNo.setText("");
        }
        if (bean.getCreateTime() != null) {
            viewHolder.tvOriginTime.setText(bean.getCreateTime());
        } else {
            viewHolder.tvOriginTime.setText("");
        }
        if (bean.getOrderTime() != null) {
            viewHolder.tvOrderTime.setText(bean.getOrderTime());
        } else {
            viewHolder.tvOrderTime.setText("");
        }
        if (bean.getTradeType() != null) {
            viewHolder.tvOriginType.setText(bean.getTradeType());
        } else {
            viewHolder.tvOriginType.setText("");
        }

        // GONE rather than INVISIBLE, so the hidden control takes no space in the row.
        viewHolder.tvDel.setVisibility(mIsManageMode ? View.VISIBLE : View.GONE);
        // Captured per bind, so a recycled holder's delete click reports the entry it currently
        // shows.
        final String CombinedOrderDetailID = bean.getCombinedOrderDetailID();
        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(CombinedOrderDetailID);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return syllableBeans.size();
    }

    public void setManageMode(boolean isManageMode) {
        // Skipping an unchanged value avoids a full rebind of every row.
        if (mIsManageMode != isManageMode) {
            mIsManageMode = isManageMode;
            notifyDataSetChanged();
        }
    }


    public interface OnOptListener {
        void onDelete(String CombinedOrderDetailID);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOriginNo)
        TextView tvOriginNo;

        @BindView(R.id.tvDel)
        TextView tvDel;

        @BindView(R.id.tvOriginType)
        TextView tvOriginType;

        @BindView(R.id.tvOriginMoney)
        TextView tvOriginMoney;

        @BindView(R.id.tvOriginTime)
        TextView tvOriginTime;

        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
