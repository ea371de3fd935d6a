/*
 * Shows an agreement page in a WebView at reduced text size, loading a bundled asset file on
 * devices from one manufacturer and a remote page on all others.
 */
package com.dravivan.seller.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

public class DealActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        // Text is drawn at 80 percent of the WebView's default size.
        webView.getSettings().setTextZoom(80);

        //如果是华为手机加载本地页面，如果是其他手机加载线上页面
        if(Build.MANUFACTURER.equals("HUAWEI")) {
            //华为手机
            webView.loadUrl("file:///android_asset/fzg_ffh.html");
        } else {
            // Any manufacturer string other than the exact, case-sensitive match loads the remote
            // page.
            webView.loadUrl("https://m.seller-portal.example/agreement/fzg.html");
        }
    }
}
