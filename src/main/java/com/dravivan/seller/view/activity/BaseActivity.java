package com.dravivan.seller.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravivan.seller.R;
import com.dravivan.seller.util.AppManager;
import com.dravivan.seller.util.DialogHelper;

/**
 * Base for the app's screens. onCreate registers the activity with {@link AppManager} (so logging
 * out can close every screen) and calls setComponent before the subclass sets its content view, so
 * presenters injected there are ready in the subclass's onCreate. It also owns the shared loading
 * dialog, the same one BaseFragment uses.
 */
public abstract class BaseActivity extends AppCompatActivity {
    //加载弹出框
    protected Dialog mLoadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        setComponent();
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
    }

    /**
     * Builds the screen's Dagger component and injects it. Screens without a presenter leave it
     * empty.
     */
    protected abstract void setComponent();

    /**
     * 显示加载进度对话框
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog != null && !isFinishing()) mLoadingDialog.show();
    }

    /**
     * 显示加载进度对话框，并显示提示文字
     */
    protected void showLoadingDialog(String tip) {
        if (mLoadingDialog != null && !isFinishing()) {
            TextView tvLoadTip = (TextView) mLoadingDialog.findViewById(R.id.tvLoadTip);
            if (tvLoadTip != null) tvLoadTip.setText(tip);
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    /**
     * The trimmed text of a TextView or EditText ("" when it has none).
     */
    protected String getText(TextView textView) {
        CharSequence text = textView == null ? null : textView.getText();
        return text == null ? "" : text.toString().trim();
    }

    /**
     * Every key press is first handed to {@link #onKeyPress(int, KeyEvent)}; the default handling
     * (the back key closing the screen, and so on) still follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onKeyPress(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook for screens that react to a key before the default handling, e.g. the cash register
     * stops polling on back. Does nothing here.
     */
    public void onKeyPress(int keyCode, KeyEvent event) {
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes away would leak it.
        hideLoadingDialog();
        super.onDestroy();
    }
}
