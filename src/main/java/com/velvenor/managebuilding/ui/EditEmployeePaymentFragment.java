/*
 * Edits an existing employee payment record that arrives as a serialized EmployeeLoanContent,
 * reusing the form views and fields of EmployeePaymentFragment. onCreate copies the record's
 * attachment and department values into inherited fields, and afterViewCreated fills the form; for
 * records whose status is "new" it also asks the server for the current borrowed sum. On save, the
 * borrowed sum must cover the entered amount. A newly chosen local file is uploaded first, and the
 * upload handler calls saveInfo on success; otherwise saveInfo is called directly. saveInfo writes
 * the form back into the record and posts it as JSON. The inherited fileName, fileTypeText and
 * docPath are the state these steps share.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import com.velvenor.managebuilding.base.BaseSingleButtonDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CertificateNoContent;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;

public class EditEmployeePaymentFragment extends EmployeePaymentFragment {
    protected static final String TAG = EmpoyeeLoanDetailEditFragment.class.getName();
    /**
     * The record being edited; the form is filled from it, and saveInfo writes the edited values
     * back into this same object before serializing it.
     */
    private EmployeeLoanContent loanContent;
    /**
     * Original attachment name from the record, also copied into fileName so that an untouched
     * attachment is saved again under the same name.
     */
    private String fileOriginalName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance uses, and the cast needs an EmployeeLoanContent
        // stored under it.
        loanContent = (EmployeeLoanContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        fileOriginalName=loanContent.getFileOriginalName();
        fileName=fileOriginalName;
        // fileTypeText holds the attachment's stored server path here, and a successful upload
        // replaces it with the new path.
        fileTypeText=loanContent.getFilePath();
        deptCode=loanContent.getUsedDeptCode();
        deptName=loanContent.getUsedDeptName();
    }

    @Override
    protected void setupData() {
        setTitleCustom(R.string.editReimburseDetail);
    }

    @Override
    protected void afterViewCreated() {
        // The data status must be non-null. Both branches show the record's sum, but only "new"
        // records then call loadInitInfo, whose reply overwrites the value shown.
        if(loanContent.getDataStatus().equals("new")){
            fourthLineView.setTextContent(loanContent.getSumBorrow());
            loadInitInfo();
        }else {
            fourthLineView.setTextContent(loanContent.getSumBorrow());
        }
        firstLineView.setTextContent(loanContent.getCertificateNo());
        secondLineView.setTextContent(loanContent.getCategoryName());
        // The category is shown read-only: its logo is hidden and input is disabled.
        secondLineView.getIvLogo().setVisibility(View.INVISIBLE);
        secondLineView.setInputEnabled(false);
        remarkEdit.setText(loanContent.getExpenseDesc());
        thirdLineView.setTextContent(loanContent.getInAmount());
        fifthLineView.setTextContent(loanContent.getDraweeName());
        sixthLineView.setTextContent(loanContent.getRegStaffName());
        seventhLineView.setTextContent(loanContent.getApplyTime());
        dateView.setTextContent(loanContent.getOccurDate());
        customerView.setTextContent(loanContent.getPayModeName());
        // customerId and customerName carry the pay mode code and name, and saveInfo writes them
        // back as the record's pay mode, so a change made through the inherited picker reaches the
        // save.
        customerId=loanContent.getPayModeCode();
        customerName=loanContent.getPayModeName();
        deptView.setText(loanContent.getUsedDeptName());
        eighthLineView.setTextContent(loanContent.getPayeeBank());
        ninthLineView.setTextContent(loanContent.getPayeeAccname());
        tenthLineView.setTextContent(loanContent.getPayeeAccount());

        // Only a record that already has an attachment gets a clickable file name.
        if(!TextUtils.isEmpty(loanContent.getFileOriginalName())) {
            fileNameText.setText(loanContent.getFileOriginalName());
            fileNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no local docPath, the dialog gets the server path from fileTypeText as
                    // its second argument. Otherwise it gets the local docPath as its first
                    // argument and an empty second one.
                    DialogFragment fragment = TextUtils.isEmpty(docPath) ? ExtraDownLoadDialogFragment.newInstance("", fileTypeText) : ExtraDownLoadDialogFragment.newInstance(docPath, "");
                    fragment.show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Posts the certificate code and job number, then replaces the borrowed sum with the first
     * element of the returned array. The reply must be a non-empty JSON array. On an error
     * VolleyResponse dismisses the progress dialog and shows the toast; nothing more is done here.
     */
    public void loadInitInfo(){
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        HashMap<String, String> params = new HashMap<>();

        params.put("certificateCode", loanContent.getCertificateCode());
        params.put("userJobNo", mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                // The progress dialog is dismissed before parsing, so it is gone even when the
                // reply cannot be read.
                MyUtils.dismissProgress();
                Gson gson=new Gson();
                CertificateNoContent certificateNoContent = gson.fromJson(result, CertificateNoContent[].class)[0];
                fourthLineView.setTextContent(certificateNoContent.getSumBorrow());
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the edit menu, with its save item, before the base class adds its own items.
        inflater.inflate(R.menu.menu_employee_payment_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Double borrowSum;
        Double inAmount;

        switch (item.getItemId()) {

            case R.id.menu_item_action_save:
                // Both fields are parsed as doubles; empty or non-numeric text asks for the amount.
                try {
                    // Example: a sum of "1000" and an amount of "250.5" give temp 749.5, so the
                    // save goes ahead. A sum of "100" and an amount of "200" give -100 and the
                    // inAmountBiger toast.
                    borrowSum=Double.parseDouble(fourthLineView.getTextContent());
                    inAmount=Double.parseDouble(thirdLineView.getTextContent());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), R.string.warn_inputExpenseAmount, Toast.LENGTH_SHORT).show();
                    // This break only leaves the switch; the home check and the super call below
                    // still run.
                    break;
                }
                double temp=borrowSum-inAmount;
                if(temp>=0){
                    // There are three cases. If the shown name, fileName and the local docPath are
                    // all set, the file is uploaded and saving follows. If all three are empty,
                    // the stored path and name are cleared and the record is saved with no
                    // attachment. Any other mix, such as an existing server file with no new local
                    // pick, saves with the current fileName and fileTypeText.
                    if(!TextUtils.isEmpty(fileNameText.getText().toString())&&!TextUtils.isEmpty(fileName)&& !TextUtils.isEmpty(docPath)) {
                        uploadFile();
                    }else if(TextUtils.isEmpty(fileNameText.getText().toString())&&TextUtils.isEmpty(fileName)&& TextUtils.isEmpty(docPath)){
                        fileTypeText="";
                        fileName="";
                        saveInfo();
                    }else {
                        saveInfo();
                    }
                }else {
                    Toast.makeText(getActivity(), R.string.inAmountBiger, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
        // Home is checked after the switch for any item, and navigates up only when a parent
        // activity is declared.
        if (item.getItemId() == android.R.id.home) {
            if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }
    private void uploadFile() {
        FileNetWorkUtil netWorkUtil = new FileNetWorkUtil(getActivity());

        // Uploads docPath under the category "r_expense_inexp_main" for this record's id;
        // myUpLoadHandler continues to saveInfo when the upload is accepted.
        netWorkUtil.uploadFileWithCategory(docPath, "/Util/FileDownUploadController/fileUpload.ht", "r_expense_inexp_main", loanContent.getId(), new myUpLoadHandler(), false);
    }

    /**
     * Copies every edited field into loanContent, including fileName and fileTypeText, which an
     * upload may just have changed. It then posts the JSON with the member code, certificate code,
     * job number and type "mobile".
     */
    private void saveInfo(){
        String url=ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        loanContent.setCertificateNo(firstLineView.getTextContent());
        loanContent.setExpenseDesc(remarkEdit.getText().toString());
        loanContent.setInAmount(thirdLineView.getTextContent());
        loanContent.setSumBorrow(fourthLineView.getTextContent());
        loanContent.setApplyTime(seventhLineView.getTextContent());
        loanContent.setOccurDate(dateView.getTextContent());
        loanContent.setPayModeName(customerName);
        loanContent.setPayModeCode(customerId);
        loanContent.setUsedDeptCode(deptCode);
        loanContent.setUsedDeptName(deptName);
        loanContent.setPayeeBank(eighthLineView.getTextContent());
        loanContent.setPayeeAccname(ninthLineView.getTextContent());
        loanContent.setPayeeAccount(tenthLineView.getTextContent());
        loanContent.setFileOriginalName(fileName);
        loanContent.setFilePath(fileTypeText);
        Gson gson=new Gson();
        String json = gson.toJson(loanContent);
        params.put("json", json);
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("certificateCode", loanContent.getCertificateCode());
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                // The reply is read as an array and its first element is used. A result of "1"
                // shows the server message, sets RESULT_OK and finishes the activity. "0" only
                // shows the message and leaves the form open, and other result values do nothing.
                SuccessMessage message = gson.fromJson(result, SuccessMessage[].class)[0];
                if(message!=null&&message.getResult()!=null) {
                    String isSuccess = message.getResult();
                    if (isSuccess.equals("0")) {
                        Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (isSuccess.equals("1")) {
                        Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else {
                    Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 3 is the upload-failure notice dialog; its result is not passed on
        if (resultCode == Activity.RESULT_OK && requestCode != 3) {
            // Only OK results from requests other than 3 reach the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the record under the same key that onCreate reads.
     */
    public static EditEmployeePaymentFragment newInstance(EmployeeLoanContent loanContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", loanContent);
        EditEmployeePaymentFragment fragment = new EditEmployeePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onStart shows progress. The failure paths dismiss it, and the success path hands over to
     * saveInfo, which shows progress again.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            MyUtils.dismissProgress();
            Toast.makeText(getActivity(), R.string.uploadFileFail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            LogUtil.logWarn("arg2==" + new String(responseBody));
            try {
                // This endpoint answers with a single object, not the array the form posts return.
                SuccessMessage message = new Gson().fromJson(new String(responseBody), SuccessMessage.class);
                if (message == null) {
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(), R.string.error_json_object, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Result "1" means the file was stored, and the message holds its server path.
                // Backslashes become slashes, so "upload\a.pdf" becomes "upload/a.pdf", and
                // saveInfo then writes that path into the record.
                if (message != null && message.getResult() != null && message.getResult().equals("1")) {
                    fileTypeText = message.getMessage();
                    fileTypeText = fileTypeText.replace("\\", "/");
                    LogUtil.logWarn("selcurFile==" + fileTypeText);
                    saveInfo();
                } else {
                    MyUtils.dismissProgress();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // Any other result is reported as a file-size failure. The dialog targets
                    // request 3, so onActivityResult ignores its reply.
                    DialogFragment fragment = BaseSingleButtonDialogFragment.newInstance(R.string.commitFile, R.string.fileSizeExceedsLimit);
                    fragment.setTargetFragment(EditEmployeePaymentFragment.this, 3);
                    fragment.show(fm, "");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(), R.string.uploadFileFail, Toast.LENGTH_SHORT).show();
            }catch (Resources.NotFoundException e){
                e.printStackTrace();
                Toast.makeText(getActivity(), R.string.uploadFileFail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
