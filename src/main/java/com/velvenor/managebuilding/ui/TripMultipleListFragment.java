/*
 * Lists the current user's trips that have dataStatus checkPass, newest REG_DATE first, with up to
 * 1000 rows in one page. tripIds comes in through the arguments. When it is null, the close menu
 * is shown, and tapping it joins the checked rows' ids and reasons and returns them with
 * RESULT_OK. When tripIds is set, the base menu is used and the ids are sent as a filter on the
 * request.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TripMultipleListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.RequisitionTripOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TripMultipleListFragment extends BaseListFragment {
	private TripMultipleListAdapter adapter;
	private CurrentUser currentUser;
	private String tripIds="";
	public static final String EXTRA_TRIP_IDS="com.velvenor.managebuilding.ui.TripMultipleListFragment.EXTRA_TRIP_IDS";
	public static final String EXTRA_TRIP_NAMES="com.velvenor.managebuilding.ui.TripMultipleListFragment.EXTRA_TRIP_NAMES";
	
	public void onCreate(Bundle savedInstanceState){
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle("差旅单列表");
		currentUser = CurrentUser.newInstance(getActivity());
		// Stored as a Serializable String that may be null. Null switches the menu and leaves out
		// the ids filter.
		tripIds = (String) getArguments().getSerializable(EXTRA_TRIP_IDS);
		super.onCreate(savedInstanceState);
	}
	@Override
	public String getUrl() {
		return "/velvenorUI/hrManagement/standard/flowManage/rAttendBusinessTripApp/getList.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		HashMap<String,String>params =new HashMap<String,String>();
		params.put("regStaffId", currentUser.getJobNumber());
		params.put("memberCode", currentUser.getMemberCode());
		params.put("dataStatus", "checkPass");
		params.put("orderField", "REG_DATE");
		params.put("orderSeq", "desc");
		params.put("page", "1");
		params.put("rows", "1000");
		// The ids string is passed on unchanged, for example a comma list returned by an earlier
		// selection.
		if (tripIds!=null) {
			params.put("ids", tripIds);
		}
		return params;
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson =new Gson();
		RequisitionTripOriginal original = gson.fromJson(response,RequisitionTripOriginal.class);
		showTrips(original.getRows());
		
	}

	private void showTrips(ArrayList<RequisitionDetail> rows) {
		// A null row list becomes an empty one, so an adapter is still set and the list shows no
		// items.
		if (rows == null) {
			rows = new ArrayList<RequisitionDetail>();
		}
		// The first response creates the adapter; later responses replace its contents in place.
		if (adapter==null) {
			adapter = new TripMultipleListAdapter(getActivity(), rows,tripIds);
			setListAdapter(adapter);
		}else{
			adapter.clear();
			adapter.addAll(rows);
			adapter.notifyDataSetChanged();
		}
	}
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (tripIds==null) {
			inflater.inflate(R.menu.menu_rep_close, menu);
		}else{
			super.onCreateOptionsMenu(menu, inflater);
		}
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuItem_rep_close:
			// If no response has arrived yet, the close item does nothing and the screen stays
			// open.
			if (adapter != null) {
				saveSelectedTrips();
			}
			break;
		case android.R.id.home:
			getActivity().finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	private void saveSelectedTrips() {
		ArrayList<String> codes = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();
		StringBuilder codeBuilder = new StringBuilder();
		StringBuilder nameBuilder = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			LogUtil.logWarn("mAdapterisChecked="+i+adapter.isItemChecked(i));
			if (adapter.isItemChecked(i)) {
				LogUtil.logWarn("选中的类型名=="+adapter.getItem(i).getBtripReason());
				codes.add(adapter.getItem(i).getId());
				names.add(adapter.getItem(i).getBtripReason());
			}
		}
		// Checked rows are joined in reverse order of position: ids with "," and names with "--".
		// Example: checked rows at positions 0 and 2 with ids a and c give "c,a". With nothing
		// checked, both strings are empty and RESULT_OK is still returned.
		for (int i = codes.size()-1; i >= 0; i--) {
			if (codeBuilder.length()>0) {
				codeBuilder.append(",").append(codes.get(i));
			}else{
				codeBuilder.append(codes.get(i));
			}
			if (nameBuilder.length()>0) {
				nameBuilder.append("--").append(names.get(i));
			}else{
				nameBuilder.append(names.get(i));
			}
			
		}
		Intent intent = new Intent();
		intent.putExtra(EXTRA_TRIP_IDS, codeBuilder.toString());
		intent.putExtra(EXTRA_TRIP_NAMES, nameBuilder.toString());
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
		LogUtil.logWarn("codeBuilder==="+codeBuilder);
		LogUtil.logWarn("nameBuilder==="+nameBuilder);
	}
	/**
	 * Puts tripIds, which may be null, into the arguments that onCreate reads back.
	 */
	public static TripMultipleListFragment newInstance77(String tripIds) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(TripMultipleListFragment.EXTRA_TRIP_IDS, tripIds);
		TripMultipleListFragment fragment = new TripMultipleListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
