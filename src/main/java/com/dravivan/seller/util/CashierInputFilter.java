/*
 * Filters EditText edits so the text stays a money amount: digits with at most one decimal point,
 * no more than two decimal places, and a value no greater than Integer.MAX_VALUE. Returning ""
 * drops the typed text, and returning dest.subSequence(dstart, dend) keeps the replaced range, so
 * either way the edit is refused.
 */
package com.dravivan.seller.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText限制数字format过滤器
 */

public class CashierInputFilter implements InputFilter {

    /** 允许输入小数位数 */
    private static final int POINTER_LENGTH = 2;

    /** 小数点 */
    private static final String POINTER = ".";

    private static final String ZERO = "0";

    /** 输入最大值21亿 */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches only runs of digits and dots, including the empty string.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        // 已经输入小数点的情况下，只能输入数字
        Matcher m = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!m.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }
            }

            // 验证小数位精度是否正确
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            // 没有输入小数点的情况下，小数点 不能为第一位
            if (!m.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // After a lone "0" only a point is accepted, so "05" cannot form.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        // 验证金额是否越界
        if (Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend)) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // 返回正确格式的字符
        return sourceText;
    }
}
