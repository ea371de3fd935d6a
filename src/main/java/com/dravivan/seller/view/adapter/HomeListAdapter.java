/*
 * Binds recent trades to rows built from item_home_trade, showing the card type, amount and time
 * as text and a channel icon chosen from the card type. onBindViewHolder first turns a null card
 * type into empty text, so iconOf never sees null. An unknown or empty type falls through to the
 * default icon.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.HomeDataBean;

import java.util.List;

/**
 * Live trade list of the home page: pay channel, amount and time of each recent trade.
 * The list is kept by reference; HomeFragment refills it and calls notifyDataSetChanged.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeDataBean.DataBean.RealTradesBean> realTradesBeans;

    public HomeListAdapter(Context context, List<HomeDataBean.DataBean.RealTradesBean> list) {
        this.mContext = context;
        this.realTradesBeans = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_trade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeDataBean.DataBean.RealTradesBean bean = realTradesBeans.get(position);
        // Kept in a local so that the same non-null value feeds both the label and iconOf.
        String cardType = bean.getCardType() == null ? "" : bean.getCardType();
        holder.tvType.setText(cardType);
        holder.tvMoney.setText(bean.getTradeMoney() == null ? "" : bean.getTradeMoney());
        holder.tvTime.setText(bean.getDateTime() == null ? "" : bean.getDateTime());
        // Set on every bind so that a recycled holder never keeps the previous row's icon.
        holder.ivPayType.setImageResource(iconOf(cardType));
    }

    /**
     * Channel icon by the card type text the server sends (支付宝, 微信, 数字人民币, 银联…).
     */
    private static int iconOf(String cardType) {
        // Order matters: the pre-authorisation and refund or void checks run before the channel
        // checks, so a type naming both, such as 支付宝退货, gets the void icon rather than the channel
        // icon.
        if (cardType.contains("预授权")) {
            return R.drawable.app_auth;
        }
        if (cardType.contains("退货") || cardType.contains("撤销")) {
            return R.drawable.app_void;
        }
        if (cardType.contains("支付宝")) {
            return R.mipmap.n_zhifb;
        }
        if (cardType.contains("微信")) {
            return R.mipmap.n_weixin;
        }
        if (cardType.contains("数字人民币")) {
            return R.mipmap.n_shubi;
        }
        if (cardType.contains("银联")) {
            return R.mipmap.n_yinhk;
        }
        // Reached for any text that matches none of the keywords, including the empty string.
        return R.mipmap.n_more_yl;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return realTradesBeans == null ? 0 : realTradesBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPayType;
        private TextView tvType, tvMoney, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPayType = itemView.findViewById(R.id.ivPayType);
            tvType = itemView.findViewById(R.id.tvType);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
