/*
 * Presents a dialog for choosing one key/value pair from a list and returns the tapped pair to a
 * caller. onCreate inflates the shared picker layout, binds the views, and sets the title and back
 * handler. It then wires up a SoundProductAdapter whose selection callback is forwarded to
 * OnSoundProductClickListener, after which the dialog closes. The context and list used for the
 * rows are supplied only through the themed constructor.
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
import com.dravivan.seller.jpush.model.entity.KvPairs;

import java.util.List;

public class SoundProductPicker extends Dialog {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context;
    /**
     * Passed by reference to the adapter, which displays this same list rather than a copy.
     */
    private List<KvPairs.DataBean.KvPairsBean> infoBeanList;
    private SoundProductAdapter adapter;
    private OnSoundProductClickListener listener;

    public interface OnSoundProductClickListener {
        void onSoundClick(KvPairs.DataBean.KvPairsBean bean);
    }

    public void setListener(OnSoundProductClickListener listener) {
        this.listener = listener;
    }

    public SoundProductPicker(Context context) {
        super(context);
    }

    protected SoundProductPicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SoundProductPicker(Context context, int themeResId, List<KvPairs.DataBean.KvPairsBean> infoBeanList) {
        super(context, themeResId);
        this.context = context;
        this.infoBeanList = infoBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_picker_dialog);
        // Views have to be bound before the title, back row and list are set up below.
        ButterKnife.bind(this);
        tv_title.setText("请选择");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setRecyclerView(recyclerView);
    }

    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        adapter = new SoundProductAdapter(context, infoBeanList, -1);
        recycler_view.setAdapter(adapter);
        adapter.setListener(new SoundProductAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(KvPairs.DataBean.KvPairsBean adapter) {
                // Without a listener, the tap is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onSoundClick(adapter);
                    dismiss();
                }
            }
        });
    }
}
