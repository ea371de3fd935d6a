package com.dravivan.seller.view.activity.collection;

import com.dravivan.seller.R;

/**
 * 多选框
 * As SelectItemActivity, for a type-5 field: started without extras to add one (result 400), or
 * with "SyllableBean" and "pos" to edit one (result 800, same pos back).
 */
public class MultipleCheckActivity extends SelectItemActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_multiple_check;
    }

    @Override
    protected int fieldType() {
        return 5;
    }

    @Override
    protected String fieldTypeName() {
        return "复选框";
    }
}
