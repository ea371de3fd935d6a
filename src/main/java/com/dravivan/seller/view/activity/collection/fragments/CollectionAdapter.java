/*
 * Binds receipt activity records to list rows. onBindData fills the text fields, chooses the
 * status icon and which action buttons appear, and passes the three row taps to OnDetailListener.
 * onBindBroccoli registers the views that take Broccoli placeholders. The base adapter starts with
 * the single blank item from getEmptyData, and the fragment then fills it through refresh and
 * loadMore.
 */
package com.dravivan.seller.view.activity.collection.fragments;

import android.view.View;
import android.widget.ImageView;

import com.dravivan.seller.R;
import com.dravivan.seller.base.recycler.BroccoliRecyclerAdapter;
import com.dravivan.seller.base.recycler.RecyclerViewHolder;
import com.dravivan.seller.jpush.model.entity.CollectBean;
import com.dravivan.seller.util.PlaceholderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * The type Collection adapter.
 * 收款活动
 */
public class CollectionAdapter extends BroccoliRecyclerAdapter<CollectBean.DataBean.ReceiptActivityInfoBean> {

    /**
     * Receives row, share and QR taps. It may be null, so every click handler checks it first.
     */
    private OnDetailListener listener;

    /**
     * Instantiates a new Collection adapter.
     *
     * @param dataSet  the data set
     * @param listener the listener
     */
    public CollectionAdapter(Collection<CollectBean.DataBean.ReceiptActivityInfoBean> dataSet, OnDetailListener listener) {
        // The base adapter receives one blank record from getEmptyData rather than the dataSet
        // argument.
        super(getEmptyData());
        this.listener = listener;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final CollectBean.DataBean.ReceiptActivityInfoBean model, int position) {
        // Each text is set only when its field is non-null. A null field leaves whatever text the
        // view already holds.
        if (model.getReceiptCount() != null) {
            holder.text(R.id.tvCollectCount, model.getReceiptCount());
        }
        if (model.getCreateTime() != null) {
            holder.text(R.id.tv_collect_time, model.getCreateTime());
        }
        if (model.getActivityName() != null) {
            holder.text(R.id.collect_title, model.getActivityName());
        }
        if (model.getReceiptMoney() != null) {
            holder.text(R.id.tvCollectAmount, model.getReceiptMoney());
        }
        // The icon is made visible first, so a row that was hidden by the last branch shows its
        // icon again when rebound with another status.
        ImageView imageView = holder.getImageView(R.id.iv_collection_tag);
        imageView.setVisibility(View.VISIBLE);
        // An ongoing activity shows the share and merchant QR buttons and the ongoing icon. An
        // ended one gets the ended icon and hides both buttons. Any other status hides the icon
        // but keeps its space, and hides both buttons.
        if (model.getActivityStatus().equals("进行中")) {
            holder.visible(R.id.tv_collect_share, View.VISIBLE);
            holder.visible(R.id.tv_merchant_code, View.VISIBLE);
            imageView.setImageResource(R.mipmap.n_colle_ing);
        } else if (model.getActivityStatus().equals("已结束")) {
            imageView.setImageResource(R.mipmap.n_colle_ed);
            holder.visible(R.id.tv_collect_share, View.GONE);
            holder.visible(R.id.tv_merchant_code, View.GONE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            holder.visible(R.id.tv_collect_share, View.GONE);
            holder.visible(R.id.tv_merchant_code, View.GONE);
        }

        //点击列表
        holder.click(R.id.llItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(model);
                }
            }
        });

        //分享
        holder.click(R.id.tv_collect_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare(model);
                }
            }
        });

        //二维码
        holder.click(R.id.tv_merchant_code, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMerchantCode(model);
                }
            }
        });


    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.collection_list_item;
    }


    @Override
    protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
        // The title, time and status icon are added through PlaceholderHelper.getParameter. The
        // amount, count and share button are added as plain views.
        broccoli.addPlaceholders(PlaceholderHelper.getParameter(holder.findView(R.id.collect_title)),
                PlaceholderHelper.getParameter(holder.findView(R.id.tv_collect_time)),
                PlaceholderHelper.getParameter(holder.findView(R.id.iv_collection_tag)));
        broccoli.addPlaceholders(holder.findView(R.id.tvCollectAmount), holder.findView(R.id.tvCollectCount), holder.findView(R.id.tv_collect_share));
    }

    /**
     * Gets empty data.
     *
     * @return the empty data
     */
    public static List<CollectBean.DataBean.ReceiptActivityInfoBean> getEmptyData() {
        // Builds a list of exactly one record created with the no-argument constructor.
        List<CollectBean.DataBean.ReceiptActivityInfoBean> dataList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            dataList.add(new CollectBean.DataBean.ReceiptActivityInfoBean());
        }
        return dataList;
    }

    //点击 收款活动item
    public interface OnDetailListener {
        /**
         * On click.
         *
         * @param collectionBean the collectionBean
         */
        void onClick(CollectBean.DataBean.ReceiptActivityInfoBean collectionBean);


        /**
         * 分享
         *
         * @param collectionBean the collectionBean
         */
        void onShare(CollectBean.DataBean.ReceiptActivityInfoBean collectionBean);

        /**
         * 商户二维码
         *
         * @param collectionBean the collectionBean
         */
        void onMerchantCode(CollectBean.DataBean.ReceiptActivityInfoBean collectionBean);
    }
}
