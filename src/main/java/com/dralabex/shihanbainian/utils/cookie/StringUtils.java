package com.dralabex.shihanbainian.utils.cookie;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * An amount with two decimals, e.g. "12.5" → "12.50".
     */
    public static String keep2num(String number) {
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * A real name: 2 to 15 Chinese characters, "·" allowed between them.
     */
    public static boolean matchName(String name) {
        return name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,13}[\\u4e00-\\u9fa5]");
    }
}
