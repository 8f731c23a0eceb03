/*
 * Lists the travel-expense rows belonging to one EmployeeLoanContent passed in through the
 * arguments. It supplies the URL and parameters for the base list fragment's request, parses the
 * JSON response, and shows three columns through a table adapter. The add menu item opens
 * AddTravelReimburseListActivity in add mode (type 1), but only while the parent's status is "new"
 * or "abort". Tapping a row opens the same activity in edit mode (type 0). A successful return
 * from either calls volleyPost to reload the list.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.entity.TravelListContentOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TravelReimburseListFragment extends BaseListFragment
{
	private String dataStatus;
	private EmployeeLoanContent loanContent;
	private ArrayList<TravelListContent> travelList;
	private BaseTableListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Read before super.onCreate. It requires the bundle built by newInstance; without those
		// arguments the lookup cannot yield a loan.
		loanContent = (EmployeeLoanContent) getArguments()
				.getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
		dataStatus = loanContent.getDataStatus();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(2131820545, menu);
		// menu_buy_detail_list also holds other screens' items, which do nothing here.
		MenuUtil.hideItems(menu, R.id.addItem, R.id.menu_item_add, R.id.menu_item_create, R.id.menu_item_add_new);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		switch (item.getItemId())
		{
			case R.id.studyNote_menuItem_add:
				// Only drafts ("new") and aborted records accept new rows; any other status shows
				// a toast instead.
				if("new".equals(dataStatus) || "abort".equals(dataStatus))
				{
					intent = new Intent(getActivity(), AddTravelReimburseListActivity.class);
					intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
					intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", loanContent);
					// Request code 0 marks the add flow in onActivityResult.
					startActivityForResult(intent, 0);
				}else
				{
					Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT)
							.show();
				}

				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getUrl()
	{
		return "/platform/form/BpmFormField/mobileTrendsTableValue.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		HashMap<String, String> params = new HashMap<>();
		// Page and size are fixed here, so this request never asks for a later page.
		params.put("curPage", "1");
		params.put("pageSize", "20");
		params.put("memberCode", mCurrentUser.getMemberCode());
		params.put("tableName" ,"imsoa.r_travel_expense");
		// Ties the query to the parent record by its id.
		params.put("mainId", loanContent.getId());

		return params;
	}

	@Override
	public void resolveResponse(String response)
	{
		Gson gson = new Gson();
		// The response is parsed as a wrapper object whose rows become the list contents.
		TravelListContentOriginal original = gson.fromJson(response, TravelListContentOriginal.class);
		List<TravelListContent> list = original.getRows();
		bindTravelList(list);
	}

	private void bindTravelList(List<TravelListContent> list)
	{
		// The same list instance is kept and refilled in place because the adapter is built once
		// around that reference; a new list would not reach the adapter.
		if(travelList == null)
		{
			travelList = new ArrayList<>();
		}
		travelList.clear();
		travelList.addAll(list);
		// Keys are the column header labels and values the row field names. LinkedHashMap keeps
		// insertion order, which fixes the column order.
		LinkedHashMap<String, String> indexToTitle = new LinkedHashMap<>();
		indexToTitle.put("出发地点", "LEAVE_PLACE");
		indexToTitle.put("到达地点", "ARRIVE_PLACE");
		indexToTitle.put("费用小计(元)", "SUM_BILL_FEE");
		if (adapter == null)
		{
			adapter = new BaseTableListAdapter<>(
					getActivity(), travelList, indexToTitle, new TravelListContent());
			setListAdapter(adapter);
		}
		((BaseTableListAdapter) getListAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// Shifts by one, so list position 1 reads travelList index 0.
		TravelListContent content = travelList.get(position - 1);
		LogUtil.logDebug(content.toString());
		Intent intent = new Intent(getActivity(), AddTravelReimburseListActivity.class);
		intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", content);
		intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT", loanContent);
		intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
		// Request code 1 marks the edit flow; the row and its parent loan are both passed on.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			// Add and edit results both trigger the same reload, so the list reflects the saved
			// change.
			if (requestCode == 0)
			{
				volleyPost();
			}else if(requestCode == 1)
			{
				volleyPost();
			}else
			{
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Packs the loan into the arguments under the key that onCreate reads.
	 */
	public static TravelReimburseListFragment newInstance(EmployeeLoanContent employeeLoanContent)
	{
		TravelReimburseListFragment fragment = new TravelReimburseListFragment();
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", employeeLoanContent);
		fragment.setArguments(args);
		return fragment;
	}
}
