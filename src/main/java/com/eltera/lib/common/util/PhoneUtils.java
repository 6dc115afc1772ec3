/*
 * Checks a string against one compiled mobile-number pattern after trimming; null gives false, and
 * isPhoneNumber and isValidPhone are aliases of isMobileNumber.
 */
package com.eltera.lib.common.util;

import java.util.regex.Pattern;

/**
 * 描述: 手机号校验
 */
public class PhoneUtils {
    /**
     * 中国大陆手机号：1 开头，第二位 3~9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    public static boolean isMobileNumber(String phone) {
        // For example, " 13800000000 " passes after the trim, while 12800000000 fails on its
        // second digit.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }
}
