/*
 * Lists the user's QR codes in a RecyclerView. Tapping an item opens a QRDialog, and a long press
 * inside it saves the image, asking for storage permission first on older Android versions. Each
 * onResume clears the list and asks the presenter again, and onQRList fills the list and toggles
 * the empty label. The add button opens QRActivity, so the list is refetched on return.
 */
package com.dravivan.seller.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerQRComponent;
import com.dravivan.seller.dagger.modules.QRModule;
import com.dravivan.seller.dagger.presenter.QRContract;
import com.dravivan.seller.dagger.presenter.QRPresenter;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.QrListAdapter;
import com.dravivan.seller.view.widget.QRDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QrListActivity extends BaseActivity implements QRContract.View, QRDialog.OnLongClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Inject
    QRPresenter mPresenter;
    private QrListAdapter adapter;
    /**
     * The activity changes this list in place and then notifies the adapter that was built with
     * it.
     */
    private List<QRBean.DataBean> dataBeanList = new ArrayList<>();
    private QRDialog qrDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_list);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QrListAdapter(this, dataBeanList);
        recyclerView.setAdapter(adapter);
        // A fresh dialog is created for each selection, and this activity registers as its
        // long-click listener, so a long press lands in onLongClick.
        adapter.setListener(new QrListAdapter.OnItemSelectListener() {

            @Override
            public void onSelect(String qrImage, String name) {
                qrDialog = new QRDialog(QrListActivity.this, R.style.CustomDialog,qrImage);
                qrDialog.show();
                qrDialog.setListener(QrListActivity.this);

            }
        });
    }


    @Override
    public void onLongClick() {
        // Below API 29 writing the image needs WRITE_EXTERNAL_STORAGE. From API 29 up, or once the
        // permission is granted, the image is saved straight away.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            if (qrDialog != null)
                qrDialog.saveImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the one passed to requestPermissions in onLongClick.
        if (requestCode == 0) {
            // 如果请求被取消，那么结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (qrDialog != null)
                    qrDialog.saveImage();
            } else {
                Toast.makeText(this, "你拒绝了该权限，无法保存图片！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first matters because onQRList appends with addAll. Without it, every resume
        // would duplicate the entries.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getQrCode();
    }

    @Override
    protected void setComponent() {
        DaggerQRComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .qRModule(new QRModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rlBack, R.id.rlAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.rlAdd:
                startActivity(new Intent(this, QRActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onQRList(QRBean bean) {
        // Status "00" counts as success. Any other status only shows the message, and the list and
        // empty label stay unchanged.
        if (bean.getStatus().equals("00")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                dataBeanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            // Checks the whole list, not just this reply, so an empty reply leaves the empty label
            // visible.
            if (dataBeanList.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }


}
