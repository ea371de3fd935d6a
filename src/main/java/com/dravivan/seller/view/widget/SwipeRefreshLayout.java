package com.dravivan.seller.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh around a RecyclerView that also asks for more when the list is scrolled to its
 * end. Both show the spinner; the screen turns it off with setRefreshing(false) when its request is
 * done, and no new request is made while it spins.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    /**
     * index is the page asked for: 1 for a refresh, then 2, 3… for each load after it.
     */
    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    private OnRefreshListener mListener;
    private int mPage = 1;
    private RecyclerView mList;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF1976FF);
        super.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                if (mListener != null) {
                    mListener.onRefresh(mPage);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private void loadMore() {
        if (mListener == null || isRefreshing()) {
            return;
        }
        setRefreshing(true);
        mPage++;
        mListener.onLoad(mPage);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mList == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    mList = (RecyclerView) child;
                    mList.addOnScrollListener(mScrollListener);
                    break;
                }
            }
        }
    }
}
