package com.dravivan.seller.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.dravivan.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of cards, one per CardItem (title and text string resources). The card views are kept by
 * position while they are attached, so ShadowTransformer can lift and scale them.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private final List<CardItem> mData = new ArrayList<>();
    /**
     * Same size as mData; null while the page of that position is not instantiated.
     */
    private final List<CardView> mViews = new ArrayList<>();
    /**
     * Read from the first card inflated; 0 until then.
     */
    private float mBaseElevation;

    public CardPagerAdapter() {
    }

    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return position >= 0 && position < mViews.size() ? mViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_qr_card, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Room for the raised card of the page in focus.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (position < mViews.size()) {
            mViews.set(position, null);
        }
    }

    private void bind(CardItem item, View view) {
        TextView titleTextView = view.findViewById(R.id.tvCardTitle);
        TextView contentTextView = view.findViewById(R.id.tvCardText);
        titleTextView.setText(item.getTitle());
        contentTextView.setText(item.getText());
    }
}
