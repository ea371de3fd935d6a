package com.dravivan.seller.base.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * Adapter whose rows show Broccoli placeholders until the first real data arrives. Subclasses
 * start it with blank beans (getEmptyData); those rows get onBindBroccoli and show grey
 * placeholders. The first refresh or loadMore marks the data as loaded: from then on each row
 * clears its placeholders and gets onBindData.
 *
 * @param <T> the row bean
 */
public abstract class BroccoliRecyclerAdapter<T> extends XRecyclerAdapter<T> {

    /**
     * One Broccoli per row view, so placeholders are kept and cleared row by row.
     */
    private final Map<View, Broccoli> mBroccoliMap = new HashMap<>();

    /**
     * False while only the starting (blank) beans are shown.
     */
    private boolean mHasLoad = false;

    public BroccoliRecyclerAdapter(Collection<T> collection) {
        super(collection);
    }

    /**
     * Registers the placeholder views of a row on its Broccoli.
     */
    protected abstract void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Broccoli broccoli = mBroccoliMap.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mBroccoliMap.put(holder.itemView, broccoli);
        }
        if (mHasLoad) {
            broccoli.clearAllPlaceholders();
            onBindData(holder, getItem(position), position);
        } else {
            // A recycled row may still hold the placeholders of its last bind: drop them first so
            // each view is registered once.
            broccoli.clearAllPlaceholders();
            onBindBroccoli(holder, broccoli);
            broccoli.show();
        }
    }

    @Override
    public XRecyclerAdapter refresh(Collection<T> collection) {
        mHasLoad = true;
        return super.refresh(collection);
    }

    @Override
    public XRecyclerAdapter loadMore(Collection<T> collection) {
        mHasLoad = true;
        return super.loadMore(collection);
    }

    /**
     * Drops every placeholder; call when the list's screen is destroyed.
     */
    public void recycle() {
        for (Broccoli broccoli : mBroccoliMap.values()) {
            broccoli.clearAllPlaceholders();
        }
        mBroccoliMap.clear();
    }
}
