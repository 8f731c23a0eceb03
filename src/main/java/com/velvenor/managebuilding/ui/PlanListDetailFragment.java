/*
 * Shows the details of one RDeviceList record and lets the staff member who registered it replace
 * its picture. initData takes the record passed in mBaseParams. initView fetches the full record
 * by id, and showDevice fills the bound rows from the reply. Tapping the picture either opens an
 * upload dialog, whose result comes back through onActivityResult with request code 0, or opens a
 * picture viewer. uploadPicture then sends the image for this record's id and, on success, sets
 * the hosting activity's result to RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RDeviceList;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;

import java.lang.reflect.Type;

public class PlanListDetailFragment extends BaseFragment {
    @BindView(R.id.ivPicture_fragment_device_detail_body)
    ImageView ivPicture;
    @BindView(R.id.tvDeviceKind_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceKind;
    @BindView(R.id.tvDeviceName_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceName;
    @BindView(R.id.tvDeviceIdentNo_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceIdentNo;
    @BindView(R.id.tvAssetIdentNo_fragment_device_detail_searchbody)
    SingleLineViewNew tvAssetIdentNo;
    @BindView(R.id.tvDeviceType_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceType;
    @BindView(R.id.tvServiceDate_fragment_device_detail_searchbody)
    SingleLineViewNew tvServiceDate;
    @BindView(R.id.tvPlantName_fragment_device_detail_searchbody)
    SingleLineViewNew tvPlantName;
    @BindView(R.id.tvPlantAssorgName_fragment_device_detail_searchbody)
    SingleLineViewNew tvPlantAssorgName;
    @BindView(R.id.tvDeviceMadeFac_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceMadeFac;
    @BindView(R.id.tvDeviceMadeDate_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeviceMadeDate;
    @BindView(R.id.tvWorkWidth_fragment_device_detail_searchbody)
    SingleLineViewNew tvWorkWidth;
    @BindView(R.id.tvMaxWorkSpeed_fragment_device_detail_searchbody)
    SingleLineViewNew tvMaxWorkSpeed;
    @BindView(R.id.tvWorkMonths_fragment_device_detail_searchbody)
    SingleLineViewNew tvWorkMonths;
    @BindView(R.id.tvWorkHours_fragment_device_detail_searchbody)
    SingleLineViewNew tvWorkHours;
    @BindView(R.id.tvExitCode_fragment_device_detail_searchbody)
    SingleLineViewNew tvExitCode;
    @BindView(R.id.tvLoadAmount_fragment_device_detail_searchbody)
    SingleLineViewNew tvLoadAmount;
    @BindView(R.id.tvDeposit_fragment_device_detail_searchbody)
    SingleLineViewNew tvDeposit;
    @BindView(R.id.tvRunState_fragment_device_detail_searchbody)
    SingleLineViewNew tvRunState;
    @BindView(R.id.tvRegStaffName_fragment_device_detail_regbody)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tvRegDate_fragment_device_detail_regbody)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tvCheckStaffName_fragment_device_detail_regbody)
    SingleLineViewNew tvCheckStaffName;
    @BindView(R.id.tvCheckDate_fragment_device_detail_regbody)
    SingleLineViewNew tvCheckDate;
    /**
     * Record from mBaseParams, or an empty one. showDevice never replaces it, so the picture click
     * and uploadPicture use this object's id, staff id and picture path rather than the fetched
     * copy.
     */
    private RDeviceList device;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_device_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // instanceof is false for null, so a missing or foreign item falls back to an empty
        // RDeviceList and later calls on device do not hit null.
        if (mBaseParams.getItem() instanceof RDeviceList) device = ((RDeviceList) mBaseParams.getItem());
        else device = new RDeviceList();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("无人机详情");
        // Fetches the full record; the rows keep the layout's content until that response arrives.
        loadDevice(device.getId());
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user whose job number matches the record's registering staff id, per
                // MyStringUtil.equalsTrimmedIgnoreCase, may upload, using request code 0, the code
                // onActivityResult handles. Other users can only view an existing picture, and
                // nothing happens when there is none.
                if (MyStringUtil.equalsTrimmedIgnoreCase(mCurrentUser.getJobNumber(), device.getRegStaffId()))
                    showUploadDialog(0);
                else if (!MyStringUtil.isEmptyOrNullText(device.getPicturePath())) {
                    Intent intent = new Intent(getActivity(), CompanyForumPictureActivity.class);
                    // These extra keys and the TYPE value are plain literals; a rename must match
                    // what CompanyForumPictureActivity reads.
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", device.getPicturePath());
                    intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
                    startActivity(intent);
                }
            }
        });
    }

    private void loadDevice(String deviceId) {
        // A blank id sends no request and leaves the layout's default content.
        if (MyStringUtil.isBlank(deviceId)) return;
        String url = ApiConst.buildUrl("/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/appGetInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", deviceId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // Closes the progress indicator shown before the post.
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // BaseOriginal holding an RDeviceList.
                Type type = new TypeToken<BaseOriginal<RDeviceList>>() {
                }.getType();
                BaseOriginal<RDeviceList> original = gson.fromJson(response, type);
                // Only a result of 1 counts as success; a null parse or any other result leaves
                // the rows unchanged.
                if (original != null && 1 == original.getResult())
                    showDevice(original.getData());
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    /**
     * The parameter shadows the field and is used only for display; a null record leaves every row
     * unchanged.
     */
    private void showDevice(RDeviceList device) {
        if (device != null) {
            PictureUtil.loadImage(device.getPicturePath(), ivPicture, 0, R.drawable.app_icon,
                    R.drawable.common_grid_add_pic_focused);
            tvDeviceKind.setTextContent(device.getDeviceKindName());
            tvDeviceName.setTextContent(device.getDeviceName());
            tvDeviceIdentNo.setTextContent(device.getDeviceIdentNo());
            tvAssetIdentNo.setTextContent(device.getAssetIdentNo());
            tvDeviceType.setTextContent(device.getDeviceType());
            tvServiceDate.setTextContent(device.getServiceDate());
            tvPlantName.setTextContent(device.getPlantName());
            tvPlantAssorgName.setTextContent(device.getPlantAssorgName());
            tvDeviceMadeFac.setTextContent(device.getDeviceMadeFac());
            tvDeviceMadeDate.setTextContent(device.getDeviceMadeDate());
            tvWorkWidth.setTextContent(device.getWorkWidth());
            tvMaxWorkSpeed.setTextContent(device.getMaxWorkSpeed());
            tvWorkMonths.setTextContent(device.getWorkMonths());
            tvWorkHours.setTextContent(device.getWorkHours());
            tvExitCode.setTextContent(device.getExitCode());
            // String.valueOf turns these two values into text; if a getter returns a null
            // reference, the row shows the word null.
            tvLoadAmount.setTextContent(String.valueOf(device.getLoadAmount()));
            tvDeposit.setTextContent(String.valueOf(device.getDeposit()));
            tvRunState.setTextContent(device.getRunStateName());
            tvRegStaffName.setTextContent(device.getRegStaffName());
            tvRegDate.setTextContent(device.getRegDate());
            tvCheckStaffName.setTextContent(device.getCheckStaffName());
            tvCheckDate.setTextContent(device.getCheckDate());
        }
    }

    /**
     * The request code is attached with setTargetFragment so the dialog can report back to this
     * fragment with that same code, which onActivityResult checks.
     */
    public void showUploadDialog(int requestCode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment f = ExtraUpLoadDialogFragment.newInstance("", 1, false);
        f.setTargetFragment(this, requestCode);
        f.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is handled, and request code 0 is the picture upload started from the
        // picture tap.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                String imageAbsolutePath = intent.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH");
                String oldFileSmall = intent.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                // The small file is decoded only as an immediate preview while the full image at
                // imageAbsolutePath is uploaded. If decoding fails, decodeFile returns null and
                // the picture is cleared.
                Bitmap bitmap = BitmapFactory.decodeFile(oldFileSmall);
                ivPicture.setImageBitmap(bitmap);
                uploadPicture(imageAbsolutePath);
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void uploadPicture(String imageAbsolutePath) {
        // Names the table, record id and field the uploaded file belongs to; the id comes from the
        // field device, not from the fetched record.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("curtabName", "r_device_list");
        params.putParam("curid", device.getId());
        params.putParam("fieldName", "picturePath");
        MyUtils.showProgress(getActivity(), "正在上传无人机图片...");
        new FileNetWorkUtil(getActivity())
                .uploadFileWithParams(imageAbsolutePath, "/Util/FileDownUploadController/fileUpload.ht",
                        params.getParams(), null, null, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    // Dismissed first so the indicator closes even when the
                                    // parsing below throws.
                                    MyUtils.dismissProgress();
                                    Gson gson = new Gson();
                                    // new String(byte[]) decodes the body with the platform
                                    // default charset.
                                    SuccessMessage success = gson.fromJson(new String(responseBody),
                                            SuccessMessage.class);
                                    if (null != success && null != success.getResult()) {
                                        // The string 1 means success. Any other value shows the
                                        // server's message, and a null parse or missing result
                                        // shows a generic request error.
                                        if ("1".equals(success.getResult())) {
                                            ToastUtil.showResToast(R.string.upload_picture_succes);
                                            // Sets the hosting activity's result; PlanListFragment
                                            // reloads its list when it gets RESULT_OK for request
                                            // code 0.
                                            getActivity().setResult(Activity.RESULT_OK);
                                        } else
                                            ToastUtil.showToast(success.getMessage());
                                    } else ToastUtil.showResToast(R.string.common_request_error);
                                } catch (Exception e) {
                                    // Any exception while parsing or showing toasts, such as
                                    // malformed JSON, is logged and reported as a failed upload.
                                    LogUtil.logThrowable("fileUploadError", e);
                                    ToastUtil.showResToast(R.string.upload_picture_failed);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                                  Throwable error) throws NullPointerException {
                                // On a network or HTTP failure the progress is closed and the
                                // upload reported as failed; the preview set in onActivityResult
                                // stays.
                                MyUtils.dismissProgress();
                                ToastUtil.showResToast(R.string.upload_picture_failed);
                            }
                        }, true);
    }
}
