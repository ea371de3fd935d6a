/*
 * Screen that binds a cloud speaker to a QR code plate. The presenter loads the plate list and the
 * speaker product list, and each answer arrives in a callback that builds a picker dialog. A pick
 * is stored in a field and shown in its text row, and the serial is typed in or filled from the
 * scan activity's result. bind() checks all three before asking the presenter to bind, and a "00"
 * status in onBind closes the screen.
 */
package com.dravivan.seller.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.components.DaggerBindComponent;
import com.dravivan.seller.dagger.modules.BindModule;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.SoundBindBean;
import com.dravivan.seller.presenter.BindContract;
import com.dravivan.seller.presenter.BindPresenter;
import com.dravivan.seller.util.Permission;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.widget.picker.QrPicker;
import com.dravivan.seller.view.widget.picker.SoundProductPicker;

import java.util.List;

public class BindSoundActivity extends BaseActivity implements BindContract.View {

    @BindView(R.id.etAccount)
    TextView etAccount;
    @BindView(R.id.etProductKey)
    TextView etProductKey;
    @BindView(R.id.etSoundSN)
    EditText etSoundSN;

    /**
     * initView calls the presenter straight away, so this field must already be set when onCreate
     * reaches initView.
     */
    BindPresenter mPresenter;

    private QrPicker qrPicker;
    /**
     * The plate list from the last onQRList, and the plate picked in the dialog; qrBean stays null
     * until a pick, which bind() checks for.
     */
    private List<QRBean.DataBean> dataBeans;
    private QRBean.DataBean qrBean;

    private SoundProductPicker soundProductPicker;
    /**
     * The product list from the last onCloudSound, and the product picked in its dialog; pairsBean
     * stays null until a pick.
     */
    private List<KvPairs.DataBean.KvPairsBean> infoBeanList;
    private KvPairs.DataBean.KvPairsBean pairsBean;
    /**
     * Request code for ScanActivity, matched again in onActivityResult before the scanned text is
     * used.
     */
    private final int REQUEST_SCAN = 512;

    @Override
    protected void setComponent() {
        // Builds the bind component on the application's shared HTTP component, passes this
        // activity to BindModule, and injects this activity.
        DaggerBindComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .bindModule(new BindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_sound);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
        // The returned flag is ignored here; the scan row checks permission again before it opens
        // the scanner.
        Permission.checkPermission(this);
    }

    private void initView() {
        // Both requests go out together, and their answers arrive separately in onQRList and
        // onCloudSound, so neither picker can rely on the other existing.
        mPresenter.getQrCode();
        mPresenter.getCloudSound();
    }

    @Override
    public void onQRList(QRBean bean) {
        // A null response or a null list leaves qrPicker null, so a tap on the name row does
        // nothing.
        if (bean == null || bean.getData() == null) {
            return;
        }
        dataBeans = bean.getData();
        // Each answer builds a new picker over the new list, replacing any earlier one.
        qrPicker = new QrPicker(this, R.style.MyTypeDialog, dataBeans);
        qrPicker.setListener(new QrPicker.OnQRClickListener() {
            @Override
            public void onQRClick(QRBean.DataBean entity) {
                qrBean = entity;
                etAccount.setText(entity.getQRCodeName());
            }
        });
    }

    @Override
    public void onCloudSound(KvPairs bean) {
        // A null response or null data leaves soundProductPicker null, so a tap on the product row
        // does nothing.
        if (bean == null || bean.getData() == null) {
            return;
        }
        infoBeanList = bean.getData().getKvPairs();
        soundProductPicker = new SoundProductPicker(this, R.style.MyTypeDialog, infoBeanList);
        soundProductPicker.setListener(new SoundProductPicker.OnSoundProductClickListener() {
            @Override
            public void onSoundClick(KvPairs.DataBean.KvPairsBean product) {
                pairsBean = product;
                etProductKey.setText(product.getValue());
            }
        });
    }

    @Override
    public void onBind(SoundBindBean bean) {
        // Only the exact status "00" counts as success; any other status, null included, shows the
        // server message and keeps the screen open for another try.
        if ("00".equals(bean.getStatus())) {
            ToastUtil.showToast("绑定成功");
            finish();
        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void hideProgress() {
    }


    @OnClick({R.id.btnBind, R.id.rlBack, R.id.rlName, R.id.rlProductKey, R.id.rlScan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBind:
                bind();
                break;
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.rlName:
                // The picker exists only after its list has loaded, so an early tap is ignored.
                if (qrPicker == null) {
                    return;
                }
                qrPicker.show();
                break;
            case R.id.rlProductKey:
                if (soundProductPicker == null) {
                    return;
                }
                soundProductPicker.show();
                break;
            case R.id.rlScan:
                checkPermission();
                break;
            default:
                break;
        }

    }

    private void bind() {
        // The checks run in the order plate, product, serial, and only the first missing item is
        // reported.
        if (qrBean == null) {
            ToastUtil.showToast("请选择绑定的码牌!");
            return;
        }

        if (pairsBean == null) {
            ToastUtil.showToast("请选择云音响产品型号!");
            return;
        }

        // The serial is trimmed first, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(etSoundSN.getText().toString().trim())) {
            ToastUtil.showToast("云音箱SN不能为空!");
            return;
        }
        // Sends the plate ID, the product key and the same trimmed serial that passed the check.
        mPresenter.bind(qrBean.getQRCodeID(), pairsBean.getKey(), etSoundSN.getText().toString().trim());
    }

    private void checkPermission() {
        // The scanner is opened only when the permission check returns true.
        if (Permission.checkPermission(this)) {
            startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Under request code 5, a single denied permission closes the screen; an empty grant array
        // passes the loop and keeps it open.
        if (requestCode == 5) {
            //判断是否所有权限被授权
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "授权失败！");
                    ToastUtil.showToast("未授权，不能使用该功能");
                    finish();
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no intent or no extras is dropped before the request and result codes are
        // even checked.
        if (data != null && data.getExtras() != null) {
            if (REQUEST_SCAN == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    //处理扫描结果（在界面上显示）
                    String result = data.getStringExtra("EXTRA_SCAN_RESULT");
                    // The scanned text replaces whatever serial was typed, and the user can still
                    // edit it before binding.
                    etSoundSN.setText(result);
                }
            }
        }
    }

}
