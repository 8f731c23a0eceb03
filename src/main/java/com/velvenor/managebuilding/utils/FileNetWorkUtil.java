/*
 * Uploads local files and downloads server files over the app's async HTTP client. The upload
 * methods check the path, URL and network, then build parameters from a field map or from table
 * and record identifiers. They optionally add image-compression parameters, attach the file as
 * fileBlob and send the request; with no handler given, myUpLoadHandler shows a toast for the
 * result field of the JSON reply. Downloads post the file names to a fixed endpoint. With no
 * handler given, myDownLoadHandler writes into the download directory, shows progress in a
 * notification and opens the finished file. The notification fields are instance state shared by
 * the download handler's methods.
 */
package com.velvenor.managebuilding.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class FileNetWorkUtil {
    private static final String logTag = FileNetWorkUtil.class.getSimpleName();
    private Context context;
    /**
     * Used for the notification service and for launching the downloaded file, while context is
     * used for toasts and the network check.
     */
    private Context appContext = MyApplication.getAppContext();
    /**
     * Assigned in showStartNotification and used by both later notification methods, so onStart
     * must have run before any progress or completion notice.
     */
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Created on the first progress update and reused after that. The completion notice builds its
     * own views.
     */
    private RemoteViews remoteViews;

    public FileNetWorkUtil(Context context) {
        this.context = context;
    }

    /**
     * Sends only the given fields and the file, with no compression parameters.
     */
    public void uploadFile(String path, String url, HashMap<String, String> filedInfo, AsyncHttpResponseHandler handler) {
        uploadFileWithParams(path,url, filedInfo, null, null, handler, false);
    }

    /**
     * Sends a table name and record id instead of a field map, and adds 80 by 80 compression
     * parameters when resize is true.
     */
    public void uploadFileWithCategory(String path, String url , String tabName, String curid, AsyncHttpResponseHandler handler, boolean resize) {
        uploadFileWithParams(path,url, null, tabName, curid, handler, resize);
    }

    public void uploadFileWithParams(String mFilePath,String url, HashMap<String, String> filedInfo, String tabName, String curid, AsyncHttpResponseHandler handler, boolean resize) {
        // A failed check returns without sending and without calling the handler. Only the network
        // failure is shown to the user; the other two are only logged.
        if (TextUtils.isEmpty(mFilePath)) {
            LogUtil.logInfo("mFilePath is empty");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.logInfo("url is empty");
            return;
        }
        if (!MyUtils.isNetworkAvailable(context)) {
            Toast.makeText(context,R.string.connect_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        // A null handler falls back to the built-in one, which reports the result with a toast.
        if (handler == null) {
            handler = new myUpLoadHandler();
        }
        RequestParams params = new RequestParams();
        // Field-map entries, table name and record id can all be sent together, and only the
        // non-null ones are added.
        if (filedInfo != null) {
            for (Map.Entry<String, String> entry : filedInfo.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        if (tabName != null) {
            params.put("curtabName", tabName);
        }
        if (curid != null) {
            params.put("curid", curid);
        }
        // Adds compression parameters with an 80 by 80 size. The local file is sent unchanged.
        if (resize) {
            params.put("p_type", "images");
            params.put("p_action", "doCompressByByte");
            params.put("p_imgWidth", "80");
            params.put("p_imgHeight", "80");
        }
        try {
            // RequestParams throws FileNotFoundException for a missing file, which stops the
            // upload with a toast.
            params.put("fileBlob", new File(mFilePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context,R.string.error_file_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        DefaultAsyncHttpClient.sendRequest(url, params, handler);

    }

    public void uploadFileWithFieldInfo(String path, String url, HashMap<String, String> filedInfo, String currentSubsystem, String tabName, String curid, AsyncHttpResponseHandler handler, boolean resize, String fileName) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.logInfo("mFilePath is empty");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.logInfo("url is empty");
            return;
        }
        if (!MyUtils.isNetworkAvailable(context)) {
            Toast.makeText(context,R.string.connect_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        if (handler == null) {
            handler = new myUpLoadHandler();
        }
        RequestParams params = new RequestParams();
        // Unlike uploadFileWithParams, the identifiers and field name are sent only when no field
        // map is given. A map replaces them entirely.
        if (filedInfo == null) {
            params.put("cursubsystem", currentSubsystem);
            params.put("curtabName", tabName);
            params.put("curid", curid);
            params.put("fieldName", fileName);
        } else {
            for (Map.Entry<String, String> entry : filedInfo.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // The compression size here is 350 by 180.
        if (resize) {
            params.put("p_type", "images");
            params.put("p_action", "doCompressByByte");
            params.put("p_imgWidth", "350");
            params.put("p_imgHeight", "180");
        }
        try {
            params.put("fileBlob", new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context,R.string.error_file_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        DefaultAsyncHttpClient.sendRequest(url, params, handler);
    }

    public void downloadFile(String showName, String downloadFileName,FileAsyncHttpResponseHandler handler) {
        if (TextUtils.isEmpty(showName) || TextUtils.isEmpty(downloadFileName)) {
            return;
        }

        if (!MyUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.connect_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // A handler supplied by the caller decides where the file goes. Otherwise the file is
        // written to the download directory under downloadFileName.
        if (handler == null) {
            File file = new File(FileUtil.getDownloadDir(), downloadFileName);
            handler = new myDownLoadHandler(file);
        }
        RequestParams params = new RequestParams();
        // The display name and the stored file name are sent as selcurFile and selcurFileName to a
        // fixed endpoint.
        params.put("selcurFile",showName);
        params.put("selcurFileName",downloadFileName);
        LogUtil.logWarnTagged(logTag, "parmas=" + params.toString());
        DefaultAsyncHttpClient.sendRequest("/Util/FileDownUploadController/fileDown.ht", params, handler);

    }

    /**
     * Default upload handler. It reads the reply as JSON with a result field: 1 shows a success
     * toast, 0 shows a failure toast, and any other value shows nothing.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                SuccessMessage message = new Gson().fromJson(new String(responseBody), SuccessMessage.class);
                String result = message.getResult();
                LogUtil.logWarn(new String(responseBody));
                if ("1".equals(result)) {
                    Toast.makeText(context, R.string.title_uploadfile_success, Toast.LENGTH_SHORT).show();
                }
                if ("0".equals(result)) {
                    Toast.makeText(context, R.string.title_uploadfile_failed, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.logThrowable("fileUploadError",e);
                Toast.makeText(context, R.string.title_uploadfile_failed, Toast.LENGTH_SHORT).show();
            }
            // Logs the raw body on every success callback, whatever the parse result.
            LogUtil.logWarnTagged(logTag, "response=" + new String(responseBody));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(context,R.string.title_uploadfile_failed, Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onRetry(int retryNo) {
        }
    }

    /**
     * Default download handler. It streams into the target file and tracks one notification per
     * download by id.
     */
    private class myDownLoadHandler extends FileAsyncHttpResponseHandler {
        private File file;
        private int notificationId;
        long lastProgressTime;
        myDownLoadHandler(File file) {
            super(file);
            this.file = file;
            // The id is the current time as HHmmss digits, so 14:05:09 gives 140509. Downloads
            // started within the same second use the same id.
            notificationId=Integer.parseInt(MyDateUtil.formatWithPatternSafe(new Date(),"HHmmss"));
        }

        @Override
        public void onStart() {
            Toast.makeText(context, R.string.title_download_start, Toast.LENGTH_SHORT).show();
            showStartNotification();
        }

        @Override
        public void onProgress(int bytesWritten, int totalSize) {
            // Progress reaches the notification at most once every 2000 ms. lastProgressTime
            // starts at 0, so the first callback always updates it.
            if (System.currentTimeMillis() - lastProgressTime > 2000) {
                lastProgressTime = System.currentTimeMillis();
                updateProgressNotification(bytesWritten, totalSize);
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, File file) {
            try {
                Toast.makeText(context, R.string.title_download_success, Toast.LENGTH_SHORT).show();
                // Any failure while building or starting the viewer intent, such as no app able to
                // open the file, falls into the catch and shows the combined resource message.
                Intent intent = FileUtil.getOpenFileIntent(file);
                showCompleteNotification(intent);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(MyStringUtil.getStringResources(new int[]{R.string.no_apk_installed, R.string.not_surpport_apk}));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
            // Also closes the shared progress dialog and deletes the target file, so no incomplete
            // download is left behind.
            MyUtils.dismissProgress();
            Toast.makeText(context, R.string.title_download_fail, Toast.LENGTH_SHORT).show();
            FileUtil.deleteFile(this.file);
            LogUtil.logWarnTagged(logTag, "responseError=" + statusCode + error + file);
        }

        /**
         * *******************通知栏****************************************************************
         */
        private void showStartNotification() {
            // Only stores the service and a bare notification with icon and ticker text. Nothing
            // is posted until the first progress update.
            notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification();
            notification.icon = R.mipmap.logo;
            notification.tickerText = "正在下载。。。";
        }

        private void updateProgressNotification(long written, long totalSize) {
            if (remoteViews == null) {
                remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.notification_layout);
            }
            remoteViews.setImageViewResource(R.id.staues_down_img, 2130837896);
            remoteViews.setTextViewText(R.id.download_fail, "下载中");
            // Computed in long arithmetic, so 512 of 2048 bytes gives 25. An unknown total of 0 or
            // less shows an indeterminate bar at 0.
            int percent = totalSize > 0 ? (int) (written * 100 / totalSize) : 0;
            remoteViews.setProgressBar(R.id.progress, 100, percent, totalSize <= 0);
            remoteViews.setTextViewText(R.id.name, file.getName());
            notification.contentView = remoteViews;
            notificationManager.notify(notificationId, notification);
        }

        private void showCompleteNotification(Intent intent) {
            // A fresh RemoteViews is used here, so the file-name text set during progress is not
            // set on it.
            RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.notification_layout);
            remoteViews.setImageViewResource(R.id.staues_down_img, 2130837896);
            remoteViews.setTextViewText(R.id.download_fail, "下载完成");
            remoteViews.setProgressBar(R.id.progress, 100, 100, false);
            notification.contentView = remoteViews;

            if (intent != null) {
                // Tapping the notification opens the same file-viewer intent, and FLAG_AUTO_CANCEL
                // below removes the notification after the tap.
                PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, intent, 0);
                notification.contentIntent = contentIntent;
            }
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);
        }
    }
}
