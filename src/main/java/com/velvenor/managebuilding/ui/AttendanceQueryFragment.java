/*
 * Edits an attendance query made of a person, a check type and a begin and end date, and returns
 * it to the activity that launched this screen. The query arrives as an AttendanceQueryContent in
 * the arguments. initData copies it into the fields, and initView shows it and registers the field
 * taps. Each tap opens either a person search activity or a dialog fragment that targets this
 * fragment, and onActivityResult writes the choice back into both the fields and the views. The
 * menu action builds a new AttendanceQueryContent from the fields and finishes the activity with
 * RESULT_OK. initView reads queryContent directly, so it depends on initData having set it first.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.AttendanceQueryContent;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class AttendanceQueryFragment extends BaseFragment implements View.OnClickListener{
    private String checkType;//考勤类型 in/out
    private String name;//考勤人姓名
    private String jobNos;//考勤人工号
    private String beginCheckTime;//考勤开始时间
    private String endCheckTime;//考勤结束时间
	private TextView beginDateView,endDateView,nameView,typeView;
    /**
     * Holds the query taken from the arguments for display. It is replaced by a freshly built
     * query on submit.
     */
    private AttendanceQueryContent queryContent;

    /**
     * Stores the query under the same key that initData reads and that the submit action uses for
     * its result extra. All three strings must stay identical.
     */
    public static AttendanceQueryFragment newInstance13(AttendanceQueryContent attendanceQueryContent){
        AttendanceQueryFragment fragment=new AttendanceQueryFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query",attendanceQueryContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes the arguments exist, as newInstance13 sets them. If the extra is absent,
        // queryContent and all five fields stay null.
        queryContent= (AttendanceQueryContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query");
        if (queryContent!=null) {
            this.name = queryContent.getName();
            this.jobNos = queryContent.getJobNos();
            this.checkType = queryContent.getCheckType();
            this.beginCheckTime = queryContent.getBegincheckTime();
            this.endCheckTime = queryContent.getEndcheckTime();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_attendance_query,parent,false);
        return v;
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view,savedInstanceState);
        setTitleCustom(R.string.attendanceQuery);
        beginDateView=(TextView)view.findViewById(R.id.fragment_attendance_query_beginDate);
        endDateView=(TextView)view.findViewById(R.id.fragment_attendance_query_endDate);
        nameView=(TextView)view.findViewById(R.id.fragment_approvala_query_name);
        typeView=(TextView)view.findViewById(R.id.fragment_approvala_query_type);
        nameView.setText(queryContent.getName());
        // Maps the stored code to a label, ignoring case. Any code other than "in", "out" or
        // "keep" leaves the layout's own text. onActivityResult repeats this mapping for request
        // 3, so the two must be changed together.
        if ("in".equalsIgnoreCase(queryContent.getCheckType())) {
            typeView.setText(R.string.in_copy_1);
        }else if ("out".equalsIgnoreCase(queryContent.getCheckType())) {
            typeView.setText(R.string.attendanceStyle_out);
        } else if ("keep".equalsIgnoreCase(queryContent.getCheckType())) {
            typeView.setText(R.string.attendanceStyle_goOut);
        }
        beginDateView.setText(queryContent.getBegincheckTime());
        endDateView.setText(queryContent.getEndcheckTime());
        nameView.setOnClickListener(this);
        typeView.setOnClickListener(this);
        beginDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu resource is shared with the daily work plan screen, and its operation item
        // serves as the submit button here.
        menuInflater.inflate(R.menu.activity_daily_daily_work_plan, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean goBack = true;
        switch (item.getItemId()) {
            case R.id.activity_daily_daily_work_plan_operation:
                // The query is rebuilt from the fields, not from the views. The caller therefore
                // also receives values that have no view, such as jobNos set by the person search.
                queryContent =new AttendanceQueryContent(name, jobNos, checkType, beginCheckTime, endCheckTime);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query",queryContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                goBack = true;
                break;
            // Finishing without setResult leaves the activity's default RESULT_CANCELED result, so
            // the caller receives no query.
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                goBack = super.onOptionsItemSelected(item);
                break;
        }
        return goBack;
    }

	@Override
	public void onClick(View v) {
		// The request codes chosen here are 2 for the person search, 3 for the type list, and 0
		// and 1 for the begin and end date. onActivityResult dispatches on these same numbers.
		switch (v.getId()) {
		case R.id.fragment_approvala_query_name:
			Intent intent=new Intent(getActivity(), SearchPersonActivity.class);
			startActivityForResult(intent,2);
			break;
		case R.id.fragment_approvala_query_type:
			showPicker(3,null);
			break;
		case R.id.fragment_attendance_query_beginDate:
            // Seeds the picker with the current begin date parsed as "yyyy-MM-dd".
            // onActivityResult formats the picked Date back with the same pattern, so the text
            // round-trips in one format.
            showPicker(0,MyDateUtil.parseWithPattern(beginCheckTime,"yyyy-MM-dd"));
			break;
		case R.id.fragment_attendance_query_endDate:
            showPicker(1,MyDateUtil.parseWithPattern(endCheckTime,"yyyy-MM-dd"));
			break;
		default:
			break;
		}
	}


    /**
     * Chooses a dialog by request code and makes this fragment its target with that same code, so
     * the dialog's answer comes back through onActivityResult. Codes 0 and 1 both create a
     * year-month-day dialog with mode 0, and code 3 creates the type list. Any other code shows
     * nothing because dialogFragment stays null.
     */
    public void showPicker(int requestCode,Date date){
        DialogFragment dialogFragment=null;
        switch (requestCode) {
            case 0:
                dialogFragment=BaseYMDTimeDialogFragment.newInstance(date,0);
                break;
            case 1:
                dialogFragment= BaseYMDTimeDialogFragment.newInstance(date,0);
            default:
                break;
            case 3:
                dialogFragment=new AttendanceQueryTypeDialogFragment();
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, requestCode);
            dialogFragment.show(fm, "");
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is ignored, so cancelling a picker leaves the fields and
		// views unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0&&data!=null) {
				Date date=(Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                beginCheckTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
				beginDateView.setText(beginCheckTime);
			}
			if (requestCode == 1&&data!=null) {
				Date date=(Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endCheckTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
				endDateView.setText(endCheckTime);
			} else {
				if (requestCode == 2&&data!=null) {
	                // The person comes back as a CustomerDialog. Both its name and its job number
	                // are kept, so the submitted query carries the job number even though only the
	                // name is shown.
	                CustomerDialog person=(CustomerDialog)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
	                name = person.getName();
	                jobNos = person.getJobNo();
					nameView.setText(name);
				}
				if (requestCode == 3&&data!=null) {
	                // Receives the code sent by AttendanceQueryTypeDialogFragment. An empty code
	                // still replaces checkType but leaves the label as it was.
	                checkType=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
	                if ("in".equalsIgnoreCase(checkType)) {
	                    typeView.setText(R.string.in_copy_1);
	                } else if ("out".equalsIgnoreCase(checkType)) {
	                    typeView.setText(R.string.attendanceStyle_out);
	                } else if ("keep".equalsIgnoreCase(checkType)) {
	                    typeView.setText(R.string.attendanceStyle_goOut);
	                }
	            }
				// the parent only gets successful results other than an end date
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

	}
}
