/*
 * Lets the user pick one outbound order from the current member's orders in outStock or confirm
 * status, and returns its details to the caller. getparameters builds the request, and
 * resolveResponse parses the reply with Gson. showOrderNumberList creates the adapter once and
 * refills it on later responses. Tapping a row packs the order's number, id, contract, customer,
 * address and main goods into an Intent, sets it as an OK result and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OrderNumberListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.OrderNumberList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderNumberListFragment extends BaseListFragment
{
	private OrderNumberListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The action bar calls below cast the host to BaseVolleyActivity, so this fragment must be
		// hosted by one.
		setHasOptionsMenu(true);
		if (NavUtils.getParentActivityName (getActivity ()) != null)
		{
			((BaseVolleyActivity) getActivity ()).getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
		}
		((BaseVolleyActivity) getActivity ()).getSupportActionBar().setTitle(R.string.creatOrder);
		super.onCreate (savedInstanceState);
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		HashMap<String,String> map = new HashMap<String, String>();
		CurrentUser currentUser = CurrentUser.newInstance(getActivity());
		map.put("memberCode",currentUser.getMemberCode());
		// Both statuses are sent in a single comma-separated value.
		map.put("status","outStock,confirm");
		return map;
	}

	@Override
	public void resolveResponse(String response)
	{
		Gson gson = new Gson();
		OrderNumberList orderNumberList = gson.fromJson(response, OrderNumberList.class);
		showOrderNumberList(orderNumberList.getRows());
	}

	private void showOrderNumberList(List<OrderNumberList.OrderNumberDetail> orderNumberList)
	{
		// A missing rows array is treated as an empty list, so the adapter is still created or
		// cleared.
		if (orderNumberList == null)
		{
			orderNumberList = new ArrayList<>();
		}
		// The adapter is created only on the first response. Later responses clear and refill it,
		// so the same adapter instance stays attached to the list.
		if (mAdapter == null)
		{
			mAdapter = new OrderNumberListAdapter(getActivity(), orderNumberList);
			setListAdapter(mAdapter);
		} else
		{
			mAdapter.clear();
			mAdapter.addAll(orderNumberList);
			((OrderNumberListAdapter) getListAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		Intent data = new Intent();
		// The adapter index is one less than the list position, so position 1 reads the adapter's
		// first item.
		final OrderNumberList.OrderNumberDetail orderNumberDetail = mAdapter.getItem(position - 1);
		String orderNumber = orderNumberDetail.getMoutbillNo();
		String orderId = orderNumberDetail.getId();
		String proectName = orderNumberDetail.getMcontractName();
		String contractId = orderNumberDetail.getMcontractId();
		String customerName = orderNumberDetail.getMcustomerName();
		String customerId = orderNumberDetail.getMcustomerId();
		String address = orderNumberDetail.getMcustomerAddress();
		String mianGoods = orderNumberDetail.getMoutCom();
		// These extra keys form the result contract, and the calling screen must read the same
		// keys.
		data.putExtra("com.velvenor.managebuilding.ui.REQUEST_ORDER_NUMBER", orderNumber);
		data.putExtra("com.velvenor.managebuilding.ui.REQUEST_ORDER_ID", orderId);
		data.putExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_NAME", proectName);
		data.putExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_ID", contractId);
		data.putExtra ("com.velvenor.managebuilding.ui.REQUEST_CUSTOMER_NAME", customerName);
		data.putExtra ("com.velvenor.managebuilding.ui.REQUEST_CUSTOMER_ID", customerId);
		data.putExtra ("com.velvenor.managebuilding.ui.REQUEST_ADDRESS_NAME", address);
		data.putExtra ("com.velvenor.managebuilding.ui.REQUEST_MAIN_GOODS", mianGoods);
		// The result is set before finish so that it is delivered with RESULT_OK to the caller's
		// onActivityResult.
		getActivity().setResult(Activity.RESULT_OK,data);
		getActivity().finish();
		super.onListItemClick(l, v, position, id);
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
		}
		return super.onOptionsItemSelected(item);
	}
}
