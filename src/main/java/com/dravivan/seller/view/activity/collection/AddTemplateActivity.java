/*
 * Offers five template choices. Each one opens AddCollectActivity with a different "TAG" extra,
 * from "0" to "4", and then closes this screen.
 */
package com.dravivan.seller.view.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

/**
 * 添加模板页面
 */
public class AddTemplateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_template);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void setComponent() {

    }


    /**
     * Every case calls finish after starting the next screen. This picker therefore leaves the
     * back stack, and going back from AddCollectActivity skips it.
     */
    @OnClick({R.id.llAddFast, R.id.llAddJiao, R.id.llAddPiFa, R.id.llAddTu, R.id.llAddWuYe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddFast:
                addCollection();
                finish();
                break;
            case R.id.llAddPiFa:
                addPiFa();
                finish();
                break;
            case R.id.llAddTu:
                addTu();
                finish();
                break;
            case R.id.llAddJiao:
                addJiao();
                finish();
                break;
            case R.id.llAddWuYe:
                addWuYe();
                finish();
                break;
        }
    }

    /**
     * The TAG is passed as a string, so the receiving screen has to read it with getStringExtra.
     * The five helpers differ only in that value.
     */
    private void addCollection() {
        Intent intent = new Intent(this, AddCollectActivity.class);
        intent.putExtra("TAG", "0");
        startActivity(intent);
    }

    private void addPiFa() {
        Intent intent = new Intent(this, AddCollectActivity.class);
        intent.putExtra("TAG", "1");
        startActivity(intent);
    }

    private void addJiao() {
        Intent intent = new Intent(this, AddCollectActivity.class);
        intent.putExtra("TAG", "2");
        startActivity(intent);
    }

    private void addTu() {
        Intent intent = new Intent(this, AddCollectActivity.class);
        intent.putExtra("TAG", "3");
        startActivity(intent);
    }

    private void addWuYe() {
        Intent intent = new Intent(this, AddCollectActivity.class);
        intent.putExtra("TAG", "4");
        startActivity(intent);
    }

    /**
     * Public with a View parameter so it can serve as a click handler; it behaves like the system
     * back action.
     */
    public void back(View view) {
        onBackPressed();
    }
}
