/*
 * Lists the problem-feedback records registered by the current user and opens the add or detail
 * screen for them. getUrl and getparameters describe the list request, and resolveResponse parses
 * its reply, replaces the cached list and builds a new adapter. Both child screens are started for
 * a result, and a RESULT_OK return calls volleyPost to fetch the list again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerProblemBackListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerProblemBack;
import com.velvenor.managebuilding.entity.CustomerProblemBackOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 当前用户登记的客户问题反馈列表
 */
public class CustomerProblemBackListFragment extends BaseListFragment
{
	/**
	 * Backing list for the adapter and for item clicks; it is refilled in place, never reassigned.
	 */
	private ArrayList<CustomerProblemBack> problems;
	/**
	 * The add and detail screens share this request code, and onActivityResult does not tell them
	 * apart.
	 */
	private final int requestCode = 0;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActionBar toolbar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
		if (toolbar != null) {
			toolbar.setTitle(R.string.title_activity_customer);
		}

		problems = new ArrayList<>();
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjuserproblemsummary/appGetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		HashMap<String, String> parameters = new HashMap<>();

		// Records are filtered by the user's job number, sent as regStaffId.
		String regStaffId = CurrentUser.newInstance(getActivity()).getJobNumber();

		parameters.put("regStaffId", regStaffId);

		return parameters;
	}

	@Override
	public void resolveResponse(String response)
	{

		CustomerProblemBackOriginal customerProblemBackOriginal = new Gson().fromJson(response, CustomerProblemBackOriginal.class);
		// Only result 1 with a non-null rows list replaces the data; otherwise the old list stays
		// and a failure toast appears.
		if (customerProblemBackOriginal.getResult() == 1 && customerProblemBackOriginal.getRows() != null)

		{

			problems.clear();
			problems.addAll(customerProblemBackOriginal.getRows());
			CustomerProblemBackListAdapter<CustomerProblemBack> customercustomerProblemBackListAdapter = new CustomerProblemBackListAdapter<>(
					getActivity(), problems);
			setListAdapter(customercustomerProblemBackListAdapter);//显示数据
		} else {
			ToastUtil.showToast("获取列表失败");

		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{

		inflater.inflate(R.menu.activity_problem_list, menu);


		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;

		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menu_item_add_customer:
			{

				startActivityForResult(
						new Intent(getActivity(), AddCustomerProblemBackActivity.class),
						requestCode);
				break;
			}


			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		CustomerProblemBack customerProblemBack = problems.get(position - 1);//第1个是头

		Intent intent = new Intent(getActivity(), CustomerProblemBackDetailActivirty.class);
		// This key is the same string as the detail fragment's argument key.
		intent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemBackDetailFragment.EXTRA_CONTENT", customerProblemBack);
		startActivityForResult(intent, requestCode);
		super.onListItemClick(l, v, position, id);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 新增或详情页有改动时刷新列表
		if (resultCode == Activity.RESULT_OK)

		{
			// A RESULT_OK from either child screen reloads the list; any other result skips both
			// the reload and the super call.
			volleyPost();

			super.onActivityResult(requestCode, resultCode, data);

		}

	}

}
