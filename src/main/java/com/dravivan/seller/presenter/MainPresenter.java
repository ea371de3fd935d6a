/*
 * Shows one of two fragments, home at index 0 and mine at index 1, in a single container,
 * switching by hiding the others rather than replacing them so each keeps its state. initFragment
 * must run first: it binds the activity's fragment manager, reuses fragments restored under their
 * tags and shows index 0. switchFragment then adds a fragment on first use and afterwards only
 * shows or hides it.
 */
package com.dravivan.seller.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravivan.seller.view.fragment.HomeFragment;
import com.dravivan.seller.view.fragment.MineFragment;

import javax.inject.Inject;

/**
 * 主页面：在容器里切换显示首页(0)和我的(1)两个 Fragment。
 */
public class MainPresenter implements MainContract.Presenter {

    private static final String[] TAGS = {"main_home", "main_mine"};

    private MainContract.View view;
    private FragmentManager fragmentManager;
    private int containerId;
    private Fragment[] fragments;
    /**
     * 各 Fragment 是否已加入容器（事务是异步提交的，不能只看 isAdded()）
     */
    private boolean[] added;
    /**
     * -1 means nothing is shown yet, so the first switchFragment call is never skipped as a
     * repeat.
     */
    private int current = -1;

    @Inject
    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    /**
     * @param context   宿主 Activity（FragmentActivity）
     * @param container 放 Fragment 的容器 id
     */
    @Override
    public void initFragment(Context context, int container) {
        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        containerId = container;
        fragments = new Fragment[TAGS.length];
        added = new boolean[TAGS.length];
        //Activity 重建时沿用系统恢复的 Fragment
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (fragment != null) {
                added[i] = true;
            } else {
                fragment = i == 0 ? new HomeFragment() : new MineFragment();
            }
            fragments[i] = fragment;
        }
        // Reset so that switchFragment(0) below runs even when initFragment is called again while
        // index 0 is showing.
        current = -1;
        switchFragment(0);
    }

    @Override
    public void switchFragment(int position) {
        // Until initFragment has run, fragmentManager is null and calls do nothing; positions out
        // of range or already shown are ignored too.
        if (fragmentManager == null || position < 0 || position >= fragments.length
                || position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == position) {
                if (added[i]) {
                    transaction.show(fragment);
                } else {
                    // Added with its tag so that a recreated activity finds it again through
                    // findFragmentByTag in initFragment.
                    transaction.add(containerId, fragment, TAGS[i]);
                    added[i] = true;
                }
            } else if (added[i]) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss lets a switch go through after the activity has saved its state, but
        // that switch may be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        current = position;
    }
}
