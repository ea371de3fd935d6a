/*
 * Binds rights-order rows to a RecyclerView list through a placeholder-capable base adapter. Each
 * row shows type, amount, status and creation time, and forwards taps on the row to an
 * OnDetailListener. It starts with five empty placeholder beans, and onBindBroccoli chooses
 * between animated and plain placeholders for the same four text views.
 */
package com.dravivan.seller.view.activity.bill;

import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class RightsAdapter extends BroccoliRecyclerAdapter<RightsBean.DataBean.RightsOrdersBean> {
    private OnDetailListener listener;
    private boolean mIsAnim;
    /**
     * The base adapter is given the five placeholder rows from getEmptyData, so the list shows
     * skeleton rows until other data is loaded.
     */
    public RightsAdapter(Collection<RightsBean.DataBean.RightsOrdersBean> collection,boolean isAnim , OnDetailListener listener) {
        super(getEmptyData());
        this.mIsAnim = isAnim;
        this.listener = listener;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, RightsBean.DataBean.RightsOrdersBean model, int position) {

        // A text view is written only when its value is non-null, so a null field leaves whatever
        // text the recycled view already holds.
        if (model.getOrderType()!=null){
            holder.text(R.id.tvType, model.getOrderType());
        }
        if (model.getOrderMoney() != null){
            holder.text(R.id.tvPayCount, model.getOrderMoney());
        }
        if (model.getOrderStatus() != null){
            holder.text(R.id.tvPayState, model.getOrderStatus());
        }
        if (model.getCreateTime() != null){
            holder.text(R.id.tvTime, model.getCreateTime());
        }
        // The listener is checked on each tap, not at bind time, so a null listener simply makes
        // taps do nothing.
        holder.click(R.id.rlItem, v -> {
            if (listener != null) {
                listener.onClick(model);
            }
        });
    }
    /*
     * 功能描述 ：返回占位图数据
     */
    public static List<RightsBean.DataBean.RightsOrdersBean> getEmptyData() {
        List<RightsBean.DataBean.RightsOrdersBean> list = new ArrayList<>();
        // The count of five sets how many skeleton rows appear before real data arrives.
        for (int i = 0; i < 5; i++) {
            list.add(new RightsBean.DataBean.RightsOrdersBean());
        }
        return list;
    }
    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        // With animation, each view is wrapped by PlaceholderHelper. Otherwise the same four views
        // are passed directly as static placeholders.
        if (mIsAnim) {
            broccoli.addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvType)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvPayState)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvTime)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvPayCount)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tvType), holder.findView(R.id.tvPayState),
                    holder.findView(R.id.tvTime), holder.findView(R.id.tvPayCount));
        }
    }
    public interface OnDetailListener {
        void onClick(RightsBean.DataBean.RightsOrdersBean order);
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.rignts_bill_item;
    }
}
