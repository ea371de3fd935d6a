/*
 * Shows the account page. The header shows the merchant name and either Account or BodyCode from
 * preferences, and tapping either one copies it to the clipboard. The BodyType preference decides
 * which menu rows are visible. Row taps go through one ButterKnife click handler that opens the
 * matching activity. Logging out blanks the saved session keys, sets LOGIN_STATE to "2" and
 * returns to LoginActivity; onResume makes the same jump whenever LOGIN_STATE is already "2".
 */
package com.dravivan.seller.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.AppManager;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.InfoActivity;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.SellerActivity;
import com.dravivan.seller.view.activity.SettingsActivity;
import com.dravivan.seller.view.activity.SoundReportActivity;
import com.dravivan.seller.view.activity.VideoListActivity;
import com.dravivan.seller.view.activity.account.AccountActivity;
import com.dravivan.seller.view.activity.auth.AuthActivity;
import com.dravivan.seller.view.activity.merchant.MerchantActivity;
import com.dravivan.seller.view.activity.settings.DeviceApplyActivity;
import com.dravivan.seller.view.activity.settings.SetActivity;
import com.dravivan.seller.view.activity.store.StoreActivity;
import com.dravivan.seller.view.activity.ticket.TicketListActivity;

public class MineFragment extends BaseFragment {


    /**
     * These views are bound by ButterKnife.bind in onCreateView and are null until then, so
     * initView must run after binding.
     */
    @BindView(R.id.llMerchant)
    LinearLayout llMerchant;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.llDevice)
    LinearLayout llDevice;
    @BindView(R.id.llSeller)
    LinearLayout llSeller;
    @BindView(R.id.llAuth)
    LinearLayout llAuth;
    @BindView(R.id.llTicket)
    LinearLayout llTicket;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;


    /**
     * Nothing needs injecting here, but the base class still calls this from onCreate.
     */
    @Override
    protected void setComponent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false), because the fragment manager adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Preferences are read each time the view is created, so the header text and row
        // visibility reflect the session at that moment.
        initView();
        return view;
    }

    private void initView() {
        // Both branches show MerchantName; only the second line differs, Account when BodyType is
        // "5" and BodyCode otherwise. With the "" default, an unset BodyType falls into the else
        // branch.
        if(PreferenceUtils.getPrefString("BodyType","").equals("5")){
            tvName.setText(""+PreferenceUtils.getPrefString("MerchantName",""));
            tvAccount.setText(""+PreferenceUtils.getPrefString("Account",""));
        }else{
            tvName.setText(""+PreferenceUtils.getPrefString("MerchantName",""));
            tvAccount.setText(""+PreferenceUtils.getPrefString("BodyCode",""));
        }
        //设置名称和id点击复制

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the stored MerchantName from preferences rather than the TextView, which
                // was given the same value above.
                copyContentToClipboard(PreferenceUtils.getPrefString("MerchantName",""), getContext());
                ToastUtil.showToast("名称已复制");
            }
        });
        // This copies the text shown, Account for BodyType "5" and BodyCode otherwise.
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(tvAccount.getText().toString(), getContext());
                ToastUtil.showToast("编号已复制");
            }
        });
        // Visibility by BodyType: "2" hides store and shows merchant, ticket and device, leaving
        // seller as laid out; "5" hides seller, store, ticket and device, leaving merchant as laid
        // out; any other value shows store, seller, ticket and device and hides merchant. llAuth
        // is never changed here.
        if(PreferenceUtils.getPrefString("BodyType","").equals("2")){
            llStore.setVisibility(View.GONE);
            llMerchant.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);
            llDevice.setVisibility(View.VISIBLE);
        }else if(PreferenceUtils.getPrefString("BodyType","").equals("5")){
            llSeller.setVisibility(View.GONE);
            llStore.setVisibility(View.GONE);
            llTicket.setVisibility(View.GONE);
            llDevice.setVisibility(View.GONE);
        }else{
            llStore.setVisibility(View.VISIBLE);
            llMerchant.setVisibility(View.GONE);
            llSeller.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);
            llDevice.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Places content on the system clipboard as plain text under the label "Label", replacing the
     * current primary clip. context must be non-null, and getContext() returns null once the
     * fragment is detached.
     */
    public void copyContentToClipboard(String content, Context context) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
    /**
     * One handler serves every listed row id; an id without a case falls to default and does
     * nothing. Most cases start activities through mContext, captured in onCreate, while toStore,
     * toSeller and the logout dialog use the fragment's own startActivity.
     */
    @OnClick({R.id.llTicket,R.id.llSeller,R.id.llStore,R.id.llMerchant,R.id.llAuth, R.id.llSettings, R.id.llSound, R.id.llAbout, R.id.llOtherAccount, R.id.llLogout, R.id.llDevice,R.id.rlInfo,R.id.llHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTicket:
                mContext.startActivity(new Intent(getContext(), TicketListActivity.class));
                break;
            case R.id.llSeller:
                toSeller();
                break;
            case R.id.llStore:
                toStore();
                break;
            case R.id.llMerchant:
                mContext.startActivity(new Intent(getContext(), MerchantActivity.class));
                break;
            case R.id.llSettings:
                mContext.startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.llSound:
                mContext.startActivity(new Intent(getContext(), SoundReportActivity.class));
                break;
            case R.id.llAbout:
                mContext.startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.llOtherAccount:
                mContext.startActivity(new Intent(getContext(), AccountActivity.class));
                break;
            // This only asks for confirmation; the session is cleared in the dialog's positive
            // button.
            case R.id.llLogout:
                showExitDialg();
                break;
            case R.id.llDevice:
                mContext.startActivity(new Intent(getContext(), DeviceApplyActivity.class));
                break;
            case R.id.llAuth:
                mContext.startActivity(new Intent(getContext(), AuthActivity.class));

                break;
            case R.id.rlInfo:
                mContext.startActivity(new Intent(getActivity(),InfoActivity.class));
                break;
            case R.id.llHelp:
                //视频帮助
                mContext.startActivity(new Intent(getContext(),VideoListActivity.class));

                break;
            default:
                break;
        }
    }
    /**
     * Passes the stored MerchantID as an extra, or "" when none is saved; toSeller does the same
     * for SellerActivity.
     */
    private void toStore() {
        Intent  intent =new Intent(getContext(),StoreActivity.class);
        intent.putExtra("MerchantID",PreferenceUtils.getPrefString("MerchantID",""));
        startActivity(intent);
    }

    private void toSeller() {
        Intent  intent =new Intent(getContext(), SellerActivity.class);
        intent.putExtra("MerchantID",PreferenceUtils.getPrefString("MerchantID",""));
        startActivity(intent);
    }


    /**
     * Confirmation dialog; the negative button only dismisses it and leaves the session untouched.
     */
    private void showExitDialg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustomStyle2);
        builder.setTitle("提示");
        builder.setMessage("确定安全退出吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blanks each saved session key. LOGIN_STATE "2" is the value that onResume checks
                // to force a return to login.
                PreferenceUtils.setPrefString("OrderID", "");
                PreferenceUtils.setPrefString("BodyID", "");
                PreferenceUtils.setPrefString("BodyCode", "");
                PreferenceUtils.setPrefString("BodyType", "");
                PreferenceUtils.setPrefString("MERCHANT_CODE", "");
                PreferenceUtils.setPrefString("OrgCode", "");
                PreferenceUtils.setPrefString("MerchantName", "");
                PreferenceUtils.setPrefString("STORE_ID", "");
                PreferenceUtils.setPrefString("DataPermission", "");
                PreferenceUtils.setPrefString("MerchantID", "");
                PreferenceUtils.setPrefString("UserID", "");
                PreferenceUtils.setPrefString("LOGIN_STATE","2");
                dialog.dismiss();

                // This is the same three-step sequence onResume uses: finish all activities
                // tracked by AppManager, start LoginActivity, then finish MainActivity by class.
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(MainActivity.class);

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
    @Override
    public void onResume() {
        super.onResume();
        // An unset LOGIN_STATE defaults to "2", so a missing flag also sends the user to login.
        // The check runs on every resume, which catches a logout flagged elsewhere, such as
        // onBodyStatus in StatisticsFragment writing "2".
        if(PreferenceUtils.getPrefString("LOGIN_STATE","2").equals("2")){
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext, LoginActivity.class));
            AppManager.getAppManager().finishActivity(MainActivity.class);
        }
    }
}
