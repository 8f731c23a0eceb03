/*
 * Converts between date text and Date values, and computes calendar boundaries and differences.
 * Text parsing runs through parseWithFallback, which tries a chain of patterns from the most
 * detailed to the least detailed. The comparison and difference methods build on it through
 * parseFlexible. Formatting uses either java.text.SimpleDateFormat with the China locale or
 * android.text.format.DateFormat. The boundary and offset helpers work on Calendar.getInstance(),
 * so their results follow the device's default time zone, and many are taken relative to the
 * current moment. Two static formatter fields are shared between calls: dateTimeFormat is fixed
 * and reused, and formatter is replaced whenever formatWithPattern gets non-null arguments.
 */
package com.velvenor.managebuilding.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MyDateUtil {
    /**
     * Written and read only inside formatWithPattern, which stores a new SimpleDateFormat here on
     * each call with non-null date and pattern.
     */
    private static DateFormat formatter;
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DATE_TIME_YEAR_TO_MINUTE = "yyyy-MM-dd HH:mm";
    /**
     * Created once when the class loads and reused by formatDateTime, parseDateTime and
     * reformatDate for the yyyy-MM-dd HH:mm:ss form.
     */
    private static DateFormat dateTimeFormat = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA);

    /***
     * 获取相差天数
     *
     * @param from
     * @param to
     * @return
     * @throws ParseException
     */
    public static String getDaysBetween(String from, String to) throws ParseException {
        // getMillisBetween returns to minus from, so the day count is positive when to is later.
        // Long division truncates toward zero, so 36 hours gives "1" and minus 36 hours gives
        // "-1".
        long diff = getMillisBetween(from, to);
        // 24 * 3600 * 1000 = 86,400,000 fits in an int, and dividing the long diff by it is done
        // in long arithmetic.
        int daysLong = 24 * 3600 * 1000;
        long dayBetween = diff / daysLong;
        return dayBetween + "";
    }

    /***
     * 获取相差毫秒
     *
     * @param from
     * @param to
     * @return
     * @throws ParseException
     */
    public static long getMillisBetween(String from, String to) throws ParseException {
        // fromDate is parsed from to and toDate from from, so the result is to minus from in
        // milliseconds. A text that fails every pattern makes parseFlexible return null, and
        // getTime then throws NullPointerException.
        Date fromDate = parseFlexible(to);
        Date toDate = parseFlexible(from);
        return fromDate.getTime() - toDate.getTime();  // 获得两个时间的毫秒时间差异
    }

    @Deprecated
    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date).toString();
    }

    @Deprecated
    public static Date parseDateTime(String strDate) {
        Date date = null;
        try {
            // Text that does not match yyyy-MM-dd HH:mm:ss from its start prints a stack trace and
            // gives null.
            date = dateTimeFormat.parse(strDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    public static Date parseWithPattern(String strDate, String pattern) {
        Date date = null;
        try {
            // A new formatter is built per call, so a bad pattern and a failed parse are both
            // caught and both give null.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            date = sdf.parse(strDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * 两时间比较，如果开始时间小于结束时间，则返回true，否则返回false
     */
    public static boolean isBefore(String startTimeStr, String endTimeStr) {
        // Either text may use any form that parseWithFallback accepts. A shorter form stands for
        // its earliest instant; for example, a year-only text means January 1 at midnight.
        Date startTime = parseFlexible(startTimeStr);
        Date endTime = parseFlexible(endTimeStr);
        return startTime.before(endTime);
    }

    /***
     * 格式化时间
     *
     * @param date
     * @param pattern
     * @return
     */
    @Deprecated
    public static String formatWithPattern(Date date, String pattern) {
        String time = null;
        // A null date or pattern returns null and leaves the shared field as it was.
        if (pattern != null && date != null) {
            formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            time = formatter.format(date).toString();
        }
        return time;
    }

    @Deprecated
    public static String formatDate(Date date) {
        // Unlike formatWithPattern, a formatting error here yields "" rather than null.
        return formatQuietly(date, FORMAT_DATE);
    }

    @Deprecated
    public static Date parseDate(String strDate) {
        return parseQuietly(strDate, FORMAT_DATE);
    }

    @Deprecated
    public static Date parseDateTimeStrict(String strDate) {
        return parseQuietly(strDate, FORMAT_DATE_TIME);
    }

    @Deprecated
    public static String formatDateTimeStrict(Date date) {
        return formatQuietly(date, FORMAT_DATE_TIME);
    }

    public static String formatDefault(Date date) {
        // Passing null makes formatWithPatternSafe fall back to yyyy-MM-dd HH:mm:ss.
        return formatWithPatternSafe(date, null);
    }

    public static String formatWithPatternSafe(Date date, String pattern) {
        String s = null;
        // An empty or null pattern is replaced before formatting. The result is null when date is
        // null or when formatting throws.
        if (TextUtils.isEmpty(pattern)) {
            pattern = FORMAT_DATE_TIME;
        }

        if (date != null) {
            try {
                // The pattern is interpreted by Android's DateFormat.format rather than by
                // SimpleDateFormat.
                s = android.text.format.DateFormat.format(pattern, date).toString();
            } catch (Exception ex) {
            }
        }

        return s;
    }

    public static Date parseFlexible(String strDate) {
        // With no preferred pattern, parseWithFallback starts with the full date-time pattern.
        return parseWithFallback(strDate, null);
    }

    public static Date parseWithFallback(String strDate, String pattern) {
        // A blank pattern falls back to the full date-time pattern, so in that case the first
        // fallback below repeats the same attempt.
        if (MyStringUtil.isBlank(pattern)) {
            pattern = FORMAT_DATE_TIME;
        }
        Date date = null;
        // Blank or null text skips all parsing and returns null. The trim is applied first because
        // leading spaces would make every pattern fail.
        if (!MyStringUtil.isBlank(strDate)) {
            strDate = strDate.trim();
            try {
                // Each attempt parses from the start of the text and ignores trailing characters,
                // so the first pattern that matches a prefix wins. A full date-time text is taken
                // at once, while a text with only year and month falls through to the yyyy-MM
                // step.
                date = new SimpleDateFormat(pattern, Locale.CHINA).parse(strDate);
            } catch (Exception e) {
                try {
                    date = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(strDate);
                } catch (Exception e2) {
                    try {
                        date = new SimpleDateFormat(FORMAT_DATE_TIME_YEAR_TO_MINUTE, Locale.CHINA).parse(strDate);
                    } catch (Exception ex3) {
                        try {
                            date = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).parse(strDate);
                        } catch (Exception ex4) {
                            try {
                                date = new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(strDate);
                            } catch (Exception ex5) {
                                try {
                                    date = new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(strDate);
                                } catch (Exception ex6) {
                                    try {
                                        date = new SimpleDateFormat("yyyy", Locale.CHINA).parse(strDate);
                                    } catch (Exception ex7) {
                                        // The trace is printed only when all seven patterns fail,
                                        // and date then stays null.
                                        ex7.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return date;
    }

    @Deprecated
    public static String formatQuietly(Date date, String pattern) {
        try {
            // Any exception thrown while formatting is printed, and "" is returned.
            return android.text.format.DateFormat.format(pattern, date).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Deprecated
    public static Date parseQuietly(String strDate, String pattern) {
        Date date = null;
        try {
            // Failures of any kind are swallowed silently and give null.
            date = new SimpleDateFormat(pattern, Locale.CHINA).parse(strDate);
        } catch (Exception e) {
        }

        return date;
    }

    @Deprecated
    public static String reformatDate(String dateString, String pattern) throws ParseException {
        // Null text returns null. Otherwise the text must match yyyy-MM-dd HH:mm:ss from its start
        // or a ParseException propagates, and formatWithPattern then returns null for a null
        // pattern.
        if (dateString == null) {
            return null;
        }
        return formatWithPattern(dateTimeFormat.parse(dateString), pattern);
    }

    public static Date withHourOfDay(Date date, int hourOfDay) {
        // A null date stands for the current moment, and the hour is set on that.
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }



    public static boolean isBeforeDay(String startTime, String endTime) {
        boolean temp = false;
        // Only the date part counts: both texts are parsed as yyyy-MM-dd, so two texts on the same
        // day give false. A parse failure is printed and also gives false.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE);

        try {
            Date startDate = formatter.parse(startTime);
            Date endDate = formatter.parse(endTime);

            if (startDate.before(endDate)) {
                temp = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return temp;
    }

    public static String firstDayOfCurrentMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar firstDate = Calendar.getInstance();

        // The minimum day of the month is 1 in the Gregorian calendar. The time fields are reset
        // even though only the date is formatted.
        firstDate.set(Calendar.DAY_OF_MONTH, firstDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        firstDate.set(Calendar.SECOND, 0);
        firstDate.set(Calendar.HOUR_OF_DAY, 0);
        firstDate.set(Calendar.MINUTE, 0);

        return simpleDateFormat.format(firstDate.getTime());
    }

    public static long currentTimeSeconds() {
        Date date = new Date();
        long timeInMillis = date.getTime();
        return timeInMillis / 1000;
    }

    public static String toMillisString(Date date) {
        return date == null ? null : String.valueOf(date.getTime());
    }

    public static Date getWeekStart(Date date) {

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7. Stepping a Sunday back to Saturday
        // puts it in the week that began the previous Monday, so weeks run Monday to Sunday.
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // This moves back by day minus 2. A Wednesday (4) moves 2 days back, the Saturday reached
        // from a Sunday (7) moves 5 days back, and a Monday (2) stays where it is.
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - day);
        Date monday = cal.getTime();
        // startOfDay zeroes the hour, minute and second of the Monday found above.
        monday = startOfDay(monday);
        cal.setTime(monday);
        return cal.getTime();
    }

    public static Date getWeekEnd(Date date) {
        Date monday = MyDateUtil.getWeekStart(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(monday);
        //+6为周日
        cal.add(Calendar.DATE, 6);
        Date sunday = cal.getTime();
        // endOfDay sets the Sunday to 23:59:59.
        sunday = endOfDay(sunday);
        cal.setTime(sunday);
        return cal.getTime();
    }

    public static String firstDayOfMonthBefore(int pastMonth) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar firstDate = Calendar.getInstance();

        // A pastMonth of 0 means the current month, and negative values move forward. The month is
        // changed before the day is set, so the day is the first of the target month.
        firstDate.add(Calendar.MONTH, -pastMonth);
        firstDate.set(Calendar.DAY_OF_MONTH, firstDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        firstDate.set(Calendar.HOUR_OF_DAY, 0);
        firstDate.set(Calendar.MINUTE, 0);
        firstDate.set(Calendar.SECOND, 0);

        return simpleDateFormat.format(firstDate.getTime());
    }

    public static String lastDayOfCurrentMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar lastDate = Calendar.getInstance();

        // The time of day stays at now, because only the date is formatted.
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        return simpleDateFormat.format(lastDate.getTime());
    }

    public static Date endOfDay(Date date) {
        Date end = date;
        if (end == null) {
            // A null date passes through as null.
            end = null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            end = calendar.getTime();
        }
        return end;
    }

    public static Date startOfDay(Date date) {
        Date end = date;
        if (end == null) {
            end = null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            end = calendar.getTime();
        }
        return end;
    }

    public static String lastDayOfMonthBefore(int pastMonth) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.MONTH, -pastMonth);
        // Calendar.add on MONTH may first clamp the day to the target month's length (day 31 into
        // a 30-day month gives 30). The day is then set to that month's last day.
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(lastDate.getTime());
    }

    @Deprecated
    public static String dateOneMonthAgoText() {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add on MONTH clamps the day, so going back one month from day 31 into a 30-day
        // month lands on day 30; the time of day is kept.
        calendar.add(Calendar.MONTH, -1);
        return formatWithPattern(calendar.getTime(), FORMAT_DATE);
    }

    @Deprecated
    public static String dateThreeMonthsAgoText() {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -3);
        return formatWithPattern(calendar.getTime(), FORMAT_DATE);
    }

    @Deprecated
    public static Date dateOneMonthAgo() {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    public static Date monthsAgo(int months) {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative months move forward in time, and the day is clamped as in dateOneMonthAgo.
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTime();
    }

    public static Date monthsLater(int months) {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static Date yearsAgo(int years) {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTime();
    }

    public static Date daysAgo(int days) {
        Date date = new Date(); // 当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_YEAR rolls over year boundaries in whole days and keeps the time of
        // day.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        // Null in gives null out, which lets addDaysToDateString return null for unparseable text.
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static Date startOfCurrentYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return startOfYear(year);
    }

    public static Date startOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so setting only the year yields January 1 at 00:00:00.000 of
        // that year in the default time zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    public static String addDaysToDateString(String dateText, int daysToAdd) {
        // Text that is not yyyy-MM-dd gives a null date, which passes through addDays and makes
        // formatWithPattern return null.
        Date date = parseWithPattern(dateText, FORMAT_DATE);
        Date dayAfterAddingDays = addDays(date, daysToAdd);
        return formatWithPattern(dayAfterAddingDays, FORMAT_DATE);
    }

    public static Date subtractDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    public static Date lastDayOfCurrentMonthDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar lastDate = Calendar.getInstance();
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The result keeps the current time of day, with the day moved to the month's last.
        return lastDate.getTime();
    }

    public static boolean isBetween(Date date, Date start, Date end) {
        // True when end lies after date and before start: AttendanceDetail passes (midnight, 9:00, now).
        if(end.before(start) && end.after(date)) {
            return true;
        } else {
            return false;
        }
    }

    public static String generateTimestampId() {
        // nextInt(900) returns 0 to 899, so the suffix is always three digits from 100 to 999.
        // Added to the 14-digit timestamp, the id has 17 characters, and ids made in the same
        // second differ only by this suffix.
        int randomNum = 100 + new Random().nextInt(900);
        return formatQuietly(new Date(), "yyyyMMddHHmmss") + randomNum;
    }

    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 != null && d2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(d1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(d2);
            // Compares year, month and day of month in the default time zone, ignoring the time of
            // day. Either argument being null gives false.
            return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        }
        return false;
    }

    public static String countDaysInclusiveText(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return null;
        }
        // Takes the absolute difference in whole days and adds one, so argument order does not
        // matter: equal instants give "1", and 47 hours apart gives "2".
        long diff = Math.abs(date1.getTime() - date2.getTime());
        return diff / (24 * 60 * 60 * 1000) + 1 + "";
    }

    public static int countDaysInclusive(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // days holds the whole days of date2 minus date1. date2 is then moved back days + 1 days,
        // and one is added if it lands on date1's day of month. Example: date1 at 10:00 and date2
        // two days later at 09:00 give 47 hours, so days is 1; moving back 2 days hits date1's
        // day, so the result is 2. With date2 at 11:00 instead, 49 hours gives days 2, moving back
        // 3 days misses, and the result is 2. Equal instants give 0.
        long diff = calendar2.getTime().getTime() - calendar.getTime().getTime();
        final long MillisecondsPerDay = 24 * 60 * 60 * 1000;
        int days = (int) (diff / MillisecondsPerDay);
        calendar2.add(Calendar.DATE, -days);
        calendar2.add(Calendar.DATE, -1);
        int day1 = calendar.get(Calendar.DATE);
        int day2 = calendar2.get(Calendar.DATE);
        days += day1 == day2 ? 1 : 0;
        return days;
    }

    public static String firstDayOfMonthText(int year, int monthOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is 1-based and is turned into Calendar's 0-based month.
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        return sdf.format(calendar.getTime());
    }

    public static String lastDayOfMonthText(int year, int monthOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The day is set to 1 before the month changes, so a current day such as 31 cannot roll
        // into the following month when the target month is shorter. It is then raised to that
        // month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        return sdf.format(calendar.getTime());
    }

    public static String monthsLaterText(int months) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        Calendar monthLater = Calendar.getInstance();
        monthLater.add(Calendar.MONTH, months);
        // After moving by months, the day becomes the last day of the month reached, so 1 gives
        // the last day of next month.
        monthLater.set(Calendar.DAY_OF_MONTH, monthLater.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(monthLater.getTime());
    }
}
