/*
 * Screen for creating a loan record tied to a certificate code, then either saving it or saving it
 * and starting its process. onCreate reads the code and generates a random record id (extraValue).
 * onContentInit loads initial field values from the server. The confirm and start menu items
 * validate the input; when a document is attached they upload it first, and myUpLoadHandler calls
 * saveInfo once the upload succeeds. saveInfo posts the record, and for action 4 it then calls
 * selectDepartment with the same id, so upload, save and start all refer to one record.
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
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CertificateNoContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on the EmpoyeeLoanFragment form: it fills that form's views and adds the certificate
 * lookup, the category choice and the save and start flow.
 */
public class AddEmpoyeeLoanDetailFragment extends EmpoyeeLoanFragment{
    protected static final String TAG= AddEmpoyeeLoanDetailFragment.class.getSimpleName();
    /**
     * Code passed in through newInstance; it is sent with the init, save and run requests.
     */
    private String certificateCode;
    /**
     * Category options returned by the init request; they are handed to the category picker
     * dialog.
     */
    private ArrayList<CertificateNoContent.CertificateKindBean> certificateKinds;
    /**
     * Currently chosen category; saveInfo reads its name and custom attributes, so it must not be
     * null by then.
     */
    private CertificateNoContent.CertificateKindBean certificateKind;
    /**
     * First element of the init response; saveInfo reads its certificate number, so saving
     * requires the init request to have succeeded.
     */
    private CertificateNoContent certificateNoContent;
    @Override
    protected void setupActionBar(){
        setTitleCustom(R.string.addEmpoyeeLoanDetailTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The key must match the one written in newInstance; both the code and extraValue are set
        // before super.onCreate runs.
        certificateCode = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CODE");
        // A new id is generated each time onCreate runs, so a recreated fragment gets a different
        // record id from the one used before.
        extraValue = UUID.randomUUID().toString();
        certificateKinds= new ArrayList<>();
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.menu_borrowdetail_add, menu);
        // Index 1 counts every item in the finished menu, including any the superclass added
        // before this inflate.
        menu.getItem(1).setTitle(R.string.selectExecutor);
    }
    @Override
    protected void onContentInit() {
        // Asks the server for the certificate's initial values and the current user's job number,
        // then fills the form from the reply.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("certificateCode", certificateCode);
        params.put("userJobNo",mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                // The reply must be a non-empty JSON array, because only element 0 is read.
                CertificateNoContent[] certificateNoEntities = gson.fromJson(response, CertificateNoContent[].class);
                certificateNoContent =certificateNoEntities[0];
                certificateNoView.setTextContent(certificateNoContent.getCertificateNo());
                sumBorrowView.setTextContent(certificateNoContent.getSumBorrow());
                regStaffView.setTextContent(mCurrentUser.getRealName());
                applicantView.setTextContent(mCurrentUser.getRealName());
                // The apply time is the device clock when the data loads, formatted as
                // year-month-day hour:minute:second; saveInfo later sends it as applyTime.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date date = new Date();
                String dateString = sdf.format(date);
                applyTimeView.setTextContent(dateString);
                usedDeptView.setText(deptName);
                payeeBankView.setTextContent(certificateNoContent.getPayeeBank());
                payeeAccNameView.setTextContent(certificateNoContent.getPayeeAccname());
                payeeAccountView.setTextContent(certificateNoContent.getPayeeAccount());
                // The cast assumes getCertificateKind returns an ArrayList, because the list is
                // later passed to the picker as that type.
                certificateKinds = (ArrayList<CertificateNoContent.CertificateKindBean>) certificateNoContent.getCertificateKind();
                // With a null or empty list, an empty bean stands in, so the category view and
                // saveInfo still have an object to read. Otherwise the first kind is the default
                // choice.
                certificateKind=(certificateKinds==null||certificateKinds.size()==0)?new CertificateNoContent.CertificateKindBean():certificateKinds.get(0);
                categoryView.setTextContent(certificateKind.getName());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
        categoryView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment= CertificateKindDialogFragment.newInstance(certificateKinds);
                // Request code 5 is the one onActivityResult checks to read back the chosen kind.
                showDialog(newFragment,5);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // This ID represents the Home or Up button.
                if(NavUtils.getParentActivityName(getActivity())!=null){
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_confirm:
                // The checks run in order, and only the first failing one shows a toast. The pay
                // date is required only while its view is visible.
                if (TextUtils.isEmpty(poutAmountView.getTextContent())) {
                    ToastUtil.showResToast(R.string.print_poutAmountView);
                } else if (applyPayDateView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(applyPayDateView.getText().toString())) {
                    ToastUtil.showResToast(R.string.choose_applyPayTime);
                } else if (TextUtils.isEmpty(certificateNoView.getTextContent())){
                    ToastUtil.showResToast(R.string.enter_expense);
                } else {
                    // Without an attachment the record is saved at once. With one, the upload runs
                    // first and its handler calls saveInfo(3) after success.
                    if (TextUtils.isEmpty(docPath)) {
                        saveInfo(3);
                    } else {
                        uploadFile(3);
                    }
                }
                break;
            case R.id.menu_item_start:
               // The start path checks the amount and the certificate number but not the pay date,
               // unlike confirm.
               if(TextUtils.isEmpty(poutAmountView.getTextContent())){
                   Toast.makeText(getActivity(), R.string.print_poutAmountView, Toast.LENGTH_SHORT).show();
               }else if (TextUtils.isEmpty(certificateNoView.getTextContent())){
                   Toast.makeText(getActivity(), R.string.enter_expense, Toast.LENGTH_SHORT).show();
               }
                else{
                    if (TextUtils.isEmpty(docPath)) {
                        // Without an attachment the user must confirm first; the dialog result
                        // comes back as request code 4. With an attachment, no dialog is shown.
                        showConfirmDialog(4);
                    } else {
                        uploadFile(4);
                    }
                }
                break;
            default:
                break;
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void showConfirmDialog(int action) {
        DialogFragment confirmDialog = BaseConfirmDialogFragment.newInstance(R.string.verifyContent, R.string.noAttachment);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The action doubles as the request code, so a positive answer reaches this fragment's
        // onActivityResult as code 4.
        confirmDialog.setTargetFragment(AddEmpoyeeLoanDetailFragment.this, action);
        confirmDialog.show(manager, "");
    }

    private void uploadFile(int action){
        FileNetWorkUtil netWorkUtil = new FileNetWorkUtil(getActivity());
        // extraValue is passed as the owning record's id, so the file is filed under the record that
        // saveInfo then writes.
        netWorkUtil.uploadFileWithCategory(docPath, "/Util/FileDownUploadController/fileUpload.ht",
                "r_expense_inexp_main", extraValue,new myUpLoadHandler(action),false);
    }

    // action 3: save only; action 4: save, then start the process
    private void saveInfo(final int action){
        String url= ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        HashMap<String,String> params=new HashMap<>();
        // Fields collected in params1 are serialized into the single "json" parameter. Fields put
        // in params are sent as separate form fields.
        ParamsNotEmpty params1=new ParamsNotEmpty();
        params1.putParam("id",extraValue);
        params1.putParam("certificateNo",certificateNoContent.getCertificateNo());
        params1.putParam("categoryName",certificateKind.getName());
        params1.putParam("categoryCode",certificateKind.getCustomAttrs());
        params1.putParam("expenseDesc",expenseDescEdit.getText().toString());
        params1.putParam("poutAmount",poutAmountView.getTextContent());
        params1.putParam("sumBorrow",sumBorrowView.getTextContent());
        params1.putParam("receiverName", regStaffView.getTextContent());
        params1.putParam("receiverId",mCurrentUser.getJobNumber());
        params1.putParam("applicantName", applicantView.getTextContent());
        params1.putParam("applicantId",mCurrentUser.getJobNumber());
        // The registering staff name and id go into the outer form fields, not into the JSON
        // record.
        params.put("regStaffName", applicantView.getTextContent());
        params.put("regStaffId",mCurrentUser.getJobNumber());
        params1.putParam("applyTime", applyTimeView.getTextContent());
        // A new record starts with status "new", both flags "F", every amount field "0" and an
        // empty bill number.
        params1.putParam("dataStatus","new");
        params1.putParam("ifReturnLoan","F");
        params1.putParam("inAmount","0");
        params1.putParam("billAmount","0");
        params1.putParam("nobillAmount","0");
        params1.putParam("toutAmount","0");
        params1.putParam("ifOffBorrow","F");
        params1.putParam("offBorrow","0");
        params1.putParam("sumPrebill","0");
        params1.putParam("replenishAmount","0");
        params1.putParam("billNo", "");
        params1.putParam("applyPayDate", applyPayDateView.getText().toString());
        params1.putParam("usedDeptCode", deptCode);
        params1.putParam("usedDeptName", deptName);
        params1.putParam("fownerkindName","公司费用");
        params1.putParam("fownerkindCode","01");
        params1.putParam("appobjectName",mCurrentUser.getMemberName());
        params1.putParam("appobjectId",mCurrentUser.getMemberCode());

        // Each payee field is sent as an empty string when the view's text is null or empty, so
        // the value put is never null.
        if (!TextUtils.isEmpty(payeeBankView.getTextContent())) {
            params1.putParam("payeeBank",payeeBankView.getTextContent());
        } else {
            params1.putParam("payeeBank","");
        }
        if (!TextUtils.isEmpty(payeeAccNameView.getTextContent())) {
            params1.putParam("payeeAccname",payeeAccNameView.getTextContent());
        } else {
            params1.putParam("payeeAccname","");
        }
        if (!TextUtils.isEmpty(payeeAccountView.getTextContent())) {
            params1.putParam("payeeAccount",payeeAccountView.getTextContent());
        } else {
            params1.putParam("payeeAccount","");
        }

        // extraText is set only after a successful upload. Without an attachment it still
        // holds whatever value it had before.
        params1.putParam("filePath",extraText);
        // fileName, like extraText, comes from the shared base state; it is sent whether or not
        // this save followed an upload.
        params1.putParam("fileOriginalName",fileName);
        if(!TextUtils.isEmpty(extraText)){
            // Puts "id" again under the same key with the same extraValue.
            params1.putParam("id",extraValue);
        }
        // The map becomes a flat JSON object; for example, poutAmount "100" is sent as
        // "poutAmount":"100" inside the "json" field.
        JSONObject jsonParam = new JSONObject(params1.getParams());
        String result = jsonParam.toString();
        params.put("json",result);
        LogUtil.logWarn(result);
        params.put("memberCode",mCurrentUser.getMemberCode());
        params.put("certificateCode",certificateCode);
        params.put("regJobNo",mCurrentUser.getJobNumber());
        params.put("type", "mobile");
        MyUtils.showProgressResId(getActivity(),R.string.pleaseWait);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("arg0=="+response);
                Gson gson = new Gson();
                // The save reply is read as an array, and only element 0 is used. A result of "0"
                // shows an error, "1" counts as success, and any other value does nothing.
                SuccessMessage[] successMessages = gson.fromJson(response, SuccessMessage[].class);
                SuccessMessage successMessage = successMessages[0];
                if (successMessage!=null && successMessage.getResult() != null) {
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        Toast.makeText(getActivity(), R.string.couldNotSendMessage, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        // Action 3 ends here and returns RESULT_OK to the caller. Action 4 goes on
                        // to start the process for the same id.
                        if (3 == action) {
                            Toast.makeText(getActivity(), R.string.successMessage, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }else if(4 == action){
                            selectDepartment();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.couldNotSendMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }
    private void selectDepartment(){
        // This posts to run.ht for extraValue, which starts the process for the record saved just
        // before.
        String url= ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        HashMap<String,String> params=new HashMap<>();
        // isList is sent as "1", and the certificate code goes along with the record id.
        params.put("isList","1");
        params.put("id", extraValue);
        params.put("certificateCode",certificateCode);
        LogUtil.logWarn("启动流程params==="+params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("启动流程=="+response);
                MyUtils.dismissProgress();
                Gson gson=new Gson();
                // Unlike the save reply, this reply is parsed as a single object rather than an
                // array.
                SuccessMessage successMessage=gson.fromJson(response,SuccessMessage.class);
                if(successMessage!=null && successMessage.getResult()!=null){
                    String result=successMessage.getResult();
                    if(result.equals("0")){
                        MyUtils.dismissProgress();
                        Toast.makeText(getActivity(),R.string.startProcessError,Toast.LENGTH_SHORT).show();
                    }else if (result.equals("1")){
                        // On success the activity finishes with RESULT_OK, the same way a plain
                        // save does.
                        Toast.makeText(getActivity(),R.string.successMessage,Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else {
                    Toast.makeText(getActivity(),R.string.couldNotSendMessage,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped for every request code, and the superclass does
        // not see them either.
        if (resultCode == android.app.Activity.RESULT_OK) {
            // 4: start confirmed without attachment; 5: category picked
            if (requestCode == 4) {
                saveInfo(4);
            }else if(requestCode==5){
                // The picker returns the chosen bean as a serializable extra under this key. It
                // replaces the default set during init, and the view shows its name.
                certificateKind= (CertificateNoContent.CertificateKindBean) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                categoryView.setTextContent(certificateKind.getName());
            }
            else {
               // Other OK results are passed to the superclass.
               super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    /**
     * Carries the action (3 or 4) through the asynchronous upload, so the save that follows knows
     * whether to start the process.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler{
        private int action;
        public myUpLoadHandler(int action) {
            this.action = action;
        }
        @Override
        public void onStart() {
            // The progress shown here stays up into saveInfo; the failure branches below are the
            // ones that dismiss it.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            MyUtils.dismissProgress();
            Toast.makeText(getActivity(),R.string.dataError,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            LogUtil.logWarn("arg2==" + new String(responseBody));
            try {
                Gson gson = new Gson();
                // A reply that is not valid JSON throws JsonSyntaxException and is caught below. A
                // null result means the body was empty.
                SuccessMessage successMessage = gson.fromJson(new String(responseBody), SuccessMessage.class);
                if(successMessage==null){
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(),R.string.selCurFileNull,Toast.LENGTH_SHORT).show();
                } else if (successMessage.getResult() != null && successMessage.getResult().equals("1")) {
                    // On success the message holds the stored file path, which saveInfo sends as
                    // filePath.
                    extraText= successMessage.getMessage();
                    // Backslashes become forward slashes; for example, a\b\c.doc becomes
                    // a/b/c.doc.
                    extraText=extraText.replace("\\","/");
                    LogUtil.logWarn("selcurFile=="+extraText);
                    saveInfo(action);
                }else {
                    MyUtils.dismissProgress();
                    // For results other than "1", the server's own message is shown as the toast
                    // text.
                    Toast.makeText(getActivity(),successMessage.getMessage(),Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException | Resources.NotFoundException e) {
                e.printStackTrace();
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(),R.string.dataError,Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Writes the code under the same key that onCreate reads with getString. A String put with
     * putSerializable reads back as a String.
     */
    public static AddEmpoyeeLoanDetailFragment newInstance(String common_code){
        Bundle args=new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_CODE", common_code);
        AddEmpoyeeLoanDetailFragment fragment=new AddEmpoyeeLoanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
