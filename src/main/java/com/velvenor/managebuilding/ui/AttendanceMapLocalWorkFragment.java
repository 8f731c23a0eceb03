/*
 * Shows attendance records of every check type on an AMap map, for the person and date range
 * passed in the fragment arguments. initData takes name, job number and dates from those
 * arguments, or from the current user and month, then loadAttendance posts them. The reply is
 * parsed into details, the camera moves to the first located record, and drawTracks draws. With
 * the empty check type set in initData, every record becomes a marker coloured by its own check
 * type. A result from AttendanceQueryActivity replaces the filters, clears the map and reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.AttendanceListOriginal;
import com.velvenor.managebuilding.entity.AttendanceParams;
import com.velvenor.managebuilding.entity.AttendanceQueryContent;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**在地图上显示所有考勤数据(本地项目)
 */
public class AttendanceMapLocalWorkFragment extends BaseFragment implements //
	View.OnClickListener {
	private MapView mapView;
	private AMap aMap;

	private TextView titleView;
	private TextView beginTimeView;
	private TextView endTimeView;

	private ArrayList<AttendanceDetail> details;

	private AttendanceQueryContent queryContent;

	private String realName;
	private String jobNo;
	private String checkType = "in"; // "in","out","keep",""
	private String beginTime;
	private String endTime;

	private View rootView;
	/**
	 * Key for both the fragment argument and the intent extra, and AttendanceMapLocalWorkActivity
	 * uses it too.
	 */
	public static final String EXTRA_PARAMS = AttendanceMapLocalWorkFragment.class
		.getSimpleName() + "EXTRA_PARAMS";

	/**
	 * Stores params as the EXTRA_PARAMS argument, which initData reads back.
	 */
	public static Fragment newInstance(BaseParams params) {
		AttendanceMapLocalWorkFragment fragment = new AttendanceMapLocalWorkFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_PARAMS, params);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void initData() {
		setTitleCustom(R.string.attendance_map);
		CurrentUser currentUser = CurrentUser.newInstance(getActivity());
		checkType = "";//"";->所有
		// The argument is cast to AttendanceParams, so any other BaseParams subtype fails here. If
		// params is null, each value falls back to the current user or the current month.
		AttendanceParams params = (AttendanceParams) (getArguments()
			.getSerializable(EXTRA_PARAMS));
		realName = MyStringUtil.ifEmptyUse(params != null ? params.getNames() : //
			currentUser.getRealName(), currentUser.getRealName());
		jobNo = MyStringUtil.ifEmptyUse(params != null ? params.getJobNos() //
			: currentUser.getJobNumber(), currentUser.getJobNumber());
		beginTime = MyStringUtil.ifEmptyUse(params != null ? params.getStartDate() : //
			MyDateUtil.firstDayOfCurrentMonth(), MyDateUtil.firstDayOfCurrentMonth());
		endTime = MyStringUtil.ifEmptyUse(params != null ? params.getEndDate() : //
			MyDateUtil.lastDayOfCurrentMonth(), MyDateUtil.lastDayOfCurrentMonth());
		loadAttendance();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initData runs before the layout exists and starts the request. initMap sets up the views
		// and aMap right after it.
		initData();
		rootView = inflater.inflate(R.layout.activity_map_track, container, false);
		initMap(savedInstanceState);
		return rootView;
	}

	private void initMap(Bundle savedInstanceState) {
		// Reuses the header views of the shared track layout, where tv_type shows the person's
		// name instead of a type.
		this.titleView = (TextView) rootView.findViewById(R.id.tv_type);
		this.beginTimeView = (TextView) rootView.findViewById(R.id.tv_begin_time);
		this.endTimeView = (TextView) rootView.findViewById(R.id.tv_end_time);
		this.mapView = (MapView) rootView.findViewById(R.id.mapView);
		this.mapView.onCreate(savedInstanceState);
		if (aMap == null) aMap = mapView.getMap();
		refreshHeader();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
		case R.id.menu_item_time_query:
			startQuery();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private void startQuery() {
		queryContent = new AttendanceQueryContent(realName, jobNo, checkType, beginTime, endTime);
		Intent intent = new Intent(getActivity(), AttendanceQueryActivity.class);
		// Same extra key as AttendanceMapFragment, and onActivityResult reads the result back
		// under it.
		intent.putExtra("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query", queryContent);
		startActivityForResult(intent, 0);//获取考勤记录查询结果
	}

	private void loadAttendance() {
		String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/getList_andriod.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		// No page or checkType is sent, and the dates go as begindate and enddate. The chosen type
		// therefore changes only how the records are drawn.
		params.putParam("rows", "1000");
		params.putParam("jobNos", jobNo);
		params.putParam("begindate", beginTime);
		params.putParam("enddate", endTime);
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				Gson gson = new Gson();
				List<AttendanceDetail> list = gson.fromJson(response, AttendanceListOriginal.class).getList();
				if (details == null) details = new ArrayList<>();
				details.clear();
				details.addAll(list);
				focusCamera(details);
				drawTracks();
			}

			@Override
			public void onVolleyError(VolleyError error) {
			}
		}, false, false);
	}

	/**
	 * 对焦到第一条记录
	 */
	private void focusCamera(List<AttendanceDetail> details2) {
		// Animates to the first record that has both coordinates, at zoom 12. If none has both,
		// the camera does not move.
		for (int i = 0; i < details2.size(); i++) {
			if (TextUtils.isEmpty(details2.get(i).getLatitude()) || TextUtils.isEmpty(details2.get(i).getLongitude()))
				continue;
			double latitude = Double.parseDouble(details2.get(i).getLatitude());
			double longitude = Double.parseDouble(details2.get(i).getLongitude());
			CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition( //
				new CameraPosition(new LatLng(latitude, longitude), //
					12, 0, 0));
			aMap.animateCamera(cameraUpdate);
			break;
		}
	}

	private void refreshHeader() {
		// The header is the name label, a colon, realName and a closing mark, all taken from
		// resources. It ignores checkType.
		titleView.setText(MyStringUtil.concatStrings(new String[]{getString(R.string.attendance_real_name), getString(R.string.colon), realName, getString(R.string.exclamation_mark)}));
		beginTimeView.setText(beginTime);
		endTimeView.setText(endTime);
	}

	/**
	 * 按类型绘制轨迹
	 */
	private void drawTracks() {
		// An empty type (meaning all records), in and out are drawn as markers. Any other value,
		// such as keep, draws routes.
		if ("in".equalsIgnoreCase(checkType) || "out".equalsIgnoreCase(checkType) || ""
			.equalsIgnoreCase(checkType)) {
			drawMarkers();
		} else {
			drawRoutes();
		}
	}

	/**
	 * Groups consecutive records with the same outId into segments. An empty or different outId
	 * ends the segment, and records without coordinates are skipped.
	 */
	private void drawRoutes() {
		List<LatLng> latLngList = new ArrayList<>();
		String outId = "";
		boolean newRoute = true;
		for (int i = 0; i < details.size(); i++) {
			if (TextUtils.isEmpty(details.get(i).getOutId())) {
				if (latLngList.size() != 0) {
					drawSegment(latLngList);
					latLngList.clear();
					newRoute = true;
				}
				continue;
			}
			if (newRoute) {
				outId = details.get(i).getOutId();
			}
			if (outId.equalsIgnoreCase(details.get(i).getOutId())) {
				if (TextUtils.isEmpty(details.get(i).getLatitude()) || TextUtils.isEmpty(details.get(i).getLongitude())) {
					continue;
				}
				double latitude = Double.parseDouble(details.get(i).getLatitude());
				double longitude = Double.parseDouble(details.get(i).getLongitude());
				latLngList.add(new LatLng(latitude, longitude));
				newRoute = false;
			} else {
				if (latLngList.size() != 0) {
					drawSegment(latLngList);
					latLngList.clear();
					newRoute = true;
					// Reached only with points pending, because newRoute is false only after a
					// point was added. Stepping back retries this record once as the start of the
					// next route.
					i--;
				}
			}
		}
		if (latLngList.size() > 0) {
			drawSegment(latLngList);
		}
	}

	/**
	 * 轨迹分段绘制
	 */
	private void drawSegment(List<LatLng> latLngList) {
		// Marks a segment's last and first points in orange with open info windows. No polyline is
		// drawn between them.
		Marker startMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLngList.get(latLngList.size() - 1).latitude, //
			latLngList.get(latLngList.size() - 1).longitude)).title("起点").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
		Marker endMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLngList.get(0).latitude, latLngList.get(0).longitude))//
			.title("终点").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
		startMarker.showInfoWindow();
		endMarker.showInfoWindow();
	}

	private void drawMarkers() {
		for (int i = 0; i < details.size(); i++) {
			if (TextUtils.isEmpty(details.get(i).getLatitude()) || TextUtils.isEmpty(details.get(i).getLongitude()))
				continue;
			double latitude = Double.parseDouble(details.get(i).getLatitude());
			double longitude = Double.parseDouble(details.get(i).getLongitude());
			LatLng latLng = new LatLng(latitude, longitude);
			// The title is the person's name. The snippet joins the formatted check time, a comma
			// and the location.
			Marker marker = aMap.addMarker(new MarkerOptions().position(latLng) //
				.title(details.get(i).getName()) //
				.snippet(MyStringUtil.concatStrings(new String[]{MyDateUtil.formatWithPattern(new Date(details.get(i).getCheckTime()), "yyyy-MM-dd HH:mm:ss"), getString(R.string.comma), details.get(i).getLocation()})) //
			);
			// The colour follows each record's own check type code: 0 is blue, 1 red and 2 orange.
			// Other codes keep the default icon.
			if (details.get(i).getCheckType() == 0)
				marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
			if (1 == details.get(i).getCheckType())
				marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
			if (2 == details.get(i).getCheckType())
				marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();// 在 activity 执行 onDestroy 时执行 mMapView.onDestroy()，实现地图生命周期管理
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();// 在 activity 执行 onResume 时执行 mMapView.onResume ()，实现地图生命周期管理
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();// 在 activity 执行 onPause 时执行 mMapView.onPause ()，实现地图生命周期管理
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);// 在 activity 执行 onSaveInstanceState 时执行 mMapView.onSaveInstanceState (outState)， 实现地图生命周期管理
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled query leaves the filters and the map unchanged.
		if (Activity.RESULT_OK == resultCode && 0 == requestCode) {
			queryContent = (AttendanceQueryContent) data.getSerializableExtra(//
				"com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query");
			realName = queryContent.getName();
			jobNo = queryContent.getJobNos();
			this.checkType = queryContent.getCheckType();
			beginTime = queryContent.getBegincheckTime();
			endTime = queryContent.getEndcheckTime();
			refreshHeader();
			// Removes the old markers before reloading so the two queries' drawings do not mix.
			aMap.clear();
			loadAttendance();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_container:
			startQuery();
			break;

		default:
			break;
		}
	}

}
