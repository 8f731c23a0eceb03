/*
 * Shows a paged, pull-to-refresh list of forum topics for one forum type and lets the user open,
 * publish or search topics. The base list fragment drives loading: getUrl and getparameters build
 * the request, volleyPost sends it, and resolveResponse parses the JSON reply into the adapter.
 * pageNumber is the shared paging state. Pull-from-start, search results and OK results from the
 * publish or detail screens reset it to 1 so the list is replaced, while pull-from-end raises it
 * so the next rows are appended. Search criteria returned by the query screen are kept in fields
 * and reused by later requests.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyForumTopicListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumTopic.actualObject;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeForumPostListFragment extends BaseListFragment{
	
	/**
	 * The forum type is stored under the same key onCreate reads back, so a fragment recreated by
	 * the system keeps its arguments.
	 */
	public static KnowledgeForumPostListFragment newInstance(CompanyForumType forumType){
		Bundle args=new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", forumType);
		KnowledgeForumPostListFragment fragment=new KnowledgeForumPostListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	private CompanyForumTopicListAdapter adapter;
	private String beginDate;						//查询参数：开始日期
	private String endDate;							//查询参数：结束日期
	private String staffId;							//查询参数：从人员选择后返回的Id
	private CurrentUser currentUser;
	/**
	 * This is the page requested by getparameters. It starts at 1 and is reset to 1 whenever the
	 * list must be rebuilt rather than extended.
	 */
	private int pageNumber=1;
	/**
	 * This is set only from the search screen's result. When it equals the topic-query marker,
	 * requests and the empty text switch to search mode.
	 */
	private String queryType;						//查询参数：查询类型
	private CompanyForumType forumType;
	private String staffName;						//查询参数：人员姓名
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);
		// The up arrow is shown only when a parent activity is declared, matching the home
		// handling in onOptionsItemSelected.
		if(NavUtils.getParentActivityName(getActivity())!=null)
		{
			if(mActivity.getSupportActionBar()!=null)
			{
				mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
		// A missing argument leaves this null, and every later use checks for that.
		forumType=(CompanyForumType)getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
		if(forumType!=null&&forumType.getName()!=null)
		{
			mActivity.getSupportActionBar().setTitle(forumType.getName());
		}
		currentUser=CurrentUser.newInstance(getActivity());
		
	}
	@Override
	protected String setEmptyText()
	{
		// The empty-list message differs between search results and the normal listing.
		if("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType))
		{
			return getResources().getString(2131298524);
		}else
		{
			return getResources().getString(2131297675);
		}
		
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		if("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType)&&mActivity.getSupportActionBar()!=null)
		{
			mActivity.getSupportActionBar().setTitle(2131298565);
		}
		
		// 10 dp converted to pixels serves as both the transparent gap between rows and the list's
		// side and bottom padding.
		int space=MyUtils.dpToPx(this.getActivity().getApplicationContext(), 10);
		mListview.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		mListview.setDividerHeight(space);
		mListview.setPadding(space, 0, space, space);
		// BOTH allows a pull from the top to reload and a pull from the bottom to load the next
		// page; see onRefresh.
		mPullRefreshListView.setMode(Mode.BOTH); 
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// In publisher mode no menu is inflated, so neither the new-discussion item nor the search
		// item is offered.
		if(forumType!=null&&!forumType.isPublisher())
		{
			inflater.inflate(2131820583, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}
	@Override
	public String getUrl() {
		return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht";
	}
	
	@Override
	public HashMap<String, String> getparameters()
	{
		HashMap<String, String> hMap=new HashMap<String, String>();
		if("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType))//查询
		{
			// Dates are widened to whole days: begin date D becomes "D 00:00:00" and end date E
			// becomes "E 23:59:59". If either date is null, no date filter is sent.
			if(beginDate!=null&&endDate!=null)
			{
				hMap.put("beginregDate", beginDate+" 00:00:00");
				hMap.put("endregDate", endDate+" 23:59:59");
			}
			if(forumType!=null&&forumType.getCustomAttrs()!=null)
			{
				hMap.put("topicKindCode", forumType.getCustomAttrs());
			}
		}else{
			// Publisher mode lists topics registered under the current user's job number, with no
			// kind filter and no explicit ordering.
			if(forumType!=null&&forumType.isPublisher())
			{
				hMap.put("regStaffId", currentUser.getJobNumber());
			}else{
				if(forumType!=null&&forumType.getCustomAttrs()!=null)
				{
					hMap.put("topicKindCode", forumType.getCustomAttrs());
				}
				// The non-publisher listing sorts by discussion count first and then by
				// registration date. This string is passed to the server as the order field.
				hMap.put("orderField", "discuss_Count DESC,REG_DATE");
				hMap.put("orderSeq", "DESC");
			}
		}
		hMap.put("page",pageNumber+"");
		// The page size is fixed at 20, so each pull-from-end asks for one more page of this size.
		hMap.put("rows","20");
		return hMap;
	}
	@Override
	public void resolveResponse(String response)
	{
		CompanyForumTopic forumTopic=new Gson().fromJson(response, CompanyForumTopic.class);
		List<actualObject> topics=forumTopic.getData();
		// An empty but non-null list raises a toast. A null data field skips the toast and is
		// turned into an empty list by showTopics.
		if(topics!=null&&topics.size()==0)
		{
			ToastUtil.showResToast(2131298521);
		}
		showTopics(topics);
	}
	
	private void showTopics(List<actualObject> topics)
	{
		if(topics==null)
		{
			topics=new ArrayList<actualObject>();
		}
		// The first response creates the adapter. Later responses reuse it, replacing the contents
		// for page 1 and appending for any later page.
		if(adapter==null)
		{
			adapter=new CompanyForumTopicListAdapter(getActivity(),topics);
			this.setListAdapter(adapter);
		}else
		{
			//判断是否只刷新一页
			if(pageNumber==1)
			{
				adapter.clear();
			}
			adapter.addAll(topics);
			
			((CompanyForumTopicListAdapter)this.getListAdapter()).notifyDataSetChanged();
		}
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		actualObject actualObj=adapter.getItem(position-1);//下拉头和上拉尾的实际position
		Intent intent=new Intent(getActivity(),KnowledgeForumPostDetailAcrivity.class);
		intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", actualObj);
		// Because of request code 1, returning from the detail screen with RESULT_OK reloads page
		// 1 in onActivityResult.
		startActivityForResult(intent,1);
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Up navigation happens only when a parent activity is declared; otherwise the event falls
		// through to the superclass.
		case android.R.id.home:
			if(NavUtils.getParentActivityName(getActivity())!=null)
			{
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			break;
		case R.id.menu_item_new_discussion:
			// Publishing needs the topic kind code, so without custom attributes this item does
			// nothing.
			if(forumType!=null&&forumType.getCustomAttrs()!=null)
			{
				Intent publishIntent=new Intent(getActivity(),KnowledgeForumTopicPublishActicity.class);
				publishIntent.putExtra("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE", forumType);
				startActivityForResult(publishIntent, 0);
			}
			break;
		case R.id.fragment_know_forum_post_list_search:
			Intent searchIntent=new Intent(getActivity(),KnowledgeforumTopicQueryActicity.class);
			// The current criteria are passed so the query screen opens prefilled with the last
			// search.
			searchIntent.putExtra("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME", staffName);
			searchIntent.putExtra("com.velvenor.managebuilding.ui.REQUEST_START_DATE", beginDate);
			searchIntent.putExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE", endDate);
			startActivityForResult(searchIntent,3);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result leaves the current list and criteria unchanged.
		if(resultCode!=Activity.RESULT_OK)
		{
			return;
		}
		if(requestCode==3)//查询返回
		{
			// All five criteria are overwritten, so any value the query screen omits becomes null
			// and drops out of the next request.
			staffId=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_ID");
			beginDate=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_BEGIN_DATE");
			endDate=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
			queryType=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY_TYPE");
			staffName=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_NAME");	//查询参数：人员姓名
			LogUtil.logWarn("mBeginDate------------"+beginDate);
			LogUtil.logWarn("mStaffid----------"+staffId);
			LogUtil.logWarn("mEndDate----------"+endDate);
			LogUtil.logWarn("mQuery----------"+queryType);
			LogUtil.logWarn("mStaffName----------"+staffName);
			// The page is reset to 1 before posting so showTopics clears the old list instead of
			// appending search results to it.
			pageNumber=1;
			
			volleyPost();
		}else{
			
			// Any other OK result, such as a new topic (request 0) or a return from detail
			// (request 1), reloads page 1. The mode is set to pull-from-start around the request
			// and restored to BOTH afterwards.
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
			pageNumber=1;
			volleyPost();
			mPullRefreshListView.setMode(Mode.BOTH);	
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{

		Mode mode=refreshView.getCurrentMode();
		// Only the two pull directions change the page. A pull from start resets it to 1 so the
		// response replaces the list; a pull from end on page 2 requests page 3, which is
		// appended.
		if(mode.equals(Mode.PULL_FROM_START))
		{
			pageNumber=1;
		}
		if(mode.equals(Mode.PULL_FROM_END))
		{
			pageNumber+=1;
		}
		volleyPost();
	}
}
