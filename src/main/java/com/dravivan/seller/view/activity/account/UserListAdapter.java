/*
 * Binds a list of saved User records to rows and reports row taps and delete taps to a single
 * listener that the host sets. The list is kept by reference, so the host changes it and notifies
 * the adapter itself. The current-account mark reads preferences on every bind, so rebinding picks
 * up a new login.
 */
package com.dravivan.seller.view.activity.account;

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
import com.dravivan.seller.db.User;
import com.dravivan.seller.util.PreferenceUtils;

import java.util.List;

/**
 * Accounts saved on this device: merchant name and login name, with the account now logged in
 * marked. A tap switches to the account (onSelect); the delete button forgets it (onDelete).
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private Context mContext;
    private List<User> users;
    /**
     * Null until setListener is called. Taps before then do nothing.
     */
    private OnItemClickListener listener;

    public UserListAdapter(Context context, List<User> users) {
        this.mContext = context;
        this.users = users;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself and the row still gets layout params from the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final User user = users.get(position);
        // A null account becomes an empty string, so neither the label nor the equals check below
        // ever sees null.
        String account = user.getAccount() == null ? "" : user.getAccount();
        // Falls back to the account when the name is empty. For example, a null name with account
        // abc shows abc and then 账号:abc.
        holder.tvName.setText(TextUtils.isEmpty(user.getName()) ? account : user.getName());
        holder.tvAccount.setText("账号:" + account);

        // The account logged in now is the one whose name the login stored and that is still in.
        boolean current = account.equals(PreferenceUtils.getPrefString("Account", ""))
                && "1".equals(PreferenceUtils.getPrefString("LOGIN_STATE", ""));
        // Both conditions must hold, so a matching account whose LOGIN_STATE is not "1" is not
        // marked. An empty account matches when the stored Account is also empty.
        holder.tvCurrent.setVisibility(current ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind and replace those of the recycled row, so a click
        // reports the user bound now. listener is read at click time, so a later setListener also
        // takes effect.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(user);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users == null ? 0 : users.size();
    }

    public interface OnItemClickListener {
        void onSelect(User user);

        void onDelete(User user);
    }

    /**
     * Finds each row's views once per holder, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName, tvAccount, tvCurrent, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvName = itemView.findViewById(R.id.tvName);
            tvAccount = itemView.findViewById(R.id.tvAccount);
            tvCurrent = itemView.findViewById(R.id.tvCurrent);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
