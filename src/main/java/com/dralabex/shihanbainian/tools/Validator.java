package com.dralabex.shihanbainian.tools;

import java.util.regex.Pattern;

/**
 * Form checks of the legacy screens.
 */
public class Validator {

    // 11 digits starting with 1
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    // Chinese characters only
    public static boolean isChinese(String text) {
        return text != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", text);
    }

    // 15 to 19 digits whose Luhn check digit is right
    public static boolean checkBankCard(String card) {
        if (card == null || !Pattern.matches("^\\d{15,19}$", card)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = card.length() - 1; i >= 0; i--) {
            int d = card.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
