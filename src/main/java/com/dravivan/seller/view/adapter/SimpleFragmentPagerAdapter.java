package com.dravivan.seller.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments (CurrentActivity's statistics tabs). Every fragment stays in
 * the FragmentManager once created; titles come from the caller's indicator, not from here.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
