/*
 * Binds bill order entries to rows of R.layout.day_bill_item, choosing a payment icon from each
 * entry's card type text and showing its time, amount and status. The adapter starts out holding
 * five blank entries from getEmptyData. onBindBroccoli registers each row's five views with a
 * Broccoli placeholder, styled through PlaceholderHelper when mIsAnim is true. A tap anywhere on
 * rlItem hands that row's entry to the OnDetailListener given to the constructor, if there is one.
 */
package com.dravivan.seller.view.activity.bill;

import android.view.View;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.BillBean;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

public class BillListAdapter extends BroccoliRecyclerAdapter<BillBean.DataBean.OrderInfoBean> {

    /**
     * Set once in the constructor; decides which form of placeholder onBindBroccoli registers.
     */
    private boolean mIsAnim ;
    private OnDetailListener listener;

    public BillListAdapter(List<BillBean.DataBean.OrderInfoBean> collection, boolean isAnim, OnDetailListener l) {
        // The list the superclass holds starts as five new, empty entries.
        super(getEmptyData());
        mIsAnim = isAnim ;
        listener = l;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.day_bill_item;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final BillBean.DataBean.OrderInfoBean model, int position) {

        // Entries with a null card type, such as the blank ones from getEmptyData, get no text or
        // icon here; only the click listener below is set for them.
        if (model.getCardType() != null) {
            holder.text(R.id.tvType, model.getCardType());
            holder.text(R.id.tvTime, model.getTradeTime());
            // The checks run in sequence and none stops the others, so when several match, the
            // last match sets the image: a type containing both 预授权 and 撤销 ends with app_void.
            // Checks using contains match any substring, while the ones using equals need the
            // exact text.
            if (model.getCardType().contains("预授权")) {
                holder.image(R.id.ivPayType, R.drawable.app_auth);
            }
            if (model.getCardType().equals("支付宝")) {
                holder.image(R.id.ivPayType, R.mipmap.n_zhifb);
            }
            if (model.getCardType().equals("微信")) {
                holder.image(R.id.ivPayType, R.mipmap.n_weixin);
            }
            if (model.getCardType().equals("数字人民币")) {
                holder.image(R.id.ivPayType, R.mipmap.n_shubi);
            }
            if (model.getCardType().contains("银联")) {
                holder.image(R.id.ivPayType, R.mipmap.n_yinhk);
            }
            if (model.getCardType().equals("退货")) {
                holder.image(R.id.ivPayType, R.drawable.app_void);
            }
            if (model.getCardType().contains("撤销")) {
                holder.image(R.id.ivPayType, R.drawable.app_void);
            }
            if (model.getCardType().equals("消费")) {
                holder.image(R.id.ivPayType, R.mipmap.n_more_yl);
            }
            holder.text(R.id.tvPayCount, model.getOrderMoney());
            holder.text(R.id.tvPayState, model.getOrderStatus());

        }

        // The listener is read when the tap happens, so a null listener makes the tap do nothing.
        holder.click(R.id.rlItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(model);
                }
            }
        });

    }

    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        if (mIsAnim) {
            // Each view is first turned into a parameter by PlaceholderHelper.getParameter, so the
            // placeholder's look comes from that helper.
            broccoli.addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.ivPayType)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvType)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvPayState)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvTime)))
                    .addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.tvPayCount)));
        } else {
            // The views are registered as they are, with no parameter from PlaceholderHelper.
            broccoli.addPlaceholders(holder.findView(R.id.ivPayType),
                    holder.findView(R.id.tvType),
                    holder.findView(R.id.tvPayState),
                    holder.findView(R.id.tvTime),
                    holder.findView(R.id.tvPayCount));
        }
    }

    /**
     * Builds five entries with the no-argument constructor; it is public and static, so other
     * classes can use it as a starting list too.
     */
    public static List<BillBean.DataBean.OrderInfoBean> getEmptyData() {
        List<BillBean.DataBean.OrderInfoBean> collection = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            collection.add(new BillBean.DataBean.OrderInfoBean());
        }
        return collection;
    }

    /**
     * Callback for a tapped row; it receives the same entry object that was bound to that row.
     */
    public interface OnDetailListener {
        void onClick(BillBean.DataBean.OrderInfoBean tag);
    }
}
