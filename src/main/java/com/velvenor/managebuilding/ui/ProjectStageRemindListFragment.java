/*
 * Lists the stage reminders that belong to one parent record and opens the detail screen to view
 * them or add one. The base list class fetches from getUrl with getparameters and hands the reply
 * to resolveResponse, sending the parent id from the params as mainId. Detail screens are started
 * for a result. A RESULT_OK from either the view screen (code 3) or the add screen (code 1)
 * triggers a fresh fetch.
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
import com.velvenor.managebuilding.adapter.ProjectStageRemindAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Stagereminding;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ProjectStageRemindListFragment extends BaseListFragment
{
	/**
	 * Backing list shared with the adapter by reference, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	private ArrayList<Stagereminding> reminders;
	private ProjectStageRemindAdapter adapter;
	private BaseParams params;

	@Override
	public void initData()
	{
		super.initData();
		params = mBaseParams;
	}

	@Override
	public void initView(View v, Bundle savedInstanceState)
	{
		super.initView(v, savedInstanceState);
		setTitleCustom(R.string.title_project_stage_remind);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mListview.setDividerHeight(0);
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/projectManagement/standard/project/stagereminding/appgetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params1 = new ParamsNotEmpty();
		params1.putParam("mainId", params.getId());
		return params1.getParams();
	}

	@Override
	public void resolveResponse(String content)
	{
		Gson gson = new Gson();
		Type type = new TypeToken<BaseOriginal<Stagereminding>>()
		{
		}.getType();
		BaseOriginal<Stagereminding> translates = gson.fromJson(content, type);
		if (reminders == null)
		{
			reminders = new ArrayList<>();
		}
		// Each reply replaces the whole list with its rows; nothing is kept from the previous
		// fetch.
		reminders.clear();
		reminders.addAll(translates.getRows());
		// The adapter is made once on the first reply, and later replies only notify it.
		if (adapter == null)
		{
			adapter = new ProjectStageRemindAdapter(mActivity, reminders);
			setListAdapter(adapter);
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// clicks on header views are ignored
		if (position >= l.getHeaderViewsCount())
		{
			// Adapter positions skip the header rows; with one header, a tap at position 1 opens
			// reminder 0. The reminder opens in view mode, and the list's read-only flag is passed
			// on.
			Stagereminding reminder = adapter.getItem(position - l.getHeaderViewsCount());
			ProjectStageRemindDetailActivity.newInstance(this, ProjectStageRemindDetailActivity.class, new BaseParams().setItem(reminder).setType(1).setReadOnly(params.isReadOnly()),
					3);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// A read-only list gets no menu, so nothing can be added.
		if (params.isReadOnly())
		{
			return;
		}
		inflater.inflate(R.menu.activity_pull_refresh_list, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menuItem_add:
				// A new reminder opens in mode 2 with the parent id, which the detail screen
				// stores as mainId.
				ProjectStageRemindDetailActivity.newInstance(this, ProjectStageRemindDetailActivity.class, new BaseParams().setType(2).setId(params.getId()), 1);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		if (requestCode == 3 || requestCode == 1)
		{
			volleyPost();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
