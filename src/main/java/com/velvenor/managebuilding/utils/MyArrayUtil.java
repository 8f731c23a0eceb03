/*
 * Wraps list get, remove and add so that any exception, including one from a null list or a bad
 * index, is printed and turned into null or false.
 */
package com.velvenor.managebuilding.utils;

import java.util.List;

public class MyArrayUtil {
    public static <T> T getOrNull(List<T> list, int index)
    {
        T result = null;
        try {
            // A null result cannot distinguish a stored null from a failed lookup.
            result = list.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T removeAt(List<T> list, int index)
    {
        T result = null;
        try {
            result = list.remove(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> boolean addSafely(List<T> list, T t)
    {
        boolean result = false;
        try {
            result = list.add(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
