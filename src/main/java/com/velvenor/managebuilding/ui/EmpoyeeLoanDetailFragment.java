/*
 * Shows one employee loan record read-only and offers menu actions on it: delete, edit, start or
 * restart its approval process, and stop it. The record arrives as a serialized argument built by
 * newInstance. onContentInit fills the parent's shared form from it. Each menu action first checks
 * the record's status or run id, then opens a confirm dialog whose request code is the action
 * flag. The dialog's result comes back through onActivityResult, which sends the matching POST
 * request. A successful request sets RESULT_OK on the host activity and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseRestartDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class EmpoyeeLoanDetailFragment extends EmpoyeeLoanFragment {
    protected static final String TAG = EmpoyeeLoanDetailFragment.class.getName();
    /**
     * Loan record passed in by newInstance; onCreate copies its id, status and run id into the
     * fields below, which decide the menu actions and build request parameters.
     */
    private EmployeeLoanContent content;
    private String loanId;
    /**
     * type is sent as the type parameter of the delete request and is not reassigned anywhere in
     * this class.
     */
    private String dataStatus, type = "mobile";
    /**
     * Run id of the approval process; the string "0" switches the restart menu item to a first
     * start and leaves runId out of the delete request.
     */
    private String runId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the parent's setup (current user, department defaults,
        // action bar) is done before the arguments are read.
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must be created through newInstance, because this key matches
        // the one written there.
        content = (EmployeeLoanContent) getArguments().getSerializable
                ("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent");
        loanId = content.getId();
        dataStatus = content.getDataStatus();
        runId = content.getRunId();
        LogUtil.logWarn("mrunId===" + runId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Called at the end of the parent's onCreateView once every view is bound, so these values
     * replace the parent's defaults, such as the current user's name in the staff and applicant
     * rows.
     */
    @Override
    protected void onContentInit() {
        certificateNoView.setTextContent(content.getCertificateNo());
        categoryView.setTextContent(content.getCategoryName());
        // The category is display-only: its logo is hidden but keeps its space, and input is
        // switched off.
        categoryView.getIvLogo().setVisibility(View.INVISIBLE);
        categoryView.setInputEnabled(false);
        expenseDescEdit.setText(content.getExpenseDesc());
        poutAmountView.setTextContent(content.getPoutAmount());
        sumBorrowView.setTextContent(content.getSumBorrow());
        regStaffView.setTextContent(content.getRegStaffName());
        applicantView.setTextContent(content.getApplicantName());
        applyTimeView.setTextContent(content.getApplyTime());
        // Each editable field is disabled, so the record cannot be changed on this screen; edits
        // go through the separate edit activity opened from the menu.
        expenseDescEdit.setEnabled(false);
        poutAmountView.setInputEnabled(false);
        applyPayDateView.setText(content.getApplyPayDate());
        applyPayDateView.setEnabled(false);
        usedDeptView.setText(content.getUsedDeptName());
        usedDeptView.setEnabled(false);

        payeeBankView.setTextContent(content.getPayeeBank());
        payeeAccNameView.setTextContent(content.getPayeeAccname());
        payeeAccountView.setTextContent(content.getPayeeAccount());
        payeeBankView.setInputEnabled(false);
        payeeAccNameView.setInputEnabled(false);
        payeeAccountView.setInputEnabled(false);

        // With no attachment name, both the name and its icon are removed from the layout;
        // otherwise the name is shown and tapping it opens a download dialog for the stored file
        // path.
        if (content.getFileOriginalName() == null || TextUtils.isEmpty(content
                .getFileOriginalName())) {
            fileNameView.setVisibility(View.GONE);
            fileClearIcon.setVisibility(View.GONE);
        } else {
            fileNameView.setText(content.getFileOriginalName());
            // The parent's upload icon is kept in the layout but hidden, so its upload dialog is
            // not offered for a saved record.
            fileClearIcon.setVisibility(View.INVISIBLE);
            fileNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    ExtraDownLoadDialogFragment.newInstance("", content.getFilePath()).show(fm, "");
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.detail_menu_delete_loan:
                // Delete is allowed only in status "new" or "abort".
                if ("new".equals(dataStatus) || "abort".equals(dataStatus))
                    showActionDialog(0);
                else
                    Toast.makeText(getActivity(), R.string.warning_only_new_can_operate, Toast.LENGTH_SHORT).show();
                break;
            case R.id.detail_menu_reStart_process:
                // A runId of "0" offers the start dialog (flag 3) whatever the status; otherwise a
                // restart (flag 2) is allowed only once the status is "abort".
                if ("0".equals(runId))
                    showActionDialog(3);
                else {
                    if ("abort".equals(dataStatus))
                        showActionDialog(2);
                    else
                        Toast.makeText(getActivity(), R.string.warning_only_abort_can_restart, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.detail_menu_stop_progress:
                // Stop is refused for "new" and asks for a refresh for "abort" and the three
                // checkPass states; for example "checkPass01" shows the refresh toast. Any other
                // status opens the stop dialog (flag 4).
                if ("new".equals(dataStatus))
                    Toast.makeText(getActivity(), R.string.warning_new_cannot_stop, Toast.LENGTH_SHORT).show();
                else
                if ("abort".equals(dataStatus) || "checkPass".equals(dataStatus) ||
                        "checkPass01".equals(dataStatus)
                        || "checkPass02".equals(dataStatus))
                    Toast.makeText(getActivity(), R.string.warning_refresh_and_retry, Toast.LENGTH_SHORT).show();
                else
                    showActionDialog(4);
                break;
            case R.id.detail_menu_modify_loan:
                // Editing follows the same status rule as delete; request code 1 brings the edit
                // result back to onActivityResult, which then closes this screen with RESULT_OK.
                if ("new".equals(dataStatus) || "abort".equals(dataStatus)) {
                    Intent intent = new Intent(getActivity(), EmpoyeeLoanDetailEditActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", content);
                    startActivityForResult(intent, 1);
                } else
                    Toast.makeText(getActivity(), R.string.warning_only_new_can_operate, Toast.LENGTH_SHORT).show();

                break;
            case android.R.id.home:
                // Up navigation happens only when the activity declares a parent activity in its
                // manifest.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Ends the process for content's runId. The progress indicator is dismissed as soon as a reply
     * arrives. Result "0" shows the server's own message, "1" reports success and closes the host
     * with RESULT_OK, and a reply without a result shows an upload error.
     */
    private void stopProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", content.getRunId());
        LogUtil.logWarn("终止流程params====" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                LogUtil.logWarn("终止流程====" + result);
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage data = gson.fromJson(result, SuccessMessage.class);
                    if (data != null && data.getResult() != null) {
                        String errorCode = data.getResult();
                        if (errorCode.equals("0")) {
                            Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (errorCode.equals("1")) {
                            Toast.makeText(getActivity(), R.string.question_success, Toast
                                    .LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.error_upload, Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JsonSyntaxException e) {
                    Toast.makeText(getActivity(), R.string.error_upload_server_error, Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                Toast.makeText(getActivity(), R.string.error_upload, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the confirm dialog for an action flag and makes this fragment its target, with the
     * flag as request code, so the dialog's OK comes back to onActivityResult under that code.
     * Flag 0 uses a plain confirm dialog. Flags 2, 3 and 4 use the restart dialog, which also
     * carries the opinion prompt.
     */
    public void showActionDialog(int flag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (flag) {
            case 0:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.warning_delete_loan);
                break;
            case 2:  //重启流程
                dialog = BaseRestartDialogFragment.newInstance(R.string.warning_isRestart_process,
                        R.string.warning_please_input_appro_opinion_req);
                break;
            case 3: //流程启动
                dialog = BaseRestartDialogFragment.newInstance(R.string.warning_isStart_process,
                        R.string.warning_please_input_appro_opinion_req);
                break;
            case 4://终止流程
                dialog = BaseRestartDialogFragment.newInstance(R.string
                                .warning_isStop_process,
                        R.string.warning_please_input_appro_opinion_req);
                break;
        }
        dialog.setTargetFragment(this, flag);
        dialog.show(fm, "");
    }

    /**
     * Deletes the existing run record and, on result "1", goes straight on to startProcess, so a
     * restart is a delete followed by a fresh start. The progress indicator stays up through both
     * requests and startProcess dismisses it; on result "0" it is dismissed here with a failure
     * toast.
     */
    private void deleteRunRecord() {
        String url = ApiConst.buildUrl("/platform/bpm/processRun/deleteByRunId.ht");

        HashMap<String, String> params = new HashMap<>();
        params.put("runId", content.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage data = gson.fromJson(result, SuccessMessage.class);
                if (data != null && data.getResult() != null) {
                    String errorCode = data.getResult();
                    if (errorCode.equals("0")) {
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(), R.string.question_upload_failed, Toast
                                .LENGTH_SHORT).show();
                    } else if (errorCode.equals("1")) {
                        startProcess();
                    }
                } else {
                    ToastUtil.showResToast(R.string.question_upload_failed);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Starts the approval process for the loan. It sends the loan's id, its getFlowFlag value as
     * recFlowKey and its certificate code, with isList fixed at "1". Result "1" closes the host
     * with RESULT_OK; "0" shows a failure toast.
     */
    private void startProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage" +
                "/rExpenseInExpMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("isList", "1");
        params.put("id", content.getId());
        params.put("recFlowKey", content.getFlowFlag());
        params.put("certificateCode", content.getCertificateCode());
        LogUtil.logWarn("启动流程params===" + params.toString());
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                LogUtil.logWarn("启动流程==" + result);
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage data = gson.fromJson(result, SuccessMessage.class);
                if (data != null && data.getResult() != null) {
                    String errorCode = data.getResult();
                    if (errorCode.equals("0")) {
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(), R.string.question_upload_failed, Toast
                                .LENGTH_SHORT).show();
                    } else if (errorCode.equals("1")) {
                        Toast.makeText(getActivity(), R.string.question_success, Toast
                                .LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_upload, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Deletes the loan record. runId is added only when it is not "0", so a record that never
     * entered a process sends just type and id.
     */
    private void deleteLoanInfo() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage" +
                "/rExpenseInExpMain/deleteInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", loanId);
        if (!"0".equals(runId))
            params.put("runId", runId);
        LogUtil.logWarn("borrowParams===" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                Gson gson = new Gson();
                // This endpoint replies with a JSON array, and the first element holds the result
                // code, unlike the single-object replies parsed by the other requests.
                SuccessMessage[] data = gson.fromJson(result, SuccessMessage[].class);
                SuccessMessage successMessage = data[0];
                if (successMessage != null && successMessage.getResult() != null) {
                    String errorCode = successMessage.getResult();
                    if (errorCode.equals("0")) {
                        Toast.makeText(getActivity(), R.string.error_upload, Toast.LENGTH_SHORT)
                                .show();
                    } else if (errorCode.equals("1")) {
                        Toast.makeText(getActivity(), R.string.question_success, Toast
                                .LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_upload, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed results act. The request code is the dialog flag from showActionDialog,
        // or 1 for the edit screen: 0 deletes, 3 starts, 2 deletes the run record and then starts,
        // 4 stops, and 1 closes this screen with RESULT_OK. Code 1 is handled here and not passed
        // on, so only other codes, such as the department picker's 6, reach the parent.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0)
            deleteLoanInfo();
        else if (requestCode == 3)
            startProcess();
        else if (requestCode == 2)
            deleteRunRecord();
        else if (requestCode == 1)  //编辑返回
        {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (requestCode == 4) {
            stopProcess();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the record under the key that onCreate reads back; putSerializable requires
     * EmployeeLoanContent to be Serializable.
     */
    public static EmpoyeeLoanDetailFragment newInstance(EmployeeLoanContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent", content);
        EmpoyeeLoanDetailFragment fragment = new EmpoyeeLoanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the parent's onCreate; expects the host to be a BaseVolleyActivity with a
     * support action bar.
     */
    @Override
    protected void setupActionBar() {
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_empoyeeLoan_detail);

    }
}
