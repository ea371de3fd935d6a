/*
 * Fills a RecyclerView with rows inflated from the current_item layout, using the context passed
 * to the constructor. The item count is constant, so the list length does not depend on any data.
 */
package com.dravivan.seller.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dravivan.seller.R;

public class CurrentAdapter extends RecyclerView.Adapter<CurrentAdapter.CurrentViewHolder>{
    private Context mContext;

    public CurrentAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public CurrentAdapter.CurrentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the RecyclerView to attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.current_item,parent,false);
        CurrentAdapter.CurrentViewHolder viewHolder = new CurrentAdapter.CurrentViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CurrentAdapter.CurrentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed, so exactly five rows are shown.
        return 5;
    }
    class CurrentViewHolder extends RecyclerView.ViewHolder{
        public CurrentViewHolder(View itemView) {
            super(itemView);
            // Binds any annotated views in the holder to children of this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
