/*
 * Offers an app update in a dialog, downloads the APK in the background with a progress
 * notification, and starts the package installer once the file is complete. newInstance hands out
 * one shared static fragment and returns null while that fragment is showing or a download is
 * running. Confirm calls startDownload. Its response handler calls initNotification on start,
 * updateProgress on progress, and showCompleteNotification plus the install intent on success.
 * Notifications and the installer launch go through the application context, so progress keeps
 * being reported after the dialog is dismissed. The static downloading flag is the state that
 * later newInstance calls check.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.VersionUpdate;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.text.DecimalFormat;

import org.apache.http.Header;

/**
 * Describe:更新 弹出窗
 */
public class UpdateDialogFragment extends DialogFragment {
    private RemoteViews remoteViews;
    private VersionUpdate versionUpdate;
    /**
     * Application context; it outlives the dialog, so it is used for notifications and for
     * launching the installer after dismissal.
     */
    private Context context = MyApplication.getAppContext();
    private File apkFile;
    private AlertDialog dialog;
    /**
     * Becomes true on the first progress callback and false on success or failure; while it is
     * true, newInstance returns null.
     */
    private static boolean downloading;

    @SuppressLint("StaticFieldLeak")
    private static UpdateDialogFragment instance;

    private Notification notification;
    private NotificationManager notificationManager;

    public static UpdateDialogFragment newInstance(VersionUpdate versionUpdate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VERSION_UPDATE",
                versionUpdate);
        if (instance == null) {
            instance = new UpdateDialogFragment();
        }
        UpdateDialogFragment result;
        // Callers must check for null, which is returned when the fragment is already added or a
        // download is under way, so a second prompt is not created.
        if (!instance.isAdded() && !downloading) {
            instance.setArguments(bundle);
            result = instance;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Comes from the bundle set in newInstance; onCreateDialog needs it for the version text
        // and the file name.
        versionUpdate = (VersionUpdate) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_VERSION_UPDATE");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tvVersion)).setText(versionUpdate.getWhatsNew());
        ((TextView) view.findViewById(R.id.tvDownload))
                .setText(getResources().getString(R.string.update_package_description,
                        versionUpdate.getApkName()));

        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        // Confirm starts the download first and then dismisses; the handler keeps working after
        // that because it only touches fields and the application context.
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Kept in a field so both button listeners can dismiss it.
        dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        return dialog;
    }

    private void startDownload() {
        RequestParams params = new RequestParams("id", versionUpdate.getId());
        // getName keeps only the last path segment, so an apkName of "a/b" still saves as "b.apk"
        // directly inside the download directory.
        String apkFileName = new File(versionUpdate.getApkName() + ".apk").getName();
        apkFile = new File(FileUtil.getDownloadDir(), apkFileName);
        File parent = apkFile.getParentFile();
        // If the directory is missing and cannot be created, a toast is shown and no request is
        // sent.
        if (!parent.exists() && !parent.mkdirs()) {
            ToastUtil.showResToast(R.string.app_ExternalStorageNotAvailable);
        } else {
            DefaultAsyncHttpClient.sendRequest("/portalUI/orgAndAuthority/standard/MobileManager/mobileVersionManager/downLoadApkFile.ht",
                    params, new FileAsyncHttpResponseHandler(apkFile) {
                        // Starts at 0, so the first progress callback always passes the 2000 ms
                        // check.
                        private long lastProgressTime;
                        @Override
                        public void onStart() {
                            ToastUtil.showResToast(R.string.downloading);
                            // Creates notification and notificationManager, which updateProgress
                            // and showCompleteNotification use.
                            initNotification();
                        }

                        @Override
                        public void onProgress(int bytesWritten, int totalSize) {
                            // Throttles updates to at most one every two seconds; the bar's
                            // maximum comes from versionUpdate's total byte count, not from the
                            // totalSize argument.
                            if (System.currentTimeMillis() - lastProgressTime > 2000) {
                                downloading = true;
                                lastProgressTime = System.currentTimeMillis();
                                updateProgress(bytesWritten, versionUpdate.getTotalByte());
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, File response) {
                            downloading = false;
                            // The completion notification captures the intent before
                            // FLAG_ACTIVITY_NEW_TASK is added; the flag is needed because
                            // startActivity is called on the application context, not on an
                            // activity.
                            Intent intentInstall = createInstallIntent(apkFile);
                            showCompleteNotification(intentInstall);
                            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentInstall);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable
                                throwable, File errorResponse) {
                            downloading = false;
                            // Clearing the flag lets a later newInstance show the prompt again.
                            MyUtils.dismissProgress();
                            ToastUtil.showResToast(R.string.download_failure);
                            LogUtil.logWarn("responseError=" + statusCode
                                    + throwable + errorResponse);
                        }
                    });
        }
    }

    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = "正在下载。。。";
        notification.contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, GuideMenuActivity.class), 0);
    }

    private void updateProgress(long progress, long max) {
        // 未知总大小时按 20MB 计算
        if (max <= 0) {
            max = 20971520L;
        }
        // Progress beyond the maximum leaves the notification unchanged, so with an unknown size,
        // once the download passes the fallback size the bar stops moving.
        if (progress > max) {
            return;
        }
        // Integer percent: 5242880 of 20971520 bytes gives 25, shown as "已下载25.00%" because the
        // format pads an integer with two decimals.
        int percent = (int) (progress * 100 / max);
        String df = new DecimalFormat("0.00").format(percent);
        // The RemoteViews is created once and updated in place on later calls.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout
                    .notification_progress_custom);
        }
        remoteViews.setImageViewResource(R.id.iconNotification,
                R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.tvTitle, context.getString(R.string.update));
        remoteViews.setTextViewText(R.id.tvProgress, "已下载" + df + "%");
        remoteViews.setProgressBar(R.id.progressBar, 100, percent, false);

        notification.contentView = remoteViews;
        // Id 1 is also used by showCompleteNotification, so the completion notice replaces this
        // progress notice.
        notificationManager.notify(1, notification);

    }

    private Intent createInstallIntent(File apkFile) {
        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // Lets the installer read the content URI handed over below.
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentInstall.addCategory(Intent.CATEGORY_DEFAULT);
        // From API 23 on, a FileProvider content URI is used; getUriForFile throws
        // IllegalArgumentException unless a provider with this authority covers the download
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            data = FileProvider.getUriForFile(context,
                    "com.velvenor.managebuilding.provider", apkFile);
        } else {
            data = Uri.fromFile(apkFile);
        }
        intentInstall.setDataAndType(data, "application/vnd.android.package-archive");
        return intentInstall;
    }

    private void showCompleteNotification(Intent intentInstall) {
        // The completion notice uses its own RemoteViews, with the bar filled to 100 of 100.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout
                .notification_progress_custom);
        views.setImageViewResource(R.id.iconNotification, R.mipmap.ic_launcher);
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout
                    .notification_progress_custom);
        }
        views.setTextViewText(R.id.tvTitle, context.getString(R.string.update));
        views.setTextViewText(R.id.tvProgress, "下载完成");
        views.setProgressBar(R.id.progressBar, 100, 100, false);
        notification.contentView = views;
        if (intentInstall != null) {
            // Tapping the finished notice opens the installer instead of the GuideMenuActivity
            // intent set in initNotification.
            notification.contentIntent = PendingIntent.getActivity(context, 0, intentInstall, 0);
        }
        // Auto-cancel removes the notice once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(1, notification);
    }
}
