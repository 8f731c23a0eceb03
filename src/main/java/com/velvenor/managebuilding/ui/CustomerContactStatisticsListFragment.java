/*
 * Shows customer contact totals grouped by type, loaded from appGetSumList with the current
 * filters. initData always resets the map and date range to defaults, even on params that were
 * passed in. The query item opens the query screen with request code 1, and its result replaces
 * the params and posts again. Tapping a data row opens CustomerContactPagerActivity with the
 * current params, where the summary and detail lists appear.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerContactStatisticsAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerContactStatisticsQueryParams;
import com.velvenor.managebuilding.entity.rCustomerContactSub;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**客户联单接类型统计列表*/
public class CustomerContactStatisticsListFragment extends BaseListFragment{
	private CustomerContactStatisticsQueryParams queryParams;
	private ArrayList<rCustomerContactSub> items;
	private CustomerContactStatisticsAdapter adapter;

	@Override
	public void initData() {
		super.initData();
		queryParams = (mBaseParams instanceof CustomerContactStatisticsQueryParams)?
			(CustomerContactStatisticsQueryParams) mBaseParams : new CustomerContactStatisticsQueryParams();
		// Overwrites the map and dates even on params passed in, so values supplied for these are
		// replaced by the defaults.
		queryParams.setMap(CustomerContactStatisticsQueryParams.DEFAULT_STATIC_MAP);
		queryParams.setBeginappDate(CustomerContactStatisticsQueryParams.DEFAULT_BEGIN_DATE);
		queryParams.setEndappDate(CustomerContactStatisticsQueryParams.DEFAULT_END_DATE);
		
		items = new ArrayList<>();
		// The adapter is given the params' map, so it reads the same map instance.
		adapter = new CustomerContactStatisticsAdapter(mActivity, items, queryParams.getMap());
	}
	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		setListAdapter(adapter);
		setTitleCustom(R.string.contact_type_statistics);
	}
	@Override
	public String getUrl() {
		return "/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/appGetSumList.ht";
	}
	@Override
	public HashMap<String, String> getparameters() {
		// The date keys here are beginappDate and endappDate, while the detail list sends
		// beginDate and endDate.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("CONTACT_MODE", queryParams.getMap().get("CONTACT_MODE"));
		params.putParam("CONTACT_TIME", queryParams.getMap().get("CONTACT_TIME"));
		params.putParam("CUSTOMER_NEED_ID", queryParams.getMap().get("CUSTOMER_NEED_ID"));
		params.putParam("DEPT_CODE", queryParams.getMap().get("DEPT_CODE"));
		params.putParam("SALES_ID", queryParams.getMap().get("SALES_ID"));
		params.putParam("appManId", queryParams.getAppManId());
		params.putParam("beginappDate", MyDateUtil.formatWithPatternSafe(
			queryParams.getBeginappDate(), "yyyy-MM-dd"));
		params.putParam("customerId", queryParams.getCustomerId());
		params.putParam("deptId", queryParams.getDeptId());
		params.putParam("customerStatus", queryParams.getCustomerStateCode());
		params.putParam("endappDate", MyDateUtil.formatWithPatternSafe(
			queryParams.getEndappDate(), "yyyy-MM-dd"));
		params.putParam("memberCode", mCurrentUser.getMemberCode());
		return params.getParams();
	}
	@Override
	public void resolveResponse(String response) {
		BaseOriginal<rCustomerContactSub> original = new Gson().fromJson(response, 
			new TypeToken<BaseOriginal<rCustomerContactSub>>() {}.getType());
		// Each response replaces the whole list, with no paging.
		items.clear();
		items.addAll(original.getRows());
		// A new adapter is made on each response so it takes the current params' map, which a
		// query result may have replaced.
		adapter = new CustomerContactStatisticsAdapter(mActivity, items, queryParams.getMap());
		setListAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The id is Menu.FIRST + 1, which is 2, and onOptionsItemSelected checks for the same
		// value.
		MenuUtil.addMenuItem(menu, Menu.FIRST + 1, R.string.statistics_query).setIcon(R.drawable.ic_addmenu)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandle = true;
		if (Menu.FIRST + 1  == item.getItemId()) {
			// Request code 1 is the one onActivityResult waits for.
			BaseVolleyActivity.newInstance(this, CustomerContactStatisticsQueryActivity.class, 
				queryParams, 1);
		}else {
			isHandle = super.onOptionsItemSelected(item);
		}
		return isHandle;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == Activity.RESULT_OK ) {
			if (requestCode == 1 && data != null) {
				// The returned params are used as they are, since initData does not run again. The
				// adapter keeps the old map until resolveResponse builds a new one.
				queryParams = (CustomerContactStatisticsQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
				volleyPost();
			}
		}
	}
	

	@Override
	public void onListItemClick(ListView l, View view, int position, long id) {
		super.onListItemClick(l, view, position, id);
		// Header rows are skipped, and the adapter index is the position minus the header count.
		// With one header, position 1 reads item 0. The pager receives the whole queryParams, not
		// the tapped row.
		if (position >= mListview.getHeaderViewsCount() && 
			 adapter.getItem(position -  l.getHeaderViewsCount())!=null) {
			BaseVolleyActivity.newInstance(this, CustomerContactPagerActivity.class, queryParams, 0);
		}
	}
}
