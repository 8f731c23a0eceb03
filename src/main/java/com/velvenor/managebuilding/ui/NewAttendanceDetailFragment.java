/*
 * Drives an attendance sign screen: it keeps a location fix, turns it into a readable address, and
 * submits sign-in, sign-out or keep-sign records with an optional photo. initData builds the
 * location client, the geocoder and an AttendanceDetail that carries the values of the current
 * attempt, and initView starts locating and wires the buttons. A sign click sets the sign type,
 * plays a reveal animation and runs checkSignConditions, which may ask the user through dialogs
 * before submitSign posts the record. The animation end and a successful server reply each call
 * handleSignStatus, and onSignFinished fires only once both have happened, judged by the
 * signStatus and anim flags on the shared AttendanceDetail.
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
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.EmojiFilter;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Success;
import com.velvenor.managebuilding.receiver.AlarmReceiver;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;

public class NewAttendanceDetailFragment extends BaseFragment {
    /**
     * Delivers repeated fixes to MyLocationListener once started; refreshLocation restarts it, and
     * onDestroy releases it and sets it to null.
     */
    public AMapLocationClient locationClient;
    @BindView(R.id.mBtSignIn)
    Button mBtSignIn;
    @BindView(R.id.mTvGPS)
    TextView mTvGPS;
    @BindView(R.id.mBtSignOut)
    Button mBtSignOut;
    @BindView(R.id.mEtRemarkAttendanceDetail)
    EditText mEtRemarkAttendanceDetail;
    @BindView(R.id.mIbPhotoAttendanceDetail)
    ImageButton mIbPhotoAttendanceDetail;
    @BindView(R.id.mIvPictureAttendanceDetail)
    ImageView mIvPictureAttendanceDetail;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    @BindView(R.id.mTv_hint_wifi)
    TextView mTvHintWifi;
    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @BindView(R.id.detail_refresh_location)
    TextView mRefreshLocationTv;
    @BindView(R.id.mBtSignKeep)
    Button mBtSignKeep;
    @BindView(R.id.mTv_adjust)
    TextView mTvAdjust;
    @BindView(R.id.mSignInfoTv)
    TextView mSignInfoTv;
    @BindView(R.id.mNormalTv)
    TextView mUnNormalTv;
    /**
     * Points at the camera's output file after takePhoto, then at the scaled copy saved in
     * onActivityResult; null means there is no photo to send, and a successful upload resets it to
     * null.
     */
    private File photoFile;

    /**
     * Holds the state of the current sign attempt: device and Wi-Fi identifiers, coordinates and
     * address, sign type, replenish flag, the server id, and the signStatus and anim flags that
     * handleSignStatus reads.
     */
    private AttendanceDetail attendanceDetail;

    private Callbacks callbacks;
    /**
     * Assigned by refreshLocation on the first refresh and by handleSignStatus while a submission
     * is pending, so it can still be null when dismissProgress runs.
     */
    private MyProgressDialog progressDialog;
    /**
     * Reverse geocoder whose results arrive in MySearchListener; requestAddress starts each query.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * Implemented by the host activity, which onAttach casts to this type; onSignFinished is
     * called after a successful sign once the reveal animation has ended, and again after a
     * successful photo upload while the fragment is visible.
     */
    public interface Callbacks {
        void onSignFinished();
    }

    /**
     * A host that does not implement Callbacks fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callbacks = (Callbacks) context;
    }

    /**
     * The device id, phone identifier and Wi-Fi description are read once here and then sent with
     * every submission made from this fragment.
     */
    @Override
    public void initData() {
        super.initData();
        locationClient = createLocationClient();
        attendanceDetail = new AttendanceDetail();
        attendanceDetail.setAttendIdentifyNumber(MyUtils.getDeviceId2(mActivity));
        attendanceDetail.setPhoneIdentifyNumber(mCurrentUser.getPhoneIdentifyNumber());
        attendanceDetail.setWifiInfo(MyUtils.wifiInfoToString(MyUtils.getWifiInfo(mActivity)));
        geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(new MySearchListener());
    }

    /**
     * Besides wiring the buttons, this starts the first location request and fetches the
     * exception-day count as the screen appears.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.activity_attendance_detail_title);
        refreshLocation();

        // The adjust link shows only when the stored KEY_LOCATION_ADJUST flag is true; its result
        // comes back to onActivityResult with request code 1.
        mTvAdjust.setVisibility(
                SharedPreferencesUtil.readBoolean(mActivity, "KEY_LOCATION_ADJUST", false) ? View.VISIBLE : View.GONE);
        mTvAdjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(NewAttendanceDetailFragment.this, LocationAdjustActivity.class, null, 1);
            }
        });

        // The label follows the alarm state, offering to cancel keep mode when an alarm is already
        // set.
        mBtSignKeep.setText(getKeepButtonText(AlarmReceiver.isAlarmSet(mActivity)));

        mTvHintWifi.setText(getWifiStatusHint());

        mIbPhotoAttendanceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        mIvPictureAttendanceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any photo is taken photoFile is null and tapping the preview does
                // nothing.
                if (photoFile != null) {
                    Intent intent = new Intent(mActivity, AttendanceDetailBigPhotoActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.FILE_DIR", photoFile.getAbsolutePath());
                    startActivity(intent);
                }
            }
        });

        mBtSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 plus a fresh reveal animation; checkSignConditions then checks both
                // location and replenish before submitting.
                attendanceDetail.setSignType("in");
                attendanceDetail.setSignTypeName(getString(R.string.activity_attendance_sign_in));
                attendanceDetail.setSignStatus(2);
                startRevealAnimation(v);
                checkSignConditions(true, true);
            }
        });
        mBtSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendanceDetail.setSignType("out");
                attendanceDetail.setSignTypeName(getString(R.string.activity_attendance_sign_out));
                attendanceDetail.setSignStatus(2);
                startRevealAnimation(v);
                checkSignConditions(true, true);
            }
        });
        mBtSignKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starting keep mode submits a record: a new OUT_ID is stored for submitSign
                // to send as outId, and LAST_AUTO_SIGN_MILLIS records the start time. When the
                // alarm is already set the click just cancels it.
                if (!AlarmReceiver.isAlarmSet(mActivity)) {
                    attendanceDetail.setSignType("keep");
                    attendanceDetail.setSignTypeName(getString(R.string.activity_attendance_sign_keep));
                    attendanceDetail.setSignStatus(2);
                    SharedPreferencesUtil.writeString(mActivity, "OUT_ID", UUID.randomUUID().toString());
                    SharedPreferencesUtil.writeLong(mActivity, "LAST_AUTO_SIGN_MILLIS", System.currentTimeMillis());
                    startRevealAnimation(v);
                    checkSignConditions(true, true);
                }
                // toggle the keep-sign alarm
                AlarmReceiver.setAlarm(mActivity, !AlarmReceiver.isAlarmSet(mActivity));
                // The alarm state is read again after toggling, so the label matches what setAlarm
                // left in place.
                mBtSignKeep.setText(getKeepButtonText(AlarmReceiver.isAlarmSet(mActivity)));
            }
        });
        mRefreshLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing clickrefresh makes updateLocation toast the next resolved address, so
                // the user sees the refresh took effect.
                attendanceDetail.setClickrefresh(false);
                refreshLocation();
            }
        });
        vRevealBackground.setOnStateChangeListener(new RevealBackgroundView.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                LogUtil.logWarn("state=" + state);
                // On reveal state 2 the overlay is hidden and anim is set; handleSignStatus then
                // shows the submitting dialog if the post is still pending (status 3) or calls
                // onSignFinished if it has already succeeded (status 4).
                if (2 == state) {
                    vRevealBackground.hideReveal();
                    vRevealBackground.setVisibility(View.INVISIBLE);
                    attendanceDetail.setAnim(true);
                    handleSignStatus();
                }
            }
        });
        fetchExceptionSignDays();
    }

    /**
     * Clears anim so handleSignStatus cannot finish the attempt until this animation reports state
     * 2. The fill color comes from the button background, which must be a ColorDrawable or the
     * cast throws.
     */
    private void startRevealAnimation(View v) {
        attendanceDetail.setAnim(false);
        vRevealBackground.setFillColor(((ColorDrawable) v.getBackground()).getColor(), 101);
        vRevealBackground.setVisibility(View.VISIBLE);
        int[] startingLocation = getRevealCenter(v);
        vRevealBackground.startFromLocation(startingLocation);
    }

    /**
     * Uses the application context rather than the fragment's activity. The interval below is 5 *
     * 60 * 1000 = 300000 ms, and the client is wired to MyLocationListener before the options are
     * applied.
     */
    private AMapLocationClient createLocationClient() {
        AMapLocationClient aMapLocationClient = new AMapLocationClient(MyApplication.getAppContext());
        aMapLocationClient.setLocationListener(new MyLocationListener());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);

        // Not a single-shot request: fixes keep arriving at the interval below until stopLocation
        // or onDestroy.
        mLocationOption.setOnceLocation(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(5 * 60 * 1000);
        aMapLocationClient.setLocationOption(mLocationOption);
        return aMapLocationClient;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_new_attendance_detail;
    }

    @Override
    public void onDestroy() {
        // The null check lets a second destroy pass without touching a released client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_attendance_list, menu);
        // menu_attendance_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_attendance_list_map, R.id.menu_item_attendance_date_today,
                R.id.menu_item_attendance_date_week, R.id.menu_item_attendance_date_month,
                R.id.menu_item_attendance_date_all, R.id.menu_item_attendace_check_in,
                R.id.menu_item_attendace_check_out, R.id.menu_item_attendace_check_intermediate,
                R.id.menu_item_attendace_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Home returns to GuideMenuActivity; the attendance action opens AttendanceOutlineActivity
     * with the login extra set to true; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getActivity(), GuideMenuActivity.class));
                break;
            case R.id.action_attendance:
                Intent intent = new Intent(mActivity, AttendanceOutlineActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceOutlineListFragment.EXTRA_IS_LOGIN", true);
                startActivity(intent);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or adjust screen leaves photoFile and the location untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request 1 is the location adjust screen: missing extras default to 0, 0, and the chosen
        // point is reverse geocoded, so coordinates and address update through MySearchListener.
        if (requestCode == 1 && data != null) {
            double latitude = data.getDoubleExtra(LocationAdjustFragment.latExtra, 0);
            double longitude = data.getDoubleExtra(LocationAdjustFragment.lonExtra, 0);
            requestAddress(new LatLonPoint(latitude, longitude));
        }

        // Request 0 is the camera from takePhoto. The full image is decoded and passed to
        // scaleBitmap with 400, 400, the original is recycled, and the scaled copy is saved under
        // a timestamp name; photoFile then points at that copy, which is what uploadPhoto sends.
        if (requestCode == 0) {
            if (photoFile == null) {
                ToastUtil.showResToast(R.string.please_retry);
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            // A null bitmap means the file could not be decoded, so the photo is discarded and the
            // user is asked to retry.
            if (null == bitmap) {
                ToastUtil.showResToast(R.string.please_retry);
                photoFile = null;
                return;
            }
            Bitmap scaledBitmap = ImageTools.scaleBitmap(bitmap, 400, 400);
            bitmap.recycle();
            photoFile = ImageTools.saveBitmap(scaledBitmap, FileUtil.getImageDir(), System.currentTimeMillis() + "");

            mIvPictureAttendanceDetail.setImageBitmap(scaledBitmap);
            mIvPictureAttendanceDetail.setVisibility(View.VISIBLE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the first call shows the blocking dialog; later calls just toast. Stopping before
     * starting restarts the client, so a new request begins now rather than at the next
     * five-minute tick.
     */
    private void refreshLocation() {
        if (!attendanceDetail.isFirstRefresh()) {
            attendanceDetail.setFirstRefresh(true);
            progressDialog = MyProgressDialog.newInstance(getString(R.string.location_getting));
            showDialog(progressDialog, 0);
        }
        ToastUtil.showResToast(R.string.location_getting);
        locationClient.stopLocation();
        mTvHintWifi.setText(getWifiStatusHint());
        locationClient.startLocation();
    }

    /**
     * Checks run in order: an invalid location offers the permission dialog; otherwise a valid
     * generate flag offers the replenish dialog; otherwise the record is submitted. The dialogs
     * re-enter with flags cleared, e.g. continuing from the permission dialog calls (false, true)
     * so only the replenish check remains, and (false, false) goes straight to submitSign.
     */
    private void checkSignConditions(boolean checkLocation, boolean checkGenerate) {
        if (checkLocation && !attendanceDetail.isLocationValid()) {
            showPermissionDialog();
        } else if (checkGenerate && attendanceDetail.isGenerateValid()) {
            showReplenishDialog();
        } else {
            submitSign();
        }
    }

    /**
     * The positive button marks the record as a replenish with "T"; the negative submits without
     * it. Either way the record is sent.
     */
    private void showReplenishDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.click_hint)
                .setMessage(R.string.attandance_replenish)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        attendanceDetail.setIfReplenish("T");
                        checkSignConditions(false, false);
                    }
                }).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkSignConditions(false, false);
            }
        }).show();
    }

    /**
     * The positive button opens this app's system settings page and leaves the attempt unsent; the
     * negative goes on to the replenish check.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_hint)
                .setPositiveButton("\u8bbe\u7f6e\u6743\u9650", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("\u7ee7\u7eed\u6253\u5361", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkSignConditions(false, true);
            }
        }).show();
    }

    /**
     * Turns the button's screen position into a reveal center below the bars. Example: a button at
     * screen y 900 with height 100 gives 950; minus a 120-pixel tab layout, a 150-pixel app bar
     * and a 60-pixel status bar gives 620. The host must be a BasePagerActivity or the casts
     * throw.
     */
    private int[] getRevealCenter(View v) {
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += v.getWidth() / 2;
        int statusBarHeight = getStatusBarHeight();
        startingLocation[1] += v.getHeight() / 2;
        startingLocation[1] -= ((BasePagerActivity) mActivity).getTabLayout().getHeight();
        startingLocation[1] -= ((BasePagerActivity) mActivity).getAppBar().getHeight();
        startingLocation[1] -= statusBarHeight;
        return startingLocation;
    }

    /**
     * Height is the display height minus the visible window frame, e.g. 1920 - 1860 = 60; anything
     * else that shrinks the visible frame is counted as well.
     */
    private int getStatusBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return dm.heightPixels - rect.height();
    }

    /**
     * Asks the server how many exception sign days this member and staff id have. Errors stay
     * silent: ifToastError returns false and onVolleyError does nothing.
     */
    private void fetchExceptionSignDays() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/rSignInData/getUserExceptionSignDays_mobile.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        map.put("staffId", CurrentUser.newInstance(mActivity).getJobNumber());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public boolean ifToastError() {
                return false;
            }

            @Override
            public void onVolleyError(VolleyError result) {

            }

            @Override
            public void onVolleyResponse(String result) {
                try {
                    // A body that is not an integer throws and is only logged; a count of zero or
                    // less leaves the notice hidden.
                    int daysSigns = Integer.parseInt(result);
                    if (daysSigns > 0) {
                        showUnNormalDays(daysSigns);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUnNormalDays(int daysSigns) {
        String text = getString(R.string.un_normal_days, "" + daysSigns);
        mUnNormalTv.setVisibility(View.VISIBLE);
        mUnNormalTv.setText(text);
    }

    /**
     * Builds the form from attendanceDetail and the remark field and posts it; the reply decides
     * whether the attempt finishes.
     */
    private void submitSign() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("latitude", attendanceDetail.getLatitude());
        params.putParam("longitude", attendanceDetail.getLongitude());
        String location;
        // A failed fix leaves the location empty, so a fallback text is sent instead of a blank
        // address.
        if (MyStringUtil.isBlank(attendanceDetail.getLocation())) {
            location = getString(R.string.location_fail_please_retry);
        } else {
            location = attendanceDetail.getLocation();
        }
        params.putParam("location", location);
        params.putParam("checkType", attendanceDetail.getSignType());
        params.putParam("attendIdentifyNumber", attendanceDetail.getAttendIdentifyNumber());
        params.putParam("phoneIdentifyNumber", attendanceDetail.getPhoneIdentifyNumber());
        params.putParam("wifiInfo", attendanceDetail.getWifiInfo());
        params.putParam("ifReplenish", attendanceDetail.getIfReplenish());
        // Reset right after use, so a later attempt is a replenish only if the dialog sets it
        // again.
        attendanceDetail.setIfReplenish(AttendanceDetail.IF_REPUBLISH_FALSE);
        String remark = MyStringUtil.getTrimmedText(mEtRemarkAttendanceDetail);
        params.putParam("remark", EmojiFilter.filterEmoji(remark));
        // hasImage tells the server whether a photo follows; the photo itself goes separately
        // through uploadPhoto once the record has an id.
        String hasImage = (photoFile != null && photoFile.exists()) ? "1" : "0";
        params.putParam("hasImage", hasImage);
        // Only keep signs carry outId, read from the OUT_ID stored when keep mode started.
        if (MyStringUtil.equalsTrimmed("keep", attendanceDetail.getSignType())) {
            String id = SharedPreferencesUtil.readString(mActivity, "OUT_ID", "");
            params.putParam("outId", id);
        }
        // Status 3 marks the post in flight; if the reveal ends now, handleSignStatus shows the
        // submitting dialog.
        attendanceDetail.setSignStatus(3);
        mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/save_andriod.ht"), params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                dismissProgress();
                Success success = new Gson().fromJson(response, Success.class);
                attendanceDetail.setId(success.getId());
                // A failed save shows the message, which sets status 5, so onSignFinished is not
                // reached. A save with isValid other than 1 also shows the message but still
                // completes: the photo is uploaded, status becomes 4 and the remark is cleared.
                if (success.getSuccess() != 1) {
                    showMessage(success.getMsg());
                } else {
                    if (success.getIsValid() != 1) {
                        showMessage(success.getMsg());
                    }

                    ToastUtil.showToast(success.getMsg());
                    uploadPhoto();
                    attendanceDetail.setSignStatus(4);
                    handleSignStatus();
                    mEtRemarkAttendanceDetail.setText("");
                }
            }

            @Override
            public void onVolleyError(VolleyError result) {
                // Back to status 2, so a later reveal end does nothing and the user can press
                // again.
                attendanceDetail.setSignStatus(2);
                dismissProgress();
                ToastUtil.showResToast(R.string.load_data_fail);

            }
        });
    }

    /**
     * Called from both the reveal end and a successful reply. Example: reply first sets status 4
     * while anim is false and returns; then the reveal end sets anim and calls onSignFinished.
     * Reveal first sees status 3 and shows the submitting dialog; the reply dismisses it and then
     * calls onSignFinished.
     */
    private void handleSignStatus() {
        if (3 == attendanceDetail.getSignStatus()) {
            progressDialog = MyProgressDialog.newInstance(getString(R.string.sign_submitting));
            showDialog(progressDialog, 0);
        }
        if (!attendanceDetail.isAnim() || attendanceDetail.getSignStatus() != 4) {
            return;
        }
        callbacks.onSignFinished();
    }

    /**
     * Sends photoFile under the record id taken from the save reply. With no photo nothing
     * happens; with no network the photo is kept and only a toast is shown.
     */
    private void uploadPhoto() {
        LogUtil.logWarn("file=" + photoFile);
        if (photoFile != null) {
            if (!MyUtils.isNetworkAvailable(mActivity)) {
                ToastUtil.showResToast(R.string.net_not_enable);
            } else {
                RequestParams requestParams = new RequestParams("id", attendanceDetail.getId());
                try {
                    requestParams.put("secret_passwords", photoFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.photo_upload_fail);
                    return;
                }
                AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        ToastUtil.showResToast(R.string.photo_uploading);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The preview is hidden and photoFile cleared, so a later sign sends
                        // hasImage 0 unless a new photo is taken.
                        LogUtil.logWarn("response=" + new String(responseBody));
                        mIvPictureAttendanceDetail.setVisibility(View.GONE);
                        photoFile = null;
                        // The host is told again only while the fragment is still shown, since the
                        // upload can finish after the user has left.
                        if (null != mActivity && isVisible()) {
                            callbacks.onSignFinished();
                        }
                        ToastUtil.showResToast(R.string.photo_upload_success);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        LogUtil.logThrowable("statusecode=" + statusCode + ",文件上传失败", error);
                        ToastUtil.showResToast(R.string.photo_upload_fail2);
                    }

                    @Override
                    public void onRetry(int retryNo) {

                    }
                };
                DefaultAsyncHttpClient.sendRequest("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/savePhoto_andriod.ht", requestParams, handler);
            }
        }
    }

    /**
     * The result is parsed as HTML, so the string resources may carry markup. Network state is
     * checked first: with no network at all the Wi-Fi state is not looked at.
     */
    private Spanned getWifiStatusHint() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.wifi_hint_have));

        if (!MyUtils.isNetworkAvailable(mActivity)) {
            sb.append(getString(R.string.net_not_enable));
        } else if (!MyUtils.isWifiEnabled2(mActivity)) {
            sb.append(getString(R.string.wifi_hint_unConnected));
        } else {
            sb.append(getString(R.string.wifi_hint_connected));
        }

        return Html.fromHtml(sb.toString());
    }

    private String getKeepButtonText(boolean keep) {
        return keep ? getString(R.string.cancel_keep_attendance)
                : getString(R.string.activity_attendance_sign_keep);
    }

    /**
     * Needs mounted external storage; the camera writes the full image to a timestamped file in
     * the image directory and returns to onActivityResult with request code 0.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            photoFile = new File(FileUtil.getImageDir(),
                    System.currentTimeMillis() + ".jpg");
            photoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, 0);
        } else {
            ToastUtil.showResToast(R.string.no_sd_card);
        }
    }

    /**
     * progressDialog is null when no dialog has been shown yet; the catch absorbs that and any
     * failure to dismiss.
     */
    private void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 5 keeps handleSignStatus from calling onSignFinished; the dialog's button only closes
     * it.
     */
    protected void showMessage(String message) {
        attendanceDetail.setSignStatus(5);
        new AlertDialog.Builder(mActivity).setMessage(message).setTitle("\u63d0\u793a")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 is taken as success; any other code or a null location resets the
            // coordinates to 0.0 and the address to empty, which submitSign then replaces with the
            // fallback text.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                updateGpsSignal(aMapLocation.getGpsAccuracyStatus());
                // With no address from the fix, the coordinates go through reverse geocoding and
                // the progress dialog stays until MySearchListener dismisses it.
                if (MyStringUtil.isBlank(aMapLocation.getAddress())) {
                    requestAddress(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                } else {
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();
                    String street = aMapLocation.getStreet();
                    String poi = aMapLocation.getPoiName();
                    // Where province and city are equal, e.g. both hold the same city name, the
                    // province is dropped so the name is not repeated in the address.
                    if (MyStringUtil.equalsTrimmed(province, city)) {
                        province = "";
                    }
                    String address = MyStringUtil.concatStrings(new String[]{province, city, district,
                            street, poi});
                    dismissProgress();
                    updateLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), address);
                }
            } else {
                dismissProgress();
                mRefreshLocationTv.setHint(R.string.location_fail_please_retry);
                attendanceDetail.setLatitude("0.0");
                attendanceDetail.setLongitude("0.0");
                attendanceDetail.setLocation("");
            }
        }
    }

    private class MySearchListener implements GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int code) {
            dismissProgress();
            // Any code other than 1000 or a missing formatted address leaves the previous location
            // in place.
            if (1000 != code || result == null
                    || result.getRegeocodeAddress() == null
                    || result.getRegeocodeAddress().getFormatAddress() == null) {
                return;
            }

            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            // Coordinates come from the query point, so a point picked on the adjust screen is
            // stored exactly as chosen.
            double latitude = result.getRegeocodeQuery().getPoint().getLatitude();
            double longitude = result.getRegeocodeQuery().getPoint().getLongitude();
            String province = regeocodeAddress.getProvince();
            String city = regeocodeAddress.getCity();
            String district = regeocodeAddress.getDistrict();
            String street;
            if (regeocodeAddress.getStreetNumber() == null) {
                street = "";
            } else {
                street = regeocodeAddress.getStreetNumber().getStreet();
            }
            List<AoiItem> aoiItems = regeocodeAddress.getAois();
            String aoiName = "";
            // Only the first AOI name is used; an empty or missing list gives an empty part.
            if (aoiItems != null && aoiItems.size() > 0) {
                aoiName = aoiItems.get(0).getAoiName();
            }

            if (MyStringUtil.equalsTrimmed(province, city)) {
                province = "";
            }
            String address = MyStringUtil.concatStrings(new String[]{province, city, district,
                    street, aoiName});
            updateLocation(latitude, longitude, address);
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

        }
    }

    //将手机接收的卫星系数更新到UI
    private void updateGpsSignal(int status) {
        // Maps the GPS accuracy status to stars and a label: -1 gives 0 stars, 0 gives 2, 1 gives
        // 3; any other value leaves both as they were.
        switch (status) {
            case -1:
                mRatingBar.setRating(0);
                mTvGPS.setText("无");
                break;
            case 0:
                mRatingBar.setRating(2);
                mTvGPS.setText("弱");
                break;
            case 1:
                mRatingBar.setRating(3);
                mTvGPS.setText("强");
                break;
            default:
                break;
        }
    }

    /**
     * Both location paths end here. The toast shows only while clickrefresh is false, as after the
     * refresh link, and setting the flag stops repeats on later fixes.
     */
    private void updateLocation(double latitude, double longitude, String address) {
        attendanceDetail.setLatitude(MyStringUtil.toStringSafe(latitude));
        attendanceDetail.setLongitude(MyStringUtil.toStringSafe(longitude));
        attendanceDetail.setLocation(address);
        if (!attendanceDetail.isClickrefresh()) {
            attendanceDetail.setClickrefresh(true);
            ToastUtil.showToast(attendanceDetail.getLocation());
        }
        mRefreshLocationTv.setText(attendanceDetail.getLocation());
    }

    /**
     * 200 is the search radius passed to AMap and "autonavi" the coordinate type of the point; the
     * result arrives in MySearchListener.
     */
    protected void requestAddress(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }
}
