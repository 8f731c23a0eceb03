/*
 * Static logging front end. Each public method checks an on/off flag and replaces a null message
 * with "null". The plain methods write to the orhanobut Logger. The methods that build a caller
 * tag write to a CustomLogger when one is set, or to android.util.Log otherwise, and also copy the
 * line to Bugtags. Those tag-building methods read the call stack to find who called them, so they
 * must be entered directly from application code.
 */
package com.velvenor.managebuilding.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bugtags.library.Bugtags;
import com.orhanobut.logger.Logger;

import java.util.Formatter;

public class LogUtil {
    private static final int prefixLength = "acmeapp-".length();
    //构建类型固定为release
    public static boolean debugEnabled = !"release".equalsIgnoreCase("release");
    public static final String appDir = Environment.getExternalStorageDirectory().getPath() + "/demoapp/"; // 应用的目录
    private static final String infoDir = appDir + "info/";   // 目录
    /**
     * ThreadLocal gives each thread its own ReusableFormatter, created on that thread's first get,
     * so threads do not share the unsynchronized Formatter and StringBuilder.
     */
    private static final ThreadLocal<ReusableFormatter> formatterHolder = new ThreadLocal<ReusableFormatter>() {
        @Override
        protected ReusableFormatter initialValue(){
            return createFormatter();
        }

        protected ReusableFormatter createFormatter() {
            return new ReusableFormatter();
        }
    };
    /**
     * When non-null, this takes over the android.util.Log output of the debug, error and throwable
     * paths; Bugtags still receives those lines.
     */
    public static CustomLogger customLogger;
    /**
     * When non-empty, this is prepended with a colon to each caller tag.
     */
    public static String tagPrefix = "";

    private static boolean debugLogOn = true;
    private static boolean errorLogOn = true;
    private static boolean warnLogOn = true;
    private static boolean infoLogOn = true;
    private static boolean fileLogOn = true;
    private static boolean bugtagsLogOn = true;

    /**
     * All six flags are private and only this method writes them, always all to one value, so
     * every gated method switches on and off together.
     */
    public static void setLogEnabled(boolean isOn) {
        debugLogOn = isOn;
        errorLogOn = isOn;
        warnLogOn = isOn;
        infoLogOn = isOn;
        fileLogOn = isOn;
        bugtagsLogOn = isOn;
    }

    @SuppressLint("DefaultLocale")
    private static String formatCallerTag(StackTraceElement caller) {
        String rawClassName = caller.getClassName();
        String className = rawClassName.substring(rawClassName.lastIndexOf(".") + 1);
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String formattedTag = String.format("%s.%s(Line:%d)", className, methodName, lineNumber);
        if (!TextUtils.isEmpty(tagPrefix)) {
            formattedTag = tagPrefix + ":" + formattedTag;
        }
        return formattedTag;
    }

    // Debug级别logging
    public static void logDebug(final String content) {
        if (!debugLogOn) {
            return;
        }
        String realContent = null == content ? "null" : content;
        String callerTag = formatCallerTag(callerElement());
        if (customLogger != null) {
            customLogger.debug(callerTag, realContent);
        } else {
            Log.d(callerTag, realContent);
        }
        // Bugtags gets the tag and message joined with no separator, whether or not a CustomLogger
        // handled the line.
        Bugtags.log(callerTag + realContent);

    }

    public static void logTagged(String tag, String content) {
        if (!debugLogOn) {
            return;
        }
        String realContent = null == content ? "null" : content;
        // Logger.t sets a one-off tag for this single call.
        Logger.t(tag).d((Object) realContent);
    }

    public static void logInfo(final String info) {
        String realInfo = null == info ? "null": info;
        if (!errorLogOn) {
            return;
        }
        Logger.i(realInfo, new Object[0]);
    }

    public static void logError(String tag, String content) {
        String realContent = null == content ? "null" : content;
        if (!errorLogOn) {
            return;
        }
        String callerTag = formatCallerTag(callerElement());
        Bugtags.log(callerTag + realContent);
        if(customLogger != null) {
            customLogger.error(callerTag, realContent);
        }else {
            Log.e(callerTag, realContent);
        }
    }

    public static void logThrowable(final String info, Throwable throwable) {
        String realInfo = null == info ? "null": info;
        if (!errorLogOn) {
            return;
        }
        Logger.e(throwable, realInfo);
    }

    public static void logErrorWithThrowable(final String tag, final String content, final Throwable tr) {
        String realContent = null == content ? "null" : content;
        if (!errorLogOn) {
            return;
        }
        String callerTag = formatCallerTag(callerElement());
        Bugtags.log(callerTag + realContent);
        if(customLogger != null) {
            customLogger.errorWithThrowable(callerTag, realContent, tr);
        }  else  {
            Log.e(callerTag, realContent, tr);
        }

    }

    public static void logWarn(String warn) {
        String realWarn = null == warn ? "null": warn;
        if (!warnLogOn) {
            return;
        }
        Logger.w(realWarn, new Object[0]);
    }

    public static void logWarnTagged(String tag, String content) {
        String realContent = null == content ? "null" : content;
        if (!warnLogOn) {
            return;
        }
        Logger.t(tag).w(realContent, new Object[0]);
    }

    public static void logObject(String tag, Object object){
        if (!debugLogOn) {
            return;
        }
        Logger.t(tag).d(object);
    }

    public static void logInfoWithThrowable(final String tag, final Throwable tr) {
        String realTag = null == tag ? "null": tag;
        if (!warnLogOn) {
            return;
        }
        String callerTag = formatCallerTag(callerElement());
        Bugtags.log(callerTag + realTag);
        if(customLogger != null) {
            customLogger.infoWithThrowable(callerTag, realTag, tr);
        } else {
            Log.i(callerTag, realTag, tr);
        }


    }

    public static void logVerbose(String tag, final String content) {
        String realContent = null == content ? "null" : content;
        if (!infoLogOn) {
            return;
        }
        Logger.t(tag).v(realContent);
    }

    private static StackTraceElement callerElement() {
        // Index 4 skips the stack-reading frames, callerElement itself and the public log method,
        // and lands on their caller. Calling a tagged method through another wrapper would tag the
        // wrapper instead.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static class ReusableFormatter {

        private Formatter formatter;
        private StringBuilder builder;

        /**
         * The Formatter appends into builder, so its output collects there until the builder is
         * cleared.
         */
        public ReusableFormatter() {
            builder = new StringBuilder();
            formatter = new Formatter(builder);

        }

    }

    /**
     * Receives the already formatted caller tag and a non-null message.
     */
    public interface CustomLogger {
        void debug(String tag, String content);

        void error(String tag, String content);

        void errorWithThrowable(String tag, String content, Throwable ex);

        void infoWithThrowable(String tag, String content, Throwable tr);

    }

}
