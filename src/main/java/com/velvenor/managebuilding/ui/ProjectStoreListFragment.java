/*
 * Shows a paged list of project store records, filtered by a query held in queryParams that starts
 * as the past year up to today. The query menu item sends the current filters to the query screen,
 * and a returned set replaces them and reloads from the top. The base list class calls getUrl and
 * getparameters to fetch each page and passes each reply to resolveResponse. Tapping a row opens
 * that record in PProjectPagerActivity.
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
import com.velvenor.managebuilding.adapter.PotentialProjectListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectStoreListFragment extends BaseListFragment
{
	private PotentialProjectListAdapter adapter;
	private ArrayList<RProjectStore> items;
	private ProjectQueryParams queryParams;
	/**
	 * Request code used both to start the query screen and to recognise its result.
	 */
	private int requestCode = 1;
	/**
	 * Origin value from the caller's params, copied into the query each time the query screen
	 * opens.
	 */
	private int from;

	@Override
	public void initData()
	{
		super.initData();
		setIsPaging(true);
		from = mBaseParams.getFrom();
		items = new ArrayList<>();
		queryParams = new ProjectQueryParams();
		// The default range runs from the date one year before today through today, both as
		// yyyy-MM-dd strings.
		queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1), "yyyy-MM-dd"));
		queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
	}

	@Override
	public void initView(View v, Bundle savedInstanceState)
	{
		super.initView(v, savedInstanceState);
		setTitleCustom(mBaseParams.getTitle());
		mListview.setDividerHeight(0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.activity_project_list, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isClick = true;
		switch (item.getItemId())
		{
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menuItem_query:
				queryParams.setFrom(from);
				ProjectQueryActivity.newInstance(this, ProjectQueryActivity.class, queryParams, requestCode);
				break;
			default:
				// Unhandled items go to the base class and its answer is returned, while the two
				// handled items report true.
				isClick = super.onOptionsItemSelected(item);
				break;
		}
		return isClick;
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/projectManagement/standard/project/rProjectStore/appGetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params = new ParamsNotEmpty();
		// Every filter in queryParams goes out under a matching name on each request, later pages
		// included.
		params.putParam("beginregDate", queryParams.getBeginregDate());
		params.putParam("endregDate", queryParams.getEndregDate());
		params.putParam("projectKindCode", queryParams.getProjectKindCode());
		params.putParam("projectName", queryParams.getProjectName());
		params.putParam("customerId", queryParams.getCustomerId());
		params.putParam("bidCode", queryParams.getBidCode());
		params.putParam("dataStatus", queryParams.getDataStatus());
		return params.getParams();
	}

	@Override
	public void resolveResponse(String content)
	{
		Gson gson = new Gson();
		Type type = new TypeToken<BaseOriginal<RProjectStore>>()
		{
		}.getType();
		BaseOriginal<RProjectStore> translates = gson.fromJson(content, type);
		// Only a parsed reply with result 1 is used; anything else shows a failure toast and
		// leaves the list as it is.
		if (translates != null && 1 == translates.getResult())
		{
			// Page 1 replaces the rows and later pages append to them; pages 1 and 2 with 20 rows
			// each leave 40 items.
			if (getCurrentPage() == 1)
			{
				items.clear();
			}
			items.addAll(translates.getRows());
			if (adapter == null)
			{
				adapter = new PotentialProjectListAdapter(mActivity, items);
				setListAdapter(adapter);
			}
			else
			{
				adapter.notifyDataSetChanged();
			}
		}
		else
		{
			ToastUtil.showToast("\u83b7\u53d6\u5217\u8868\u5931\u8d25");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// The list position is one ahead of the items index, so tapping position 1 opens items[0].
		RProjectStore item = items.get(position - 1);
		BaseParams params = new BaseParams().setItem(item).setType(1);
		BaseVolleyActivity.newInstance(this, PProjectPagerActivity.class, params, 2);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		if (requestCode == this.requestCode)
		{
			// The query screen returns a full ProjectQueryParams, which replaces the current
			// filters before the reload.
			queryParams = (ProjectQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
			refreshFromTop();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
