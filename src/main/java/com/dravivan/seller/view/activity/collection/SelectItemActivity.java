/*
 * Lets the user add or edit one drop-down choice field. onCreate reads an optional SyllableBean
 * and position from the starting intent and fills a list of TextInputBean option lines. The
 * activity and EditListAdapter share that one list: the adapter writes typed text into it, and
 * this activity adds or removes lines and then refreshes. save() checks the title and every
 * option, then returns the field as the activity result. fieldType and fieldTypeName are
 * protected, so a subclass that overrides them changes only the type and label stamped on a newly
 * added field.
 */
package com.dravivan.seller.view.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.collection.syllable.EditListAdapter;
import com.dravivan.seller.view.activity.collection.syllable.SyllableBean;
import com.dravivan.seller.view.activity.collection.syllable.TextInputBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框单选
 * Started without extras to add a type-3 field (result 400), or with "SyllableBean" and "pos"
 * to edit one (result 800, same pos back). At least two options, none empty.
 */
public class SelectItemActivity extends BaseActivity {

    /**
     * Result codes the caller uses to tell a new field (400) from an edited one (800).
     */
    private static final int ADD_SYLLABLE = 400;
    private static final int EDIT_SYLLABLE = 800;

    @BindView(R.id.etTitle)
    TextView etTitle;
    @BindView(R.id.buttonNeed)
    ToggleButton buttonNeed;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This same instance is handed to the adapter, so the removals in onDelete and the additions
     * in onClick show up after notifyDataSetChanged.
     */
    private List<TextInputBean> stringList = new ArrayList<>();
    private EditListAdapter adapter;
    /**
     * Null while adding a field; otherwise it is the field being edited, and save() changes it in
     * place.
     */
    private SyllableBean syllableBean;
    /**
     * Defaults to 0 when the extra is absent, and is sent back only on edit.
     */
    private int pos;

    @Override
    protected void setComponent() {

    }

    protected int layoutId() {
        return R.layout.activity_select_item;
    }

    /** The type code and name of the field this screen adds. */
    protected int fieldType() {
        return 3;
    }

    protected String fieldTypeName() {
        return "下拉框";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(layoutId());
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        syllableBean = (SyllableBean) getIntent().getSerializableExtra("SyllableBean");
        pos = getIntent().getIntExtra("pos", 0);

        // With no options to show, two blank lines are added, which is the minimum save() accepts.
        // Editing a field whose options are null also starts blank, but keeps its title and
        // required flag from the block below.
        if (syllableBean == null || syllableBean.getOptions() == null) {
            stringList.add(new TextInputBean());
            stringList.add(new TextInputBean());
        } else {
            for (String temp : syllableBean.getOptions()) {
                stringList.add(new TextInputBean(temp));
            }
        }
        if (syllableBean != null) {
            etTitle.setText(syllableBean.getTitle());
            buttonNeed.setChecked(syllableBean.isRequired());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditListAdapter(this, stringList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new EditListAdapter.OnOptListener() {
            @Override
            public void onDelete(int pos) {
                // Keeps at least two lines. With 2 lines a delete only shows the toast; with 3
                // lines the tapped line is removed.
                if (stringList.size() <= 2) {
                    ToastUtil.showToast("至少输入两个选项的内容");
                    return;
                }
                stringList.remove(pos);
                // A full refresh is used because every line after the removed one must be
                // relabelled (选项3 becomes 选项2).
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rlBack, R.id.ll_add_msg, R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.ll_add_msg:
                stringList.add(new TextInputBean());
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入标题信息!");
            return;
        }
        // This is the same list as stringList, already holding the trimmed texts written by the
        // adapter's watchers.
        List<TextInputBean> list = adapter.getList();
        List<String> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TextInputBean bean = list.get(i);
            // The first empty line stops the save and is named by its 1-based number: a blank
            // third line gives "请输入第3选项内容".
            if (TextUtils.isEmpty(bean.getContent())) {
                ToastUtil.showToast("请输入第" + (i + 1) + "选项内容");
                return;
            }
            options.add(bean.getContent());
        }
        // Catches an edited field that arrived with fewer than two options. Deleting lines on this
        // screen cannot go below two.
        if (options.size() < 2) {
            ToastUtil.showToast("至少输入两个选项的内容");
            return;
        }
        // The starting intent is reused as the result, so on edit it already carries the original
        // extras, which are then overwritten.
        Intent mIntent = getIntent();
        if (syllableBean == null) {
            //添加
            syllableBean = new SyllableBean();
            syllableBean.setTitle(title);
            syllableBean.setType(fieldType());
            syllableBean.setTypeName(fieldTypeName());
            syllableBean.setRequired(buttonNeed.isChecked());
            syllableBean.setOptions(options);
            mIntent.putExtra("SyllableBean", syllableBean);
            setResult(ADD_SYLLABLE, mIntent);
        } else {
            //修改
            syllableBean.setTitle(title);
            syllableBean.setRequired(buttonNeed.isChecked());
            syllableBean.setOptions(options);
            mIntent.putExtra("SyllableBean", syllableBean);
            mIntent.putExtra("pos", pos);
            setResult(EDIT_SYLLABLE, mIntent);
        }
        // setResult has already run, so the caller receives the code and intent when this screen
        // closes.
        finish();
    }
}
