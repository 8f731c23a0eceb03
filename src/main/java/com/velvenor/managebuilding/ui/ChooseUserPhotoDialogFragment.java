/*
 * Lets the user pick a profile photo either from the camera or from the gallery, shrinks it and
 * hands the saved file's path back to the target fragment. The chooser's list is wired in onShow,
 * and each item starts an activity for result, with request code 0 for the camera and 1 for the
 * gallery. onActivityResult then runs the chosen image through compressPhoto, which decodes the
 * image, scales it through ImageTools and saves a new file. returnPhotoPath then passes that
 * file's path to the target fragment's onActivityResult. photoFile is shared between takePhoto and
 * onActivityResult, and it is kept in the saved instance state so it survives the fragment being
 * recreated.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;

public class ChooseUserPhotoDialogFragment extends DialogFragment {
    /**
     * The order matters: index 0 (take photo) and index 1 (album) are the click positions that
     * onItemClick switches on.
     */
    private int[] itemLabelIds = {
            R.string.photo_label_take_photo, R.string.photo_label_select_album
    };
    private AlertDialog chooserDialog;
    private String[] itemLabels = new String[itemLabelIds.length];
    /**
     * The file the camera is told to write into. After compression it is replaced by the
     * compressed file, or by null if compression fails.
     */
    private File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can come to the front long enough for this fragment to be recreated.
        // Restoring the path here keeps the request 0 branch from finding photoFile null.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photoFile");
            if (path != null)
                photoFile = new File(path);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null)
            outState.putString("photoFile", photoFile.getAbsolutePath());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No click listener is passed here. Item taps are handled by the ListView listener set in
        // onShow, and the dialog is dismissed from onActivityResult instead of on tap.
        chooserDialog = new AlertDialog.Builder(getActivity())
                .setItems(loadItemLabels(), null)
                .create();
        chooserDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getListView is only usable once the dialog is shown, which is why the wiring
                // happens in onShow.
                chooserDialog.getListView()
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                                switch (clickPosition) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "image/*");
                                        // Request code 1 routes the gallery result to the case 1
                                        // branch of onActivityResult.
                                        startActivityForResult(intent, 1);
                                        break;
                                }
                            }
                        });
            }
        });

        return chooserDialog;
    }

    protected void takePhoto() {
        String state = Environment.getExternalStorageState();
        // If external storage is not mounted, nothing is launched, photoFile keeps its old value
        // and only a toast is shown.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            photoFile = new File(
                    FileUtil.getImageDir(),
                    System.currentTimeMillis() + ".jpg");
            // The image directory may not exist yet, and the camera app needs it in place before
            // it can write the file.
            photoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write to photoFile. For this reason the case 0 branch
            // reads photoFile and ignores the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, 0);
        } else {
            Toast.makeText(
                    getActivity(), R.string.sdcard_unmounted, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other non-OK result closes the chooser and returns early, skipping
        // super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            if (chooserDialog != null && chooserDialog.isShowing())
                chooserDialog.dismiss();
            return;
        }
        switch (requestCode) {
            case 0:
                // The camera's full-size file is decoded, and photoFile is overwritten with the
                // new scaled copy.
                photoFile = compressPhoto(photoFile.getAbsolutePath());
                if (photoFile == null) {
                    ToastUtil.showResToast(R.string.choose_user_photo_error);
                } else {
                    returnPhotoPath(photoFile.getAbsolutePath());
                }
                chooserDialog.dismiss();
                break;
            case 1:
                Uri photoUri = data.getData();
                // The gallery returns a content Uri. FileUtil.getPath turns it into a file path
                // that BitmapFactory.decodeFile can read.
                photoFile = compressPhoto(FileUtil.getPath(getActivity(), photoUri));
                if (photoFile == null) {
                    ToastUtil.showResToast(R.string.choose_user_photo_error);
                } else {
                    returnPhotoPath(photoFile.getAbsolutePath());
                }
                chooserDialog.dismiss();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without a target fragment the path is dropped silently. Otherwise the target gets its own
     * request code, RESULT_OK and the path under the EXTRA_PATH key.
     */
    private void returnPhotoPath(String path) {
        if (getTargetFragment() == null)
            return;
        Intent extra = new Intent();
        extra.putExtra("com.velvenor.managebuilding.ui.EXTRA_PATH", path);
        getTargetFragment()
                .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, extra);
    }

    /**
     * Fills the itemLabels array in place from the string resources and returns that same array.
     */
    private String[] loadItemLabels() {
        for (int i = 0; i < itemLabelIds.length; i++) {
            itemLabels[i] = getResources().getString(itemLabelIds[i]);
        }
        return itemLabels;
    }

    /**
     * Decodes the whole image as RGB_565, which uses two bytes per pixel instead of four. It
     * returns null when the path cannot be decoded, and both callers turn that into an error
     * toast.
     */
    private File compressPhoto(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaleBitmap = ImageTools.scaleBitmap(bitmap, 400, 400);
        // The full-size bitmap is recycled once the scaled copy exists, to free its pixel memory.
        bitmap.recycle();
        // The file name is the current time in milliseconds, with no extension added here.
        File file = ImageTools.saveBitmap(scaleBitmap, FileUtil.getImageDir(), System.currentTimeMillis() + "");
        return file;
    }


}
