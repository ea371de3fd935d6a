/*
 * Binds speaker-binding entries into item_sound_info rows, one per list element. Each bind writes
 * the SN line, a QR line built from the plate name plus its number, and the bind time. It then
 * attaches an unbind handler that captures that entry's binding id. The listener is optional and
 * checked when tapped, so without one the unbind button does nothing.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.SoundInfoBean;

import java.util.List;

/**
 * Bound cloud speakers: speaker SN, the QR plate it reports for and the bind time. The unbind
 * button hands the binding id (QRCodeBindDeviceID) to the listener.
 */
public class SoundInfoAdapter extends RecyclerView.Adapter<SoundInfoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied. A null list counts as empty in getItemCount.
     */
    private List<SoundInfoBean.DataBean.SoundInfosBean> soundInfosBeans;
    private OnItemSelectListener listener;

    public SoundInfoAdapter(Context context, List<SoundInfoBean.DataBean.SoundInfosBean> soundInfosBeans) {
        this.mContext = context;
        this.soundInfosBeans = soundInfosBeans;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sound_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SoundInfoBean.DataBean.SoundInfosBean bean = soundInfosBeans.get(position);
        holder.tvSN.setText("设备SN:" + (bean.getSoundSN() == null ? "" : bean.getSoundSN()));
        // Builds the QR text. For example, name "A" with number "001" gives "A(001)", while an
        // empty number leaves just "A". A null name with number "001" gives "(001)".
        String qr = bean.getQRCodeName() == null ? "" : bean.getQRCodeName();
        if (!TextUtils.isEmpty(bean.getQRCodeNumber())) {
            qr = qr + "(" + bean.getQRCodeNumber() + ")";
        }
        holder.tvQR.setText("收款码:" + qr);
        // A null bind time blanks the whole line, label included. The SN and QR lines, by
        // contrast, keep their labels when empty.
        holder.tvTime.setText(bean.getBindTime() == null ? "" : "绑定时间:" + bean.getBindTime());
        // Replaces the handler from the holder's previous bind, so a recycled row unbinds the
        // entry it now shows.
        holder.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(bean.getQRCodeBindDeviceID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be created before any data has arrived.
        return soundInfosBeans == null ? 0 : soundInfosBeans.size();
    }

    public interface OnItemSelectListener {
        /**
         * Unbind the speaker of this binding id.
         */
        void onSelect(String QRCodeBindDeviceID);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSN, tvQR, tvTime, tvUnbind;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSN = itemView.findViewById(R.id.tvSN);
            tvQR = itemView.findViewById(R.id.tvQR);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvUnbind = itemView.findViewById(R.id.tvUnbind);
        }
    }
}
