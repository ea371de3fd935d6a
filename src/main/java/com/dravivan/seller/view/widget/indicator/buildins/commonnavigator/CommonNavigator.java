/*
 * init builds the view tree. It runs on attachment to the MagicIndicator, when an adapter is set
 * while attached, and whenever the adapter reports a change. After each layout, every title's
 * bounds are collected into one reused list that is handed to the indicator. Pager callbacks then
 * drive title colours (leave/enter), selection and the strip's scroll from the same position and
 * offset. Adjust mode is read when init creates layout params, so a change only takes effect on
 * the next rebuild.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dravivan.seller.view.widget.indicator.ScrollState;
import com.dravivan.seller.view.widget.indicator.abs.IPagerNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Title strip navigator: a row of titles from a {@link CommonNavigatorAdapter} with the adapter's
 * indicator drawn behind them. In adjust mode the titles share the width equally; otherwise they
 * keep their own widths and the strip scrolls so the current title stays at the scroll pivot
 * (a fraction of the width). Titles and indicator follow the pager callbacks the MagicIndicator
 * passes on.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /**
     * These four views are null until the first init and are replaced on every rebuild. Callbacks
     * that arrive earlier return on the null title container.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * The default of 0.5 keeps the current title centred in the visible width.
     */
    private float mScrollPivotX = 0.5f;
    /**
     * Only gates whether setAdapter rebuilds immediately. Otherwise attachment does the build.
     */
    private boolean mAttached;

    /**
     * The same list object is cleared and refilled on every layout, so an indicator holding it
     * sees the new bounds.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * The selected page survives rebuilds and is clamped to the new title count in init.
     */
    private int mCurrentIndex;
    /**
     * The last position plus offset applied, compared with the next one to tell the scroll
     * direction.
     */
    private float mLastPosition;
    /**
     * onLayout re-applies the current page only when this is idle, so a layout during a drag does
     * not snap the strip back.
     */
    private int mScrollState = ScrollState.SCROLL_STATE_IDLE;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Runs init whether or not the navigator is attached.
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Setting the same adapter does nothing. The old adapter is unregistered, so its later changes
     * no longer rebuild this strip.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /** true: titles share the width equally and nothing scrolls. Set before setNavigator. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Where the current title is kept while scrolling, as a fraction of the width (0 to 1). */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /** The row holding the title views; exists once the navigator is set on its MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /**
     * Returns null before init or for an out-of-range index. The cast holds because init adds only
     * IPagerTitleView instances.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void init() {
        // Discards every child so a rebuild starts from an empty navigator.
        removeAllViews();
        Context context = getContext();

        FrameLayout holder = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        // The indicator container is added before the title row, so it is drawn behind the titles.
        holder.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Fill viewport stretches the holder to at least the visible width when the titles are
        // narrower.
        mScrollView.setFillViewport(true);
        // Match parent in adjust mode lets the weights split the visible width. Wrap content
        // otherwise lets the row grow wider than the view and scroll.
        mScrollView.addView(holder, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = null;
        // Positions stay empty until the next onLayout, so indicator and scroll wait for real
        // bounds.
        mPositionDataList.clear();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            // Titles that are not Views are skipped, so later child indices shift below their
            // adapter indices.
            if (title instanceof View) {
                // In adjust mode, zero width with weight 1 gives equal shares. For example, 3
                // titles in 360 px get 120 px each.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // For example, an index of 5 with 3 titles becomes 2, and with no titles it becomes 0.
        if (mCurrentIndex >= mTitleContainer.getChildCount()) {
            mCurrentIndex = Math.max(0, mTitleContainer.getChildCount() - 1);
        }
        mLastPosition = mCurrentIndex;
        applySelection();
        // With positions still empty, this only updates title colours. The strip scroll follows
        // after layout.
        applyScroll(mCurrentIndex, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        // Bounds can only be read after layout, so they are recomputed here on every pass.
        collectPositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE) {
            // Puts indicator and strip where the current page is, now that positions are known.
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    /**
     * Each child's bounds are relative to the title row, which fills the holder, so they are in
     * the scrolled content's coordinates. Content bounds fall back to the full bounds unless the
     * title can measure its text.
     */
    private void collectPositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) v;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignored until init has built the titles.
        if (mTitleContainer == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        applyScroll(position, positionOffset);
    }

    /** Title colours and strip scroll for a pager standing between position and position + 1. */
    private void applyScroll(int position, float positionOffset) {
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        // For example, position 1 with offset 0.3 makes title 1 leave at 0.3, title 2 enter at
        // 0.3, and every other title leave at 1.
        float current = position + positionOffset;
        // An unchanged value counts as left to right.
        boolean leftToRight = current >= mLastPosition;
        mLastPosition = current;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        // Blends the centres of the two titles and scrolls so that point sits at the pivot. For
        // example, centres 100 and 300 at offset 0.25 give 150. With a width of 400 and pivot 0.5
        // the target is -50, which HorizontalScrollView clamps to 0. On the last page, "to" equals
        // "from".
        if (!mAdjustMode && mScrollView != null && !mPositionDataList.isEmpty()) {
            int from = Math.min(Math.max(position, 0), mPositionDataList.size() - 1);
            int to = Math.min(from + 1, mPositionDataList.size() - 1);
            float center = mPositionDataList.get(from).horizontalCenter()
                    + (mPositionDataList.get(to).horizontalCenter() - mPositionDataList.get(from).horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the null check, so a selection made before init is picked up when init
        // runs.
        mCurrentIndex = position;
        if (mTitleContainer == null) {
            return;
        }
        applySelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    /**
     * Requires the title row to exist. Both callers ensure it.
     */
    private void applySelection() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == mCurrentIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept so that onLayout knows whether a scroll is in progress.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        // Attachment always triggers a full build.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Views and the adapter observer are kept, so adapter changes still rebuild the strip.
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the adapter so that the registered observer runs init.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
