/*
 * Uploads several local files one after another from a single dialog. The comma-separated path
 * argument is split into pendingPaths, whose first entry is always the file in progress.
 * setCurrentPath gives each file a fresh random UUID, which is sent with the upload and passed to
 * the CallBack. Clicking the positive button calls upload(); each new handler switches the dialog
 * into progress mode and shows an "n of total" counter. After a successful reply the file is moved
 * into FileUtil.getFileDir(), the callback fires, the head of the list is removed, and the next
 * upload starts from that callback. A failure or a non-"1" result dismisses the dialog and stops
 * the sequence.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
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
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.Header;

/**
 * 上传文件的Dialog
 */
public class FileUploadMultiDialogFragment extends DialogFragment {
    /**
     * The argument holds all paths joined with commas, for example "/a/x.jpg,/a/y.jpg", and is
     * split in onCreate.
     */
    public static final String EXTRA_PATH = FileUploadMultiDialogFragment.class.getSimpleName() + ".EXTRA_PATH";
    private static final String EXTRA_TABLENAME = FileUploadMultiDialogFragment.class.getSimpleName() + ".EXTRA_TABLENAME";
    private static final String EXTRA_IS_NEED_SUBIMAGE = FileUploadMultiDialogFragment.class.getSimpleName() + ".EXTRA_IS_NEED_SUBIMAGE";
    private String currentPath;
    private ArrayList<String> pendingPaths;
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
     * Set once from the initial list size. It stays fixed while pendingPaths shrinks, which is
     * what makes the counter work.
     */
    private int totalCount;
    private TextView countView;
    /**
     * Identifier for the current file only. setCurrentPath replaces it before each upload.
     */
    String uuid;

    public static FileUploadMultiDialogFragment newInstance(String path, String tableName, boolean needSubImage) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PATH, path);
        args.putString(EXTRA_TABLENAME, tableName);
        args.putBoolean(EXTRA_IS_NEED_SUBIMAGE, needSubImage);
        FileUploadMultiDialogFragment fragment = new FileUploadMultiDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tableName = getArguments().getString(EXTRA_TABLENAME);
        needSubImage = getArguments().getBoolean(EXTRA_IS_NEED_SUBIMAGE, false);
        pendingPaths = MyStringUtil.splitByDelimiter(getArguments().getString(EXTRA_PATH), ",");

        // The path, name, uuid and activity are only set up when the split yields at least one
        // path.
        if (pendingPaths != null && pendingPaths.size() != 0) {
            totalCount = pendingPaths.size();
            setCurrentPath(pendingPaths.get(0));
            activity = (BaseVolleyActivity) getActivity();
        }
    }

    /**
     * Keeps currentPath, fileName and uuid in step. It is called for the first file and again for
     * each following one.
     */
    private void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
        fileName = FileUtil.getFileName(this.currentPath);
        // A new random UUID per file; three files send three different ids.
        uuid = UUID.randomUUID().toString();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = buildDialog();
        return dialog;
    }

    private AlertDialog buildDialog() {
        // The positive button starts with a null listener so that clicking it does not dismiss the
        // dialog. upload() is wired to it in onShow, once getButton can return the button.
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
                FileUploadMultiDialogFragment.this.dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        upload();
                    }
                });
            }

        });
        return dialog;
    }

    /**
     * Sends the current head of the list. Where the single-file dialog sends item, this passes the
     * per-file uuid.
     */
    private void upload() {
        new FileNetWorkUtil(getActivity()).uploadFileWithCategory(currentPath
                , "/Util/FileDownUploadController/fileUpload.ht", tableName, uuid, new myUpLoadHandler(), needSubImage);
    }

    @SuppressLint("InflateParams")
    private View buildContentView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_file_upload, null, false);
        fileNameView = (TextView) contentView.findViewById(R.id.tv_fileName);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb);
        countView = (TextView) contentView.findViewById(R.id.tv_count);
        // Before the first upload the message shows the total count and the first file's name
        // only.
        String resultString = "您选择了<font color='blue'>" + totalCount + "</font>个文件 <br><br> <font color='blue'> "
                + fileName + "</font><br><br>是否确定上传";
        messageView.setText(Html.fromHtml(resultString));
        progressBar.setMax(100);
        progressBar.setProgress(0);
        fileNameView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        return contentView;
    }

    private class myUpLoadHandler extends AsyncHttpResponseHandler {

        private long lastUpdateTime;

        /**
         * Building the handler also updates the dialog. Each upload() call, whether from the click
         * or the success callback, refreshes the title, file name and counter.
         */
        public myUpLoadHandler() {
            super();
            dialog.setTitle(getString(R.string.message_file_uploading));
            messageView.setVisibility(View.GONE);
            fileNameView.setVisibility(View.VISIBLE);
            fileNameView.setText(fileName);
            // The shown index is totalCount minus the remaining count plus one. For example, with
            // 3 files and 3 pending it shows 1 of 3; after one success, with 2 pending, it shows 2
            // of 3.
            countView.setText(getString(R.string.message_multi_file_uploading, String.valueOf(totalCount - pendingPaths.size() + 1), String.valueOf(totalCount)));
            progressBar.setVisibility(View.VISIBLE);
            // Hiding the button stops a second click from starting a parallel upload of the same
            // file.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        }

        @Override
        public void onProgress(int current, int total) {
            if (System.currentTimeMillis() - lastUpdateTime > 100) {
                // The value is a percentage of the current file only, for example 512 of 2048
                // bytes gives 25. It is redrawn at most about every 100 ms.
                int progress = 100 * current / total;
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
            // A failure ends the whole batch. Files not yet sent stay in pendingPaths, and the
            // current file is not moved.
            ToastUtil.showResToast(R.string.tip_do_file_upload_fail);
            dialog.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            SuccessMessage successMessage = new Gson().fromJson(new String(responseBody), SuccessMessage.class);

            // A reply that parses to null shows the success string and closes the dialog, without
            // moving the file, calling back or sending the remaining files.
            if (successMessage == null) {
                ToastUtil.showResToast(R.string.tip_do_file_upload_success);
                dialog.dismiss();
            } else {
                // The result must match "1" under MyStringUtil.equalsTrimmed. Anything else shows
                // the server message and stops the batch.
                if (!MyStringUtil.equalsTrimmed("1", successMessage.getResult())) {
                    ToastUtil.showFailureToast(successMessage.getMessage());
                    dialog.dismiss();
                } else {
                    // The move target is the app file directory with the same name. It is skipped
                    // when the file is already there.
                    String newFileName = new File(FileUtil.getFileDir(), fileName)
                            .getAbsolutePath();
                    // 上传成功后，将原文件移动到本地文件目录
                    if (!MyStringUtil.equalsTrimmed(currentPath, newFileName))
                        FileUtil.moveFile(currentPath, newFileName);

                    // The callback gets the server message and the uuid that was sent with this
                    // file, so the caller can pair them.
                    if (callBack != null) callBack.onUploaded(successMessage.getMessage(), uuid);

                    // The head is removed only after a confirmed success, so the counter and the
                    // next currentPath both advance from here.
                    pendingPaths.remove(0);
                    if (pendingPaths.size() == 0) {
                        ToastUtil.showResToast(R.string.tip_file_upload_success);
                        dialog.dismiss();
                    } else {
                        // The next upload starts from this success callback, so files go one after
                        // another, never in parallel. Once cancel has closed the dialog the rest
                        // are not sent.
                        if (getActivity() == null) return;
                        // Sets up the next file and a fresh uuid, then starts its upload.
                        setCurrentPath(pendingPaths.get(0));
                        upload();
                    }
                }
            }
        }

    }

    /**
     * Called once for each successfully uploaded file, in list order.
     */
    public interface CallBack {
        void onUploaded(String filePath, String uuid);
    }

    /**
     * Returns this for chaining. The callback is held only in this field and is not restored if
     * the fragment is recreated.
     */
    public FileUploadMultiDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
