/*
 * Shows the user's current photo from the server, lets them pick a new picture through a dialog,
 * and uploads it. The server path arrives as a fragment argument written by newInstance and is
 * drawn in onCreateView. The dialog, whose target is this fragment with request code 0, reports
 * back through onActivityResult, which stores the local file in selectedPath and previews it. Save
 * uploads selectedPath, and on a successful reply the handler stores the returned value on the
 * current user and finishes the host activity with it as the "result" extra.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class UserPhotoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Local path of the newly chosen picture. It stays empty until onActivityResult sets it, and
     * uploadPhoto treats empty as nothing chosen.
     */
    private String selectedPath = "";
    private ImageView photoView;
    private CurrentUser currentUser;
    /**
     * Server-side path of the existing photo, read from the arguments in onCreate.
     */
    private String photoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleCustom(R.string.user_photo);
        currentUser = CurrentUser.newInstance(getActivity());
        // Depends on the fragment being built by newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        photoPath = (String) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_PATH");
        LogUtil.logWarn(photoPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.memo_list_item_takephoto_swift, parent, false);
        photoView = (ImageView) v.findViewById(R.id.i_discussionphoto);
        Button photoBtn = (Button) v.findViewById(R.id.btn_photo);
        Button saveBtn = (Button) v.findViewById(R.id.btn_takephoto_save);
        photoBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        // A null argument skips the download entirely.
        if(photoPath != null) {
            loadPhoto(photoPath);
        }

        return v;
    }

    public void loadPhoto(String photoPath) {
        // The Volley listener shows R.drawable.monster both while loading and on error.
        String imgUrl = ApiConst.getFileDownUrl(photoPath);
        RequestManager.getImageLoader().get(imgUrl, ImageLoader.getImageListener(photoView, R.drawable.monster, R.drawable.monster));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_photo:
                FragmentManager fm = getActivity().getSupportFragmentManager();
                DialogFragment dialog = new ChooseUserPhotoDialogFragment();
                // Request code 0 is the case that onActivityResult matches.
                dialog.setTargetFragment(UserPhotoFragment.this, 0);
                dialog.show(fm, "");
                break;
            case R.id.btn_takephoto_save:
                uploadPhoto();
                break;
        }
    }

    private void uploadPhoto() {
        // Empty means no new picture was picked since the screen opened, so only a toast is shown
        // and nothing is sent.
        if("".equals(selectedPath)) {
            Toast.makeText(getActivity(), "文件已上传!", Toast.LENGTH_SHORT).show();
        } else {
            // Progress is shown here and again in the handler's onStart, and both onFailure and
            // onSuccess dismiss it.
            MyUtils.showProgressDefault(getActivity());
            FileNetWorkUtil upLoadFileUtil = new FileNetWorkUtil(getActivity());
            // Uploads the file under the "sys_user" category, keyed by the current user's id.
            upLoadFileUtil.uploadFileWithCategory(selectedPath, "/Util/FileDownUploadController/fileUpload.ht", "sys_user", currentUser.getUserId(), new myUpLoadHandler(), true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored entirely, including the super call.
        if(resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case 0:
                    // The dialog's path comes under the same key that newInstance uses for the
                    // argument.
                    selectedPath = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PATH");
                    LogUtil.logWarn(selectedPath);
                    PictureUtil.loadImageDefault(selectedPath, photoView);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Factory that stores the path under the key onCreate reads back. A fragment made with the
     * plain constructor has no arguments.
     */
    public static UserPhotoFragment newInstance(String photoPath) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PATH", photoPath);
        UserPhotoFragment fragment = new UserPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Upload callbacks. Each outcome dismisses the progress indicator and ends with either a toast
     * or a finished activity.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            MyUtils.dismissProgress();
            ToastUtil.showResToast(R.string.upload_photo_failure);
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
            MyUtils.dismissProgress();
            // The body is decoded with the platform default charset before JSON parsing.
            String strResponse = new String(arg2);

            LogUtil.logWarn("arg2==" + strResponse);
            try {
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(strResponse, SuccessMessage.class);
                // Success requires a non-null message whose result is exactly "1". Any other
                // reply, including a null result, takes the failure toast.
                if(message != null && message.getResult() != null && message.getResult().equals("1")) {
                    Toast.makeText(getActivity(), R.string.upload_photo_success, Toast.LENGTH_SHORT).show();
                    // The reply's message field carries the new picture reference, which is saved
                    // locally and returned to the caller.
                    CurrentUser.newInstance(getActivity()).setPicture(message.getMessage());

                    Intent intent = new Intent();
                    intent.putExtra("result", message.getMessage());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), R.string.upload_photo_failure, Toast.LENGTH_SHORT).show();
                }
            } catch(Exception e) {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.upload_photo_failure);
            }

        }
    }
}
