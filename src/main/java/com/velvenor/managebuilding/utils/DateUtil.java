/*
 * Formats and parses dates with a shared yyyy-MM-dd HH:mm:ss formatter in the China locale, and
 * also formats with caller-given patterns. formatTimeAgo turns a past timestamp into a localized
 * phrase of minutes, hours, days, months or years ago. Parse failures are printed and become null,
 * false or an empty string, except in reformatDate, which throws ParseException.
 */
package com.velvenor.managebuilding.utils;

import android.content.Context;

import com.velvenor.managebuilding.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 此类描述的是：格式化日期
 */

public class DateUtil {
    /**
     * One static formatter, reused by every method that reads or writes the default pattern.
     */
    private static DateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static DateFormat customFormat;

    public static String formatDateTime(Date d) {
        return defaultFormat.format(d).toString();
    }

    public static Date parseDateTime(String text) {
        Date d = null;
        try {
            // Returns null when the text does not match the default pattern.
            d = defaultFormat.parse(text);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return d;
    }


    //判断date1 比较 date2是否早，返回 true or false
    public static boolean isEarlier(String start,String end){
        // Stays false if either string fails to parse, so unparsable input reads as not earlier.
        boolean flag = false;
        try {
            Date date1 =  defaultFormat.parse(start);
            Date date2 =  defaultFormat.parse(end);
            //判断date1 比较 data2是否早
            flag = date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 按自定义格式来格式化日期
     * @param d 日期
     * @param pattern 模式字符串
     * @return 返回格式化过的日期
     */
    public static String formatDate(Date d, String pattern) {
        if (pattern == null) {
            return null;
        } else {
            // Each call replaces the shared customFormat with a new formatter for this pattern. A
            // null pattern returns null without formatting anything.
            customFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            return customFormat.format(d).toString();
        }
    }

    /**
     * 重新格式化日期
     * @param date
     * @param pattern
     * @return pattern模式的新日期字符串
     * @throws ParseException
     * @deprecated
     */
    @Deprecated
    public static String reformatDate(String date, String pattern) throws ParseException {
        Date oldDate = defaultFormat.parse(date);
        return formatDate(oldDate, pattern);
    }

    public static String formatTimeAgo(Context context,String datetime, Date nowdatetime) {

        // Both times pass through this pattern, so nowdatetime is cut to whole seconds before the
        // difference is taken.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = simpleDateFormat.format(nowdatetime);
        long from = 0L;
        long to = 0L;
        try {
            from = simpleDateFormat.parse(datetime).getTime();
            to = simpleDateFormat.parse(nowDate).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // 31104000000 ms is 360 days, so a year here is twelve 30-day months.
        long year = (to - from) / 31104000000L;
        long day = (to - from) / 86400000L;
        long hour = (to - from) / 3600000L;
        long min = (to - from) / 60000L;
        // For example, a difference of 90 minutes (5400000 ms) fails this test and yields hour = 1
        // in the next branch. A zero or negative difference also lands in the hour branch.
        if (0 < (to - from) && (to - from) < 3600000) {//1小时内
            return min + context.getString(R.string.minute_ago);
        } else if ((to - from) < (3600000 * 24)) {//1天内
            return hour + context.getString(R.string.hour_ago);
        } else if ((to - from) < (3600000 * 24 * 30L)) {//1个月内
            return day + context.getString(R.string.day_ago);
        } else if ((to - from) < (3600000L * 24 * 30 * 12)){
            // 月份固定为2，总是按28天一个月计算
            switch (2) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    return ((to - from) / 2678400000L) + context.getString(R.string.month_ago);

                case 4:
                case 6:
                case 9:
                case 11:
                    return ((to - from) / 2592000000L) + context.getString(R.string.month_ago);

                default:
                    // 2419200000 ms is 28 days. A 40-day difference (3456000000 ms) therefore
                    // gives 1 month ago.
                    return ((to - from) / 2419200000L) + context.getString(R.string.month_ago);

            }
        } else {
            // Reached for differences of 360 days or more.
            return year + context.getString(R.string.year_ago);
        }
    }

}
