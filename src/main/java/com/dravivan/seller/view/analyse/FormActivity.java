/*
 * Hosts four analyse fragments in a ViewPager with a tab strip above it. onCreate binds the views,
 * then initFragments fills mFragmentList and sets the pager adapter. After that, initIndicator
 * builds the tab strip and links it to that pager. Titles in mDataList and pages in mFragmentList
 * are matched by index, so both lists must keep the same length and order. The back button only
 * calls onBackPressed.
 */
package com.dravivan.seller.view.analyse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.analyse.fragment.ActualFragment;
import com.dravivan.seller.view.analyse.fragment.DailyFragment;
import com.dravivan.seller.view.analyse.fragment.MonthlyFragment;
import com.dravivan.seller.view.analyse.fragment.WeeklyFragment;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.ViewPagerHelper;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 经营分析 (Home llAnalyse for every BodyType but "5"): the four analyse fragments as tabs,
 * 实时 / 日报 / 周报 / 月报.
 */
public class FormActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i titles page i. The tab strip counts this list while the pager counts mFragmentList,
     * so adding a tab means adding to both.
     */
    private final List<String> mDataList = Arrays.asList("实时", "日报", "周报", "月报");
    /**
     * Filled once in initFragments. The anonymous pager adapter reads it directly, so its size is
     * the page count.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        // Must come after setContentView, because ButterKnife looks the annotated views up in the
        // layout just set. It must also come before initFragments and initIndicator use viewPager
        // and indicator.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initFragments();
        initIndicator();
    }

    private void initFragments() {
        // Same order as mDataList.
        mFragmentList.add(ActualFragment.newInstance());
        mFragmentList.add(DailyFragment.newInstance());
        mFragmentList.add(WeeklyFragment.newInstance());
        mFragmentList.add(MonthlyFragment.newInstance());
        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and hands
        // back the same instance for each position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Gives each page its title, the same string the tab strip shows for that index.
                return mDataList.get(position);
            }
        });
        // Keeps all four pages alive, so a tab keeps its chosen date when the user swipes away.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // The selected color matches the underline color set in getIndicator, so change
                // the two together to keep them matching.
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#1976FF"));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // As in CurrentActivity: the line as wide as the title text.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                lineIndicator.setColors(Color.parseColor("#1976FF"));
                return lineIndicator;
            }
        });
        // The navigator must have its adapter before it is set on the indicator, which is why
        // setAdapter comes first.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Only rlBack is bound, so the switch has a single case.
     */
    @OnClick({R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }
}
