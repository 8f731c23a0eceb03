/*
 * Shows one reimbursement record read-only and offers edit, delete, start, restart and end actions
 * on it and its approval process. initExtraViews copies the record's fields into form views
 * inherited from the parent fragment and locks them. Menu choices are gated by dataStatus and
 * runId, then go through a dialog from showActionDialog whose code comes back as the request code
 * in onActivityResult, which picks the server call: deleteInfo, runProcess, deleteRun (which
 * chains into runProcess) or endProcess. A success from any of these, or an OK from the edit
 * screen, sets RESULT_OK on the activity and finishes it.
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
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class ManagelReimburseDetailFragment extends ManagelReimburseFragment {
    private EmployeeLoanContent loanContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record must be in the arguments under the key newInstance uses; its runId is read
        // and logged right away.
        loanContent = (EmployeeLoanContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        LogUtil.logWarn("mrunId===" + loanContent.getRunId());
    }

    /**
     * Nothing is fetched here; every shown value comes from loanContent in initExtraViews.
     */
    @Override
    protected void loadFormData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated from a raw resource id and three items are hidden before the base
        // class adds its own.
        inflater.inflate(2131820579, menu);
        // menu_managel_reimburse_detail also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.edit_menu_item, R.id.menu_item_flowstart, R.id.menu_item_endprocess);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every check reads loanContent as set in onCreate, which nothing in this class updates
        // while the screen is open.
        switch (item.getItemId()) {
            case R.id.menu_item_edit:
                // Only "new" and "abort" records may be edited. The edit screen is opened in type
                // 1 with request code 1, and an OK from it finishes this screen through
                // onActivityResult.
                if ("new".equals(loanContent.getDataStatus()) || "abort".equals
                        (loanContent.getDataStatus())) {
                    Intent intent = new Intent(getActivity(), ManageReimburseDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", loanContent);
                    intent.putExtra("com.velvenor.managebuilding.ui.ManageReimburseDetailActivity.EXTRA_TYPE", 1);
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_item_delete:
                // Delete follows the same status rule and asks for confirmation with code 0, which
                // leads to deleteInfo.
                if ("new".equals(loanContent.getDataStatus()) || "abort".equals
                        (loanContent.getDataStatus())) {
                    showActionDialog(0);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_item_start_process:
                // runId "0" is tested first, so a record with no run gets dialog 3 and a direct
                // runProcess even when its status is "abort". Otherwise an "abort" record gets
                // dialog 2, which deletes the old run and then starts a new one; runId "57" with
                // status "abort" takes that path. Any other state only shows a toast.
                if ("0".equals(loanContent.getRunId())) {
                    showActionDialog(3);
                } else if ("abort".equals(loanContent.getDataStatus())) {
                    showActionDialog(2);
                } else {
                    Toast.makeText(getActivity(), 2131297349, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.menu_item_end_process:
                // Ending is refused with one toast for "new" and another for "abort" or any of the
                // three checkPass statuses; every other status opens dialog 4, which leads to
                // endProcess.
                if ("new".equals(loanContent.getDataStatus())) {
                    Toast.makeText(getActivity(), 2131297691, Toast.LENGTH_SHORT)
                            .show();
                } else if ("abort".equals(loanContent.getDataStatus()) || "checkPass".equals
                        (loanContent.getDataStatus()) || "checkPass01".equals(loanContent
                        .getDataStatus()) || "checkPass02".equals(loanContent.getDataStatus())) {
                    Toast.makeText(getActivity(), 2131297689,
                            Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    showActionDialog(4);
                }
                break;
            case android.R.id.home:
                // Up navigation runs only when the activity declares a parent activity.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }

        // Every item, handled or not, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the running process for runId. The progress dialog is dismissed first in the response
     * handler; result "0" shows the server's message, "1" shows a success toast, sets RESULT_OK
     * and finishes the activity, a missing message or result shows a failure toast, and malformed
     * JSON shows its own toast.
     */
    private void endProcess() {
        final String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", loanContent.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), successMessage.getMessage(), Toast
                                    .LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), 2131298479,
                                    Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), 2131297139, Toast
                                .LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    Toast.makeText(getActivity(), 2131298713, Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    // The dialog code is also the request code handled in onActivityResult.
    public void showActionDialog(int code) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        // Code 0 uses the plain confirm dialog; codes 2, 3 and 4 use the restart dialog, each with
        // its own message and the same second string.
        switch (code) {
        case 0:
            dialog = BaseConfirmDialogFragment.newInstance(2131296967);
            break;
        case 3:
            dialog = BaseRestartDialogFragment.newInstance(2131298436,
                    2131298230);
            break;
        case 2:
            dialog = BaseRestartDialogFragment.newInstance(2131298229,
                    2131298230);
            break;
        case 4:
            dialog = BaseRestartDialogFragment.newInstance(2131298449, 2131298230);
            break;
        default:
            break;
        }
        dialog.setTargetFragment(this, code);
        dialog.show(fm, "");
    }

    /**
     * Deletes the existing process run for runId as the first step of a restart. Result "1" goes
     * straight on to runProcess without another dialog; "0" dismisses progress and shows a failure
     * toast; a missing result logs any server message and shows the same toast.
     */
    private void deleteRun() {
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
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(), 2131297136, Toast
                                .LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        runProcess();
                    }
                } else {
                    if (successMessage != null) {
                        LogUtil.logWarn(successMessage.getMessage());
                    }
                    ToastUtil.showResToast(2131297136);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK answers act; a cancelled dialog or edit screen does nothing. Codes match
        // those set in onOptionsItemSelected and showActionDialog: 0 delete, 1 edit screen, 2
        // restart, 3 first run, 4 end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                deleteInfo();
            } else if (requestCode == 3) {
                runProcess();
            } else if (requestCode == 2) {
                deleteRun();
            } else if (requestCode == 1) {
                // The edit screen reported success, so this screen closes and passes OK on to
                // whatever started its activity.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (requestCode == 4) {
                endProcess();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Deletes the record itself. The response is read as a JSON array and only its first element
     * is checked: "1" shows a success toast and finishes with RESULT_OK, "0" shows a failure toast
     * and logs the server message.
     */
    private void deleteInfo() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loanContent.getId());
        // runId "0" means no process was started, so it is left out: a record with id "12" and
        // runId "0" posts only id and type. runId must not be null, since equals is called on it.
        if (!loanContent.getRunId().equals("0")) {
            params.put("runId", loanContent.getRunId());
        }
        params.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage[] messageArray = gson.fromJson(response, SuccessMessage[].class);
                SuccessMessage successMessage = messageArray[0];
                if (successMessage != null && successMessage.getResult() != null) {
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showResToast(2131297139);
                        LogUtil.logWarn(successMessage.getMessage());
                    } else if (result.equals("1")) {
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showResToast(2131297139);
                    if (successMessage != null) {
                        LogUtil.logInfo(successMessage.getMessage());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        });
    }

    /**
     * Starts the approval process, sending the record's flow flag as recFlowKey with its id and
     * certificate code; isList is always "1" here. Result "0" shows the server message as a long
     * toast, "1" shows a success toast and finishes with RESULT_OK, and a missing result shows a
     * failure toast.
     */
    private void runProcess() {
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
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showLongToast(successMessage.getMessage());
                    } else if (result.equals("1")) {
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showResToast(2131297139);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        });
    }

    /**
     * Relies on loanContent set in onCreate; it fills the inherited views and then disables input
     * on them, so the form is display only.
     */
    @Override
    protected void initExtraViews() {
        mViewTitle.setTextContent(loanContent.getCertificateNo());
        mViewSubject.setTextContent(loanContent.getCategoryName());
        mViewSubject.getIvLogo().setVisibility(View.INVISIBLE);
        mViewSubject.setInputEnabled(false);
        // Several views show fields unrelated to their names: mViewDate gets the borrowed sum,
        // mViewBudget and mViewReason both get the current user's real name, and mViewAccount gets
        // the apply time.
        mViewDate.setTextContent(loanContent.getSumBorrow());
        mViewBudget.setTextContent(mCurrentUser.getRealName());
        mViewReason.setTextContent(mCurrentUser.getRealName());
        mViewAccount.setTextContent(loanContent.getApplyTime());
        // The three checks overwrite one another, so the last non-empty name wins: contract name
        // over order name over contract project name. With a project name and a contract name both
        // set, the contract name is shown.
        if (!TextUtils.isEmpty(loanContent.getContractProjectName())) {
            mViewContract.setTextContent(loanContent.getContractProjectName());
        }
        if (!TextUtils.isEmpty(loanContent.getOrderName())) {
            mViewContract.setTextContent(loanContent.getOrderName());
        }
        if (!TextUtils.isEmpty(loanContent.getContractName())) {
            mViewContract.setTextContent(loanContent.getContractName());
        }
        mViewContract.setInputEnabled(false);
        mEtRemark.setText(loanContent.getExpenseDesc());
        // Reimbursed, offset and balance amounts are shown as the record holds them; no sum is
        // computed here.
        mViewReimburseAmount.setTextContent(loanContent.getToutAmount());
        mViewOffsetAmount.setTextContent(loanContent.getOffBorrow());
        mViewBalanceAmount.setTextContent(loanContent.getPoutAmount());
        mEtRemark.setEnabled(false);
        mViewReimburseAmount.setInputEnabled(false);
        mViewBalanceAmount.setInputEnabled(false);
        // Only "T" selects the offset option; any other value, null included, selects no offset.
        // The option not chosen is disabled so the shown choice cannot be switched.
        mPayModeFlag = loanContent.getIfOffBorrow();
        if ("T".equals(mPayModeFlag)) {
            mRbOffset.setChecked(true);
            mRbNoOffset.setChecked(false);
            mRbNoOffset.setEnabled(false);
        } else {
            mRbOffset.setChecked(false);
            mRbNoOffset.setChecked(true);
            mRbOffset.setEnabled(false);
        }
        mViewOffsetAmount.setInputEnabled(false);
        mTvDept.setText(loanContent.getUsedDeptName());
        mTvDept.setEnabled(false);
        // Payee and bank views are filled crosswise: mViewPayee gets the payee bank and mViewBank
        // gets the account name.
        mViewPayee.setTextContent(loanContent.getPayeeBank());
        mViewBank.setTextContent(loanContent.getPayeeAccname());
        mViewAccountNo.setTextContent(loanContent.getPayeeAccount());
        mViewOwnerKind.setTextContent(loanContent.getFownerkindName());
        mViewObject.setTextContent(loanContent.getAppobjectName());
        mViewPayee.setInputEnabled(false);
        mViewBank.setInputEnabled(false);
        mViewAccountNo.setInputEnabled(false);
        mViewOwnerKind.setInputEnabled(false);
        mViewObject.setInputEnabled(false);
        // With an attachment name, the name is shown and tapping it opens a download dialog for
        // getFilePath; the attach icon is hidden in both branches, and without a name the path
        // text is hidden too.
        if (loanContent.getFileOriginalName() != null && !TextUtils.isEmpty(loanContent
                .getFileOriginalName())) {
            mTvFilePath.setText(loanContent.getFileOriginalName());
            mIvAttachment.setVisibility(View.GONE);
            mTvFilePath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExtraDownLoadDialogFragment.newInstance("", loanContent.getFilePath()).show
                            (getActivity().getSupportFragmentManager(), "");
                }
            });
        } else {
            mTvFilePath.setVisibility(View.GONE);
            mIvAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the record under the key onCreate reads back; ManagelReimburseActivity builds its
     * first page this way.
     */
    public static ManagelReimburseDetailFragment newInstance(EmployeeLoanContent content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
        ManagelReimburseDetailFragment fragment = new ManagelReimburseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;

    }
}
