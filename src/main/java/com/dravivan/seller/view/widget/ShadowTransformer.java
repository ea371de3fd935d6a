package com.dravivan.seller.view.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.seller.view.adapter.CardAdapter;

/**
 * Lifts the card in front while a card pager scrolls: the centred card gets the most elevation
 * (and, with scaling on, is drawn 10% larger), and the card coming in grows as the one going out
 * shrinks. Registers itself as the pager's page change listener; set it as the page transformer
 * too.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_EXTRA = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Turns the enlarging of the front card on or off, moving the current card at once.
     */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        CardView current = cardAt(mViewPager.getCurrentItem());
        if (current != null) {
            float scale = enable ? 1 + SCALE_EXTRA : 1;
            current.animate().scaleX(scale).scaleY(scale);
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // All the work happens in onPageScrolled, where the adapter gives the cards by position.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = mAdapter.getBaseElevation();
        float extraElevation = baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
        // position is the page on the left; positionOffset how far the next one has come in.
        apply(cardAt(position), 1 - positionOffset, baseElevation, extraElevation);
        apply(cardAt(position + 1), positionOffset, baseElevation, extraElevation);
    }

    private void apply(CardView card, float front, float baseElevation, float extraElevation) {
        if (card == null) {
            return;
        }
        if (mScalingEnabled) {
            card.setScaleX(1 + SCALE_EXTRA * front);
            card.setScaleY(1 + SCALE_EXTRA * front);
        }
        card.setCardElevation(baseElevation + extraElevation * front);
    }

    private CardView cardAt(int position) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return null;
        }
        return mAdapter.getCardViewAt(position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
