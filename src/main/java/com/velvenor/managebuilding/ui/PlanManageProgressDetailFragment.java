/*
 * Shows one plan's details together with either one existing progress entry in read-only form or a
 * form for registering a new entry; whether a progress object came in the arguments decides which.
 * onCreate reads the arguments and makes a fresh UUID. onCreateView binds the views and calls
 * populateViews, and the options menu then offers save for a new entry or delete for an existing
 * one. Saving must first pass isInputValid, then posts the form with the UUID as the record id,
 * while deleting posts the existing entry's id; both share createVolleyResponse. The person picker
 * and the file chooser feed staffCode, staffName and uploadFilePath back through onActivityResult,
 * and saveProgress reads them.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.entity.PlanManageProgress;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

/**
 * 计划管理/计划进度明细
 */

public class PlanManageProgressDetailFragment extends BaseFragment{

    /**
     * Argument keys built from the detail activity's simple class name; newInstance56 stores the
     * arguments under them, and the list screen puts its intent extras under these same keys.
     */
    protected static final String extraValueKey = PlanManageProgressDetailActivity.class.getSimpleName() + "EXTRA_VALUE";
    protected static final String extraProgressValueKey = PlanManageProgressDetailActivity.class.getSimpleName() + "EXTRA_PROGRESSVALUE";
    /**
     * populateViews reads plan without a null check, so the arguments must always carry it;
     * planProgress may be null, which selects the new-entry form.
     */
    private PlanManage plan;
    private PlanManageProgress planProgress;

    @BindView(R.id.et_plantitle)
    SingleLineViewNew etPlantitle;
    @BindView(R.id.tv_excname)
    SingleLineViewNew tvExcname;
    @BindView(R.id.tv_projectname)
    SingleLineViewNew tvProjectname;

    @BindView(R.id.tv_plan_startTime)
    SingleLineViewNew tvPlanStartTime;
    @BindView(R.id.tv_plan_endTime)
    SingleLineViewNew tvPlanEndTime;
    @BindView(R.id.tv_corname)
    SingleLineViewNew tvCorname;
    @BindView(R.id.et_plan_contentDesc)
    MultiLinesViewNew etPlanContentDesc;
    @BindView(R.id.tv_taskvisibility)
    SingleLineViewNew tvTaskvisibility;
    @BindView(R.id.tv_filepath)
    SingleLineViewNew tvFilepath;

    @BindView(R.id.et_planProgressDesc)
    MultiLinesViewNew etPlanProgressDesc;
    @BindView(R.id.cb_isFinish)
    CheckLineView cbIsFinish;
    @BindView(R.id.et_finishPercent)
    SingleLineViewNew etFinishPercent;
    @BindView(R.id.tv_attentPerson)
    SingleLineViewNew tvAttentPerson;
    @BindView(R.id.tv_progressfilepath)
    SingleLineViewNew tvProgressfilepath;

    @BindView(R.id.ll_process)
    LinearLayout llFinishProcess;
    @BindView(R.id.tv_regStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_regDate)
    SingleLineViewNew tvRegDate;

    /**
     * Made once per fragment instance. It is sent as the new record's id on save and handed to the
     * upload dialog, so an uploaded file and the saved entry carry the same value.
     */
    private String uuid;
    /**
     * Stays empty until an upload result arrives, and is sent as filepath on save.
     */
    private String uploadFilePath;
    /**
     * Set only by the person picker result; both staff fields stay null until a person is picked
     * and are sent as they are on save.
     */
    private String staffCode;
    private String staffName;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private final int defaultMode = 0x00;
    /**
     * Request code for the system file chooser; onActivityResult tells it apart from 0 (person
     * picker) and 0x01 (upload dialog).
     */
    private final int pickRequestCode = 3;
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.planManageProgressDetail);
        // getArguments() must have been set, as newInstance56 does; without arguments this line
        // throws.
        plan = ((PlanManage) getArguments().getSerializable(extraValueKey));
        planProgress= ((PlanManageProgress) getArguments().getSerializable(extraProgressValueKey));
        uuid = UUID.randomUUID().toString();
        uploadFilePath = "";
        currentUser = CurrentUser.newInstance(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A new entry gets the save menu. An existing entry is shown read-only, so it gets the
        // delete menu instead.
        if(planProgress==null) {
           inflater.inflate(R.menu.menu_save, menu);
           // menu_save also holds other screens' items, which do nothing here.
           MenuUtil.hideItems(menu, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save, R.id.action_delete,
                   R.id.save, R.id.menuItemSave);
        }else{
            inflater.inflate(R.menu.menu_delete, menu);
            // menu_delete also holds other screens' items, which do nothing here.
            menu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_manage_progress_detail, container, false);
        ButterKnife.bind(this, view);
        // The progress attachment row shows a clickable clip icon that opens the file chooser,
        // while the plan's own attachment row hides its icon because it can only be downloaded.
        tvProgressfilepath.getIvLogo().setVisibility(View.VISIBLE);
        tvProgressfilepath.getIvLogo().setImageResource(R.drawable.ic_attach_file_green);
        tvProgressfilepath.getTvContent().setTextColor(getResources().getColor(R.color.color_blue));
        tvFilepath.getTvContent().setTextColor(getResources().getColor(R.color.color_blue));
        tvFilepath.getIvLogo().setVisibility(View.INVISIBLE);
        // Must run after bind, because populateViews writes into the bound views.
        populateViews();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save runs only after isInputValid passes; unknown items fall through to the base class.
        boolean isActionHandled = true;
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                if(isInputValid()) {
                    saveProgress();
                }
                break;
            case R.id.menu_item_delete:
                deleteProgress();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                isActionHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isActionHandled;
    }

    /**
     * Checks the form in order: percent and description both filled, percent an integer from 0 to
     * 100, and 100 only with the finished box checked. Each failure shows its own toast and
     * returns false. For example, "abc" becomes -1 and fails the range check, "150" fails the
     * range check, and "100" with the box unchecked fails the last check.
     */
    private boolean isInputValid(){
        boolean isInputValid = false;
        if(TextUtils.isEmpty(etFinishPercent.getTextContent())||TextUtils.isEmpty(etPlanProgressDesc.getTextContent())){
            ToastUtil.showResToast(R.string.notNull);
            return isInputValid;
        }
        int progress;
        try {
            progress = Integer.parseInt(etFinishPercent.getTextContent());
        } catch (NumberFormatException e) {
            // -1 makes unparsable text fail the same range check as out-of-range numbers.
            progress = -1;
        }
        if(progress<0||progress>100){
            Toast.makeText(getActivity(),R.string.hint_prompt_range_0_100,Toast.LENGTH_SHORT).show();
            return isInputValid;
        }
        // The untrimmed text already parsed above, so this parse cannot throw.
        int finish = Integer.parseInt(etFinishPercent.getTextContent().trim());
        if(!cbIsFinish.getCbCheck().isChecked()&&finish==100){
            ToastUtil.showResToast(R.string.prompt_notFinish);
            return isInputValid;
        }
        isInputValid = true;
        return isInputValid;
    }
    private void populateViews(){
        llFinishProcess.setVisibility(View.VISIBLE);
        etPlantitle.setTextContent(plan.getPlantitle());
        tvExcname.setTextContent(plan.getExcname());
        tvProjectname.setTextContent(plan.getProjectname());
        tvPlanStartTime.setTextContent(plan.getPlanStartTime());
        etPlanContentDesc.setTextContent(plan.getPlanContentDesc());
        tvPlanEndTime.setTextContent(plan.getPlanEndTime());
        tvCorname.setTextContent(plan.getCorname());
        tvTaskvisibility.setTextContent(plan.getTaskvisibility());
        tvFilepath.setTextContent(FileUtil.getFileName(plan.getFilepath()));
        // Existing entry: fields are filled from planProgress and every input is locked. The
        // percent gets a percent sign, so a comprate of 40 shows "40%" and a null comprate shows
        // "0%".
        if(planProgress!=null) {
            etPlanProgressDesc.setTextContent(planProgress.getExcDesc());
            // The box is checked only when ifend equals the literal 已完成 exactly.
            cbIsFinish.getCbCheck().setChecked("已完成".equals(planProgress.getIfend()));
            String progress = String.format("%s%%", planProgress.getComprate()!=null?planProgress.getComprate():0);
            etFinishPercent.setTextContent(progress);
            tvAttentPerson.setTextContent(planProgress.getStaffname());
            tvProgressfilepath.setTextContent(FileUtil.getFileName(planProgress.getFilepath()));
            tvRegStaffName.setTextContent(planProgress.getRegStaffName());
            tvRegDate.setTextContent(planProgress.getRegDate());
            etPlanProgressDesc.setInputEnabled(false);
            cbIsFinish.getCbCheck().setEnabled(false);
            etFinishPercent.setInputEnabled(false);
            tvAttentPerson.setInputEnabled(false);
            // Hiding the clip icon removes the only way to the file chooser for a read-only entry.
            tvProgressfilepath.getIvLogo().setVisibility(View.INVISIBLE);
        }else{
            // New entry: the current user is shown as registrant with today's date, and the
            // finished state and percent start from the plan's own values.
            tvRegStaffName.setTextContent(currentUser.getRealName());
            tvRegDate.setTextContent(MyDateUtil.formatWithPattern(new Date(),"yyyy-MM-dd"));
            cbIsFinish.getCbCheck().setChecked("已完成".equals(plan.getIfend()));
            etFinishPercent.setTextContent(plan.getComprate());
            // Only the plan's executor, matched by job number ignoring case, may change the
            // finished box and percent; for anyone else both keep the plan's values.
            if(plan.getExcjobno().equalsIgnoreCase(currentUser.getJobNumber())){
                cbIsFinish.getCbCheck().setEnabled(true);
                etFinishPercent.setInputEnabled(true);
            }else{
                cbIsFinish.getCbCheck().setEnabled(false);
                etFinishPercent.setInputEnabled(false);
            }


        }
        // Attached after the initial setChecked calls above, so those calls do not overwrite the
        // percent just loaded. From here on, checking the box forces 100 and locks the percent,
        // and unchecking it unlocks the percent and resets it to 0.
        cbIsFinish.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if(b){
                    etFinishPercent.setTextContent("100");
                    etFinishPercent.setInputEnabled(false);
                }else{
                    etFinishPercent.setInputEnabled(true);
                    etFinishPercent.setTextContent("0");
                }
            }
        });

        tvFilepath.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download dialog opens only when the plan has an attachment path.
                if(plan!=null&&!TextUtils.isEmpty(plan.getFilepath())) {
                    showDownloadDialog(plan.getFilepath());
                }
            }
        });

        tvAttentPerson.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 routes the picked person's job number and name back to
                // onActivityResult.
                Intent intent  = new Intent(getActivity(),SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM","com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent,0);
            }
        });

        tvProgressfilepath.getIvLogo().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startFilePicker(pickRequestCode);
            }
        });

        // Only an existing entry's stored attachment opens from here; a file uploaded in this
        // session is not offered for download.
        tvProgressfilepath.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(planProgress!=null&&!TextUtils.isEmpty(planProgress.getFilepath())) {
                    showDownloadDialog(planProgress.getFilepath());
                }
            }
        });
    }
    /**
     * Posts the new entry. mainid ties it to the plan, id is the UUID from onCreate, and ifend
     * goes as "1" or "0" from the checkbox, not as the text compared when displaying. Executor
     * fields come from the plan, staff fields from the person picker, and filepath from the last
     * upload.
     */
    private void saveProgress(){
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appSaveRPlanExcOther.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid", plan.getId());
        params.putParam("id",uuid );
        params.putParam("excDesc", etPlanProgressDesc.getTextContent());
        if(cbIsFinish.getCbCheck().isChecked()){
            params.putParam("ifend", "1");
        }else{
            params.putParam("ifend", "0");
        }
        params.putParam("comprate", etFinishPercent.getTextContent());
        params.putParam("excjobno", plan.getExcjobno());
        params.putParam("excname", plan.getExcname());
        params.putParam("excdeptname", plan.getExcdeptname());
        params.putParam("staffcode", staffCode);
        params.putParam("staffname", staffName);
        params.putParam("filepath", uploadFilePath);
        // The progress indicator is closed in the response handler of createVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createVolleyResponse());
    }
    private void deleteProgress(){
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appDeleteById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // planProgress is dereferenced here, so this must run only for an existing entry; the
        // delete menu is inflated only in that case.
        params.putParam("id", planProgress.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createVolleyResponse());
    }
    /**
     * Shared by save and delete, it parses the reply as a SuccessMessage. Result "1" shows the
     * server message and finishes the activity with RESULT_OK. Result "0" shows the server message
     * and keeps the screen open. Anything else, including unparsable JSON, shows the generic
     * failure text.
     */
    public VolleyResponse createVolleyResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {

                // Dismissed before parsing, so the indicator closes whatever the parse outcome.
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                        // The list fragment reloads its first page when it receives RESULT_OK.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();

                    } else if (successMessage != null && "0".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.failLoadList);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.failLoadList);
                }

            }
        };
    }
    /**
     * Shows the download dialog for one stored path, with this fragment as its target.
     */
    private void showDownloadDialog(String filesName){
        DialogFragment dialog = ExtraDownLoadDialogFragment.newInstance("",filesName);
        FragmentManager fm = getFragmentManager();
        dialog.setTargetFragment(this, 0);
        dialog.show(fm,"");
    }
    /**
     * Lets the user pick a file of any openable type through the system chooser; the result
     * returns under the given code.
     */
    private void startFilePicker(int code) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent intentChoose = Intent.createChooser(intent, getString(R.string.chooseFile));
        startActivityForResult(intentChoose,code);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        if(resultCode==Activity.RESULT_OK){
            if (requestCode == pickRequestCode) {
                path = resolveFilePath(data);
                // resolveFilePath has already shown a toast for an unresolvable path, so no upload
                // starts.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // The dialog targets this fragment with code 0x01, matching the branch below.
                FileUploadDialgFragment dialog = FileUploadDialgFragment.newInstance(path,uuid,"plancp.r_plan_exc_other",false);
                dialog.setTargetFragment(this, 0x01);
                dialog.show(mActivity.getSupportFragmentManager(), "");
            }
            if (requestCode == 0x01) {
                uploadFilePath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                tvProgressfilepath.setTextContent(FileUtil.getFileName(uploadFilePath));
            }
            if(requestCode==0){
                staffCode = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                staffName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                tvAttentPerson.setTextContent(staffName);
            }

        }
    }
    /**
     * Turns the chooser's content URI into an absolute local path through FileUtil.getPath. If
     * that returns null, it shows a toast and returns an empty string, which the caller treats as
     * no file.
     */
    private String resolveFilePath(Intent data){
        String realPath = FileUtil.getPath(getActivity(),data.getData());
        File file = null;
        if(realPath!=null) {
            file = new File(realPath);
        }
        if(file!=null){
            return file.getAbsolutePath();
        }else{
            Toast.makeText(getActivity(), R.string.failResolveFilePath, Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * Builds the fragment with both objects as arguments; a null planProgress selects the
     * new-entry form.
     */
    public static PlanManageProgressDetailFragment newInstance56(PlanManage plan, PlanManageProgress planProgress){
        Bundle bundle = new Bundle();
        bundle.putSerializable(extraValueKey, plan);
        bundle.putSerializable(extraProgressValueKey, planProgress);
        PlanManageProgressDetailFragment fragment = new PlanManageProgressDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
