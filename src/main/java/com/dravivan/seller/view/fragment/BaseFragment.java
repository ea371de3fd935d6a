/*
 * Base for the app's fragments: onCreate captures the context, runs the subclass's setComponent
 * hook, then builds the single loading dialog that the show and hide helpers reuse and that
 * onDestroy dismisses.
 */
package com.dravivan.seller.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravivan.seller.R;
import com.dravivan.seller.util.DialogHelper;

public  abstract class BaseFragment extends Fragment {
    protected Context  mContext;
    //加载弹出框
    protected Dialog mLoadingDialog = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Assigned before setComponent so that subclass injection code can already use mContext.
        mContext = getContext();

        setComponent();
        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
    }

    protected abstract void setComponent();

    /**
     * 显示加载进度对话框
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog != null) mLoadingDialog.show();
    }

    /**
     * 显示加载进度对话框
     */
    protected void showLoadingDialog(String tip) {
        // Relies on the dialog's layout containing tvLoadTip; the tip replaces whatever text the
        // dialog showed before.
        if (mLoadingDialog != null) {
            ((TextView)mLoadingDialog.findViewById(R.id.tvLoadTip)).setText(tip);
            mLoadingDialog.show();
        }
    }
    /**
     * 关闭加载对话框
     */
    protected void hideLoadingDialog()
    {
        if(mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so that a visible dialog does not stay up after the
        // fragment is gone.
        hideLoadingDialog();
        super.onDestroy();
    }
}
