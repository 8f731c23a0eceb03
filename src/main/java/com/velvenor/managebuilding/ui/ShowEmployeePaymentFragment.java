/*
 * Shows one employee payment record read-only and runs the delete, edit, submit, resubmit and
 * end-process actions on it. onCreate takes the record from the fragment arguments, and
 * afterViewCreated copies it into the inherited input views and locks them. onOptionsItemSelected
 * checks the record's data status and run id, then either starts the edit activity with request
 * code 1 or opens a confirmation dialog whose request code (0, 2, 3 or 4) names the action.
 * onActivityResult turns a confirmed code into the matching POST through the host activity's
 * volleyPost, and a server result of "1" ends the screen with RESULT_OK. The record must be in the
 * arguments before onCreate, since every later step reads it.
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

public class ShowEmployeePaymentFragment extends EmployeePaymentFragment {
    /**
     * Class name of EmpoyeeLoanDetailFragment, used only as the log tag when deleteLoan logs its
     * response.
     */
    protected static final String detailFragmentName = EmpoyeeLoanDetailFragment.class.getName();
    /**
     * Record being shown; set once in onCreate and read by the view setup, the menu checks and
     * every request builder.
     */
    private EmployeeLoanContent loanContent;
    private String loanId;
    /**
     * Sent as the "type" parameter of the delete request; nothing shown here changes it.
     */
    private String type = "mobile";
    /**
     * Cached copy of the record's status; the menu compares it with "new", "abort" and the
     * "checkPass" values to allow or refuse each action.
     */
    private String dataStatus;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance writes; without that argument loanContent is null
        // and the next line throws.
        loanContent = (EmployeeLoanContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent");
        loanId = loanContent.getId();
        dataStatus = loanContent.getDataStatus();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items must be inflated before hideItems can find them in the menu.
        inflater.inflate(2131820579, menu);
        // menu_managel_reimburse_detail also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_edit, R.id.menu_item_start_process, R.id.menu_item_end_process);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setupData() {
        setTitleCustom(2131297082);
    }
    /**
     * Fills the inherited views from the record and switches each editable one off, so the shared
     * payment layout acts as a read-only detail; the third line shows the in-amount and the fourth
     * the borrowed sum.
     */
    @Override
    protected void afterViewCreated() {
        firstLineView.setTextContent(loanContent.getCertificateNo());
        secondLineView.setTextContent(loanContent.getCategoryName());
        // INVISIBLE rather than GONE hides the picker icon but keeps its space, so the row's
        // layout does not shift.
        secondLineView.getIvLogo().setVisibility(View.INVISIBLE);
        secondLineView.setInputEnabled(false);
        remarkEdit.setText(loanContent.getExpenseDesc());
        fourthLineView.setTextContent(loanContent.getSumBorrow());
        thirdLineView.setTextContent(loanContent.getInAmount());
        fifthLineView.setTextContent(loanContent.getDraweeName());
        sixthLineView.setTextContent(loanContent.getRegStaffName());
        seventhLineView.setTextContent(loanContent.getApplyTime());
        dateView.setTextContent(loanContent.getOccurDate());
        customerView.setTextContent(loanContent.getPayModeName());
        deptView.setText(loanContent.getUsedDeptName());
        remarkEdit.setEnabled(false);
        thirdLineView.setInputEnabled(false);
        dateView.setInputEnabled(false);
        customerView.setInputEnabled(false);
        deptView.setEnabled(false);
        eighthLineView.setTextContent(loanContent.getPayeeBank());
        ninthLineView.setTextContent(loanContent.getPayeeAccname());
        tenthLineView.setTextContent(loanContent.getPayeeAccount());
        eighthLineView.setInputEnabled(false);
        ninthLineView.setInputEnabled(false);
        tenthLineView.setInputEnabled(false);
        // An attachment counts only when the original file name is non-empty; the upload button is
        // hidden on both branches, so no file can be added here.
        if(loanContent.getFileOriginalName()!=null&&!TextUtils.isEmpty(loanContent.getFileOriginalName())){
            fileNameText.setText(loanContent.getFileOriginalName());
            uploadImage.setVisibility(View.GONE);
            fileNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets an empty first argument and the stored file path, and is
                    // shown with the activity's fragment manager rather than this fragment's child
                    // manager.
                    DialogFragment dialogFragment=ExtraDownLoadDialogFragment.newInstance("",loanContent.getFilePath());
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"");
                }
            });
        }else {
            fileNameText.setVisibility(View.GONE);
            uploadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch only starts an action or shows a toast; every item, handled or not, still goes
     * on to the parent's handler, whose return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when the manifest declares a parent activity for the host;
                // otherwise Home does nothing here beyond the parent's handling.
                if(NavUtils.getParentActivityName(getActivity())!=null){
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_delete:
                // Deleting is offered only while the status is "new" or "abort"; any other status,
                // including null, gets a refusal toast.
                if ("new".equals(dataStatus)||"abort".equals(dataStatus)) {
                    showConfirmDialog(0);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.edit_menu_item:
                // Editing uses the same status gate; the edit activity's OK result arrives under
                // request code 1 in onActivityResult.
                if ("new".equals(dataStatus)||"abort".equals(dataStatus)) {
                    Intent intent=new Intent(getActivity(),EditEmployeePaymentActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE",loanContent);
                    startActivityForResult(intent,1);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_item_flowstart:
                // A run id of "0" leads to a first submit (code 3); any other run id can be
                // resubmitted only when the status is "abort", which goes through code 2 and
                // deletes the old run before submitting again.
                if (loanContent.getRunId().equals("0")) {
                    showConfirmDialog(3);
                } else {
                    if ("abort".equals(dataStatus)) {
                        showConfirmDialog(2);
                    } else {
                        Toast.makeText(getActivity(), 2131297349, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.menu_item_endprocess:
                // Ending the process is refused with one toast for "new" and another for "abort"
                // or any "checkPass" value; every other status asks for confirmation under code 4.
                if ("new".equals(dataStatus)) {
                    Toast.makeText(getActivity(), 2131297691, Toast.LENGTH_SHORT).show();
                } else {
                    if("abort".equals(dataStatus)||"checkPass".equals(dataStatus)||"checkPass01".equals(dataStatus)||"checkPass02".equals(dataStatus)){
                        Toast.makeText(getActivity(), 2131297689, Toast.LENGTH_SHORT).show();
                    }else {
                        showConfirmDialog(4);
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Posts the run id to end the workflow; result "0" shows the server's message and "1" shows a
     * success toast and closes the screen with RESULT_OK, while a missing result or a network
     * error shows a generic failure toast.
     */
    private void endProcess() {
        String url= ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("runId",loanContent.getRunId());
        LogUtil.logWarn("终止流程params===="+params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("终止流程===="+response);
                try {
                    // Dismissed before parsing so the progress dialog closes on every response
                    // path, including malformed JSON caught below.
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    if(successMessage!=null&&successMessage.getResult()!=null){
                        String result = successMessage.getResult();
                        // Results other than "0" and "1" fall through with no message.
                        if(result.equals("0")){
                            ToastUtil.showToast(successMessage.getMessage());
                        }else if(result.equals("1")){
                            ToastUtil.showResToast(2131298479);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }else{
                        ToastUtil.showResToast(2131297139);
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.showResToast(2131298713);
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(2131297139);
            }
        });
    }
    // The request code tells onActivityResult which action the user confirmed.
    public void showConfirmDialog(int requestCode) {
        // Codes 2, 3 and 4 use the restart dialog with two string resources, the second shared by
        // all three; code 0 uses the single-message confirm dialog.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (requestCode){
            case 2:
                dialog= BaseRestartDialogFragment.newInstance(2131298229,2131298230);
                break;
            case 3:
                dialog=BaseRestartDialogFragment.newInstance(2131298436,2131298230);
                break;
            case 4:
                dialog=BaseRestartDialogFragment.newInstance(2131298449,2131298230);
                break;
            case 0:
                dialog=BaseConfirmDialogFragment.newInstance(2131296967);
                break;
        }
        // Targeting this fragment with the same code makes the dialog's answer return through
        // onActivityResult, where the code picks the action.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }
    // Deletes the old process run and then starts the flow again.
    private void deleteRecord() {
        // When deletion returns "1" the progress dialog stays up and submitFlow posts next; on "0"
        // the progress is dismissed, a failure toast is shown and no submit follows.
        String url= ApiConst.buildUrl("/platform/bpm/processRun/deleteByRunId.ht");
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("runId",loanContent.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if(successMessage!=null&&successMessage.getResult()!=null){
                    String result = successMessage.getResult();
                    if(result.equals("0")){
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    }else if(result.equals("1")){
                        submitFlow();
                    }
                }else{
                    ToastUtil.showResToast(2131297136);
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
    /**
     * Submits the record's flow using its id, flow key and certificate code with isList "1";
     * reached directly from code 3 or after deleteRecord succeeds. Result "0" shows the server's
     * message as a long toast and "1" closes the screen with RESULT_OK.
     */
    private void submitFlow() {
        String url= ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("isList","1");
        params.put("id", loanContent.getId());
        params.put("recFlowKey", loanContent.getFlowFlag());
        params.put("certificateCode", loanContent.getCertificateCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if(successMessage!=null&&successMessage.getResult()!=null){
                    String result = successMessage.getResult();
                    if(result.equals("0")){
                        ToastUtil.showLongToast(successMessage.getMessage());
                    }else if(result.equals("1")){
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else{
                    ToastUtil.showResToast(2131297139);
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
    /**
     * Deletes the record by type and id; the run id is added only when it is not "0", so for a run
     * id of "0" the request carries just those two parameters.
     */
    private void deleteLoan() {
        String url=ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteInfo.ht");
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("type", type);
        params.put("id", loanId);
        if(!"0".equals(loanContent.getRunId())) {
            params.put("runId", loanContent.getRunId());
        }
        LogUtil.logWarn("borrowParams==="+params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logTagged(detailFragmentName,"response="+response);
                // This endpoint answers with a JSON array, and only its first element's result is
                // read.
                SuccessMessage[] successMessages = new Gson().fromJson(response, SuccessMessage[].class);
                SuccessMessage successMessage = successMessages[0];
                if(successMessage!=null&&successMessage.getResult()!=null){
                    String result = successMessage.getResult();
                    if(result.equals("0")){
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    }else if(result.equals("1")){
                        Toast.makeText(getActivity(), 2131298479, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else{
                    Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled dialog or edit activity ends here with no action.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0) {
            deleteLoan();
        } else if (requestCode == 3) {
            submitFlow();
        } else if (requestCode == 2) {
            deleteRecord();
        } else if (requestCode == 1) {
            // After a successful edit the screen does not reload; it passes RESULT_OK to its own
            // caller and closes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else if (requestCode == 4) {
            endProcess();
        }else {
            // Codes other than 0 to 4 go to the parent fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Stores the record under the same key onCreate reads, so the fragment gets its record back
     * when it is recreated from its arguments.
     */
    public static ShowEmployeePaymentFragment newInstance(EmployeeLoanContent loanContent) {
        Bundle args=new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent", loanContent);
        ShowEmployeePaymentFragment fragment=new ShowEmployeePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
