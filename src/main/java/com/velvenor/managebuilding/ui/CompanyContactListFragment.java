/*
 * Loads the organisation's staff, groups them into letter sections A to Z and shows them in an
 * expandable list with a side letter index. resolveResponse stores the result in both staffList
 * and filteredList, then updateList regroups, builds a new adapter and expands every group. Each
 * search text change cancels the running SearchAsyncTask and starts a new one. That task sets
 * filteredList in the background and calls updateList on the UI thread. groupedList is shared by
 * the adapter and the index bar, so it must be rebuilt before either reads it.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyContactAdapter;
import com.velvenor.managebuilding.base.BaseExpandableListFragment;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.FirstLetterUtil;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通讯录
 */
public class CompanyContactListFragment extends BaseExpandableListFragment{
	/**
	 * Complete server result; searching always starts from this list, never from an earlier
	 * filter.
	 */
	protected ArrayList<SummaryStaff> staffList;
	/**
	 * Either staffList itself or a search result drawn from it; this is what updateList groups.
	 */
	protected ArrayList<SummaryStaff> filteredList;
	/**
	 * One inner list per letter that has at least one entry, in A to Z order; no inner list is
	 * ever empty.
	 */
	protected ArrayList<ArrayList<SummaryStaff>> groupedList;
	private SearchAsyncTask searchTask;
	private String[] searchFields;
	protected CompanyContactAdapter adapter;
	protected ExpandableListView listView;
	private QuickIndexBar quickIndexBar;
	private TextView indexHintView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCustom(R.string.companyContactList);
		// Created up front so the first query change can call cancel on it without a null check.
		searchTask = new SearchAsyncTask();
		staffList = new ArrayList<>();
		filteredList = new ArrayList<>();
		// Field names handed to LocalSearch to decide which staff properties the query is matched
		// against.
		searchFields = new String[]{"name", "deptName", "mobile", "email", "emergencyCall", "birthDate"};
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		listView = (ExpandableListView) getListView();
		indexHintView = (TextView) view.findViewById(R.id.textView_summary_index_hint);
		quickIndexBar = (QuickIndexBar) view.findViewById(R.id.quickIndexBar_summary_index);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				SummaryStaff staff = adapter.getStaff(groupPosition, childPosition);
				// Returning false for a missing entry leaves the click to the list's default
				// handling.
				if (staff == null) return false;
				adapter.showContactMenu(v.findViewById(R.id.imageView_summary_item_view_more), staff);
				return true;
			}
		});
		setupQuickIndex();
	}

	@Override
	protected int setCustomLayoutId() {
		return R.layout.fragment_expandable_list_sortable;
	}

	private void filterStaff(CharSequence filterText){
		// With no data or a null query, filteredList keeps its previous value, so updateList
		// redraws the same content.
		if(staffList == null || staffList.size() == 0 || filterText == null) return;
		if (MyStringUtil.isEmptyOrNullText(filterText.toString())) {
			// A blank query shows the full list by sharing staffList rather than copying it.
			filteredList = staffList;
			return;
		} else{
			filteredList = LocalSearch.searchList(filterText.toString(),staffList,searchFields);
		}
		return;
	}

	@Override
	public String getUrl() {
		return "/platform/system/sysOrg/getUserOrg.ht";
	}

	@Override
	public HashMap<String, String> getparameters(){
		HashMap<String, String> map = new HashMap<>();
		map.put("type", "user");
		map.put("orgCode", mCurrentUser.getMemberCode());
		return map;
	}

	@Override
	public void resolveResponse(String response) {
		ArrayList<SummaryStaff> list = new Gson().fromJson(response, new TypeToken<ArrayList<SummaryStaff>>(){}.getType());
		// A null parse result becomes an empty list, so updateList still runs and clears the
		// screen.
		if(list == null) list = new ArrayList<>();
		staffList = list;
		filteredList = list;
		updateList();
	}

	void updateList(){
		if(filteredList == null)	return;
		groupedList = groupByFirstLetter(filteredList);
		// A new adapter is built on each update instead of changing the old one's data, so the
		// adapter field always matches groupedList.
		adapter = createAdapter();
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Every group is expanded, so all contacts are visible without tapping section headers.
		for (int i = 0; i < groupedList.size(); i++) {
			listView.expandGroup(i);
		}
	}

	/**
	 * Package-private hook so a subclass can supply a different adapter over the same groupedList.
	 */
	CompanyContactAdapter createAdapter(){
		return new CompanyContactAdapter(mActivity, groupedList);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isCallSuper = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home closes the hosting activity and reports the item as handled.
				mActivity.finish();
				break;
			default:
				isCallSuper = super.onOptionsItemSelected(item);
				break;
		}
		return isCallSuper;
	}

    /**
     * Makes one pass over the list per letter, keeping input order within each group. If
     * FirstLetterUtil gives L, W and L for three names, the result is [[first, third], [second]].
     * Null entries, blank names and names whose first letter is not A to Z are left out.
     */
    public ArrayList<ArrayList<SummaryStaff>> groupByFirstLetter(ArrayList<SummaryStaff> myList) {
        String[] letterArray = new String[]{"A", "B", "C", "D", "E", "F",
                "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        ArrayList<ArrayList<SummaryStaff>> list = new ArrayList<>();
		if(myList == null || myList.size() == 0)	return list;
        ArrayList<SummaryStaff> tempList = new ArrayList<>();
        for (String aStringArr : letterArray) {
            for (int i = 0; i < myList.size(); i++) {
                SummaryStaff staff = myList.get(i);
				if(staff == null)	continue;
				String name = staff.getName();
				if(MyStringUtil.isEmptyOrNullText(name))	continue;
                if (aStringArr.equalsIgnoreCase(FirstLetterUtil.getFirstLetter(name))) {
                    tempList.add(myList.get(i));
                }
            }
            if (tempList.size() > 0) {
                list.add(tempList);
            }
            tempList = new ArrayList<>();
        }
        return list;
    }

	private void setupQuickIndex(){
		quickIndexBar.setTextView(indexHintView);
		quickIndexBar.setPaddingTop(15);
		quickIndexBar.setPaddingBottom(15);
		quickIndexBar.setOnLetterChangedListener(new QuickIndexBar.OnLetterChangedListener() {
			@Override
			public void onLetterChanged(String letter) {
				if(groupedList == null)	return;
				for(int i = 0; i < groupedList.size(); i++){
					// Each group's letter is taken from its first entry, and letters are unique
					// per group, so at most one group matches.
					if(letter.equalsIgnoreCase(FirstLetterUtil.getFirstLetter(groupedList.get(i).get(0).getName()))){
						listView.setSelectedGroup(i);
					}
				}

			}

			@Override
			public void onLetterCleared() {

			}
		});
	}

	@Override
	public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
		inflater.inflate(getMenuResId(), menu);
		MenuItem searchItem = menu.findItem(R.id.actionSearch);
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		if (searchView != null) {
			// The super call runs only when the search view exists.
			searchView.setQueryHint("\u2014\u2014\u8bf7\u8f93\u5165\u4eba\u540d\u6216\u90e8\u95e8\u540d\u2014\u2014");
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String newText) {
					// Cancelling the earlier task stops its onPostExecute from running, so an
					// outdated filter cannot overwrite a newer one.
					searchTask.cancel(true);
					searchTask = new SearchAsyncTask();
					searchTask.execute(newText);
					// The loading indicator stays on until the newest task finishes and
					// onSearchFinished hides it.
					showLoading(true);
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					return false;
				}
			});
			super.onCreateOptionsMenu(menu, inflater);
		}
	}

	/**
	 * Package-private so a subclass can inflate another menu; that menu still needs an
	 * actionSearch item for searching.
	 */
	int getMenuResId() {
		return R.menu.menu_search_contact;
	}

	@SuppressLint("StaticFieldLeak")
	private class SearchAsyncTask extends AsyncTask<CharSequence, Void, Void> {
		@Override
		protected Void doInBackground(CharSequence... params) {
			if(params == null || params.length == 0){
				return null;
			}
			// Runs off the UI thread and only writes filteredList; the list view is touched later
			// in onPostExecute.
			filterStaff(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute (Void aVoid) {
			onSearchFinished(aVoid);

		}

		protected void onSearchFinished(Void aVoid) {
			showLoading(false);
			updateList();
		}

	}
}
