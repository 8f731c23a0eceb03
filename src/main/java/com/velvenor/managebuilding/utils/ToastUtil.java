/*
 * Shows short and long toasts through the application context, so callers need no Context of their
 * own. Text toasts skip blank messages, the default-text variant picks a fallback when the message
 * is blank, and the resource variants look their text up from string resources.
 */
package com.velvenor.managebuilding.utils;

import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.MyApplication;

/**
 * 功能：Toast显示中心
 */
public class ToastUtil {

    /**
     * 功能：显示Toast，使用 MyApplication.getAppContext()作为Android上下文
     * @param message 要显示的提示信息
     */
    public static void showToast(String message) {
        // A blank message, as judged by MyStringUtil.isBlank, shows nothing at all.
        if (!MyStringUtil.isBlank(message)) {
            Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 功能：显示Toast，使用 MyApplication.getAppContext()作为Android上下文
     * @param message 要显示的提示信息
     * @param defaultString 当{@code message} 为空时，要显示的默认提示信息
     */
    public static void showToastWithDefault(String message, String defaultString) {
        // Nulls are turned into empty strings first so that the blank check and Toast.makeText get
        // a non-null value.
        if (message == null) {
            message = "";
        }
        if (defaultString == null) {
            defaultString = "";
        }
        // If message is blank the fallback is shown; unlike showToast, a toast appears even when
        // both texts are blank.
        String showText = MyStringUtil.isBlank(message) ? defaultString : message;
        Toast.makeText(MyApplication.getAppContext(), showText, Toast.LENGTH_SHORT).show();
    }

    /**
     * 功能：显示Toast，使用 MyApplication.getAppContext()作为Android上下文
     * @param message 要显示的提示信息
     */
    public static void showFailureToast(String message) {
        // Shows message, or a fixed failure text when message is blank.
        showToastWithDefault(message, "操作失败!");
    }

    /**
     * 功能：显示长时间的Toast，使用 MyApplication.getAppContext()作为Android上下文
     * @param message 要显示的提示信息
     */
    public static void showLongToast(String message) {
        if (!MyStringUtil.isBlank(message)) {
            Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showResToast(int resId) {
        Toast.makeText(MyApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the resource text and the hasSuffix text with no separator between them.
     */
    public static void showResToastWithSuffix(int resId) {
        String base = MyApplication.getAppContext().getString(resId);
        String suffix = MyApplication.getAppContext().getString(R.string.hasSuffix);
        String result = base + suffix;
        Toast.makeText(MyApplication.getAppContext(), result, Toast.LENGTH_SHORT).show();
    }
}
