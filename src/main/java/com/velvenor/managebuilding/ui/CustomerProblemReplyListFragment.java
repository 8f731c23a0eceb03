/*
 * Shows the replies that belong to one parent record in a list. The record's refid arrives as a
 * fragment argument. getUrl and getparameters give the base list class the request path and a
 * single refid parameter. resolveResponse parses the JSON reply and fills the list. Tapping a row
 * opens CustomerProblemReplyActivity with that reply.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.CustomerProblemReplyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CustomerProblemReply;
import com.velvenor.managebuilding.entity.CustomerProblemReplyOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerProblemReplyListFragment extends BaseListFragment
{
	private ArrayList<CustomerProblemReply> mDatas;
	private String mRefid;

	/**
	 * The content string becomes mRefid in onCreate, so create this fragment through this factory:
	 * without arguments, getArguments() returns null and onCreate fails.
	 */
	public static CustomerProblemReplyListFragment newInstance(String content)
	{
		Bundle args = new Bundle();
		args.putString("com.velvenor.managebuilding.ui.CustomerProblemReplyListFragment.EXTRA_CONTENT", content);
		CustomerProblemReplyListFragment fragment = new CustomerProblemReplyListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mRefid = getArguments().getString("com.velvenor.managebuilding.ui.CustomerProblemReplyListFragment.EXTRA_CONTENT");
		mDatas = new ArrayList<>();
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjusersummaryzi/appGetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		// Only refid is sent. If newInstance was given null, the map holds a null value for it.
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("refid", mRefid);
		return parameters;
	}

	@Override
	public void resolveResponse(String response)
	{
		CustomerProblemReplyOriginal contracts = new Gson().fromJson(response, CustomerProblemReplyOriginal.class);
		// The list is refreshed only when result is 1 and rows is non-null. Any other reply keeps
		// the previous rows and shows a failure toast.
		if (contracts.getResult() == 1 && contracts.getRows() != null)
		{
			// The same mDatas instance is cleared and refilled because onListItemClick indexes
			// into it. A fresh adapter is set over it on each successful load.
			mDatas.clear();
			mDatas.addAll(contracts.getRows());
			setListAdapter(new CustomerProblemReplyListAdapter(getActivity(), mDatas));
		} else
		{
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		// position is offset by the list header
		CustomerProblemReply result = mDatas.get(position - 1);
		// For example, tapping the first data row (position 1) sends mDatas index 0. The reply
		// goes under the key CustomerProblemReplyFragment uses for its content.
		Intent editIntent = new Intent(getActivity(), CustomerProblemReplyActivity.class);
		editIntent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemReplyFragment.EXTRA_CONTENT", result);
		startActivity(editIntent);
	}
}
