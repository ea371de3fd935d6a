/*
 * Shows a dialog that lists QR code entries and returns the tapped entry to a caller. onCreate
 * inflates the shared picker layout, binds the views and sets the title. It then builds a
 * QrAdapter from the list given to the themed constructor. The adapter reports a tap through its
 * OnItemSelectListener, which this class forwards to OnQRClickListener before dismissing itself.
 */
package com.dravivan.seller.view.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.QRBean;

import java.util.List;

public class QrPicker extends Dialog {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context;
    private List<QRBean.DataBean> dataBeans;
    private QrAdapter adapter;
    /**
     * Receives the chosen entry. It must be set before the user taps, because a tap is forwarded
     * only while this is non-null.
     */
    private OnQRClickListener listener;

    public interface OnQRClickListener {
        void onQRClick(QRBean.DataBean entity);
    }

    public void setListener(OnQRClickListener listener) {
        this.listener = listener;
    }

    public QrPicker(Context context) {
        super(context);
    }

    protected QrPicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public QrPicker(Context context, int themeResId, List<QRBean.DataBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_picker_dialog);
        // Binding must come before the back row, title and list below are set up.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title.setText("选择码牌");
        setRecyclerView(recyclerView);
    }

    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        adapter = new QrAdapter(context, dataBeans, -1);
        recycler_view.setAdapter(adapter);
        adapter.setListener(new QrAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(QRBean.DataBean entity) {
                // With no listener set, a tap neither reports the entry nor closes the dialog.
                // Only the back row or a cancel closes it then.
                if (listener != null) {
                    listener.onQRClick(entity);
                    dismiss();
                }
            }
        });
    }
}
