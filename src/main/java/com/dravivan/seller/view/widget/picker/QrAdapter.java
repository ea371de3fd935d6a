/*
 * Binds a list of QR entries to rows and marks one row as chosen. Each row's label is the name,
 * followed by the number in full-width brackets when a number is present. A tap moves the mark,
 * redraws every row and passes the tapped bean to the listener.
 */
package com.dravivan.seller.view.widget.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.QRBean;

import java.util.List;

/**
 * Lists QR codes in store_item rows (name and number) for QrPicker. selected is the highlighted
 * position (-1 for none); a tap highlights the row and reports its bean.
 */
public class QrAdapter extends RecyclerView.Adapter<QrAdapter.ViewHolder> {

    private Context context;
    private List<QRBean.DataBean> dataBeans;
    /**
     * This is an adapter position, not an id. It is not bounds-checked, so any value outside
     * 0..size-1 simply marks no row.
     */
    private int selected;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onSelect(QRBean.DataBean entity);
    }

    public QrAdapter(Context context, List<QRBean.DataBean> dataBeans, int selected) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.selected = selected;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QRBean.DataBean bean = dataBeans.get(position);
        // A null name becomes empty so the label never reads "null"; for example, a null name with
        // number A1 gives just "（A1）".
        String name = bean.getQRCodeName() == null ? "" : bean.getQRCodeName();
        if (!TextUtils.isEmpty(bean.getQRCodeNumber())) {
            name = name + "（" + bean.getQRCodeNumber() + "）";
        }
        holder.tv_title.setText(name);
        // This is recomputed on every bind, so a recycled row cannot keep the mark of the row it
        // showed before.
        holder.tv_title.setSelected(selected == position);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, because rows
                // can move after binding.
                selected = holder.getAdapterPosition();
                // Rebinds all rows so the previously marked row loses its selected state.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final View rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            rlItem = itemView.findViewById(R.id.rlItem);
        }
    }
}
