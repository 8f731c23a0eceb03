/*
 * Shows, creates and edits an overtime requisition form, then saves, submits, deletes or ends its
 * workflow on the server. onCreate works out the form's status from the passed requisition, or
 * makes a new UUID record id for a new form, and reads the overtime type and supplement flag.
 * onCreateView binds the views, sets the radio group and plan description visibility and locks
 * input, then fills the fields. The options menu depends on status, and each action posts through
 * the host BaseVolleyActivity and parses a SuccessMessage. Send and delete first pass through a
 * confirm dialog whose result comes back in onActivityResult as request code 6 or 5.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CheckOverMainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.CheckOverMainFragment.EXTRA_CONTENT";
    private static final String EXTRA_FROM = "com.velvenor.managebuilding.ui.CheckOverMainFragment.EXTRA_FROM";
    private static final String EXTRA_IFALLOWSUPPLEMENT = "com.velvenor.managebuilding.ui.CheckOverMainFragment.EXTRA_IFALLOWSUPPLEMENT";
    private final String typeCodeZero= "0";
    private final String typeCodeOne="1";
    private MultiLinesViewNew titleView, planDescView;
    private SingleLineViewNew staffView, dateView, deptView;
    /**
     * Host activity cast in onCreate; every server post goes through its volleyPost.
     */
    private BaseVolleyActivity activity;
    private RequisitionSimpleOriginal requisition;
    /**
     * Set true after the first successful save of a new form, so a repeated save only shows a
     * toast instead of posting again.
     */
    private boolean saved;
    private CurrentUser currentUser;
    private int status;//新建1 待提交2 待办3 已办4
    private String from;//over-加班
    private CallBack callBack;
    /**
     * Only set when from is "over"; "T" shows the plan/actual radio group and "F" hides it.
     */
    private String allowSupplement;//over-加班 是否允许补录
    /**
     * "0" selects the plan button and shows the plan description; "1" selects the actual button
     * and hides it.
     */
    private String overtimeType;//over-加班 加班类型
    private RadioGroup typeGroup;
    private RadioButton planButton, actualButton;
    /**
     * Sent as the id of every save and delete, so a new form keeps one id across repeated saves.
     */
    private String recordId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBack, or this cast throws ClassCastException on
        // attach.
        callBack = (CallBack) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the activity once detached.
        callBack = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host must extend BaseVolleyActivity; the cast is relied on by every network call
        // below.
        activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        saved = false;
        currentUser = CurrentUser.newInstance(getActivity());
        // Arguments are expected to come from newInstance21; a null requisition means a brand new
        // form.
        requisition = (RequisitionSimpleOriginal) getArguments().getSerializable(EXTRA_CONTENT);
        from = getArguments().getString(EXTRA_FROM);
        // Status comes from dataStatus, compared case-insensitively: "waitCheck" gives 3 and
        // "checkPass" gives 4, while null or any other value gives 2.
        if (requisition != null) {//待提交
            recordId = requisition.getId();
            String dataStatus = requisition.getDataStatus();
            if (dataStatus != null && dataStatus.equalsIgnoreCase("checkPass")) {//已办
                status = 4;
            } else if (dataStatus != null && dataStatus.equalsIgnoreCase("waitCheck")) {//待办
                status = 3;
            } else {
                status = 2;
            }
        } else {//新建 status设为1
            recordId = UUID.randomUUID().toString();
            status = 1;
        }
        // New overtime form: an allowSupplement of "T" starts in plan type "0"; anything else,
        // including null, starts in actual type "1".
        if (requisition == null && "over".equalsIgnoreCase(from)) {
            allowSupplement = getArguments().getString(EXTRA_IFALLOWSUPPLEMENT);
            if ("T".equalsIgnoreCase(allowSupplement)) {
                overtimeType = "0";
            } else {
                overtimeType = "1";
            }
        }
        // Existing form: both values are taken from the stored requisition, so a null type leaves
        // neither radio button checked.
        if (requisition != null && "over".equalsIgnoreCase(from)) {
            allowSupplement = requisition.getIfAllowSupplement();
            overtimeType = requisition.getOvertimeType();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check_over_main, container, false);
        bindViews(v);
        fillContent();
        return v;
    }

    private void bindViews(View v) {
        titleView = (MultiLinesViewNew) v.findViewById(R.id.multiLinesviewNew_title);
        planDescView = (MultiLinesViewNew) v.findViewById(R.id.multiLinesviewNew_overDesc);
        staffView = (SingleLineViewNew) v.findViewById(R.id.viewNew_staffName);
        dateView = (SingleLineViewNew) v.findViewById(R.id.viewNew_applyDate);
        deptView = (SingleLineViewNew) v.findViewById(R.id.viewNew_deptName);
        typeGroup = (RadioGroup) v.findViewById(R.id.radioGroup_type_check_over_main_fragment);
        planButton = (RadioButton) v.findViewById(R.id.radioButton_planOverTimeFlag_check_over_main_fragment);
        actualButton = (RadioButton) v.findViewById(R.id.radioButton_actualOverTimeFlag_check_over_main_fragment);
        planButton.setText(R.string.planOverTimeType);
        actualButton.setText(R.string.actualOverTimeType);
        //补录表
        if ("over".equalsIgnoreCase(from)) {
            if ("T".equalsIgnoreCase(allowSupplement)) {
                typeGroup.setVisibility(View.VISIBLE);
                if ("1".equalsIgnoreCase(overtimeType)) {
                    actualButton.setChecked(true);
                    planDescView.setVisibility(View.GONE);
                }
                if ("0".equalsIgnoreCase(overtimeType)) {
                    planButton.setChecked(true);
                    planDescView.setVisibility(View.VISIBLE);
                }
            }
            if ("F".equalsIgnoreCase(allowSupplement)) {
                typeGroup.setVisibility(View.GONE);
                planDescView.setVisibility(View.GONE);
            }
        }
        //已办、待办
        if (status == 4 || status == 3) {
            titleView.setInputEnabled(false);
            planButton.setEnabled(false);
            actualButton.setEnabled(false);
            planDescView.setInputEnabled(false);
        }
        // The listener is attached only after the initial setChecked calls, so filling the form
        // does not open the confirm dialog.
        typeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton_planOverTimeFlag_check_over_main_fragment:
                overtimeType = "0";
                planDescView.setVisibility(View.VISIBLE);
                break;
            case R.id.radioButton_actualOverTimeFlag_check_over_main_fragment:
                overtimeType = "1";
                planDescView.setVisibility(View.GONE);
                break;
        }
        // A new form has no stored details yet, so it switches without a prompt.
        if (requisition != null) {
            showDialog(BaseConfirmDialogFragment.newInstance("请注意：切换加班类型，会自动删除实际加班明细，是否确认操作？")
                    .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteOppositeSub();
                        }

                        @Override
                        public void selectCancle() {
                            // The listener is detached while rechecking, so the programmatic check
                            // does not re-enter this method and open a second dialog.
                            typeGroup.setOnCheckedChangeListener(null);
                            // Example: the user picks actual, making the type "1"; cancel sets it
                            // back to "0" and rechecks the plan button.
                            if ("1".equalsIgnoreCase(overtimeType)) {
                                overtimeType = "0";
                                planButton.setChecked(true);
                            } else if ("0".equalsIgnoreCase(overtimeType)) {
                                overtimeType = "1";
                                actualButton.setChecked(true);
                            }
                            typeGroup.setOnCheckedChangeListener(CheckOverMainFragment.this);
                        }
                    }));
        }
    }

    /**
     * A stored requisition shows its saved values; a new form shows the current user's name and
     * department and today's date as yyyy-MM-dd.
     */
    private void fillContent() {
        if (requisition != null) {
            titleView.getTvContent().setText(requisition.getTitle());
            planDescView.getTvContent().setText(requisition.getPlanOverTimeDesc());
            staffView.getTvContent().setText(requisition.getRegStaffName());
            dateView.getTvContent().setText(requisition.getRegDate());
            deptView.getTvContent().setText(requisition.getDeptName());
        } else {
            staffView.getTvContent().setText(currentUser.getRealName());
            dateView.getTvContent().setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
            deptView.getTvContent().setText(currentUser.getDeptName());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Status 4 inflates no menu, so a handled form only offers Up navigation.
        switch (status) {
            case 1:
                inflater.inflate(R.menu.menu_attend_instance, menu);
                break;
            case 2:
                inflater.inflate(R.menu.menu_end_over_rejecet, menu);
                break;
            case 3:
                inflater.inflate(R.menu.menu_end_over, menu);
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Up only navigates when the activity declares a parent; otherwise the tap is
                // consumed and nothing happens.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            }
            case R.id.actMis_menu_save: {//手机补录保存
                // Save only acts on overtime forms.
                if ("over".equalsIgnoreCase(from)) {
                    if (!saved) {
                        if (validate()) {
                            submitAttend("save");
                        }
                    } else {
                        ToastUtil.showResToast(R.string.saved);
                    }
                }
                break;
            }
            case R.id.actMis_menu_send: {
                // Sending validates first, while deleting does not; each opens a confirm dialog
                // whose request code picks the action in onActivityResult.
                if (validate()) {
                    showConfirmDialog(6);
                }
                break;
            }
            case R.id.actMis_menu_delete: {
                showConfirmDialog(5);
                break;
            }
            // The break after the closing brace still ends this case before default.
            case R.id.check_over_endprocess: {//结束流程
                endProcess();
            }
            break;
            default: {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    /**
     * The dialog targets this fragment with the request code, so confirming returns here through
     * onActivityResult; an unknown code shows nothing.
     */
    private void showConfirmDialog(int requestCode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment;
        switch (requestCode) {
            case 5:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.confirmFlow);
                break;
            case 6:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.confirmSendFlow);
                break;
            default:
                return;
        }
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(fm, "");
    }

    /**
     * saveOrRun is "save" from the menu or "run" after confirming send; the plan description is
     * only sent for plan type "0", while the title goes as totalDesc.
     */
    public void submitAttend(final String saveOrRun) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", recordId);
        params.putParam("attendType", "overnew");
        params.putParam("overtimeType", overtimeType);
        if ("0".equalsIgnoreCase(overtimeType)) {
            params.putParam("planOverTimeDesc", planDescView.getTvContent().getText().toString());
        }
        params.putParam("saveOrRun", saveOrRun);
        params.putParam("totalDesc", titleView.getTvContent().getText().toString());//加班描述
        // The progress dialog shown here is dismissed at the start of the response handler.
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage resultObject = new Gson().fromJson(response, SuccessMessage.class);
                    // Only the string "1" counts as success and "0" as failure; anything else,
                    // including a null result, falls to RESULT_NULL and shows a load error.
                    final int RESULT_NULL = -1;
                    final int RESULT_SUCCESS = 0;
                    final int RESULT_FAIL = 1;
                    String result = resultObject.getResult();
                    int resultCode = RESULT_NULL;
                    if ("1".equals(result)) {
                        resultCode = RESULT_SUCCESS;
                    } else if ("0".equals(result)) {
                        resultCode = RESULT_FAIL;
                    }
                    switch (resultCode) {
                        case RESULT_SUCCESS:
                            // Only saving a new form keeps the screen open; a run, or a save of a
                            // stored requisition, ends the activity with RESULT_OK.
                            if (requisition == null && "save".equalsIgnoreCase(saveOrRun)) {//保存
                                ToastUtil.showResToast(R.string.success_save);
                                getActivity().setResult(Activity.RESULT_OK);
                                // Example: the first save of a new actual-type form sets saved and
                                // passes recordId to the host, while a plan-type form finishes
                                // instead.
                                if (!saved) {//不向新建的服务器提交新单据
                                    saved = true;
                                    if ("over".equalsIgnoreCase(from)) {
                                        if ("1".equalsIgnoreCase(overtimeType)) {
                                            callBack.onRecordSaved(recordId);
                                        }
                                        if ("0".equalsIgnoreCase(overtimeType)) {
                                            ToastUtil.showResToast(R.string.submit_success);
                                            getActivity().setResult(Activity.RESULT_OK);
                                            getActivity().finish();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showResToast(R.string.submit_success);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                            break;
                        case RESULT_FAIL:
                            // The server's failure message appears in an alert, not a toast.
                            showMessage(resultObject.getMessage());
                            break;
                        case RESULT_NULL:
                        default:
                            ToastUtil.showResToast(R.string.load_error);
                            break;
                    }
                } catch (Exception e) {
                    // A malformed response, or a null parse result, ends here as a load error.
                    ToastUtil.showResToast(R.string.load_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Called after the radio change has already updated overtimeType. It asks the server to delete
     * details of the opposite kind: switching to actual "1" sends subStatus "0", and switching to
     * plan "0" sends "1".
     */
    public void deleteOppositeSub() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/rAttendOverTimeTotal/delOppositeSub.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", recordId);
        params.putParam("subStatus", "1".equalsIgnoreCase(overtimeType)
                ? "0" : "1");
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage resultObject = new Gson().fromJson(response, SuccessMessage.class);
                    String result = resultObject.getResult();
                    if (resultObject != null && resultObject.getResult() != null) {
                        // The server message is shown whatever the result value.
                        ToastUtil.showToast(resultObject.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtil.showResToast(R.string.load_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network failure flips the type back, so the radio buttons match the data left
                // on the server.
                revertOvertimeType();
            }
        });
    }

    /**
     * Like the dialog's cancel path, but it also restores the plan description visibility for the
     * restored type.
     */
    private void revertOvertimeType() {
        typeGroup.setOnCheckedChangeListener(null);
        if ("1".equalsIgnoreCase(overtimeType)) {
            overtimeType = "0";
            planButton.setChecked(true);
            planDescView.setVisibility(View.VISIBLE);
        } else if ("0".equalsIgnoreCase(overtimeType)) {
            overtimeType = "1";
            actualButton.setChecked(true);
            planDescView.setVisibility(View.GONE);
        }
        typeGroup.setOnCheckedChangeListener(this);
    }

    /**
     * The trimmed title must be non-empty; a title of only spaces fails and shows a toast.
     */
    public boolean validate() {
        boolean result = false;
        if (TextUtils.isEmpty(titleView.getTvContent().getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.inputOverDesc, Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled dialogs are ignored; code 5 deletes the form and code 6 runs the submit.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    deleteNewAttend();
                    break;
                case 6:
                    submitAttend("run");
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Dereferences requisition, so it only works for a stored form; the ids value joins the attend
     * type and record id with '#'.
     */
    private void deleteNewAttend() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", requisition.getAttendType() + "#" + recordId);
        MyUtils.showProgressResId(getActivity(), R.string.loading_bar_delete);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage resultObject = new Gson().fromJson(response, SuccessMessage.class);
                    String result = resultObject.getResult();
                    // A null result throws here and is caught below as a load error.
                    if (result.equals("1")) {
                        ToastUtil.showResToast(R.string.delete_success);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.load_error);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.load_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Ends the workflow run of the stored requisition by its runId; requisition must be non-null.
     */
    private void endProcess() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", requisition.getRunId());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage resultObject = new Gson().fromJson(response, SuccessMessage.class);
                    String result = resultObject.getResult();
                    // On "1" the activity finishes with RESULT_OK; any other result only shows a
                    // failure toast.
                    if (result.equals("1")) {
                        Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), R.string.fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    Toast.makeText(getActivity(), R.string.fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Network failures are logged and reported, and the screen stays open.
                LogUtil.logThrowable("VolleyError", error);
                Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The positive button's listener does nothing, so tapping it only closes the alert.
     */
    protected void showMessage(String msg) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg).setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Pass a null requisition for a new form; allowSupplement is only read for new overtime forms,
     * since stored ones carry their own flag.
     */
    public static CheckOverMainFragment newInstance21(RequisitionSimpleOriginal requisition, String from, String allowSupplement) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CONTENT, requisition);
        bundle.putString(EXTRA_FROM, from);
        bundle.putString(EXTRA_IFALLOWSUPPLEMENT, allowSupplement);
        CheckOverMainFragment fragment = new CheckOverMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Implemented by the host activity; it receives the record id after the first successful save
     * of a new actual-type overtime form.
     */
    public interface CallBack {
        void onRecordSaved(String recordId);
    }
}
