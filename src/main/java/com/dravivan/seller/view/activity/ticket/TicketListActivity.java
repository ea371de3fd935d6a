/*
 * Hosts two tab pages in one container and switches between them from a row of titles. initView
 * builds the two fragments, reusing any already registered under tags "0" and "1" after a restore.
 * It then has initMagicIndicator create the title row and link it to mFragmentContainerHelper, and
 * selects page 0. A title tap moves the indicator through the helper and calls switchPages.
 * switchPages hides every other added fragment and shows or adds the chosen one.
 */
package com.dravivan.seller.view.activity.ticket;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.ticket.fragment.TicketsFragment;
import com.dravivan.seller.view.activity.ticket.fragment.TitleFragment;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.dravivan.seller.view.widget.indicator.FragmentContainerHelper;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TicketListActivity extends BaseActivity {

    /**
     * Position of the page most recently shown by switchPages.
     */
    private int index;

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab titles; their order matches mFragments, so the title at position i labels the fragment
     * at list index i.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_list);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // These tags are the ones switchPages gives on add, so a recreated activity reuses the
        // fragment manager's existing fragments instead of adding second copies to the same
        // container.
        Fragment restoredTickets = fragmentManager.findFragmentByTag("0");
        Fragment restoredTitle = fragmentManager.findFragmentByTag("1");
        mFragments.add(restoredTickets instanceof BaseFragment ? (BaseFragment) restoredTickets : TicketsFragment.newInstance());
        mFragments.add(restoredTitle instanceof BaseFragment ? (BaseFragment) restoredTitle : TitleFragment.newInstance());

        initMagicIndicator();
        // The indicator and the fragments are moved by separate calls; both must name the same
        // position or the highlighted title and the visible page disagree.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // White selected text is set against the blue fill given to the indicator below.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#1976FF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }
    private void switchPages(int index) {
        this.index = index;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            // Only fragments already added can be hidden; a page never opened yet has nothing to
            // hide.
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The first visit to a page adds it with its position as the tag, the same tag
            // initView looks up on restore.
            transaction.add(R.id.fragment_container, fragment, String.valueOf(index));
        }

        // commitAllowingStateLoss lets a switch made after state was saved go through instead of
        // throwing; such a switch can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void back(View view) {
        onBackPressed();
    }


    /**
     * Two tab labels whose order must stay in step with the two fragments added in initView.
     */
    private static final String[] CHANNELS = new String[]{"开票记录", "抬头管理"};
}
