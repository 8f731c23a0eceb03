/*
 * Shows one work request in the shared form views of its base fragment and lets the user act on it
 * against the server. onCreate copies the request's ids, status, type and attachment path into
 * base-class fields. setupExtraViews fills the form and locks it for submitted or approved
 * records. onCreateOptionsMenu picks a menu from the status. Each menu action runs only after the
 * user confirms in a dialog, then posts form data or an id through the host activity's Volley
 * helper. A single response listener handles every call: on success it finishes the activity with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WrokRequestList;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class WorkRequestDetailFragment extends WorkRequestBaseFragment{

    /**
     * Deserialized from the fragment arguments in onCreate and may be null, so every use below
     * checks it first.
     */
    private WrokRequestList.WorkRequestDetail mDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        mDetail = (WrokRequestList.WorkRequestDetail) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");

        // These base-class fields, not mDetail, are what buildParams, the menu choice and the
        // request methods read later. When no detail was passed they keep whatever the base class
        // set.
        if(null != mDetail){
            requestId=mDetail.getId();
            cooperateJobNumber=mDetail.getCooperateManId();
            // unusedText receives the record's data status. Despite its name, it decides which
            // menu is inflated, whether fields are locked, and what status saveRequest sends.
            unusedText=mDetail.getDataStatus();
            pendingValue=mDetail.getRunId();
            typeCode=mDetail.getCooperateType();
            attachmentPath=mDetail.getTopicFile();
            ownerJobNumber=mDetail.getRegStaffId();
        }
    }

    @Override
    protected void setupExtraViews() {

        if (null != mDetail){
            contentView.setTextContent(mDetail.getCooperateDetails());//内容
            finishTimeView.setTextContent(mDetail.getFinishTime());//完成时间
            cooperateManView.setTextContent(mDetail.getCooperateManName());//协作人
            applicantView.setTextContent(mDetail.getRegStaffName());//申请人
            dateView.setTextContent(mDetail.getRegDate());//申请日期
            typeView.setTextContent(mDetail.getCooperateTypeName());//协作类型
            fileView.setTextContent(FileUtil.getFileName(mDetail.getTopicFile()));//附件
            MyUtils.setStatusTextOnly(getActivity(), statusView.getViewContent(), unusedText);

            // Records waiting for checking or already approved are read-only: content, finish
            // time, co-worker and type are disabled, and the attachment icon is hidden.
            if ("checkPass".equalsIgnoreCase(unusedText) || "waitCheck".equalsIgnoreCase(unusedText)) {
                contentView.setInputEnabled(false);
                finishTimeView.setInputEnabled(false);
                cooperateManView.setInputEnabled(false);
                typeView.setInputEnabled(false);
                fileView.getIvLogo().setVisibility(View.INVISIBLE);
                // The attachment row stays enabled when a file path exists, so an existing
                // attachment can still be opened. Only an empty path disables it too.
                if (MyStringUtil.isEmptyOrNullText(attachmentPath)) {
                    fileView.setInputEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().finish();
                break;

            case R.id.action_draft_submit:
                // The confirm dialog opens only when validateInput passes. The request is sent
                // only from the dialog's confirm callback, and cancel does nothing.
                if(validateInput()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_dialog_submit_messege,
                            R.string.sure).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            submitForCheck();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
                }
                break;

            case R.id.action_draft_save:
                if(validateInput()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_save,
                            R.string.sure).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            saveRequest();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
                }
                break;

            case R.id.action_feedback_upload:
                // Only the person who registered the request (matched case-insensitively by job
                // number) gets the delete confirmation. Anyone else gets a toast and no request is
                // sent.
                if (currentJobNumber.equalsIgnoreCase(ownerJobNumber)) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_dialog_form_delete_message,
                            R.string.sure).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteRequest();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
                }else {
                    ToastUtil.showResToast(R.string.delete_error_message);
                }
                break;

            case R.id.action_check_upload:
                // The same owner check guards this item. On confirm it calls openFileChooser,
                // which posts the request's run id to the process-ending endpoint.
                if (currentJobNumber.equalsIgnoreCase(ownerJobNumber)) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_dialog_upload_messege,
                            R.string.sure).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            openFileChooser();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
                }else {
                    ToastUtil.showResToast(R.string.feedback_upload_error_message);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog, then posts runId to the end-process URL. With a null or empty run
     * id nothing is sent and the dialog is dismissed at once.
     */
    private void openFileChooser() {
        MyUtils.showProgressResId(getActivity(),2131297374);
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        if(null==pendingValue||"".equalsIgnoreCase(pendingValue)){
            MyUtils.dismissProgress();
        }else{
            params.put("runId", pendingValue);
            mActivity.volleyPost(url, params, createResponseListener());
        }
    }

    /**
     * Posts only the request id to the delete endpoint and handles the reply with the shared
     * listener.
     */
    private void deleteRequest() {
        MyUtils.showProgressResId(getActivity(),R.string.loading_please_wait);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", requestId);
        mActivity.volleyPost(url, params, createResponseListener());
    }

    /**
     * Sends the full form with dataStatus forced to waitCheck. Once this succeeds, setupExtraViews
     * would lock the record and the menu would switch to the feedback menu.
     */
    private void submitForCheck() {
        MyUtils.showProgressResId(getActivity(),R.string.loading_please_wait_check_out);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/run.ht");
        HashMap<String, String> paramsNotEmpty = buildParams();
        paramsNotEmpty.put("dataStatus", "waitCheck");
        mActivity.volleyPost(url, paramsNotEmpty, createResponseListener());
    }

    /**
     * Saves the form under its current status (unusedText), so a draft stays a draft.
     */
    private void saveRequest() {
        MyUtils.showProgressResId(getActivity(),R.string.loading_please_wait_propose_file);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/save.ht");
        HashMap<String, String> paramsNotEmpty = buildParams();
        paramsNotEmpty.put("dataStatus", unusedText);
        mActivity.volleyPost(url, paramsNotEmpty, createResponseListener());
    }

    /**
     * Builds the body shared by submit and save: form text comes from the views, while ids, type
     * and attachment come from the fields set in onCreate and the current user.
     */
    private HashMap<String, String> buildParams() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", requestId);
        paramsNotEmpty.putParam("cooperateDetails", contentView.getTextContent());//内容
        paramsNotEmpty.putParam("finishTime", finishTimeView.getTextContent());//完成时间
        paramsNotEmpty.putParam("cooperateManName", cooperateManView.getTextContent());//协作人
        paramsNotEmpty.putParam("cooperateManId", cooperateJobNumber);
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("memberName", mCurrentUser.getMemberName());
        paramsNotEmpty.putParam("cooperateType", typeCode);
        paramsNotEmpty.putParam("topicFile", attachmentPath);//附件
        return paramsNotEmpty.getParams();
    }

    /**
     * Parses the reply as a SuccessMessage. A result of "1" shows a toast, dismisses progress,
     * sets RESULT_OK and finishes the activity, which makes the list screen reload. A result of
     * "0" shows the server's message. A Volley error shows a retry toast.
     */
    private VolleyResponse createResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                String result = message.getResult();
                if ("1".equalsIgnoreCase(result)) {
                    MyUtils.showToastResId(getActivity(),R.string.completed_operation);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message.getMessage());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.time_out_try_again_later);
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Status "new" or "abort" gets the editable form menu with save and submit. "waitCheck"
        // gets the delete and end-process menu. Any other status, such as "checkPass", inflates no
        // menu of its own.
        if ("new".equalsIgnoreCase(unusedText)||"abort".equalsIgnoreCase(unusedText)) {
            inflater.inflate(R.menu.form_edit, menu);
        }else if("waitCheck".equalsIgnoreCase(unusedText)){
            inflater.inflate(R.menu.menu_feedback_upload,menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Packs the request under the same extra key that onCreate reads back.
     */
    public static Fragment newInstance(WrokRequestList.WorkRequestDetail detail) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE",detail);
        WorkRequestDetailFragment fragment = new WorkRequestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
