/*
 * Lets the user record the actual progress of one project stage. newInstance packs the stage
 * record and the project name into arguments, and onCreate reads them along with the host
 * activity. initViews then fills read-only views from the record. The two picker icons open date
 * dialogs, and onActivityResult formats their results into actStartTime and actEndTime. The submit
 * menu item posts those dates with the delay reason and remark, keyed by the record's id; a result
 * of "1" hands RESULT_OK back to the caller and closes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 填报当前形象进度
 */
public class RegistProjectProgressFragment extends Fragment implements View.OnClickListener {
    public static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.RegistProjectProgressFragment.EXTRA_CONTENT";
    public static final String EXTRA_PROJECT_NAME = "com.velvenor.managebuilding.ui.RegistProjectProgressFragment.EXTRA_PROJECT_NAME";
    private TextView tvProjectName, tvStageName, tvActAllDaynum;
    private TextView tvActStartTime, tvActEndTime, tvPlanStartTime, tvPlanEndTime, tvPostDays;
    private EditText etDelayReason, etRemark;
    private ImageView ivPickStartTime, ivPickEndTime;
    private ProjectProgressOriginal.ProjectProgressSuper projectProgress;
    private BaseVolleyActivity volleyActivity;
    private CurrentUser currentUser;
    private String projectName = "";
    /**
     * Request code of the picker opened last: 0 for actual start, 1 for actual end.
     * onActivityResult uses it to tell which field the picked date belongs to.
     */
    private int pickerRequestCode;
    /**
     * Both date strings stay empty until a date is picked and are posted as they are, so an
     * unpicked date goes out as an empty string.
     */
    private String actStartTime = "";
    private String actEndTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the submit action would never appear.
        setHasOptionsMenu(true);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.regist_project_progress);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Arguments must have been set by newInstance; without them getArguments() returns null.
        projectProgress = (ProjectProgressOriginal.ProjectProgressSuper) getArguments().getSerializable(EXTRA_CONTENT);
        // The cast fails unless the host activity is a BaseVolleyActivity; submit relies on its
        // volleyPost.
        volleyActivity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(getActivity());
        // newInstance stored the name with putSerializable, so it is read back the same way and
        // cast to String.
        projectName = (String) getArguments().getSerializable(EXTRA_PROJECT_NAME);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.ifm_submit, R.id.menu_item_submit, R.id.action_submit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // NavUtils returns null when the activity declares no parent, and in that case the
                // up press does nothing here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.submit:
                submit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstancevoid) {
        View v = inflater.inflate(R.layout.fragment_regist_project_progress, parent, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        tvProjectName = (TextView) v.findViewById(R.id.tv_project_name);
        tvStageName = (TextView) v.findViewById(R.id.tv_stage_name);
        tvPlanStartTime = (TextView) v.findViewById(R.id.tv_plan_s_time);
        tvPlanEndTime = (TextView) v.findViewById(R.id.tv_plan_e_time);
        tvActAllDaynum = (TextView) v.findViewById(R.id.tv_act_all_daynum);
        tvPostDays = (TextView) v.findViewById(R.id.tv_post_days);
        tvActStartTime = (TextView) v.findViewById(R.id.tv_act_s_time);
        ivPickStartTime = (ImageView) v.findViewById(R.id.iv_pick_act_s_time);
        tvActEndTime = (TextView) v.findViewById(R.id.tv_act_e_time);
        ivPickEndTime = (ImageView) v.findViewById(R.id.iv_pick_act_e_time);
        etDelayReason = (EditText) v.findViewById(R.id.et_delay_reason);
        etRemark = (EditText) v.findViewById(R.id.et_remark);

        tvProjectName.setText(projectName);
        tvStageName.setText(projectProgress.getStageName());
        tvPlanStartTime.setText(projectProgress.getPlanSTime());
        tvPlanEndTime.setText(projectProgress.getPlanETime());
        tvActAllDaynum.setText(projectProgress.getActAllDaynum());
        tvPostDays.setText(projectProgress.getPostDays());
        // The actual start field shows actStartTime, which is empty on first display; the actual
        // end field keeps its layout text until a date is picked.
        tvActStartTime.setText(actStartTime);

        ivPickStartTime.setOnClickListener(this);
        ivPickEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        DialogFragment df = null;
        switch (v.getId()) {
            case R.id.iv_pick_act_s_time:
                df = new BaseYMDTimeDialogFragment();
                // The code given to setTargetFragment comes back as requestCode in
                // onActivityResult: 0 here means actual start, and 1 below means actual end.
                pickerRequestCode = 0;
                break;
            case R.id.iv_pick_act_e_time:
                df = new BaseYMDTimeDialogFragment();
                pickerRequestCode = 1;
                break;
        }
        // Setting this fragment as target lets the dialog deliver the chosen date to
        // onActivityResult with the request code set above.
        df.setTargetFragment(RegistProjectProgressFragment.this, pickerRequestCode);
        df.show(manager, "");
    }

    private void submit()
    {
        String url = "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/mobileLogCurrentRate.ht";
        url = ApiConst.buildUrl(url);
        // The stage record is identified by its id. Dates are sent as formatted strings, or empty
        // when not picked, and both text fields are sent even when blank.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", projectProgress.getId());
        params.put("actSTime", actStartTime);
        params.put("actETime", actEndTime);
        params.put("delayReason", etDelayReason.getText().toString());
        params.put("remark", etRemark.getText().toString());
        // The progress indicator is dismissed first thing in onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                // A null parse result, which Gson gives for an empty response, or a missing result
                // field is treated as a data error.
                if (successMessage == null || successMessage.getResult() == null) {
                    Toast.makeText(getActivity(), R.string.data_error, Toast.LENGTH_SHORT).show();
                } else {
                    String result = successMessage.getResult();
                    // "0" shows the data error message and "1" reports success and closes; any
                    // other value leaves the screen open with no message.
                    if (result.equals("0"))
                    {
                        Toast.makeText(getActivity(), R.string.data_error, Toast.LENGTH_SHORT).show();
                    }
                    else if (result.equals("1"))
                    {
                        Toast.makeText(getActivity(), R.string.insert_success, Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        // Marks the result as coming from this registration screen, under a key
                        // named for DetailProjectProgressFragment.
                        data.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_TYPE", "regist");
                        // RESULT_OK and this intent go back to the activity that started this one
                        // for a result, and finish then closes it.
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                }

            }

            @Override
            public void onVolleyError(VolleyError volleyError)
            {
                // Network failures show submit_fail and keep the form open so the user can retry.
                ToastUtil.showResToast(R.string.submit_fail);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker leaves the current date strings unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 0) {
            // The picker returns a Date under this extra key. It is formatted as a four-digit
            // year, two-digit month and two-digit day joined by hyphens, then stored for submit
            // and shown in the text view.
            Date actStartDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            actStartTime = MyDateUtil.formatWithPattern(actStartDate, "yyyy-MM-dd");
            tvActStartTime.setText(actStartTime);
        }
        if (requestCode == 1) {
            Date actEndDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            actEndTime = MyDateUtil.formatWithPattern(actEndDate, "yyyy-MM-dd");
            tvActEndTime.setText(actEndTime);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static RegistProjectProgressFragment newInstance(ProjectProgressOriginal.ProjectProgressSuper projectProgress,String projectName)
    {
        Bundle args = new Bundle();
        // Both values go in as Serializable, so ProjectProgressSuper must implement it; onCreate
        // reads them back with getSerializable.
        args.putSerializable(EXTRA_CONTENT, projectProgress);
        args.putSerializable(EXTRA_PROJECT_NAME,projectName);

        RegistProjectProgressFragment fragment = new RegistProjectProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
