/*
 * Stand-in for the 51See device SDK (com.see51.sdk.java.Jni51SeeSdk, a JNI wrapper), which no
 * registry serves. Only the members the app calls. There is no device network behind it:
 * JniGetDevHandle answers 0 (no connection), listings are empty, a snapshot reports an error.
 */
package com.see51.sdk.java;

import java.net.URI;

public class Jni51SeeSdk {
    public Jni51SeeSdk() {
    }

    /** 0: the device can't be reached. */
    public int JniGetDevHandle(String devId, String turnIp) {
        return 0;
    }

    public int JniReleaseDevHandle(int handle) {
        return -1;
    }

    public int JniAdd51SeeListener(int handle, I51SeeListener listener, int type) {
        return -1;
    }

    public int JniReleaseSeeListener(int handle, I51SeeListener listener) {
        return -1;
    }

    /** The device's folders as a JSON array; empty. */
    public String JniGetDevDir(int handle) {
        return "[]";
    }

    /** A folder's files as a JSON array; empty. */
    public String JniGetDevFileList(int handle, String path) {
        return "[]";
    }

    public String JniGetDownDevFile(int handle, String path, int size) {
        return "{\"err\":-1}";
    }

    /** A snapshot as JSON (err, picBase64); err -1: not connected. */
    public String JniGetSnapshotPic(int handle) {
        return "{\"err\":-1}";
    }

    public int JniSetDevAction(int handle, int action) {
        return -1;
    }

    public int JniSee51SDKSetVideoQuality(int handle, int quality) {
        return -1;
    }

    public int JniSee51SDKStopDevVideo(int handle) {
        return -1;
    }

    /** The host of a media URL ("rtsp://host:port/..."), or the text itself when it has none. */
    public String JniParseMediaIPFromUrl(String url) {
        if (url == null) {
            return "";
        }
        try {
            String host = new URI(url.trim()).getHost();
            return host != null ? host : url;
        } catch (Exception e) {
            return url;
        }
    }
}
