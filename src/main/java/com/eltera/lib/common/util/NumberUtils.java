/*
 * Parses strings into int or double after trimming and gives a caller-chosen default for blank or
 * malformed input instead of throwing; round reuses parseDouble with default 0 and then rounds
 * half-up.
 */
package com.eltera.lib.common.util;

import java.math.BigDecimal;

/**
 * 描述: 数字解析工具类
 */
public class NumberUtils {
    private NumberUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 字符串转 int，为空或不是整数时返回 defaultValue
     */
    public static int parseInt(String str, int defaultValue) {
        if (StringUtils.isBlank(str)) {
            return defaultValue;
        }
        try {
            // Integer.parseInt also throws NumberFormatException for values outside int range, so
            // "3000000000" returns defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 字符串转 double，为空或不是数字时返回 defaultValue
     */
    public static double parseDouble(String str, double defaultValue) {
        if (StringUtils.isBlank(str)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 数字字符串四舍五入保留 scale 位小数，为空或不是数字时返回 0
     */
    public static double round(String str, int scale) {
        // For example, "2.5" with scale 0 gives 3.0, and "abc" parses to 0 and gives 0.0.
        return BigDecimal.valueOf(parseDouble(str, 0)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
