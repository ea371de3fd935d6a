/*
 * Shows a searchable list of accounts in a dialog and forwards user actions to an
 * OnLedgerClickListener. onCreate binds the views with ButterKnife, makes the back button dismiss,
 * sets the title, wires the search button, and builds the list with a LedgerAdapter over the list
 * given to the constructor. Picking a row is relayed as onClick; a non-blank search term is
 * relayed as onSearch. The dialog does not filter anything itself: loadData only redraws the
 * adapter over the same list object, so new results appear only if that list is changed in place.
 */
package com.dravivan.seller.view.widget.ledger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.AccountUserBean;
import com.dravivan.seller.util.ToastUtil;

import java.util.List;

public class LedgerPicker extends Dialog{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.et_key_words)
    EditText et_key_words;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private List<AccountUserBean.DataBean.AccountUserInfoBean> dataBeans;
    private LedgerAdapter adapter;
    private OnLedgerClickListener merchClickListener;

    public void setLedgerClickListener(OnLedgerClickListener merchClickListener) {
        this.merchClickListener = merchClickListener;
    }

    public LedgerPicker(Context context) {
        super(context);
    }

    /**
     * Keeps the list by reference; the adapter built in onCreate reads this same list when rows
     * are bound.
     */
    public LedgerPicker(Context context, int themeResId, List<AccountUserBean.DataBean.AccountUserInfoBean> dataBeans) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
    }

    protected LedgerPicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Must run after onCreate, since the adapter is created there.
     */
    public void loadData() {
        adapter.notifyDataSetChanged();
    }

    private void search() {
        String trim = et_key_words.getText().toString().trim();
        // Blank or spaces-only input shows a toast and is not sent to the listener.
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast("搜索内容不能为空！");
            return;
        }
        if (merchClickListener != null) {
            merchClickListener.onSearch(trim);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ledger_picker);
        // Must follow setContentView so the annotated views exist to be bound.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title.setText("请选择账户");
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        setRecyclerView(recyclerView);
    }

    private void setRecyclerView(RecyclerView recycler_view) {
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        //设置item增加删除动画
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // -1 starts the list with no row selected.
        adapter = new LedgerAdapter(context,dataBeans,-1);
        recycler_view.setAdapter(adapter);
        // Relays row taps to the dialog's listener; the field is read at tap time, so setting the
        // listener after onCreate still works.
        adapter.setClickListener(new LedgerAdapter.OnClickListener() {
            @Override
            public void onClick(AccountUserBean.DataBean.AccountUserInfoBean dataBean) {
                if (merchClickListener != null) {
                    merchClickListener.onClick(dataBean);
                }
            }
        });
    }

    /**
     * Callbacks for a chosen account and for a search request carrying its trimmed, non-empty
     * text.
     */
    public interface OnLedgerClickListener {
        void onClick(AccountUserBean.DataBean.AccountUserInfoBean dataBean);

        void onSearch(String content);
    }
}
