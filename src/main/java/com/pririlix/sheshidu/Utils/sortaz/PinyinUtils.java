/*
 * Turns text into a sort key: null or empty gives "#". On Android 10 and later the text passes
 * through one ICU transliterator, created on first use and cached in a static field, which
 * converts Han to Latin, reduces it to ASCII and lower-cases it; spaces are then removed.
 */
package com.pririlix.sheshidu.Utils.sortaz;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音（小写、无声调、无空格），用于好友列表按首字母排序。Android 10 起用系统自带的
 * ICU 转写（Han-Latin）；更早的系统原样返回。
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    public static String getPingYin(String inputString) {
        if (inputString == null || inputString.isEmpty()) {
            return "#";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return inputString;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(inputString).replace(" ", "");
    }
}
