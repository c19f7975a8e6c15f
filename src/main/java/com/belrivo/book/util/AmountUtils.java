/*
 * Converts an amount in fen to a yuan string with two decimals, so "1" gives "0.01".
 */
package com.belrivo.book.util;

import java.math.BigDecimal;

public class AmountUtils {

    /**
     * 分转元，保留两位小数，如 "600" 转为 "6.00"
     */
    public static String changeF2Y(String amount) {
        return new BigDecimal(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
