/*
 * Feeds a ViewPager with one CardFragment per added CardItem and answers the CardAdapter queries
 * for card views and the base elevation. addCardItem builds a fragment whose arguments carry the
 * title and text resource ids, then notifies the pager. Each fragment inflates item_qr_card and
 * holds its CardView only between onCreateView and onDestroyView. instantiateItem swaps in
 * whatever fragment the FragmentStatePagerAdapter returns, so getItem and getCardViewAt stay on
 * the fragments that own views.
 */
package com.dravivan.seller.view.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravivan.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment-based twin of CardPagerAdapter: each page is a CardFragment holding one card. The base
 * elevation is given by the caller (QRActivity passes 2dp in pixels).
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    /**
     * Indexed by pager position, and its size is the page count. Entries change only through
     * addCardItem and instantiateItem.
     */
    private final List<CardFragment> mFragments = new ArrayList<>();
    private final float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the pager marks the current page through
        // setUserVisibleHint instead of capping off-screen fragments at STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mBaseElevation = baseElevation;
    }

    public void addCardItem(CardItem item) {
        mFragments.add(CardFragment.newInstance(item));
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Null for a position without a card or while its fragment has no view yet.
     */
    @Override
    public CardView getCardViewAt(int position) {
        if (position < 0 || position >= mFragments.size()) {
            return null;
        }
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment; the base class asks for it only when it holds no fragment
        // for that position.
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // After a restore the pager hands back recreated fragments; keep those so
        // getCardViewAt sees the live views.
        if (fragment instanceof CardFragment) {
            // The position is already within mFragments, because getCount reports its size and the
            // pager asks only for positions below it.
            mFragments.set(position, (CardFragment) fragment);
        }
        return fragment;
    }

    /**
     * One card (title and text string resources) in a fragment.
     */
    public static class CardFragment extends Fragment {

        private static final String KEY_TITLE = "title";
        private static final String KEY_TEXT = "text";

        private CardView mCardView;

        public static CardFragment newInstance(CardItem item) {
            CardFragment fragment = new CardFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_TITLE, item.getTitle());
            args.putInt(KEY_TEXT, item.getText());
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_qr_card, container, false);
            mCardView = view.findViewById(R.id.cardView);
            // The maximum is the layout's elevation times MAX_ELEVATION_FACTOR, which leaves room
            // to raise the card; e.g. an elevation of 4 and a factor of 3 give 12.
            mCardView.setMaxCardElevation(mCardView.getCardElevation() * MAX_ELEVATION_FACTOR);
            Bundle args = getArguments();
            if (args != null) {
                ((TextView) view.findViewById(R.id.tvCardTitle)).setText(args.getInt(KEY_TITLE));
                ((TextView) view.findViewById(R.id.tvCardText)).setText(args.getInt(KEY_TEXT));
            }
            return view;
        }

        @Override
        public void onDestroyView() {
            // Cleared so that getCardViewAt returns null instead of a view that is no longer
            // shown.
            mCardView = null;
            super.onDestroyView();
        }

        public CardView getCardView() {
            return mCardView;
        }
    }
}
