/*
 * Binds each SyllableBean to a row showing its title, type name, 必填 or 选填, and its options joined
 * into one line. Edit and delete taps go to OnOptListener by adapter position. mIsManageMode
 * starts true; switchManageMode flips it and rebinds every row, which shows or hides the button
 * strip. Clicks are also ignored while the mode is off. The list is the caller's own instance.
 */
package com.dravivan.seller.view.activity.collection.syllable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;

import java.util.List;

/**
 * Fields a payer fills in for a collection activity: title, kind, required or not, and the options
 * of choice fields. In manage mode (the default) each row shows edit and delete buttons; otherwise
 * the rows are read-only.
 */
public class SyllableAdapter extends RecyclerView.Adapter<SyllableAdapter.ViewHolder> {

    private Context mContext;
    private List<SyllableBean> dataList;
    private OnOptListener listener;
    /**
     * Starts true, so the edit and delete buttons show until switchManageMode is first called.
     */
    private boolean mIsManageMode = true;

    public SyllableAdapter(Context context, List<SyllableBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    public boolean isManageMode() {
        return mIsManageMode;
    }

    /**
     * A full refresh is needed because every row's button strip depends on the flag.
     */
    public void switchManageMode() {
        mIsManageMode = !mIsManageMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_syllable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SyllableBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
        holder.tvType.setText(TextUtils.isEmpty(bean.getTypeName()) ? "" : bean.getTypeName());
        // The selected state follows the required flag, so the label's look can differ between 必填
        // and 选填.
        holder.tvRequired.setText(bean.isRequired() ? "必填" : "选填");
        holder.tvRequired.setSelected(bean.isRequired());

        List<String> options = bean.getOptions();
        // A null or empty options list hides the line, as for text fields. For example, options
        // ["A","B"] display as "选项:A、B".
        if (options != null && !options.isEmpty()) {
            holder.tvOptions.setVisibility(View.VISIBLE);
            holder.tvOptions.setText("选项:" + TextUtils.join("、", options));
        } else {
            holder.tvOptions.setVisibility(View.GONE);
        }

        // The strip is set on every bind, because recycled holders keep the visibility from their
        // last row.
        holder.llOpt.setVisibility(mIsManageMode ? View.VISIBLE : View.GONE);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The mode is checked when the tap happens, not when the row was bound.
                if (listener != null && mIsManageMode && pos != RecyclerView.NO_POSITION) {
                    listener.onEdit(pos);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Same checks as edit: a listener must be set, manage mode must be on, and the
                // position must be valid.
                if (listener != null && mIsManageMode && pos != RecyclerView.NO_POSITION) {
                    listener.onDelete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnOptListener {
        void onEdit(int pos);

        void onDelete(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvType, tvRequired, tvOptions, tvEdit, tvDelete;
        private LinearLayout llOpt;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvType = itemView.findViewById(R.id.tvType);
            tvRequired = itemView.findViewById(R.id.tvRequired);
            tvOptions = itemView.findViewById(R.id.tvOptions);
            llOpt = itemView.findViewById(R.id.llOpt);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
