/*
 * Drives a merchant home screen: a pull-to-refresh scroll view holds an inflated content layout
 * with a trade total, a seven-day bar chart, a recent-trades list, a tabbed news pager and
 * shortcut tiles that open other activities. Each refresh runs initBar and getLimit, and each of
 * them posts a signed form request. initBar's callback rewrites the chart, the totals, the shared
 * trade list and the HasDayCutOrderQuery flag that bill later forwards. Request parameters are
 * read from preferences and gathered in a TreeMap, so they reach the signer in key order. initView
 * must assign every view before any callback touches it.
 */
package com.dravivan.seller.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.GetLimitBean;
import com.dravivan.seller.jpush.model.entity.HomeDataBean;
import com.dravivan.seller.util.AppManager;
import com.dravivan.seller.util.AppUtil;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.ExamplePagerAdapter;
import com.dravivan.seller.view.activity.CurrentActivity;
import com.dravivan.seller.view.activity.FqActivity;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.activity.collection.CollectionListActivity;
import com.dravivan.seller.view.activity.divide.DivideActivity;
import com.dravivan.seller.view.activity.divide.DivideRecordActivity;
import com.dravivan.seller.view.activity.subsidy.SubsidyActivity;
import com.dravivan.seller.view.activity.subsidy.SubsidyBean;
import com.dravivan.seller.view.adapter.HomeListAdapter;
import com.dravivan.seller.view.analyse.FormActivity;
import com.dravivan.seller.view.widget.NoScrollViewPager;
import com.dravivan.seller.view.widget.NoticeView;
import com.dravivan.seller.view.widget.barchart.BarView;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.ViewPagerHelper;
import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dravivan.seller.view.widget.indicator.titles.ColorFlipPagerTitleView;
import com.dravivan.seller.view.widget.pulltorefresh.XScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import me.trojx.dancingnumber.DancingNumberView;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own banner listener, as the click listener for every shortcut tile and as the
 * refresh listener of the scroll view, so onClick, onRefresh and onLoadMore below are the entry
 * points those widgets call.
 */
public class HomeFragment extends BaseFragment implements OnBannerListener, View.OnClickListener, XScrollView.IXScrollViewListener {

    /**
     * Bound by ButterKnife in onCreateView; initView and onResume rely on that bind having run
     * first.
     */
    @BindView(R.id.xScrollView)
    XScrollView xScrollView;
    private Handler mHandler;
    private TextView tvMerchantName;
    private TextView tvMerchantCode;
    private NoticeView noticeView;
    private RelativeLayout rlMsg;
    private TextView tvMonthTotal;
    private TextView tvTotal;
    private DancingNumberView dancingNumberView;
    private TextView tvTradeCount;
    private BarView chart;
    private MagicIndicator magicIndicator;
    private NoScrollViewPager vp_content;
    /**
     * Pager pages and their titles are kept as parallel lists: index i of one matches index i of
     * the other, and initView fills both together.
     */
    private List<NewFragment> mFragmentList = new ArrayList<>();
    private List<String> mPageTitleList = new ArrayList<>();
    private FragmentStatePagerAdapter mPagerAdapter;
    protected Typeface tfRegular;
    protected Typeface tfLight;
    private ArrayList<String> list_path;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Banner banner;
    private RelativeLayout rlCode;
    private LinearLayout llStatistics;
    private TextView tvMonthFax;
    private TextView tvDayFax;
    private TextView tvAmount;
    private TextView tvPayType;
    private TextView tvDate;
    private TextView tvCount;
    private TextView tvMonth;
    private RelativeLayout rlMonth;
    private TextView tvDayBill;
    private LinearLayout llBill;
    private RecyclerView listRecycler;
    private HomeListAdapter adapter;
    private LinearLayout llEmpty;
    private LinearLayout ll_subsidy;
    private TextView tvLimit;
    /**
     * Titles shown by the tab indicator. Its count and labels come from mDataList, not from
     * mPageTitleList, and tapping a title selects the pager page with the same index.
     */
    private static final String[] CHANNELS = new String[]{"官方消息", "商家故事", "经营学堂"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    /**
     * The same list object is handed to HomeListAdapter, so initBar refills it in place (clear,
     * then addAll) and only needs notifyDataSetChanged, not a new adapter.
     */
    private List<HomeDataBean.DataBean.RealTradesBean> infoBeanList = new ArrayList<>();
    private TextView tvChartTitle;
    /**
     * Stays empty until a successful initBar response stores the server value; bill forwards
     * whatever it holds at click time.
     */
    private String HasDayCutOrderQuery = "";

    @Override
    protected void setComponent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks xScrollView for a refresh on every resume, including after returning from any
        // activity opened from this screen.
        xScrollView.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        // Must bind before initView, because initView calls into xScrollView, which only exists
        // once ButterKnife has injected it.
        ButterKnife.bind(this, inflate);
        initView();

        getLimit();
        return inflate;
    }

    /**
     * Sends the merchant-limit request: the MerchantID from preferences, a current timestamp and a
     * fixed UserCode are signed with AppUtil.EncoderByMd5 and posted. Called once at view creation
     * and again on every refresh.
     */
    private void getLimit() {
        String timeStamp = TimeUtils.getCurrentTime();
        String prefString = PreferenceUtils.getPrefString("MerchantID", "");
        // TreeMap orders keys ascending, so the signing input sees MerchantID, Timespan, UserCode
        // in that order whatever the put order. The form body below carries the same three values
        // plus the sign.
        TreeMap<String, String> paramMap=new TreeMap<>();
        paramMap.put("Timespan",timeStamp);
        paramMap.put("UserCode","10000001");
        paramMap.put("MerchantID", prefString);
        String methodParam = AppUtil.getBeforeSignData(paramMap);
        String key="YOUR_SIGN_KEY";
        String sign = AppUtil.EncoderByMd5(key, methodParam);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeStamp)
                .add("MerchantID", prefString)
                .add("sign",sign)
                .build();
        CreateRequestEntity.getWebService().getMerchantLimit(body)
                .enqueue(new Callback<GetLimitBean>() {
                    @Override
                    public void onResponse(Call<GetLimitBean> call, Response<GetLimitBean> response) {
                        if (response.isSuccessful()){
                            GetLimitBean body = response.body();
                            if (body != null) {
                                // Only a status of "00" is treated as success, as in the other two
                                // requests of this class.
                                if (body.getStatus().equals("00")){
                                    body.getData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLimitBean> call, Throwable t) {
                        // Only an unknown-host failure is reported to the user; other failures
                        // pass silently.
                        if (t instanceof UnknownHostException){
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    /**
     * Builds the whole scrollable content once: it configures refresh behaviour, inflates the
     * content layout, looks up its views, restores cached totals, sets up the pager, indicator,
     * tiles and list, then hands the layout to xScrollView. The lookups must come before
     * initMagicIndicator, initClick and setRecycleView, which use the fields assigned here.
     */
    private void initView(){
        mHandler = new Handler();

        //设置上拉下拉效果
        xScrollView.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled; pull-up loading is off, so onLoadMore has nothing to
        // do.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setAutoLoadEnable(true);
        xScrollView.setIXScrollViewListener(this);
        xScrollView.setRefreshTime(getTime());

        //添加滑动view
        View sucai = LayoutInflater.from(mContext).inflate(R.layout.vw_scroll_view_content, null);
        chart = sucai.findViewById(R.id.chart);
        dancingNumberView = sucai.findViewById(R.id.dancingNumberView);
        tvTradeCount = sucai.findViewById(R.id.tvTradeCount);
        // Shows the last cached TradeMoney and TradeCount from preferences until the network
        // response replaces them. An empty cached value leaves the view untouched.
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString("TradeMoney",""))){
            dancingNumberView.setText(PreferenceUtils.getPrefString("TradeMoney",""));
        }
        dancingNumberView.setDuration(1500);
        // Animates the number over 1500 ms with two decimals. initBar repeats the same three calls
        // after setting fresh data, so the animation runs again.
        dancingNumberView.setFormat("%.2f");
        dancingNumberView.dance();
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString("TradeCount",""))){
            tvTradeCount.setText(PreferenceUtils.getPrefString("TradeCount",""));
        }
        tvLimit = sucai.findViewById(R.id.tvLimit);
        ll_subsidy = sucai.findViewById(R.id.ll_subsidy);
        tvChartTitle = sucai.findViewById(R.id.tvChartTitle);
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // BodyType "5" switches the chart heading; onClick uses the same test to pick the activity
        // behind llAnalyse.
        if (bodyType.equals("5")) {
            tvChartTitle.setText("交易统计");
        } else {
            tvChartTitle.setText("经营报表");
        }

        magicIndicator = sucai.findViewById(R.id.indicator);
        vp_content = sucai.findViewById(R.id.vp_content);
        mPageTitleList.add("智慧经营");
        mFragmentList.add(NewFragment.newInstance("0"));
        mPageTitleList.add("官方消息");
        mFragmentList.add(NewFragment.newInstance("1"));
        mPageTitleList.add("商家故事");
        mFragmentList.add(NewFragment.newInstance("2"));
        // Returns the fragment instances created above rather than new ones, so each page keeps
        // its NewFragment argument "0", "1" or "2" by position.
        mPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mPageTitleList.get(position);
            }
        };
        vp_content.setAdapter(mPagerAdapter);
        // With three pages, a limit of three keeps every page alive, so switching tabs never
        // recreates a page.
        vp_content.setOffscreenPageLimit(3);//左右保留页面数量
        initMagicIndicator();
        listRecycler = sucai.findViewById(R.id.listRecycler);
        llEmpty = sucai.findViewById(R.id.llEmpty);
        initClick(sucai);
        setRecycleView();
        // Runs last, after every lookup on sucai, so the content is complete when the scroll view
        // takes it.
        xScrollView.setView(sucai);
    }

    //设置列表的适配器
    private void setRecycleView() {
        // The adapter is built over infoBeanList, which initBar later refills in place.
        listRecycler.setHasFixedSize(true);
        listRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeListAdapter(mContext, infoBeanList);
        listRecycler.setAdapter(adapter);

    }

    /**
     * Every tile routes to this fragment's onClick, which tells them apart by view id.
     */
    private void initClick(View view) {
        view.findViewById(R.id.llTransList).setOnClickListener(this);
        view.findViewById(R.id.ll_collection).setOnClickListener(this);
        view.findViewById(R.id.llAnalyse).setOnClickListener(this);
        view.findViewById(R.id.flTransList).setOnClickListener(this);
        view.findViewById(R.id.llStatistics).setOnClickListener(this);
        view.findViewById(R.id.ll_fq).setOnClickListener(this);
        view.findViewById(R.id.order_manager).setOnClickListener(this);
        view.findViewById(R.id.divide).setOnClickListener(this);
        view.findViewById(R.id.ll_subsidy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection:
                Intent intent = new Intent(getActivity(), CollectionListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_fq:
                fq();
                break;
            case R.id.ll_subsidy:
                getPolicyInfo();
                break;
            // Both transaction-list views fall through to the same bill screen.
            case R.id.flTransList:
            case R.id.llTransList://账单页面
                bill();
                break;
            case R.id.order_manager:
                Intent intent1 = new Intent(getActivity(), DivideActivity.class);
                mContext.startActivity(intent1);
                break;
            case R.id.divide:
                Intent intent3 = new Intent(getActivity(), DivideRecordActivity.class);
                mContext.startActivity(intent3);
                break;
            case R.id.llStatistics:
                mContext.startActivity(new Intent(getActivity(), CurrentActivity.class));
                break;
            case R.id.llAnalyse:
                // BodyType "5" opens the same statistics screen as llStatistics; any other value,
                // including an empty one, opens the report screen.
                String bodyType = PreferenceUtils.getPrefString("BodyType", "");
                if (bodyType.equals("5")) {
                    //体闲--交易统计
                    mContext.startActivity(new Intent(getActivity(), CurrentActivity.class));
                } else {
                    mContext.startActivity(new Intent(getActivity(), FormActivity.class));
                }
                break;
        }
    }

    //底部账单
    private void bill() {
        // Passes the HasDayCutOrderQuery value from the last successful initBar response, or an
        // empty string if none has arrived yet.
        Intent dayBill = new Intent(getActivity(), DayBillActivity.class);
        dayBill.putExtra("HasDayCutOrderQuery",HasDayCutOrderQuery);
        mContext.startActivity(dayBill);
    }

    private void fq() {
        startActivity(new Intent(mContext, FqActivity.class));
    }

    //安全提醒dialog
    private void showExitDialog() {
        // The dialog cannot be cancelled, so the only way out is the button, which leads to the
        // login screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("检测到您的登录密码已修改，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Reloads the chart data and the merchant limit together. initBar's callbacks stop the
        // refresh indicator through onLoad.
        initBar(chart);
        getLimit();
    }

    @Override
    public void onLoadMore() {

    }
    private String getTime() {
        // The pattern "MM-dd HH:mm" gives month, day, hour and minute with no year; the result is
        // shown as the last refresh time.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.CHINA);
        return format.format(new Date());
    }
    /**
     * Ends both the refresh and load-more states and stamps the refresh time. Both initBar
     * callbacks call it first, so the indicator stops on success, on an error status and on
     * network failure alike.
     */
    private void onLoad() {
        xScrollView.stopRefresh();
        xScrollView.stopLoadMore();
        xScrollView.setRefreshTime(getTime());
    }

    //轮播图adapter
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
        }
    }

    //柱状图
    private void initBar(final BarView barView) {
        // Fixed left-axis labels "0" to "3"; the bars themselves are scaled to 100 below.
        ArrayList<String> leftTextList = new ArrayList<>();
        leftTextList.add("0");
        leftTextList.add("1");
        leftTextList.add("2");
        leftTextList.add("3");
        barView.setLeftTextList(leftTextList);


        String timestamp = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserID = PreferenceUtils.getPrefString("UserID", "");
        String LoginUserID = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");

        // Keys sort as BodyID, BodyType, LoginUserID, Timespan, UserCode, UserID, because TreeMap
        // compares strings character by character: "I" sorts before "T" in the Body keys, and "C"
        // before "I" in the User keys.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timestamp);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("UserID", UserID);
        treeMap.put("LoginUserID", LoginUserID);
        treeMap.put("BodyID", BodyID);

        String params = AppUtil.getBeforeSignData(treeMap);
        String key = "YOUR_SIGN_KEY";
        String sign = AppUtil.EncoderByMd5(key, params);


        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("BodyType", BodyType)
                .add("UserID", UserID)
                .add("LoginUserID", LoginUserID)
                .add("BodyID", BodyID)
                .add("sign", sign)
                .build();
        Log.e("TAG", treeMap.toString());
        CreateRequestEntity.getWebService().getMerchantStatusInfoV1(body).enqueue(new Callback<HomeDataBean>() {
            @Override
            public void onResponse(Call<HomeDataBean> call, Response<HomeDataBean> response) {
                onLoad();
                if (response.isSuccessful()) {
                    HomeDataBean body1 = response.body();
                    if (body1 != null) {
                        Log.e("TAG", body1.toString());
                        if (body1.getStatus().equals("00")) {
                            HomeDataBean.DataBean data = body1.getData();
                            // A server value replaces the cached one only when it is non-empty, so
                            // a blank field keeps the previous figure on screen.
                            if (!TextUtils.isEmpty(data.getTradeMoney())){
                                dancingNumberView.setText(data.getTradeMoney());
                            }
                            dancingNumberView.setDuration(1500);
                            dancingNumberView.setFormat("%.2f");
                            dancingNumberView.dance();
                            if (!TextUtils.isEmpty(data.getTradeCount())){
                                tvTradeCount.setText(data.getTradeCount());
                            }
                            // Kept for bill, which forwards it to the day-bill screen.
                            HasDayCutOrderQuery = data.getHasDayCutOrderQuery();
                            List<HomeDataBean.DataBean.OpStatementBean> day_report = data.getOpStatement();
                            // The report is reversed in place before use, so index 0 of the chart
                            // is the last entry the server sent. The loop reads indexes 0 to 6, so
                            // the list must hold at least seven entries.
                            Collections.reverse(day_report);
                            ArrayList<String> bottomTextList = new ArrayList<>();
                            ArrayList<Double> dataList = new ArrayList<>();
                            ArrayList<Double> list = new ArrayList<>();
                            for (int i = 0; i < 7; i++) {
                                // Only the first, middle and last bars get a date label. The
                                // others get an empty string, so the seven labels still line up
                                // with seven bars.
                                if (i == 0 || i == 3 || i == 6) {
                                    bottomTextList.add(day_report.get(i).getKey());
                                } else {
                                    bottomTextList.add("");
                                }
                                // Each value is parsed twice: dataList keeps chart order, while
                                // list is sorted only so that its last element, index 6, gives the
                                // maximum.
                                dataList.add(Double.parseDouble(day_report.get(i).getValue()));
                                list.add(Double.parseDouble(day_report.get(i).getValue()));
                            }
                            Collections.sort(list);
                            double max = list.get(6);
                            ArrayList<Integer> list2 = new ArrayList<>();
                            // Each bar becomes a percentage of the largest value, truncated by the
                            // int cast. For values 50, 120 and 200 with a maximum of 200, the
                            // heights are 25, 60 and 100. When the maximum is zero or below, every
                            // bar is 0, which avoids dividing by zero.
                            if (max > 0) {
                                for (int i = 0; i < 7; i++) {
                                    int y = (int) (dataList.get(i) * 100 / max);
                                    list2.add(y);
                                }
                            } else {
                                for (int i = 0; i < 7; i++) {
                                    list2.add(0);
                                }
                            }
                            // The ceiling of 100 matches the percentage scale computed above.
                            barView.setDataList(list2, 100);
                            barView.setBottomTextList(bottomTextList);
                            List<HomeDataBean.DataBean.RealTradesBean> data1 = data.getRealTrades();
                            infoBeanList.clear();
                            infoBeanList.addAll(data1);
                            adapter.notifyDataSetChanged();
                            // The empty placeholder shows only when the server returned no recent
                            // trades.
                            if (infoBeanList.size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any status other than "00" shows the server's own message.
                            ToastUtil.showToast(body1.getMsg());
                        }
                    }
                } else {
                    Log.e("TAG", response.code() + response.message());
                }
            }

            @Override
            public void onFailure(Call<HomeDataBean> call, Throwable t) {
                onLoad();
                if (t instanceof UnknownHostException){
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Wires the tab strip to vp_content: a CommonNavigator in adjust mode spreads the titles
     * evenly, each title's click selects the pager page at its index, and ViewPagerHelper.bind
     * keeps the indicator in step with page swipes. Must run after vp_content is assigned.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of an exception.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1976FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_content.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 40dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1976FF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp_content);
    }

    //获取补贴
    private void getPolicyInfo() {
        // Shows a loading dialog, then posts a request signed by ParamUtil.mapPrivateToSign rather
        // than the MD5 helper the other requests use. On status "00" with a non-empty list it
        // opens SubsidyActivity. An empty list gives a toast; any other status shows the server
        // message in a dialog.
        showLoadingDialog("数据加载中……");
        String timestamp = TimeUtils.getCurrentTime();
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timestamp);
        treeMap.put("UserCode", "10000001");
        treeMap.put("MerchantID", MerchantID);

        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("MerchantID", MerchantID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getPolicyInfo(body)
                .enqueue(new Callback<SubsidyBean>() {
                    @Override
                    public void onResponse(Call<SubsidyBean> call, Response<SubsidyBean> response) {
                        // Hidden before any branching, so the loading dialog closes whatever the
                        // outcome.
                        hideLoadingDialog();
                        if (response.isSuccessful()) {
                            SubsidyBean body2 = response.body();
                            if (body2.getStatus().equals("00")) {
                                if (body2.getData() != null && body2.getData().size() > 0) {
                                    Intent intent = new Intent(getActivity(), SubsidyActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    // Shows the server message with a note that the list is empty;
                                    // the subsidy screen is not opened.
                                    ToastUtil.showToast(body2.getMsg() + ",列表为空");
                                }
                            } else {
                                showDialg(body2.getMsg());
                            }
                        } else {
                            // A non-2xx reply gives a generic failure toast; unlike onFailure, it
                            // does not tell causes apart.
                            ToastUtil.showToast("数据加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<SubsidyBean> call, Throwable t) {
                        hideLoadingDialog();
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        } else {
                            ToastUtil.showToast("数据加载失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Plain notice dialog showing txt. The button adds no action of its own; pressing it closes
     * the dialog, as AlertDialog buttons do by default.
     */
    private void showDialg(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustomStyle2);
        builder.setTitle("提示");
        builder.setMessage(txt);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    //弹出框
    private void showExitDialg() {
        // The dialog cannot be cancelled. Confirming sets LOGIN_STATE to "2" and PUSH to "false",
        // finishes all tracked activities, opens the login screen and then finishes MainActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustomStyle2);
        builder.setTitle("提示");
        builder.setMessage("当前登录账户禁用,请重新登录!");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                PreferenceUtils.setPrefString("PUSH", "false");
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });
        builder.create().show();
    }

}
