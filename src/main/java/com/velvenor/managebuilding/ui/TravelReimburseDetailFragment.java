/*
 * Read-only detail page for one reimbursement record, with menu actions that delete it, open it
 * for editing, or start or end its process run on the server. Each menu choice first checks the
 * record's dataStatus and runId, then opens a confirm dialog whose key doubles as its request
 * code. onActivityResult maps a confirmed key to deleteExpense, deleteRun, startProcess or
 * endProcess. Each of these posts to the server and, on result "1", sets RESULT_OK and finishes
 * the activity, except deleteRun, which chains into startProcess. Edits go through
 * TravelReimburseDetailActivity in edit mode, and an OK result from it also finishes this screen.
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
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class TravelReimburseDetailFragment extends TravelReimburselFragment {
    /**
     * The record shown and acted on. It is set in onCreate from the arguments written by
     * newInstance and read by the menu, request and view code, so the fragment must be created
     * through newInstance.
     */
    private EmployeeLoanContent loanContent;


    @Override
    protected void initData2() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        loanContent = (EmployeeLoanContent) arguments.getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_flat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case, handled or not, still goes on to super.onOptionsItemSelected, and that
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared; otherwise home does
                // nothing here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_add:
                // Deletion is offered only for status "new" or "abort"; any other status, such as
                // "checkPass", just shows a toast. Confirming key 0 runs deleteExpense.
                if ("new".equals(loanContent.getDataStatus()) || "abort".equals(loanContent.getDataStatus())) {
                    showConfirmDialog(0);
                } else {
                    ToastUtil.showResToast(R.string.cannotdeletedata);
                }
                break;
            case R.id.menu_item_edite:
                // Same status rule as deletion. The edit screen is started with request code 1, a
                // key showConfirmDialog never uses, so its OK result is told apart from dialog
                // results.
                if ("new".equals(loanContent.getDataStatus()) || "abort".equals(loanContent.getDataStatus())) {
                    Intent intent = new Intent(getActivity(), TravelReimburseDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", loanContent);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showResToast(R.string.editdatafail);
                }
                break;
            case R.id.menu_item_endprocess: {
                // runId is tested before dataStatus. A record with runId "0" gets the start prompt
                // (key 3, startProcess) whatever its status. Otherwise only an "abort" record gets
                // the restart prompt (key 2, which runs deleteRun and then startProcess).
                if ("0".equals(loanContent.getRunId())) {
                    showConfirmDialog(3);
                } else if ("abort".equals(loanContent.getDataStatus())) {
                    showConfirmDialog(2);
                } else {
                    ToastUtil.showResToast(R.string.cannotstartprocess);
                }
                break;
            }
            case R.id.menu_item_start:
                // Trace: status "new" only shows a toast, and "abort" or any of the three
                // checkPass values shows cannotendprocess. Any other status reaches key 4 and
                // endProcess.
                if ("new".equals(loanContent.getDataStatus())) {
                    Toast.makeText(getActivity(), R.string.noSureEndprocess, Toast.LENGTH_SHORT).show();
                } else if ("abort".equals(loanContent.getDataStatus()) || "checkPass".equals(loanContent.getDataStatus())
                        || "checkPass01".equals(loanContent.getDataStatus()) ||
                        "checkPass02".equals(loanContent.getDataStatus())) {
                    ToastUtil.showResToast(R.string.cannotendprocess);
                } else {
                    showConfirmDialog(4);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void endProcess() {
        // Ends the record's process run: it posts the runId and, on result "1", finishes the
        // activity with RESULT_OK.
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", loanContent.getRunId());
        LogUtil.logWarn("终止流程params====" + params);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("终止流程====" + response);
                try {
                    // The progress indicator is dismissed before parsing, so it closes on any
                    // reply that arrives. A JSON syntax error shows noDataTip.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String s = successMessage.getResult();
                        // Result "0" shows the server's own message, and a result other than "0"
                        // or "1" shows nothing.
                        if (s.equals("0")) {
                            ToastUtil.showToast(successMessage.getMessage());

                        } else if (s.equals("1")) {
                            ToastUtil.showResToast(R.string.operationSuccess);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.operationFail);
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.showResToast(R.string.noDataTip);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.operationFail);

            }
        });
    }

    // The key is used as the request code, handled in onActivityResult.
    public void showConfirmDialog(int key) {
        // Only keys 0, 2, 3 and 4 are given a dialog. Key 0 uses BaseConfirmDialogFragment with a
        // delete prompt; the others use BaseRestartDialogFragment with their own message and
        // R.string.tip.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (key) {
            case 0:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.sureToDelete);
                break;
            case 2:
                dialog = BaseRestartDialogFragment.newInstance(R.string.warning_isRestart_process, R.string.tip);
                break;
            case 3:
                dialog = BaseRestartDialogFragment.newInstance(R.string.beginprocess_tip, R.string.tip);
                break;
            case 4:
                dialog = BaseRestartDialogFragment.newInstance(R.string.sureToEndprocess, R.string.tip);
                break;
            default:
                break;
        }
        dialog.setTargetFragment(this, key);
        dialog.show(fragmentManager, "");
    }

    private void deleteRun() {
        // Deletes the current process run by runId. On result "1" it immediately calls
        // startProcess, so a confirmed key 2 reaches the server in two requests.
        String url = ApiConst.buildUrl("/platform/bpm/processRun/deleteByRunId.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", loanContent.getRunId());
        LogUtil.logWarn(loanContent.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                if (successMessage != null && successMessage.getResult() != null) {
                    String s = successMessage.getResult();
                    // Progress is dismissed only on this failure branch. On "1", startProcess
                    // shows its own progress indicator and takes over.
                    if (s.equals("0")) {
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(), R.string.deleteasefail, Toast.LENGTH_SHORT).show();
                    } else if (s.equals("1")) {
                        startProcess();
                    }
                } else {
                    // When no result was parsed, the server message is logged if a message object
                    // exists, and deleteasefail is shown either way.
                    if (successMessage != null) {
                        LogUtil.logWarn(successMessage.getMessage());
                    }
                    ToastUtil.showResToast(R.string.deleteasefail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on, so a cancelled dialog or edit leaves the screen unchanged.
        // Example: confirming the start prompt gives requestCode 3 and runs startProcess. Unknown
        // codes with OK go to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                deleteExpense();
            } else if (requestCode == 3) {
                startProcess();
            } else if (requestCode == 2) {
                deleteRun();
            } else if (requestCode == 1) {
                // requestCode 1 is the edit screen returning OK, so this detail screen closes with
                // RESULT_OK too.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (requestCode == 4) {
                endProcess();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void deleteExpense() {
        // Deletes the record by id with type "mobile". A runId of "0", the same value that makes
        // the menu offer a process start, is left out of the request; any other runId is sent
        // along.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loanContent.getId());
        if (!loanContent.getRunId().equals("0")) {
            params.put("runId", loanContent.getRunId());
        }
        params.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                // This endpoint replies with a JSON array, and only its first element's result is
                // checked.
                SuccessMessage[] successMessages = gson.fromJson(response, SuccessMessage[].class);
                SuccessMessage successMessage = successMessages[0];
                if (successMessage != null && successMessage.getResult() != null) {
                    String s = successMessage.getResult();
                    if (s.equals("0")) {
                        ToastUtil.showResToast(R.string.operationFail);
                        LogUtil.logWarn(successMessage.getMessage());
                    } else if (s.equals("1")) {
                        ToastUtil.showResToast(R.string.operationSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showResToast(R.string.operationFail);
                    if (successMessage != null) {
                        LogUtil.logInfo(successMessage.getMessage());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    private void startProcess() {
        // Starts the record's process by posting isList "1", the record id, its flow flag as
        // recFlowKey and its certificate code. On "1" the activity finishes with RESULT_OK; on "0"
        // the server message is shown as a long toast.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("isList", "1");
        params.put("id", loanContent.getId());
        params.put("recFlowKey", loanContent.getFlowFlag());
        params.put("certificateCode", loanContent.getCertificateCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                if (successMessage != null && successMessage.getResult() != null) {
                    String s = successMessage.getResult();
                    if (s.equals("0")) {
                        ToastUtil.showLongToast(successMessage.getMessage());
                    } else if (s.equals("1")) {
                        ToastUtil.showResToast(R.string.operationSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showResToast(R.string.operationFail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }


    @Override
    protected void initViews() {
        // Fills the inherited form views from loanContent and the current user. Input is turned
        // off on the reason, contract, amount, department, kind, object and payee views.
        applyTimeView.setTextContent(loanContent.getCertificateNo());
        reasonView.setTextContent(loanContent.getCategoryName());
        reasonView.getIvLogo().setVisibility(View.INVISIBLE);
        reasonView.setInputEnabled(false);
        startDateView.setTextContent(loanContent.getSumBorrow());
        travelDaysView.setTextContent(mCurrentUser.getRealName());
        budgetView.setTextContent(mCurrentUser.getRealName());
        tripCountView.setTextContent(loanContent.getApplyTime());
        // Later non-empty values overwrite earlier ones, so contract name wins over order name,
        // which wins over contract project name. Example: with order name "A" and contract name
        // "B" both set, the view shows "B".
        if (!TextUtils.isEmpty(loanContent.getContractProjectName())) {
            contractView.setTextContent(loanContent.getContractProjectName());
        }
        if (!TextUtils.isEmpty(loanContent.getOrderName())) {
            contractView.setTextContent(loanContent.getOrderName());
        }
        if (!TextUtils.isEmpty(loanContent.getContractName())) {
            contractView.setTextContent(loanContent.getContractName());
        }

        contractView.setInputEnabled(false);
        remarkEdit.setText(loanContent.getExpenseDesc());
        reimburseAmountView.setTextContent(loanContent.getToutAmount());
        offsetAmountView.setTextContent(loanContent.getOffBorrow());
        payableAmountView.setTextContent(loanContent.getPoutAmount());
        remarkEdit.setEnabled(false);
        reimburseAmountView.setInputEnabled(false);
        offsetAmountView.setInputEnabled(false);
        payableAmountView.setInputEnabled(false);
        // Only "T" marks the offset as chosen; any other value, null included, checks the opposite
        // radio. The unchecked radio is then disabled, so the choice cannot be switched.
        selectedFlag = loanContent.getIfOffBorrow();
        if ("T".equals(selectedFlag)) {
            enableOffsetRadio.setChecked(true);
            disableOffsetRadio.setChecked(false);
            disableOffsetRadio.setEnabled(false);
        } else {
            enableOffsetRadio.setChecked(false);
            disableOffsetRadio.setChecked(true);
            enableOffsetRadio.setEnabled(false);
        }
        totalAmountView.setText(loanContent.getBillAmount());
        deptView.setText(loanContent.getUsedDeptName());
        deptView.setEnabled(false);
        dateView.setTextContent(loanContent.getPayeeBank());
        placeView.setTextContent(loanContent.getPayeeAccname());
        purposeView.setTextContent(loanContent.getPayeeAccount());
        kindView.setTextContent(loanContent.getFownerkindName());
        objectView.setTextContent(loanContent.getAppobjectName());
        kindView.setInputEnabled(false);
        objectView.setInputEnabled(false);
        dateView.setInputEnabled(false);
        placeView.setInputEnabled(false);
        purposeView.setInputEnabled(false);
        // A null or an empty name hides the file row, and the attach button stays hidden in both
        // branches. A present name opens a download dialog for getFilePath when tapped.
        if (loanContent.getFileOriginalName() == null || TextUtils.isEmpty(loanContent.getFileOriginalName())) {
            fileNameView.setVisibility(View.GONE);
            attachButton.setVisibility(View.GONE);
        } else {
            fileNameView.setText(loanContent.getFileOriginalName());
            attachButton.setVisibility(View.GONE);
            fileNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExtraDownLoadDialogFragment.newInstance("", loanContent.getFilePath())
                            .show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }


    /**
     * Stores content under the same key that onCreate reads back; TravelReimburseActivity builds
     * its detail page through this method.
     */
    public static TravelReimburseDetailFragment newInstance(EmployeeLoanContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
        TravelReimburseDetailFragment fragment = new TravelReimburseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
