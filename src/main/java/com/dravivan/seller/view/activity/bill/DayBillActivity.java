/*
 * Hosts the bill query screen: a tab bar whose titles and fragments are built together in
 * initView, so title i always belongs to fragment i, and a container in which switchPages keeps
 * one fragment visible. The HasDayCutOrderQuery extra decides the set: "1" gives four tabs, with
 * the day-cut query at position 2 and rights orders at 3, and anything else gives three, with
 * rights orders at 2. screen opens a filter page matched to the current tab. onActivityResult
 * copies the returned FilterBean into the public filter fields, then calls initData on the
 * matching fragment.
 */
package com.dravivan.seller.view.activity.bill;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.FilterBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.FilterActivity;
import com.dravivan.seller.view.activity.FqActivity;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.activity.bill.fragment.BillFragment;
import com.dravivan.seller.view.activity.bill.fragment.DailyCutting;
import com.dravivan.seller.view.activity.bill.fragment.HistoryFragment;
import com.dravivan.seller.view.activity.bill.fragment.RightsFragment;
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
import java.util.List;
import java.util.Objects;

public class DayBillActivity extends BaseActivity {
    /**
     * Position of the fragment now shown, set only in switchPages; screen and onActivityResult
     * read it to pick the filter page and the fragment to reload.
     */
    private int index; // tabs页面

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab titles; mFragments holds the fragment for each title at the same position.
     */
    private List<String> mDataList;
    private List<BaseFragment> mFragments;
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on the result
     * codes 100 and 101, not on these.
     */
    private static final int SELECT_FILTER = 0x64;
    private static final int SELECT_RIGHT = 0x65;

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;

    /**
     * Public filter state, starting empty and overwritten from the FilterBean in onActivityResult
     * before the current fragment's initData is called.
     */
    public String TradeType = "";
    public String TradeStatus = "";
    public String CardType = "";
    public String QRType = "";
    public String BeginDate = "";
    public String EndDate = "";
    public String StoreID = "";
    /**
     * Read from preferences once, when the activity object is created; a result with code 100
     * replaces it with the bean's merchant ID.
     */
    public String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
    /**
     * Set from the tag extra only after initView has run; it is null when the extra is absent.
     */
    public String tag = "";
    public String HasDayCutOrderQuery = "";
    public String OrderNumber = "";

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_bill);
        ButterKnife.bind(this);
        mDataList = new ArrayList<>();
        mFragments = new ArrayList<>();
        StatusBarUtil.StatusBarLightMode(this);
        // This must be read before initView, which calls equals on it. A missing extra (the
        // launcher shortcut, the order picker) counts as "" and gives the three tabs.
        HasDayCutOrderQuery = Objects.toString(getIntent().getStringExtra("HasDayCutOrderQuery"), "");
        initView();
        tag = getIntent().getStringExtra("tag");
    }

    private void initView() {
        // Titles and fragments are added in matching order, and switchPages, screen and
        // onActivityResult depend on these exact positions.
        if (HasDayCutOrderQuery.equals("1")) {
            mDataList.add("今日查询");
            mDataList.add("历史查询");
            mDataList.add("日切查询");
            mDataList.add("权益订单");
            mFragments.add(BillFragment.newInstance());
            mFragments.add(HistoryFragment.newInstance());
            mFragments.add(DailyCutting.newInstance());
            mFragments.add(RightsFragment.newInstance());
        } else {
            mDataList.add("今日查询");
            mDataList.add("历史查询");
            mDataList.add("权益订单");
            mFragments.add(BillFragment.newInstance());
            mFragments.add(HistoryFragment.newInstance());
            mFragments.add(RightsFragment.newInstance());
        }
        // initMagicIndicator attaches the indicator to mFragmentContainerHelper, so it runs before
        // the first handlePageSelected call; tab 0 is then marked and shown.
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    /**
     * MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list counts as zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // The captured index is this title's position and shadows the activity field of
                // the same name; a tap moves the indicator and swaps in the fragment at that
                // position.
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

    /**
     * 切换页面
     *
     * @param index
     */
    private void switchPages(int index) {
        // Recorded first so that screen and onActivityResult know which tab is showing.
        this.index = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int size = mFragments.size();
        // Only fragments already added are hidden; a fragment whose tab was never chosen has not
        // been added, because a fragment joins fragment_container only the first time its tab is
        // selected.
        for (int i = 0; i < size; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        BaseFragment fragment = mFragments.get(index);
        // Example: choosing tab 1 for the first time hides fragment 0 and adds fragment 1; going
        // back to tab 0 hides 1 and shows 0 without adding it again.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment);
        }
        // Allowing state loss lets a tab switch commit even after the activity's state has been
        // saved, where a plain commit would throw; such a change may be lost if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 接收传回来的筛选条件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 reloads only the fragment of the current tab. Position 2 is treated as
        // DailyCutting only in the four-tab layout, because in the three-tab layout that position
        // holds RightsFragment, which the cast would reject.
        if (resultCode == 100) {
            FilterBean filterBean = (FilterBean) data.getSerializableExtra("filterBean");
            TradeType = filterBean.getTradeType();
            CardType = filterBean.getCardType();
            StoreID = filterBean.getStoreID();
            // The QR type is cleared on every result 100; it is not taken from the bean.
            QRType = "";
            TradeStatus = filterBean.getTradeStatus();
            MerchantID = filterBean.getMerchantID();
            BeginDate = filterBean.getBeginDate();
            EndDate = filterBean.getEndDate();
            Log.e("filterBean=", "TradeStatus=" + TradeStatus + ",TradeType=" + TradeType + ",CardType=" + CardType);
            if (index == 0) {
                ((BillFragment) mFragments.get(0)).initData();
            }
            if (index == 1) {
                ((HistoryFragment) mFragments.get(1)).initData();
            }
            if (HasDayCutOrderQuery.equals("1")) {
                if (index == 2) {
                    ((DailyCutting) mFragments.get(2)).initData();
                }
            }
        }
        // Result 101 updates only the dates and the order number, and always reloads the rights
        // fragment, at position 3 in the four-tab layout and 2 otherwise, whichever tab is
        // showing.
        if (resultCode == 101) {
            FilterBean filterBean = (FilterBean) data.getSerializableExtra("filterBean");
            BeginDate = filterBean.getBeginDate();
            EndDate = filterBean.getEndDate();
            OrderNumber = filterBean.getOrderNumber();
            if (HasDayCutOrderQuery.equals("1")) {
                ((RightsFragment) mFragments.get(3)).initData();
            } else {
                ((RightsFragment) mFragments.get(2)).initData();
            }
        }
    }

    private void fq() {
        // Opens FqActivity without waiting for a result.
        Intent auth = new Intent(this, FqActivity.class);
        startActivity(auth);
    }

    private void showExitDialog() {
        // The dialog can't be cancelled, so its only exit is the confirm button, which dismisses
        // it and opens LoginActivity without finishing this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("检测到您的登录密码已修改，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                Intent intent = new Intent(DayBillActivity.this, LoginActivity.class);
                DayBillActivity.this.startActivity(intent);
            }
        });
        AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();
    }

    // 返回
    public void back(View v) {
        onBackPressed();
    }

    // 筛选
    public void screen(View v) {
        // The rights tab is at 3 with the day-cut tab and at 2 without it, and it gets
        // RightFilterActivity. Every other tab gets FilterActivity with its position as IsHistory
        // (the history tab sends "1") and isStatist fixed to "0".
        if (HasDayCutOrderQuery.equals("1")) {
            if (index == 3) {
                Intent filter = new Intent(this, RightFilterActivity.class);
                startActivityForResult(filter, SELECT_RIGHT);
            } else {
                Intent filter = new Intent(this, FilterActivity.class);
                filter.putExtra("IsHistory", String.valueOf(index));
                filter.putExtra("isStatist", "0");
                startActivityForResult(filter, SELECT_FILTER);
            }
        } else {
            if (index == 2) {
                Intent filter = new Intent(this, RightFilterActivity.class);
                startActivityForResult(filter, SELECT_RIGHT);
            } else {
                Intent filter = new Intent(this, FilterActivity.class);
                filter.putExtra("IsHistory", String.valueOf(index));
                filter.putExtra("isStatist", "0");
                startActivityForResult(filter, SELECT_FILTER);
            }
        }
    }

    public void onChecked(Intent tag) {
        // Hands the given intent back to the activity that started this one for a result, with
        // result code 300, then closes this screen.
        setResult(300, tag);
        finish();
    }

}
