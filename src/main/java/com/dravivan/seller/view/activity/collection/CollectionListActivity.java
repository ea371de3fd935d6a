/*
 * Shows collection records under four status tabs, one ColleListFragment per tab, with a month
 * picker and a keyword search above them. Tapping a tab tells the FragmentContainerHelper to move
 * the indicator and calls switchPages, which records the tab's index and shows that fragment. The
 * public CreateMonth and etContent fields are updated before the current fragment's initData is
 * called again. Updates come from picking a month in the date dialog or running a search.
 */
package com.dravivan.seller.view.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.collection.fragments.ColleListFragment;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.datepicker.OpenDialog;
import com.dravivan.seller.view.widget.indicator.FragmentContainerHelper;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dravivan.seller.view.widget.indicator.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionListActivity extends BaseActivity {
    private PopupWindow popupAvatarWindow;
    @BindView(R.id.tvSelectedStore)
    TextView tvSelectedStore;
    /**
     * Starts as the value from TimeUtils.getStringDate. After a month is picked, it holds the
     * "year-month" text shown in tvDate.
     */
    public String CreateMonth;
    /**
     * Position of the tab currently shown. switchPages sets it, and search and the date picker use
     * it to choose which fragment to reload.
     */
    private int index;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Trimmed keyword from et_key_words. It starts empty and is overwritten on every search
     * attempt, including attempts rejected as empty.
     */
    public String etContent;
    @BindView(R.id.et_key_words)
    EditText et_key_words;
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Tab titles, one per fragment. Their order must match the order fragments are added in
     * onCreate, because tab i shows mFragments entry i.
     */
    private static final String[] CHANNELS = new String[]{"全部", "未开始", "收款中", "已关闭"};
    private List<String> mDataList;
    private List<BaseFragment> mFragments;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;


    public CollectionListActivity() {
        this.CreateMonth = TimeUtils.getStringDate();
        this.etContent = "";
        this.mFragmentContainerHelper = new FragmentContainerHelper();
        // Arrays.asList gives a fixed-size list backed by CHANNELS, so titles can be read but not
        // added or removed.
        this.mDataList = Arrays.asList(CollectionListActivity.CHANNELS);
        this.mFragments = new ArrayList<BaseFragment>();
    }

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_collection_list);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that has just been set.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The four fragments take "", "0", "1" and "2", in the same order as the CHANNELS titles,
        // so indices 0 to 3 line up between tabs and fragments.
        this.mFragments.add(ColleListFragment.newInstance(""));
        this.mFragments.add(ColleListFragment.newInstance("0"));
        this.mFragments.add(ColleListFragment.newInstance("1"));
        this.mFragments.add(ColleListFragment.newInstance("2"));
        // Shows the stored "MerchantName" preference, or an empty label when none is saved.
        this.tvSelectedStore.setText(String.valueOf(PreferenceUtils.getPrefString("MerchantName", "")));
        this.initMagicIndicator();
        // This runs after initMagicIndicator has attached the indicator to the helper, so the
        // first tab is highlighted and its fragment is shown at startup.
        this.mFragmentContainerHelper.handlePageSelected(0, false);
        this.switchPages(0);
        this.tvDate.setText(CreateMonth);
    }

    public void setStoreName(final String name) {
        tvSelectedStore.setText(name);
    }

    public void back(View view) {
        onBackPressed();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                // Returns 0 for a null list and 4 otherwise, so the navigator builds one title per
                // CHANNELS entry.
                return (CollectionListActivity.this.mDataList == null) ? 0 : CollectionListActivity.this.mDataList.size();
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(CollectionListActivity.this.mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1976FF"));
                // Each listener captures its own tab index, so a tap moves the indicator and
                // switches to the fragment at that same position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        CollectionListActivity.this.mFragmentContainerHelper.handlePageSelected(index);
                        CollectionListActivity.this.switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 40.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#1976FF"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        this.mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides each added fragment except the target, then shows the target if it was added before,
     * or adds it to fragment_container on first use. For example, going from tab 0 to tab 2 the
     * first time hides fragment 0 and adds fragment 2. Returning to tab 0 hides fragment 2 and
     * shows fragment 0, which keeps its state.
     */
    private void switchPages(final int index) {
        this.index = index;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        for (int size = this.mFragments.size(), i = 0; i < size; ++i) {
            if (i != index) {
                final Fragment fragment = this.mFragments.get(i);
                if (fragment.isAdded()) {
                    beginTransaction.hide(fragment);
                }
            }
        }
        final Fragment fragment2 = this.mFragments.get(index);
        if (fragment2.isAdded()) {
            beginTransaction.show(fragment2);
        } else {
            beginTransaction.add(R.id.fragment_container, fragment2);
        }
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // change can then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    public void addTemp(View view) {
        startActivity(new Intent(this, AddTemplateActivity.class));
    }

    /**
     * The switch acts only on tvDate and rlSearch. Any other id reaching this method does nothing.
     */
    @OnClick({2131231341, 2131231404, 2131231203})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                showCreateDataDialog(TimeUtils.getDateForString(TimeUtils.getStringDateShort()));
                return;
            case R.id.rlSearch:
                search();
        }
    }

    private void search() {
        // The cast holds because every entry added in onCreate is a ColleListFragment.
        final ColleListFragment value = (ColleListFragment) this.mFragments.get(this.index);
        this.etContent = this.et_key_words.getText().toString().trim();
        // An empty or whitespace-only keyword shows a toast and skips the reload, although
        // etContent has already been set to "".
        if (TextUtils.isEmpty(this.etContent)) {
            ToastUtil.showToast("搜索内容不能为空！");
            return;
        }
        value.initData();
    }

    private void showCreateDataDialog(final List<Integer> list) {
        OpenDialog.Builder builder = new OpenDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            public void onDateSelected(int[] array) {
                String s = String.valueOf(array[0]);
                String s2;
                // Pads single-digit months so the text always has two month digits. For example,
                // {year, 3} shows as "year-03" and {year, 12} as "year-12".
                if (array[1] > 9) {
                    s2 = String.valueOf(array[1]);
                } else {
                    s2 = "0" + array[1];
                }
                CollectionListActivity.this.tvDate.setText(String.valueOf(s + "-" + s2));
                // CreateMonth is read back from tvDate, so the field and the label always match
                // before the current fragment reloads.
                CollectionListActivity.this.CreateMonth = CollectionListActivity.this.tvDate.getText().toString().trim();
                ((ColleListFragment) CollectionListActivity.this.mFragments.get(CollectionListActivity.this.index)).initData();
            }

            public void onCancel() {
            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1);
        builder.setMaxYear(TimeUtils.getYear());
        // The latest selectable month comes from today's date, and the latest year from
        // TimeUtils.getYear.
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtils.getToday()).get(1));
        builder.create().show();
    }

    private void showAvatarWindow(final View view) {
        // Returns early when the popup is already showing, so repeated calls do not stack windows.
        if (this.popupAvatarWindow != null && this.popupAvatarWindow.isShowing()) {
            return;
        }
        final RelativeLayout relativeLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.pop_store_sellect, null);
        this.popupAvatarWindow = new PopupWindow(relativeLayout, -1, -2);
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is open. The dismiss listener
        // below sets it back.
        attributes.alpha = 0.4f;
        this.getWindow().addFlags(2);
        this.getWindow().setAttributes(attributes);
        this.popupAvatarWindow.setFocusable(true);
        this.popupAvatarWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupAvatarWindow.setAnimationStyle(R.style.Popupwindow);
        final int[] array = new int[2];
        view.getLocationOnScreen(array);
        // The y offset is the negative of the anchor view's on-screen y coordinate, taken from
        // getLocationOnScreen.
        this.popupAvatarWindow.showAtLocation(view, 83, 0, -array[1]);
        this.setAvatarButtonListeners(relativeLayout);
        this.popupAvatarWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // Restore the window's full opacity once the popup closes
                WindowManager.LayoutParams attributes = CollectionListActivity.this.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                CollectionListActivity.this.getWindow().addFlags(2);
                CollectionListActivity.this.getWindow().setAttributes(attributes);
            }
        });
    }

    private void setAvatarButtonListeners(final RelativeLayout relativeLayout) {
    }

}
