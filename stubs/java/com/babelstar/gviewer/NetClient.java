/*
 * Stand-in for the Babelstar NVR SDK's client (com.babelstar.gviewer.NetClient, a JNI wrapper),
 * which no registry serves. Only the members the app calls. There is no NVR server behind it: a
 * file search opens and at once reports its end (100) with no files.
 */
package com.babelstar.gviewer;

public class NetClient {
    /** SFGetSearchFile: the search ended. */
    public static final int SEARCH_END = 100;

    private NetClient() {
    }

    public static void Initialize() {
    }

    public static void UnInitialize() {
    }

    public static void SetDirSvr(String ip, String account, int port, int type) {
    }

    public static long SFOpenSrchFile(String devId, int location, int fileType) {
        return 1L;
    }

    public static int SFStartSearchFile(long handle, int year, int month, int day, int recType, int channel, int beginTime, int endTime) {
        return -1;
    }

    public static int SFGetSearchFile(long handle, byte[] buffer, int length) {
        return SEARCH_END;
    }

    public static void SFStopSearchFile(long handle) {
    }

    public static void SFCloseSearchFile(long handle) {
    }
}
