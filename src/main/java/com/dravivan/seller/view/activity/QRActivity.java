/*
 * Lets the user add a QR code either for one chosen store or for the merchant as a whole, above a
 * pager that holds a single card and a one-dot indicator. setComponent injects mPresenter, which
 * initView relies on, since initView either takes the store from saved preferences or asks the
 * presenter for the store list. onStoreInfo builds the bottom store picker, and a pick there sets
 * StoreID and the account label. The store and merchant buttons call mPresenter.addQRCode, and
 * onAddQR shows the reply, closing the screen only when the status is "00".
 */
package com.dravivan.seller.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerAddQRComponent;
import com.dravivan.seller.dagger.modules.AddQRModule;
import com.dravivan.seller.dagger.presenter.AddQRContract;
import com.dravivan.seller.dagger.presenter.AddQRPresenter;
import com.dravivan.seller.jpush.model.entity.AddQRBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.CardFragmentPagerAdapter;
import com.dravivan.seller.view.adapter.CardItem;
import com.dravivan.seller.view.adapter.CardPagerAdapter;
import com.dravivan.seller.view.widget.ShadowTransformer;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;
import com.dravivan.seller.view.widget.indicator.ViewPagerHelper;
import com.dravivan.seller.view.widget.indicator.navigator.ScaleCircleNavigator;
import com.dravivan.seller.view.widget.storepicker.StorePicker;

import java.util.List;

import javax.inject.Inject;

public class QRActivity extends BaseActivity implements AddQRContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.etAccount)
    TextView etAccount;
    /**
     * Stays null until onStoreInfo receives non-null data, so before that the account field's
     * click does nothing.
     */
    private StorePicker storePicker;
    private List<StoreInfoBean.DataBean> dataBeans;

    @Inject
    AddQRPresenter mPresenter;
    /**
     * Null until a store is picked in the picker. When BodyType is "5" it is taken from the saved
     * BodyID instead, which falls back to an empty string if that preference is missing.
     */
    private String StoreID;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private ShadowTransformer mCardShadowTransformer;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private CardPagerAdapter mCardAdapter;
    private final int REQUEST_SCAN = 512;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void setComponent() {
        // Builds the component from the application's shared HTTP component and a module bound to
        // this view, then fills the @Inject field mPresenter.
        DaggerAddQRComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .addQRModule(new AddQRModule(this))
                .build()
                .inject(this);
    }

    /**
     * Routes the four bound views: back, account field (opens the store picker), store button and
     * merchant button.
     */
    @OnClick({R.id.rlBack, R.id.etAccount, R.id.btnStore, R.id.btnMerchant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.etAccount:
                showStoreList();
                break;
            case R.id.btnStore:
                addStoreQR();
                break;
            case R.id.btnMerchant:
                // The merchant request sends an empty store ID with type "0", while addStoreQR
                // sends the selected ID with type "1".
                mPresenter.addQRCode("", "0");
                break;
            default:
                break;
        }
    }

    private void addStoreQR() {
        // Blocks the store request until a store ID exists. An empty ID from preferences is not
        // null, so it still passes this check.
        if (StoreID == null) {
            ToastUtil.showToast("请先选择门店");
            return;
        }
        mPresenter.addQRCode(StoreID, "1");

    }


    /**
     * Sets up the card pager and indicator, then resolves the store, either directly from
     * preferences or through the presenter's asynchronous onStoreInfo callback.
     */
    private void initView() {

        mCardAdapter = new CardPagerAdapter();
        mCardAdapter.addCardItem(new CardItem(R.string.title_4, R.string.text_1));

        mFragmentCardAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(),
                QRActivity.dpToPixels(2, this));

        mCardShadowTransformer = new ShadowTransformer(viewPager, mCardAdapter);
        mFragmentCardShadowTransformer = new ShadowTransformer(viewPager, mFragmentCardAdapter);

        // ViewPager keeps only one page transformer, so the call further down replaces this one
        // and mCardShadowTransformer is the one in effect.
        viewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        viewPager.setAdapter(mCardAdapter);
        viewPager.setCurrentItem(0, true);

        viewPager.setPageTransformer(false, mCardShadowTransformer);
        viewPager.setOffscreenPageLimit(3);

        mCardShadowTransformer.enableScaling(true);
        mFragmentCardShadowTransformer.enableScaling(true);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        // One circle, matching the single card added to mCardAdapter above.
        scaleCircleNavigator.setCircleCount(1);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#27A4FF"));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Marks dot 0 as selected so the indicator starts in step with the pager's first item.
        magicIndicator.onPageSelected(0);

        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // For BodyType "5" the account label and StoreID are filled from preferences and no store
        // list is requested, so storePicker stays null.
        if (bodyType.equals("5")) {
            StoreID = PreferenceUtils.getPrefString("BodyID", "");
            etAccount.setText(PreferenceUtils.getPrefString("MerchantName", ""));
        } else {
            mPresenter.getStoreInfo();
        }
    }

    /**
     * Converts dp to pixels with the screen density, for example 2 dp at density 3.0 gives 6.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    private void showStoreList() {
        Log.e("TAG", "showStoreList");
        if (storePicker == null) {
            return;
        }
        storePicker.show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onAddQR(AddQRBean bean) {
        if (bean == null) {
            return;
        }
        // Any status other than "00" shows the server's message and keeps the screen open so the
        // user can retry.
        if (!bean.getStatus().equals("00")) {
            ToastUtil.showToast(bean.getMsg());
            return;
        }
        ToastUtil.showToast("添加成功");
        finish();
    }

    @Override
    public void onStoreInfo(StoreInfoBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // A new picker is built on each call, and a store tapped in it dismisses the dialog and
        // overwrites StoreID.
        dataBeans = bean.getData();
        storePicker = new StorePicker(QRActivity.this, R.style.MyTypeDialog,dataBeans);
        storePicker.setStoreClickListener(new StorePicker.OnStoreClickListener() {
            @Override
            public void onStoreClick(StoreInfoBean.DataBean bean) {
                storePicker.dismiss();
                etAccount.setText(bean.getStoreName());
                StoreID = bean.getStoreID();
            }
        });

        Window dialogWindow = storePicker.getWindow();
        // If the dialog has no window, the picker is still kept but shown without the bottom-sheet
        // layout below.
        if (dialogWindow == null) {
            return;
        }
        // Pins the dialog to the bottom edge, removes the decor padding and makes it full width
        // with wrap-content height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
