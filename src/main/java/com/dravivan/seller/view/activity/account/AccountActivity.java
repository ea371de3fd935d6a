/*
 * Lists the accounts saved in the local user table and lets the user log back in as one of them,
 * delete one, or log out. initView and the delete confirmation both load every user through
 * UserModelDao, move the account stored under the "Account" preference to the top, and refill
 * dataBeanList for the adapter. Selecting an entry sends a signed login request with that user's
 * stored name and password. On success the returned session fields are written into preferences
 * and the screen continues to MainActivity or to a password-change prompt.
 */
package com.dravivan.seller.view.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.db.User;
import com.dravivan.seller.db.dao.UserModelDao;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.LoginBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.UpdateLoginActivity;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 账号切换页面
 */
public class AccountActivity extends BaseActivity implements UserListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Filled in place (cleared and re-added) rather than reassigned, so the list the adapter was
     * constructed with stays the one that is updated.
     */
    private List<User> dataBeanList = new ArrayList<>();
    private UserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);

        initView();
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserListAdapter(this, dataBeanList);
        recyclerView.setAdapter(adapter);

        // The current account is swapped, not moved, to the front: for [A, B, C] with C current,
        // the result is [C, B, A]. An index of 0 needs no change, and -1 means no saved user
        // matches.
        List<User> list = UserModelDao.queryAll();
        int indexOfCurrent = indexOfCurrent(list);
        if (indexOfCurrent > 0) {
            Collections.swap(list, indexOfCurrent, 0);
        }

        dataBeanList.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.setListener(this);
        // tvEmpty shows only when the user table holds no rows.
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan that returns the first user whose account equals the stored "Account"
     * preference, or -1 when none does or the list is empty.
     */
    private int indexOfCurrent(List<User> list) {
        int id;
        String account = PreferenceUtils.getPrefString("Account", "");
        for (id = 0; id < list.size(); id++) {
            if (list.get(id).getAccount().equals(account)) {
                return id;
            }
        }

        return -1;
    }


    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onSelect(User user) {
        // Switching accounts is a full login with the credentials saved in that user row.
        toLogin(user.getAccount(), user.getPwd());
    }

    private void toLogin(final String loginName, final String pwd) {
        showLoadingDialog("登录中……");

        String sTime = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        //生成签名
        TreeMap<String, String> params = new TreeMap<>();
        // The TreeMap sorts the signed entries by key, so mapPrivateToSign sees LoginName,
        // PassWord, Timespan, UserCode in that order.
        params.put("Timespan", sTime);
        params.put("UserCode", UserCode);
        params.put("LoginName", loginName);
        params.put("PassWord", pwd);

        String sign = ParamUtil.mapPrivateToSign(params);

        // The form sends the same four values that were signed plus the sign itself; keep both
        // sets in step when adding a field.
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", sTime)
                .add("LoginName", loginName)
                .add("PassWord", pwd)
                .add("sign", sign)
                .build();

        showLoadingDialog();
        CreateRequestEntity.getWebService().loginNew(formBody).enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // The dialog is hidden at the start and again at the end of onResponse, so it
                // closes whichever branch is taken.
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    LoginBean loginBean = response.body();
                    if (loginBean != null) {
                        Log.e("LoginBean", loginBean.toString());
                        String status = loginBean.getStatus();
                        // Status "00" is success; any other status shows the server's message and
                        // stores nothing.
                        if (status.equals("00")) {
                            //将用户信息保存在本地
                            PreferenceUtils.setPrefString("Account", loginName);
                            PreferenceUtils.setPrefString("Pwd", pwd);
                            PreferenceUtils.setPrefString("BodyID", loginBean.getData().getBodyID());
                            PreferenceUtils.setPrefString("BodyCode", loginBean.getData().getBodyCode());
                            PreferenceUtils.setPrefString("BodyType", loginBean.getData().getBodyType());
                            PreferenceUtils.setPrefString("MERCHANT_CODE", loginBean.getData().getMerchantCode());
                            PreferenceUtils.setPrefString("OrgCode", loginBean.getData().getAgentCode());
                            PreferenceUtils.setPrefString("MerchantName", loginBean.getData().getBodyName());
                            PreferenceUtils.setPrefString("STORE_ID", loginBean.getData().getStoreID());
                            PreferenceUtils.setPrefString("DataPermission", loginBean.getData().getDataPermission());
                            PreferenceUtils.setPrefString("MerchantID", loginBean.getData().getMerchantID());
                            PreferenceUtils.setPrefString("UserID", loginBean.getData().getUserID());
                            PreferenceUtils.setPrefString("LOGIN_STATE", "1");
                            PreferenceUtils.setPrefString("LOGIN_USER_ID", loginBean.getData().getLoginUserID());
                            PreferenceUtils.setPrefString("TradeMoney", loginBean.getData().getTradeMoney());
                            PreferenceUtils.setPrefString("TradeCount", loginBean.getData().getTradeCount());

                            // IsNeedModifyPwd "0" goes straight to MainActivity and "1" shows the
                            // non-cancelable password prompt. Any other value leaves the user on
                            // this screen with the new session already saved.
                            String flag = loginBean.getData().getIsNeedModifyPwd();
                            if (flag.equals("0")) {
                                Intent intent = new Intent(AccountActivity.this, MainActivity.class);
                                AccountActivity.this.startActivity(intent);
                            } else if (flag.equals("1")) {
                                showExitDialog();
                            }
                        } else {
                            ToastUtil.showToast(loginBean.getMsg());
                        }
                    }

                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable throwable) {
                // Only an unknown-host failure shows a toast; every failure closes the loading
                // dialog.
                if (throwable instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onDelete(final User user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("删除历史登录提示");
        builder.setMessage("删除记录后需要重新输入账号密码登录");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The row is deleted first, then the whole list is reloaded and reordered the same
                // way initView does, instead of one item being removed from the adapter.
                dialog.dismiss();
                UserModelDao.delete(user);
                dataBeanList.clear();
                List<User> list = UserModelDao.queryAll();

                int indexOfCurrent = indexOfCurrent(list);
                if (indexOfCurrent > 0) {
                    Collections.swap(list, indexOfCurrent, 0);
                }

                dataBeanList.addAll(list);
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }

                // Deleting the active account also blanks its stored account and password and sets
                // LOGIN_STATE to "2". Deleting any other account leaves the session untouched.
                String account = PreferenceUtils.getPrefString("Account", "");
                if (user.getAccount().equals(account)) {
                    PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                    PreferenceUtils.setPrefString("Account", "");
                    PreferenceUtils.setPrefString("Pwd", "");
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @OnClick(R.id.button1)
    public void onClick(View v) {
        // Logs out without deleting any saved user: the stored account and password are blanked
        // and LOGIN_STATE is set to "2" before returning to the previous screen.
        PreferenceUtils.setPrefString("LOGIN_STATE", "2");
        PreferenceUtils.setPrefString("Account", "");
        PreferenceUtils.setPrefString("Pwd", "");

        onBackPressed();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("为了您的账户安全,建议您修改登录密码");
        // The dialog is not cancelable and has no negative button, so the only way out is the
        // button that opens UpdateLoginActivity.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(AccountActivity.this, UpdateLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    protected void setComponent() {

    }
}
