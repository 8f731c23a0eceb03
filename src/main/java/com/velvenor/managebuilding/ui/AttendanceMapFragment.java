/*
 * Shows one person's attendance check records for a date range on an AMap map. State starts as the
 * current user, check type "in" and the current month. loadAttendance posts those filters, Gson
 * parses the reply into details, then focusCamera moves the camera and drawTracks chooses how to
 * draw. Check-in and check-out records become one marker each, and any other type is drawn as
 * routes grouped by outId. Tapping the header or the time-query menu item opens
 * AttendanceQueryActivity, and its result replaces the filters, clears the map and reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.amap.api.maps2d.model.PolylineOptions;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.AttendanceListOriginal;
import com.velvenor.managebuilding.entity.AttendanceQueryContent;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class AttendanceMapFragment extends Fragment implements View.OnClickListener {
	private MapView mapView;
	private AMap aMap;

	private LinearLayout container;
	private TextView typeView;
	private TextView beginTimeView;
	private TextView endTimeView;

	private BaseVolleyActivity activity;
	/**
	 * Records from the latest reply. The list is created on the first reply and then cleared and
	 * refilled, so each load replaces the previous records instead of adding to them.
	 */
	private ArrayList<AttendanceDetail> details;

	private AttendanceQueryContent queryContent;

	private String realName;
	private String jobNumber;
	/**
	 * Sets the request filter, the header label in refreshHeader and the drawing style in
	 * drawTracks.
	 */
	private String checkType = "in"; // "in","out","keep"
	private String beginTime;
	private String endTime;

	List<LatLng> trackPoints = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		activity = (BaseVolleyActivity) getActivity();
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(R.string.attendance_map);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Default filters are the logged-in user's name and job number and the first to last day
		// of the current month, and they are loaded straight away.
		CurrentUser currentUser = CurrentUser.newInstance(getActivity());
		realName = currentUser.getRealName();
		jobNumber = currentUser.getJobNumber();
		checkType = "in";
		beginTime = MyDateUtil.firstDayOfCurrentMonth();
		endTime = MyDateUtil.lastDayOfCurrentMonth();
		loadAttendance();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_map_track, container, false);
		this.container = (LinearLayout) view.findViewById(R.id.ll_container);
		this.typeView = (TextView) view.findViewById(R.id.tv_type);
		this.beginTimeView = (TextView) view.findViewById(R.id.tv_begin_time);
		this.endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
		this.mapView = (MapView) view.findViewById(R.id.mapView);
		this.mapView.onCreate(savedInstanceState);
		if (aMap == null) aMap = mapView.getMap();
		// Fills the header from the current filters. It runs here rather than in onCreate because
		// it needs the views found above.
		refreshHeader();
		// The whole header row acts as a button that opens the query screen.
		this.container.setOnClickListener(this);
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_query, menu);
		// menu_query also holds other screens' items, which do nothing here.
		MenuUtil.hideItems(menu, R.id.menu_item_query, R.id.item_query, R.id.menu_btnQuery, R.id.menu_btnCancelQuery,
		        R.id.action_query);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow closes the hosting activity. Handled items return true and all others go to
		// the superclass.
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
		// Packs the current filters so the query screen opens with them. Request code 0 and this
		// extra key are what onActivityResult checks for.
		queryContent = new AttendanceQueryContent(realName, jobNumber, checkType, beginTime, endTime);
		Intent intent = new Intent(getActivity(), AttendanceQueryActivity.class);
		intent.putExtra("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query", queryContent);
		startActivityForResult(intent, 0);
	}

	private void loadAttendance() {
		String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/getList_andriod.ht");
		HashMap<String, String> params = new HashMap<>();
		// Asks for page 1 with rows set to 1000, and sends the date range as begincheckTime and
		// endcheckTime.
		params.put("page", "1");
		params.put("rows", "1000");
		params.put("jobNos", jobNumber);
		params.put("checkType", checkType);
		params.put("begincheckTime", beginTime);
		params.put("endcheckTime", endTime);
		MyUtils.showProgressDefault(getActivity());
		activity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				// Hides the progress dialog shown before the post, then redraws from the fresh
				// list.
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
		});
	}

	/**
	 * 对焦到第一条记录
	 */
	private void focusCamera(List<AttendanceDetail> details2) {
		// Animates to the first record that has both latitude and longitude, at zoom 15 with no
		// tilt or bearing. If no record has both, the camera does not move. A non-numeric
		// coordinate makes parseDouble throw NumberFormatException.
		for (int i = 0; i < details2.size(); i++) {
			if (TextUtils.isEmpty(details2.get(i).getLatitude()) || TextUtils.isEmpty(details2.get(i).getLongitude()))
				continue;
			double latitude = Double.parseDouble(details2.get(i).getLatitude());
			double longitude = Double.parseDouble(details2.get(i).getLongitude());
			CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition( //
					new CameraPosition(new LatLng(latitude, longitude), //
							15, 0, 0));
			aMap.animateCamera(cameraUpdate);
			break;
		}
	}

	private void refreshHeader() {
		// Check types other than in, out and keep leave the type label as it was.
		if ("in".equalsIgnoreCase(checkType))
			typeView.setText("类型<签到>");
		else if ("out".equalsIgnoreCase(checkType))
			typeView.setText("类型<签退>");
		else if ("keep".equalsIgnoreCase(checkType)) typeView.setText("类型<外勤>");
		beginTimeView.setText(beginTime);
		endTimeView.setText(endTime);
	}

	/**
	 * 按类型绘制轨迹
	 */
	private void drawTracks() {
		// Check-in and check-out are single points, so they become markers. Any other type,
		// including keep, is joined into routes.
		if ("in".equalsIgnoreCase(checkType) || "out".equalsIgnoreCase(checkType)) {
			drawMarkers();
		} else {
			drawRoutes();
		}
	}

	/**
	 * Splits details into routes. Consecutive records with the same outId (ignoring case) form one
	 * segment, and an empty or different outId ends it. Records without coordinates are skipped.
	 * Example: outIds A, A, B, empty, C give three segments [A,A], [B] and [C]. If A appears again
	 * later, after another id, it starts a separate segment.
	 */
	private void drawRoutes() {
		List<LatLng> latLngList = new ArrayList<>();
		String outId = "";
		boolean newRoute = true;
		for (int i = 0; i < details.size(); i++) {
			if (TextUtils.isEmpty(details.get(i).getOutId())) {
				if (latLngList != null && latLngList.size() != 0) {
					drawSegment(latLngList);
					latLngList.clear();
					newRoute = true;
				}
				continue;
			}
			// At the start of a route the current record's outId becomes the one to match, so this
			// record always joins the new route.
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
				// newRoute is false only after a point was added, so this branch always finds
				// points pending, and the retried record then matches as a fresh outId.
				if (latLngList != null && latLngList.size() != 0) {
					drawSegment(latLngList);
					latLngList.clear();
					newRoute = true;
					// Handle this record again so it starts the next route.
					i--;
				}
			}
		}
		// Draws the last route, which no following record closed.
		if (latLngList.size() > 0) {
			drawSegment(latLngList);
		}
	}

	/**
	 * 轨迹分段绘制
	 */
	private void drawSegment(List<LatLng> latLngList) {
		// Needs at least one point. The first marker sits on the list's last point and the second
		// on its first, both orange with their info windows opened.
		Marker startMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLngList.get(latLngList.size() - 1).latitude, //
				latLngList.get(latLngList.size() - 1).longitude)).title("起点").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
		Marker endMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLngList.get(0).latitude, latLngList.get(0).longitude))//
				.title("终点").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
		// Each segment gets a random opaque colour and width 5, so neighbouring routes can be told
		// apart. The colours change on every redraw.
		PolylineOptions options = new PolylineOptions().addAll(latLngList).width(5).color(Color.argb(255, new Random().nextInt(256), new Random().nextInt(256), new Random().nextInt(256)));
		aMap.addPolyline(options);
		startMarker.showInfoWindow();
		endMarker.showInfoWindow();
	}

	private void drawMarkers() {
		// Adds one marker for each record with coordinates. The title is the location text, and
		// the snippet is the check time, read as epoch milliseconds by Date and formatted as
		// yyyy-MM-dd HH:mm:ss.
		for (int i = 0; i < details.size(); i++) {
			if (TextUtils.isEmpty(details.get(i).getLatitude()) || TextUtils.isEmpty(details.get(i).getLongitude()))
				continue;
			double latitude = Double.parseDouble(details.get(i).getLatitude());
			double longitude = Double.parseDouble(details.get(i).getLongitude());

			LatLng latLng = new LatLng(latitude, longitude);
			Marker marker = aMap.addMarker(new MarkerOptions().position(latLng) //
					.title(details.get(i).getLocation()) //
					.snippet(MyDateUtil.formatWithPattern(new Date(details.get(i).getCheckTime()), "yyyy-MM-dd HH:mm:ss")) //
			);
			// Check-out markers are red, and check-in markers keep the default icon.
			if ("out".equalsIgnoreCase(checkType)) marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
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
		// Only a RESULT_OK answer to request code 0 is used. A cancelled query leaves the filters
		// and the map unchanged.
		if (Activity.RESULT_OK == resultCode && 0 == requestCode) {
			queryContent = (AttendanceQueryContent) data.getSerializableExtra(//
					"com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query");
			// realName is kept only to pre-fill the next query screen, because loadAttendance does
			// not send it.
			realName = queryContent.getName();
			jobNumber = queryContent.getJobNos();
			checkType = queryContent.getCheckType();
			beginTime = queryContent.getBegincheckTime();
			endTime = queryContent.getEndcheckTime();
			refreshHeader();
			// Removes the previous query's markers and polylines before reloading. Without this,
			// new drawings would pile on top of the old ones.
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
