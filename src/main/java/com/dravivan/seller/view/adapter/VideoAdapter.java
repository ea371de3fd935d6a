/*
 * Binds help-video entries into item_video rows, showing the name and creation time as text and
 * loading the cover through Glide when an image address is present. A tap anywhere on the row
 * hands the whole entry to OnKeyClickListener. The listener is optional and checked at tap time,
 * so taps do nothing until setListener is called.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.VideoBean;

import java.util.List;

/**
 * Help videos of one category: cover, title and date. A tap hands the video to the listener
 * (VideosActivity opens the player).
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied. A null list counts as empty in getItemCount.
     */
    private List<VideoBean.DataBean.VoideInfosBean> videoBeans;
    private OnKeyClickListener listener;

    public VideoAdapter(Context context, List<VideoBean.DataBean.VoideInfosBean> videoBeans) {
        this.mContext = context;
        this.videoBeans = videoBeans;
    }

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the row's click handler can capture this position's entry.
        final VideoBean.DataBean.VoideInfosBean bean = videoBeans.get(position);
        holder.tvName.setText(bean.getVideoName() == null ? "" : bean.getVideoName());
        holder.tvTime.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
        // Glide.with(mContext) ties the load to that context's lifecycle. The else branch clears
        // the image so a recycled holder does not keep the previous video's cover when this entry
        // has no image.
        if (!TextUtils.isEmpty(bean.getVideoImage())) {
            Glide.with(mContext).load(bean.getVideoImage()).into(holder.ivCover);
        } else {
            holder.ivCover.setImageDrawable(null);
        }
        // Replaces the handler from the holder's previous bind, so the entry passed on is the one
        // this row now shows.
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
        // Returns 0 for a null list, so the adapter can be attached before the videos arrive.
        return videoBeans == null ? 0 : videoBeans.size();
    }

    public interface OnKeyClickListener {
        void onKeyClick(VideoBean.DataBean.VoideInfosBean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivCover;
        private TextView tvName, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
