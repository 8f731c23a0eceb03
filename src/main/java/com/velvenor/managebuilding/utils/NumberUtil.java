/*
 * Money formatting helpers. toChineseUppercase rounds a Double to cents and writes it in Chinese
 * uppercase financial numerals. It walks the digits from lowest to highest, prepending each
 * numeral and its place unit from the two tables. normalizeNumber re-parses a Double's string form
 * with a Chinese-locale DecimalFormat so that whole values lose their ".0".
 */
package com.velvenor.managebuilding.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {
    // 汉语中数字大写
    private static final String[] CN_UPPER_NUMBER = {"零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖"};
    // 汉语中货币单位大写，这样的设计类似于占位符
    private static final String[] CN_UPPER_MONETRAY_UNIT = {"分", "角", "元",
            "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿",
            "拾", "佰", "仟",
            "兆", "拾", "佰", "仟"};

    /**
     * 把输入的金额转换为汉语中人民币的大写
     *
     * @param numberOfMoney 输入的金额
     * @return 对应的汉语大写
     */
    public static String toChineseUppercase(Double numberOfMoney) {
        if (numberOfMoney == null) {
            return null;
        }
        BigDecimal bigDecimal = null;
        try {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 is taken as exactly 0.1
            // rather than as its binary expansion.
            bigDecimal = BigDecimal.valueOf(numberOfMoney);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // -1, 0, or 1 as the value of this BigDecimal is negative, zero, or
        // positive.
        int signum = bigDecimal.signum();
        // 零元整的情况
        if (signum == 0) {
            return "零元整";
        }
        // 这里会进行金额的四舍五入
        long number = bigDecimal.movePointRight(2).setScale(0,
                BigDecimal.ROUND_HALF_UP).abs().longValue();
        // 得到小数点后两位值
        long scale = number % 100;
        // numIndex is the position of the current digit counted from 分 (0 分, 1 角, 2 元, 6 万, 10 亿,
        // 14 兆) and indexes CN_UPPER_MONETRAY_UNIT directly. getZero records that the last digit
        // handled was a zero or a dropped decimal, so a run of zeros yields a single 零.
        int numUnit = 0;
        int numIndex = 0;
        boolean getZero = false;
        // 末尾为零的分、角不输出，直接去掉
        if (!(scale > 0)) {
            // With no cents, both decimal digits are dropped and the walk starts at 元. For 100
            // yuan, 10000 becomes 100, and the result is 壹佰元整.
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        if ((scale > 0) && (!(scale % 10 > 0))) {
            // For whole jiao with zero fen, only the fen digit is dropped. For 105.5, 10550
            // becomes 1055 starting at 角, which gives 壹佰零伍元伍角.
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        // Counts consecutive zero digits, so that a group unit skipped at index 6 or 10 can still
        // be written later.
        int zeroSize = 0;
        while (true) {
            if (number <= 0) {
                break;
            }
            // 每次获取到最后一个数
            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                // If the digits at indices 6 to 8 were all zero, no 万 was written at index 6, so
                // it goes in before this 仟 digit. For example, 10000000 yuan reads 壹仟万元整. The
                // check at 13 does the same for 亿.
                if ((numIndex == 9) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);
                }
                if ((numIndex == 13) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);
                }
                sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                getZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                // Only the first zero of a run prints 零. Zeros right after a dropped decimal print
                // nothing.
                if (!(getZero)) {
                    sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                }
                // A zero yuan digit still gets its 元 unit.
                if (numIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                    }
                } else if (((numIndex - 2) % 4 == 0) && (number % 1000 > 0)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                getZero = true;
            }
            // 让number每次都去掉最后一个数
            number = number / 10;
            ++numIndex;
        }
        // 如果signum == -1，则说明输入的数字为负数，就在最前面追加特殊字符：负
        if (signum == -1) {
            // The sign was removed by abs() before the walk, so it is added back here.
            sb.insert(0, "负");
        }
        // 输入的数字小数点后两位为"00"的情况，则要在最后追加特殊字符：整
        if (!(scale > 0)) {
            sb.append("整");
        }
        return sb.toString();
    }

    /**
     * Returns null for null input or a parse failure. For example, 3.0 gives "3.0", which parses
     * to a Long and returns "3", while 2.5 returns "2.5".
     */
    public static String normalizeNumber(Double value) {
        if (value == null) {
            return null;
        }

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getInstance(Locale.CHINA);
        try {
            Number number = decimalFormat.parse(Double.toString(value));
            return number.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
