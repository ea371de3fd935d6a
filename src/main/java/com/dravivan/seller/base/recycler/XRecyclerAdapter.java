package com.dravivan.seller.base.recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over items of type T. Subclasses give the row layout
 * ({@link #getItemLayoutId(int)}) and fill a row ({@link #onBindData}); the list is replaced with
 * {@link #refresh(Collection)} and extended with {@link #loadMore(Collection)}.
 *
 * @param <T> the item type
 */
public abstract class XRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<T> mData = new ArrayList<>();

    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;

    public XRecyclerAdapter() {
    }

    public XRecyclerAdapter(Collection<T> collection) {
        if (collection != null) {
            mData.addAll(collection);
        }
    }

    /** The layout resource of a row of the given view type. */
    protected abstract int getItemLayoutId(int viewType);

    /** Fills a row with its item. */
    protected abstract void onBindData(RecyclerViewHolder holder, T model, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mData.size()) {
                    mClickListener.onItemClick(v, getItem(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the whole list (null or empty clears it) and redraws. */
    public XRecyclerAdapter<T> refresh(Collection<T> collection) {
        mData.clear();
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends items at the end. */
    public XRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null && !collection.isEmpty()) {
            List<T> rows = new ArrayList<>(collection);
            int start = mData.size();
            mData.addAll(rows);
            notifyItemRangeInserted(start, rows.size());
        }
        return this;
    }

    /**
     * Updates one row partly: the row is rebound with a Bundle payload holding {@code key} =
     * {@code value}, which the subclass's onBindViewHolder(holder, position, payloads) applies.
     */
    public void refreshPartly(int position, String key, boolean value) {
        Bundle payload = new Bundle();
        payload.putBoolean(key, value);
        notifyItemChanged(position, payload);
    }

    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
    }

    /** Lets go of the items and the click listener (call when the owner is destroyed). */
    public void recycle() {
        mData.clear();
        mClickListener = null;
        notifyDataSetChanged();
    }
}
