/*
 * Checks a card number with the Luhn sum. Reading from the right, every second digit is doubled
 * and reduced by 9 when it reaches 10 or more; the number passes when the total is a multiple of
 * 10.
 */
package com.eltera.lib.common.util;

/**
 * 描述: 利用Luhn算法验证银行卡号
 */
public class LuhnChecker {
    /**
     * 根据Luhn算法校验卡号的合法性
     *
     * @param id 卡号
     * @return 是否通过校验
     */
    public static boolean isValidBankCard(String id) {

        // 如果是空的或者为null
        if (id == null || id.length() <= 0) {
            return false;
        }

        // 构建StringBuilder，用于反转
        StringBuilder reversed = new StringBuilder(id);
        //进行反转
        reversed.reverse();
        // After reversing, position 1 is the rightmost digit (the check digit), so even positions
        // are the ones doubled.
        id = reversed.toString();

        if (id.length() > 0) {
            // 保存每一位数字
            int num = id.length();
            int[] digits = new int[num];
            // 定义一个偶数和
            int even = 0;
            // 定义一个奇数和
            int odd = 0;
            // 取出每个数字进行判断
            for (int i = 1; i <= num; i++) {
                String str = id.substring(i - 1, i);
                if (!(str.length() > 0)
                        || "".equals(str.trim())
                        || !str.matches("[0-9]")) {
                    // Any character that is not a single ASCII digit, including spaces, fails the
                    // whole number.
                    return false;
                }
                digits[i - 1] = Integer.parseInt(str);
                // 从右侧第二位开始，为偶数位，不是偶数则为奇数位。
                if (i % 2 == 0) {
                    digits[i - 1] *= 2;
                    if (digits[i - 1] >= 10) {
                        digits[i - 1] -= 9;
                    }
                    even += digits[i - 1];
                } else {
                    odd += digits[i - 1];
                }
            }
            // For "18": reversed it is "81", 8 stays 8, 1 doubles to 2, and the total of 10
            // passes.
            return (even + odd) % 10 == 0;
        }
        return false;
    }
}
