/*
 * Shows valid orders that can be picked for combining, with a check box per row while manage mode
 * is on. Selection is kept per position in a SparseBooleanArray, where a missing entry reads as
 * false. Each change is followed by a recount that calls OnAllSelectStatusChangeListener only when
 * the all-selected state flips. Refreshing the data and leaving manage mode clear the selections.
 * Single-row toggles from updateSelectStatus go through a partial rebind keyed by
 * KEY_SELECT_STATUS, which the payload overload of onBindViewHolder handles.
 */
package com.dravivan.seller.view.activity.combine.adapter;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.base.recycler.XRecyclerAdapter;
import com.dravivan.seller.jpush.model.entity.MultipleOrderBean;
import com.dravivan.seller.view.widget.SmoothCheckBox;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class MultipleOrderAdapter extends BroccoliRecyclerAdapter<MultipleOrderBean.DataBean.CombinedValidOrdersBean> {

    private static final String KEY_SELECT_STATUS = "key_select_status";

    /**
     * Starts true, so check boxes show from the first bind.
     */
    private boolean mIsManageMode = true;
    /**
     * Last all-selected state reported; onAllSelectStatusChanged compares against it to suppress
     * repeat callbacks.
     */
    private boolean mIsSelectAll;
    private OnAllSelectStatusChangeListener mListener;

    /**
     * Maps position to selected. Keys are positions, not order IDs, so they match rows only while
     * the item order stays unchanged.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();

    public MultipleOrderAdapter(OnAllSelectStatusChangeListener listener, List<MultipleOrderBean.DataBean.CombinedValidOrdersBean> data) {
        super(data);
        this.mListener = listener;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final MultipleOrderBean.DataBean.CombinedValidOrdersBean model, final int position) {
        holder.visible(R.id.scb_select_order, mIsManageMode ? View.VISIBLE : View.GONE);
        holder.text(R.id.tvOriginNo, model.getOrderNumber());
        holder.text(R.id.tvOriginType, model.getTradeType());
        holder.text(R.id.tvRemark, model.getRemark());
        holder.text(R.id.tvOriginMoney, model.getOrderMoney());
        holder.text(R.id.tvOriginTime, model.getCreateTime());
        holder.text(R.id.tvOrderTime, model.getFinishedTime());

        // Outside manage mode no listeners are installed, but a recycled view keeps those from an
        // earlier bind, which is why both callbacks check the mode again.
        if (mIsManageMode) {
            final SmoothCheckBox checkBox = holder.findView(R.id.scb_select_order);
            checkBox.setCheckedSilent(mSparseArray.get(position));
            checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    if (!mIsManageMode) {
                        return;
                    }
                    // The key written is the position captured at bind time, here and in the row
                    // click below.
                    mSparseArray.append(position, isChecked);
                    refreshAllSelectStatus();
                }
            });

            holder.click(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsManageMode) {
                        return;
                    }
                    // Toggles the stored flag and pushes it to the check box, so tapping anywhere
                    // on the row acts like tapping the box.
                    mSparseArray.append(position, !mSparseArray.get(position));
                    checkBox.setCheckedSilent(mSparseArray.get(position));
                    refreshAllSelectStatus();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind through the two-argument onBindViewHolder.
        if (isNullOrEmpty(payloads)) {
            Logger.e("正在进行全量刷新:" + position);
            onBindViewHolder(holder, position);
        } else {
            //局部刷新获取bundle对象，然后遍历bundle取出数据改变item布局
            Bundle bundle = getChangePayload(payloads);
            // Payloads that contain no Bundle leave the row unchanged.
            if (bundle == null) {
                return;
            }

            Logger.e("正在进行增量刷新:" + position);
            for (String key : bundle.keySet()) {
                if (KEY_SELECT_STATUS.equals(key)) {
                    holder.checked(R.id.scb_select_order, bundle.getBoolean(key));
                }
            }
        }
    }

    public static Bundle getChangePayload(List<Object> payloads) {
        // Returns the first Bundle found; any later ones are ignored.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Bundle) {
                    return (Bundle) payload;
                }
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }


    @Override
    public XRecyclerAdapter refresh(Collection<MultipleOrderBean.DataBean.CombinedValidOrdersBean> dataSet) {
        // New data reuses positions, so old selections are dropped before the listener is told
        // that not all rows are selected.
        mSparseArray.clear();
        onAllSelectStatusChanged(false);
        return super.refresh(dataSet);
    }

    @Override
    public XRecyclerAdapter loadMore(Collection<MultipleOrderBean.DataBean.CombinedValidOrdersBean> dataSet) {
        // Appended rows have no entry in the array and read as unselected, so all-selected is
        // reported false while existing selections are kept.
        onAllSelectStatusChanged(false);
        return super.loadMore(dataSet);
    }

    public void enterManageMode(int position) {
        // The position is marked before the mode switch, so the rebind that setManageMode triggers
        // shows it checked.
        mSparseArray.append(position, true);
        setManageMode(true);
    }

    public void switchManageMode() {
        setManageMode(!mIsManageMode);
    }

    public void setManageMode(boolean isManageMode) {
        if (mIsManageMode != isManageMode) {
            mIsManageMode = isManageMode;

            notifyDataSetChanged();

            // Leaving manage mode drops every selection and reports all-selected as false.
            if (!mIsManageMode) {
                mSparseArray.clear();
                onAllSelectStatusChanged(false);
            }
        }
    }

    public boolean isManageMode() {
        return mIsManageMode;
    }

    public void updateSelectStatus(int position) {
        mSparseArray.append(position, !mSparseArray.get(position));
        refreshAllSelectStatus();
        // Sends only the changed flag under KEY_SELECT_STATUS, which the payload branch of
        // onBindViewHolder applies to the check box.
        refreshPartly(position, KEY_SELECT_STATUS, mSparseArray.get(position));
    }

    /**
     * 刷新全选状态
     */
    private void refreshAllSelectStatus() {
        // Stops at the first unselected row. With 3 items and only positions 0 and 1 set, get(2)
        // is false and false is reported; with 0 items the loop is skipped and true is reported.
        for (int i = 0; i < getItemCount(); i++) {
            if (!mSparseArray.get(i)) {
                onAllSelectStatusChanged(false);
                return;
            }
        }

        onAllSelectStatusChanged(true);
    }

    public void setSelectAll(boolean isSelectAll) {
        // Sets the flag directly, so this call does not fire the listener.
        mIsSelectAll = isSelectAll;

        if (isSelectAll) {
            for (int i = 0; i < getItemCount(); i++) {
                // Only positions below the current getItemCount are marked; rows loaded later
                // start unselected.
                mSparseArray.append(i, true);
            }
        } else {
            mSparseArray.clear();
        }

        notifyDataSetChanged();
    }

    public void onAllSelectStatusChanged(boolean isSelectAll) {
        // Fires only on a change, so reporting the same state repeatedly makes a single callback.
        if (mIsSelectAll != isSelectAll) {
            mIsSelectAll = isSelectAll;
            if (mListener != null) {
                mListener.onAllSelectStatusChanged(isSelectAll);
            }
        }
    }

    public List<Integer> getSelectedIndexList() {
        List<Integer> list = new ArrayList<>();
        // Entries at or beyond getItemCount are ignored. With selections at 0, 2 and 5 and 4
        // items, the result is [0, 2].
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                list.add(i);
            }
        }
        return list;
    }

    public List<MultipleOrderBean.DataBean.CombinedValidOrdersBean> getSelectList(){
        List<MultipleOrderBean.DataBean.CombinedValidOrdersBean> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    /**
     * Registers no placeholders for this layout.
     */
    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_sele_order_item;
    }

    public interface OnAllSelectStatusChangeListener {
        void onAllSelectStatusChanged(boolean isSelectAll);
    }
}
