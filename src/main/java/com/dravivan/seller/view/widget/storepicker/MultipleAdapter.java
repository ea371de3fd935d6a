/*
 * Shows store rows, each with a checkbox, and keeps a selected flag for each adapter position in a
 * SparseBooleanArray. It reports the combined "every row selected" state to a listener. Checkbox
 * taps, item taps through updateSelectStatus, setChecked, enterManageMode and setSelectAll all
 * write into mSparseArray. Most of them then call refreshAllSelectStatus, which recomputes the
 * combined state and passes it to onAllSelectStatusChanged; that method notifies only when the
 * value changes. A single-row change is applied by the payload branch of onBindViewHolder, which
 * reads the first Bundle payload without a full rebind. When a preselection list is given, the
 * first bind of each position in manage mode selects that row if its store id matches an entry in
 * the list.
 */
package com.dravivan.seller.view.widget.storepicker;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.base.recycler.XRecyclerAdapter;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.view.widget.SmoothCheckBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class MultipleAdapter extends BroccoliRecyclerAdapter<StoreInfoBean.DataBean> {

    /**
     * Bundle key under which a row's new checked state travels in a partial-refresh payload.
     */
    private static final String KEY_SELECT_STATUS = "key_select_status";

    /**
     * May be null; onAllSelectStatusChanged checks for this before calling it.
     */
    private OnAllSelectStatusChangeListener mListener;

    /**
     * Null when the two-argument constructor is used, and then no row is preselected.
     */
    private List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfosBeans;
    /**
     * Starts true, so checkboxes are visible on the first bind.
     */
    private boolean mIsManageMode = true;
    /**
     * The last combined value reported; onAllSelectStatusChanged compares against it so an
     * unchanged value is not reported again.
     */
    private boolean mIsSelectAll;

    /**
     * Keyed by adapter position, not by store; a missing key reads as false.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();
    /**
     * Positions whose preselection from storeInfosBeans has been applied once.
     */
    private SparseBooleanArray mPreselectApplied = new SparseBooleanArray();

    public MultipleAdapter(OnAllSelectStatusChangeListener listener, List<StoreInfoBean.DataBean> dataBeans) {
        super(dataBeans);
        this.mListener = listener;
    }

    public MultipleAdapter(OnAllSelectStatusChangeListener listener, List<StoreInfoBean.DataBean> dataBeans, List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfosBeans) {
        super(dataBeans);
        this.mListener = listener;
        this.storeInfosBeans = storeInfosBeans;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final StoreInfoBean.DataBean model, final int position) {
        // For example, name "Main" and code "001" show as "Main(001)".
        holder.text(R.id.tv_sn, model.getStoreName() + "(" + model.getStoreCode() + ")");
        holder.visible(R.id.scb_select, mIsManageMode ? View.VISIBLE : View.GONE);
        if (mIsManageMode) {
            SmoothCheckBox scb_select = holder.findView(R.id.scb_select);
            // 预先选中已关联的门店
            if (storeInfosBeans != null && mPreselectApplied.indexOfKey(position) < 0) {
                // Recorded before matching, so a row the user unchecks is not selected again when
                // it scrolls back into view and binds again.
                mPreselectApplied.put(position, true);
                for (int i = 0; i < storeInfosBeans.size(); i++) {
                    ReceiptDetailBean.DataBean.StoreInfosBean bean = storeInfosBeans.get(i);
                    // This runs on the position's first bind only, so a store matching
                    // storeInfosBeans is set selected once. getStoreID() must be non-null or equals
                    // throws.
                    if (model.getStoreID().equals(bean.getStoreID())) {
                        mSparseArray.append(position, true);
                        refreshAllSelectStatus();
                    }
                }
            }
            // Holders are recycled, so the box is restored from mSparseArray on every bind, and
            // its listener is then replaced so that it writes to this position.
            scb_select.setCheckedSilent(mSparseArray.get(position));
            scb_select.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    // Uses the position captured when this row was bound.
                    mSparseArray.append(position, isChecked);
                    refreshAllSelectStatus();
                }
            });
        }
    }


    /**
     * Selects the row whatever the manage mode is, recomputes the combined state, and pushes only
     * this row's checkbox through a payload.
     */
    public void setChecked(int position) {
        mSparseArray.append(position, true);
        refreshAllSelectStatus();
        refreshPartly(position, KEY_SELECT_STATUS, true);
    }


    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        broccoli.addPlaceholders(holder.findView(R.id.tv_sn));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        if (isNullOrEmpty(payloads)) { // 全量刷新
            Logger.e("正在进行全量刷新:" + position);
            onBindViewHolder(holder, position);
            return;
        }

        // Only the first Bundle in the list is used. Other payload types are ignored, and if no
        // Bundle is found the row is left as it is.
        Bundle payload = getChangePayload(payloads);
        if (payload == null) {
            return;
        }
        Logger.e("正在进行增量刷新:" + position);
        for (String key : payload.keySet()) {
            if (KEY_SELECT_STATUS.equals(key)) {
                // Changes only the checkbox; the row's text is not rebound.
                holder.checked(R.id.scb_select, payload.getBoolean(key));
            }
        }
    }

    /**
     * 获取改变的数据
     */
    public static Bundle getChangePayload(List<Object> payloads) {
        // For a list such as [a string, bundleA, bundleB], the loop returns bundleA.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof Bundle) {
                    return (Bundle) object;
                }
            }
        }
        return null;
    }

    /**
     * 判断一个集合是不是空的
     */
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public void switchManageMode() {
        setManageMode(!mIsManageMode);
    }

    /**
     * Leaving manage mode hides the boxes, drops every selection and reports not-all-selected.
     * Entering it keeps the flags already set, which is how enterManageMode preselects a row.
     */
    public void setManageMode(boolean isManageMode) {
        if (mIsManageMode != isManageMode) {
            mIsManageMode = isManageMode;
            notifyDataSetChanged();
            if (!mIsManageMode) {
                mSparseArray.clear(); // 清空所有的选中标志
                onAllSelectStatusChanged(false); // 通知全选按钮状态改变
            }
        }
    }

    @Override
    public XRecyclerAdapter refresh(Collection<StoreInfoBean.DataBean> collection) {
        mSparseArray.clear(); // 全量刷新之前先清空所有选中标志
        // Also cleared, so the rows of the new data are matched against the preselection list
        // again on their first bind.
        mPreselectApplied.clear();
        onAllSelectStatusChanged(false); // 通知全选按钮状态改变
        return super.refresh(collection);
    }

    @Override
    public XRecyclerAdapter loadMore(Collection<StoreInfoBean.DataBean> collection) {
        onAllSelectStatusChanged(false); // 因为有数据追加进来，所以状态肯定是未全选
        return super.loadMore(collection);
    }

    /**
     * Marks the row before switching. If already in manage mode, setManageMode does nothing, so the
     * row is refreshed here.
     */
    public void enterManageMode(int position) {
        mSparseArray.put(position, true);
        setManageMode(true);
        refreshPartly(position, KEY_SELECT_STATUS, true);
    }

    public void updateSelectStatus(int position) {
        // A missing key reads as false, so the first tap on a row selects it and the next tap
        // clears it.
        mSparseArray.put(position, !mSparseArray.get(position));
        refreshAllSelectStatus();
        // 调用增量刷新，只刷新当前Item，而不是刷新所有Item
        refreshPartly(position, KEY_SELECT_STATUS, mSparseArray.get(position));
    }

    /**
     * 根据选中状态的数量关系判断全选按钮状态
     */
    private void refreshAllSelectStatus() {
        // With items 0 to 2 and flags {0:true, 1:true}, index 2 reads false and the result is
        // false. With no items the loop does not run and true is reported.
        for (int i = 0; i < getItemCount(); i++) {
            if (!mSparseArray.get(i)) { // 只要有一个Item是未选中状态，就设置全选按钮为未选中
                onAllSelectStatusChanged(false);
                return;
            }
        }
        onAllSelectStatusChanged(true);
    }

    /**
     * 设置全选或全不选状态并通知数据改变
     */
    public void setSelectAll(boolean isSelectAll) {
        // Set directly rather than through onAllSelectStatusChanged, so the listener is not called
        // back; the change came from the select-all box itself.
        mIsSelectAll = isSelectAll;
        if (isSelectAll) {
            for (int i = 0; i < getItemCount(); i++) {
                mSparseArray.put(i, true);
            }
        } else {
            mSparseArray.clear();
        }
        notifyDataSetChanged(); // 全量刷新
    }

    public boolean isManageMode() {
        return mIsManageMode;
    }

    /**
     * 全选状态改变时通知监听器
     */
    public void onAllSelectStatusChanged(boolean isSelectAll) {
        // Reports only transitions: two false calls in a row notify once.
        if (mIsSelectAll != isSelectAll) { // 避免重复刷新
            this.mIsSelectAll = isSelectAll;
            if (mListener != null)
                mListener.onAllSelectStatusChanged(isSelectAll);
        }
    }


    /**
     * 获取所有处于选中状态的下标
     */
    public List<Integer> getSelectedIndexList() {
        // Indexes are returned in ascending order. Only positions below getItemCount are checked,
        // so flags beyond the current count are ignored.
        List<Integer> selectedIndexList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                selectedIndexList.add(i);
            }
        }
        return selectedIndexList;
    }

    /**
     * 获取所有处于选中状态的数据
     */
    public List<StoreInfoBean.DataBean> getSelectList() {
        // Returns items in the same ascending position order as getSelectedIndexList.
        List<StoreInfoBean.DataBean> selectedDataList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                selectedDataList.add(getItem(i));
            }
        }
        return selectedDataList;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_edit_list_item;
    }

    /**
     * Receives the combined state each time it changes.
     */
    public interface OnAllSelectStatusChangeListener {
        void onAllSelectStatusChanged(boolean isSelectAll);
    }
}
