/*
 * Shows a notice whose agreement title is a tappable link and whose two buttons close the dialog
 * before calling back. All three actions go through one listener, which is read at the moment of
 * the tap.
 */
package com.dravivan.seller.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravivan.seller.R;

/**
 * Short reminder that the privacy agreement must be accepted. The agreement's title in the text
 * opens it (onRead); the buttons report onConfirm or onCancel and close the dialog. The listener
 * may be set after show().
 */
public class NoticeDialog extends Dialog {

    /**
     * Used both to build the text and to find where the link goes, so the span position always
     * matches the shown title.
     */
    private static final String AGREEMENT = "《用户隐私协议》";
    private static final int LINK_COLOR = 0xFF1976FF;

    private OnNoticeListener listener;

    public interface OnNoticeListener {
        void onRead();

        void onConfirm();

        void onCancel();
    }

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        // Taps outside the box do not close it, so the user has to pick a button.
        setCanceledOnTouchOutside(false);

        String text = "请您阅读并同意" + AGREEMENT + "后再使用本应用的各项服务。";
        SpannableString content = new SpannableString(text);
        // The text is built from AGREEMENT, so indexOf never returns -1 here.
        int start = text.indexOf(AGREEMENT);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onRead();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(LINK_COLOR);
                // The link is drawn in the link colour without the default underline.
                ds.setUnderlineText(false);
            }
        }, start, start + AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvContent = (TextView) findViewById(R.id.tvNoticeContent);
        tvContent.setText(content);
        // Without this movement method the TextView would not pass taps to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btnNoticeConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so a listener that opens another screen or dialog does so after
                // this one is gone.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        findViewById(R.id.btnNoticeCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(OnNoticeListener listener) {
        this.listener = listener;
    }
}
