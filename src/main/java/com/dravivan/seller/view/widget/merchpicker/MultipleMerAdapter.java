/*
 * Builds on BroccoliRecyclerAdapter to show merchants as "name-code" rows, each with a checkbox
 * while in manage mode. Checked state lives in mSparseArray keyed by position. Binding, checkbox
 * taps, updateSelectStatus, setSelectAll and enterManageMode write to it, and getSelectedIndexList
 * and getSelectList read it back. When merchant infos are given, rows whose merchant ID matches
 * one of them start checked, once per position. After most changes the all-selected flag is
 * recomputed, and the listener hears only when that flag flips.
 */
package com.dravivan.seller.view.widget.merchpicker;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.base.recycler.XRecyclerAdapter;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.view.widget.SmoothCheckBox;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class MultipleMerAdapter extends BroccoliRecyclerAdapter<SubMerchBean.DataBean.MerchantListBean> {
    /**
     * Last all-selected value; onAllSelectStatusChanged compares against it so the listener only
     * hears real changes.
     */
    private boolean mIsSelectAll;//是否全选
    private boolean mIsManageMode = true;//是否是管理模式
    private static final String KEY_SELECT_STATUS = "key_select_status";
    /**
     * Checked state by adapter position; a missing key reads as false.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();
    /**
     * Positions whose preselection from merchantInfosBeans has already been applied.
     */
    private SparseBooleanArray mPreselectApplied = new SparseBooleanArray();
    private OnAllSelectStatusChangeListener mListener;
    /**
     * Merchants to preselect; null turns preselection off.
     */
    private List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfosBeans;

    public MultipleMerAdapter(OnAllSelectStatusChangeListener listener, List<SubMerchBean.DataBean.MerchantListBean> beans) {
        super(beans);
        mListener = listener;
    }

    public MultipleMerAdapter(OnAllSelectStatusChangeListener listener, List<SubMerchBean.DataBean.MerchantListBean> dataBeans, List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfosBeans) {
        super(dataBeans);
        mListener = listener;
        this.merchantInfosBeans = merchantInfosBeans;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_edit_list_item;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final SubMerchBean.DataBean.MerchantListBean model, final int position) {
        holder.text(R.id.tv_sn, model.getMerchantName() + "-" + model.getMerchantCode());
        // Outside manage mode the checkbox is hidden, and its state is neither set nor listened
        // to.
        holder.visible(R.id.scb_select, mIsManageMode ? View.VISIBLE : View.GONE);
        if (mIsManageMode) {
            SmoothCheckBox scb_select = (SmoothCheckBox) holder.findView(R.id.scb_select);
            // Runs once per position for the current data. A preselected row is marked checked on
            // its first bind, and later binds keep whatever was toggled. The model's merchant ID
            // must be non-null for the equals call.
            if (merchantInfosBeans != null && mPreselectApplied.indexOfKey(position) < 0) {
                mPreselectApplied.put(position, true);
                for (int i = 0; i < merchantInfosBeans.size(); i++) {
                    ReceiptDetailBean.DataBean.MerchantInfosBean merchantInfosBean = merchantInfosBeans.get(i);
                    if (model.getMerchantID().equals(merchantInfosBean.getMerchantID())){
                        // append keeps one entry per key, so several matches for the same merchant
                        // still leave a single true.
                        mSparseArray.append(position,true);
                        refreshAllSelectStatus();
                    }
                }
            }
            scb_select.setCheckedSilent(mSparseArray.get(position));
            // A new listener per bind captures this position; a toggle stores the state and
            // recomputes the all-selected flag.
            scb_select.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox,
                                             boolean isChecked) {
                    mSparseArray.append(position, isChecked);
                    refreshAllSelectStatus();
                }
            });
        }
    }

    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        broccoli.addPlaceholders(holder.findView(R.id.tv_sn));
    }

    /**
     * 局部刷新
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind; a Bundle payload updates only the checkbox.
        if (isNullOrEmpty(payloads)) {
            //处理全量刷新
            Logger.e("正在进行全量刷新:" + position);
            onBindViewHolder(holder, position);
        } else {
            //处理增量刷新
            Bundle payload = getChangePayload(payloads);
            // Payloads that hold no Bundle leave the row unchanged.
            if (payload == null) {
                return;
            }
            Logger.e("正在进行增量刷新:" + position);
            for (String key : payload.keySet()) {
                if (KEY_SELECT_STATUS.equals(key)) {
                    // Only KEY_SELECT_STATUS is handled; other keys in the Bundle are ignored.
                    holder.checked(R.id.scb_select, payload.getBoolean(key));
                }
            }
        }
    }


    /**
     * Returns the first Bundle in the list, or null for a null or empty list or one without a
     * Bundle.
     */
    public static Bundle getChangePayload(List<Object> payloads) {
        //从payloads里面取出我们的payload
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Bundle)
                    return (Bundle) payload;
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    //region 普通管理相关方法

    /**
     * 切换管理模式
     */
    public void switchManageMode() {
        setManageMode(!mIsManageMode);
    }

    /**
     * 设置是Manage管理
     */
    public void setManageMode(boolean isManageMode) {
        // A call with the current mode does nothing. Leaving manage mode clears all checks and
        // reports not all-selected; entering it keeps existing checks.
        if (mIsManageMode != isManageMode) {
            this.mIsManageMode = isManageMode;
            notifyDataSetChanged();
            if (!mIsManageMode) {
                mSparseArray.clear();
                onAllSelectStatusChanged(false);
            }
        }
    }

    /**
     * 重置状态
     */
    @Override
    public XRecyclerAdapter refresh(Collection<SubMerchBean.DataBean.MerchantListBean> newDataList) {
        // New data invalidates the position keys, so checks and applied preselections are both
        // cleared, letting preselection run again for the new rows.
        mSparseArray.clear();
        mPreselectApplied.clear();
        onAllSelectStatusChanged(false);
        return super.refresh(newDataList);
    }

    @Override
    public XRecyclerAdapter loadMore(Collection<SubMerchBean.DataBean.MerchantListBean> newDataList) {
        // Reports not all-selected while keeping existing checks, since appended rows start
        // unchecked.
        onAllSelectStatusChanged(false);
        return super.loadMore(newDataList);
    }

    /**
     * 进入管理模式
     */
    public void enterManageMode(int position) {
        // The row is checked before the mode changes, so the full rebind shows it checked; if
        // already in manage mode, nothing is redrawn.
        mSparseArray.append(position, true);
        setManageMode(true);
    }

    /**
     * 更新选择状态
     */
    public void updateSelectStatus(int position) {
        // Toggles the row, e.g. a missing key reads false and becomes true, then passes the new
        // value under KEY_SELECT_STATUS to refreshPartly.
        mSparseArray.append(position, !mSparseArray.get(position));//反转当前item状态
        refreshAllSelectStatus();
        //增量刷新
        refreshPartly(position, KEY_SELECT_STATUS, mSparseArray.get(position));
    }

    /**
     * 刷新所有选择的状态
     */
    private void refreshAllSelectStatus() {
        // Stops at the first unchecked row, and an empty list counts as all selected. E.g. with
        // three rows checked at 0 and 2, row 1 ends the scan and false is reported.
        for (int i = 0; i < getItemCount(); i++) {
            if (!mSparseArray.get(i)) {
                onAllSelectStatusChanged(false);
                return;
            }
        }
        onAllSelectStatusChanged(true);
    }

    /**
     * 设置全选状态
     *
     * @param isSelectAll 是否全选
     */
    public void setSelectAll(boolean isSelectAll) {
        // Sets the flag directly, so the listener is not called here. Deselecting clears every key
        // rather than storing false.
        mIsSelectAll = isSelectAll;
        if (isSelectAll) {
            for (int i = 0; i < getItemCount(); i++) {
                mSparseArray.append(i, true);
            }
        } else {
            mSparseArray.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 是否是管理模式
     */
    public boolean isManageMode() {
        return mIsManageMode;
    }

    /**
     * Notifies only when the value changes, so repeated calls with the same state are ignored.
     */
    public void onAllSelectStatusChanged(boolean isSelectAll) {
        if (mIsSelectAll != isSelectAll) {
            mIsSelectAll = isSelectAll;
            if (mListener != null) {
                mListener.onAllSelectStatusChanged(mIsSelectAll);
            }
        }
    }

    /**
     * 获取选择的索引列表
     */
    public List<Integer> getSelectedIndexList() {
        List<Integer> list = new ArrayList<>();
        // Scans positions 0 to getItemCount() - 1, so keys beyond the current list are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * 获取选择的数据列表
     */
    public List<SubMerchBean.DataBean.MerchantListBean> getSelectList() {
        List<SubMerchBean.DataBean.MerchantListBean> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                // Items come back in position order.
                list.add(getItem(i));
            }
        }
        return list;
    }


    public interface OnAllSelectStatusChangeListener {

        void onAllSelectStatusChanged(boolean isSelectAll);
    }
}
