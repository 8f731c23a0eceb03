/*
 * Shows a paged list of plans under a header holding a calendar, the selected date, three shortcut
 * icons and three counter badges. initData fills the filter fields (date range, executor and
 * coordinator job numbers) that getparameters sends with each list request, and resolveResponse
 * appends each returned page to planList. Picking a day narrows the range to that day, turning the
 * month widens it to the whole month and reloads the calendar marks, and the search screen can
 * replace every filter field. Each of these paths then calls refreshFromTop, so the next request
 * reads the updated fields.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PlanManageListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.FinishDayDecorator;
import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.entity.PlanManageMark;
import com.velvenor.managebuilding.entity.PlanManageNumber;
import com.velvenor.managebuilding.entity.PlanManageNumberOriginal;
import com.velvenor.managebuilding.entity.PlanManageOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PlanManageNewListFragment extends BaseListFragment {
	/**
	 * Lives in the header view, not the fragment root, so it is bound in onViewCreated.
	 */
	@BindView(R.id.calendarView)
	MaterialCalendarView
			calendarView;
	private PlanManageListAdapter adapter;
	/**
	 * startDate and endDate are the range sent as beginplanStartTime and endplanStartTime; the
	 * calendar listeners and the search result both overwrite them.
	 */
	private String startDate;
	private String endDate;
	private String excJobNo;
	private String excRealName;
	private String corJobNo;
	private String corRealName;
	private ArrayList<PlanManage> planList;
	/**
	 * The calendar-mark range is kept apart from startDate/endDate, so picking a single day does
	 * not shrink the marked range.
	 */
	private String monthEndDate;
	private String monthStartDate;
	private final int firstTabIndex = 0;
	private final int secondTabIndex = 1;
	@BindView(R.id.ll_my_message)
	ImageView llMyMessage;
	@BindView(R.id.ll_my_plan)
	ImageView llMyPlan;
	@BindView(R.id.ll_my_reminder)
	ImageView llMyReminder;
	@BindView(R.id.tv_day)
	TextView tvDay;
	@BindView(R.id.tv_day_num)
	TextView tvDayNum;
	@BindView(R.id.tv_month)
	TextView tvMonth;
	@BindView(R.id.tv_regInfo_count)
	TextView tvRegInfoCount;
	@BindView(R.id.tv_staffInfo_count)
	TextView tvStaffInfoCount;
	@BindView(R.id.tv_tip_log)
	TextView tvTipLog;
	@BindView(R.id.tv_week)
	TextView tvWeek;

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the badges refresh after returning from the screens opened by
		// this fragment.
		loadExecutionCounts();
	}

	
	private void loadExecutionCounts() {
		String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appGetExcCount.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
		paramsNotEmpty.putParam("userJobNo", mCurrentUser.getJobNumber());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				Gson gson = new Gson();
				PlanManageNumberOriginal original = gson.fromJson(response, PlanManageNumberOriginal.class);
				// A null parse or any result other than 1 leaves the badges as they were.
				if (original == null || 1 != original.getResult()) {
					return;
				}
				PlanManageNumber planManageNumber = original.getRows();
				tvRegInfoCount.setText(planManageNumber.getRegInfoCount());
				tvStaffInfoCount.setText(planManageNumber.getStaffInfoCount());
				tvTipLog.setText(planManageNumber.getTipLog());
				// A badge shows only when its count is non-empty and not "0": "3" shows, "0"
				// hides.
				tvRegInfoCount.setVisibility(!MyStringUtil.isEmptyOrNullText(planManageNumber.getRegInfoCount()) && !"0".equalsIgnoreCase(planManageNumber.getRegInfoCount()) ? View.VISIBLE : View.GONE);
				tvStaffInfoCount.setVisibility(!MyStringUtil.isEmptyOrNullText(planManageNumber.getStaffInfoCount()) && !"0".equalsIgnoreCase(planManageNumber.getStaffInfoCount()) ? View.VISIBLE : View.GONE);
				tvTipLog.setVisibility(!MyStringUtil.isEmptyOrNullText(planManageNumber.getTipLog()) && !"0".equalsIgnoreCase(planManageNumber.getTipLog()) ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		// Paging must be on for resolveResponse to clear planList when page 1 arrives.
		setIsPaging(true);
		startDate = MyDateUtil.firstDayOfCurrentMonth();
		endDate = MyDateUtil.lastDayOfCurrentMonth();
		excJobNo = mCurrentUser.getJobNumber();
		excRealName = mCurrentUser.getRealName();
		// Both the executor and the coordinator filter start as the current user; only the search
		// screen changes them.
		corJobNo = mCurrentUser.getJobNumber();
		corRealName = mCurrentUser.getRealName();
		planList = new ArrayList<>();
		monthStartDate = MyDateUtil.firstDayOfMonthBefore(2);
		monthEndDate = MyDateUtil.monthsLaterText(2);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		setTitleCustom(R.string.plantext);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Inflating with the list as parent but not attaching gives the header list layout params
		// without adding it twice.
		LayoutInflater inflater = getLayoutInflater(savedInstanceState);
		View headView = inflater.inflate(R.layout.head_plan_first, mListview, false);
		// Binding against headView is required because every bound view sits in head_plan_first.
		ButterKnife.bind(this,headView);
		// Added before resolveResponse sets the adapter; from here on list positions are shifted
		// by the header count.
		mListview.addHeaderView(headView);
		//我的消息
		llMyMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MyPlanProgressListActivity.class);
				intent.putExtra(MyPlanProgressListFragment.EXTRA_FROM_KEY,"myMessage");
				startActivity(intent);
			}
		});
		//我的计划
		llMyPlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MyPlanProgressListActivity.class);
				intent.putExtra(MyPlanProgressListFragment.EXTRA_FROM_KEY,"myPlan");
				startActivity(intent);
			}
		});
		//我的提醒
		llMyReminder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PlanMyRemindListActivity.class);
				startActivity(intent);
			}
		});

		//设置当前选中日期
		calendarView.setSelectedDate(new Date());
		// Fills the date header for today before any day is picked.
		updateDateHeader(new Date());
		// Marks cover the range set in initData until the first month change.
		loadDateMarks(monthStartDate, monthEndDate);
		//日历点击监听
		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
				Date selectDate = date.getDate();
				updateDateHeader(selectDate);
				// Both ends get the same day, so the list shows only plans for that day.
				startDate = MyDateUtil.formatWithPatternSafe(selectDate, "yyyy-MM-dd");
				endDate = MyDateUtil.formatWithPatternSafe(selectDate, "yyyy-MM-dd");
				refreshFromTop();
			}
		});

		//日历月份改变监听
		calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
			@Override
			public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
				// getMonth() here is zero-based, so January arrives as 0 and becomes month 1.
				monthStartDate = MyDateUtil.firstDayOfMonthText(date.getYear(), date.getMonth() + 1);
				monthEndDate = MyDateUtil.lastDayOfMonthText(date.getYear(), date.getMonth() + 1);
				// Turning the month also resets the list range to the whole month, dropping any
				// single-day choice.
				startDate = monthStartDate;
				endDate = monthEndDate;
				loadDateMarks(monthStartDate, monthEndDate);
				refreshFromTop();
			}
		});

	}

	/**
	 * Posts the job number and range, then hands the returned marks to two decorators on the
	 * calendar.
	 */
	private void loadDateMarks(String beginPlanTime, String endPlanTime) {
		String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appGetDateMark.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("jobno", mCurrentUser.getJobNumber());
		paramsNotEmpty.putParam("beginplanStartTime", beginPlanTime);
		paramsNotEmpty.putParam("endplanStartTime", endPlanTime);
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				Gson gson = new Gson();
				// A TypeToken is needed because the generic type is erased at runtime, and Gson
				// would not otherwise know to build PlanManageMark rows.
				BaseOriginal<PlanManageMark> original = gson.fromJson(response, new TypeToken<BaseOriginal<PlanManageMark>>() {
				}.getType());
				ArrayList<PlanManageMark> markList = original.getRows();
				//日期标记
				calendarView.addDecorators(new SameDayDecorator(markList), new FinishDayDecorator(markList));
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});
	}


	private void updateDateHeader(Date date) {
		tvDay.setText(MyDateUtil.formatWithPatternSafe(date, "dd"));
		tvMonth.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy年MM月"));
		tvWeek.setText(MyDateUtil.formatWithPatternSafe(date, "EEEE"));
		// Formatting today to a date string and parsing it back drops the time of day, so the
		// count compares whole days.
		Date nowDate = MyDateUtil.parseFlexible(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		int dayNum = MyDateUtil.countDaysInclusive(date, nowDate);
		// Negative dayNum is shown as "N days later" (for example -3 becomes "3天后"), positive as
		// "N days ago", and zero as "today".
		if(dayNum<0){
			tvDayNum.setText(MyStringUtil.concatStrings(new String[]{String.valueOf(Math.abs(dayNum)), "天后"}));
		}else if(dayNum>0){
			tvDayNum.setText(MyStringUtil.concatStrings(new String[]{String.valueOf(Math.abs(dayNum)), "天前"}));
		}else{
			tvDayNum.setText("今天");
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.plan_list, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_search:
				// The search screen receives the current filters in fixed slots: extName1 and
				// extName2 hold the dates, slot 3 the executor name and job number, slot 4 the
				// coordinator's; onActivityResult reads them back from the same slots.
				Intent intent;
				ExtraValueContent queryContent = new ExtraValueContent();
				queryContent.setExtName1(startDate);
				queryContent.setExtName2(endDate);
				queryContent.setExtName3(excRealName);
				queryContent.setExtCode3(excJobNo);
				queryContent.setExtName4(corRealName);
				queryContent.setExtCode4(corJobNo);
				intent = new Intent(getActivity(), PlanManageQueryActivity.class);
				intent.putExtra(PlanManageQueryFragment.extraContent, queryContent);
				// Request code 1 marks a search result; code 0 below and in onListItemClick marks
				// screens after which the list only needs a reload.
				startActivityForResult(intent, 1);
				break;
			case R.id.action_add_plan:
				startActivityForResult(new Intent(getActivity(), PlanManageAddActivity.class), 0);
				break;
			case android.R.id.home:
				getActivity().finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		// Handled items return true so the event goes no further.
		return true;
	}


	@Override
	public String getUrl() {
		return "/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/getListRplanManagerOther.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		// Built fresh on each request from the current fields, so a filter change takes effect on
		// the next refreshFromTop.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("memberCode", mCurrentUser.getMemberCode());
		params.putParam("beginplanStartTime", startDate);
		params.putParam("endplanStartTime", endDate);
		params.putParam("excjobnoStr", excJobNo);
		params.putParam("corjobnoStr", corJobNo);
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		PlanManageOriginal original = gson.fromJson(response, PlanManageOriginal.class);
		ArrayList<PlanManage> list = original.getRows();
		// Rows are used only when the result is 1 and the list is present; anything else shows a
		// "failed to get list" toast.
		if (1 == original.getResult() && list != null) {
			// Page 1 replaces the list and later pages append to it.
			if (isPaging() && getCurrentPage() == 1) {
				planList.clear();
			}
			planList.addAll(list);
			// The adapter is created once around planList, so later pages only need
			// notifyDataSetChanged on the same list.
			if (adapter == null) {
				adapter = new PlanManageListAdapter(getActivity(), planList);
				setListAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.showToast("获取列表失败");
		}
	}


	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Header rows take the first positions; a tap there does nothing, and other positions are
		// shifted down by the header count to index the adapter.
		if (position < mListview.getHeaderViewsCount()) {
			return;
		}
		PlanManage plan = adapter.getItem(position - mListview.getHeaderViewsCount());
		Intent intent = new Intent(getActivity(), PlanManagePagerActivity.class);
		intent.putExtra(PlanManageDetailFragment.EXTRA_PLAN, plan);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 0) {
			refreshFromTop();
		}
		if (requestCode == 1) {
			// Restores all six filter fields from the slots filled in onOptionsItemSelected, then
			// reloads from page 1.
			ExtraValueContent queryContent = (ExtraValueContent) data.getSerializableExtra(PlanManageQueryFragment.extraContent);
			startDate = queryContent.getExtName1();
			endDate = queryContent.getExtName2();
			excRealName = queryContent.getExtName3();
			excJobNo = queryContent.getExtCode3();
			corRealName = queryContent.getExtName4();
			corJobNo = queryContent.getExtCode4();
			refreshFromTop();
		}
	}

}
