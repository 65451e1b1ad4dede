/*
 * Limits typed money amounts. The base DigitsKeyListener keeps digits and one point; filter then
 * turns a leading point into "0." and rejects any edit that would leave more than digits places
 * after the point.
 */
package com.pririlix.sheshidu.Utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多 digits 位（默认 2 位）。
 */
public class MoneyValueFilter extends DigitsKeyListener {

    /**
     * Places allowed after the point. setDigits changes it and returns this so calls can be
     * chained.
     */
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A null result means the base kept the text as is. An empty result falls through to len
        // == 0 and is returned, which rejects the edit.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        // 开头输入小数点时补 0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        int dlen = dest.length();
        // With a point before the cursor, the places after the edit are dlen - (dend - dstart) -
        // (i + 1) + len. For example, typing "4" at the end of "12.3" gives 4 - 0 - 3 + 1 = 2,
        // which is allowed.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // 已有小数点，光标在小数部分：限制位数
                return (dlen - (dend - dstart) - (i + 1) + len > digits) ? "" : new StringBuilder(source).subSequence(start, end);
            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // 新输入的小数点后面的位数
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }
        return new StringBuilder(source).subSequence(start, end);
    }
}
