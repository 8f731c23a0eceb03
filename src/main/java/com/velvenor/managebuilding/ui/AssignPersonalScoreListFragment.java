/*
 * Shows the score entries the current user has assigned within a date range, with a header giving
 * the remaining assignable reward and punish points and a yearly total. onCreate sets the default
 * range to the current month, and onStart refreshes the header quota. getUrl, getparameters and
 * resolveResponse are overrides of the base list fragment. pageIndex is their shared paging state:
 * a pull-down resets it to 1, a pull-up advances it, and updateListAdapter clears the rows only on
 * page 1. The search menu returns a new range that replaces beginDate and endDate and reloads from
 * page one.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonalScoreListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.entity.PersonalScoreList.PersonalScoreContent;
import com.velvenor.managebuilding.entity.PersonalUseableScore;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AssignPersonalScoreListFragment extends BaseListFragment{
	private PersonalScoreListAdapter adapter;
	/**
	 * One-based page number sent as "page"; the value 1 means the reply replaces the adapter's
	 * rows instead of being appended.
	 */
	private int pageIndex = 1;
	private String beginDate;
	/**
	 * Holds the day after the range's last day as yyyy-MM-dd, while searchDate holds that last day
	 * itself as a Date.
	 */
	private String endDate;
	private TextView rewardScoreView;
	private TextView punishScoreView;
	private CustomTextView yearSumView;
	private CurrentUser currentUser;
	private Date searchDate;
	private TextView rewardLabel;
	private TextView punishLabel;
	private TextView monthLabel;

	/**
	 * Reloads the header quota on every start, not only on first creation, before the base start
	 * logic runs.
	 */
	@Override
	public void onStart(){
		loadRewardScores();
		super.onStart();
	}

	/**
	 * Posts the member code, the job number, the "publish" status and the current month as yyyyMM,
	 * then writes the three returned values into the header views.
	 */
	protected void loadRewardScores(){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
		params.put("staffId", CurrentUser.newInstance(getActivity()).getJobNumber());
		params.put("dataStatus", "publish");
		params.put("currentYearMonth", MyDateUtil.formatWithPattern(new Date(), "yyyyMM"));
		String url= ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueLimit/getCurLimitValue.ht");
		mActivity.volleyPost(url, params,new VolleyResponse(){
			@Override
			public void onVolleyResponse(String response) throws JSONException{
				PersonalUseableScore useableScore=new Gson().fromJson(response, PersonalUseableScore.class);
				String rewScore;
				String punScore;
				String yearSumScore;
				// Gson yields null for an empty body, so in that case the header keeps its
				// previous text.
				if(useableScore!=null){
					rewScore=useableScore.getCurrentRewvalue();
					punScore=useableScore.getCurrentPunvalue();
					yearSumScore=useableScore.getCownyearSumvalue();
					rewardScoreView.setText(rewScore);
					punishScoreView.setText(punScore);
					yearSumView.setText(yearSumScore);
				}
			}

			// Errors are ignored, so the header keeps whatever it last showed.
			@Override
			public void onVolleyError(VolleyError error){

			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		currentUser=CurrentUser.newInstance(getActivity());
		beginDate=MyDateUtil.firstDayOfCurrentMonth();
		// Formats the day after the month's last day as the end bound, while searchDate keeps the
		// last day itself.
		endDate=MyDateUtil.formatWithPattern(MyDateUtil.addDays(MyDateUtil.lastDayOfCurrentMonthDate(),1),"yyyy-MM-dd");
		searchDate=MyDateUtil.lastDayOfCurrentMonthDate();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);

		// Header views are looked up on the inflated header, not the fragment root, and are kept
		// in fields so loadRewardScores can fill them later.
		View header=getLayoutInflater(savedInstanceState).inflate(R.layout.header_score_list_assign, null,false);
		rewardLabel=(TextView) header.findViewById(R.id.txt_reward_score);
		rewardScoreView=(TextView) header.findViewById(R.id.txt_reward_score_value);
		punishLabel=(TextView) header.findViewById(R.id.txt_punish_score);
		punishScoreView=(TextView) header.findViewById(R.id.txt_punish_score_value);
		monthLabel=(TextView) header.findViewById(R.id.txt_month_label);
		yearSumView=(CustomTextView) header.findViewById(R.id.txt_yearSum_score_value);

		rewardLabel.setText("剩余可派奖励分");
		punishLabel.setText("剩余可派惩罚分");
		monthLabel.setText("本月已派分值");
		yearSumView.setVisibility(View.VISIBLE);
		yearSumView.setSolidColor(getResources().getColor(R.color.viewfinder_laser));
		
		// Adding the header shifts list positions by one, which onListItemClick subtracts again.
		mListview.addHeaderView(header);
		// BOTH enables both pull-down and pull-up, which onRefresh maps to a reset to page 1 and
		// to the next page.
		mPullRefreshListView.setMode(Mode.BOTH);
		
		yearSumView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v){
				Intent intent=new Intent(getActivity(),ScoreMonthListActivity.class);
				// Opens the monthly score list for the user's job number, taken from the base
				// class's mCurrentUser.
				intent.putExtra(ScoreMonthListFragment.EXTRA_PAY_ID, mCurrentUser.getJobNumber());
				startActivity(intent);
			}

		});
	}

	@Override
	public String getUrl(){
		return "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getList.ht";
	}

	@Override
	public HashMap<String,String> getparameters(){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("payStaffId", currentUser.getJobNumber());
		params.put("beginregDate", beginDate);
		params.put("endregDate", endDate);
		params.put("memberCode", currentUser.getMemberCode());
		params.put("orderField", "pay_staff_name,order_no");
		params.put("orderSeq", "desc");
		params.put("page", pageIndex+"");
		params.put("pageSize", "20");
		return params;
	}

	@Override
	public void resolveResponse(String response){
		Gson gson=new Gson();
		PersonalScoreList list=gson.fromJson(response, PersonalScoreList.class);
		List<PersonalScoreContent> rows=list.getRows();
		// The toast shows only for an empty, non-null list; null rows skip it but still reach
		// updateListAdapter as an empty list.
		if(rows!=null && rows.size()==0){
			ToastUtil.showResToast(R.string.msgLoadNoData);
		}
		updateListAdapter(rows);
	}

	/**
	 * On the first call it creates the adapter with the rows. Later calls clear first on page 1
	 * and otherwise append, so page 3 adds its up to 20 rows after the 40 already shown.
	 */
	private void updateListAdapter(List<PersonalScoreContent> content){
		if(content==null){
			content=new ArrayList<PersonalScoreContent>();
		}
		if(adapter==null){
			adapter=new PersonalScoreListAdapter(getActivity(), content, "assign");
			setListAdapter(adapter);
		}else{
			if(pageIndex==1){
				adapter.clear();
			}
			adapter.addAll(content);
			((PersonalScoreListAdapter) getListAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id){
		// Clicks on the header are ignored; with one header, position 1 maps to adapter item 0.
		if(position>=mListview.getHeaderViewsCount()){
			PersonalScoreContent item=adapter.getItem(position-l.getHeaderViewsCount());
			Intent intent=new Intent(getActivity(),PersonalScoreDetailActivity.class);
			intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE",item);
			intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE", "assign");
			startActivity(intent);
			super.onListItemClick(l, v, position, id);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		inflater.inflate(R.menu.personal_score, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
			case android.R.id.home:
				// Navigates up only when the activity declares a parent activity.
				if(NavUtils.getParentActivityName(getActivity())!=null){
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			case R.id.item_personalScore_search:
				// The search screen receives the current begin date string, the inclusive last day
				// and the "assign" type, under request code 0, which onActivityResult checks.
				Intent intent=new Intent(getActivity(),PersonalOrAssignSearchActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME", beginDate);
				intent.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE", searchDate);
				intent.putExtra("com.velvenor.managebuilding.adapter.PersonalScoreListAdapter.EXTRA_TYPE", "assign");
				startActivityForResult(intent, 0);
				break;
			default:
				break;
		}
		// Handled items still fall through to the base implementation, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView){
		Mode mode=refreshView.getCurrentMode();
		if(mode.equals(Mode.PULL_FROM_START)){
			pageIndex=1;
		}
		if(mode.equals(Mode.PULL_FROM_END)){
			// A pull-up increments the page before the request; the shown code sets no upper
			// bound.
			pageIndex++;
		}
		volleyPost();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// A cancelled search leaves the range and the list unchanged.
		if(resultCode==Activity.RESULT_OK){
			if(requestCode==0){
				if(data!=null){
					beginDate=data.getStringExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME");
					// The returned date becomes endDate as is, and searchDate is set one day
					// earlier, matching how onCreate pairs the two.
					Date endDates=(Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE");
					endDate=MyDateUtil.formatWithPattern(endDates, "yyyy-MM-dd");
					searchDate=MyDateUtil.subtractDays(endDates,1);
					LogUtil.logWarn("推后endDate===="+endDate);
				}
			}
			// The mode is PULL_FROM_START while the reload is started and then goes back to BOTH.
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
			// Resetting to page 1 makes updateListAdapter replace the old rows with the new
			// range's rows.
			pageIndex=1;
			volleyPost();
			mPullRefreshListView.setMode(Mode.BOTH);
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

}
