/*
 * Builds a screen for entering an employee payment against a certificate code passed in the
 * arguments, using the views and fields inherited from EmployeePaymentFragment. Once the views
 * exist, it posts the code and the user's job number to fetch a certificate number, a borrowed
 * sum, a list of kinds and payee bank details, and fills the form from the first record returned.
 * The save and submit menu items check the form, then either call saveInfo directly or first
 * upload the attached file; the upload handler calls saveInfo with the same request code once the
 * server returns a path. A random UUID kept in remarkText is the record id for the upload, the
 * save and the workflow run, so all three calls refer to one record. Request code 4 only saves;
 * code 5 saves and then starts the workflow, going through a confirm dialog only when no file is
 * attached.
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
import com.velvenor.managebuilding.entity.CertificateNoContent.CertificateKindBean;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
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

public class AddEmployeePaymentFragment extends EmployeePaymentFragment implements View.OnClickListener {
    /**
     * First record of the init-info response, the source of the number, borrowed sum, kinds and
     * payee details.
     */
    private CertificateNoContent certificateContent;
    /**
     * Set only inside saveInfo, as a snapshot of the views taken just before the request is built;
     * between saves the views hold the live values.
     */
    private String certificateNoInput;
    /**
     * Read from the arguments in onCreate and sent with the init-info, save and run requests.
     */
    private String certificateCode;
    /**
     * Number returned by the server and shown in the first line; saveInfo sends whatever that line
     * holds when it runs, which may differ from this field.
     */
    private String certificateNo;
    /**
     * Starts as an empty list in onCreate, so the kind dialog has a list before the response
     * arrives; the response then replaces it.
     */
    private ArrayList<CertificateKindBean> certificateKinds;
    /**
     * Kind whose name and custom attributes saveInfo sends as the category; the first kind by
     * default, or a picked one from request code 6.
     */
    private CertificateKindBean selectedKind;
    private String expenseDesc;
    private String sumBorrow;
    private String inAmount;
    private String draweeName;
    private String applicantName;
    private String applyTime;
    private String occurDate;
    private String payModeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        certificateCode = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CODE");
        // Generated once per fragment instance, so a repeated save or a later workflow run reuses
        // the same record id.
        remarkText = UUID.randomUUID().toString();
        certificateKinds = new ArrayList<>();
    }

    @Override
    protected void setupData() {
        // Only sets the title; the form data comes from afterViewCreated.
        setTitleCustom(R.string.modualText_EmployPayment);
    }

    @Override
    protected void afterViewCreated() {
        // Drawee and applicant both default to the current user's real name, and the apply time is
        // the current moment formatted to seconds.
        fifthLineView.setTextContent(mCurrentUser.getRealName());
        sixthLineView.setTextContent(mCurrentUser.getRealName());
        seventhLineView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
        deptView.setText(deptName);
        // Starts the init-info request before the inherited initData runs.
        loadInitInfo();
        super.initData();
    }

    private void loadInitInfo() {
        String urlArrays = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("certificateCode", certificateCode);
        params.put("userJobNo", mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(urlArrays, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String content) throws JSONException {
                Gson gson = new Gson();
                // The response is parsed as a JSON array and only its first element is used.
                CertificateNoContent[] arrays = gson.fromJson(content, CertificateNoContent[].class);
                certificateContent = arrays[0];
                certificateNo = certificateContent.getCertificateNo();
                firstLineView.setTextContent(certificateNo);
                fourthLineView.setTextContent(certificateContent.getSumBorrow());
                certificateKinds = (ArrayList<CertificateNoContent.CertificateKindBean>) certificateContent.getCertificateKind();
                // Falls back to a blank bean when the list is null or empty, so selectedKind is
                // non-null once the response is handled.
                selectedKind = certificateKinds == null || certificateKinds.size() == 0 ? new CertificateKindBean() : certificateKinds.get(0);
                secondLineView.setTextContent(selectedKind.getName());
                eighthLineView.setTextContent(certificateContent.getPayeeBank());
                ninthLineView.setTextContent(certificateContent.getPayeeAccname());
                tenthLineView.setTextContent(certificateContent.getPayeeAccount());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
        // The listener reads the field at click time, so the dialog shows the list from the latest
        // response; its result comes back with request code 6, which onActivityResult handles by
        // reading the chosen kind.
        secondLineView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(CertificateKindDialogFragment.newInstance(certificateKinds), 6);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_rexpense, menu);
        // Replaces the second menu item's title with another string resource.
        menu.getItem(1).setTitle(2131298263);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when the activity declares a parent.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_add_rexpense_save:
                // Save checks amount, date, pay mode and certificate number in that order and
                // reports only the first empty one.
                if (TextUtils.isEmpty(thirdLineView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputExpenseAmount, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(dateView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputExpenseDate, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(customerView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_choosePayMode, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(firstLineView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputPaymentCode, Toast.LENGTH_SHORT).show();
                } else {
                    // The fourth line holds the borrowed sum from init info; the entered amount
                    // must not exceed it, e.g. sum 500 and amount 600 gives -100 and a warning,
                    // while amount 500 gives 0 and proceeds.
                    Double inNumber = Double.parseDouble(thirdLineView.getTextContent());
                    Double total = Double.valueOf(Double.parseDouble(fourthLineView.getTextContent()));
                    if (total - inNumber < 0) {
                        Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), 2131297110, Toast.LENGTH_SHORT).show();
                    } else if (total - inNumber >= 0) {
                        // Without an attached file, save at once with code 4; with one, upload
                        // first and let the upload handler save after the server returns the file
                        // path.
                        if (TextUtils.isEmpty(docPath)) {
                            saveInfo(4);
                        } else {
                            MyUtils.showProgressDefault(getActivity());
                            uploadFile(4);
                        }
                    }
                }
                break;
            case R.id.menu_add_rexpense_submit:
                // Submit checks date, amount and certificate number but, unlike save, does not
                // require a pay mode.
                if (TextUtils.isEmpty(dateView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputExpenseDate, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(thirdLineView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputExpenseAmount, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(firstLineView.getTextContent())) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_inputPaymentCode, Toast.LENGTH_SHORT).show();
                } else {
                    Double inNumber = Double.parseDouble(thirdLineView.getTextContent());
                    Double total = Double.valueOf(Double.parseDouble(fourthLineView.getTextContent()));
                    if (total - inNumber < 0) {
                        Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), 2131297110, Toast.LENGTH_SHORT).show();
                    } else if (total - inNumber >= 0) {
                        // Without a file, ask for confirmation with code 5 and save from
                        // onActivityResult; with a file, upload and then save with code 5 without
                        // the dialog.
                        if (TextUtils.isEmpty(docPath)) {
                            showConfirmDialog(5);
                        } else {
                            MyUtils.showProgressDefault(getActivity());
                            uploadFile(5);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every item, handled or not, also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void showConfirmDialog(int requestCode) {
        DialogFragment newFragment = BaseConfirmDialogFragment.newInstance(R.string.ifStartWorkflow, R.string.text_dialogContent);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The target fragment makes the dialog's answer arrive in this fragment's onActivityResult
        // under the given request code.
        newFragment.setTargetFragment(AddEmployeePaymentFragment.this, requestCode);
        newFragment.show(fm, "");
    }

    private void uploadFile(int requestCode) {
        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(this.getActivity());
        // Uploads docPath under the expense table's category, linked by remarkText; the handler
        // keeps the request code so the save that follows knows whether to start the workflow.
        fileNetWorkUtil.uploadFileWithCategory(docPath, "/Util/FileDownUploadController/fileUpload.ht", "r_expense_inexp_main", remarkText, new myUpLoadHandler(requestCode), false);
    }

    // actionType 4 only saves, 5 saves and then starts the workflow
    private void saveInfo(final int actionType) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        HashMap<String, Object> json = new HashMap<>();
        certificateNoInput = firstLineView.getTextContent();
        expenseDesc = remarkEdit.getText().toString();
        sumBorrow = fourthLineView.getTextContent();
        inAmount = thirdLineView.getTextContent();
        draweeName = fifthLineView.getTextContent();
        applicantName = sixthLineView.getTextContent();
        applyTime = seventhLineView.getTextContent();
        occurDate = dateView.getTextContent();
        payModeName = customerView.getTextContent();
        // The record id is the UUID from onCreate, the same value the upload and the workflow run
        // use.
        String id = remarkText;
        String jobNumber = mCurrentUser.getJobNumber();
        json.put("id", id);
        json.put("certificateNo", certificateNoInput);
        json.put("categoryName", selectedKind.getName());
        json.put("categoryCode", selectedKind.getCustomAttrs());
        json.put("expenseDesc", expenseDesc);
        json.put("sumBorrow", sumBorrow);
        json.put("inAmount", inAmount);
        json.put("draweeName", draweeName);
        // Drawee, applicant and registering staff ids all come from the current user's job number,
        // whatever names the form shows.
        json.put("draweeId", jobNumber);
        json.put("applicantName", applicantName);
        json.put("applicantId", jobNumber);
        json.put("applyTime", applyTime);
        json.put("occurDate", occurDate);
        json.put("payModeName", payModeName);
        // customerId is the code paired with the pay mode name read from customerView.
        json.put("payModeCode", customerId);
        // Fixed values for a new record: the two flags are sent exactly as written, leading space
        // included, and the other amounts are zero strings.
        json.put("ifReturnLoan", " F");
        json.put("poutAmount", "0");
        json.put("billNo", "");
        json.put("billAmount", "0");
        json.put("nobillAmount", "0");
        json.put("dataStatus", "new");
        json.put("ifOffBorrow", " F");
        json.put("offBorrow", "0");
        json.put("toutAmount", "0");
        json.put("sumPrebill", "0");
        json.put("replenishAmount", "0");
        json.put("billNoAmount", "0");
        json.put("usedDeptCode", deptCode);
        json.put("usedDeptName", deptName);
        // Owner kind name and code are fixed for every record this screen creates.
        json.put("fownerkindName", "公司费用");
        json.put("fownerkindCode", "01");
        json.put("appobjectName", mCurrentUser.getMemberName());
        json.put("appobjectId", mCurrentUser.getMemberCode());
        json.put("regStaffName", applicantName);
        json.put("regStaffId", mCurrentUser.getJobNumber());
        // TextUtils.isEmpty is true for null and for "", so an empty or null payee field is sent
        // as an empty string.
        if (!TextUtils.isEmpty(eighthLineView.getTextContent())) {
            json.put("payeeBank", eighthLineView.getTextContent());
        } else {
            json.put("payeeBank", "");
        }
        if (!TextUtils.isEmpty(ninthLineView.getTextContent())) {
            json.put("payeeAccname", ninthLineView.getTextContent());
        } else {
            json.put("payeeAccname", "");
        }
        if (!TextUtils.isEmpty(tenthLineView.getTextContent())) {
            json.put("payeeAccount", tenthLineView.getTextContent());
        } else {
            json.put("payeeAccount", "");
        }
        // fileTypeText is the server path set by the upload handler; it is empty when no file was
        // uploaded or the file was cleared.
        json.put("filePath", fileTypeText);
        json.put("fileOriginalName", fileName);
        if (!TextUtils.isEmpty(fileTypeText)) {
            json.put("id", remarkText);
        }
        HashMap<String, String> params = new HashMap<>();
        // The whole record map goes as a single JSON string under "json", with the member,
        // certificate and registering job number sent beside it as plain parameters.
        params.put("json", new JSONObject(json).toString());
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("certificateCode", certificateCode);
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("arg0==" + response);
                Gson gson = new Gson();
                // The save response is a JSON array whose first element is used, unlike the run
                // response, which is parsed as a single object.
                SuccessMessage message = gson.fromJson(response, SuccessMessage[].class)[0];
                // A missing message or result counts as a failed save.
                if (message == null || message.getResult() == null) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.text_saveFail, Toast.LENGTH_SHORT).show();
                } else {
                    String result = message.getResult();
                    // Only "0" and "1" are handled; any other result string shows nothing and
                    // leaves the screen open.
                    if (result.equals("0")) {
                        Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.text_saveFail, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        // Code 4 finishes with RESULT_OK so the caller can refresh; code 5 goes on
                        // to start the workflow for the record just saved.
                        if (4 == actionType) {
                            Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.text_saveSuccess, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else if (5 == actionType) {
                            startWorkflow();
                        }
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Posts the run request for the record saved under remarkText, with isList set to "1" and the
     * same certificate code.
     */
    private void startWorkflow() {
        String urlArrays = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("isList", "1");
        params.put("id", remarkText);
        params.put("certificateCode", certificateCode);
        LogUtil.logWarn("启动流程params===" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(urlArrays, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String content) throws JSONException {
                LogUtil.logWarn("启动流程==" + content);
                // The progress indicator is dismissed before the response is parsed, so every
                // outcome below closes it.
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(content, SuccessMessage.class);
                if (message == null || message.getResult() == null) {
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.text_saveFail, Toast.LENGTH_SHORT).show();
                } else {
                    String result = message.getResult();
                    // "0" shows a failure message and keeps the screen; "1" reports success and
                    // finishes with RESULT_OK.
                    if (result.equals("0")) {
                        MyUtils.dismissProgress();
                        Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), 2131297136, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.text_saveSuccess, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled result is ignored and does not reach the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 carries a picked file path, or the clear marker, which empties the file
            // fields instead.
            if (requestCode == 2) {
                String addFilePath = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(addFilePath)) {
                    clearFile();
                } else {
                    docPath = addFilePath;
                    LogUtil.logWarn("mDocPath===" + docPath);
                    if (docPath != null) {
                        // Keeps the last two dot-separated parts of the name from
                        // FileUtil.getFileName, e.g. "scan.v2.pdf" gives "v2.pdf"; a name without
                        // a dot, such as "report", is kept whole.
                        String[] tempS = FileUtil.getFileName(docPath).split("\\.");
                        fileName = tempS.length < 2 ? FileUtil.getFileName(docPath) : tempS[tempS.length - 2] + "." + tempS[tempS.length - 1];
                        fileNameText.setText(fileName);
                    }
                }
            }
            // Code 5 is the confirm dialog's answer for submit without a file, so the save runs
            // and then starts the workflow.
            if (requestCode == 5) {
                saveInfo(5);
            }
            // The else pairs only with code 6, so codes 2 and 5 are also passed on to the
            // superclass after being handled here.
            if (requestCode == 6) {
                // The chosen kind comes back as a serializable extra and becomes the category sent
                // on the next save.
                selectedKind = (CertificateKindBean) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                secondLineView.setTextContent(selectedKind.getName());
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void clearFile() {
        // After clearing, the next save skips the upload and sends an empty file path.
        docPath = "";
        fileTypeText = "";
        fileNameText.setText("");
    }

    /**
     * Carries the request code of the menu action that began the upload through to saveInfo, so 4
     * only saves and 5 also starts the workflow.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int requestCode;

        public myUpLoadHandler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onStart() {
            // Shows progress when the upload begins, since the save that follows shows its own
            // progress again.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            MyUtils.dismissProgress();
            Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_fileUploadFail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
            MyUtils.dismissProgress();
            // The body is decoded as a String with the platform's default charset.
            LogUtil.logWarn("arg2==" + new String(arg2));
            try {
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(new String(arg2), SuccessMessage.class);
                if (message == null) {
                    MyUtils.dismissProgress();
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_fileUploadTypeError, Toast.LENGTH_SHORT).show();
                }
                // Only a result of "1" counts as success; the message holds the stored path, with
                // backslashes turned to slashes, e.g. "files\a.pdf" becomes "files/a.pdf".
                if (message != null && message.getResult() != null && message.getResult().equals("1")) {
                    fileTypeText = message.getMessage();
                    fileTypeText = fileTypeText.replace("\\", "/");
                    LogUtil.logWarn("selcurFile==" + fileTypeText);
                    saveInfo(requestCode);
                } else {
                    MyUtils.dismissProgress();
                    Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_fileUploadFail, Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException | Resources.NotFoundException e) {
                e.printStackTrace();
                Toast.makeText(AddEmployeePaymentFragment.this.getActivity(), R.string.warn_fileUploadFail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the code under the key that onCreate reads back.
     */
    public static AddEmployeePaymentFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_CODE", code);
        AddEmployeePaymentFragment fragment = new AddEmployeePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
