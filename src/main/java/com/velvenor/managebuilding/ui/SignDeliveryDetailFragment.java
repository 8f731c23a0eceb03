/*
 * Records a delivery sign-off for the distribution record passed in through the base params.
 * initData prepares one RDistributionSub with a random id and the current user's details. initView
 * starts a location lookup that fills in its coordinates and address, and wires up the photo and
 * sign buttons. Signing first uploads the captured photo if needed, then posts the record. On
 * success the form resets, the record gets a new id for the next sign, and the host is told
 * through Callbacks.onSaved.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RDistributionSub;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.SimpleUploadHandler;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;

public class SignDeliveryDetailFragment extends BaseFragment {

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.ibTakePhoto)
    ImageButton ibTakePhoto;
    @BindView(R.id.slvRemark)
    MultiLinesView slvRemark;
    @BindView(R.id.btnSign)
    Button btnSign;

    /**
     * The one record being edited, reused across signs; its id is regenerated after each
     * successful save, so every save is sent with a new id.
     */
    private RDistributionSub distributionSub;
    /**
     * Set by the take-photo button, then read by onActivityResult to show the preview and by
     * uploadPhoto to send the file.
     */
    private File photoFile;
    private Callbacks callbacks;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement Callbacks; any other host fails with
        // ClassCastException on attach.
        callbacks = (Callbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void initData() {
        super.initData();
        // If the params hold anything other than a rDistributionMain, a newly constructed one
        // supplies the main id instead.
        rDistributionMain mainRecord =
                mBaseParams.getItem() instanceof rDistributionMain ? (rDistributionMain) mBaseParams
                        .getItem() : new rDistributionMain();
        distributionSub = new RDistributionSub();
        distributionSub.setId(UUID.randomUUID().toString());
        distributionSub.setMemberCode(mCurrentUser.getMemberCode());
        distributionSub.setMemberName(mCurrentUser.getMemberName());
        distributionSub.setMainId(mainRecord.getId());
        // The member code fills both the member code and the registering staff id, while the staff
        // name is the user's real name rather than the member name.
        distributionSub.setRegStaffId(mCurrentUser.getMemberCode());
        distributionSub.setRegStaffName(mCurrentUser.getRealName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2130969157, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The location arrives asynchronously. Until onSuccess runs, the record has no coordinates
        // or sign address, and a save made before then is sent without them.
        LocationUtil.create(mActivity).setListener(new LocationUtil.SimpleCustomLocationListener() {
            @Override
            public void onSuccess(AMapLocation amapLocation) {
                distributionSub.setLatitude(
                        MyStringUtil.toStringSafe(amapLocation.getLatitude()));
                distributionSub.setLongitude(
                        MyStringUtil.toStringSafe(amapLocation.getLongitude()));
                distributionSub.setSignLocaltion(amapLocation.getAddress());
                tvLocation.setText(amapLocation.getAddress());
            }

            @Override
            public void onFailure() {
                // On failure only the label changes, and any coordinates stored by an earlier
                // success stay on the record.
                tvLocation.setText(2131297667);
            }
        }).startLocation();
        ibTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // capturePhoto returns the file the camera writes into; the preview is shown only
                // after onActivityResult confirms the capture.
                photoFile = PictureUtil.capturePhoto(SignDeliveryDetailFragment.this, mActivity);
            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSign();
            }
        });
    }

    private void submitSign() {
        // The progress dialog is shown before either branch; the upload failure handlers dismiss
        // it.
        MyUtils.showProgress(mActivity, getString(2131297465));
        // a shown photo that has not been uploaded yet is uploaded before saving
        if (photoFile != null && ivPicture.getVisibility() == View.VISIBLE && MyStringUtil
                .isBlank(distributionSub.getSignPhoto())) {
            uploadPhoto();
        } else {
            // Also reached when no photo was taken, when the preview is hidden, or when an earlier
            // attempt uploaded the photo but its save failed, because the stored photo path is
            // cleared only after a successful save.
            saveSign();
        }
    }

    private void uploadPhoto() {
        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
        // The record's current id is sent with the upload, which ties the photo to that id.
        fileNetWorkUtil.uploadFileWithCategory(photoFile.getAbsolutePath(),
                "/Util/FileDownUploadController/fileUpload.ht",
                "imsmm.r_distribution_sub", distributionSub.getId(),
                new SimpleUploadHandler() {
                    @Override
                    public void onUploadAccepted(String filePath) {
                        super.onUploadAccepted(filePath);
                        // The returned server path is stored on the record before saveSign runs,
                        // so it is posted with the other fields.
                        distributionSub.setSignPhoto(filePath);
                        distributionSub.setSignPhotoName(FileUtil.getFileName(filePath));
                        saveSign();
                    }

                    @Override
                    public void onUploadError(Throwable error) {
                        super.onUploadError(error);
                        MyUtils.dismissProgress();
                    }

                    @Override
                    public void onUploadRejected() {
                        super.onUploadRejected();
                        MyUtils.dismissProgress();
                    }
                }, false);
    }

    private void saveSign() {
        // The remark is read at save time, so edits made while the photo was uploading are still
        // included.
        distributionSub.setRemark(slvRemark.getTextContent());
        MyUtils.showProgressDefault(mActivity);
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionSub/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putObject(distributionSub);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(2131297139);
            }

            @Override
            public void onVolleyResponse(String jsonString) throws JSONException {
                // The reply is parsed into Base. The server message is always shown, and only a
                // result of 1 resets the form.
                Base bean = new Gson().fromJson(jsonString,
                        Base.class);
                ToastUtil.showToast(bean.getMessage());
                if (bean.getResult() == 1) {
                    slvRemark.setTextContent("");
                    ivPicture.setVisibility(View.GONE);
                    // A fresh id keeps the next sign from reusing this one. The location fields
                    // are not cleared, so the next sign keeps the last fix.
                    distributionSub.setId(UUID.randomUUID().toString());
                    distributionSub.setSignPhoto(null);
                    distributionSub.setSignPhotoName(null);
                    // In SignDeliveryPagerActivity this switches the page and reloads the list.
                    callbacks.onSaved();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a capture that returns RESULT_OK with request code 1543 updates the preview. If
        // decoding gives a null bitmap, the preview stays hidden and submitSign then skips the
        // upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1543) {
            Bitmap bitmap = PictureUtil.decodeBitmap(photoFile);
            ivPicture.setImageBitmap(bitmap);
            ivPicture.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The host must implement this, because onAttach casts the host to it.
     */
    public interface Callbacks {
        void onSaved();
    }
}
