package com.pririlix.sheshidu.Utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱的校验与脱敏显示。
 */
public class PhoneVerificationUtils {

    private static final String MOBILE = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    /**
     * 账号脱敏：11 位手机号显示为 138****5678；邮箱保留 @ 前的首尾字符；其他账号保留前 3 位和后 4 位。
     */
    public static String XingPhone(String account) {
        if (account == null) {
            return "";
        }
        if (isMobileNO(account)) {
            // Keeps the first 3 and the last 4 digits: "13812345678" becomes "138****5678".
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            String masked = name.length() <= 2 ? name.charAt(0) + "***" : name.charAt(0) + "***" + name.charAt(name.length() - 1);
            return masked + account.substring(at);
        }
        // Accounts of 7 characters or fewer are returned unmasked; "abcdefgh" becomes
        // "abc****efgh".
        if (account.length() > 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        return account;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches(MOBILE, mobile);
    }

    public static boolean isIPhone(String mobile) {
        return isMobileNO(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches(EMAIL, email);
    }

    public static boolean isEmails(String email) {
        return isEmail(email);
    }
}
