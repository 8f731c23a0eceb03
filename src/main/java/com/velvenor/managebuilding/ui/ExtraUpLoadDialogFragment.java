/*
 * Lets the user choose a file from a source, or view or clear the current one. newInstance stores
 * the current path, a type that picks which list of sources is shown, and whether several images
 * may be picked. onCreateDialog shows the source list when the path is empty and the view/clear
 * dialog otherwise. Picking a source launches a camera, gallery, picker or file chooser with
 * request code 0 to 5, and onActivityResult turns the returned data into a file, compressing
 * photos first. notifyResult then hands the file path, a second path and the tapped row index to
 * the Callback and the target fragment, and the dialog is dismissed.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ExtraUpLoadDialogFragment extends DialogFragment {
    private String filePath = "";

    /**
     * Destination for camera photos and recorded video. It is set before the capture activity
     * starts and kept in the saved state, so it survives recreation while that activity is in
     * front. onActivityResult later replaces it with the file to report.
     */
    private File outputFile;

    private AlertDialog dialog;

    /**
     * Selects the source list in createTypeChooserDialog: 1, 2 and 3 each choose their own array,
     * and any other value chooses the full list.
     */
    private int type;

    /**
     * Index of the last tapped source row, sent back with every result. It stays 0 if no row was
     * tapped.
     */
    private int position;

    private boolean multiImage;

    /**
     * Held only in memory and not written to the saved state.
     */
    private Callback callback;

    /**
     * Returns this, so the call can be chained after newInstance.
     */
    public ExtraUpLoadDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public ExtraUpLoadDialogFragment() {
    }

    public static ExtraUpLoadDialogFragment newInstance(String filePath) {
        // Defaults to type 0, which shows the full source list, with single-image picking.
        return newInstance(filePath, 0, false);
    }

    public static ExtraUpLoadDialogFragment newInstance(String filePath, int type, boolean multiImage) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_FILE", filePath);
        args.putInt("com.velvenor.managebuilding.ui.EXTRA_TYPE", type);
        args.putBoolean("com.velvenor.managebuilding.ui.EXTRA_MULTI_IMAGE", multiImage);

        ExtraUpLoadDialogFragment instance = new ExtraUpLoadDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        filePath = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_FILE");
        type = getArguments().getInt("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        multiImage = getArguments().getBoolean("com.velvenor.managebuilding.ui.EXTRA_MULTI_IMAGE");
        // Restores the capture destination written in onSaveInstanceState, so a photo taken while
        // the fragment was recreated can still be found.
        if (savedInstanceState != null && savedInstanceState.getString("com.velvenor.managebuilding.ui.STATE_OUTPUT_FILE") != null) {
            outputFile = new File(savedInstanceState.getString("com.velvenor.managebuilding.ui.STATE_OUTPUT_FILE"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null) {
            outState.putString("com.velvenor.managebuilding.ui.STATE_OUTPUT_FILE", outputFile.getAbsolutePath());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty path means nothing is attached yet, so the sources are offered. Otherwise the
        // current file can be viewed or cleared.
        if (TextUtils.isEmpty(filePath)) {
            dialog = createTypeChooserDialog();
        } else {
            dialog = createFileSourceDialog();
        }
        return dialog;
    }

    private AlertDialog createFileSourceDialog() {
        // As in the download dialog, listeners are attached in onShow and replace the
        // auto-dismiss. The view button therefore dismisses only when there is a path to open.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.hintUploadFile)
                .setPositiveButton(R.string.view, null)
                .setNeutralButton(R.string.clear, null)
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(filePath)) {
                            FileUtil.openFile(new File(filePath), getActivity());
                            alertDialog.dismiss();
                        }
                    }
                });
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing reports the VALUE_CLEAR marker string as the result, with an
                        // empty second path, so receivers must check for it before treating the
                        // result as a file path.
                        notifyResult("com.velvenor.managebuilding.ui.VALUE_CLEAR", "");
                        dialog.dismiss();
                    }
                });
            }
        });
        return alertDialog;
    }

    public AlertDialog createTypeChooserDialog() {
        // All four arrays are loaded, and then one is picked by type.
        String[] commonTypes = getActivity().getResources().getStringArray(R.array.fileTypesAll);
        String[] imageTypes = getActivity().getResources().getStringArray(R.array.fileTypesImage);
        String[] fileTypes21 = getActivity().getResources().getStringArray(R.array.fileTypes21);
        String[] fileTypes22 = getActivity().getResources().getStringArray(R.array.fileTypes22);
        String[] fileTypes = commonTypes;
        if (type == 1) {
            fileTypes = imageTypes;
        } else if (type == 2) {
            fileTypes = fileTypes21;
        } else if (type == 3) {
            fileTypes = fileTypes22;
        }
        final AlertDialog chooserDialog = new AlertDialog.Builder(getActivity())
                .setItems(fileTypes, null)
                .create();
        chooserDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Row indices are handled the same whatever array is shown: 0 starts the camera
                // (code 0); 1 opens the gallery or multi-image picker (1 or 5); 2 starts video
                // capture for types 2 and 3, or a file chooser otherwise (3 or 2); 3 opens a video
                // picker (4); 4 opens a file chooser (2). An array with fewer rows never reaches
                // the higher cases.
                chooserDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        position = index;
                        switch (index) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                if (multiImage) {
                                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                                    // Request code 5. The picker answers with
                                    // ImageGridActivity.RESULT_CODE_ITEMS instead of RESULT_OK,
                                    // which onActivityResult checks separately.
                                    startActivityForResult(intent, 5);
                                } else {
                                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(pickIntent, 1);
                                }
                                break;
                            case 2:
                                if (type == 2 || type == 3) {
                                    Intent captureIntent = new Intent();
                                    captureIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                    captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // The file is named after the current time in milliseconds,
                                    // and its parent directories are created so the recorder can
                                    // write there.
                                    outputFile = new File(FileUtil.getStorageDir(), System.currentTimeMillis() + ".3gp");
                                    outputFile.getParentFile().mkdirs();
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
                                    startActivityForResult(captureIntent, 3);
                                } else {
                                    Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                    fileIntent.setType("*/*");
                                    fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(fileIntent, getString(R.string.selectFile)), 2);
                                }
                                break;
                            case 3:
                                Intent videoIntent = new Intent();
                                videoIntent.setType("video/*");
                                videoIntent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(videoIntent, 4);
                                break;
                            case 4:
                                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                fileIntent.setType("*/*");
                                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(fileIntent, getString(R.string.selectFile)), 2);
                                break;

                        }

                    }
                });
            }
        });
        return chooserDialog;
    }

    /**
     * Starts the camera only when external storage is mounted, because the photo is written to a
     * file under FileUtil.getStorageDir(). Otherwise it shows the checkSdCard toast and launches
     * nothing.
     */
    private void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            outputFile = new File(FileUtil.getStorageDir(), System.currentTimeMillis() + ".jpg");
            outputFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            startActivityForResult(intent, 0);
        } else {
            Toast.makeText(getActivity(), R.string.checkSdCard, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // relativePath ends up as the original or picked path. outputFile is the file actually
        // reported, which for photos is the compressed copy.
        String relativePath = "";
        // 5: multi image picker, 1004: picker returned selected items
        if (requestCode == 5 && resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data == null) {
                ToastUtil.showResToast(R.string.fileURINull);
                return;
            } else {
                // The result list is passed to MyStringUtil.joinObjectField with the field "path"
                // and ",". The returned string serves both as relativePath and as outputFile's
                // path.
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0) {
                    return;
                } else {
                    relativePath = MyStringUtil.joinObjectField(images, "path", ",");
                    outputFile = new File(relativePath);
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri = data.getData();
                    relativePath = FileUtil.getPath(getActivity(), uri);
                    outputFile = compressImage(relativePath);
                    break;
                case 2:
                    Uri contentUri = data.getData();
                    // Some pickers return the selection only as ClipData, which exists from KitKat
                    // on, and the first clip item is then used. requireNonNull throws if neither
                    // form is present.
                    if (contentUri == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        contentUri = Objects.requireNonNull(data.getClipData()).getItemAt(0).getUri();
                    }
                    relativePath = FileUtil.getPath(getActivity(), contentUri);
                    // If the URI cannot be mapped to a path, the method returns without reporting
                    // anything or dismissing the dialog.
                    if (relativePath != null) {
                        outputFile = new File(relativePath);
                    } else {
                        return;
                    }
                    break;
                case 0:
                    // relativePath keeps the full-size photo and outputFile becomes the scaled
                    // copy. If decoding fails, outputFile is null and the failure branch below
                    // runs.
                    relativePath = outputFile.getAbsolutePath();
                    outputFile = compressImage(outputFile.getAbsolutePath());
                    break;
                case 3:
                    relativePath = outputFile.getAbsolutePath();
                    break;
                case 4:
                    Uri videoUri = data.getData();
                    relativePath = FileUtil.getPath(getActivity(), videoUri);
                    if (relativePath != null) {
                        outputFile = new File(relativePath);
                    }
                    break;
                default:
                    break;
            }
        } else if (!(requestCode == 5 && resultCode == ImageGridActivity.RESULT_CODE_ITEMS)) {
            outputFile = null;
        }

        // outputFile is a field, and the camera and video launches set it beforehand. It is
        // cleared above when the launched activity did not return a result.
        if (outputFile == null) {
            Toast.makeText(getActivity(), R.string.failEPTSaveImage, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            notifyResult(outputFile.getAbsolutePath(), relativePath);
            dialog.dismiss();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Decodes the whole image at 2 bytes per pixel (RGB_565 instead of the default 4-byte
     * ARGB_8888). It scales the image with ImageTools.scaleBitmap toward 400 by 400 and saves the
     * result in the storage directory under a millisecond timestamp name. Returns null when the
     * file cannot be decoded.
     */
    private File compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        Bitmap image = BitmapFactory.decodeFile(imagePath, options);

        File compressedFile = null;

        if (image != null) {
            final int h = 400;
            final int w = 400;
            Bitmap outImage = ImageTools.scaleBitmap(image, w, h);
            // The source bitmap is recycled as soon as the scaled copy exists, which frees the
            // full-size pixels early; it must not be used afterwards.
            image.recycle();

            //Save image
            compressedFile = ImageTools.saveBitmap(outImage, FileUtil.getStorageDir(), System.currentTimeMillis() + "");
        }
        return compressedFile;
    }

    /**
     * Delivers to both receivers when both are set. The Callback gets the values directly, and the
     * target fragment gets them through onActivityResult with RESULT_OK and the target request
     * code. The second path travels under the EXTRA_ABSOLUTEPATH key.
     */
    private void notifyResult(String result, String relativePath) {
        if (callback != null) {
            callback.onResult(result, relativePath, position);
        }
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", result);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH", relativePath);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_POSITION", position);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    public interface Callback {
        void onResult(String result, String relativePath, int position);
    }

}
