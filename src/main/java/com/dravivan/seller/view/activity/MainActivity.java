/*
 * Hosts the two main tabs. setComponent builds the injection graph that fills mPresenter, and
 * onCreate depends on that field being set when it calls initFragment. onCreate then builds the
 * tab bar, has the presenter place the first fragment in fl_container, and lights tab 0. A tab
 * click asks the presenter to swap fragments and then re-marks the bar, so the presenter owns
 * fragment state and tabs holds only the views used for highlighting.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.components.DaggerMainComponent;
import com.dravivan.seller.dagger.modules.MainModule;
import com.dravivan.seller.presenter.MainContract;
import com.dravivan.seller.presenter.MainPresenter;
import com.dravivan.seller.util.AppManager;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.widget.PayBarItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 主页面: HomeFragment (首页, 0) and MineFragment (我的, 1) in one container, switched by the
 * presenter from a bottom bar of two PayBarItem tabs (ids tabHome, tabMine).
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.llTabBar)
    LinearLayout llTabBar;

    /**
     * Written by MainActivity_MembersInjector, so it stays non-private with this name.
     */
    @Inject
    MainPresenter mPresenter;

    /**
     * Tab views in the order they were added. Each tab's pay type equals its position, which lets
     * selectTab match tabs to the index the presenter uses.
     */
    private final List<PayBarItem> tabs = new ArrayList<>();

    @Override
    protected void setComponent() {
        // Builds a new component for this activity, with the app-wide HTTP component as a
        // dependency and a MainModule that receives this activity.
        DaggerMainComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        // The tabs must exist before selectTab(0) runs at the end, or its loop would have nothing
        // to mark.
        initTabs();
        // Adds and shows the home fragment (position 0).
        mPresenter.initFragment(this, R.id.fl_container);
        selectTab(0);
    }

    private void initTabs() {
        addTab(new PayBarItem(this, R.drawable.main_tab_light, R.drawable.main_tab_dark,
                R.string.main_tab_home, 0), R.id.tabHome);
        addTab(new PayBarItem(this, R.drawable.main_tab_light, R.drawable.main_tab_dark,
                R.string.main_tab_mine, 1), R.id.tabMine);
    }

    private void addTab(final PayBarItem item, int id) {
        item.setId(id);
        // Width 0 with weight 1 shares the bar evenly, so each of the two tabs gets half of
        // llTabBar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        item.setLayoutParams(params);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPayType returns the number passed in initTabs (0 or 1). It serves both as the
                // fragment index for the presenter and as the tab to light.
                mPresenter.switchFragment(item.getPayType());
                selectTab(item.getPayType());
            }
        });
        tabs.add(item);
        llTabBar.addView(item);
    }

    /** Back leaves the app: LoginActivity below would open this screen again. */
    @Override
    public void onBackPressed() {
        // Closes every activity that AppManager tracks, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    private void selectTab(int position) {
        for (PayBarItem tab : tabs) {
            // Lights only the tab whose type equals position. A position that no tab carries
            // leaves all tabs dark.
            tab.toggleBar(tab.getPayType() == position);
        }
    }
}
