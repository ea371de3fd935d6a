/*
 * Lists payment QR codes in rows built from item_qr_list, loading each thumbnail with Glide and
 * reporting taps to an optional OnItemSelectListener. onBindViewHolder sets the name and prefixes
 * the number with 编号: when it exists. It then loads the image address, or clears the holder's
 * Glide request and image when the address is null or empty. The click handler passes the raw
 * address and name, so a listener may receive null for either.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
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
import com.dravivan.seller.jpush.model.entity.QRBean;

import java.util.List;

/**
 * Payment QR plates: name, number and a thumbnail of the code. A tap hands the image address and
 * the name to the listener (QrListActivity shows the code large in a dialog).
 */
public class QrListAdapter extends RecyclerView.Adapter<QrListAdapter.ViewHolder> {

    private Context mContext;
    private List<QRBean.DataBean> dataBeans;
    private OnItemSelectListener listener;

    public QrListAdapter(Context context, List<QRBean.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qr_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QRBean.DataBean bean = dataBeans.get(position);
        holder.tvName.setText(bean.getQRCodeName() == null ? "" : bean.getQRCodeName());
        // A null number leaves the view empty rather than showing a bare 编号: prefix.
        holder.tvNumber.setText(bean.getQRCodeNumber() == null ? "" : "编号:" + bean.getQRCodeNumber());
        if (bean.getQrCodeUrl() != null && !bean.getQrCodeUrl().isEmpty()) {
            Glide.with(mContext).load(bean.getQrCodeUrl()).into(holder.ivQR);
        } else {
            // Clearing cancels any load still pending from the row this holder showed before,
            // which could otherwise land here after recycling; the drawable is then emptied.
            Glide.with(mContext).clear(holder.ivQR);
            holder.ivQR.setImageDrawable(null);
        }
        // Replaced on every bind and tied to this row's bean.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(bean.getQrCodeUrl(), bean.getQRCodeName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public interface OnItemSelectListener {
        void onSelect(String qrImage, String name);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivQR;
        private TextView tvName, tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            ivQR = itemView.findViewById(R.id.ivQR);
            tvName = itemView.findViewById(R.id.tvName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
        }
    }
}
