/*
 * Records offline attendance check-ins stamped with the current GPS position, keeps them in a list
 * saved to a local file, and lets a logged-in user upload them. onViewCreated loads the saved list
 * into attendanceDetails, binds the adapter and starts the location and GPS status listeners. The
 * location listener fills longitude and latitude, which addAttendanceRecord needs before it
 * accepts a record. onPause saves the list whenever it differs from the last saved snapshot. A
 * successful upload clears the list, the file and the adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttendanceListAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.AtttendanceOutline;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Success;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.GPSToGCJUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;

/**
 * Also gets row delete clicks from the adapter through onViewClick.
 */
public class AttendanceOutlineListFragment extends Fragment implements AttendanceListAdapter.Callback {

	@BindView(R.id.lv_attendance_offline)
	ListView mListView;
	@BindView(R.id.btn_signIn)
	Button   mSignIn;
	@BindView(R.id.btn_signOut)
	Button   mSignOut;
	@BindView(R.id.btn_signKeep)
	Button   mSignKeep;
	@BindView(R.id.ratingBar)
	RatingBar mRatingBar;
	@BindView(R.id.tv_gps)
	TextView  mTvGPS;
	@BindView(R.id.et_remark)
	EditText mRemark;

	/**
	 * The current records, given to the adapter as its data; this list is what gets saved to
	 * dataFile and uploaded.
	 */
	private ArrayList<AttendanceDetail> attendanceDetails = new ArrayList<>();
	/**
	 * Snapshot of the list as last read from or written to dataFile; onPause compares against it
	 * so an unchanged list is not rewritten.
	 */
	private ArrayList                   savedDetails      = new ArrayList();
	/**
	 * Holds the serialized ArrayList of records between sessions.
	 */
	private File                     dataFile    = new File(FileUtil.getStorageDir(), "outline.xinpuda");
	private AttendanceListAdapter    adapter;
	/**
	 * Last fix after conversion by GPSToGCJUtil; 0 means no fix yet, and a record is refused while
	 * either coordinate is 0.
	 */
	private double           longitude                  = 0;
	private double           latitude                   = 0;
	private LocationManager  locationManager;
	/**
	 * Latest GPS status text, shown as the toast when a record is refused for lack of coordinates.
	 */
	private String           gpsMessage                 = "无法获取经纬度信息";
	/**
	 * Built lazily on first need and reused afterwards.
	 */
	private AlertDialog      gpsDialog;
	private GpsStatus.Listener  gpsStatusListener;
	private LocationListener      locationListener;
	private BaseVolleyActivity activity;
	/**
	 * Controls whether the upload menu item is shown.
	 */
	private boolean isLogin;

	public AttendanceOutlineListFragment() {
	}

	/**
	 * The flag goes into the arguments so the framework restores it when it re-creates the
	 * fragment.
	 */
	public static AttendanceOutlineListFragment newInstance(boolean isLogin) {
		Bundle args = new Bundle();
		args.putBoolean(EXTRA_IS_LOGIN, isLogin);
		AttendanceOutlineListFragment fragment = new AttendanceOutlineListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requires arguments set by newInstance; with the bare constructor getArguments() is null
		// and this throws.
		isLogin = getArguments().getBoolean(EXTRA_IS_LOGIN, false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_attendance_outline_list, container, false);
		setHasOptionsMenu(true);

		// The host must be a BaseVolleyActivity, because uploadOfflineRecords posts through it.
		activity = (BaseVolleyActivity) getActivity();
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.offLineMark);
		}
		// Must run before mListView is used below, or the field is still null.
		ButterKnife.bind(this, view);

		View emptyView = View.inflate(getActivity(), R.layout.empty_view_with_text, null);
		TextView tvMsg = (TextView) emptyView.findViewById(R.id.tv_msg);
		tvMsg.setText("离线打卡数据已全部上传");

		// The empty view is added to the list's parent so it is in the view tree; setEmptyView
		// then shows it only while the adapter has no rows.
		ViewGroup parent = (ViewGroup) mListView.getParent();
		parent.addView(emptyView);
		mListView.setEmptyView(emptyView);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (gpsDialog != null && gpsDialog.isShowing()) gpsDialog.dismiss();
		// The snapshot is copied after each write so that later edits still count as changes.
		if (!attendanceDetails.equals(savedDetails)) {
			FileUtil.writeObject(attendanceDetails, dataFile);
			savedDetails = new ArrayList<>(attendanceDetails);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked again on every resume, so coming back from settings with GPS still off brings
		// the dialog back.
		showGpsDialogIfDisabled();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Buttons pass check types 0, 1 and 2, which checkTypeName sends as in, out and keep.
		mSignIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addAttendanceRecord(0);
			}
		});
		mSignOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addAttendanceRecord(1);
			}
		});
		mSignKeep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				addAttendanceRecord(2);
			}
		});

		Object object = FileUtil.readObject(dataFile);
		// A result that is not an ArrayList, such as null, leaves the list empty.
		if (object instanceof ArrayList) {
			savedDetails = (ArrayList<AttendanceDetail>) object;
			attendanceDetails.addAll(savedDetails);
		}
		adapter = new AttendanceListAdapter(getActivity(), attendanceDetails, this, 1);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Scrolls to the end so the newest record is visible.
		mListView.setSelection(adapter.getCount());

		// locationManager is set here and used by onResume, onDestroy and the listeners, so those
		// depend on this method having run.
		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		locationListener = new MyLocationListener();
		// Updates are requested at most every 2000 ms or after 1 m of movement. If GPS is off,
		// the settings dialog is also shown.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			showGpsDialogIfDisabled();
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1, locationListener);

		// On a satellite event it counts the satellites used in the fix and passes the count to
		// updateGpsSignal.
		gpsStatusListener = new GpsStatus.Listener() {
			@Override
			public void onGpsStatusChanged(int i) {
				switch (i) {
					case GpsStatus.GPS_EVENT_STOPPED:
						showGpsStatus("定位结束");
						break;
					case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
						GpsStatus gpsStatus = locationManager.getGpsStatus(null);
						int maxSatellites = gpsStatus.getMaxSatellites();
						Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
						int count = 0;
						while (iterator.hasNext() && count <= maxSatellites) {
							GpsSatellite gpsSatellite = iterator.next();
							if (gpsSatellite.usedInFix()) count++;
						}
						updateGpsSignal(count);
						break;
				}
			}
		};
		// Removed again in onDestroy together with the location listener.
		locationManager.addGpsStatusListener(gpsStatusListener);
	}

	/**
	 * Stores the text as well as showing it, so a refused record reuses the same wording in its
	 * toast.
	 */
	protected void showGpsStatus(String message) {
		gpsMessage = message;
		mTvGPS.setText(gpsMessage);
	}

	/*
	* 打卡类型，0签到，1签退
	* */
	private void addAttendanceRecord(int checkType) {
		AttendanceDetail detail = new AttendanceDetail();
		// Date and checkTime are both the current time in milliseconds.
		detail.setDate(new Date().getTime());
		detail.setCheckTime(new Date().getTime());
		detail.setCheckType(checkType);
		detail.setRemark(mRemark.getText().toString().trim());
		// Before the first fix latitude is still 0, so the record is dropped and the toast shows
		// the last status text.
		if (latitude != 0 && longitude != 0) {
			detail.setLatitude(latitude + "");
			detail.setLongitude(longitude + "");
			// Only type 2 gets a random outId; other types leave it unset.
			if (checkType == 2) detail.setOutId(UUID.randomUUID().toString());
			adapter.add(detail);
			adapter.notifyDataSetChanged();
			// The remark is cleared only after a record is added, so a refused attempt keeps the
			// typed text.
			mRemark.setText("");
			mListView.smoothScrollToPosition(adapter.getCount());
		} else {
			ToastUtil.showToast(gpsMessage);
		}
	}

	@Override
	public void onViewClick(View view) {

		switch (view.getId()) {
			case R.id.ivDelete:
				int i = 0;
				// The view's tag is read as the row position. The removal reaches the file only at
				// the next onPause.
				i = (Integer) view.getTag();
				final AttendanceDetail detail = (AttendanceDetail) adapter.getItem(i);
				adapter.remove(detail);
				adapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The upload item exists only when logged in; the first item gets a text title and loses
		// its icon.
		if (isLogin) {
			inflater.inflate(R.menu.menu_attendance_outline_list_fragment, menu);
			menu.getItem(0).setTitle("上传");
			menu.getItem(0).setIcon(null);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.action_upload:
				uploadOfflineRecords();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends job number, member code and the records as JSON, with a progress dialog dismissed on
	 * either outcome.
	 */
	private void uploadOfflineRecords() {
		ArrayList<AtttendanceOutline> datas = toOutlines(attendanceDetails);
		HashMap<String, String> map = new HashMap<>();
		map.put("regJobNo", CurrentUser.newInstance(getActivity()).getJobNumber());
		map.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
		map.put("json", new Gson().toJson(datas));
		MyUtils.showProgressResId(getActivity(), R.string.beingUploaded);
		activity.volleyPost(ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/save_offLineAndriod.ht"), map, new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError error) {
				MyUtils.dismissProgress();
				ToastUtil.showToast("离线打卡数据上传失败");
			}

			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				Success success = new Gson().fromJson(response, Success.class);
				// Result 1 clears everything, and an isValid other than 1 also shows the server
				// message. Any other result keeps the records so they can be sent again. A null
				// parse does nothing beyond dismissing the progress dialog.
				if (success != null) {
					if (success.getResult() == 1) {
						ToastUtil.showToast("离线打卡数据上传成功");
						clearRecords();
						if (success.getIsValid() != 1)
							showMessage(success.getMessage());
					} else ToastUtil.showToast("离线打卡数据上传失败");
					LogUtil.logWarn(response);
				}
			}

			// Writes the empty list to the file at once so the uploaded records are not reloaded.
			void clearRecords() {
				attendanceDetails.clear();
				FileUtil.writeObject(attendanceDetails, dataFile);
				adapter.clear();
				adapter.notifyDataSetChanged();
			}

		});
	}

	/**
	 * Builds one outline per record, in list order. Device id and wifi info are read once per
	 * record at upload time rather than stored with the record. The check time is formatted with a
	 * 24-hour pattern.
	 */
	private ArrayList<AtttendanceOutline> toOutlines(ArrayList<AttendanceDetail> list) {
		ArrayList<AtttendanceOutline> outlines = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			AtttendanceOutline outline = new AtttendanceOutline();
			outline.setLongitude(list.get(i).getLongitude());
			outline.setLatitude(list.get(i).getLatitude());
			outline.setAttendIdentifyNumber(MyUtils.getDeviceId2(getActivity()));
			outline.setWifiInfo(MyUtils.wifiInfoToString(MyUtils.getWifiInfo(getActivity())));
			outline.setRemark(list.get(i).getRemark());
			outline.setCheckType(checkTypeName(list.get(i).getCheckType()));
			outline.setOutId(list.get(i).getOutId());
			outline.setCheckTime(DateFormat.format("yyyy-MM-dd HH:mm:ss", list.get(i).getCheckTime()).toString());
			outlines.add(outline);
		}

		return outlines;
	}

	/**
	 * Plain notice dialog; the OK button only closes it.
	 */
	protected void showMessage(String s) {
		new AlertDialog.Builder(getActivity())
			.setMessage(s)
			.setTitle("提示")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).create()
			.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops both location callbacks so none arrive after the fragment is destroyed.
		locationManager.removeGpsStatusListener(gpsStatusListener);
		locationManager.removeUpdates(locationListener);
		if (gpsDialog != null && gpsDialog.isShowing()) gpsDialog.dismiss();
	}

	private static final String EXTRA_IS_LOGIN  = "com.velvenor.managebuilding.ui.AttendanceOutlineListFragment.EXTRA_IS_LOGIN";

	/**
	 * Does nothing while GPS is on. The dialog cannot be cancelled by touch; back is handled by
	 * MyBackKeyListener, and the positive button opens the location settings.
	 */
	protected void showGpsDialogIfDisabled() {
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			if (gpsDialog == null) {
				gpsDialog = new AlertDialog.Builder(getActivity())
					.setMessage("GPS未启用,请在设置中打开GPS定位")
					.setOnKeyListener(new MyBackKeyListener())
					.setTitle("提示")
					.setPositiveButton("去启用", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(intent);
						}
					})
					.setCancelable(false)
					.create();
			}
			gpsDialog.show();
		}
	}

	/**
	 * Maps 0 to in, 1 to out and 2 to keep; any other value gives an empty string.
	 */
	private String checkTypeName(int checkType) {
		String checkName = "";
		switch (checkType) {
			case 0:
				checkName = "in";
				break;
			case 1:
				checkName = "out";
				break;
			case 2:
				checkName = "keep";
				break;
		}
		return checkName;
	}

	/**
	 * Zero satellites gives 0 stars, 1 to 3 gives 1, and 4 or more gives 3; for example 5 gives 3.
	 * The status text changes only while latitude is 0, so the success text stays after the first
	 * fix.
	 */
	private void updateGpsSignal(int count) {
		if (count == 0) {
			mRatingBar.setRating(0);
			if (latitude == 0) showGpsStatus("没有GPS信号");
		}
		else if (count < 4) {
			mRatingBar.setRating(1);
			if (latitude == 0) showGpsStatus("当前GPS信号差");
		}
		else {
			mRatingBar.setRating(3);
			if (latitude == 0) showGpsStatus("正在定位...");
		}
	}

	/**
	 * Converts each fix with gpsToGcj, which takes longitude then latitude and returns them in the
	 * same order.
	 */
	private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {

			if (location != null) {
				showGpsStatus("定位成功");
				double[] coordinates = GPSToGCJUtil.gpsToGcj(location.getLongitude(), location.getLatitude());
				longitude = coordinates[0];
				latitude = coordinates[1];
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			// Dismisses only for the GPS provider and only while the fragment is visible.
			if (provider.equals(LocationManager.GPS_PROVIDER) && gpsDialog != null && gpsDialog.isShowing() && isVisible()) {
				gpsDialog.dismiss();
			}
			LogUtil.logWarn(provider);
		}

		@Override
		public void onProviderDisabled(String provider) {
			showGpsDialogIfDisabled();
		}
	}

	/**
	 * Back key down finishes the whole activity. Every key returns true, so the dialog never
	 * closes on its own.
	 */
	private class MyBackKeyListener implements DialogInterface.OnKeyListener {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				getActivity().finish();
			}
			return true;
		}
	}
}
