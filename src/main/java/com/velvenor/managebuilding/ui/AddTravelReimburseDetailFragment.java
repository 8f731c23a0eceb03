/*
 * Creates a travel reimbursement for one certificate code, using the form views and state shared
 * through TravelReimburselFragment. initViews posts the code to mobileInitInfo.ht and fills the
 * form and the category choice from the first record returned. The save menu item validates the
 * amounts and calls saveInfo(5). The upload item runs the same checks, shows a confirm dialog, and
 * then calls saveInfo(6). When docPath is set, both items go through uploadFile first, and its
 * handler stores the server file path in draftId before saving. saveInfo posts the form as JSON
 * and then either finishes the activity (code 5) or calls runExpense (code 6), with extraTag
 * serving as the record id across the upload, save and run.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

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
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建差旅报销的Fragment
 */
public class AddTravelReimburseDetailFragment extends
        TravelReimburselFragment {
    protected final static String TAG = AddTravelReimburseDetailFragment.class
            .getSimpleName();
    private StringBuilder builder = new StringBuilder();
    /**
     * Certificate code read from the fragment arguments in onCreate and sent with the init, save
     * and run requests.
     */
    private String certificateCode;
    /**
     * First record from the init response; saveInfo reads the certificate number and sumPrebill
     * from it, so a save needs the init request to have answered.
     */
    private CertificateNoContent certificateContent;
    /**
     * Category choices handed to the picker dialog; onCreate starts this as an empty list, so the
     * picker opened before the init response arrives gets no entries.
     */
    private ArrayList<CertificateNoContent.CertificateKindBean> certificateKinds;
    /**
     * Category sent by saveInfo as categoryName and categoryCode; it is set from the init response
     * or from the picker result on request code 7.
     */
    private CertificateNoContent.CertificateKindBean selectedCertificateKind;
    private Double amount = 0.0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the code stored by newInstance3 under the same key. extraTag gets a fresh random
        // UUID for each instance and is used as the upload tag and as the id in saveInfo and
        // runExpense.
        certificateCode = getArguments()
                .getString("com.velvenor.managebuilding.ui.EXTRA_CODE");
        extraTag = UUID.randomUUID().toString();
        certificateKinds = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        setTitleCustom(R.string.travelReimburse);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // getItem(1) is the second item of the whole menu, counting any items the superclass added
        // before this inflate.
        inflater.inflate(R.menu.activity_create_submit, menu);
        menu.getItem(1).setTitle(R.string.submit);
    }

    @Override
    protected void initViews() {
        // Asks the server for starting data, sending the certificate code, the user's job number
        // and the current four-digit year.
        String url = ApiConst
                .buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("certificateCode", certificateCode);
        params.put("userJobNo", mCurrentUser.getJobNumber());
        params.put("year", MyDateUtil.formatWithPatternSafe(new Date(),"yyyy"));
        LogUtil.logWarn("params==" + params);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The response is a JSON array, and only its first element is used.
                CertificateNoContent[] certificateNoContents = new Gson()
                        .fromJson(response,
                                CertificateNoContent[].class);
                certificateContent = certificateNoContents[0];

                // Views are filled by position: applyTimeView gets the certificate number,
                // startDateView gets sumBorrow (later parsed as the borrowing balance), and the
                // date, place and purpose views get the payee bank, account name and account.
                applyTimeView.setTextContent(certificateContent.getCertificateNo());
                startDateView.setTextContent(certificateContent.getSumBorrow());
                dateView.setTextContent(certificateContent.getPayeeBank());
                placeView.setTextContent(certificateContent.getPayeeAccname());
                purposeView.setTextContent(certificateContent.getPayeeAccount());
                certificateKinds = (ArrayList<CertificateNoContent.CertificateKindBean>) certificateContent.getCertificateKind();
                // When there are no categories, an empty bean is selected so that the getName and
                // getCustomAttrs calls here and in saveInfo still have an object.
                if (certificateKinds == null || certificateKinds.size() == 0) {
                    selectedCertificateKind = new CertificateNoContent.CertificateKindBean();
                } else {
                    selectedCertificateKind = certificateKinds.get(0);
                }
                reasonView.setTextContent(selectedCertificateKind.getName());
                // Dept, kind and member names come from inherited fields. The user's real name
                // fills the travelDays and budget views, which saveInfo sends as receiverName and
                // applicantName, and tripCountView holds the time later sent as applyTime.
                deptView.setText(deptName);
                kindView.setTextContent(kindName);
                objectView.setTextContent(memberName);
                travelDaysView.setTextContent(mCurrentUser.getRealName());
                budgetView.setTextContent(mCurrentUser.getRealName());
                tripCountView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));//当前申请日期

            }
        });
        // Opens the category picker with request code 7; the chosen category arrives in
        // onActivityResult.
        reasonView.setOnClickContentListener(new View.OnClickListener() { // 报销类别
            @Override
            public void onClick(View v) {
                CertificateKindDialogFragment certificateKindDialogFragment = CertificateKindDialogFragment
                        .newInstance(certificateKinds);

                showDialog(certificateKindDialogFragment, 7);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Both submit items first check that the form is filled and then compare amounts. The
        // remaining balance (startDate value minus offset) must be at least 0, and the reimbursed
        // total must be at least the payable amount, plus the offset when selectedFlag equals
        // trueValue. Example: balance 500, offset 200, payable 300 and flag true give a remaining
        // 300 and a required total of 500, so a total of 450 shows the payableAmount toast.
        switch (item.getItemId()) {
            // The save item also requires the object view and saves with request code 5, without a
            // confirm dialog.
            case R.id.menu_item_save:
                if (TextUtils.isEmpty(applyTimeView.getTextContent())) {
                    ToastUtil.showResToast(R.string.applytime_null);
                } else if (TextUtils.isEmpty(offsetAmountView.getTextContent()) ||
                        TextUtils.isEmpty(reimburseAmountView.getTextContent()) ||
                        TextUtils.isEmpty(payableAmountView.getTextContent()) ||
                        TextUtils.isEmpty(startDateView.getTextContent())) {
                    ToastUtil.showResToast(R.string.wrongInfo);
                } else if (TextUtils.isEmpty(objectView.getTextContent())) {
                    ToastUtil.showResToast(R.string.object_is_null);
                } else {
                    // These fields must hold numeric text, because Double.parseDouble throws
                    // NumberFormatException otherwise.
                    Double startDate = Double.parseDouble((startDateView.getTextContent()));
                    Double offsetAmount = Double.parseDouble((offsetAmountView.getTextContent()));
                    Double endDate = startDate - offsetAmount;//后面处于借款
                    LogUtil.logWarn(offsetAmount + "");
                    Double reimburseAmount = Double.parseDouble(reimburseAmountView.getTextContent());//合计报销金额
                    Double result = Double.parseDouble(payableAmountView.getTextContent());//借款还款后的结果

                    if (trueValue.equals(selectedFlag)) {
                        Double poutAmount = Double.parseDouble((payableAmountView.getTextContent()));
                        result = poutAmount + offsetAmount;
                    }

                    if (endDate < 0) {
                        ToastUtil.showResToast(R.string.endDate);
                    } else if (endDate >= 0 && reimburseAmount >= result) {// 暂存
                        // Without an attachment the form is saved at once. With one, uploadFile
                        // runs first and its handler calls saveInfo(5) after the server returns a
                        // file path.
                        if (TextUtils.isEmpty(docPath)) {
                            saveInfo(5);

                        } else {
                            MyUtils.showProgressDefault(getActivity());
                            uploadFile(5);
                        }
                    } else {
                        ToastUtil.showResToast(R.string.payableAmount);
                    }
                }
                return true;
            // The upload item runs the same checks except the object view; request code 6 leads to
            // runExpense after a successful save.
            case R.id.menu_item_upload:
                if (TextUtils.isEmpty(applyTimeView.getTextContent())) {
                    ToastUtil.showResToast(R.string.applytime_null);
                } else if (TextUtils.isEmpty(offsetAmountView.getTextContent()) ||
                        TextUtils.isEmpty(reimburseAmountView.getTextContent()) ||
                        TextUtils.isEmpty(payableAmountView.getTextContent()) ||
                        TextUtils.isEmpty(startDateView.getTextContent())) {
                    ToastUtil.showResToast(R.string.wrongInfo);
                } else {
                    Double startDate = Double.parseDouble((startDateView.getTextContent()));
                    Double offsetAmount = Double.parseDouble((offsetAmountView.getTextContent()));

                    Double remain = startDate - offsetAmount;
                    LogUtil.logWarn(offsetAmount + "");
                    Double reimburseAmount = Double.parseDouble(reimburseAmountView.getTextContent());//合计报销金额
                    Double payableAmount = Double.parseDouble(payableAmountView.getTextContent());//应付数额
                    Double result = payableAmount;//借款还款后的结果

                    if (trueValue.equals(selectedFlag)) {
                        Double poutAmount = Double.parseDouble((payableAmountView.getTextContent()));
                        result = poutAmount + offsetAmount;
                        LogUtil.logWarn("result1-----result1 = poutAmount+offBorrow;");
                    } else
                        LogUtil.logWarn("result1-----result1 = poutAmount");


                    if (remain < 0) {
                        ToastUtil.showResToast(R.string.endDate);
                    } else if (remain >= 0 && reimburseAmount >= result) {

                        // Without an attachment, a confirm dialog asks first and onActivityResult
                        // calls saveInfo(6) on OK. With an attachment, the upload handler saves
                        // directly and no dialog is shown.
                        if (TextUtils.isEmpty(docPath)) {
                            showConfirmDialog(6);
                        } else {
                            MyUtils.showProgressDefault(getActivity());
                            uploadFile(6);
                        }
                    } else {
                        ToastUtil.showResToast(R.string.payableAmount);
                    }
                }
                return true;

            // Home closes the hosting activity without saving.
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void uploadFile(int requestCode) {
        // The upload path is passed as written, not through ApiConst.buildUrl. The file goes under
        // the r_expense_inexp_main category with extraTag, the same value saveInfo sends as id.
        FileNetWorkUtil fileNetworkUtil = new FileNetWorkUtil(
                getActivity());
        String url = "/Util/FileDownUploadController/fileUpload.ht";
        fileNetworkUtil.uploadFileWithCategory(docPath, url,
                "r_expense_inexp_main", extraTag, new myUpLoadHandler(requestCode),false);
    }


    /**
     * Upload callback that keeps the request code of the submit path that started it and, on
     * success, calls saveInfo with that code.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int requestCode;

        public myUpLoadHandler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onStart() {
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            // On an HTTP failure the progress dialog closes and nothing is saved.
            MyUtils.dismissProgress();
            ToastUtil.showResToast(R.string.fileUploadFailed);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            MyUtils.dismissProgress();
            LogUtil.logWarn("arg2==" + new String(responseBody));
            SuccessMessage successMessage;
            try {
                // Only a result of "1" counts as success. A null parse shows load_no_data and then
                // also fileUploadFailed through the else branch.
                successMessage = new Gson().fromJson(new String(responseBody),
                        SuccessMessage.class);
                if (successMessage == null) {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(R.string.load_no_data);
                }
                if (successMessage != null && successMessage.getResult() != null
                        && successMessage.getResult().equals(
                        "1")) {
                    // The message holds the stored file path, and backslashes become forward
                    // slashes (a\b\c.pdf becomes a/b/c.pdf) before saveInfo sends it as filePath.
                    draftId = successMessage.getMessage();
                    draftId = draftId.replace("\\", "/");
                    LogUtil.logWarn("selcurFile==" + draftId);
                    saveInfo(requestCode);

                } else {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(R.string.fileUploadFailed);
                }
            } catch (Resources.NotFoundException | JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.fileUploadFailed);
            }
        }
    }

    /**
     * The dialog reports back through setTargetFragment with this request code, so the answer
     * arrives in onActivityResult.
     */
    private void showConfirmDialog(int requestCode) {
        DialogFragment dialog = BaseConfirmDialogFragment
                .newInstance(R.string.tip, R.string.commit_confirm);
        FragmentManager manager = getActivity()
                .getSupportFragmentManager();
        dialog.setTargetFragment(this, requestCode);
        dialog.show(manager, "");
    }

    /**
     * Builds the record and posts it to saveInfo.ht; request code 5 ends the screen after saving,
     * and 6 goes on to runExpense.
     */
    private void saveInfo(final int requestCode) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        HashMap<String, String> map = new HashMap<>();
        // Record fields collect in ParamsNotEmpty and are sent as one JSON string under the key
        // json, while the plain map carries the registration and caller fields.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();

        paramsNotEmpty.putParam("id", extraTag);
        paramsNotEmpty.putParam("certificateNo", certificateContent.getCertificateNo());//证件编号

        paramsNotEmpty.putParam("categoryName", selectedCertificateKind.getName());
        paramsNotEmpty.putParam("categoryCode", selectedCertificateKind.getCustomAttrs());
        paramsNotEmpty.putParam("expenseDesc", remarkEdit.getText().toString());

        paramsNotEmpty.putParam("toutAmount", reimburseAmountView.getTextContent());//本次报销合计金额
        paramsNotEmpty.putParam("sumBorrow", startDateView.getTextContent());//上期结转余额
        paramsNotEmpty.putParam("offBorrow", offsetAmountView.getTextContent());//本次冲借款金额
        paramsNotEmpty.putParam("poutAmount", payableAmountView.getTextContent());//本次应付款金额

        paramsNotEmpty.putParam("receiverName", travelDaysView.getTextContent());
        paramsNotEmpty.putParam("receiverId", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("applicantName", budgetView.getTextContent());
        paramsNotEmpty.putParam("applicantId", mCurrentUser.getJobNumber());
        // regStaffName and regStaffId go into the outer map, not into the JSON record.
        map.put("regStaffName", budgetView.getTextContent());
        map.put("regStaffId", mCurrentUser.getJobNumber());


        paramsNotEmpty.putParam("applyTime", tripCountView.getTextContent());

        paramsNotEmpty.putParam("ifOffBorrow", selectedFlag);//ifOffBorrow 是否核销借款

        paramsNotEmpty.putParam("dataStatus", "new");
        paramsNotEmpty.putParam("ifReturnLoan", "F");


        // Fixed values are sent here: zero income, zero replenishment, zero unbilled and zero
        // deducted amounts, and an empty bill count.
        paramsNotEmpty.putParam("inAmount", "0");

        paramsNotEmpty.putParam("sumPrebill",  certificateContent.getSumPrebill());//上预算

        paramsNotEmpty.putParam("replenishAmount", "0");//本次补助金额

        paramsNotEmpty.putParam("billAmount", totalAmountView.getText().toString());//票据合计金额

        paramsNotEmpty.putParam("billNo", "");//报销附单据数量
        paramsNotEmpty.putParam("nobillAmount", "0");//无票据金额
        paramsNotEmpty.putParam("deductionAmount", "0");//核减金额
        paramsNotEmpty.putParam("usedDeptCode", deptCode);
        paramsNotEmpty.putParam("usedDeptName", deptName);

        // Each payee field falls back to an empty string when its view is empty.
        if(!TextUtils.isEmpty(dateView.getTextContent()))
            paramsNotEmpty.putParam("payeeBank", dateView.getTextContent());
        else
            paramsNotEmpty.putParam("payeeBank", "");
        if(!TextUtils.isEmpty(placeView.getTextContent()))
            paramsNotEmpty.putParam("payeeAccname", placeView.getTextContent());
        else
            paramsNotEmpty.putParam("payeeAccname", "");
        if(!TextUtils.isEmpty(purposeView.getTextContent()))
            paramsNotEmpty.putParam("payeeAccount", purposeView.getTextContent());
        else
            paramsNotEmpty.putParam("payeeAccount", "");

        paramsNotEmpty.putParam("fownerkindName", kindName);
        paramsNotEmpty.putParam("fownerkindCode", expenseTypeId);
        paramsNotEmpty.putParam("appobjectName", memberName);
        paramsNotEmpty.putParam("appobjectId", memberCode);

        // Contract and order fields are sent only when the contract view shows text.
        if (!TextUtils.isEmpty(contractView.getTextContent())) {

            paramsNotEmpty.putParam("contractId", contractId);
            paramsNotEmpty.putParam("contractName", contractName);
            paramsNotEmpty.putParam("contractKind", contractJobNo);
            paramsNotEmpty.putParam("contractCode", contractMemberCode);
            paramsNotEmpty.putParam("orderId", orderId);
            paramsNotEmpty.putParam("orderName", orderName);
            paramsNotEmpty.putParam("orderType", direction);
            paramsNotEmpty.putParam("contractProjectId", projectId);
            paramsNotEmpty.putParam("contractProjectName", projectName);
            // contractDeptCode is sent as contractAmount, and an empty value or the literal text
            // "null" becomes "0".
            if (TextUtils.isEmpty(contractDeptCode) || "null".equals(contractDeptCode))
                paramsNotEmpty.putParam("contractAmount", "0");
            else
                paramsNotEmpty.putParam("contractAmount", contractDeptCode);

        }


        // draftId holds the path from a successful upload; within this class only the upload
        // handler sets it.
        paramsNotEmpty.putParam("filePath", draftId);//流程文件
        paramsNotEmpty.putParam("fileOriginalName", docName);

        if(!TextUtils.isEmpty(draftId))
            paramsNotEmpty.putParam("id", extraTag);
        JSONObject jsonObject = new JSONObject(paramsNotEmpty.getParams());
        map.put("json", jsonObject.toString());
        map.put("memberCode", mCurrentUser.getMemberCode());
        map.put("certificateCode", certificateCode);
        map.put("regJobNo", mCurrentUser.getJobNumber());//工号
        map.put("type", "mobile");

        LogUtil.logWarn("添加合同参数===" + map.toString());

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // The save response is a JSON array whose first element holds the result. "0"
                // shows save_faild, "1" continues, and any other value only closes the progress
                // dialog.
                SuccessMessage successMessage = gson.fromJson(response,
                        SuccessMessage[].class)[0];
                if (successMessage == null
                        || successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.save_faild);
                    return;
                } else {
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showResToast(R.string.save_faild);
                    } else if (result.equals("1")) {
                        // Request code 5 closes the screen with RESULT_OK, and 6 starts the run
                        // step.
                        if (5 == requestCode) {
                            ToastUtil.showResToast(R.string.travelSubmit);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else if (6 == requestCode) {
                            runExpense();
                        }
                    }
                }
            }
        });
    }

    /**
     * Second step of the upload path: posts to run.ht with the record id extraTag, the certificate
     * code and isList set to 1.
     */
    private void runExpense() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("isList", "1");
        result.put("id", extraTag);
        result.put("certificateCode", certificateCode);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, result, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // Unlike in saveInfo, this response is read as a single object, not an array.
                SuccessMessage successMessage = gson.fromJson(response,
                        SuccessMessage.class);
                if (successMessage == null
                        || successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.save_faild);
                    if (successMessage != null)
                        LogUtil.logInfo(successMessage.getMessage());
                    return;
                } else {
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        MyUtils.dismissProgress();
                        ToastUtil.showResToast(R.string.save_faild_server);
                    } else if (result.equals("1")) {

                        // Success ends the screen with RESULT_OK, the same as a plain save.
                        ToastUtil.showResToast(R.string.travelSubmit);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and not passed to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            // Code 6 is the answer from showConfirmDialog. Because the next check is a separate
            // if, code 6 also reaches the superclass through that else branch.
            if (requestCode == 6) {
                saveInfo(6);
            }
            if (requestCode == 7) {
                // The picker returns the chosen bean as a Serializable extra, which replaces the
                // category that saveInfo will send.
                selectedCertificateKind = (CertificateNoContent.CertificateKindBean) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                reasonView.setTextContent(selectedCertificateKind.getName());//报销类别

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Factory taking a certificate code; the String stored with putSerializable is read back with
     * getString in onCreate under the same key.
     */
    public static AddTravelReimburseDetailFragment newInstance3(String certificateCode) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_CODE", certificateCode);

        AddTravelReimburseDetailFragment fragment = new AddTravelReimburseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
