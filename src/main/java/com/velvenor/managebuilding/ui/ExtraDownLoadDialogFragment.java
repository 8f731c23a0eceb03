/*
 * Shows a dialog for one attached file: when a local copy is found it offers preview, delete or
 * cancel, and otherwise it offers download or cancel. newInstance packs a local path and a server
 * path into the fragment arguments. onCreate reads them, derives the file name from the server
 * path and decides the state once through resolveLocalState. onCreateDialog then builds the
 * matching dialog. resolveLocalState may rewrite localFilePath, and the preview and delete
 * handlers act on that value.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;

/**
 * DialogFragment处理文件下载打开
 */
public class ExtraDownLoadDialogFragment extends DialogFragment {
    /**
     * Static, so one value is shared by all instances of this class. onCreate overwrites it from
     * each fragment's arguments, and resolveLocalState may replace it with the path of the copy
     * found in storage.
     */
    private static String localFilePath = "";
    private static String serverFilePath = "";
    /**
     * State codes returned by resolveLocalState and compared in onCreateDialog.
     */
    private static int stateMissing = 0;
    private static int stateExists = 1;
    private String fileName;
    private File localFile;
    private int currentState;
    private BaseVolleyActivity activity;
    private AlertDialog dialog;

    public ExtraDownLoadDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, and the keys must match those written in
        // newInstance.
        localFilePath = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_FILE_LOCAL");
        serverFilePath = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_FILE_SERVER");
        fileName = FileUtil.getFileName(serverFilePath);
        // Must run after fileName is set, because the fallback lookup builds its path from
        // fileName.
        currentState = resolveLocalState();
        // The host activity must be a BaseVolleyActivity, or this cast throws ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The state is fixed in onCreate, so a file that appears while this dialog is open does
        // not switch it to the preview variant.
        if (stateMissing == currentState) {
            dialog = createMissingFileDialog();
        } else {
            dialog = createExistingFileDialog();
        }
        return dialog;
    }

    private AlertDialog createMissingFileDialog() {
        // Buttons get null listeners here and real ones in the OnShowListener, because getButton
        // returns them only once the dialog is shown. A listener set directly on a button replaces
        // the built-in auto-dismiss, so each handler dismisses the dialog itself.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.forUpLoadFile)
                .setMessage(MyStringUtil.concatStrings(new String[]{getString(R.string.fileExists), "\n", fileName}))
                .setPositiveButton(R.string.download, null)
                .setNeutralButton(android.R.string.cancel, null)
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
                        // The download is handed to FileNetWorkUtil with the server path and the
                        // derived file name. The dialog closes right after starting it, without
                        // waiting for the result.
                        fileNetWorkUtil.downloadFile(serverFilePath, fileName, null);
                        alertDialog.dismiss();
                    }
                });
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return alertDialog;
    }

    private AlertDialog createExistingFileDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.forUpLoadFile)
                .setMessage(MyStringUtil.concatStrings(new String[]{getString(R.string.alreadyDownloaded), "\n", fileName}))
                .setPositiveButton(R.string.preview, null)
                .setNeutralButton(R.string.delete, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the file at localFilePath, which resolveLocalState may have
                        // pointed at the copy in storage, and reports success or failure in a
                        // toast.
                        boolean isDelete = FileUtil.deleteFile(new File(localFilePath));
                        ToastUtil.showResToast(isDelete ? R.string.deleteSuccess : R.string.deleteFailed);
                        alertDialog.dismiss();
                    }
                });
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileUtil.openFile(new File(localFilePath), getActivity());
                        alertDialog.dismiss();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return alertDialog;
    }

    /**
     * Looks in two places. It checks the given local path first, then a file named fileName inside
     * FileUtil.getStorageDir(). It returns stateExists as soon as either is present.
     */
    private int resolveLocalState() {
        int state;
        if (!TextUtils.isEmpty(localFilePath)) {
            localFile = new File(localFilePath);
            if (localFile.exists()) {
                return stateExists;
            }
        }
        // File(File, String) throws NullPointerException for a null child, so a null name is
        // replaced first.
        if (fileName == null) {
            fileName = "";
        }
        localFile = new File(FileUtil.getStorageDir(), fileName);
        // Creates the storage directory when needed, so the directory exists even when the file
        // does not.
        if (!localFile.getParentFile().exists()) {
            localFile.getParentFile().mkdirs();
        }
        if (!localFile.exists()) {
            state = stateMissing;
        } else {
            // Records where the copy was found, so preview and delete act on it.
            localFilePath = localFile.getAbsolutePath();
            state = stateExists;
        }
        return state;
    }

    /**
     * Both paths go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than into fields.
     */
    public static ExtraDownLoadDialogFragment newInstance(String localFile, String serverFile) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_FILE_LOCAL", localFile);
        args.putString("com.velvenor.managebuilding.ui.EXTRA_FILE_SERVER", serverFile);

        ExtraDownLoadDialogFragment instance = new ExtraDownLoadDialogFragment();
        instance.setArguments(args);
        return instance;
    }
}
