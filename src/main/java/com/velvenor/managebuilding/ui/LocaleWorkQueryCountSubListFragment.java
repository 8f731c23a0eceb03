/*
 * Lists the sub-records of one parent record. The parent id is posted as `mainId` to the list
 * endpoint, and `resolveResponse` fills the adapter from the reply's rows. The add menu opens the
 * detail screen in add mode (2) and a row click opens it in view mode (1). When either screen
 * returns `RESULT_OK`, the list is fetched again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LocaleWorkQueryCountSubAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountSub;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountSubListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class LocaleWorkQueryCountSubListFragment extends BaseListFragment {
	public static final String EXTRA_ID = LocaleWorkQueryCountSubListFragment.class.getSimpleName() +
			"EXTRA_ID";
	public static final String EXTRA_STATUS = LocaleWorkQueryCountSubListFragment.class
			.getSimpleName() + "EXTRA_STATUS";
	private String status;
	private String mainId;

	/**
	 * Shared with the adapter, so it is refilled in place rather than replaced.
	 */
	private ArrayList<LocaleWorkQueryCountSub> items;
	private LocaleWorkQueryCountSubAdapter adapter;
	private LocaleWorkQueryCount mainRecord;

	public static LocaleWorkQueryCountSubListFragment newInstance(String id, String status, LocaleWorkQueryCount mainRecord) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_ID, id);
		bundle.putString(EXTRA_STATUS, status);
		bundle.putSerializable(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM, mainRecord);
		LocaleWorkQueryCountSubListFragment fragment = new LocaleWorkQueryCountSubListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		setTitleCustom(2131297498);
		setListAdapter(adapter);
	}

	@Override
	public void initData() {
		mainId = getArguments().getString(EXTRA_ID);
		status = getArguments().getString(EXTRA_STATUS);
		// The parent record is passed on to every detail screen, which takes defaults and picker
		// options from it.
		mainRecord = (LocaleWorkQueryCount) getArguments().getSerializable(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM);
		items = new ArrayList<>();
		adapter = new LocaleWorkQueryCountSubAdapter(mActivity, items);
	}

	@Override
	public String getUrl() {
		return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCountSub/appGetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty params = new ParamsNotEmpty();

		// The only request parameter is `mainId`, the id the list was opened with.
		params.putParam("mainId", mainId);
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		LocaleWorkQueryCountSubListOriginal result;
		result = new Gson().fromJson(response, LocaleWorkQueryCountSubListOriginal.class);
		// Clearing and refilling the same list object keeps the adapter's reference valid before
		// it is notified.
		items.clear();
		items.addAll(result.getRows());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_single_option_add, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.add:
				// Opens an empty detail screen (null sub-record, mode 2) under request code 1.
				LocaleWorkQueryCountSubDetailActivity.startDetailForResult(this, mActivity, 1, mainRecord, null, 2);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (adapter == null) return;
		// Taps on header rows are ignored, and the position is shifted by the header count to
		// index the adapter.
		if (position < mListview.getHeaderViewsCount()) return;
		LocaleWorkQueryCountSub item = (LocaleWorkQueryCountSub) adapter
				.getItem(position - l.getHeaderViewsCount());

		// Opens the tapped record in view mode 1 under request code 2.
		LocaleWorkQueryCountSubDetailActivity.startDetailForResult(this, mActivity, 2, mainRecord, item, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// A save from the add screen and a save or delete from the view screen both trigger a
		// fresh list request.
		if (requestCode == 1) {
			volleyPost();
		}
		if(requestCode == 2) {
			volleyPost();
		}
	}
}
