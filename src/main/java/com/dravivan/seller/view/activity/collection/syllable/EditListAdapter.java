/*
 * Shows one editable row per TextInputBean, labelled 选项1, 选项2 and so on by position. Each row's
 * EditText writes its trimmed text into its bean through a watcher kept on the holder, and the
 * row's delete button reports its current adapter position to OnOptListener. The adapter never
 * adds or removes beans itself: the caller changes the shared list and then calls
 * notifyDataSetChanged.
 */
package com.dravivan.seller.view.activity.collection.syllable;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;

import java.util.List;

/**
 * Editable option lines of a choice field (CheckBoxActivity). What is typed goes straight into the
 * line's TextInputBean, so getList() always holds the current texts. The delete button asks the
 * listener to remove a line by position.
 */
public class EditListAdapter extends RecyclerView.Adapter<EditListAdapter.ViewHolder> {

    private Context mContext;
    private List<TextInputBean> list;
    private OnOptListener listener;

    public EditListAdapter(Context context, List<TextInputBean> list) {
        this.mContext = context;
        // Keeps the caller's list reference, so changes the caller makes appear after a notify.
        this.list = list;
    }

    public void setListener(OnOptListener listener) {
        this.listener = listener;
    }

    public List<TextInputBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TextInputBean bean = list.get(position);
        // The label comes from the position, so rows must be rebound after a removal to be
        // renumbered.
        holder.tvIndex.setText("选项" + (position + 1));

        // The watcher of the bean this holder showed before is taken off before the text is set,
        // so filling the box does not write into another line.
        if (holder.watcher != null) {
            holder.etContent.removeTextChangedListener(holder.watcher);
        }
        // setText fires any attached watcher, which is why the old watcher is removed first. A
        // null content shows as an empty box.
        holder.etContent.setText(bean.getContent() == null ? "" : bean.getContent());
        // The new watcher captures this position's bean. It is stored on the holder so the next
        // bind can detach it.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a line of only spaces is stored as empty and fails the
                // save check.
                bean.setContent(s.toString().trim());
            }
        };
        holder.etContent.addTextChangedListener(holder.watcher);

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the index is right even if rows moved
                // since binding. NO_POSITION, during a pending layout, is ignored.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onDelete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public interface OnOptListener {
        void onDelete(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex, tvDelete;
        private EditText etContent;
        /**
         * The watcher currently attached to etContent, or null before the first bind.
         */
        private TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            etContent = itemView.findViewById(R.id.etContent);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
