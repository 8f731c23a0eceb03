/*
 * Records a field attendance check of type "keep" that carries the current location, a remark and
 * an optional camera photo. onCreate sets up an AMap client that locates every 30 s.
 * MyLocationListener stores the coordinates and writes the address into addressView. The menu save
 * item calls submit, which posts the form through the host BaseVolleyActivity. After a successful
 * save, uploadPhoto sends the scaled photo keyed by the returned id, the host's Callbacks is told,
 * and the form is cleared. The check-over button first asks the server whether a supplement is
 * allowed, then opens CheckOutPagerActivity with the answer. The host activity must implement
 * Callbacks and extend BaseVolleyActivity, because onAttach and onCreate cast it to both.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.EmojiFilter;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.Success;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;

public class SignFieldFragment extends BaseFragment implements View.OnClickListener {
    public AMapLocationClient locationClient;
    public AMapLocationListener locationListener = new MyLocationListener();
    public AMapLocationClientOption locationOption = null;
    private BaseVolleyActivity volleyActivity;
    private TextView addressView;
    private EditText remarkInput;
    private Success signResult;
    private ImageView photoView;
    private CustomerMainOriginal.rCustomerMain customer;
    private File photoFile;
    private File pendingPhotoFile;
    private Callbacks callbacks;
    /**
     * Double.MIN_VALUE is the smallest positive double (about 4.9e-324), not a negative number.
     * Here it marks "no fix yet", and submit checks for it before sending coordinates.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String address;
    /**
     * "T" is the fallback supplement state sent to CheckOutPagerActivity whenever the server check
     * fails or does not answer with result "1".
     */
    private String supplementState = "T";

    /**
     * onCreate reads the customer back under the same key. A null customer is allowed and only
     * hides the save-visit button.
     */
    public static SignFieldFragment newInstance(CustomerMainOriginal.rCustomerMain customer) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE", customer);
        SignFieldFragment result = new SignFieldFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity implements Callbacks.
        callbacks = (Callbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.titleCheckOverFragment);
        // getArguments() is non-null only when the fragment was built through newInstance.
        customer = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE");
        // All network posts in this fragment go through this host activity's volleyPost.
        volleyActivity = (BaseVolleyActivity) getActivity();
        address = getString(R.string.noPosition);
        // The client is built on the application context rather than the activity.
        locationClient = new AMapLocationClient(MyApplication.getAppContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        // The options ask for continuous battery-saving fixes that include a street address, with
        // cached and mock locations disabled, so addressView keeps getting refreshed while the
        // client runs.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setNeedAddress(true);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setLocationCacheEnable(false);
        locationOption.setOnceLocation(false);
        locationOption.setInterval(30000);//可选，设置定位间隔
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_sign_field, container, false);
        addressView = (TextView) result.findViewById(R.id.addressView);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLocation();
            }
        });
        remarkInput = (EditText) result.findViewById(R.id.remarkInput);
        ImageButton takePhotoButton = (ImageButton) result.findViewById(R.id.takePhotoButton);
        photoView = (ImageView) result.findViewById(R.id.photoView);
        takePhotoButton.setOnClickListener(this);
        photoView.setOnClickListener(this);
        Button saveVisitButton = (Button) result.findViewById(R.id.saveVisitButton);
        Button checkOverButton = (Button) result.findViewById(R.id.checkOverButton);
        // Without a customer there is nothing to hand to CustomerVisitActivity, so the button is
        // removed from the layout.
        saveVisitButton.setVisibility(customer == null ? View.GONE : View.VISIBLE);
        saveVisitButton.setOnClickListener(this);
        checkOverButton.setOnClickListener(this);
        // A fix is requested every time the view is created, so addressView is filled without a
        // tap.
        refreshLocation();
        return result;
    }

    /**
     * Stopping and then starting the client makes it request a fresh fix right away instead of
     * waiting for the next 30 s interval. A tap on addressView runs this again. The hint shows
     * only while the address text is empty.
     */
    private void refreshLocation() {
        addressView.setHint(R.string.hintLocatingCurrentPosition);
        locationClient.stopLocation();//停止定位
        locationClient.startLocation();//开始定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets onDestroy run safely after the client has already been released and
        // nulled.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save,
                R.id.action_delete, R.id.save);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The visible save item is the only path into submit.
            case R.id.menuItemSave:
                submit();
                result = true;
                break;

            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * The address is read from addressView's text, not from the address field's default. Blank
     * text falls back to the noPosition string, emoji are stripped from the remark, and
     * coordinates are sent only when both are set. Example: with no fix yet, the params are
     * location=noPosition text, checkType=keep and the remark, with no latitude or longitude.
     */
    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        address = addressView.getText().toString().trim();
        String remark = EmojiFilter.filterEmoji(remarkInput.getText().toString().trim());
        // Coordinates hold the last values the listener stored from a fix with error code 0.
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            params.put("latitude", latitude + "");
            params.put("longitude", longitude + "");
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("location", address);
        } else {
            params.put("location", getString(R.string.noPosition));
        }
        // Every check posted from this screen uses the same fixed check type.
        params.put("checkType", "keep");
        params.put("remark", remark);
        volleyActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/save_andriod.ht"), params,
                new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {
                        Toast.makeText(getActivity(), R.string.tipFailure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVolleyResponse(String response) throws JSONException {
                        try {
                            MyUtils.dismissProgress();
                            LogUtil.logWarn("response=" + response);
                            // A parsed success other than 1 or 0 shows no message. Malformed JSON
                            // is caught below and reported as a failure.
                            signResult = new Gson().fromJson(response, Success.class);
                            if (signResult != null) {
                                int success = signResult.getSuccess();
                                if (success == 1) {
                                    Toast.makeText(getActivity(), R.string.toastSaveSuccess, Toast.LENGTH_SHORT).show();
                                    // uploadPhoto runs before photoFile is nulled, because it
                                    // reads both photoFile and the id in signResult.
                                    uploadPhoto();
                                    callbacks.onSignSaved();
                                    // The address cleared here is filled again by the next fix the
                                    // listener receives.
                                    addressView.setText("");
                                    remarkInput.setText("");
                                    photoView.setVisibility(View.GONE);
                                    photoFile = null;
                                } else if (success == 0) {
                                    Toast.makeText(getActivity(), R.string.tipFailure, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            LogUtil.logWarn("json解析异常");
                            Toast.makeText(getActivity(), R.string.tipFailure, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Does nothing when no photo was taken, and stops with a toast when there is no network.
     * Otherwise it sends the photo as a multipart field through DefaultAsyncHttpClient.
     */
    private void uploadPhoto() {
        LogUtil.logWarn("file=" + photoFile);
        if (photoFile != null) {
            if (!MyUtils.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), R.string.noNetwork, Toast.LENGTH_SHORT).show();
                return;
            }
            // The id returned by the save request ties the photo to the check record just created.
            RequestParams params = new RequestParams("id", signResult.getId());
            try {
                // Adding a File to RequestParams throws FileNotFoundException if the file is
                // missing, which ends the upload with an error toast.
                params.put("secret_passwords", photoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.errorCommon);
                return;
            }
            DefaultAsyncHttpClient.sendRequest("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/savePhoto_andriod.ht",
                    params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            Toast.makeText(getActivity(), R.string.toastSending, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            LogUtil.logWarn("response=" + new String(responseBody));
                            Toast.makeText(getActivity(), R.string.toastUploadSuccess, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            Toast.makeText(getActivity(), R.string.toastSaveFailReason, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRetry(int retryNo) {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.photoView:
                intent = new Intent(getActivity(), AttendanceDetailBigPhotoActivity.class);
                // The big-photo viewer gets the scaled file's path, not the full camera image.
                intent.putExtra("com.velvenor.managebuilding.ui.FILE_DIR", photoFile.getAbsolutePath());
                startActivity(intent);
                break;
            case R.id.takePhotoButton:
                takePhoto();
                break;
            case R.id.saveVisitButton:
                intent = new Intent(getActivity(), CustomerVisitActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE", customer);
                startActivity(intent);
                break;
            case R.id.checkOverButton:
                checkSupplement();
                break;
            default:
                break;
        }
    }

    /**
     * Posts empty params and turns the answer into supplementState. A null body, result "0", a
     * JSON error or a network error all give "T". Result "1" uses the response's message text as
     * the state, and any other result keeps the previous value. Each of these paths ends in
     * navigateToCheckOut.
     */
    private void checkSupplement() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/rAttendOutworkApp/checkIfAllowSupplement.ht");
        HashMap<String, String> params = new HashMap<>();
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                supplementState = "T";
                navigateToCheckOut(supplementState);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage message;
                try {
                    message = new Gson().fromJson(response, SuccessMessage.class);
                    if (message == null) {
                        supplementState = "T";
                    } else if ("1".equalsIgnoreCase(message.getResult())) {
                        supplementState = message.getMessage();
                    } else if ("0".equalsIgnoreCase(message.getResult())) {
                        supplementState = "T";
                    }
                } catch (JsonSyntaxException e) {
                    supplementState = "T";
                }
                navigateToCheckOut(supplementState);

            }
        });
    }

    /**
     * The state travels under the extra key that CheckOutMainFragment reads.
     */
    private void navigateToCheckOut(String aSupplementState) {
        Intent intent = new Intent(getActivity(), CheckOutPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_IFALLOWSUPPLEMENT", aSupplementState);
        startActivity(intent);
    }

    /**
     * The camera needs mounted external storage. It writes the full image to a file named by the
     * current time in milliseconds, and mkdirs makes sure the image directory exists first.
     * Request code 0 is matched in onActivityResult.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pendingPhotoFile = new File(FileUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
            pendingPhotoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pendingPhotoFile));
            startActivityForResult(intent, 0);
        } else {
            Toast.makeText(getActivity(), R.string.toastNoSdcard, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (pendingPhotoFile != null) {
                        // Decodes the full camera image that takePhoto asked the camera to write.
                        Bitmap photo0 = BitmapFactory.decodeFile(pendingPhotoFile.getAbsolutePath());
                        if (photo0 == null) {
                            ToastUtil.showResToast(R.string.errorBitmap);
                            return;
                        }
                        // The full image is scaled with limits of 400 by 400. Only the scaled copy
                        // is saved as photoFile, which is what uploadPhoto sends and what the
                        // viewer opens.
                        Bitmap newPhoto = ImageTools.scaleBitmap(photo0, 400, 400);
                        // Only the full-size original is recycled. newPhoto stays alive because
                        // photoView displays it.
                        photo0.recycle();
                        photoFile = ImageTools.saveBitmap(newPhoto, FileUtil.getImageDir(), "" + System.currentTimeMillis());
                        photoView.setImageBitmap(newPhoto);
                        photoView.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // showPickedPhoto reads a Bitmap from the "data" extra and only displays it.
                    // It does not set photoFile, so that image is never uploaded.
                    showPickedPhoto(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPickedPhoto(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo0 = extras.getParcelable("data");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(photo0);
            photoView.setImageDrawable(bitmapDrawable);
        }
    }

    /**
     * Called on the host after a check is saved successfully.
     */
    public interface Callbacks {
        void onSignSaved();
    }

    /**
     * Coordinates and the address text change only when the error code is 0.
     */
    public class MyLocationListener implements AMapLocationListener {

        /**
         * Runs on every interval fix. Null locations and fixes with an error code are ignored, so
         * the last good values remain.
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0)//可在其中解析amapLocation获取相应内容。
                {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // Each good fix overwrites the address text, including the text restored after
                    // a successful save.
                    addressView.setText(location.getAddress());
                }
            }
        }
    }
}
