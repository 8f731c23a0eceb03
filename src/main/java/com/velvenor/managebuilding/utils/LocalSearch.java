/*
 * Reads and writes instance fields by name through reflection, and builds two filters on them.
 * searchList keeps the elements whose named fields contain a keyword, and filterByCommaList marks
 * the elements whose field value appears in a comma-separated list. Lookups use getDeclaredField
 * on the runtime class, so only fields declared on that exact class are found, not inherited ones.
 * Failures are caught inside each method and come back as null, an empty string or an unchanged
 * object instead of an exception.
 */
package com.velvenor.managebuilding.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalSearch {
    public static <T> ArrayList<T> searchList(String key, ArrayList<T> target, String[] fieldNames)
    {
        // Invalid input yields null, whereas valid input with no match yields an empty list.
        if(key == null || target == null || target.size() == 0 || fieldNames == null || fieldNames.length == 0)
        {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        // Fields are resolved once, from the first element, so every element must share its class.
        // For an element of another class field.get throws, fieldValueString turns that into null,
        // and the element is skipped.
        Field[] fields = getFields(target.get(0), fieldNames);
        if(fields ==null || fields.length == 0)
        {
            return null;
        }
        for(int i = 0; i < target.size(); i++)
        {
            T t = target.get(i);
            boolean isContain = false;
            for(Field fd:fields)
            {
                String value = fieldValueString(t, fd);
                if(value != null && MyStringUtil.containsIgnoringPinyin(value, key))
                {
                    isContain = true;
                }
            }
            if(isContain)
            {
                list.add(t);
            }
        }
        return list;
    }

    public static <T> String fieldValueString(T t, Field field)
    {
        if(field == null || t == null) return null;
        String valueStr = null;
        field.setAccessible(true);
        try {
            // A null field value makes toString throw, which is caught below, so null fields read
            // as null and never match.
            valueStr = field.get(t).toString();
        } catch (Exception e) {
            return null;
        }
        return valueStr;
    }

    public static <T> String getFieldValue(T t, String fieldName)
    {
        if(fieldName == null || t == null) return null;
        String valueStr = null;
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            valueStr = field.get(t).toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike fieldValueString, a failure here returns an empty string, which
            // filterByCommaList then compares against its keys.
            return "";
        }
        return valueStr;
    }

    public static <T> Object setFieldValue(T t, String fieldName, String value)
    {
        if(fieldName == null || t == null) return null;
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // This succeeds only for fields that accept a String; for any other type the set
            // throws inside the try and t comes back unchanged.
            field.set(t, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> Field[] getFields(T t, String[] fields)
    {
        if(t == null || fields == null || fields.length == 0) return null;
        Field[] result = new Field[fields.length];
        int i = 0;
        try {
            // The first unknown name ends the loop. For {"name","bogus","code"} the result is
            // [name, null, null], and searchList skips both null slots through fieldValueString.
            for(i = 0; i < fields.length; i++)
            {
                Field field = t.getClass().getDeclaredField(fields[i]);
                field.setAccessible(true);
                result[i] = field;
            }
        } catch (Exception e) {
            // 出错时保留已取到的字段，其余为null
        }
        return result;
    }

    public static <T> HashMap<T, Boolean> filterByCommaList(String keyStr, List<T> indexList, String indexFieldName)
    {
        if(TextUtils.isEmpty(keyStr) || indexList == null || indexList.size() == 0 || indexFieldName == null || indexFieldName.trim().length() == 0) return null;
        HashMap<T, Boolean> result = new HashMap<>();
        ArrayList<String> keyList = MyStringUtil.splitByDelimiter(keyStr, ",");
        if(keyList == null) return result;
        for(T index:indexList)
        {
            String valueStr = getFieldValue(index, indexFieldName);
            // This is an exact string match against the split keys: keys "3,7" mark an element
            // whose field reads "7" but not one that reads "07".
            if(keyList.contains(valueStr))
            {
                result.put(index, true);
            }
        }
        return result;
    }

    public static <T> void setFieldSilently(T t, String fieldName, String value) {
        if(fieldName == null || t == null) return;
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(t, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
}
