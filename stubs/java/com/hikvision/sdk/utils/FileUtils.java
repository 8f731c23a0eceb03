/*
 * Stand-in for the Hikvision VMS SDK's file helper (com.hikvision.sdk.utils.FileUtils), which no
 * registry serves. Only the members the app calls: the folders where recordings and captures go,
 * under external storage.
 */
package com.hikvision.sdk.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    public static File getVideoDirPath() {
        return makeDir("HikVideo");
    }

    public static File getPictureDirPath() {
        return makeDir("HikPicture");
    }

    private static File makeDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
