/*
 * Binds category key/value entries into item_video_cate rows, showing only the value text. A tap
 * passes the whole entry, key included, to OnKeyClickListener. The listener is optional and
 * checked when tapped, so with none set taps are ignored.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.VideoCategoryBean;

import java.util.List;

/**
 * Help video categories (Key = category id, Value = its name). A tap hands the category to the
 * listener (VideoListActivity opens its video list).
 */
public class VideoCateAdapter extends RecyclerView.Adapter<VideoCateAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference. A null list counts as empty in getItemCount.
     */
    private List<VideoCategoryBean.DataBean.KvPairsBean> kvPairsBeans;
    private OnKeyClickListener listener;

    public VideoCateAdapter(Context context, List<VideoCategoryBean.DataBean.KvPairsBean> kvPairsBeans) {
        this.mContext = context;
        this.kvPairsBeans = kvPairsBeans;
    }

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_cate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click handler below can capture this position's entry.
        final VideoCategoryBean.DataBean.KvPairsBean bean = kvPairsBeans.get(position);
        // A null value shows an empty name, and the row stays tappable.
        holder.tvName.setText(bean.getValue() == null ? "" : bean.getValue());
        // Each bind replaces the previous handler, so a recycled row reports the category it now
        // shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKeyClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the screen can attach the adapter before data loads.
        return kvPairsBeans == null ? 0 : kvPairsBeans.size();
    }

    public interface OnKeyClickListener {
        void onKeyClick(VideoCategoryBean.DataBean.KvPairsBean kvPairsBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
