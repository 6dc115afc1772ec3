/*
 * Rounds a decimal amount string to a fixed number of places with BigDecimal half-up rounding and
 * returns a double, e.g. "2.345" with scale 2 gives 2.35.
 */
package com.eltera.lib.common.util;

import java.math.BigDecimal;

/**
 * 描述: 金额工具类
 */
public class MoneyUtils {
    private MoneyUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 金额字符串四舍五入保留 scale 位小数，为空或不是数字时返回 0
     */
    public static double formatAmount(String amount, int scale) {
        if (StringUtils.isBlank(amount)) {
            return 0;
        }
        try {
            return new BigDecimal(amount.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
