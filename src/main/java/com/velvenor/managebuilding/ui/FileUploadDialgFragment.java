/*
 * Asks the user to confirm uploading one local file, then shows upload progress in the same
 * dialog. newInstance packs the path, item, tableName and needSubImage into the arguments;
 * onCreate reads them back and derives the file name shown to the user. The positive button's
 * listener is attached in onShow, so a click starts FileNetWorkUtil's upload and switches the view
 * through showUploading instead of closing the dialog. The inner handler throttles progress
 * updates. On success it passes the server's returned path to the CallBack and the target
 * fragment, then moves the local file into FileUtil.getFileDir(). Every response path ends by
 * dismissing the dialog.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

/**
 * 上传文件的Dialog
 */
public class FileUploadDialgFragment extends DialogFragment {
    /**
     * Public because it is used twice: as the argument key for the source path, and as the extra
     * key for the uploaded path in the result intent sent to the target fragment.
     */
    public static final String EXTRA_PATH = FileUploadDialgFragment.class.getSimpleName() + ".EXTRA_PATH";
    /**
     * The keys are prefixed with the class's simple name, for example
     * "FileUploadDialgFragment.EXTRA_ITEM".
     */
    private static final String EXTRA_ITEM = FileUploadDialgFragment.class.getSimpleName() + ".EXTRA_ITEM";
    private static final String EXTRA_TABLENAME = FileUploadDialgFragment.class.getSimpleName() + ".EXTRA_TABLENAME";
    private static final String EXTRA_IS_NEED_SUBIMAGE = FileUploadDialgFragment.class.getSimpleName() + ".EXTRA_IS_NEED_SUBIMAGE";
    private String path;
    private String item;
    private AlertDialog dialog;
    private View contentView;
    private String fileName;
    private BaseVolleyActivity activity;
    private TextView fileNameView;
    private ProgressBar progressBar;
    private TextView messageView;
    private String tableName;
    private CallBack callBack;
    private boolean needSubImage;

    /**
     * Same as the four-argument form with needSubImage set to false.
     */
    public static FileUploadDialgFragment newInstance(String path, String item, String tableName) {
        return newInstance(path, item, tableName, false);
    }

    public static FileUploadDialgFragment newInstance(String path, String item, String tableName, boolean needSubImage) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PATH, path);
        args.putString(EXTRA_ITEM, item);
        args.putString(EXTRA_TABLENAME, tableName);
        args.putBoolean(EXTRA_IS_NEED_SUBIMAGE, needSubImage);
        FileUploadDialgFragment fragment = new FileUploadDialgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString(EXTRA_PATH);
        item = getArguments().getString(EXTRA_ITEM);
        tableName = getArguments().getString(EXTRA_TABLENAME);
        needSubImage = getArguments().getBoolean(EXTRA_IS_NEED_SUBIMAGE, false);
        fileName = FileUtil.getFileName(path);
        // The cast requires the host activity to be a BaseVolleyActivity; any other host throws
        // ClassCastException here.
        activity = (BaseVolleyActivity) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in the field because the handler and showUploading later change its title, buttons
        // and visibility.
        dialog = buildDialog();
        return dialog;
    }

    private AlertDialog buildDialog() {
        // The positive button gets a null listener because AlertDialog's own button handling
        // dismisses the dialog on click. The real listener is installed in onShow so the dialog
        // stays open during the upload.
        dialog = new AlertDialog
                .Builder(getActivity())
                .setPositiveButton("上传", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        dialog.setTitle("文件上传");
        contentView = buildContentView();
        dialog.setView(contentView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // getButton only returns the button once the dialog is shown, which is why this
                // lookup happens inside onShow.
                FileUploadDialgFragment.this.dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each click builds a new handler with its own throttle timer. tableName,
                        // item and needSubImage go with the file to the fixed upload endpoint.
                        new FileNetWorkUtil(getActivity()).uploadFileWithCategory(path
                                , "/Util/FileDownUploadController/fileUpload.ht", tableName, item, new myUpLoadHandler(), needSubImage);
                        // Called right after starting the request. It hides the positive button,
                        // so the same file cannot be sent twice from this dialog.
                        showUploading();
                    }
                });
            }

        });
        return dialog;
    }

    @SuppressLint("InflateParams")
    private View buildContentView() {
        // Inflated with no parent (hence the lint suppression) because the dialog supplies the
        // container in setView.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_file_upload, null, false);
        fileNameView = (TextView) contentView.findViewById(R.id.tv_fileName);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb);
        fileNameView.setText(fileName);
        // The file name is joined into HTML, so Html.fromHtml renders the line breaks and blue
        // colouring.
        String resultString = "您选择了文件 <br><br> <font color='blue'> " + fileName + "</font><br><br>是否确定上传";
        messageView.setText(Html.fromHtml(resultString));
        // Progress is kept in percent, from 0 to 100, to match the value computed in onProgress.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The name and progress bar stay hidden until showUploading swaps them in for the
        // confirmation message.
        fileNameView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        return contentView;
    }

    private class myUpLoadHandler extends AsyncHttpResponseHandler {

        /**
         * Starts at 0, so the first progress callback always passes the 100 ms check.
         */
        private long lastUpdateTime;

        public myUpLoadHandler() {
            super();
        }

        @Override
        public void onProgress(int current, int total) {
            // Redraws at most about every 100 ms; callbacks in between are dropped.
            if (System.currentTimeMillis() - lastUpdateTime > 100) {
                // Multiplying by 100L keeps the arithmetic in long. For example, 30,000,000 of
                // 60,000,000 bytes gives 3,000,000,000 before dividing, which would overflow an
                // int but here yields 50.
                int progress = (int) (100L * current / total);
                progressBar.setProgress(progress);
                lastUpdateTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            MyUtils.dismissProgress();
            // On any network failure the user sees the fail message and the dialog closes; the
            // local file stays where it was.
            ToastUtil.showResToast(R.string.tip_do_file_upload_fail);
            dialog.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            MyUtils.dismissProgress();
            // An empty body makes Gson return null, which the branch below handles.
            SuccessMessage successMessage = new Gson().fromJson(new String(responseBody), SuccessMessage.class);

            // An unparseable-to-null reply is still reported with the upload-success string, with
            // no callback or file move.
            if (successMessage == null) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.tip_do_file_upload_success);
                dialog.dismiss();
            } else {
                // Success needs result "1" and a non-empty message. The message is taken as the
                // uploaded file's path on the server.
                if (successMessage.getResult() != null && successMessage.getResult().equals("1") && !TextUtils.isEmpty(successMessage.getMessage())) {
                    ToastUtil.showResToast(R.string.tip_file_upload_success);
                    String resultPath = successMessage.getMessage();
                    if (callBack != null) {
                        callBack.onUploaded(resultPath);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_PATH, resultPath);
                    // The target fragment, if one was set, receives the path in a RESULT_OK intent
                    // under EXTRA_PATH, using its own request code.
                    if (getTargetFragment() != null)
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    // The destination is the app file directory plus the same file name. The move
                    // is skipped when the file already sits there, which avoids moving a file onto
                    // itself.
                    String newFileName = new File(FileUtil.getFileDir(), fileName)
                            .getAbsolutePath();
                    // 上传成功后，将原文件移动到本地文件目录
                    if (!MyStringUtil.equalsTrimmed(path, newFileName))
                        FileUtil.moveFile(path, newFileName);
                } else {
                    // Otherwise the server's own message is shown as the toast text.
                    MyUtils.dismissProgress();
                    ToastUtil.showToast(successMessage.getMessage());
                }
                dialog.dismiss();
            }
        }

    }

    /**
     * Receives the server path of an uploaded file. It is called before the target fragment is
     * notified.
     */
    public interface CallBack {
        void onUploaded(String filePath);
    }

    /**
     * Returns this so it can be chained after newInstance. The callback lives only in this field,
     * not in the arguments, so a recreated fragment starts without one.
     */
    public FileUploadDialgFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Switches the dialog from confirmation to progress mode: it swaps the message for the file
     * name and bar and hides the upload button.
     */
    private void showUploading() {
        dialog.setTitle(getString(R.string.message_file_uploading));
        messageView.setVisibility(View.GONE);
        fileNameView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        dialog.getButton(Dialog.BUTTON_POSITIVE).setVisibility(View.GONE);
    }
}
