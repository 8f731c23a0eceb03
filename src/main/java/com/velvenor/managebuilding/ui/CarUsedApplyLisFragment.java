/*
 * Lists vehicle-use applications page by page for a date range and plate filter, and opens
 * CarUseApplyActivity to create or edit one. getUrl and getparameters supply the request for each
 * page, and resolveResponse takes the reply, resetting the list on page 1 and appending on later
 * pages. The filters start as one month before to one month after now, are sent to the query
 * screen and are replaced by its result. Any RESULT_OK that comes back, from the query screen or
 * the edit screen, reloads the list from its first page.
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
import com.velvenor.managebuilding.adapter.CarUsedListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.entity.CarUsedOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CarUsedApplyLisFragment extends BaseListFragment
{
	/**
	 * These two codes tell edit-screen results apart from query-screen results in
	 * onActivityResult.
	 */
	private int requestCodeAdd = 0;
	private int requestCodeQuery = 1;
	private CarUsedListAdapter listAdapter;
	private ArrayList<CarUsed> carUsedList;
	private String beginDate;
	private String endDate;
	private String plateNumber;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.carUseApplyTitle);
		setIsPaging(true);
	}
	@Override
	public void initData()
	{
		carUsedList = new ArrayList<>();
		// Default window: from one month ago to one month ahead, with no plate filter.
		beginDate = MyDateUtil.formatDate(MyDateUtil.monthsAgo(1));
		endDate = MyDateUtil.formatDate(MyDateUtil.monthsLater(1));
		plateNumber = "";
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_search, menu);
		// menu_search also holds other screens' items, which do nothing here.
		menu.findItem(R.id.action_search).setVisible(false);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.adds:
				Intent intent = new Intent(getActivity(), CarUseApplyActivity.class);
				startActivityForResult(intent, requestCodeAdd);
				break;
			case R.id.search:
				// The current filters travel as ExtName1 to ExtName3 in this order, and
				// onActivityResult reads them back in the same order.
				ExtraValueContent extraValueContent = new ExtraValueContent();
				extraValueContent.setExtName1(beginDate);
				extraValueContent.setExtName2(endDate);
				extraValueContent.setExtName3(plateNumber);
				Intent searchIntent = new Intent(getActivity(), CarUsedApplyQueryActivity.class);
				searchIntent.putExtra(CarUsedApplyQueryFragment.EXTRA_CONTENT, extraValueContent);
				startActivityForResult(searchIntent, requestCodeQuery);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	@Override
	public String getUrl()
	{
		return "/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/appGetVehicleUsageApplyList.ht";
	}
	@Override
	public HashMap<String, String> getparameters()
	{
		// Each page request carries the member code and the three filter values.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("memberCode", CurrentUser.newInstance(getActivity())
				.getMemberCode());
		params.putParam("beginuseDate", beginDate);         //开始时间
		params.putParam("enduseDate", endDate);             //结束时间
		params.putParam("licensePlateNumber", plateNumber);
		return params.getParams();
	}
	@Override
	public void resolveResponse(String result)
	{
		Gson gson = new Gson();
		CarUsedOriginal data = gson.fromJson(result, CarUsedOriginal.class);
		// A failed result or a reply without rows only shows a toast and leaves the list as it
		// was.
		if (1 == data.getResult() && data.getRows() != null)
		{
			// Page 1 replaces the list and later pages add to it; the adapter is created once and
			// then only told that the data changed.
			if (getCurrentPage() == 1)
				carUsedList.clear();
			carUsedList.addAll(data.getRows());
			if (listAdapter == null)
			{
				listAdapter = new CarUsedListAdapter<>(getActivity(), carUsedList, 0);
				setListAdapter(listAdapter);
			} else
			{
				listAdapter.notifyDataSetChanged();
			}
		} else
		{
			ToastUtil.showToast("获取列表失败");
		}
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// The list position is shifted down by one before indexing, so position 1 opens
		// carUsedList index 0.
		CarUsed item = carUsedList.get(position - 1);
		Intent intent = new Intent(getActivity(), CarUseApplyActivity.class);
		intent.putExtra(CarUseApplyFragment.extraContentKey, item);
		// Uses the same request code as adding, so a successful save, submit, abort or delete on
		// the edit screen also reloads the list.
		startActivityForResult(intent, requestCodeAdd);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			// Only the query result replaces the filters; in both cases the list is then reloaded
			// from the first page.
			if (requestCode == requestCodeQuery)
			{
				ExtraValueContent extraValueContent = (ExtraValueContent)data.getSerializableExtra(CarUsedApplyQueryFragment.EXTRA_CONTENT);
				beginDate = extraValueContent.getExtName1();
				endDate = extraValueContent.getExtName2();
				plateNumber = extraValueContent.getExtName3();
			}
			refreshFromTop();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
