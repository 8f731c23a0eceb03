/*
 * Shows and submits a sign-for-receipt on an rDistributionMain record. launch sets type 1 for
 * records whose status is "checkPass", and initView makes that type read-only. Submitting runs a
 * chain: an optional photo upload, then an optional signature upload, then postSignReceive. Each
 * upload's success callback stores the returned path on the record and continues the chain, so the
 * final post carries the paths. An upload error dismisses the progress dialog and stops the chain.
 * A successful location fix writes coordinates and address into the same record.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.entity.BaseParams;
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
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;

public class SignReceiveFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView through
     * SignReceiveFragment_ViewBinding.
     */
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.ibTakePhoto)
    ImageButton ibTakePhoto;
    @BindView(R.id.spSign)
    SignaturePad spSign;
    @BindView(R.id.btnSign)
    Button btnSign;
    @BindView(R.id.slvSignPerson)
    SingleLineViewNew slvSignPerson;
    @BindView(R.id.ivSign)
    ImageView ivSign;
    @BindView(R.id.slvSignTime)
    SingleLineView slvSignTime;
    private rDistributionMain distribution;
    /**
     * The file the camera writes into. PictureUtil.capturePhoto returns it, and onActivityResult
     * decodes it.
     */
    private File signImageFile;

    /**
     * Tracks whether the signature pad currently holds strokes. submit and uploadPhoto use it to
     * decide on a signature upload.
     */
    private boolean signed;

    /**
     * A "checkPass" status, compared trimmed and ignoring case, gives type 1. Any other status
     * gives type 3. The activity is started with request code 2.
     */
    public static void launch(Fragment fragment, rDistributionMain main) {
        BaseParams params = new BaseParams();
        params.setItem(main);
        params.setType(MyStringUtil.equalsTrimmedIgnoreCase(main.getDataStatus(), "checkPass") ? 1 : 3);
        BaseVolleyActivity.newInstance(fragment, SignReceiveActivity.class, params, 2);
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty record, so the getters used later always have an object to read.
        distribution = mBaseParams.getItem() instanceof rDistributionMain ? (rDistributionMain) mBaseParams.getItem() : new rDistributionMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View result = inflater.inflate(R.layout.activity_sign_receive, container, false);
        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The title and the button text test type 1 in opposite forms, so both show the re-sign
        // text for type 1 and the sign text otherwise.
        setTitleCustom(1 == mBaseParams.getType() ? R.string.title_sign_receive_again : R.string.signReceive);
        btnSign.setText(1 != mBaseParams.getType() ? R.string.signReceive : R.string.title_sign_receive_again);
        tvLocation.setText(distribution.getSignLocaltion());
        slvSignPerson.setTextContent(distribution.getSignStaffName());
        slvSignTime.setTextContent(distribution.getSignTime());
        PictureUtil.loadImageDefault(distribution.getSignPhoto(), ivPicture);
        PictureUtil.loadImageDefault(distribution.getSignAutograph(), ivSign);
        // Image views with no stored path are hidden rather than left showing an empty
        // placeholder.
        ivSign.setVisibility(MyStringUtil.isBlank(distribution.getSignAutograph()) ? View.GONE : View.VISIBLE);
        ivPicture.setVisibility(MyStringUtil.isBlank(distribution.getSignPhoto()) ? View.GONE : View.VISIBLE);
        slvSignTime.setVisibility(mBaseParams.getType() == 1 ? View.VISIBLE : View.GONE);
        // A type 1 record can only be viewed: location, person, photo, signature pad and the
        // submit button are all locked or hidden.
        if (1 == mBaseParams.getType()) {
            tvLocation.setEnabled(false);
            slvSignPerson.setInputEnabled(false);
            ibTakePhoto.setVisibility(View.GONE);
            spSign.setVisibility(View.GONE);
            btnSign.setEnabled(false);
        }
        // A fix is written into the record so postSignReceive sends it. On failure only the label
        // changes, and the record keeps its stored location.
        LocationUtil.create(mActivity).setListener(new LocationUtil.SimpleCustomLocationListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                distribution.setLatitude(MyStringUtil.toStringSafe(aMapLocation.getLatitude()));
                distribution.setLongitude(MyStringUtil.toStringSafe(aMapLocation.getLongitude()));
                distribution.setSignLocaltion(aMapLocation.getAddress());
                tvLocation.setText(aMapLocation.getAddress());
            }

            @Override
            public void onFailure() {
                tvLocation.setText(R.string.noPosition);
            }
        }).startLocation();
        ibTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is remembered before the camera returns. onActivityResult decodes it
                // when request code 1543 comes back.
                signImageFile = PictureUtil.capturePhoto(SignReceiveFragment.this, mActivity);
            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        spSign.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // Only this callback sets signed; onClear resets it.
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }
        });
    }

    private void submit() {
        // Requires a sign person, then picks the first step. The photo is uploaded only if a
        // capture exists, its preview decoded, and the record has no stored photo. Otherwise the
        // signature is uploaded if the pad is signed and no autograph is stored. Otherwise the
        // record is posted directly. Example: with a new photo and a signature, and neither
        // stored, the steps are uploadPhoto, then uploadSignature, then postSignReceive.
        if (slvSignPerson.isContentEmpty()) {
            ToastUtil.showResToast(R.string.hintPleaseInputSignPerson);
        } else {
            MyUtils.showProgress(mActivity, getString(R.string.toastSubmiting));
            if (signImageFile != null && ivPicture.getVisibility() == View.VISIBLE && MyStringUtil.isBlank(distribution.getSignPhoto())) {
                uploadPhoto();
            } else if (signed && MyStringUtil.isBlank(distribution.getSignAutograph())) {
                uploadSignature();
            } else {
                postSignReceive();
            }
        }
    }

    private void uploadPhoto() {
        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
        // The file is uploaded under the record's table category and id. The response string is
        // stored as the photo path, and FileUtil.getFileName derives the file name from it.
        fileNetWorkUtil.uploadFileWithCategory(signImageFile.getAbsolutePath(), "/Util/FileDownUploadController/fileUpload.ht", "imsmm.r_distribution_main", distribution.getId(), new SimpleUploadHandler() {
            @Override
            public void onUploadAccepted(String responseString) {
                super.onUploadAccepted(responseString);
                distribution.setSignPhoto(responseString);
                distribution.setSignPhotoName(FileUtil.getFileName(responseString));
                // Repeats the signature test from submit so the chain continues in the same order.
                if (signed && MyStringUtil.isBlank(distribution.getSignAutograph())) {
                    uploadSignature();
                } else {
                    postSignReceive();
                }
            }

            @Override
            public void onUploadError(Throwable error) {
                super.onUploadError(error);
                // An error ends the chain here, so the record is not posted.
                MyUtils.dismissProgress();
            }
        }, false);
    }

    private void uploadSignature() {
        // The pad's bitmap is written to a file named by the current time in milliseconds before
        // it is uploaded.
        File signatureFile = ImageTools.saveBitmap(spSign.getSignatureBitmap(), FileUtil.getImageDir(), MyStringUtil.toStringSafe(System.currentTimeMillis()));
        if (signatureFile != null) {
            new FileNetWorkUtil(getActivity()).uploadFileWithCategory(signatureFile.getAbsolutePath(), "/Util/FileDownUploadController/fileUpload.ht", "imsmm.r_distribution_main", distribution.getId(), new SimpleUploadHandler() {
                @Override
                public void onUploadAccepted(String responseString) {
                    super.onUploadAccepted(responseString);
                    distribution.setSignAutograph(responseString);
                    distribution.setSignAutographName(FileUtil.getFileName(responseString));
                    postSignReceive();
                }

                @Override
                public void onUploadError(Throwable error) {
                    super.onUploadError(error);
                    MyUtils.dismissProgress();
                }
            }, false);
        }
    }

    private void postSignReceive() {
        // The sign person is copied into the record just before posting, so edits made after the
        // uploads are included.
        distribution.setSignStaffName(slvSignPerson.getTextContent());
        MyUtils.showProgressDefault(mActivity);
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/signReceive.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The record's fields become the request params through ParamsNotEmpty.
        params.putObject(distribution);
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decodes the captured file. The preview stays hidden when decoding gives null, and submit
        // then skips the photo upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1543) {
            Bitmap bitmap = PictureUtil.decodeBitmap(signImageFile);
            ivPicture.setImageBitmap(bitmap);
            ivPicture.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        }
    }
}
