/*
 * Shows the signed-in user's monthly attendance rows as a list, under a header with two read-only
 * fields: one for the person and one for the month. jobNo and attendMonth start from the current
 * user and from the month before today, and getparameters reads both, so they decide what is
 * requested. Tapping a field opens a person search or a month picker, and onActivityResult writes
 * the pick back into the field and the header before calling volleyPost. resolveResponse parses
 * the reply with Gson and swaps the rows into formDetails behind a new adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MonthAttendanceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FormDetail;
import com.velvenor.managebuilding.entity.MonthAttendance;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MonthAttendanceListFragment extends BaseListFragment {

	/**
	 * The two request codes must differ, because onActivityResult tells the person result from the
	 * month result only by this code.
	 */
	private static int dateRequestCode = 0;
	private static int personRequestCode = 1;
	private ArrayList<FormDetail> formDetails;

	/**
	 * The pattern yyyyMM yields six digits, four for the year and two for the month. getparameters
	 * sends the value in this form as attendTime, and the month picker is opened from it.
	 */
	private String attendMonth = MyDateUtil.formatWithPattern(MyDateUtil.dateOneMonthAgo(), "yyyyMM");
	private String jobNo;

	private EditText nameEdit;
	private EditText monthEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.paidSalaryRecord);
		formDetails = new ArrayList<>();
		// Sets the queried person to the current user by default, which matches the name the
		// header shows at first.
		jobNo = mCurrentUser.getJobNumber();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Inflated with no parent because it is attached through addHeaderView, which moves the
		// list's item positions down by one.
		View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_month_attendance_list_header, null, false);
		nameEdit = (EditText) headerView.findViewById(R.id.edit_name);
		nameEdit.setFocusable(false);//禁止编辑
		nameEdit.setClickable(true);//可点击
		monthEdit = (EditText) headerView.findViewById(R.id.edit_month);
		monthEdit.setFocusable(false);//禁止编辑
		monthEdit.setClickable(true);//可点击
		nameEdit.setText(mCurrentUser.getRealName());
		monthEdit.setText(attendMonth);
		monthEdit.setHint("--请选择时间--");

		nameEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), SearchPersonActivity.class);
				startActivityForResult(i, personRequestCode);
			}

		});
		monthEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// parseWithFallback turns the current attendMonth back into a Date, so the picker
				// opens on the month now being queried.
				Date date = MyDateUtil.parseWithFallback(attendMonth, "yyyyMM");
				showDialog(BaseMonthTimeDialogFragment.newInstance(date), dateRequestCode);
			}
		});

		mListview.addHeaderView(headerView);
		mListview.setDividerHeight(0);
	}

	@Override
	public String getUrl() {
		return "/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/downloadExcel.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty paamsNotEmpty = new ParamsNotEmpty();
		paamsNotEmpty.putParam("jobNo", jobNo);
		paamsNotEmpty.putParam("attendTime", attendMonth);
		paamsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
		paamsNotEmpty.putParam("type", "mobile");
		return paamsNotEmpty.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		Gson g = new Gson();
		MonthAttendance month = g.fromJson(response, MonthAttendance.class);
		// Rows replace the list only when result is 1 and rows exist. An empty row list still
		// shows the no-data toast and installs an adapter over the now empty list, which removes
		// the old rows from view.
		if (month.getResult() == 1 && month.getRows() != null) {
			if (month.getRows().size() == 0) {
				ToastUtil.showResToast(R.string.noData);
			}
			formDetails.clear();
			formDetails.addAll(month.getRows());
			setListAdapter(new MonthAttendanceAdapter(getActivity(), formDetails));
		} else {
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results are ignored, so neither field changes and no request is sent.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == personRequestCode) {
				CustomerDialog cus = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				jobNo = cus.getJobNo();
				nameEdit.setText(cus.getName());
			}

			if (requestCode == dateRequestCode) {
				attendMonth = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyyMM");
				monthEdit.setText(attendMonth);
			}
			// Runs for every OK result, after the field that getparameters reads has been updated.
			volleyPost();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
