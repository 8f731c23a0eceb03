package com.velvenor.managebuilding.common;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.see51.sdk.java.I51SeeListener;
import com.velvenor.managebuilding.entity.DevFileInfo;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Application: reads the server address (URL_MAIN), makes the Volley queue and the session
 * cookie store (RequestManager), starts push and feedback reporting, and keeps the list of device
 * (51See) file downloads that DivDirActivity starts and DownFileListActivity shows.
 */
public class MyApplication extends Application implements I51SeeListener
{
    /** DevFileInfo.DownState values shown by DownFileListActivity. */
    private static final int DOWN_STATE_DONE = 3;

    private static MyApplication instance;

    /**
     * Downloads by "deviceId_fileName", in the order they were started.
     */
    private final Map<String, DevFileInfo> downloadFiles = new LinkedHashMap<>();

    public static MyApplication getInstance()
    {
        return instance;
    }

    public static Context getAppContext()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        ApiConst.loadMainUrl(this);
        RequestManager.init(this);
        if (MyUtils.isPushEnabled(this))
        {
            JPushInterface.init(this);
        }
        if (MyUtils.isBugtagsEnabled(this))
        {
            // 0: no invocation (the feedback screen switches it on, see ProblemBackFragment).
            Bugtags.start("", this, 0);
        }
    }

    public synchronized boolean hasDownloadFile(String key)
    {
        return downloadFiles.containsKey(key);
    }

    public synchronized void addDownloadFile(String key, DevFileInfo info)
    {
        downloadFiles.put(key, info);
    }

    /**
     * Adds every download to files (oldest first).
     */
    public synchronized void fillFileList(List<DevFileInfo> files)
    {
        files.addAll(downloadFiles.values());
    }

    /*********************I51SeeListener: the device SDK's callbacks for downloads***************/

    /**
     * A device file finished downloading: its entry is shown as done.
     */
    @Override
    public synchronized void OnDownFileOver(int iCamID, String szFileName)
    {
        for (DevFileInfo info : downloadFiles.values())
        {
            if (info.DownState == 1 && szFileName != null && szFileName.endsWith(info.FileName))
            {
                info.DownState = DOWN_STATE_DONE;
                return;
            }
        }
    }

    @Override
    public void OnClose(int iHandle)
    {
    }

    @Override
    public void On51SeeAv(int iHandle, int iAvType, int iAvIndex, int iFrameRate, int nFrames, int quality,
                          int iCategory, int iOutLen, byte[] cData)
    {
    }
}
