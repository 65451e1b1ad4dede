/*
 * Static mobile-number format check by regular expression; null gives false.
 */
package com.pririlix.sheshidu.Utils;

import java.util.regex.Pattern;

public class AeriflyUtils {

    /**
     * 中国大陆手机号：1 开头的 11 位数字，第二位 3-9。
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
