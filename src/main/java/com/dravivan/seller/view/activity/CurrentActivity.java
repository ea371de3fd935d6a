/*
 * Statistics screen that shows StatisticsFragment pages in a tabbed pager. The stored
 * "DataPermission" value decides the tabs: "0" gives two pages of types "2" and "3", and any other
 * value gives three, "1" to "3". A radio group switches between today's figures and a history
 * view. The history view sends the current date range to every fragment; that range starts as
 * yesterday's whole day and can be replaced by the filter screen's result. The indicator titles
 * come from mDataList, and ViewPagerHelper keeps them in step with the pager.
 */
package com.dravivan.seller.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.FilterBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.view.adapter.SimpleFragmentPagerAdapter;
import com.dravivan.seller.view.fragment.StatisticsFragment;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.ViewPagerHelper;
import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CurrentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, in the same order as mFragmentList; the indicator adapter reads both its size
     * and its entries.
     */
    private List<String> mDataList;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Request code used to start FilterActivity.
     */
    private static final int SELECT_FILTER = 100;

    @BindView(R.id.rbFilter)
    RelativeLayout rbFilter;

    private FragmentPagerAdapter mPagerAdapter;
    /**
     * One fragment per tab; after initFragments it holds the instances the pager shows, so the
     * loops that broadcast a switch or a range reach the visible pages.
     */
    private List<StatisticsFragment> mFragmentList = new ArrayList<>();

    /**
     * Start and end of the history range, first yesterday's date with " 00:00:00" and " 23:59:59"
     * appended, later replaced by the filter result.
     */
    private String BeginDate;
    private String EndDate;

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.rlBack, R.id.rbFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rbFilter:
                filter();
                break;
        }
    }

    private void filter() {
        Intent intent = new Intent(this, FilterActivity.class);
        // Both flags go in as the string "1", so the receiver has to read them as string extras.
        intent.putExtra("IsHistory", "1");
        intent.putExtra("isStatist", "1");
        startActivityForResult(intent, SELECT_FILTER);
    }

    private void initView() {
        BeginDate = TimeUtil.getYesterday() + " 00:00:00";
        EndDate = TimeUtil.getYesterday() + " 23:59:59";
        // The filter button starts hidden and is shown only while the history radio is checked.
        rbFilter.setVisibility(View.GONE);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("TAG", "id=" + checkedId);
                switch (checkedId) {
                    case R.id.radioToday:
                        rbFilter.setVisibility(View.GONE);
                        // Going back to today only calls onSwitch; the stored range is kept, so
                        // choosing history again reuses the last range.
                        for (StatisticsFragment fragment : mFragmentList) {
                            fragment.onSwitch();
                        }
                        break;
                    case R.id.radioHistory:
                        rbFilter.setVisibility(View.VISIBLE);
                        for (StatisticsFragment fragment : mFragmentList) {
                            // Every fragment gets the same range, whichever tab is showing.
                            fragment.onFiler(BeginDate, EndDate);
                        }
                        break;
                }
            }
        });
        // The listener is set before any fragments are added, so a radio change before this point
        // loops over an empty list.
        initFragments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == SELECT_FILTER) {
            FilterBean filterBean = (FilterBean) data.getSerializableExtra("filterBean");
            // The chosen range replaces the stored one and is pushed to every fragment at once,
            // whichever radio is checked.
            BeginDate = filterBean.getBeginDate();
            EndDate = filterBean.getEndDate();

            for (StatisticsFragment fragment : mFragmentList) {
                fragment.onFiler(BeginDate, EndDate);
            }
        }
    }

    private void initFragments() {
        // The preference is read with "" as its default, so a missing value takes the three-tab
        // branch.
        if (PreferenceUtils.getPrefString("DataPermission", "").equals("0")) {
            mDataList = new ArrayList<>();
            mDataList.add("门店汇总");
            mDataList.add("终端汇总");

            mFragmentList.add(StatisticsFragment.newInstance("2"));
            mFragmentList.add(StatisticsFragment.newInstance("3"));

            mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(mPagerAdapter);
            // A limit of at least the page count minus one keeps every page attached, so the
            // broadcasts reach fragments whose views exist.
            viewPager.setOffscreenPageLimit(2);
            initIndicator();
        } else {
            mDataList = new ArrayList<>();
            mDataList.add("商户汇总");
            mDataList.add("门店汇总");
            mDataList.add("终端汇总");

            mFragmentList.add(StatisticsFragment.newInstance("1"));
            mFragmentList.add(StatisticsFragment.newInstance("2"));
            mFragmentList.add(StatisticsFragment.newInstance("3"));

            mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(mPagerAdapter);
            // With three pages, a limit of 3 also keeps all of them attached.
            viewPager.setOffscreenPageLimit(3);
            initIndicator();
        }
        // After recreation the pager reuses the fragments restored by the FragmentManager, so the
        // list is pointed at the instances the pager actually shows.
        mPagerAdapter.startUpdate(viewPager);
        // FragmentPagerAdapter.instantiateItem returns a fragment the FragmentManager already
        // holds for that position, or else adds the one from getItem; finishUpdate then commits
        // any pending adds.
        for (int i = 0; i < mFragmentList.size(); i++) {
            mFragmentList.set(i, (StatisticsFragment) mPagerAdapter.instantiateItem(viewPager, i));
        }
        mPagerAdapter.finishUpdate(viewPager);
    }


    private void initIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#27A4FF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so it matches the page count set up in
                // initFragments.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Log.e("TAG", "index=" + index);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#7DFFFFFF"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured, so each title selects its own page when
                        // tapped.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color is transparent, so this divider only adds a 15dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(CurrentActivity.this, 15);
            }
        });
        // Links scrolling and page selection between the pager and the indicator in both
        // directions.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private String getTime() {
        // Formats the current time as month-day hour:minute under the China locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked button hides the filter button and an unchecked one shows it.
        if (isChecked) {
            rbFilter.setVisibility(View.GONE);
        } else {
            rbFilter.setVisibility(View.VISIBLE);
        }
    }

}
