/*
 * Lets the user add or edit one text field. onCreate fills the title and required toggle from an
 * optional SyllableBean extra. save() returns the field with result 400 for a new field, or 800
 * together with the unchanged pos for an edited one. Only the title and the required flag can be
 * changed here.
 */
package com.dravivan.seller.view.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.collection.syllable.SyllableBean;

import java.util.ArrayList;

/**
 * 文本输入
 * Started without extras to add a text field (result 400), or with "SyllableBean" and "pos" to
 * edit one (result 800, same pos back). The callers branch on the result code.
 */
public class TextInputActivity extends BaseActivity {

    private static final int ADD_SYLLABLE = 400;
    private static final int EDIT_SYLLABLE = 800;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.buttonNeed)
    ToggleButton buttonNeed;

    private SyllableBean syllableBean;
    private int pos;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Null means a new field is being added.
        syllableBean = (SyllableBean) getIntent().getSerializableExtra("SyllableBean");
        pos = getIntent().getIntExtra("pos", 0);
        if (syllableBean != null) {
            etTitle.setText(syllableBean.getTitle());
            buttonNeed.setChecked(syllableBean.isRequired());
        }
    }

    @OnClick({R.id.rlBack, R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        // A title made only of spaces counts as empty because of the trim.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入标题信息!");
            return;
        }
        // The starting intent is reused as the result.
        Intent mIntent = getIntent();
        if (syllableBean == null) {
            //添加
            syllableBean = new SyllableBean();
            syllableBean.setTitle(title);
            // A new field always gets type 1 and an empty options list rather than null, so
            // SyllableAdapter hides its options line.
            syllableBean.setType(1);
            syllableBean.setTypeName("文本输入");
            syllableBean.setRequired(buttonNeed.isChecked());
            syllableBean.setOptions(new ArrayList<String>());
            mIntent.putExtra("SyllableBean", syllableBean);
            setResult(ADD_SYLLABLE, mIntent);
        } else {
            //修改 (type 1 or 2 is kept as it came)
            syllableBean.setTitle(title);
            // On edit, type, typeName and options are left untouched.
            syllableBean.setRequired(buttonNeed.isChecked());
            mIntent.putExtra("SyllableBean", syllableBean);
            mIntent.putExtra("pos", pos);
            setResult(EDIT_SYLLABLE, mIntent);
        }
        finish();
    }
}
