/*
 * Offers a two-item dialog, to take a photo or pick from the gallery, and passes the outcome to
 * the target fragment set on this dialog. A camera pick writes to a new file whose path is kept in
 * photoFile until the result arrives. A gallery pick is turned into a local path by
 * FileUtil.getPath. Every outcome ends in returnResult, which calls the target fragment's
 * onActivityResult with the target request code: RESULT_OK with the path, or RESULT_CANCELED with
 * no data.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.FileUtil;

import java.io.File;

/**
 * Camera-or-album chooser for a web page's file input (BaseH5WebviewFragemnt). The chosen file's
 * path goes to the target fragment under EXTRA_PATH with RESULT_OK; a cancel or a failed pick is
 * sent back as RESULT_CANCELED, so the page's file callback is always answered.
 */
public class WebviewNewPhotoDialogFragment extends DialogFragment {
    /**
     * These request codes tell onActivityResult which of the two launched activities answered.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_ALBUM = 1;

    /**
     * String resource ids of the dialog items; their order sets the which index used in the click
     * handler.
     */
    private int[] itemLabelIds = {
            R.string.photo_label_take_photo, R.string.photo_label_select_album
    };
    /**
     * Set by takePhoto before the camera starts. onActivityResult reads it only for
     * REQUEST_CAMERA, because the camera writes into this file instead of returning it in the
     * Intent.
     */
    private File photoFile;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] itemLabels = new String[itemLabelIds.length];
        for (int i = 0; i < itemLabelIds.length; i++) {
            itemLabels[i] = getResources().getString(itemLabelIds[i]);
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(itemLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions follow itemLabelIds: 0 is take photo and 1 is album.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            // ACTION_PICK over the external images store lists gallery images
                            // only.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                })
                .create();
    }

    /**
     * The dialog closed without a choice (back key or a tap outside).
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        returnResult(Activity.RESULT_CANCELED, null);
    }

    private void takePhoto() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A millisecond timestamp name keeps each new photo from overwriting an earlier one in
            // the image folder.
            photoFile = new File(FileUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
            photoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.sdcard_unmounted, Toast.LENGTH_SHORT).show();
            // Without mounted storage no camera is started, so the target is told of a cancel at
            // once.
            returnResult(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && photoFile != null) {
                path = photoFile.getAbsolutePath();
            } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                path = FileUtil.getPath(getActivity(), data.getData());
            }
        }
        // A RESULT_OK that yields no path, such as an album Uri getPath can't resolve, is sent as
        // RESULT_CANCELED.
        returnResult(path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, path);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void returnResult(int resultCode, String path) {
        // With no target fragment there is nobody to answer, so the result is dropped.
        if (getTargetFragment() == null) {
            return;
        }
        Intent extra = null;
        if (path != null) {
            extra = new Intent();
            extra.putExtra("com.velvenor.managebuilding.ui.EXTRA_PATH", path);
        }
        // The target's own request code is used, not REQUEST_CAMERA or REQUEST_ALBUM, so the
        // caller matches the code it set; on a cancel the data Intent is null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, extra);
    }
}
