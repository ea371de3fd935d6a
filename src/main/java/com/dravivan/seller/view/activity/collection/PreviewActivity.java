package com.dravivan.seller.view.activity.collection;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

/**
 * 预览
 * AddCollectActivity.toPreview starts it without extras (and nothing calls toPreview), so it shows
 * only its title and a hint.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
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
