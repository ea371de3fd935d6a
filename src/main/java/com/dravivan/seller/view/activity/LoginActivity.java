/*
 * Login screen. It fills in the saved account and password, requires the agreement checkbox, then
 * posts a signed form to the login endpoint. On status "00" it stores the returned account data in
 * preferences and the local User table, then opens MainActivity or asks for a password change.
 * onCreate also opens MainActivity directly when LOGIN_STATE is "1", shows the first-run agreement
 * dialog or starts JPush on a background thread, sets an alarm and starts SoundService. JPush is
 * started when an agreement dialog is confirmed, or at creation once IS_FIRST is set.
 */
package com.dravivan.seller.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravivan.seller.R;
import com.dravivan.seller.db.User;
import com.dravivan.seller.db.dao.UserModelDao;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.LoginBean;
import com.dravivan.seller.util.AlarmManagerUtil;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.account.AccountActivity;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.activity.collection.CollectionListActivity;
import com.dravivan.seller.view.activity.combine.service.SoundService;
import com.dravivan.seller.view.widget.LongNoticeDialog;
import com.dravivan.seller.view.widget.NoticeDialog;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.check_deal)
    CheckBox checkBox;
    @BindView(R.id.tv_deal)
    TextView tv_deal;

    private int clickCount = 0;
    /**
     * Created in onCreate before showLongNotice can need it; shown only while IS_FIRST is empty.
     */
    private LongNoticeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry, and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        dialog = new LongNoticeDialog(this, R.style.CustomDialog);
        StatusBarUtil.StatusBarLightMode(this);
        initData();

        // The default "2" makes a missing flag count as logged out. This screen is not finished
        // here, so Back from MainActivity returns to it.
        if (PreferenceUtils.getPrefString("LOGIN_STATE", "2").equals("1")) {
            startActivity(new Intent(this, MainActivity.class));
        }

        // IS_FIRST is empty until the long notice is confirmed, which stores "1".
        String isFirst = PreferenceUtils.getPrefString("IS_FIRST", "");
        if (TextUtils.isEmpty(isFirst)) {
            showLongNotice();
        } else {
            // The agreement was accepted on an earlier run, so the box starts ticked and push
            // setup proceeds.
            checkBox.setChecked(true);
            // JPush initialisation runs off the main thread so it does not delay the first frame.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JPushInterface.setDebugMode(false);
                    JPushInterface.init(LoginActivity.this);
                }
            }).start();
        }

        AlarmManagerUtil.setAlarm(this, 1, 0, 2, 1, 0);
        Intent intent = new Intent(this, SoundService.class);
        // From Android 8 a service started this way must be started as a foreground service, which
        // is then expected to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Runs in both onCreate and onResume, so values saved while another screen was on top show up
     * when the user returns.
     */
    private void initData() {
        etPhone.setText(PreferenceUtils.getPrefString("Account", ""));
        etPwd.setText(PreferenceUtils.getPrefString("Pwd", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        Log.e("TAG", "MANUFACTURER=" + Build.MANUFACTURER);
    }

    @Override
    protected void setComponent() {

    }

    @OnClick({R.id.btnLogin, R.id.tvOtherAccount, R.id.tv_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                toLogin();
                break;
            case R.id.tvOtherAccount:
                toLoginWithOtherAccount();
                break;
            case R.id.tv_deal:
                toDeal();
                break;
        }
    }

    private void toLoginWithOtherAccount() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    private void toLogin() {
        // Both inputs are trimmed, so a value of only spaces counts as empty below.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // The account is checked first; with both empty only the account message appears.
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setFocusable(true);
            ToastUtil.showToast("账号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            etPwd.requestFocus();
            etPwd.setFocusable(true);
            ToastUtil.showToast("密码不能为空!");
            return;
        }

        // An unticked box only opens the notice; confirming it ticks the box, but login must be
        // tapped again.
        if (!checkBox.isChecked()) {
            showNotice();
            return;
        }

        //请求登录接口
        String timespan = TimeUtils.getCurrentTime();

        // A TreeMap keeps keys in String order, so the signer always reads LoginName, PassWord,
        // Timespan, UserCode in that order whatever the insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("LoginName", phone);
        treeMap.put("PassWord", pwd);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        // The form carries the same four values that were signed, plus the sign itself; changing
        // one side without the other gives a mismatched pair.
        FormBody formBody = new FormBody
                .Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("LoginName", phone)
                .add("PassWord", pwd)
                .add("sign", sign)
                .build();
        // Both callbacks hide this dialog, so every path that ends the request clears it.
        showLoadingDialog();
        CreateRequestEntity.getWebService().loginNew(formBody).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // A non-2xx reply or a null body shows no message; only the loading dialog is
                // hidden.
                if (response.isSuccessful()) {
                    LoginBean body = response.body();
                    if (body != null) {
                        Log.e("LoginBean", body.toString());

                        if (body.getStatus().equals("00")) {
                            // The fields are read again when the response arrives, not taken from
                            // the phone and pwd captured before the request.
                            PreferenceUtils.setPrefString("Account", etPhone.getText().toString().trim());
                            PreferenceUtils.setPrefString("Pwd", etPwd.getText().toString().trim());
                            PreferenceUtils.setPrefString("BodyID", body.getData().getBodyID());
                            PreferenceUtils.setPrefString("BodyCode", body.getData().getBodyCode());
                            PreferenceUtils.setPrefString("BodyType", body.getData().getBodyType());

                            PreferenceUtils.setPrefString("MERCHANT_CODE", body.getData().getMerchantCode());
                            PreferenceUtils.setPrefString("OrgCode", body.getData().getAgentCode());
                            PreferenceUtils.setPrefString("MerchantName", body.getData().getBodyName());
                            PreferenceUtils.setPrefString("STORE_ID", body.getData().getStoreID());

                            PreferenceUtils.setPrefString("DataPermission", body.getData().getDataPermission());
                            PreferenceUtils.setPrefString("MerchantID", body.getData().getMerchantID());

                            PreferenceUtils.setPrefString("UserID", body.getData().getUserID());
                            // "1" is what onCreate checks to skip straight to MainActivity on the
                            // next launch.
                            PreferenceUtils.setPrefString("LOGIN_STATE", "1");//是否退出登录标识
                            PreferenceUtils.setPrefString("LOGIN_USER_ID", body.getData().getLoginUserID());// 设置当前登录用户ID(接口传递)

                            //收银员的当日累计交易金额和交易笔数
                            PreferenceUtils.setPrefString("TradeMoney", body.getData().getTradeMoney());
                            PreferenceUtils.setPrefString("TradeCount", body.getData().getTradeCount());

                            //将当前登录用户添加到User数据库
                            User user = new User();
                            user.setAccount(etPhone.getText().toString().trim());
                            user.setPwd(etPwd.getText().toString().trim());
                            user.setName(body.getData().getBodyName());
                            // Records the account in the local User store along with the name from
                            // the response.
                            UserModelDao.saveAccount(user);

                            String isNeedModifyPwd = body.getData().getIsNeedModifyPwd();
                            // "0" opens the home screen and sets shortcuts, "1" shows the
                            // change-password prompt, and any other value does nothing beyond
                            // hiding the loading dialog.
                            if (isNeedModifyPwd.equals("0")) {
                                // 登录成功跳转至首页
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                // 应用自定义ShortCut功能
                                createShortcut();
                            } else if (isNeedModifyPwd.equals("1")) {
                                showExitDialog();
                            }
                        } else {
                            ToastUtil.showToast(body.getMsg());
                        }
                    }
                }
                // Runs for every onResponse outcome, success or not.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // An unknown host means the name could not be resolved, usually no network, so it
                // gets its own message; every other failure gets the generic one.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("登录失败，请稍后重试!");
                }
                hideLoadingDialog();
            }
        });
    }

    private void createShortcut() {
        // Dynamic shortcuts need API 25; on older devices no shortcuts are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Intent perkIntent = new Intent(this, DayBillActivity.class);
            perkIntent.setAction(Intent.ACTION_VIEW);
            // setDynamicShortcuts below replaces the whole dynamic set, and the ids are fixed, so
            // repeated logins do not pile up shortcuts.
            ShortcutInfo perkShortcut = new ShortcutInfo.Builder(this, "test1")
                    .setShortLabel("账单")
                    .setLongLabel("我的账单")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_perk))
                    .setIntent(perkIntent)
                    .build();

            Intent receiptIntent = new Intent(this, PayActivity.class);
            receiptIntent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo receiptShortcut = new ShortcutInfo.Builder(this, "test2")
                    .setShortLabel("收款")
                    .setLongLabel("扫码收款")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_receipt))
                    .setIntent(receiptIntent)
                    .build();

            Intent settingsIntent = new Intent(this, CollectionListActivity.class);
            settingsIntent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, "test3")
                    .setShortLabel("收款单")
                    .setLongLabel("系统设置")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_settings))
                    .setIntent(settingsIntent)
                    .build();
            shortcutManager.setDynamicShortcuts(Arrays.asList(perkShortcut, receiptShortcut, shortcutInfo));
        }
    }

    private void toDeal() {
        startActivity(new Intent(this, DealActivity.class));
    }

    private void showExitDialog() {
        // Cannot be cancelled, so the only way out is the button, which opens UpdateLoginActivity;
        // MainActivity is not started on this path.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("为了您的账户安全,建议您修改登录密码");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(LoginActivity.this, UpdateLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    private void showLongNotice() {
        // The listener is attached right after show; the dialog's callbacks reach only the
        // listener set here.
        dialog.show();
        dialog.setListener(new NoticeDialog.OnNoticeListener() {
            @Override
            public void onRead() {
                toDeal();
            }

            @Override
            public void onConfirm() {
                // IS_FIRST is stored only on confirm, so cancelling brings this dialog back on the
                // next launch.
                PreferenceUtils.setPrefString("IS_FIRST", "1");
                checkBox.setChecked(true);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JPushInterface.setDebugMode(false);
                        JPushInterface.init(LoginActivity.this);
                    }
                }).start();
            }

            @Override
            public void onCancel() {
                // Declining the agreement closes the login screen.
                finish();
            }
        });
    }

    private void showNotice() {
        // A new dialog is built on each call. Confirming ticks the box and starts JPush but does
        // not set IS_FIRST; cancelling leaves the box unticked.
        NoticeDialog dialog = new NoticeDialog(LoginActivity.this, R.style.CustomDialog);
        dialog.show();
        dialog.setListener(new NoticeDialog.OnNoticeListener() {
            @Override
            public void onRead() {
                toDeal();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                checkBox.setChecked(true);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JPushInterface.setDebugMode(false);
                        JPushInterface.init(LoginActivity.this);
                    }
                }).start();
            }
        });
    }
}
