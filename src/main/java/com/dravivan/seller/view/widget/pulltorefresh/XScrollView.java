/*
 * Wraps a single vertical frame (header, content holder, footer) as the ScrollView's only child.
 * It pulls the header open by changing the header's layout height. dispatchTouchEvent takes over a
 * downward drag that starts at the top, grows the header while the finger moves, and on release
 * either holds it open and refreshes or animates it shut. mRefreshing and mLoading gate new
 * refreshes and loads until the caller ends them with stopRefresh and stopLoadMore.
 * onScrollChanged starts a load when auto-load is on and a downward scroll reaches the bottom.
 */
package com.dravivan.seller.view.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView with pull-to-refresh: pulling down at the top opens a header ("下拉刷新"); let go past
 * the header's height and it refreshes (listener.onRefresh) until stopRefresh(). With pull-load on,
 * a footer under the content asks for more (listener.onLoadMore, on tap or, with auto-load, on
 * reaching the bottom) until stopLoadMore(). The scrolling content is given with setView (a child
 * written in the layout is taken as the content too).
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Finger travel per pixel of header: the pull feels heavier than a scroll. */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Milliseconds for every header open or close animation.
     */
    private static final long SCROLL_DURATION = 250;

    private static final String HINT_NORMAL = "下拉刷新";
    private static final String HINT_READY = "松开刷新数据";
    private static final String HINT_REFRESHING = "正在刷新...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_LOADING = "正在加载...";

    private final LinearLayout mLayout;
    private final LinearLayout mHeader;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    private final FrameLayout mContent;
    private final TextView mFooter;
    /**
     * 60dp in pixels, for example 120 px at density 2. It is both the release threshold and the
     * height the header holds while refreshing.
     */
    private final int mHeaderContentHeight;
    /**
     * How far the finger must move down from its touch-down point before a pull begins, so small
     * jitters still scroll or click normally.
     */
    private final int mTouchSlop;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mEnableAutoLoad;
    /**
     * While true, new pulls are not started and load-more is refused.
     */
    private boolean mRefreshing;
    /**
     * While true, further load-more requests are ignored until stopLoadMore.
     */
    private boolean mLoading;

    /**
     * mDownY measures the total drag against the touch slop; mLastY gives the per-event step that
     * grows the header.
     */
    private float mDownY;
    private float mLastY;
    /**
     * True while this view owns the current gesture; moves are then consumed and the content does
     * not scroll.
     */
    private boolean mPulling;
    /** Header height while pulling, kept in floats so slow pulls still count. */
    private float mPullHeight;
    private ValueAnimator mHeaderAnimator;
    private IXScrollViewListener mListener;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderContentHeight = (int) (60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Stretches the frame to the view's height when the content is short.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity keeps the hint at the header's lower edge, next to the content, as the
        // header grows.
        mHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderHint = text(context, 14, 0xFF666666);
        mHeaderHint.setText(HINT_NORMAL);
        mHeaderTime = text(context, 12, 0xFF999999);
        LinearLayout headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerContent.addView(mHeaderHint);
        headerContent.addView(mHeaderTime);
        mHeader.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderContentHeight));
        // Starting height 0 hides the header; setHeaderHeight changes exactly this layout-param
        // height.
        mLayout.addView(mHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mContent = new FrameLayout(context);
        mLayout.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mFooter = text(context, 14, 0xFF999999);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setText(FOOTER_NORMAL);
        // Hidden until setPullLoadEnable(true).
        mFooter.setVisibility(GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mLayout.addView(mFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // Built in code, so the frame is added now. When inflated with attributes, onFinishInflate
        // adds it after moving the written child.
        if (attrs == null) {
            // ScrollView accepts a single child, so the frame is that child and real content goes
            // into mContent.
            super.addView(mLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static TextView text(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A child written in the layout becomes the content; the header/footer frame takes its place.
        View written = getChildCount() > 0 ? getChildAt(0) : null;
        // The written child must leave the ScrollView before the frame can become its one child;
        // if the frame is already the child, nothing changes.
        if (written != mLayout) {
            removeAllViews();
            if (written != null) {
                mContent.addView(written);
            }
            super.addView(mLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Puts view in as the scrolling content, replacing any earlier one. */
    public void setView(View view) {
        mContent.removeAllViews();
        if (view != null) {
            mContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // A running refresh keeps its header open until stopRefresh closes it.
        if (!enable && !mRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        // Resets the loading state and footer text, so a later enable starts from "查看更多".
        if (!enable) {
            mLoading = false;
            mFooter.setText(FOOTER_NORMAL);
        }
    }

    /** With pull-load on, loads by itself when the bottom is reached. */
    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新：" + time);
    }

    /** Opens the header and refreshes as if pulled (nothing happens while a refresh runs). */
    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        // The header sits at the top of the frame, so scrolling to 0 makes the opening header
        // visible.
        scrollTo(0, 0);
        startRefresh();
    }

    /** Ends the running refresh and closes the header. */
    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderHint.setText(HINT_NORMAL);
            animateHeaderTo(0);
        }
    }

    /** Ends the running load. */
    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText(FOOTER_NORMAL);
        }
    }

    private void startRefresh() {
        // State is set before the listener runs, so a listener that calls stopRefresh right away
        // finds mRefreshing true and closes the header. A pull released above the content height
        // animates back down to it.
        mRefreshing = true;
        mHeaderHint.setText(HINT_REFRESHING);
        animateHeaderTo(mHeaderContentHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Covers both the footer tap and auto-load.
        if (!mEnablePullLoad || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        mFooter.setText(FOOTER_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are used so the readings do not shift as the view scrolls or
                // the header pushes the content down.
                mDownY = mLastY = ev.getRawY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getRawY();
                float dy = y - mLastY;
                mLastY = y;
                // A pull starts only for a downward drag past the slop, at the very top, with
                // pull-refresh on and no refresh running; an upward drag never starts one.
                if (!mPulling && mEnablePullRefresh && !mRefreshing && getScrollY() == 0
                        && y - mDownY > mTouchSlop) {
                    mPulling = true;
                    // Stops a closing animation and continues from the header's current height, so
                    // a header still shrinking is caught mid-way.
                    if (mHeaderAnimator != null) mHeaderAnimator.cancel();
                    mPullHeight = getHeaderHeight();
                    // The content's views lose the gesture (no click after a pull).
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Children and the ScrollView itself see the gesture end here, so no click or
                    // scroll follows the pull.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mPulling) {
                    // A 36 px finger move grows the header by 20 px. Moving back up shrinks it but
                    // never below 0, and the gesture stays a pull until release.
                    mPullHeight = Math.max(0f, mPullHeight + dy / OFFSET_RADIO);
                    setHeaderHeight((int) mPullHeight);
                    // With a 120 px threshold, the hint switches to the release text from 121 px.
                    mHeaderHint.setText(getHeaderHeight() > mHeaderContentHeight ? HINT_READY : HINT_NORMAL);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // The comparison is strict, so releasing at exactly the threshold height
                    // closes the header.
                    if (getHeaderHeight() > mHeaderContentHeight) {
                        startRefresh();
                    } else {
                        animateHeaderTo(0);
                    }
                    // Consuming the release keeps a click from reaching the content.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t > oldt limits this to downward scrolls; canScrollVertically(1) being false means the
        // bottom is reached. startLoadMore then drops repeats while a load runs.
        if (mEnablePullLoad && mEnableAutoLoad && t > oldt && !canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private int getHeaderHeight() {
        // Reads the last value set, not the measured height, so it is current even before the next
        // layout pass.
        return mHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        // Clamped so a negative request leaves the header at 0.
        params.height = Math.max(0, height);
        mHeader.setLayoutParams(params);
    }

    private void animateHeaderTo(int height) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        // Runs from the current layout height, for example from 150 to 0 over 250 ms.
        mHeaderAnimator = ValueAnimator.ofInt(getHeaderHeight(), height);
        mHeaderAnimator.setDuration(SCROLL_DURATION);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((int) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops height updates once the view leaves the window.
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
