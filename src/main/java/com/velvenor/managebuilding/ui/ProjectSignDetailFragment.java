/*
 * Drives a project sign-in and sign-out screen: it tracks the device location with the AMap
 * client, lets the user pick a project and attach a photo, and posts a sign record to the server.
 * Location fixes flow from MyLocationListener into updateLocation. When a fix has no address, a
 * reverse geocode through MySearchListener is used instead. Either way the coordinates and address
 * are stored in the shared mAttendance record. A sign button click stamps the sign type, starts
 * the reveal animation and calls submitSign. The numeric sign status in mAttendance, together with
 * its anim flag, lets handleSignStatus fire onSignComplete once both the animation and a
 * successful post have finished. A photo is uploaded only after the post succeeds, keyed by the id
 * the server returned.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.EmojiFilter;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.Success;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RevealBackgroundView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.apache.http.Header;

public class ProjectSignDetailFragment extends BaseFragment {
    /**
     * Created in initData and released and set to null in onDestroy, so startLocating must not run
     * after the fragment is destroyed.
     */
    public AMapLocationClient mLocationClient;
    private MyProgressDialog mProgressDialog;
    private AttendanceDetail mAttendance;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Scaled photo saved from the last camera result, the one sent by uploadPhoto. It is cleared
     * after a successful upload, so the next sign does not resend it.
     */
    private File mPhotoFile;
    /**
     * Target file handed to the camera app. It is consumed and set to null by the request-code-0
     * branch of onActivityResult.
     */
    private File mPendingPhotoFile;
    /**
     * Stays null until a project is chosen, either by default from loadProjects or from the
     * picker; submitSign refuses to post while it is empty.
     */
    private String mProjectId;
    private String mProjectName;
    @BindView(R.id.v_reveal_ba1ckground)
    RevealBackgroundView vRevealBackground;
    @BindView(R.id.bt_sign_in)
    Button mBtSignIn;
    @BindView(R.id.bt_sign_out)
    Button mBtSignOut;
    @BindView(R.id.et_remark_attendance_detail)
    EditText mEtRemarkAttendanceDetail;
    @BindView(R.id.ib_photo_attendance_detail)
    ImageButton mIbPhotoAttendanceDetail;
    @BindView(R.id.iv_picture_attendance_detail)
    ImageView mIvPictureAttendanceDetail;
    @BindView(R.id.refresh_location_tv)
    TextView mRefreshLocationTv;
    @BindView(R.id.tv_project_select)
    TextView mTvProjectSelect;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_GPS)
    TextView mTvGPS;
    @BindView(R.id.tv_hintWifi_attendance_detail)
    TextView mTvHintWifi;

    /**
     * Host listener set in onAttach and cleared in onDetach; onSignComplete is called on it after
     * a completed sign or photo upload.
     */
    private Callbacks mCallbacks;

    public interface Callbacks {
        void onSignComplete();
    }

    /**
     * The cast throws ClassCastException if the hosting activity does not implement Callbacks, so
     * every host must implement it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (Callbacks) context;
    }

    /**
     * Builds the location client and geocoder before initView runs startLocating. The device ids
     * and Wi-Fi info are captured once here and reused for every sign posted from this screen.
     */
    @Override
    public void initData() {
        super.initData();
        mLocationClient = createLocationClient();
        mAttendance = new AttendanceDetail();
        mAttendance.setAttendIdentifyNumber(MyUtils.getDeviceId2(mActivity));
        mAttendance.setPhoneIdentifyNumber(mCurrentUser.getPhoneIdentifyNumber());
        mAttendance.setWifiInfo(MyUtils.wifiInfoToString(MyUtils.getWifiInfo(mActivity)));
        mGeocodeSearch = new GeocodeSearch(mActivity);
        mGeocodeSearch.setOnGeocodeSearchListener(new MySearchListener());
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.title_attendance_detail);
        // Starts locating at once so an address is usually ready before the user taps a sign
        // button; loadProjects runs in parallel and preselects a project.
        startLocating();
        loadProjects();

        mTvProjectSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 routes the picker's result to the project branch of
                // onActivityResult.
                BaseVolleyActivity.newInstance(ProjectSignDetailFragment.this, ProjectSelectListActivity.class, null, 2);
            }
        });

        mTvHintWifi.setText(buildWifiHint());

        mIbPhotoAttendanceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        mIvPictureAttendanceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full-size view opens only once a photo has been taken and saved; before that
                // the click does nothing.
                if (mPhotoFile != null) {
                    Intent i = new Intent(mActivity, AttendanceDetailBigPhotoActivity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.FILE_DIR", mPhotoFile.getAbsolutePath());
                    startActivity(i);

                }
            }
        });
        // Sign status 2 marks a tapped button before submitSign changes it to 3 (posting). If
        // submitSign returns early for lack of a project, the status stays 2, so handleSignStatus
        // at the end of the animation neither shows a dialog nor completes.
        mBtSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttendance.setSignType("in");
                mAttendance.setSignTypeName(getString(R.string.signIn));
                mAttendance.setSignStatus(2);
                startRevealAnimation(v);
                submitSign();
            }
        });
        mBtSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttendance.setSignType("out");
                mAttendance.setSignTypeName(getString(R.string.signOut));
                mAttendance.setSignStatus(2);
                startRevealAnimation(v);
                submitSign();

            }
        });
        mRefreshLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag makes the next updateLocation toast the freshly found address
                // again.
                mAttendance.setClickrefresh(false);
                startLocating();
            }
        });
        // When the animation ends, the anim flag is set and handleSignStatus reacts to whatever
        // status the post has reached by then.
        vRevealBackground.setOnStateChangeListener(new RevealBackgroundView.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                LogUtil.logWarn("state=" + state);
                // 2: reveal animation finished
                if (2 == state) {
                    vRevealBackground.hideReveal();
                    vRevealBackground.setVisibility(View.INVISIBLE);
                    mAttendance.setAnim(true);
                    handleSignStatus();
                }
            }
        });
    }

    /**
     * Fetches the user's project list and preselects its first row. With null or empty rows no
     * project is set, and a request error is ignored, so the user must pick one by hand before
     * submitSign will post.
     */
    private void loadProjects() {
        new VolleyPost(this, mActivity).getWorkUserList(mCurrentUser.getJobNumber(), mCurrentUser.getMemberCode(),false,
                new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> result = new Gson().fromJson(
                        response, new TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                if (result.getRows() == null || result.getRows().isEmpty()) {
                    return;
                }
                onProjectSelected(result.getRows().get(0));
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Clears the anim flag before the reveal starts, so handleSignStatus cannot fire
     * onSignComplete until the animation's end state sets it again. The fill color is read from
     * the tapped button's background, which must be a ColorDrawable or the cast throws.
     */
    private void startRevealAnimation(View view) {
        mAttendance.setAnim(false);
        vRevealBackground.setFillColor(((ColorDrawable) view.getBackground()).getColor(), 101);
        vRevealBackground.setVisibility(View.VISIBLE);
        int[] position = calculateRevealCenter(view);
        vRevealBackground.startFromLocation(position);
    }

    /**
     * Configures continuous high-accuracy fixes with addresses, active Wi-Fi scanning, no cached
     * results and mock locations disabled; the client uses the application context rather than the
     * activity.
     */
    private AMapLocationClient createLocationClient() {

        AMapLocationClient client = new AMapLocationClient(MyApplication.getAppContext());
        client.setLocationListener(new MyLocationListener());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setLocationCacheEnable(false);
        option.setOnceLocation(false);
        // AMap takes the interval in milliseconds, so repeat fixes arrive every 300000 ms, that is
        // every five minutes, after the first one.
        option.setInterval(300000L);
        client.setLocationOption(option);

        return client;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_project_sign_detail;
    }

    @Override
    public void onDestroy() {

        // The null check lets onDestroy run safely even if the client was never created or was
        // already released.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Request code 2 is the project picker and request code 0 is the camera; nothing, including
     * the superclass call, runs unless the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                onProjectSelected((ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS));
            }
            if (requestCode == 0) {
                // A null pending file means no capture started from takePhoto, for example after
                // the fragment was recreated, so there is nothing to decode.
                if (mPendingPhotoFile == null) {
                    ToastUtil.showResToast(R.string.errorPhotoTaken);
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(mPendingPhotoFile.getAbsolutePath());
                // Cleared right after decoding, so a repeated result cannot reuse the same
                // capture.
                mPendingPhotoFile = null;
                if (bitmap == null) {
                    ToastUtil.showResToast(R.string.errorPhotoTaken);
                    return;
                }
                // The full-size capture is recycled as soon as the 400 by 400 copy exists; only
                // the scaled bitmap is saved, under a name taken from the current time in
                // milliseconds, and shown.
                Bitmap bitmap2 = ImageTools.scaleBitmap(bitmap, 400, 400);
                bitmap.recycle();
                mPhotoFile = ImageTools.saveBitmap(bitmap2, FileUtil.getImageDir(), System.currentTimeMillis() + "");
                mIvPictureAttendanceDetail.setImageBitmap(bitmap2);
                mIvPictureAttendanceDetail.setVisibility(View.VISIBLE);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null project, for example from a result with no extra, leaves the current selection
     * unchanged.
     */
    protected void onProjectSelected(ProjectCollectOriginal.ProjectCollectContent project) {
        if (project != null) {
            mTvProjectSelect.setText(project.getProjectName());
            mProjectId = project.getId();
            mProjectName = project.getProjectName();
        }
    }

    /**
     * The locating progress dialog appears only on the first call, guarded by the firstRefresh
     * flag; later refreshes show just a toast. Stopping before starting restarts the client, so a
     * refresh asks for a new fix at once instead of waiting up to the five-minute interval.
     */
    private void startLocating() {
        if (!mAttendance.isFirstRefresh()) {
            mAttendance.setFirstRefresh(true);
            mProgressDialog = MyProgressDialog.newInstance(getString(R.string.status_locating));
            showDialog(mProgressDialog, 0);
        }
        ToastUtil.showResToast(R.string.status_locating);
        mLocationClient.stopLocation();
        mTvHintWifi.setText(buildWifiHint());
        mLocationClient.startLocation();
    }


    /**
     * Returns the tapped view's centre in screen coordinates, moved up by the tab layout, app bar
     * and status bar heights. For example, a view whose top is at y 1500 with height 100, a tab
     * layout of 120, an app bar of 160 and a status bar of 72 gives y = 1500 + 50 − 120 − 160 − 72
     * = 1198. The host must be a BasePagerActivity or the casts throw.
     */
    private int[] calculateRevealCenter(View view) {
        int[] center = new int[2];
        view.getLocationOnScreen(center);
        center[0] += view.getWidth() / 2;
        int statusBarHeightPixels = getStatusBarHeight();
        center[1] += view.getHeight() / 2 - ((BasePagerActivity) mActivity).getTabLayout().getHeight() - ((BasePagerActivity) mActivity).getAppBar().getHeight() - statusBarHeightPixels;
        return center;
    }

    /**
     * Derives the height as full display height minus the visible window frame height. For
     * example, 1920 − 1848 = 72 pixels.
     */
    private int getStatusBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return dm.heightPixels - rect.height();
    }

    /**
     * Parameters are collected first and the project check comes afterwards, so a missing project
     * only shows a toast and sends nothing. When a post does go out, the status is set to 3 before
     * the request, which lets an animation that ends first show the posting dialog.
     */
    private void submitSign() {

        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("latitude", mAttendance.getLatitude());
        params.putParam("longitude", mAttendance.getLongitude());
        // After a failed fix the location is blank, so the localized locate-failed text is sent in
        // its place together with the 0.0 coordinates.
        params.putParam("location", MyStringUtil.isBlank(mAttendance.getLocation()) ? getString(R.string.error_locate_failed) : mAttendance.getLocation());
        params.putParam("checkType", mAttendance.getSignType());
        params.putParam("wifiInfo", mAttendance.getWifiInfo());
        params.putParam("ifReplenish", mAttendance.getIfReplenish());
        params.putParam("remark", EmojiFilter.filterEmoji(
                MyStringUtil.getTrimmedText(mEtRemarkAttendanceDetail)));
        // The flag is "1" only when a saved photo file still exists on disk; the photo itself goes
        // in a separate request from uploadPhoto.
        params.putParam("hasImage", mPhotoFile != null && mPhotoFile.exists() ? "1" : "0");
        if (MyStringUtil.equalsTrimmed("keep", mAttendance.getSignType())) {
            params.putParam("outId", SharedPreferencesUtil.readString(mActivity, "OUT_ID", ""));
        }
        if (MyStringUtil.isEmptyOrNullText(mProjectId)) {
            ToastUtil.showResToast(R.string.errorProjectNotChosen);
            return;
        }
        params.putParam("projectId", mProjectId);
        params.putParam("projectName", mProjectName);
        mAttendance.setSignStatus(3);
        mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/save_andriod.ht"), params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // The same dismissal runs on success and on error. It may close the posting
                // dialog, the locating dialog, or nothing if no dialog was ever shown.
                dismissProgress();
                Success success = new Gson().fromJson(response, Success.class);
                // The returned id is stored before the success check, because uploadPhoto uses it
                // to attach the photo to this record.
                mAttendance.setId(success.getId());
                if (success.getSuccess() != 1) {
                    showMessage(success.getMsg());
                } else {
                    ToastUtil.showToast(success.getMsg());
                    // Status 4 plus handleSignStatus completes the sign here only if the reveal
                    // animation has already ended. Otherwise the animation's end handler completes
                    // it later, so whichever finishes second triggers onSignComplete.
                    uploadPhoto();
                    mAttendance.setSignStatus(4);
                    handleSignStatus();
                    mEtRemarkAttendanceDetail.setText("");
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                dismissProgress();
                ToastUtil.showResToast(R.string.httpFailed);
            }
        });
    }

    /**
     * Status 3 means a post is in flight when the animation ends, so a posting dialog covers the
     * wait; status 5 after an error message matches neither branch.
     */
    private void handleSignStatus() {
        if (3 == mAttendance.getSignStatus()) {
            mProgressDialog = MyProgressDialog.newInstance(getString(R.string.status_posting));
            showDialog(mProgressDialog, 0);
        }
        if (mAttendance.isAnim() && mAttendance.getSignStatus() == 4) {
            mCallbacks.onSignComplete();
        }
    }

    /**
     * Runs only after a successful sign post. It needs a saved photo and an available network, and
     * it sends the photo together with the record id that the post returned.
     */
    private void uploadPhoto() {
        LogUtil.logWarn("file=" + mPhotoFile);
        if (mPhotoFile == null) {
            return;
        }
        if (!MyUtils.isNetworkAvailable(mActivity)) {
            ToastUtil.showResToast(R.string.error_iDataConnect);
            return;
        }
        RequestParams params = new RequestParams("id", mAttendance.getId());
        try {
            // RequestParams.put throws FileNotFoundException if the saved file has disappeared;
            // the upload is then abandoned with a toast.
            params.put("secret_passwords", mPhotoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showResToast(R.string.errorNoCameraPermission);
            return;
        }
        DefaultAsyncHttpClient.sendRequest("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/savePhoto_andriod.ht", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        ToastUtil.showResToast(R.string.status_uploading);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        LogUtil.logWarn("response=" + new String(responseBody));
                        mIvPictureAttendanceDetail.setVisibility(View.GONE);
                        // Clearing the file and hiding the preview stops the same photo from being
                        // attached to the next sign.
                        mPhotoFile = null;
                        // The host is told only while the fragment is still attached and visible,
                        // since the upload can finish after the user has left the screen.
                        if (mActivity != null && isVisible()) {
                            mCallbacks.onSignComplete();

                        }
                        ToastUtil.showResToast(R.string.uploadSuccess);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        LogUtil.logThrowable("statusecode=" + statusCode + ",文件上传失败", error);
                        ToastUtil.showResToast(R.string.httpFailed2);
                    }

                    @Override
                    public void onRetry(int retryNo) {
                    }
                });
    }

    /**
     * The result always starts with the GPS text and then appends exactly one network line: no
     * data connection, Wi-Fi info missing, or Wi-Fi good, checked in that order. It is parsed as
     * HTML, so the string resources may carry markup.
     */
    private Spanned buildWifiHint() {
        StringBuilder html = new StringBuilder();
        html.append(getString(R.string.gpsSignalNo));
        if (!MyUtils.isNetworkAvailable(mActivity)) {
            html.append(getString(R.string.error_iDataConnect));
        } else if (!MyUtils.isWifiEnabled2(mActivity)) {
            html.append(getString(R.string.errorWifiInfoNotObtained));
        } else {
            html.append(getString(R.string.wifiSignalGood));

        }

        return Html.fromHtml(html.toString());
    }

    /**
     * Needs mounted external storage. The camera app writes the full image to a timestamped .jpg
     * in the image directory, creating parent folders first, and request code 0 sends the result
     * to the photo branch of onActivityResult.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mPendingPhotoFile = new File(FileUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
            mPendingPhotoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(mPendingPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 0);
        } else {
            ToastUtil.showResToast(R.string.error_storage_unAvailable);
        }
    }

    /**
     * Any exception from dismissing is swallowed, including the NullPointerException thrown when
     * no dialog has been created yet.
     */
    private void dismissProgress() {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 5 records a rejected sign, so a later animation end shows no dialog and does not
     * complete the sign.
     */
    protected void showMessage(String message) {
        mAttendance.setSignStatus(5);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(message).setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }


    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means a usable fix; any other code, or a null location, falls through
            // to the failure branch.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
                updateGpsSignal(amapLocation.getGpsAccuracyStatus());
                // When the fix carries an address, it is composed from its parts right away;
                // otherwise the coordinates go to the reverse geocoder and the progress dialog
                // stays open until its callback.
                if (!MyStringUtil.isBlank(amapLocation.getAddress())) {
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String district = amapLocation.getDistrict();
                    String street = amapLocation.getStreet();
                    String poi = amapLocation.getPoiName();

                    // The province is replaced with an empty string when it equals the city after
                    // trimming, so a name shared by both appears only once.
                    String address = MyStringUtil.concatStrings(new String[]{
                            MyStringUtil.equalsTrimmed(province, city) ? "" : province,
                            city, district, street, poi
                    });
                    dismissProgress();
                    updateLocation(amapLocation.getLatitude(), amapLocation.getLongitude(), address);
                } else {
                    requestAddress(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                }
            } else {
                // On failure the coordinates become "0.0" and the location empty, so a sign posted
                // now sends zero coordinates and the locate-failed text.
                dismissProgress();
                mRefreshLocationTv.setHint(R.string.error_locate_failed);
                mAttendance.setLatitude("0.0");
                mAttendance.setLongitude("0.0");
                mAttendance.setLocation("");
            }
        }
    }

    /**
     * Searches within 200 metres of the point using the AMap coordinate system; the result arrives
     * asynchronously in MySearchListener.
     */
    protected void requestAddress(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    private class MySearchListener implements GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            dismissProgress();
            // The address is applied only when the code is 1000 and the result has a formatted
            // address. Otherwise the dialog is closed but the previous location stays in
            // mAttendance.
            if (1000 == i) {
                if (regeocodeResult != null &&
                        regeocodeResult.getRegeocodeAddress() != null &&
                        regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    RegeocodeAddress addressBean = regeocodeResult.getRegeocodeAddress();
                    // The coordinates come from the query point, so they are exactly the fix that
                    // was looked up, not a snapped address position.
                    double latitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                    double longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                    String province = addressBean.getProvince();
                    String city = addressBean.getCity();
                    String district = addressBean.getDistrict();
                    String street = addressBean.getStreetNumber() == null ? "" : addressBean.getStreetNumber().getStreet();
                    List<AoiItem> aois = addressBean.getAois();
                    // The first AOI name stands in for the POI; with no AOIs that part is empty.
                    String poi = aois != null && aois.size() > 0 ? aois.get(0).getAoiName() : "";
                    String address = MyStringUtil.concatStrings(new String[]{
                            MyStringUtil.equalsTrimmed(province, city) ? "" : province,
                            city, district, street, poi
                    });
                    updateLocation(latitude, longitude, address);
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    }

    /**
     * Status 1, 0 and -1 map to 3, 2 and 0 stars with a matching label; any other value leaves the
     * indicator as it was.
     */
    private void updateGpsSignal(int gpsAccuracyStatus) {
        switch (gpsAccuracyStatus) {
            case 1:
                mRatingBar.setRating(3f);
                mTvGPS.setText("强");
                break;
            case 0:
                mRatingBar.setRating(2f);
                mTvGPS.setText("弱");
                break;
            case -1:
                mRatingBar.setRating(0f);
                mTvGPS.setText("无");
                break;
            default:
                break;
        }
    }

    /**
     * Coordinates are stored as strings because submitSign sends them as request parameters. The
     * address toast shows only on the first update after the flag is cleared, at start or by a
     * refresh click, while the text view is updated every time.
     */
    private void updateLocation(double latitude, double longitude, String address) {
        mAttendance.setLatitude(MyStringUtil.toStringSafe(latitude));
        mAttendance.setLongitude(MyStringUtil.toStringSafe(longitude));
        mAttendance.setLocation(address);
        if (!mAttendance.isClickrefresh()) {
            mAttendance.setClickrefresh(true);
            ToastUtil.showToast(mAttendance.getLocation());
        }
        mRefreshLocationTv.setText(mAttendance.getLocation());
    }

}
