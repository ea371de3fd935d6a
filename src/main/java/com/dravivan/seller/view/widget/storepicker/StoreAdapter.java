/*
 * Adapter for a single-choice store list. It highlights at most one row, the one whose position
 * equals selected. A tap on a row makes it the selected one, rebinds every row so the old
 * highlight is removed, and passes that row's store to the optional click listener. Each row shows
 * only the store name.
 */
package com.dravivan.seller.view.widget.storepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    /**
     * Optional; it is checked for null at click time, so it can be set at any point.
     */
    private OnStoreClickListener storeClickListener;

    public void setStoreClickListener(OnStoreClickListener storeClickListener) {
        this.storeClickListener = storeClickListener;
    }

    public interface OnStoreClickListener {
        void onStoreClick(StoreInfoBean.DataBean bean);
    }

    private Context context;
    private List<StoreInfoBean.DataBean>  dataBeans;
    /**
     * Position of the highlighted row. -1, or any other position not in the list, highlights
     * nothing.
     */
    private int selected;

    public StoreAdapter(Context context, List<StoreInfoBean.DataBean> dataBeans , int selected) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.selected = selected;
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so any layout params on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.store_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreAdapter.ViewHolder holder, final int position) {
        final StoreInfoBean.DataBean bean = dataBeans.get(position);
        holder.tv_title.setText(bean.getStoreName());
        // Both branches are needed because holders are recycled and may still carry the selected
        // state from another row.
        if(selected == position){
            holder.tv_title.setSelected(true);
        }else{
            holder.tv_title.setSelected(false);
        }
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind; the full rebind then moves the highlight.
                selected = position;
                notifyDataSetChanged();
                if (storeClickListener != null) {
                    storeClickListener.onStoreClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataBeans must be non-null, or the item count lookup fails.
        return dataBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private LinearLayout rlItem;

        public ViewHolder(View viewItem) {
            super(viewItem);
            tv_title = (TextView) viewItem.findViewById(R.id.tv_title);
            rlItem = (LinearLayout) viewItem.findViewById(R.id.rlItem);

        }
    }
}
