/*
 * Lists forum topics page by page, taking them from the user's collection, one job number's posts,
 * one circle's posts or the general list, depending on from. The BaseListFragment base requests
 * getUrl with getparameters, and resolveResponse adds each page to one shared topics list behind a
 * single adapter. Tapping a topic opens its detail screen, and the post button in the user's own
 * list opens the publish screen, both with request code 1. A RESULT_OK answer reloads from the
 * top.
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
import com.velvenor.managebuilding.adapter.CompanyWeiboListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyWeiboForumListFrament extends BaseListFragment {
	/**
	 * Source selector, compared ignoring case with "collect", "person", "self" and "CIRCLE".
	 */
	private String from;
	/**
	 * Job number, or the circle id for "CIRCLE", sent under a key that depends on from.
	 */
	private String jobNo;
	/**
	 * Backing list shared with the adapter and refilled in place, so the adapter sees each change.
	 */
	private ArrayList<CompanyForumTopic.actualObject> topics;
	private CompanyWeiboListAdapter listAdapter;

	@Override
	public void initData() {
		super.initData();
		// Paging is switched on before loading, which lets resolveResponse clear the list on page
		// 1.
		setIsPaging(true);
		from = getArguments()
				.getString(
						"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM");
		jobNo = getArguments()
				.getString(
						"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
		topics = new ArrayList<>();
	}

	@Override
	public void initView(View v, Bundle savedInstanceState) {
		super.initView(v, savedInstanceState);
		setTitleCustom(R.string.title_activity_company_forum_list);
		mListview.setDividerHeight(0);
	}

	@Override
	protected String setEmptyText() {
		return getResources().getString(R.string.no_content);
	}

	@Override
	public String getUrl() {
		// "collect" picks showMyCollectId, "person" or "self" picks showPostByJobNo, "CIRCLE"
		// picks getCollectByCircleId, and any other value, null included, picks getList.
		return "collect".equalsIgnoreCase(from)
				? "/velvenorUI/oaManagement/standard/imsoa/myoaCollect/showMyCollectId.ht"
				: !"person".equalsIgnoreCase(from)
						&& !"self".equalsIgnoreCase(from)
								? "CIRCLE".equalsIgnoreCase(from)
										? "/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/getCollectByCircleId.ht"
										: "/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/getList.ht"
								: "/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/showPostByJobNo.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty params = new ParamsNotEmpty();
		if ("collect".equalsIgnoreCase(from)) {
			params.putParam("jobno", jobNo);
		}
		if ("person".equalsIgnoreCase(from)
				|| "self".equalsIgnoreCase(from)) {
			params.putParam("jobNo", jobNo);
		}
		// For a circle the jobNo argument is sent as mainid; the general list sends none of these
		// keys.
		if ("CIRCLE".equalsIgnoreCase(from)){
			params.putParam("mainid", jobNo);
		}
		return params.getParams();

	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		CompanyForumTopic topicData = gson.fromJson(response,
				CompanyForumTopic.class);
		// Only result "1", trimmed and compared ignoring case, is accepted; anything else shows a
		// failure toast and leaves the list as it was.
		if (topicData != null
				&& MyStringUtil.equalsTrimmedIgnoreCase(
						topicData.getResult(), "1")) {

			// Page 1 replaces the list and later pages append. With pages of 10, a refresh after
			// two pages leaves 10 topics, not 30.
			if (isPaging() && getCurrentPage() == 1) {
				topics.clear();
			}
			topics.addAll(topicData.getRows());

			// The adapter is built once over topics; later pages only notify it.
			if (listAdapter == null) {
				listAdapter = new CompanyWeiboListAdapter(
						mActivity, topics, true);
				setListAdapter(listAdapter);
			} else {
				listAdapter.notifyDataSetChanged();
			}

		} else {
			ToastUtil.showToast("获取数据失败!");

		}

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Position minus one is the adapter index, so position 1 opens the first topic.
		CompanyForumTopic.actualObject topic = listAdapter
				.getItem(position - 1);
		Intent intent = new Intent(getActivity(),
				CompanyWeiboDetailActicity.class);

		intent.putExtra(
				"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE",
				topic);
		intent.putExtra(
				"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM",
				from);
		// With request code 1, onActivityResult reloads whenever the detail screen returns
		// RESULT_OK.
		startActivityForResult(intent, 1);
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if ("self".equalsIgnoreCase(from)) {
			// Only the user's own list gets a post button, which opens the publish screen with
			// empty BaseParams and request code 1.
			MenuItem addItem = menu.add("发帖");
			addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			addItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					CompanyWeiboPublishActicity
							.newInstance(CompanyWeiboForumListFrament.this,
									CompanyWeiboPublishActicity.class,
									new BaseParams(), 1);
					return true;
				}
			});
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// RESULT_OK from the detail or publish screen reloads from the first page.
			refreshFromTop();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores from and jobNo under the keys initData reads.
	 */
	public static CompanyWeiboForumListFrament newInstance26(
			String from, String jobNo) {
		Bundle bundle = new Bundle();
		bundle.putString(
				"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM",
				from);
		bundle.putString(
				"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO",
				jobNo);
		CompanyWeiboForumListFrament fragment = new CompanyWeiboForumListFrament();
		fragment.setArguments(bundle);
		return fragment;
	}
}
