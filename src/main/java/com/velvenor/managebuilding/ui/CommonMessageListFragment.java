/*
 * Shows published public messages from the last three months as a searchable list. The server
 * query is built by getparameters from the date range and the current user. resolveResponse keeps
 * the full result in messages and shows it. Typing in the header search box filters that kept list
 * by message header. The retrieve menu opens a date picker whose result replaces the range and
 * re-posts the request. Opening an item marks it read and redraws only its visible row.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CommonMessageAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.Rwjmessagepublic;
import com.velvenor.managebuilding.entity.RwjmessagepublicOriginalList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 公共信息列表
 */
public class CommonMessageListFragment extends BaseListFragment{
	/**
	 * Rebuilt on every showMessages call, so it always wraps the list currently on screen (full or
	 * filtered).
	 */
	private CommonMessageAdapter adapter;
	private Date startDate;
	private Date endDate;
	private EditText searchEditText;
	/**
	 * Full server result, kept unfiltered so clearing the search can restore it; null until the
	 * first response arrives.
	 */
	private ArrayList<Rwjmessagepublic> messages;
	FragmentManager fragmentManager;

	@Override
	public String getUrl() {
		return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/rwjmessagepublic/appGetList.ht";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.titleCommonMessageList);
		fragmentManager = getFragmentManager();

		// The default range ends now and starts three calendar months earlier; the date picker can
		// later replace both ends.
		endDate = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(endDate);
		c.add(Calendar.MONTH, -3);
		startDate = c.getTime();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LayoutInflater inflater = getLayoutInflater(savedInstanceState);
		// The search box lives in a list header, so header rows shift list positions (see
		// onListItemClick and refreshItem).
		View headerView = inflater.inflate(R.layout.layout_header_view_nofixed, mListview, false);
		searchEditText = ((EditText) headerView.findViewById(R.id.editTextSearch));
		searchEditText.setHint(R.string.searchHintSimple);
		searchEditText.addTextChangedListener(new MyTextWatcher());
		mListview.addHeaderView(headerView);
	}

	@Override
	public HashMap<String, String> getparameters(){
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("startTime", MyDateUtil.formatDate(startDate));
		params.putParam("endTime", MyDateUtil.formatDate(endDate));
		params.putParam("dataStatus", "publish");
		params.putParam("manageOrgCode", mCurrentUser.getManageOrgCode());
		params.putParam("provinceName", mCurrentUser.getProvince());
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		RwjmessagepublicOriginalList  responseJson = new Gson().fromJson(response, RwjmessagepublicOriginalList.class);
		// Stored before display so later filtering always starts from the complete server rows,
		// not from an earlier filter result.
		messages = responseJson.getRows();
		showMessages(messages);
	}


	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Positions 0 and 1 are treated as non-message rows; for example, clicking position 5
		// opens adapter item 3.
		if (position < 2) {
			return;
		}
		Rwjmessagepublic message = (Rwjmessagepublic) adapter.getItem(position -2);
		Intent intent = new Intent(getActivity(), CommonMessageDetailActivity.class);
		intent.putExtra(CommonMessageDetailFragment.EXTRA_DETAIL, message);
		startActivityForResult(intent, 0);
		
		// The read flag is set locally after launching the detail screen, so the row updates
		// without reloading the list.
		message.setIsRead("T");
		refreshItem(position);
	}

	public void showMessages(ArrayList<Rwjmessagepublic> messages){
		// A null or empty result becomes a fresh empty list, so the adapter never receives null;
		// the messages field is not changed here.
		if (messages == null || messages.size() == 0) {
			messages = new ArrayList<>();
		}
		adapter = new CommonMessageAdapter(getActivity(), messages);
		setListAdapter(adapter);
		((CommonMessageAdapter) getListAdapter()).notifyDataSetChanged();
	}

	/**
	 * Matching is a case-sensitive substring test on the header; entries with no header never
	 * match.
	 */
	public void filterMessages(String filterText) {
		ArrayList<Rwjmessagepublic> searchList = new ArrayList<>();
		for (int i = 0; i < messages.size(); i++) {
			String title = messages.get(i).getMessageHeader();
			if (title != null && title.contains(filterText)) {
				searchList.add(messages.get(i));
			}
		}
		// An empty result still replaces the list, so the user sees an empty list together with
		// the prompt.
		if (searchList.size() == 0) {
			ToastUtil.showResToast(R.string.listNullPrompt);
		}
		showMessages(searchList);
		// Focus is requested again because replacing the adapter can take focus away from the
		// header search box.
		searchEditText.requestFocus();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_header_retrieve, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isCallSuper = false;
		if (item != null) {
			switch (item.getItemId()) {
			case R.id.actionMenuRetrieve:
				// Request code 1 is the one onActivityResult checks to read back the chosen dates.
				QueryDateActivity.start(this, startDate, endDate, null, null, false, 1);
				return true;
			default:
				isCallSuper = super.onOptionsItemSelected(item);
			}
		}
		return isCallSuper;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Results for other request codes, such as the detail screen's code 0, go to the base
			// class only when the result is OK.
			if (requestCode == 1 && data != null) {
				startDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
				endDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
				volleyPost();
			} else{
				super.onActivityResult(requestCode, resultCode, data);
			}

		}
	}

	private void refreshItem(int position) {
		// Only a row that is on screen has a child view to redraw; off-screen rows pick up the new
		// state when they are next bound.
		int first = mListview.getFirstVisiblePosition();
		int last = mListview.getLastVisiblePosition();
		if (position >= first && position <= last) {
			// Child views are indexed from the first visible position, while the adapter index
			// drops the header rows.
			View convertView = mListview.getChildAt(position -first);
			adapter.getView(position - mListview.getHeaderViewsCount(), convertView, mListview);
		}
	}

	private class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Filtering runs on every keystroke, but only after a non-empty server result has
			// arrived; blank text restores the full list.
			if (messages != null && messages.size() != 0) {
				String filterText = searchEditText.getText().toString().trim();
				if (TextUtils.isEmpty(filterText)) {
					showMessages(messages);
					searchEditText.requestFocus();
				} else {
					filterMessages(filterText);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
