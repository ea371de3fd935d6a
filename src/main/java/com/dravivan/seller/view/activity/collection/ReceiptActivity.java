/*
 * Shows a QR image and an optional caption, both taken from the intent. A missing or empty name
 * hides the caption. A missing or empty url leaves the image view as the layout defines it. Glide
 * loads the picture asynchronously and ties the load to this activity's lifecycle.
 */
package com.dravivan.seller.view.activity.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

/**
 * 收款码
 * Shows the QR picture at the "url" extra and the "name" extra under it. ColleListFragment opens
 * it for a shared collection activity (its name) and for the merchant code (name "").
 */
public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);

        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        // Visibility is set in both branches, so the layout's default has no effect. An empty
        // name, as on the merchant-code path, takes the GONE branch.
        if (TextUtils.isEmpty(name)) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(name);
        }
        // Glide is called only when there is a url. With none, no load is started.
        if (!TextUtils.isEmpty(url)) {
            // Because Glide.with is given this activity, the load is cancelled if the activity is
            // destroyed before it finishes.
            Glide.with(this).load(url).into(iv_qr);
        }
    }

    @OnClick({R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }
}
