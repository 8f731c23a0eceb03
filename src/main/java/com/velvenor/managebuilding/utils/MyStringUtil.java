/*
 * Text helpers for joining, splitting, number parsing, comparison and display text, built to
 * tolerate null. Many methods turn null or blank input into a default (empty text, zero, null or a
 * fallback) and swallow parse exceptions instead of throwing. Splitting on a literal delimiter is
 * done by splitByDelimiter, which sumSplitValues and parseSelectObjects build on.
 * isEmptyOrNullText, used there, also treats the literal text null as empty. Some helpers use the
 * Android application context for string resources, toasts and colors.
 */
package com.velvenor.managebuilding.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.common.MyApplication;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStringUtil {
    public static String concatStrings(String... strings) {
        String result = null;
        // A null array gives "", and null elements inside it add nothing.
        if (strings == null) {
            result = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String string : strings) {
                if (string == null) {
                    string = "";
                }
                sb.append(string);
            }
            result = sb.toString();
        }
        return result;
    }

    public static String getStringResources(int... stringIds) {
        String result = null;
        if (stringIds == null) {
            result = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int stringId : stringIds) {
                // Each id is resolved through the application context, and the texts are
                // concatenated with no separator.
                String string = nullToEmpty(MyApplication.getAppContext().getString(stringId));
                sb.append(string);
            }
            result = sb.toString();
        }
        return result;
    }

    public static String replaceAllSafe(String source, String oldConent, String newContent) {
        if (source == null) {
            source = "";
        } else {
            try {
                // oldConent is a regular expression for replaceAll, and newContent may refer to
                // groups with $. An invalid pattern or replacement is caught, and the source comes
                // back unchanged. An empty oldConent matches at every position, so "ab" with "-"
                // becomes "-a-b-".
                if (oldConent == null) {
                    oldConent = "";
                }
                if (newContent == null) {
                    newContent = "";
                }
                source = source.replaceAll(oldConent, newContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return source;
    }

    public static String nullToEmpty(String source) {
        return source == null ? "" : source;
    }

    public static double parseDoubleOr(Object obj, double defaultValue) {
        double price = defaultValue;
        // Null or whitespace-only values keep the default. parseDouble ignores surrounding
        // whitespace on its own, and text it cannot parse also keeps the default.
        if (obj == null || "".equals(obj.toString().trim())) {
        } else {
            try {
                price = Double.parseDouble(obj.toString());
            } catch (NumberFormatException e) {
            }
        }

        return price;
    }

    public static double parseDoubleOrZero(Object obj) {
        return parseDoubleOr(obj,  0);
    }

    public static int parseIntOr(Object obj, int defaultValue) {
        int result = defaultValue;
        if (obj == null || "".equals(obj.toString().trim())) {
        } else {
            try {
                // The text is trimmed before parsing: " 12 " gives 12, while "1.5" or a value
                // beyond the int range falls back to defaultValue.
                result = Integer.parseInt(obj.toString().trim());
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    public static String toStringSafe(Object obj) {
        String result = "";
        // A whitespace-only value becomes "" rather than its own text; other values come back
        // untrimmed.
        if (obj == null || "".equals(obj.toString().trim())) {
        } else {
            result = String.valueOf(obj);
        }
        return result;
    }

    public static String toStringOr(Object obj, String defaultValue) {
        // A null default is treated as "". A non-blank object comes back through String.valueOf,
        // untrimmed.
        String result = defaultValue;
        if (result == null) {
            result = "";
        }
        if (obj == null || "".equals(obj.toString().trim())) {
        } else {
            result = String.valueOf(obj);
        }
        return result;
    }

    public static String formatAmountDefault(Object amount) {
        // The value is not reformatted: 5 gives "5", and only null or blank input gives "0.00".
        return toStringOr(amount, "0.00");
    }

    public static boolean containsIgnoringPinyin(String source, String subString) {
        boolean result = false;
        try
        {
            // Matching ignores case and succeeds if the trimmed query appears in the trimmed
            // source, in its PinyinParser pinyin text, or in its FirstLetterUtil initials. Any
            // exception, including one from a null argument, leaves the result false.
            subString = subString.trim().toLowerCase();
            source = source.trim().toLowerCase();
            String pinyinSource = PinyinParser.getInstance().parse(source).getPinyin().toLowerCase();
            String firstLetterSource = FirstLetterUtil.getFirstLetters(source).toLowerCase();
            result = source.contains(subString) || pinyinSource.contains(subString) || firstLetterSource.contains(subString);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    public static boolean isEmptyView(TextView textView) {
        if (textView == null) {
            return true;
        }
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text);
    }

    /***
     * 判断字符串是否为空,如果为null或者""都为空
     *
     * @param source
     * @return
     */
    @Deprecated
    public static boolean isBlank(String source) {
        // Whitespace-only text counts as blank, but unlike isEmptyOrNullText, the text null does
        // not.
        return source == null || TextUtils.isEmpty(source.trim());
    }

    /***
     * 判断字符串是否为空,如果为null或者""或者"null"都为空
     *
     * @param source
     * @return
     */
    public static boolean isEmptyOrNullText(String source) {
        // Both checks use the trimmed text, so " null " also counts as empty.
        return source == null
                || "".equals(source.trim())
                || "null".equals(source.trim());
    }

    public static String getTrimmedText(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static ArrayList<String> splitByDelimiter(String source, String delimiter) {
        // Null is returned for a missing source or delimiter. A whitespace-only delimiter also
        // counts as missing, because isEmptyOrNullText trims.
        if (isEmptyOrNullText(source) || isEmptyOrNullText(delimiter)) {
            return null;
        } else {
            ArrayList<String> result = new ArrayList<String>();

            int delimiterLength = delimiter.length();
            int start = source.indexOf(delimiter);
            int end = -1;

            // end stays -1, so the loop runs until indexOf finds no further delimiter. Each pass
            // takes the text before the match and drops it along with the delimiter. "a,,b" gives
            // ["a", "", "b"], "a," gives ["a", ""], and text without the delimiter gives a
            // one-element list.
            while (start != end) {
                result.add(source.substring(0, start));
                source = source.substring(start + delimiterLength);
                start = source.indexOf(delimiter);
            }
            result.add(source);
            return result;
        }
    }

    /**
     * 如果原字符串为空，则用替换字符串替换之
     */
    public static String ifEmptyUse(String sOrig, String sNew) {

        if (sOrig == null) {
            sOrig = "";
        }

        if (sNew == null) {
            sNew = "";
        }

        // An sOrig that is blank or the text null is replaced, and a null sNew has already been
        // turned into "".
        if (isEmptyOrNullText(sOrig)) {
            sOrig = sNew;
        }

        return sOrig;
    }

    public static String defaultNoData(String s) {
        return ifEmptyUse(s, "暂无数据");
    }

    public static String defaultAmount(String s) {
        return ifEmptyUse(s, "0.00");
    }

    public static String joinList(List<String> list, String delimiter) {
        String join = null;

        // A null or empty list gives null rather than "".
        if (list != null && list.size() != 0) {
            join = "";

            if (delimiter == null) {
                delimiter = "";
            }

            StringBuilder sb = new StringBuilder();
            for (String s : list) {
                if (s == null) {
                    s = "";
                }
                sb.append(s).append(delimiter);
            }

            // Every item was given a trailing delimiter, and only the last one is cut off here, so
            // ["a", null, "b"] with "," gives "a,,b".
            join = sb.substring(0, sb.length() - delimiter.length());

            LogUtil.logInfo(delimiter);
        }

        return join;
    }

    /***
     * 连接数据中的字段
     *
     * @param dataList   数据集合
     * @param fieldName  字段名称
     * @param delimiter  每段值之间连接的分隔符
     * @return
     */
    public static <T> String joinObjectField(ArrayList<T> dataList,
                                             final String fieldName,
                                             String delimiter) {
        String join = null;

        if (dataList == null || dataList.size() == 0
                || fieldName == null || fieldName.trim().length() == 0) {
            return join;
        }

        if (delimiter == null) {
            delimiter = "";
        }

        StringBuilder sb = new StringBuilder();
        for (T object : dataList) {
            // Blank field values are skipped entirely, so the joined text has no empty segments.
            String value = LocalSearch.getFieldValue(object, fieldName);
            if (isBlank(value)) {
                continue;
            }
            sb.append(value).append(delimiter);
        }

        // A blank delimiter, including spaces only, returns the text as built. Otherwise the last
        // delimiter is cut. If every value was blank, the end index is negative and safeSubstring
        // returns "".
        if (isBlank(delimiter)) {
            join = sb.toString();
        } else {
            join = safeSubstring(sb.toString(), 0, sb.length() - delimiter.length());
        }

        return join;
    }

    public static String safeSubstring(String str, int start, int end) {
        String result = "";

        try {
            // Any exception, such as a null string or an index out of range, gives "".
            result = str.substring(start, end);
        } catch (Exception e) {
        }

        return result;
    }

    public static boolean equalsTrimmed(String a, String b) {
          // Two nulls count as equal, and a null never equals a non-null value.
          return (a == null && b == null) || (a != null && b != null && a.trim().equals(b.trim()));
    }

    public static boolean equalsTrimmedIgnoreCase(String a, String b) {
        return (a == null && b == null) || (a != null && b != null && a.trim().equalsIgnoreCase(b.trim()));
    }

    /***
     * 对通过某种分隔符的文本中的数值进行求和
     *
     * @param values     带分隔符的文本（如：12k33k54k534,12,3122.12）
     * @param delimiter  要使用的分隔符（如上面的k,“,"）
     * @return
     */
    public static double sumSplitValues(String values, String delimiter) {
        double sum = 0;
        if (TextUtils.isEmpty(values) || TextUtils.isEmpty(delimiter)) {
            return sum;
        }

        ArrayList<String> arrayValues = MyStringUtil.splitByDelimiter(values, delimiter);
        if (arrayValues != null) {
            // Pieces that fail to parse count as 0, so "12k3kx" with "k" sums to 15.0.
            for (String value : arrayValues) {
                sum += MyStringUtil.parseDoubleOr(value, 0);
            }
        }

        return sum;
    }

    /***
     * 连接带等号的集合键值，如：key1=value1,key2=value2
     * @param kvs
     * @param delimiter  每段值之间连接的分隔符
     * @return
     */
    public static String joinMap(HashMap<String, String> kvs, String delimiter) {
        String join = null;

        // A null or empty map gives null.
        if (kvs != null && kvs.size() != 0) {
            join = "";

            if (delimiter == null) {
                delimiter = "";
            }

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> kv : kvs.entrySet()) {
                // Entries follow HashMap iteration order, not insertion order. A null key or value
                // is appended as the text null.
                sb.append(kv.getKey()).append("=").append(kv.getValue()).append(delimiter);
            }

            join = sb.substring(0, sb.length() - delimiter.length());

            LogUtil.logInfo(delimiter);
        }

        return join;
    }

    public static boolean allNotBlank(String... strings) {
        // Stops at the first blank string, shows a toast from a fixed string resource and returns
        // false. A null array returns false without a toast, and an empty array returns true.
        if (strings != null) {
            for (String string : strings) {
                if (isBlank(string)) {
                    ToastUtil.showResToast(2131297698);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean containsNullSafe(String s, String subString) {
        // A null subString matches any non-null s, and a null s never matches.
        return s != null && (subString == null || s.contains(subString));
    }

    public static boolean inArray(String element, String[] stringArray) {
        // A null array gives false, while a null element counts as contained in any non-null
        // array.
        if (stringArray == null) {
            return false;
        } else if (element == null) {
            return true;
        } else {
            return Arrays.asList(stringArray).contains(element);
        }
    }

    public static String toJson(Object object) {
        String result;
        try {
            // A serialization failure is printed, and "" is returned.
            result = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String formatDouble(Double dVal) {
        String amount;
        // Null or zero gives "0.00". Other values are rounded to two decimals by DecimalFormat, so
        // 2.5 gives "2.50".
        if (dVal == null || dVal == 0) {
            amount = "0.00";
        } else {
            try {
                DecimalFormat myFormatter = new DecimalFormat("0.00");
                amount = myFormatter.format(dVal);
            } catch (Exception e) {
                e.printStackTrace();
                amount = "0.00";
            }
        }
        return amount;
    }

    public static SpannableString buildPriceSpan(Context context, Double amount, String adPrefix) {
        if (context == null) {
            return null;
        }
        if (adPrefix == null) {
            adPrefix = "";
        }
        // A null amount shows as "0". Otherwise the Double's own text is used, such as "12.5".
        String source = adPrefix + "¥" + MyStringUtil.toStringOr(amount, "0");
        // indexOf finds the first ¥, so a prefix that already holds a ¥ shifts every span to start
        // there.
        int endSymbolLocation = source.indexOf("¥");
        SpannableString result = new SpannableString(source);
        // Everything from the ¥ to the end is colored. The ¥ itself shrinks to 0.7 of normal size,
        // and the amount after it doubles.
        result.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131624078)), endSymbolLocation, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new RelativeSizeSpan(0.7f), endSymbolLocation, endSymbolLocation + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new RelativeSizeSpan(2.0f), endSymbolLocation + 1, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public static ArrayList<BaseSelectObject> parseSelectObjects(String source, String delimiter, String delimiterInner) {
        ArrayList<BaseSelectObject> result = null;
        if (isEmptyOrNullText(source) || isEmptyOrNullText(delimiter) || isEmptyOrNullText(delimiterInner)) {
        } else {
            // Rows are split on delimiter and columns on delimiterInner, and only the first two
            // columns are used. "1:A,2:B" with "," and ":" gives two objects.
            ArrayList<String> items = splitByDelimiter(source, delimiter);
            if (items == null || items.size() == 0) {
            } else {
                result = new ArrayList<>();
                for (int rowNum = 0; rowNum < items.size(); rowNum++) {
                    ArrayList<String> cols = splitByDelimiter(items.get(rowNum), delimiterInner);
                    if (cols == null || cols.size() < 2) {
                        // A single row with fewer than two columns discards every row already
                        // built and makes the whole result null.
                        return null;
                    } else {
                        result.add(new BaseSelectObject(cols.get(0), cols.get(1)));
                    }
                }
            }
        }
        return result;
    }

    public static boolean startsWithSafe(String source, String startWith) {
        if (!isEmptyOrNullText(source)) {
            if (isEmptyOrNullText(startWith)) {
                return true;
            }
            // Compares the first startWith.length() characters of source with startWith, trimming
            // both. A source shorter than the prefix gets "" from safeSubstring and so gives
            // false.
            return equalsTrimmed(safeSubstring(source, 0, startWith.length()), startWith);
        }
        return false;
    }

    public static String getStringById(int id) {
        // An id of 0 gives null without a resource lookup.
        return id == 0 ? null : MyApplication.getAppContext().getString(id);
    }

    public static String toBigIntegerDigits(String source) {
        String result;
        if (MyStringUtil.isEmptyOrNullText(source)) {
            result = "0";
        } else {
            StringBuilder unicodeDigits = new StringBuilder();
            // Each UTF-16 char becomes its decimal code value, and the values are concatenated:
            // "AB" gives "6566". BigInteger then drops any leading zeros.
            for (char c : source.toCharArray()) {
                unicodeDigits.append(((int) c) + "");
            }
            result = "" + new BigInteger(unicodeDigits.toString());
        }
        return result;
    }

    public static int parseIntSafe(String string) {
        int result = -1;
        // Null or empty text gives -1, as does text that is not a plain int. There is no trimming,
        // so " 5" also gives -1.
        if (!TextUtils.isEmpty(string)) {
            try {
                result = Integer.parseInt(string);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }
}
