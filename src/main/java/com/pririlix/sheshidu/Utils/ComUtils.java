/*
 * Masks phone numbers for display by replacing the fourth to seventh characters of strings that
 * are 11 characters or longer.
 */
package com.pririlix.sheshidu.Utils;

public class ComUtils {

    /**
     * 手机号中间四位显示为 ****，如 13812345678 → 138****5678；不足 11 位的原样返回。
     */
    public static String getPhonenum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
