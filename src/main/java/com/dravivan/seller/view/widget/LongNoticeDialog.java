/*
 * Shows a dialog that ignores taps outside it, loads an agreement page into a WebView and reports
 * the reader's choice through a NoticeDialog.OnNoticeListener. onCreate inflates the layout, binds
 * the views with ButterKnife, wires the confirm and cancel buttons to the listener and picks where
 * the page comes from. setListener must be called before a button is tapped for that tap to have
 * any effect.
 */
package com.dravivan.seller.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;

public class LongNoticeDialog extends Dialog {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private NoticeDialog.OnNoticeListener listener;
    /**
     * Assigned only by the theme constructor; the link span's updateDrawState reads it to look up
     * the highlight color.
     */
    private Context context;

    public LongNoticeDialog(Context context) {
        super(context);
    }

    public LongNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LongNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_notice);
        // Binding must come before the button and WebView calls below, which use the fields it
        // fills.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        String str = "   欢迎使用丰掌柜商家版，为了切实保护用户权益我们根据最新的监管要求制定了" + "《丰掌柜商家版用户隐私协议》" + "，特向您说明如下：";

        SpannableString file = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) {
                    listener.onRead();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // The span's end index is the length of the greeting plus the bracketed title, so it ends
        // exactly where that title ends; tapping it calls onRead on the listener.
        file.setSpan(clickableSpan, 38, ("   欢迎使用丰掌柜商家版，为了切实保护用户权益我们根据最新的监管要求制定了" + "《丰掌柜商家版用户隐私协议》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                    // Dismissal sits inside the null check, so with no listener set the button
                    // leaves the dialog open.
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        WebSettings webSetting;
        webSetting = webView.getSettings();
        // Page text is rendered at 80 percent of its normal size.
        webSetting.setTextZoom(80);

        // When Build.MANUFACTURER equals the checked value exactly, case included, the page is
        // loaded from the app's bundled assets; otherwise it is fetched from a remote HTTPS
        // address.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            webView.loadUrl("file:///android_asset/fzg_ffh.html");
        } else {
            webView.loadUrl("https://m.example/agreement/fzg.html");
        }

    }

    public void setListener(NoticeDialog.OnNoticeListener listener) {
        this.listener = listener;
    }

    public interface OnNoticeListener {
        void onConfirm();

        void onCancel();

        void onRead();
    }
}
