/*
 * Checks each edit of an amount field by building the text the edit would produce. It returns ""
 * to reject the edit or the typed chunk to accept it. Deletions arrive with an empty source, so
 * they pass through unchecked. Amounts above the limit also show a toast.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 提现金额输入：只允许数字和一个小数点，小数点后最多两位，总额不超过 maxValue（超过时提示并拒绝这次输入）。
 */
public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    private final double maxValue;
    private final Context context;

    public CashierInputFilter(double maxValue, Context context) {
        this.maxValue = maxValue;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        if (sourceText.isEmpty()) {
            return "";
        }
        // A single disallowed character rejects the whole pasted chunk.
        if (!sourceText.matches("[0-9.]+")) {
            return "";
        }
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.startsWith(POINTER)) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            if (result.indexOf(POINTER, pointIndex + 1) >= 0) {
                return "";
            }
            // This counts the digits after the point; for example, "12.3" plus "45" would give
            // three digits and is refused.
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        // 不允许 "00" 这样的前导零
        if (result.length() > 1 && result.startsWith("0") && !result.startsWith("0.")) {
            return "";
        }
        // For example, with maxValue 100, typing "0" after "12" gives 120, which is refused with
        // the toast.
        try {
            if (Double.parseDouble(result) > maxValue) {
                ToastUtil.showShort(context, "超出可输入的最大金额");
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return sourceText;
    }
}
