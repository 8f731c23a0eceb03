/*
 * Builds a reimbursement record for one certificate code and saves it, or saves it and then starts
 * its approval process. onCreate reads the code and creates a random id. initExtraViews fetches
 * the certificate's data and fills the form, defaulting the expense subject to the first kind
 * returned. The two menu actions check the amounts, then upload any attachment, save the record
 * and optionally run the process. Request code 5 means save only, 6 means save then start the
 * process, and 7 carries the subject chosen in the picker back through onActivityResult.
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
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AddManageReimburseDetailFragment extends ManagelReimburseFragment {
    protected static final String simpleName = AddManageReimburseDetailFragment.class.getSimpleName();
    /**
     * Read from the arguments in onCreate and sent with the init, save and run requests.
     */
    private String certificateCode;
    /**
     * First entry of the init response; saveInfo reads certificateNo and sumPrebill from it, so
     * saving relies on that response having arrived.
     */
    private CertificateNoContent certificateContent;
    /**
     * Starts as an empty list so the subject picker gets a list before the init response arrives;
     * it is then replaced by the response's kind list, which may be null.
     */
    private ArrayList<CertificateNoContent.CertificateKindBean> certificateKinds;
    /**
     * Defaults to the first kind, or to an empty bean when there are none; replaced by the picker
     * result (code 7); saveInfo sends its name and custom attrs.
     */
    private CertificateNoContent.CertificateKindBean selectedKind;
    private Double totalAmount = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key that newInstance2 writes; a fragment created without arguments gets
        // null from getArguments().
        certificateCode = getArguments().getString("com.velvenor.managebuilding.ui.AddManageReimburseDetailFragment.EXTRA_CODE");
        // One random id per fragment; it links the uploaded file, the saved record (id) and the
        // process run request, so all three share it.
        mDefaultValue = UUID.randomUUID().toString();
        certificateKinds = new ArrayList<>();
    }

    @Override
    protected void loadFormData() {
        // loadFormData only sets the title here; the form values come from the init request in
        // initExtraViews.
        setTitleCustom(R.string.custom_reimburse_detail);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The second menu item is relabelled as submit; onOptionsItemSelected treats
        // menu_item_delete as the start-process action, not a delete.
        inflater.inflate(R.menu.updatedelete, menu);
        menu.getItem(1).setTitle(R.string.submit);
    }

    @Override
    protected void initExtraViews() {

        // Init endpoint that returns the certificate's loan totals, payee details and expense
        // kinds.
        String requestUrl = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht";
        String url = ApiConst.buildUrl(requestUrl);
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("certificateCode", certificateCode);
        params.put("userJobNo", mCurrentUser.getJobNumber());
        //年份
        String dateNumber = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy");
        params.put("year", dateNumber);
        LogUtil.logWarn("params==" + params);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                // The response is a JSON array and only its first element is used; an empty array
                // would throw an index error here.
                CertificateNoContent[] certificateList = gson.fromJson(response, CertificateNoContent[].class);
                certificateContent = certificateList[0];
                // mViewDate shows sumBorrow, the loan amount that validation parses later;
                // mViewPayee holds the bank and mViewBank the account name, and saveInfo sends
                // them back under those same keys.
                mViewTitle.setTextContent(certificateContent.getCertificateNo());
                mViewDate.setTextContent(certificateContent.getSumBorrow());
                mViewPayee.setTextContent(certificateContent.getPayeeBank());
                mViewBank.setTextContent(certificateContent.getPayeeAccname());
                mViewAccountNo.setTextContent(certificateContent.getPayeeAccount());

                // Gson builds List fields as ArrayList, which this cast relies on.
                certificateKinds = (ArrayList<CertificateNoContent.CertificateKindBean>) certificateContent.getCertificateKind();
                // An empty bean keeps getName() and getCustomAttrs() callable when the certificate
                // has no kinds.
                if (certificateKinds == null || certificateKinds.size() == 0)
                    selectedKind = new CertificateNoContent.CertificateKindBean();
                else
                    selectedKind = certificateKinds.get(0);

                mViewSubject.setTextContent(selectedKind.getName());
                mTvDept.setText(mDeptName);
                // The receiver (mViewBudget) and applicant (mViewReason) both default to the
                // user's real name, and mViewAccount holds the apply time; saveInfo sends all
                // three.
                mViewOwnerKind.setTextContent("公司费用");
                mViewObject.setTextContent(mCurrentUser.getMemberName());
                mViewBudget.setTextContent(mCurrentUser.getRealName());
                mViewReason.setTextContent(mCurrentUser.getRealName());
                mViewAccount.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });


        // Opens the kind picker with request code 7; before the init response arrives it gets the
        // empty list from onCreate.
        mViewSubject.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //科目
                showDialog(CertificateKindDialogFragment.newInstance(certificateKinds), 7);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two handled items, so Android treats the click as consumed.
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            // Save path. Example: loan 1000, offset 300 gives balance 700 (not negative); with
            // offset selected, bank 200 + offset 300 = 500, so a reimbursement of 500 passes.
            case R.id.menu_item_update://保存
                //费用类型不能为空
                if (TextUtils.isEmpty(mViewTitle.getTextContent())) {
                    Toast.makeText(getActivity(), R.string.plsSelectExpense, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 1.本次报销金额  2.冲借款  3.银行支付金额 都不能为空
                if (TextUtils.isEmpty(mViewOffsetAmount.getTextContent()) || TextUtils.isEmpty(mViewReimburseAmount.getTextContent())
                        || TextUtils.isEmpty(mViewBalanceAmount.getTextContent()) || TextUtils.isEmpty(mViewDate.getTextContent())) {
                    Toast.makeText(getActivity(), R.string.pleaseContent_XX, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 4.收款人不能为空
                if (TextUtils.isEmpty(mViewObject.getTextContent())) {
                    Toast.makeText(getActivity(), R.string.pleaseSelectedApplicant, Toast.LENGTH_SHORT).show();
                    return true;
                }
                //借款金额
                Double twoAmount = Double.parseDouble(mViewDate.getTextContent());
                //冲借款金额
                Double offBorrow = Double.parseDouble(mViewOffsetAmount.getTextContent());
                //余额=借款金额-冲借款金额
                Double result2 = twoAmount - offBorrow;
                LogUtil.logWarn(offBorrow + "");
                //本次报销金额
                Double one = Double.parseDouble(mViewReimburseAmount.getTextContent());
                //银行支付金额
                Double two = Double.parseDouble(mViewBalanceAmount.getTextContent());
                Double result1 = 0.0;
                //是否冲借款
                if (mFlagYes.equals(mPayModeFlag)) {
                    result1 = two + offBorrow;
                    LogUtil.logWarn("result1-----result1 = poutAmount+offBorrow;");
                } else {
                    result1 = two;
                    LogUtil.logWarn("result1-----result1 = poutAmount");
                }
                if (result2 < 0) {
                    Toast.makeText(getActivity(), R.string.WarnoffBorrow, Toast.LENGTH_SHORT).show();
                } else if (result2 >= 0 && Math.abs(one - result1) < 0.005) {//金额校验通过
                    //没有附件时直接保存，否则先上传附件
                    if (TextUtils.isEmpty(mDocPath)) {
                        saveInfo(5);
                    } else {
                        MyUtils.showProgressDefault(getActivity());
                        uploadFile(5);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.WarnCheck, Toast.LENGTH_SHORT).show();
                }
                break;
            // Start-process path. It uses the same checks as save, minus the payee check. Without
            // an attachment it asks for confirmation (code 6), and that dialog's OK calls
            // saveInfo(6). With an attachment it uploads right away and skips the dialog.
            case R.id.menu_item_delete://启动流程
                //费用类型不能为空
                if (TextUtils.isEmpty(mViewTitle.getTextContent())) {
                    Toast.makeText(getActivity(), R.string.plsSelectExpense, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 1.本次报销金额  2.冲借款  3.银行支付金额 都不能为空
                if (TextUtils.isEmpty(mViewOffsetAmount.getTextContent()) || TextUtils.isEmpty(mViewReimburseAmount.getTextContent())
                        || TextUtils.isEmpty(mViewBalanceAmount.getTextContent()) || TextUtils.isEmpty(mViewDate.getTextContent())) {
                    Toast.makeText(getActivity(), R.string.pleaseContent_XX, Toast.LENGTH_SHORT).show();
                    return true;
                }
                //借款金额
                Double towAmount = Double.parseDouble(mViewDate.getTextContent());
                //冲借款
                Double offBorrowa = Double.parseDouble(mViewOffsetAmount.getTextContent());
                //余额=借款金额-冲借款金额
                Double result4 = towAmount - offBorrowa;
                LogUtil.logWarn(offBorrowa + "");
                //本次报销金额
                Double one2 = Double.parseDouble(mViewReimburseAmount.getTextContent());
                //银行支付金额
                Double two2 = Double.parseDouble(mViewBalanceAmount.getTextContent());
                Double result3 = 0.0;
                if (mFlagYes.equals(mPayModeFlag)) {
                    result3 = two2 + offBorrowa;
                    LogUtil.logWarn("result1-----result1 = poutAmount+offBorrow;");
                } else {
                    result3 = two2;
                    LogUtil.logWarn("result1-----result1 = poutAmount");
                }
                if (result4 < 0) {
                    Toast.makeText(getActivity(), R.string.WarnoffBorrow, Toast.LENGTH_SHORT).show();
                } else if (result4 >= 0 && Math.abs(one2 - result3) < 0.005) {//金额校验通过
                    //没有附件时先确认，否则先上传附件
                    if (TextUtils.isEmpty(mDocPath)) {
                        showConfirmDialog(6);
                    } else {
                        MyUtils.showProgressDefault(getActivity());
                        uploadFile(6);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.WarnCheck, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other menu item is passed to the base fragment.
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * The target fragment and request code let the dialog's result return to onActivityResult
     * under that code.
     */
    private void showConfirmDialog(int requestCode) {
        DialogFragment fragment = BaseConfirmDialogFragment.newInstance((R.string.warn), R.string.confirmSel);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        fragment.setTargetFragment(this, requestCode);
        //启动一个对话框
        fragment.show(fm, "");
    }


    /**
     * Uploads mDocPath with mDefaultValue as the related id; the handler keeps the request code so
     * it can call saveInfo with the same step.
     */
    private void uploadFile(int i) {
        String moduleName = "r_expense_inexp_main";
        new FileNetWorkUtil(getActivity()).uploadFileWithCategory(mDocPath, "/Util/FileDownUploadController/fileUpload.ht", moduleName, mDefaultValue, new myUpLoadHandler(i), false);
    }

    /**
     * Handles the upload result. On success it stores the server file path in mRemark and
     * continues with saveInfo; on failure it shows a toast and stops.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int requestCode;

        public myUpLoadHandler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onStart() {
            // Shows progress again when the upload actually starts, in addition to the call made
            // before uploadFile.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int code, Header[] headers, byte[] arg2, Throwable error) {
            MyUtils.dismissProgress();
            Toast.makeText(getActivity(), R.string.failUpload, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
            MyUtils.dismissProgress();

            // new String(bytes) decodes the body with the platform default charset.
            LogUtil.logWarn("arg2==" + new String(arg2));
            try {
                Gson gson = new Gson();
                SuccessMessage suMessage = gson.fromJson(new String(arg2), SuccessMessage.class);
                // Gson returns null for an empty body; that case shows a toast and then also takes
                // the failure branch below.
                if (suMessage == null) {
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(), R.string.failUploadFile, Toast.LENGTH_SHORT).show();
                }
                // A result of "1" means the upload succeeded, and the message holds the stored
                // file path.
                if (suMessage != null && suMessage.getResult() != null && suMessage.getResult().equals("1")) {
                    mRemark = suMessage.getMessage();
                    // Backslashes in the returned path become forward slashes before being sent as
                    // filePath.
                    mRemark = mRemark.replace("\\", "/");
                    LogUtil.logWarn("selcurFile==" + mRemark);
                    saveInfo(requestCode);
                } else {
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(), R.string.failUpload, Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException | Resources.NotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), R.string.failUpload, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Collects the record into a map that is sent as one JSON string under "json", alongside a few
     * top-level params. Step 5 closes the screen on success; step 6 goes on to startProcess. It
     * needs certificateContent and selectedKind from the init response.
     */
    private void saveInfo(final int step) {
        String requestUrl = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht";
        String url = ApiConst.buildUrl(requestUrl);
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> json = new HashMap<String, String>();

        json.put("id", mDefaultValue);
        json.put("certificateNo", certificateContent.getCertificateNo());
        json.put("categoryName", selectedKind.getName());
        json.put("categoryCode", selectedKind.getCustomAttrs());
        json.put("expenseDesc", mEtRemark.getText().toString());
        json.put("toutAmount", mViewReimburseAmount.getTextContent());
        json.put("sumBorrow", mViewDate.getTextContent());
        json.put("offBorrow", mViewOffsetAmount.getTextContent());
        json.put("poutAmount", mViewBalanceAmount.getTextContent());
        json.put("receiverName", mViewBudget.getTextContent());
        json.put("receiverId", mCurrentUser.getJobNumber());
        json.put("applicantName", mViewReason.getTextContent());
        json.put("applicantId", mCurrentUser.getJobNumber());
        // The registering staff fields go in the outer params, not inside the JSON record.
        params.put("regStaffName", mViewReason.getTextContent());
        params.put("regStaffId", mCurrentUser.getJobNumber());
        json.put("applyTime", mViewAccount.getTextContent());
        // mPayModeFlag, the same flag validation compared with mFlagYes, tells the server whether
        // the loan is offset.
        json.put("ifOffBorrow", mPayModeFlag);
        json.put("dataStatus", "new");
        json.put("ifReturnLoan", "F");
        json.put("inAmount", "0");
        json.put("sumPrebill", certificateContent.getSumPrebill());
        json.put("replenishAmount", "0");
        // The bill amount equals the bank payment amount.
        json.put("billAmount", mViewBalanceAmount.getTextContent());
        json.put("billNo", "");
        json.put("nobillAmount", "0");
        json.put("deductionAmount", "0");

        // An empty payee bank, account name or account number is sent as an empty string.
        if (!TextUtils.isEmpty(mViewPayee.getTextContent())) {
            json.put("payeeBank", mViewPayee.getTextContent());
        } else {
            json.put("payeeBank", "");
        }

        if (!TextUtils.isEmpty(mViewBank.getTextContent())) {
            json.put("payeeAccname", mViewBank.getTextContent());
        } else {
            json.put("payeeAccname", "");
        }
        if (!TextUtils.isEmpty(mViewAccountNo.getTextContent())) {
            json.put("payeeAccount", mViewAccountNo.getTextContent());
        } else {
            json.put("payeeAccount", "");
        }



        // Department, owner kind and applicable-object values come from fields inherited from the
        // base fragment.
        json.put("usedDeptCode", mDeptCode);
        json.put("usedDeptName", mDeptName);
        json.put("fownerkindName", mCategoryName);
        json.put("fownerkindCode", mCategoryId);
        json.put("appobjectName", mMemberName);
        json.put("appobjectId", mMemberCode);

        // Contract and order fields are included only when a contract has been chosen.
        if (!TextUtils.isEmpty(mViewContract.getTextContent())) {
            json.put("contractId", mContractId);
            json.put("contractName", mContractName);
            json.put("contractKind", mContractJobNo);
            json.put("contractCode", mContractMemberCode);
            json.put("orderId", mOrderId);
            json.put("orderName", mOrderName);
            json.put("orderType", mJobType);
            json.put("contractProjectId", mProjectId);
            json.put("contractProjectName", mProjectName);
            // mMemberDeptCode carries the contract amount here; null, empty or the literal text
            // "null" is sent as "0".
            if (mMemberDeptCode == null || TextUtils.isEmpty(mMemberDeptCode) || "null".equals(mMemberDeptCode)) {
                json.put("contractAmount", "0");
            } else {
                json.put("contractAmount", mMemberDeptCode);
            }
        }
        // mRemark holds the path set by the upload handler; when nothing was uploaded it keeps its
        // inherited value.
        json.put("filePath", mRemark);
        json.put("fileOriginalName", mDocName);
        if (!TextUtils.isEmpty(mRemark)) {
            json.put("id", mDefaultValue);
        }
        JSONObject object = new JSONObject(json);
        params.put("json", object.toString());
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("certificateCode", certificateCode);
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("type", "mobile");
        LogUtil.logWarn("添加合同参数===" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // The save response is a JSON array and only its first element is read, unlike the
                // run response, which is parsed as a single object.
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage[].class)[0];
                if (successMessage == null || successMessage.getResult() == null) {
                    Toast.makeText(getActivity(), R.string.failSaveData, Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = successMessage.getResult();
                // "0" is a failure and "1" a success; any other result leaves the screen open with
                // no message.
                if (result.equals("0")) {
                    Toast.makeText(getActivity(), R.string.failSaveData, Toast.LENGTH_SHORT).show();
                } else if (result.equals("1")) {
                    if (5 == step) {
                        Toast.makeText(getActivity(), R.string.succCreat, Toast.LENGTH_SHORT).show();
                        //请求成功，关闭本界面
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (6 == step)
                        startProcess();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Starts the approval process for the record just saved, identified by the same mDefaultValue
     * id, and closes the screen when the result is "1".
     */
    private void startProcess() {

        String requestUrl = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht";
        String url = ApiConst.buildUrl(requestUrl);
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("isList", "1");
        params.put("id", mDefaultValue);
        params.put("certificateCode", certificateCode);

        LogUtil.logWarn("启动流程params===" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("启动流程==" + response);
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // The run endpoint returns a single object, not an array.
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                if (successMessage == null || successMessage.getResult() == null) {
                    Toast.makeText(getActivity(), R.string.failSaveData, Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = successMessage.getResult();
                if (result.equals("0")) {
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(), R.string.failStart, Toast.LENGTH_SHORT).show();
                } else if (result.equals("1")) {
                    Toast.makeText(getActivity(), R.string.succCreat, Toast.LENGTH_SHORT).show();
                    //请求成功，关闭本界面
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Only RESULT_OK is handled. Code 6 saves and starts the process, code 7 applies the chosen
     * kind, and any code other than 7, including 6, is also passed to the base fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                saveInfo(6);
            }
            if (requestCode == 7) {
                // This key must match the one the picker dialog uses to return its selected bean.
                selectedKind = (CertificateNoContent.CertificateKindBean) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                mViewSubject.setTextContent(selectedKind.getName());
            } else
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Stores the code with putSerializable; onCreate reads it back with getString, which works
     * because the value is a String.
     */
    public static AddManageReimburseDetailFragment newInstance2(String certificateCode) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.AddManageReimburseDetailFragment.EXTRA_CODE", certificateCode);
        AddManageReimburseDetailFragment fragment = new AddManageReimburseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
