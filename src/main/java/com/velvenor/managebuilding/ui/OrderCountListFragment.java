/*
 * Shows a summary list of order statistics fetched from a sum-list endpoint and grouped by the
 * columns named in groupByFields. onCreate reads the OrderCollectContent passed by newInstance,
 * which supplies the statistic type, salesman, customer and date range that getparameters sends.
 * The search menu item opens SearchOrderCountActivity with the current query. When that activity
 * returns OK, onActivityResult replaces the query, rebuilds groupByFields with buildGroupBy and
 * calls volleyPost to reload. resolveResponse parses the reply with Gson and hands the rows to a
 * new OrderCountListAdapter, which also receives the statistic type and the query.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OrderCountListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.OrderCollectContent;
import com.velvenor.managebuilding.entity.OrderCountQuery;
import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderCountListFragment extends BaseListFragment
{
	private ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> orderContents;
	private OrderCollectContent                collectContent;
	private CurrentUser  currentUser;
	private OrderCountQuery query;
	/**
	 * Comma-joined grouping columns sent as gropbystr. The field starts as the four strings passed
	 * to OrderCountQuery in onCreate, joined with commas, and is rebuilt from the returned query
	 * after each search.
	 */
	private String groupByFields = "APP_MAN_ID,APP_MAN_NAME,CUSTOMER_ID,CUSTOMER_NAME,MATERIAL_NAME,storage_name";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.orderCount);
		// The key must match the one newInstance stores under. The fragment has to be created
		// through newInstance, because getArguments returns null when no arguments were set, and
		// every later use of collectContent relies on this value.
		collectContent = (OrderCollectContent) getArguments()
				.getSerializable("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_VLAUE");
		currentUser = CurrentUser.newInstance(getActivity());
		query = new OrderCountQuery("APP_MAN_ID,APP_MAN_NAME",
				"CUSTOMER_ID,CUSTOMER_NAME",
				"MATERIAL_NAME",
				"storage_name");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mListview.setDividerHeight(0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_msg_search, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				if (NavUtils.getParentActivityName(getActivity()) != null)
				{
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			case R.id.menu_search:
				Intent intent = new Intent(getActivity(), SearchOrderCountActivity.class);
				// The current query is sent as a serializable extra, so the search screen starts
				// from the present grouping; the statistic type is sent alongside it.
				intent.putExtra("com.velvenor.managebuilding.ui.SearchOrderCountFragment.EXTRA_VLAUE", query);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchOrderCountFragment.EXTRA_TYPE", collectContent.getStatisticType());
				// Request code 0 is the only code onActivityResult acts on.
				startActivityForResult(intent, 0);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/inSalesManagement/standard/stockManage/rMaterialInOrOutStatistic/getSumList_andriod.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("memberCode", currentUser.getMemberCode());
		params.putParam("statisticType", collectContent.getStatisticType());
		params.putParam("appManName", collectContent.getManName());
		params.putParam("ifBillAll", collectContent.getIfBillAll());
		params.putParam("customerId", collectContent.getCustomerId());
		params.putParam("beginappDate", collectContent.getStartDate());
		params.putParam("endappDate", collectContent.getEndDate());
		//格式 APP_MAN_ID,APP_MAN_NAME,CUSTOMER_ID,CUSTOMER_NAME,MATERIAL_NAME,storage_name 逗号隔开
		params.putParam("gropbystr", groupByFields);

		return params.getParams();
	}

	@Override
	public void resolveResponse(String response)
	{
		Gson gson = new Gson();
		OrderSaleCollectOriginal original = gson.fromJson(response, OrderSaleCollectOriginal.class);
		ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> rows = original.getRows();
		// The same list object is kept across responses and cleared before it is refilled, so each
		// reply replaces the previous rows instead of adding to them.
		if (orderContents == null)
		{
			orderContents = new ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent>();
		}
		orderContents.clear();
		orderContents.addAll(rows);
		showOrderList(orderContents);
	}

	private void showOrderList(ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> list)
	{
		// A new adapter is set on every response, and it carries the statistic type and the query
		// in use at that moment.
		setListAdapter(new OrderCountListAdapter(mActivity, list, collectContent.getStatisticType(), query));
		((OrderCountListAdapter) getListAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case 0:
					// The returned query replaces the old one before groupByFields is rebuilt from
					// it, so the next getparameters call and the next adapter both see the new
					// grouping.
					query = (OrderCountQuery) data.getSerializableExtra("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_QUERY");
					groupByFields = buildGroupBy(query);
					volleyPost();
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Joins the non-empty appMan, customer, material and storage parts, in that order, with
	 * commas, then drops the one trailing comma. Example: appMan "APP_MAN_ID,APP_MAN_NAME",
	 * customer empty, material "MATERIAL_NAME" and storage empty give
	 * "APP_MAN_ID,APP_MAN_NAME,MATERIAL_NAME,", which is trimmed to
	 * "APP_MAN_ID,APP_MAN_NAME,MATERIAL_NAME". If all four parts are empty, the result is an empty
	 * string.
	 */
	private String buildGroupBy(OrderCountQuery query)
	{
		StringBuilder sb = new StringBuilder();

		if (!TextUtils.isEmpty(query.getAppMan()))
		{
			sb.append(query.getAppMan()).append(",");
		}
		if (!TextUtils.isEmpty(query.getCustomer()))
		{
			sb.append(query.getCustomer()).append(",");
		}
		if (!TextUtils.isEmpty(query.getMaterial()))
		{
			sb.append(query.getMaterial()).append(",");
		}
		if (!TextUtils.isEmpty(query.getStorage()))
		{
			sb.append(query.getStorage()).append(",");
		}
		String s = sb.toString();
		return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
	}

	/**
	 * Stores collectContent under the same key that onCreate reads, so the fragment gets it back
	 * whenever it is rebuilt from its arguments.
	 */
	public static OrderCountListFragment newInstance(OrderCollectContent collectContent)
	{
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_VLAUE", collectContent);

		OrderCountListFragment fragment = new OrderCountListFragment();
		fragment.setArguments(args);
		return fragment;
	}

}
