/*
 * Edits an existing employee loan record passed in as a serialized EmployeeLoanContent and saves
 * it back to the server. onCreate copies the record's fields into this fragment and into inherited
 * fields (deptCode, deptName, fileName, extraText), and onContentInit shows them in the inherited
 * views. Saving from the menu first checks the required inputs. If docPath holds a newly picked
 * file, it is uploaded first and the returned server path goes into extraText before saveInfo
 * runs. Otherwise saveInfo runs at once with the existing or cleared attachment. saveInfo copies
 * the views back into the record, posts it as JSON, and on server result "1" finishes the host
 * activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.util.Log;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CertificateNoContent;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;

public class EmpoyeeLoanDetailEditFragment extends EmpoyeeLoanFragment {
    /**
     * Tag used when logging the save response.
     */
    protected static final String TAG = EmpoyeeLoanDetailEditFragment.class.getName();
    private String memberCode;
    private EmployeeLoanContent loanContent;
    private String certificateNo;
    private String expenseDesc;
    private String poutAmount;
    private String sumBorrow;
    private String regStaffName;
    private String applicantName;
    private String applyTime;
    private String certificateName;
    /**
     * Replaced in onCreate by the record's original file name; it is also the starting value of
     * fileName, so an empty name here means the record had no attachment.
     */
    private String fileOriginalName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberCode = mCurrentUser.getMemberCode();
        // The key must match the one newInstance stores under, or the record comes back null.
        loanContent = (EmployeeLoanContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (loanContent != null) {
            certificateNo = loanContent.getCertificateNo();
            expenseDesc = loanContent.getExpenseDesc();
            poutAmount = loanContent.getPoutAmount();
            sumBorrow = loanContent.getSumBorrow();
            regStaffName = loanContent.getRegStaffName();
            applicantName = loanContent.getApplicantName();
            applyTime = loanContent.getApplyTime();
            certificateName = loanContent.getCertificateName();
            // deptCode and deptName are inherited fields; saveInfo sends them back as the used
            // department code and name.
            deptCode = loanContent.getUsedDeptCode();
            deptName = loanContent.getUsedDeptName();
        }
        fileOriginalName = loanContent.getFileOriginalName();//原始文件名
        // fileName starts as the existing attachment name and extraText as its server path; the
        // save branches in onOptionsItemSelected test these against docPath to decide whether to
        // upload.
        fileName = fileOriginalName;//最终文件名
        extraText = loanContent.getFilePath();
    }

    @Override
    public void onContentInit() {
        // Both branches first show the stored cumulative borrow amount. Only records whose status
        // is "new" then request the current total, which replaces the shown value when the
        // response arrives.
        if (loanContent.getDataStatus().equals("new")) {
            sumBorrowView.setTextContent(sumBorrow);
            //这里要获取累计借款金额
            selectDepartment();
        } else {
            sumBorrowView.setTextContent(sumBorrow);
        }

        certificateNoView.setTextContent(certificateNo);
        categoryView.setTextContent(loanContent.getCategoryName());
        // The category cannot be changed here: its icon is hidden and input is turned off.
        categoryView.getIvLogo().setVisibility(View.INVISIBLE);
        categoryView.setInputEnabled(false);
        expenseDescEdit.setText(expenseDesc);

        poutAmountView.setTextContent(poutAmount);
        regStaffView.setTextContent(regStaffName);
        applicantView.setTextContent(applicantName);
        applyTimeView.setTextContent(applyTime);

        applyPayDateView.setText(loanContent.getApplyPayDate());
        usedDeptView.setText(loanContent.getUsedDeptName());

        payeeBankView.setTextContent(loanContent.getPayeeBank());
        payeeAccNameView.setTextContent(loanContent.getPayeeAccname());
        payeeAccountView.setTextContent(loanContent.getPayeeAccount());

        // The attachment row is filled and made clickable only when the record already has an
        // original file name.
        if (!TextUtils.isEmpty(loanContent.getFileOriginalName())) {
            fileNameView.setText(loanContent.getFileOriginalName());
            fileNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//打开附件
                    DialogFragment df;
                    // An empty docPath means no new file was chosen, so the dialog opens the
                    // server copy at extraText. Otherwise it opens the newly picked local file.
                    if (TextUtils.isEmpty(docPath)) {
                        df = ExtraDownLoadDialogFragment.newInstance("", extraText);
                    } else {
                        df = ExtraDownLoadDialogFragment.newInstance(docPath, "");
                    }
                    df.show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * 获取当前凭证的累计借款金额
     */
    public void selectDepartment() {
        // Asks the server for initial data on this certificate and the current user's job number,
        // to refresh the cumulative borrow amount.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("certificateCode", loanContent.getCertificateCode());
        map.put("userJobNo", mCurrentUser.getJobNumber());
        // The progress indicator shown here is dismissed only in onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // The response is parsed as a JSON array, and only its first element's sumBorrow
                // is used.
                CertificateNoContent[] certificateNoArray = gson.fromJson(response, CertificateNoContent[].class);
                CertificateNoContent con = certificateNoArray[0];
                sumBorrowView.setTextContent(con.getSumBorrow());
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The save menu is inflated and all its items except action_save are hidden, so only the
        // save action stays visible.
        inflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.action_delete,
                R.id.save, R.id.menuItemSave);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Each failed check shows a toast and returns without saving. The pay date is
                // required only while its view is visible.
                if (TextUtils.isEmpty(poutAmountView.getTextContent())) {
                    ToastUtil.showResToast(R.string.inputPoutAmount);
                    return super.onOptionsItemSelected(item);
                }
                if (applyPayDateView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(applyPayDateView.getText().toString())) {
                    ToastUtil.showResToast(R.string.expectPayDateCannotNull);
                    return super.onOptionsItemSelected(item);
                }
                if (TextUtils.isEmpty(certificateNoView.getTextContent())) {
                    ToastUtil.showResToast(R.string.pleaseInputCertificateNo);
                    return super.onOptionsItemSelected(item);
                }
                // Three cases decide the attachment. With no name and no docPath, both name and
                // path are sent empty. With a name but no docPath, the stored name and path are
                // sent unchanged. With any docPath set, such as "/sdcard/a.pdf", the file is
                // uploaded, and saveInfo runs from the upload handler only after a successful
                // upload.
                if ((TextUtils.isEmpty(fileName)) && (TextUtils.isEmpty(docPath))) {//没有之前的附件，也没有选文件
                    Log.i("借款附件===", "附件上传为空");
                    extraText = "";
                    fileName = "";
                    saveInfo();
                    return super.onOptionsItemSelected(item);
                } else if ((!TextUtils.isEmpty(fileName)) && (TextUtils.isEmpty(docPath))) {//有原附件，没有修改
                    Log.i("借款附件===", "附件没修改");
                    saveInfo();
                    return super.onOptionsItemSelected(item);
                } else {//有docPath说明重新选择了附件
                    Log.i("借款附件===", "上传新附件");
                    uploadFile();
                    return super.onOptionsItemSelected(item);
                }
            case android.R.id.home:
                // Goes up only when the activity declares a parent in its manifest.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void uploadFile() {
        FileNetWorkUtil networkUtil = new FileNetWorkUtil(getActivity());
        // Uploads the file at docPath under the category "r_expense_inexp_main" and this record's
        // id. The outcome arrives in myUpLoadHandler.
        networkUtil.uploadFileWithCategory(docPath, "/Util/FileDownUploadController/fileUpload.ht", "r_expense_inexp_main", loanContent.getId(), new myUpLoadHandler(), false);
    }

    private void saveInfo() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        HashMap<String, String> map = new HashMap<>();
        // Every view value is written back into the same record object before it is serialized, so
        // the posted JSON carries the user's edits together with the unchanged fields, such as id
        // and certificateCode.
        loanContent.setCertificateNo(certificateNoView.getTextContent());
        loanContent.setExpenseDesc(expenseDescEdit.getText().toString());
        loanContent.setPoutAmount(poutAmountView.getTextContent());
        loanContent.setSumBorrow(sumBorrowView.getTextContent());
        loanContent.setRegStaffName(regStaffView.getTextContent());
        loanContent.setApplicantName(applicantView.getTextContent());
        loanContent.setApplyTime(applyTimeView.getTextContent());
        loanContent.setApplyPayDate(applyPayDateView.getText().toString());
        loanContent.setUsedDeptCode(deptCode);
        loanContent.setUsedDeptName(deptName);
        loanContent.setPayeeBank(payeeBankView.getTextContent());
        loanContent.setPayeeAccname(payeeAccNameView.getTextContent());
        loanContent.setPayeeAccount(payeeAccountView.getTextContent());
        // After an upload, extraText holds the new server path. In the other cases it still holds
        // the value set in onCreate or was cleared by the no-attachment branch.
        loanContent.setFileOriginalName(fileName);
        loanContent.setFilePath(extraText);

        Gson gson = new Gson();
        // The whole record travels as one JSON string under "json". The member code, certificate
        // code and job number are sent as separate parameters next to it.
        map.put("json", gson.toJson(loanContent));
        map.put("memberCode", mCurrentUser.getMemberCode());
        map.put("certificateCode", loanContent.getCertificateCode());
        map.put("regJobNo", mCurrentUser.getJobNumber());
        map.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarnTagged(TAG, "response=" + response);
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    // The reply is a JSON array, and only its first SuccessMessage is read.
                    SuccessMessage[] s = gson.fromJson(response, SuccessMessage[].class);
                    SuccessMessage ss = s[0];
                    if (ss != null && ss.getResult() != null) {
                        String result = ss.getResult();
                        // With result "0" the server message is only shown and the user stays on
                        // the screen to retry. With "1" the message is shown and the activity
                        // closes with RESULT_OK so the caller can refresh.
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), ss.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), ss.getMessage(), Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), ss.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.serviceProblem, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.loanRegist);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one given to the upload-failure dialog in myUpLoadHandler, so that
        // dialog's result is dropped. Results that are not RESULT_OK are also not passed to the
        // parent.
        if (resultCode == Activity.RESULT_OK && requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Packs the record under the same key that onCreate reads back.
     */
    public static Fragment newInstance(EmployeeLoanContent content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", content);
        Fragment fragment = new EmpoyeeLoanDetailEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the result of the attachment upload. On success it continues into saveInfo, so the
     * record is saved only after its file is stored.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {

            // The progress shown here stays up on success and is dismissed by saveInfo's response.
            // Failure paths dismiss it themselves.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            MyUtils.dismissProgress();
            Toast.makeText(getActivity(), R.string.upLoad_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int arg0, Header[] h, byte[] arg2) {
            LogUtil.logWarn("arg2==" + new String(arg2));
            try {
                Gson gson = new Gson();
                // Unlike the save call, the upload reply is a single JSON object and not an array.
                // An empty body gives a null result, which is handled just below.
                SuccessMessage s = gson.fromJson(new String(arg2), SuccessMessage.class);
                if (s == null) {
                    MyUtils.dismissProgress();
                    Toast.makeText(getActivity(), R.string.serviceProblem,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (s != null && s.getResult() != null && s.getResult().equals("1")) {
                    //此result这message是服务器路径
                    extraText = s.getMessage();
                    // Backslashes in the returned path are turned into forward slashes before the
                    // path is saved. For example, "files\a.doc" becomes "files/a.doc".
                    extraText = extraText.replace("\\", "/");
                    LogUtil.logWarn("selcurFile==" + extraText);
                    saveInfo();
                } else {
                    MyUtils.dismissProgress();
                    FragmentManager fm = getActivity()
                            .getSupportFragmentManager();
                    // A parsed reply whose result is not "1" shows a retry dialog aimed at this
                    // fragment with request code 2.
                    DialogFragment df = BaseSingleButtonDialogFragment
                            .newInstance(R.string.failed,
                                    R.string.submitFailedTryAgain);
                    df.setTargetFragment(
                            EmpoyeeLoanDetailEditFragment.this,
                            2);
                    df.show(fm, "");
                }
            } catch (JsonSyntaxException | Resources.NotFoundException e) {
                e.printStackTrace();
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(), R.string.upLoad_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
