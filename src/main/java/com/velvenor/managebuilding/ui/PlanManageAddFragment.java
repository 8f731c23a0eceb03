/*
 * Drives a screen for creating one new plan record: it gathers the fields through picker dialogs
 * and child activities, checks the required ones, and posts them as a form map with Volley.
 * initData seeds the shared state (a fresh record id, the current user's job number and
 * department, empty project and participant, visibility code "01"), and initView then fills the
 * default texts and wires the listeners. Taps on rows go through onClick, which starts an activity
 * or calls showPickerDialog with an integer request code. The reply comes back to onActivityResult
 * under that same code and updates both a private field and the shown text. The commit menu item
 * runs checkInput, then savePlan, whose reply is handled by the listener from
 * createResponseListener.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class PlanManageAddFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key built from the activity's simple class name plus a suffix, so it reads
     * "PlanManageAddActivityEXTRA_VALUE".
     */
    protected static final String EXTRA_VALUE_KEY = PlanManageAddActivity.class.getSimpleName() + "EXTRA_VALUE";
    /**
     * Views bound from the layout by PlanManageAddFragment_ViewBinding; unbind sets each one back
     * to null, so they can only be touched while the view is bound.
     */
    @BindView(R.id.et_mp_rp_plan_title)
    SingleLineViewNew etPlantitle;
    @BindView(R.id.tv_mp_rp_excname)
    SingleLineViewNew tvExcname;
    @BindView(R.id.tv_mp_rp_projectname)
    SingleLineViewNew tvProjectname;
    @BindView(R.id.tv_mp_rp_plan_start_time)
    SingleLineViewNew tvPlanStartTime;
    @BindView(R.id.et_mp_rp_plan_content_desc)
    MultiLinesViewNew etPlanContentDesc;
    @BindView(R.id.tv_mp_rp_plan_end_time)
    SingleLineViewNew tvPlanEndTime;
    @BindView(R.id.tv_mp_rp_cor_name)
    SingleLineViewNew tvCorname;
    @BindView(R.id.tv_mp_rp_task_visibility)
    SingleLineViewNew tvTaskvisibility;
    @BindView(R.id.tv_mp_rp_filepath)
    SingleLineViewNew tvFilepath;
    @BindView(R.id.cb_mp_rp_is_remind)
    CheckLineView cbRemindTime;
    @BindView(R.id.cb_mp_remind_all_person)
    CheckLineView cbRemindAllPerson;
    @BindView(R.id.tv_mp_rp_end_remind_time)
    SingleLineViewNew tvRemindTime;
    @BindView(R.id.cb_mp_rp_set_repeat_cycle)
    CheckLineView cbSetRepeatCycle;
    @BindView(R.id.tv_mp_rp_repeat_cycle)
    SingleLineViewNew tvRepeatCycle;
    @BindView(R.id.tv_mp_rp_end_date)
    SingleLineViewNew tvDeadline;
    @BindView(R.id.tv_dataStatus)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tv_mp_rp_reg_staffname)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_mp_rp_reg_date)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.iv_mp_rp_plan_time_ic)
    ImageView ivPlanTimeIc;
    @BindView(R.id.tv_mp_rp_plan_time_title)
    TextView tvPlanTimeTitle;
    @BindView(R.id.iv_mp_rp_remind_time_ic)
    ImageView ivRemindTimeIc;
    @BindView(R.id.tv_mp_rp_remind_time_title)
    TextView tvRemindTimeTitle;
    @BindView(R.id.ll_mp_rp_plan_time)
    LinearLayout llPlanTime;
    @BindView(R.id.ll_mp_rp_remind)
    LinearLayout llRemind;
    @BindView(R.id.ll_mp_rp_plan_time_title)
    LinearLayout llPlanTimeTitle;
    @BindView(R.id.ll_mp_rp_remind_time_title)
    LinearLayout llRemindTimeTitle;
    /**
     * Random UUID made once in initData and sent as "id", so every commit from the same screen
     * carries the same record id.
     */
    private String planId;
    /**
     * Executor job number; it starts as the current user's and is replaced by the person search
     * result. savePlan sends it next to the name shown in tvExcname, so the two have to change
     * together.
     */
    private String excJobNo;
    private String projectId;
    private String projectName;
    /**
     * Participant job numbers and names, set together from the multi-select result under request
     * code 4; both stay "" until a choice is made.
     */
    private String corJobNo;
    private String corName;
    /**
     * Visibility code sent as "taskvisibility"; the default "01" is paired with the default text
     * set in initViews, and both are replaced together by the visibility dialog.
     */
    private String taskVisibilityId;
    /**
     * Server path of the uploaded attachment; while it is empty, tapping the file text does
     * nothing.
     */
    private String filePath;
    private String deptName;
    private CurrentUser currentUser;
    /**
     * Tells the response listener what to do with a successful reply.
     */
    private final int ACTION_SAVE = 0;
    private final int ACTION_RELOAD = 1;
    /**
     * Request code for the executor search. The other codes are literals (1 through 9) that are
     * shared by onClick, showPickerDialog and onActivityResult, so each must stay distinct.
     */
    private final int REQUEST_SEARCH_PERSON = 6;

    @Override
    public void initData() {
        super.initData();
        planId = UUID.randomUUID().toString();
        currentUser = CurrentUser.newInstance(getActivity());
        excJobNo = currentUser.getJobNumber();
        deptName = currentUser.getDeptName();
        projectName = "";
        projectId = "";
        corName = "";
        corJobNo = "";
        taskVisibilityId = "01";
        filePath = "";
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_plan_manage_add;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_mp_add_plan);
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_activity_save_only, menu);
        // Hides the item at index 1, so the menu resource needs at least two items.
        menu.getItem(1).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.commit:
                if (checkInput()) {
                    savePlan(ACTION_SAVE);
                }
                break;
            case R.id.temporary_save:
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns false and shows a single toast if any required text is empty: title, executor, start
     * time, end time or visibility. Because && binds tighter than ||, the remind time is required
     * only while the reminder box is checked. For example, an unchecked box with an empty remind
     * time still passes.
     */
    private boolean checkInput() {
        boolean isAllRight = true;
        if (TextUtils.isEmpty(etPlantitle.getTextContent())
                || TextUtils.isEmpty(tvExcname.getTextContent())
                || TextUtils.isEmpty(tvPlanStartTime.getTextContent())
                || TextUtils.isEmpty(tvPlanEndTime.getTextContent())
                || TextUtils.isEmpty(tvTaskvisibility.getTextContent())
                || cbRemindTime.getCbCheck().isChecked() && TextUtils.isEmpty(tvRemindTime.getTextContent())) {
            isAllRight = false;
            ToastUtil.showResToast(R.string.toast_mp_plan_name_person_time_etc);
        }
        return isAllRight;
    }

    /**
     * Builds the form: ids come from the private fields, and names and times come from the views'
     * current text. dataStatus is always "new", and tiptime is sent even when empty. The progress
     * shown here is dismissed by the listener once a reply arrives, and action decides what a
     * success reply does.
     */
    private void savePlan(int action) {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appSaveRPlanManagerOther.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", planId);
        map.put("excjobno", excJobNo);
        map.put("excname", tvExcname.getTextContent());
        map.put("excdeptname", deptName);
        map.put("corjobno", corJobNo);
        map.put("corname", corName);
        map.put("plantitle", etPlantitle.getTextContent());
        map.put("planContentDesc", etPlanContentDesc.getTextContent());
        map.put("filepath", filePath);
        map.put("planStartTime", tvPlanStartTime.getTextContent());
        map.put("planEndTime", tvPlanEndTime.getTextContent());
        map.put("projectid", projectId);
        map.put("projectname", projectName);
        map.put("taskvisibility", taskVisibilityId);
        map.put("dataStatus", "new");
        // The checkbox is sent as the flag "TT" when checked and "FF" when not.
        if (cbRemindAllPerson.getCbCheck().isChecked()) {
            map.put("tipAllFlag", "TT");
        } else {
            map.put("tipAllFlag", "FF");
        }
        map.put("tiptime", tvRemindTime.getTextContent());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createResponseListener(action));
    }

    /**
     * Reached only from the ACTION_RELOAD branch of the listener; its reply is handled as
     * ACTION_SAVE, so a success reply there finishes the screen.
     */
    private void postEmptyRequest() {
        String url = ApiConst.buildUrl("");
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        mActivity.volleyPost(url, map, createResponseListener(ACTION_SAVE));
    }

    private void initViews() {
        tvFilepath.getTvContent().setTextColor(getResources().getColor(R.color.title_color));
        // The box is unchecked before its listener is attached below, so this call does not
        // trigger the hint-clearing callback.
        cbRemindTime.getCbCheck().setChecked(false);
        // Matches the excJobNo seeded from the same user in initData.
        tvExcname.setTextContent(currentUser.getRealName());
        // Display text paired with the default taskVisibilityId "01".
        tvTaskvisibility.setTextContent("公开可见");
        tvDataStatus.setTextContent(getResources().getString(R.string.text_new));
        tvRegStaffName.setTextContent(CurrentUser.newInstance(getActivity()).getRealName());
        // The registration date shows today in yyyy-MM-dd form.
        tvRegDate.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));

        // Checking the box shows a hint. Unchecking it also clears the text, so a remind time left
        // over from before is not sent as tiptime.
        cbRemindTime.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvRemindTime.setHint(getResources().getString(R.string.title_mp_rp_person));
                } else {
                    tvRemindTime.setHint("");
                    tvRemindTime.setTextContent("");
                }
            }
        });

        // Tapping the file name opens the download dialog, but only once an upload has stored a
        // path.
        tvFilepath.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", filePath));
                }
            }
        });

        // Tapping the row's icon starts the two-step upload in openUploadDialog.
        tvFilepath.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUploadDialog();
            }
        });

        // Every content row shares onClick, which dispatches on the clicked view's Integer tag.
        // Each row's tag therefore has to equal its layout id.
        tvExcname.setOnClickContentListener(this);
        tvProjectname.setOnClickContentListener(this);
        tvPlanStartTime.setOnClickContentListener(this);
        tvPlanEndTime.setOnClickContentListener(this);
        tvCorname.setOnClickContentListener(this);
        tvTaskvisibility.setOnClickContentListener(this);
        tvRemindTime.setOnClickContentListener(this);
        tvRepeatCycle.setOnClickContentListener(this);
        tvDeadline.setOnClickContentListener(this);


        //图标切换
        ivPlanTimeIc.setImageResource(R.drawable.summary_up_view);
        tvPlanTimeTitle.setTextColor(getResources().getColor(R.color.title_color));
        llPlanTime.setVisibility(View.VISIBLE);
        ivRemindTimeIc.setImageResource(R.drawable.summary_view);
        tvRemindTimeTitle.setTextColor(getResources().getColor(R.color.textColorDeep));
        llRemind.setVisibility(View.GONE);

        // The two section headers act as tabs: tapping one shows its panel, highlights its title
        // and hides the other panel. This branch repeats the initial state set just above.
        llPlanTimeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPlanTimeIc.setImageResource(R.drawable.summary_up_view);
                tvPlanTimeTitle.setTextColor(getResources().getColor(R.color.title_color));
                llPlanTime.setVisibility(View.VISIBLE);
                ivRemindTimeIc.setImageResource(R.drawable.summary_view);
                tvRemindTimeTitle.setTextColor(getResources().getColor(R.color.textColorDeep));
                llRemind.setVisibility(View.GONE);
            }
        });
        // Tab for the reminder section: it hides the plan-time panel and shows the reminder panel.
        llRemindTimeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPlanTimeIc.setImageResource(2130837959);
                tvPlanTimeTitle.setTextColor(getResources().getColor(R.color.textColorDeep));
                llPlanTime.setVisibility(View.GONE);
                ivRemindTimeIc.setImageResource(2130837964);
                tvRemindTimeTitle.setTextColor(getResources().getColor(R.color.title_color));
                llRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The reply is parsed with Gson into SuccessMessage. An empty body parses to null and takes
     * the error-toast branch. A result of "1" acts according to action, and "0" shows the server's
     * message. Any other result value shows nothing.
     */
    public VolleyResponse createResponseListener(final int action) {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // Dismissed first so the progress indicator closes on every reply branch.
                MyUtils.dismissProgress();
                SuccessMessage entity = new Gson().fromJson(response, SuccessMessage.class);
                if (entity != null && entity.getResult() != null) {
                    if ("1".equalsIgnoreCase(entity.getResult())) {
                        switch (action) {
                            case ACTION_RELOAD:
                                postEmptyRequest();
                                break;
                            case ACTION_SAVE:
                                ToastUtil.showToast(entity.getMessage());
                                // RESULT_OK is set before finish so the launching activity learns
                                // that a plan was saved.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                break;
                            default:
                                break;
                        }
                    }
                    if ("0".equalsIgnoreCase(entity.getResult())) {
                        ToastUtil.showToast(entity.getMessage());
                    }
                } else {
                    ToastUtil.showResToast(R.string.toast_network_error_or_bad_result);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            int tag = (int) v.getTag();
            switch (tag) {
                case R.id.tv_mp_rp_excname://执行人
                    Intent intentExecutor = new Intent(getActivity(), SearchPersonActivity.class);
                    intentExecutor.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    // Single-person search; the result returns under REQUEST_SEARCH_PERSON and
                    // sets the executor's job number, department and name.
                    startActivityForResult(intentExecutor, REQUEST_SEARCH_PERSON);
                    break;
                case R.id.tv_mp_rp_projectname://项目名称
                    Intent intentProject = new Intent(getActivity(), ProjectChooseListActivity.class);
                    startActivityForResult(intentProject, 1);
                    break;
                case R.id.tv_mp_rp_cor_name://参与人
                    Intent intentCor = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    intentCor.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    // Multi-person search; the result returns under code 4 as separate name and
                    // job-number strings.
                    startActivityForResult(intentCor, 4);
                    break;
                case R.id.tv_mp_rp_plan_start_time://开始时间
                    showPickerDialog(2);
                    break;
                case R.id.tv_mp_rp_plan_end_time://结束时间
                    showPickerDialog(3);
                    break;
                case R.id.tv_mp_rp_task_visibility://可见状态
                    showPickerDialog(5);
                    break;
                case R.id.tv_mp_rp_end_remind_time://设置提醒那个时间
                    // The reminder picker opens only while the reminder box is checked; otherwise
                    // a toast asks the user to check it first.
                    if (cbRemindTime.getCbCheck().isChecked()) {
                        showPickerDialog(7);
                    } else {
                        ToastUtil.showToast("请先勾选设置提醒时间!");
                    }
                    break;
                case R.id.tv_mp_rp_repeat_cycle://重复周期
                    showPickerDialog(9);
                    break;
                case R.id.tv_mp_rp_end_date://截止时间
                    showPickerDialog(8);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works in two steps: the first dialog returns a local file path, and a non-empty path starts
     * FileUploadDialgFragment with a fresh UUID. A non-empty server path from its callback is
     * stored in filePath and shown as just the file name.
     */
    private void openUploadDialog() {
        showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).
                setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String s, String file, int i) {
                        if (!MyStringUtil.isEmptyOrNullText(file)) {
                            String uuid = UUID.randomUUID().toString();
                            FileUploadDialgFragment.CallBack callback = new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String filePath) {
                                    if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                        PlanManageAddFragment.this.filePath = filePath;
                                        tvFilepath.setTextContent(FileUtil.getFileName(PlanManageAddFragment.this.filePath));
                                    }
                                }
                            };
                            DialogUtil.showDialogFragment(mActivity,
                                    FileUploadDialgFragment.newInstance(file, uuid, "plancp.r_plan_manager_other", false)
                                            .setCallBack(callback), "");
                        }
                    }
                }));
    }

    /**
     * The tag becomes the dialog's target request code, so the dialog's result reaches
     * onActivityResult under the same code. Date pickers open at the date parsed from the row's
     * current text. Only the codes handled in the switch produce a dialog; any other leaves
     * fragment null, and the calls below then fail.
     */
    private void showPickerDialog(int tag) {
        DialogFragment fragment = null;
        switch (tag) {
            case 2://plan start date
                fragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil
                        .parseFlexible(tvPlanStartTime.getTextContent()));
                break;
            case 3://plan end date
                fragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil
                        .parseFlexible(tvPlanEndTime.getTextContent()));
                break;
            case 5://task visibility
                fragment = new VisibilityDialogFragment();
                break;
            case 7://remind time
                fragment = BaseTimeDialogFragment.newInstance(MyDateUtil.
                        parseFlexible(tvRemindTime.getTextContent()));
                break;
            case 8://end date
                fragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(tvDeadline.getTextContent()));
                break;
            case 9://repeat cycle
                fragment = new RepeatCycleDialogFragment();
                break;
            default:
                break;
        }

        FragmentManager fragmentManager = getFragmentManager();
        assert fragment != null;
        fragment.setTargetFragment(this, tag);
        fragment.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            //选择执行人
            if (requestCode == REQUEST_SEARCH_PERSON) {
                // Job number, department and name all come from one result, so savePlan sends a
                // matching excjobno, excdeptname and excname.
                CustomerDialog contents = (CustomerDialog) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                excJobNo = contents.getJobNo();
                excJobNo = contents.getJobNo();
                deptName = contents.getDept();
                tvExcname.setTextContent(contents.getName());
            }
            //选择项目，
            if (requestCode == 1) {
                // The project id goes into projectId for the request, and the name goes to both
                // projectName and the view.
                ProjectCollectOriginal.ProjectCollectContent content =
                        (ProjectCollectOriginal.ProjectCollectContent) intent
                                .getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                projectName = content.getProjectName();
                projectId = content.getId();
                tvProjectname.setTextContent(projectName);
            }
            //开始日期
            if (requestCode == 2) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Date-only pickers are formatted as yyyy-MM-dd, the same form checkInput and
                // savePlan read back from the view.
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvPlanStartTime.setTextContent(time);
            }
            //结束日期
            if (requestCode == 3) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvPlanEndTime.setTextContent(time);
            }
            //选择参与人
            if (requestCode == 4) {
                corName = intent.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                corJobNo = intent.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                tvCorname.setTextContent(corName);
            }
            //可见状态
            if (requestCode == 5) {
                CustomerDialog content
                        = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_CONTENT");
                String text = content.getName();
                // The id replaces the default "01", and the name replaces the default display
                // text.
                taskVisibilityId = content.getId();
                tvTaskvisibility.setTextContent(text);
            }
            //设置提醒时间
            if (requestCode == 7) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Unlike the other date rows, the remind time keeps hours, minutes and seconds
                // (yyyy-MM-dd HH:mm:ss).
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd HH:mm:ss");
                tvRemindTime.setTextContent(time);
            }
            //设置重复周期
            if (requestCode == 9) {
                CustomerDialog content
                        = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_CONTENT");
                // Only the displayed text is updated; no field keeps the chosen id.
                String text = content.getName();
                tvRepeatCycle.setTextContent(text);
            }
            //截止日期
            if (requestCode == 8) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvDeadline.setTextContent(time);
            }

        }
    }
}
