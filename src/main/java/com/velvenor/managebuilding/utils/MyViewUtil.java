/*
 * Static helpers for screens built from SingleLineView fields and attachment lists. Field helpers
 * enable, hide or validate views passed directly or found by walking a ViewGroup tree.
 * collectParams turns TextViews into request parameters, using a key string that setTagValue
 * stores in each view's tag. Attachments go through two dialogs: ExtraUpLoadDialogFragment picks a
 * source, and its result opens FileUploadMultiDialogFragment, whose onUploaded appends a
 * DdProjectSdefpropData to the caller's list, redraws that list and posts saveSdefprop. Deletes
 * from either display remove the entry from the same list and post deleteSdefprop, so the caller's
 * list is the shared state.
 */
package com.velvenor.managebuilding.utils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ReceiptFileAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.ui.ExtraUpLoadDialogFragment;
import com.velvenor.managebuilding.ui.FileUploadMultiDialogFragment;
import com.velvenor.managebuilding.ui.PicturePagerActivity;
import com.velvenor.managebuilding.ui.PicturePagerFragment;
import com.velvenor.managebuilding.ui.PlayVideoActivity;
import com.velvenor.managebuilding.ui.PlayVideoFragment;
import com.velvenor.managebuilding.ui.SingleFragmentActivity;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class MyViewUtil {
    /**
     * Applies one input state to every given field. A null array does nothing and null entries are
     * skipped, so callers can pass optional fields directly.
     */
    public static void setInputEnabled2(boolean canInput, SingleLineView... views) {
        if (views == null) {
            return;
        }
        for (SingleLineView view : views) {
            if (view == null) {
                continue;
            }
            view.setInputEnabled(canInput);
        }
    }

    /**
     * Uses the same null handling as setInputEnabled2: a null array is ignored and null views are
     * skipped. The visibility argument is one of the View constants, such as View.GONE.
     */
    public static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }

        for (View view : views) {
            if (view == null) {
                continue;
            }

            view.setVisibility(visibility);
        }
    }

    /**
     * Returns true as soon as one view counts as empty under MyStringUtil.isEmptyView. A null
     * array also returns true.
     */
    public static boolean hasEmptyContent(SingleLineView... views) {
        if (views != null) {
            for (SingleLineView view : views) {
                if (MyStringUtil.isEmptyView(view.getTvContent())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null value is stored as "". That way collectParams still finds a String tag on this view
     * and does not fall back to the empty key.
     */
    public static void setTagValue(TextView textView, String value) {
        if (textView == null) {
            return;
        }

        if (value == null) {
            value = "";
        }
        // the tag holds the request parameter key of this view
        textView.setTag(2131755031, value);
    }

    /**
     * Builds the map through ParamsNotEmpty, so keys and values are trimmed and nulls become "". A
     * view whose tag is missing or is not a String goes under the key "". When two views share a
     * key, the later one in the argument list wins. A null array yields an empty map.
     */
    public static HashMap<String, String> collectParams(TextView... views) {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        if (views == null) {
            return paramsNotEmpty.getParams();
        }
        for (TextView textView : views) {
            if (textView == null) {
                continue;
            }
            String key = textView.getTag(2131755031) instanceof String ? (String) textView.getTag(2131755031) : "";
            paramsNotEmpty.putParam(key, MyStringUtil.getTrimmedText(textView));
        }
        return paramsNotEmpty.getParams();
    }

    /**
     * Depth-first walk that returns false at the first SingleLineView whose isRequiredAndEmpty is
     * true. A SingleLineView is checked as a whole, and its own children are not searched. Views
     * that are neither SingleLineView nor ViewGroup are ignored, and a null root counts as
     * invalid.
     */
    public static boolean isAllValid(ViewGroup initView) {
        if (initView == null) {
            return false;
        }
        for (int i = 0, size = initView.getChildCount(); i < size; i++) {
            View child = initView.getChildAt(i);
            if (child instanceof SingleLineView) {
                if (((SingleLineView) child).isRequiredAndEmpty()) {
                    return false;
                }

            } else if (child instanceof ViewGroup) {
                if (!isAllValid((ViewGroup) child)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the same traversal as isAllValid but visits every SingleLineView in the tree, including
     * ones nested inside plain layouts. A null root does nothing.
     */
    public static void setInputEnabledAll(ViewGroup initView, boolean canInput) {
        if (initView == null) {
            return;
        }
        for (int i = 0, size = initView.getChildCount(); i < size; i++) {
            View child = initView.getChildAt(i);
            if (child instanceof SingleLineView) {
                ((SingleLineView) child).setInputEnabled(canInput);
            } else if (child instanceof ViewGroup) {
                setInputEnabledAll((ViewGroup) child, canInput);
            }
        }
    }

    /**
     * Validates whatever the activity holds under llyt_singleFragmentContainer. If findViewById
     * finds nothing, isAllValid receives null and returns false.
     */
    public static boolean isFormValid(SingleFragmentActivity activity) {
        if (activity == null) {
            return false;
        }else{
            return isAllValid((ViewGroup) activity.findViewById(R.id.llyt_singleFragmentContainer));
        }
    }

    /**
     * fileIds plays two roles: it is the stage id given to the upload dialog and the flag saved
     * with the record. relationId is only forwarded to saveSdefpropShort. This picker is opened in
     * mode 0, while uploadMedia uses 1 or 2.
     */
    public static void showFileUploadDialog(final BaseVolleyActivity activity, final String relationId, final String fileIds, final ArrayList<DdProjectSdefpropData> files, final ListView file) {
        final ExtraUpLoadDialogFragment extraDialog = ExtraUpLoadDialogFragment.newInstance("", 0, true);
        final String stageId = fileIds;
        extraDialog.setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String fileName, String paths, int fileMode) {
                // A cancelled or empty pick ends the chain before any upload dialog opens.
                if (MyStringUtil.isEmptyOrNullText(paths)) {
                    return;
                }

                FileUploadMultiDialogFragment fileUploadMultiDialogFragment = FileUploadMultiDialogFragment.newInstance(paths, stageId, true);
                fileUploadMultiDialogFragment.setCallBack(new FileUploadMultiDialogFragment.CallBack() {
                    @Override
                    public void onUploaded(String sDefPropMemo, String vids) {
                        // An empty memo from the uploader means nothing is added, shown or saved.
                        if (MyStringUtil.isEmptyOrNullText(sDefPropMemo)) {
                            return;
                        }

                        // The memo returned by the upload is also the path value that
                        // saveSdefpropShort sends to the server.
                        DdProjectSdefpropData newFile = new DdProjectSdefpropData(vids, sDefPropMemo);
                        files.add(newFile);
                        // Builds a new adapter over the same list, so the ListView shows the
                        // addition. canDel is true, so the new entry can be removed again.
                        showFileList(activity, files, file, true);
                        saveSdefpropShort(activity, vids, relationId, sDefPropMemo, "file", fileIds);
                    }
                });
                DialogUtil.showDialogFragment(activity, fileUploadMultiDialogFragment, "");
            }
        });
        DialogUtil.showDialogFragment(activity, extraDialog, "");
    }


    /**
     * Binds a new ReceiptFileAdapter over the caller's list on each call. A delete removes the
     * entity from the list and refreshes the adapter first, then posts the server delete without
     * waiting for its reply. A tap opens the download dialog for the item's sdefpropPath.
     */
    public static void showFileList(final BaseVolleyActivity activity, final ArrayList<DdProjectSdefpropData> files, ListView file, boolean canDel) {
        final ReceiptFileAdapter adapter = new ReceiptFileAdapter(activity, files, canDel);
        adapter.setCallback(new ReceiptFileAdapter.Callback() {
            @Override
            public void onDelete(DdProjectSdefpropData entity) {
                if (entity != null) {
                    files.remove(entity);
                    adapter.notifyDataSetChanged();
                    deleteSdefprop(activity, entity.getId());
                }
            }
        });
        file.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DdProjectSdefpropData fileSelected = (DdProjectSdefpropData) adapter.getItem(position);
                if (fileSelected != null) {
                    String path = fileSelected.getSdefpropPath();
                    ExtraDownLoadDialogFragment fileDownloadFragment = ExtraDownLoadDialogFragment.newInstance("", path);
                    DialogUtil.showDialogFragment(activity, fileDownloadFragment, "");
                }
            }
        });
    }


    /**
     * POST whose outcome is ignored: both callbacks are empty and ifToastError returns false. A
     * failed delete shows nothing, and the local list stays changed.
     */
    public static void deleteSdefprop(BaseVolleyActivity activity, String vid) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", vid);
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    /**
     * Saves a new record with an empty edit kind and an empty old vid.
     */
    public static void saveSdefpropShort(BaseVolleyActivity activity, String vid, String relationId, String pathValue, String kind, String flag) {
        saveSdefprop(activity, vid, relationId, pathValue, kind, flag, "", "");
    }

    /**
     * Maps the arguments onto the saveInfo form. relationId is sent as both relationId and
     * stageId, pathOld as sdefpropEditKind and vidOld as vid. The name and the encoded value are
     * both derived from pathValue through FileUtil, and ParamsNotEmpty turns any null argument
     * into "". As in deleteSdefprop, the reply is ignored.
     */
    public static void saveSdefprop(BaseVolleyActivity activity, String vid, String relationId, String pathValue, String kind, String flag, String pathOld, String vidOld) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", vid);
        params.putParam("relationId", relationId);
        params.putParam("stageId", relationId);
        params.putParam("sdefpropKind", kind);
        params.putParam("sdefpropPath", pathValue);
        params.putParam("sdefpropFlag", flag);
        params.putParam("sdefpropValue", FileUtil.encodeFile(pathValue));
        params.putParam("sdefpropName", FileUtil.getFileName(pathValue));
        params.putParam("sdefpropEditKind", pathOld);
        params.putParam("vid", vidOld);
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }


    /**
     * Calls uploadMedia with an empty item, so the saved record's sdefpropEditKind is "".
     */
    public static void pickAndUploadMedia(final BaseVolleyActivity activity, final String relationId, final String fileIds, final List<DdProjectSdefpropData> fileElements, final LinearLayout photoParent, final boolean canDelete, boolean isPickVideo) {
        uploadMedia(activity, relationId, fileIds, "", fileElements, photoParent, canDelete, isPickVideo);
    }

    /**
     * The picker opens in mode 2 when isPickVideo is true and mode 1 otherwise. The upload
     * dialog's third argument comes from FileUtil.isNeedSubImage applied to the picked URI.
     */
    public static void uploadMedia(final BaseVolleyActivity activity, final String stageId, final String fileIds, final String item, final List<DdProjectSdefpropData> fileElements, final LinearLayout photoParent, final boolean canDelete, boolean isPickVideo) {
        final ExtraUpLoadDialogFragment extraDialog = ExtraUpLoadDialogFragment.newInstance("", isPickVideo ? 2 : 1, true);
        extraDialog.setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String fileName, final String fileUri, int fileMode) {
                if (MyStringUtil.isEmptyOrNullText(fileUri)) {
                    return;
                }
                UUID.randomUUID().toString();
                FileUploadMultiDialogFragment fileUploadMultiDialogFragment = FileUploadMultiDialogFragment.newInstance(fileUri, fileIds, FileUtil.isNeedSubImage(fileUri));
                fileUploadMultiDialogFragment.setCallBack(new FileUploadMultiDialogFragment.CallBack() {
                    @Override
                    public void onUploaded(String fileName, String vid) {
                        if (!MyStringUtil.isEmptyOrNullText(fileName)) {
                            // The kind comes from the picked URI, not from the uploaded name.
                            // "video" makes renderSdefprops show the video badge and open the
                            // player; anything else is shown as an image.
                            String sDefPropKind = FileUtil.isVideoFile(fileUri) ? "video" : "image";
                            DdProjectSdefpropData newFileElement = new DdProjectSdefpropData(vid, fileName);
                            newFileElement.setSdefpropKind(sDefPropKind);
                            // With a null list the file is still uploaded, but nothing is rendered
                            // or saved.
                            if (fileElements != null) {
                                fileElements.add(newFileElement);
                                renderSdefprops(activity, fileElements, photoParent, canDelete);
                                // Saved with fileIds as the flag and item as sdefpropEditKind,
                                // with stageId passed as the relation id.
                                saveSdefprop(activity, newFileElement.getId(), stageId, fileName, sDefPropKind, fileIds, item, "");
                            }
                        }
                    }
                });
                DialogUtil.showDialogFragment(activity, fileUploadMultiDialogFragment, "");
            }
        });

        DialogUtil.showDialogFragment(activity, extraDialog, "");
    }



    public static void showSdefprops(BaseVolleyActivity activity, List<DdProjectSdefpropData> fileElements, LinearLayout photoParent) {
        MyViewUtil.renderSdefprops(activity, fileElements, photoParent, false);
    }

    /**
     * Rebuilds the LinearLayout from scratch on each call, inflating one item per element and
     * tagging it with that element. A null or empty list just clears the layout.
     */
    public static void renderSdefprops(final BaseVolleyActivity activity, final List<DdProjectSdefpropData> fileElements, final LinearLayout photoParent, final boolean canDelete) {
        photoParent.removeAllViews();
        // Shared by all image click listeners of this render. The loop fills it before any click
        // can run, so the pager receives every image path.
        final ArrayList<String> imageFiles = new ArrayList<>();
        if (fileElements != null && fileElements.size() > 0) {
            // Counts images only, so the index stored on a thumbnail is its position in
            // imageFiles. For [image, video, image], the images get 0 and 1 and imageFiles holds
            // two paths.
            int i = 0;
            for (DdProjectSdefpropData element : fileElements) {
                final String path = element.getSdefpropPath();
                // Inflated with attachToRoot false, so the layout params come from photoParent
                // while the item is added only at the end of the loop body.
                final View itemView = activity.getLayoutInflater().inflate(R.layout.item_image_picture_pager, photoParent, false);
                itemView.setTag(element);
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_imageThumb);
                ImageView tagVideo = (ImageView) itemView.findViewById(R.id.iv_tagVideo);
                if (MyStringUtil.equalsTrimmed("video", element.getSdefpropKind())) {
                    tagVideo.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseVolleyActivity.newInstance(activity, PlayVideoActivity.class, PlayVideoFragment.paramsWithRemark(path), 0);
                        }
                    });
                } else {
                    PictureUtil.loadImage(FileUtil.getFileUrl(path), imageView, R.drawable.default_empty_photo, 0, 0);
                    imageFiles.add(path);
                    // the tag holds the position among the images of this layout
                    imageView.setTag(2131755043, i);
                    i++;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(activity, PicturePagerActivity.class);
                            intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, imageFiles);
                            intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, (int) imageView.getTag(2131755043));
                            activity.startActivity(intent);
                        }
                    });
                }
                ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.imgDelPhoto);
                // The delete icon is hidden unless canDelete is set, but its listener is attached
                // either way.
                int visibility = canDelete ? View.VISIBLE : View.GONE;
                deleteIcon.setVisibility(visibility);
                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the element back from the item's tag, removes it from the shared
                        // list and posts the server delete. It then redraws the whole layout, so
                        // image indices and imageFiles are renumbered.
                        photoParent.removeView(itemView);
                        DdProjectSdefpropData element = (DdProjectSdefpropData) itemView.getTag();
                        fileElements.remove(element);
                        deleteSdefprop(activity, element.getId());
                        renderSdefprops(activity, fileElements, photoParent, canDelete);
                    }
                });
                photoParent.addView(itemView);
            }
        }
    }
}
