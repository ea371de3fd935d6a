/*
 * Binds trade-statistics entries into item_statistic cards; a tap on a card opens
 * StatisticDetailActivity with that entry. Each bind picks the title and subtitle from the first
 * filled field among terminal SN, store name and merchant name. It shows the four totals with "0"
 * for any empty value, then rebuilds the channel area with one inflated item_statistic_channel row
 * for each of six pay channels, in a fixed order. joinNames, textOf and zeroIfEmpty hold the null
 * and empty rules these steps share.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;
import com.dravivan.seller.view.activity.StatisticDetailActivity;

import java.util.List;

/**
 * Trade statistics cards (merchant, store or terminal scope): who the row is about, the totals
 * (amount, count, fee, settled amount) and the amount and count per pay channel.
 */
public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference. A null list counts as empty in getItemCount.
     */
    private List<StatisicsBean.DataBean> dataBeans;

    public StatisticAdapter(Context context, List<StatisicsBean.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_statistic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StatisicsBean.DataBean bean = dataBeans.get(position);
        // A tap opens the row's figures by pay channel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the entry as an extra requires its type to be Serializable or
                // Parcelable; "dataBean" is the key the receiving screen must use to read it back.
                mContext.startActivity(new Intent(mContext, StatisticDetailActivity.class).putExtra("dataBean", bean));
            }
        });

        // Terminal rows carry a terminal SN, store rows a store name, merchant rows only the
        // merchant name.
        String title;
        String subTitle;
        // For example, SN "T1", store "S" and merchant "M" give title "终端号:T1" and subtitle "S ·
        // M". No SN with store "S" gives title "S" and subtitle "M". With neither, the title is
        // "M" and there is no subtitle.
        if (!TextUtils.isEmpty(bean.getTerminalSN())) {
            title = "终端号:" + bean.getTerminalSN();
            subTitle = joinNames(bean.getStoreName(), bean.getMerchantName());
        } else if (!TextUtils.isEmpty(bean.getStoreName())) {
            title = bean.getStoreName();
            subTitle = textOf(bean.getMerchantName());
        } else {
            title = textOf(bean.getMerchantName());
            subTitle = "";
        }
        holder.tvTitle.setText(title);
        holder.tvSubTitle.setText(subTitle);
        // Setting visibility on every bind also undoes a GONE left on this recycled holder by a
        // previous entry.
        holder.tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);

        holder.tvSumMoney.setText(zeroIfEmpty(bean.getSumTradeMoney()));
        holder.tvSumCount.setText(zeroIfEmpty(bean.getSumTradeCount()));
        holder.tvSumFee.setText(zeroIfEmpty(bean.getSumTradeSumFee()));
        holder.tvSettleMoney.setText(zeroIfEmpty(bean.getSumSettleMoney()));

        // Drops the channel rows from the holder's previous bind; without this, each rebind would
        // append six more rows to the card.
        holder.llChannels.removeAllViews();
        addChannel(holder.llChannels, "微信", bean.getWxSumTradeMoney(), bean.getWxSumTradeCount());
        addChannel(holder.llChannels, "支付宝", bean.getZfbSumTradeMoney(), bean.getZfbSumTradeCount());
        addChannel(holder.llChannels, "银联扫码", bean.getYlsmSumTradeMoney(), bean.getYlsmSumTradeCount());
        addChannel(holder.llChannels, "借记卡", bean.getJjkSumTradeMoney(), bean.getJjkSumTradeCount());
        addChannel(holder.llChannels, "贷记卡", bean.getDjkSumTradeMoney(), bean.getDjkSumTradeCount());
        addChannel(holder.llChannels, "准贷记卡", bean.getZdjkSumTradeMoney(), bean.getZdjkSumTradeCount());
    }

    private void addChannel(LinearLayout container, String name, String money, String count) {
        // Inflated with the container as parent only for layout params; addView below attaches it
        // exactly once.
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_statistic_channel, container, false);
        ((TextView) row.findViewById(R.id.tvChannel)).setText(name);
        ((TextView) row.findViewById(R.id.tvChannelMoney)).setText(zeroIfEmpty(money));
        ((TextView) row.findViewById(R.id.tvChannelCount)).setText(zeroIfEmpty(count) + "笔");
        container.addView(row);
    }

    /**
     * If the first name is empty, returns the second, or "" when that is null. If the second is
     * empty, returns the first. Otherwise joins both with " · ".
     */
    private static String joinNames(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return textOf(second);
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + " · " + second;
    }

    /**
     * Maps only null to ""; an empty string passes through unchanged.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Used for every amount and count, so both null and "" show as "0" rather than a blank field.
     * For example, an empty count in addChannel shows "0笔".
     */
    private static String zeroIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvSubTitle, tvSumMoney, tvSumCount, tvSumFee, tvSettleMoney;
        private LinearLayout llChannels;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvSumMoney = itemView.findViewById(R.id.tvSumMoney);
            tvSumCount = itemView.findViewById(R.id.tvSumCount);
            tvSumFee = itemView.findViewById(R.id.tvSumFee);
            tvSettleMoney = itemView.findViewById(R.id.tvSettleMoney);
            llChannels = itemView.findViewById(R.id.llChannels);
        }
    }
}
