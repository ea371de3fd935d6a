/*
 * Lists the sound entries bound to this account, lets the user unbind one after confirming, and
 * opens BindSoundActivity to add one. A SoundPresenter does the loading and unbinding and reports
 * back through onSoundInfo, onUnbindSound or showError. The rows live in one ArrayList shared with
 * SoundInfoAdapter, so every change is made to that list in place and followed by
 * notifyDataSetChanged.
 */
package com.dravivan.seller.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.components.DaggerSoundComponent;
import com.dravivan.seller.dagger.modules.SoundModule;
import com.dravivan.seller.jpush.model.entity.SoundInfoBean;
import com.dravivan.seller.jpush.model.entity.UnBindBean;
import com.dravivan.seller.presenter.SoundContract;
import com.dravivan.seller.presenter.SoundPresenter;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.SoundInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SoundActivity extends BaseActivity implements SoundContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    SoundPresenter mPresenter;

    /**
     * The adapter holds this same list instance. It must only be cleared or added to, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<SoundInfoBean.DataBean.SoundInfosBean> infoBeans = new ArrayList<>();

    private SoundInfoAdapter adapter;

    /**
     * Builds the Dagger component from the application's HttpComponent and a SoundModule given
     * this activity as its view.
     */
    @Override
    protected void setComponent() {
        DaggerSoundComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .soundModule(new SoundModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.rlAdd, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAdd:
                startActivity(new Intent(this, BindSoundActivity.class));
                break;
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }


    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SoundInfoAdapter(this, infoBeans);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SoundInfoAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(final String orderNumber) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SoundActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("解绑提示");
                builder.setMessage("解绑后将无法接收交易播报,请谨慎解绑!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result arrives later in onUnbindSound.
                        mPresenter.unBindSound(orderNumber);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including the return from BindSoundActivity, so the
        // list is loaded anew each time.
        infoBeans.clear();
        // Clearing before the request makes stale rows vanish while the request is in flight. It
        // also stops addAll in onSoundInfo from duplicating rows.
        adapter.notifyDataSetChanged();
        mPresenter.getSoundInfo();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onSoundInfo(SoundInfoBean bean) {
        // A null bean, data or list adds nothing, so the empty-state view appears.
        if (bean != null && bean.getData() != null && bean.getData().getSoundInfos() != null) {
            infoBeans.addAll(bean.getData().getSoundInfos());
        }
        tvEmpty.setVisibility(infoBeans.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnbindSound(UnBindBean bean) {
        // Only the status string "00" counts as success. Any other status shows the server's
        // message and leaves the list unchanged.
        if ("00".equals(bean.getStatus())) {
            ToastUtil.showToast("解绑成功");
            // The list is cleared and loaded again exactly as in onResume, so the unbound row
            // disappears.
            infoBeans.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getSoundInfo();
        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

}
