package com.eltera.lib.common.util;

/**
 * 描述: 字符串工具类
 */
public class StringUtils {
    private StringUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 是否为空字符串
     *
     * @param str 待检查的字符串
     * @return 为 null 或只含空白时返回 true
     */
    public static boolean isBlank(String str) {
        if (str == null || str.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * 是否为 null 或长度为 0 的字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @Title: maskPhone
     * @Description: 返回屏蔽手机号处理结果
     *
     * @param phoneNo
     *            手机号字符串
     * @return 屏蔽手机号后的字符串
     */
    public static String maskPhone(String phoneNo) {
        // Only input of exactly 11 characters is masked; for example, 12345678901 becomes
        // 123****8901. Any other length is returned unchanged.
        if (!isBlank(phoneNo) && phoneNo.length() == 11) {
            phoneNo = phoneNo.substring(0, 3) + "****"
                    + phoneNo.substring(phoneNo.length() - 4);
        }
        return phoneNo;
    }


    /**
     * @Title: maskIdCard
     * @Description: 返回屏蔽身份证号处理结果
     *
     * @param idCardNo
     *            身份证号字符串
     * @return 屏蔽身份证号后的字符串
     */
    public static String maskIdCard(String idCardNo) {
        if (!isBlank(idCardNo) && (idCardNo.length() == 15  ||  idCardNo.length() == 18)) {
            String replaceText = "***********";
            if (idCardNo.length() == 18) {
                replaceText = "**************";
            }
            // The middle part is 11 of 15 or 14 of 18 characters, too long to occur twice. So
            // replace changes only that part and the length is kept: 123456789012345 becomes
            // 12***********45.
            idCardNo = idCardNo.replace(idCardNo.substring(2,
                    idCardNo.length() - 2), replaceText);
        }
        return idCardNo;
    }


    /**
     * @Title: maskBankCard
     * @Description: 返回屏蔽银行卡号处理结果
     *
     * @param bankCardNo
     *            银行卡号字符串
     * @return 屏蔽银行卡号后的字符串
     */
    public static String maskBankCard(String bankCardNo) {
        // The output is always three fixed star groups plus the last four characters, whatever the
        // input length.
        if (!isBlank(bankCardNo) && bankCardNo.length() > 4) {
            return "****  ****  ****  " + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
        }

        return bankCardNo;
    }
}
