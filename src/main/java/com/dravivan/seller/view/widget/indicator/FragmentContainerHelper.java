/*
 * Keeps a list of attached indicators and the last selected index. handlePageSelected sends them
 * the same sequence of calls a ViewPager would: settling, selected, a run of scroll offsets from a
 * ValueAnimator, then the scroll at the target and idle. A jump, or the first selection, sends
 * selected, scrolled and idle straight away. Only one animation runs at a time, because a new
 * selection cancels the running one.
 */
package com.dravivan.seller.view.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives indicators for screens that switch fragments without a ViewPager: handlePageSelected
 * moves the attached indicators to a page as a pager would, sliding there unless told not to.
 */
public class FragmentContainerHelper {

    private static final long DURATION = 150;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    /**
     * -1 means nothing has been selected yet, so the first selection always jumps without sliding.
     */
    private int mLastSelectedIndex = -1;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        // Null and repeated indicators are skipped, so each one gets exactly one call per event.
        if (magicIndicator != null && !mMagicIndicators.contains(magicIndicator)) {
            mMagicIndicators.add(magicIndicator);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        // Asking for the index that is already selected does nothing, even when smooth is
        // different.
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            // Cancelling calls onAnimationCancel and then onAnimationEnd; the mCanceled flag below
            // makes the old animation skip its final idle call.
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (!smooth || from < 0) {
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f, 0);
            dispatchPageScrollStateChanged(ScrollState.SCROLL_STATE_IDLE);
            return;
        }
        dispatchPageScrollStateChanged(ScrollState.SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        // Animates through the in-between indices; going from 0 to 3 passes pages 1 and 2 within
        // 150ms.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Splits the value into a page and an offset as a pager does; 1.4 gives page 1 at
                // 0.4, and on the way back 2.6 gives page 2 at 0.6.
                int position = (int) Math.floor(value);
                dispatchPageScrolled(position, value - position, 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            // Each animation gets its own listener, so this flag belongs only to that run.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                // Lands exactly on the target page with an offset of 0 before reporting idle.
                dispatchPageScrolled(selectedIndex, 0f, 0);
                dispatchPageScrollStateChanged(ScrollState.SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int position) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(position);
        }
    }

    private void dispatchPageScrolled(int position, float offset, int offsetPixels) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
