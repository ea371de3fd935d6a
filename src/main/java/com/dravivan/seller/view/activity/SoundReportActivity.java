/*
 * Shows one toggle backed by the boolean preference "speaker", which reads as true when it has
 * never been set. The stored value is applied before the listener is attached, so that first
 * setChecked writes nothing back. Each later change by the user is saved immediately.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;

public class SoundReportActivity extends BaseActivity {

    @BindView(R.id.buttonSpeak)
    ToggleButton buttonSpeak;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_report);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        buttonSpeak.setChecked(PreferenceUtils.getPrefBoolean(this, "speaker", true));
        buttonSpeak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtils.setPrefBoolean(SoundReportActivity.this, "speaker", isChecked);
            }
        });
    }

    /**
     * Only the back row is bound, and it behaves like the system back button.
     */
    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }



}
