/*
 * Opens a URL in a web fragment placed into the container layout. The URL comes from the intent's
 * data URI or, when there is none, from a string extra. With neither, the activity shows an error
 * toast and closes.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.base.AgentWebFragment;
import com.dravivan.seller.util.ToastUtil;

public class WebViewActivity extends BaseActivity {
    public static final String TAG = "WebViewActivity";
    private AgentWebFragment mAgentWebFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a second page on top.
        if (savedInstanceState == null) {
            loadWeb(getIntent());
        }
    }

    private void loadWeb(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.toString();
            loadUrl(url);
        } else {
            loadUrl(intent.getStringExtra("com.rich_pay.key_url"));
        }
    }

    private void loadUrl(String url) {
        // A null URL ends the activity right away instead of opening an empty page.
        if (null != url) {
            openFragment(url);
        } else {
            ToastUtil.showToast("数据出错！");
            finish();
        }
    }

    private void openFragment(String url) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mAgentWebFragment = AgentWebFragment.getInstance(url);
        // add rather than replace is enough because this runs only on a fresh start, when the
        // container is still empty.
        fragmentTransaction.add(R.id.container_frame_layout, mAgentWebFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void setComponent() {

    }
}
