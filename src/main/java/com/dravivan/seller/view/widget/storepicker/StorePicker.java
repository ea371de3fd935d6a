/*
 * A dialog that lists stores through StoreAdapter with no row highlighted at first. Tapping a row
 * passes its store to this dialog's own click listener, if one is set, and the dialog stays open.
 * The back area dismisses it. Only the constructor that takes a theme and a list sets context and
 * dataBeans, which setRecyclerView hands to the layout manager and the adapter.
 */
package com.dravivan.seller.view.widget.storepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;

import java.util.List;

public class StorePicker extends Dialog {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private List<StoreInfoBean.DataBean> dataBeans;
    private StoreAdapter storeAdapter;
    /**
     * Read when a row is clicked, so it can be set before or after the dialog is shown.
     */
    private OnStoreClickListener storeClickListener;

    public void setStoreClickListener(OnStoreClickListener storeClickListener) {
        this.storeClickListener = storeClickListener;
    }
    public interface OnStoreClickListener {
        void onStoreClick(StoreInfoBean.DataBean bean);
    }

    public StorePicker(Context context) {
        super(context);
    }

    public StorePicker(Context context, int themeResId, List<StoreInfoBean.DataBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;

    }

    protected StorePicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_picker_dialog);
        // Binding must run before rlBack and recyclerView are used below.
        ButterKnife.bind(this);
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
        // -1 matches no position, so no row is highlighted until the first tap.
        storeAdapter = new StoreAdapter(context, dataBeans,-1);
        recycler_view.setAdapter(storeAdapter);
        storeAdapter.setStoreClickListener(new StoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(StoreInfoBean.DataBean bean) {
                // Only forwards the store; the dialog is not dismissed here.
                if (storeClickListener != null) {
                    storeClickListener.onStoreClick(bean);
                }
            }
        });
    }


}
