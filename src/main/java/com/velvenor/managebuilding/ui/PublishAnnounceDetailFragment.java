/*
 * Shows one enterprise announcement as read-only and offers actions on it that depend on its
 * status. The record arrives as a serialized argument built by newInstance. onCreate copies its
 * fields into the fields below and asks the host to rebuild the menu. bindViews then fills the
 * inherited views from those fields. The menu lets the user edit, delete, start or end the
 * approval flow. Each server action posts form parameters through the host activity's volleyPost,
 * and a result of "1" closes the host with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class PublishAnnounceDetailFragment extends PublishAnnounceBaseFragment {
    protected String systemIndex;
    protected String fileOriginalName;
    /**
     * The serialized record passed in the arguments. It stays null if the argument is missing, and
     * then every copied field below stays null too.
     */
    KnowledgeAnnounceList.KnowledgeAnnounceDetail detail;
    /**
     * The host activity, cast once in onCreate because the three server actions send their
     * requests through its volleyPost. A host of any other type fails that cast.
     */
    private BaseVolleyActivity activity;
    protected String announceId;
    protected String docKindName;
    protected String docKindCode;
    protected String docKeyWords;
    protected String noticeTitle;
    protected String filePath5;
    protected String noticeBegin;
    protected String noticeEnd;
    protected String docContentDesc;
    protected String remark;
    protected String regStaffName;
    protected String regStaffId;
    protected String regDate;
    protected String regDeptName;
    protected String regDeptCode;
    protected String checkStaffId;
    protected String checkStaffName;
    protected String checkDate;
    protected String orderNo;
    protected String memberCode3;
    protected String memberName3;
    protected String runId;
    protected String ifRemindReader;
    protected String docKnowledgeNo;
    /**
     * Status string that decides which menu is inflated and whether editing is allowed; compared
     * case-insensitively against "new", "abort" and "waitCheck".
     */
    protected String dataStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.findAnnounceDetail);
        // The key must match the one newInstance writes, or getSerializable returns null and the
        // screen shows empty fields.
        detail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (detail != null) {
            announceId = detail.getId();
            docKindName = detail.getDocKindName();
            docKindCode = detail.getDocKindCode();
            docKeyWords = detail.getDocKeyWords();
            noticeTitle = detail.getNoticeTitle();
            filePath5 = detail.getFilePath();
            noticeBegin = detail.getNoticeBegin();
            noticeEnd = detail.getNoticeEnd();
            docContentDesc = detail.getDocContentDesc();
            remark = detail.getRemark();
            regStaffName = detail.getRegStaffName();
            regStaffId = detail.getRegStaffId();
            regDate = detail.getRegDate();
            regDeptName = detail.getRegDeptName();
            regDeptCode = detail.getRegDeptCode();
            checkStaffId = detail.getCheckStaffId();
            checkStaffName = detail.getCheckStaffName();
            checkDate = detail.getCheckDate();
            orderNo = detail.getOrderNo();
            memberCode3 = detail.getMemberCode();
            memberName3 = detail.getMemberName();
            runId = detail.getRunId();
            ifRemindReader = detail.getIfRemindReader();
            docKnowledgeNo = detail.getDocKnowledgeNo();
            dataStatus = detail.getDataStatus();
            fileOriginalName = detail.getFileOriginalName();
            systemIndex = detail.getSystemIndex();
        }
        // The menu depends on dataStatus, which is only known after the copy above, so the options
        // menu is invalidated to make onCreateOptionsMenu run again with the loaded status.
        activity = (BaseVolleyActivity) getActivity();
        activity.invalidateOptionsMenu();
    }

    @Override
    protected void bindViews() {
        // Inputs are locked before content is written, so the inherited edit views act purely as
        // labels.
        setupReadOnlyViews();
        // Each view is written only when its value is non-empty, so a missing value leaves
        // whatever the view already shows.
        if (!TextUtils.isEmpty(docKindName)) {
            kindView.setTextContent(docKindName);
        }
        if (!TextUtils.isEmpty(docKeyWords)) {
            keywordsView.setTextContent(docKeyWords);
        }
        if (!TextUtils.isEmpty(noticeTitle)) {
            titleView.setTextContent(noticeTitle);
        }
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setTextContent(remark);
        }
        if (!TextUtils.isEmpty(fileOriginalName)) {
            // The literal text "(null)" is treated as no attachment: the view is blanked and not
            // underlined, so it does not look like a link.
            if ("(null)".equalsIgnoreCase(fileOriginalName)) {
                fileView.setTextContent("");
            } else {
                fileView.setTextContent(fileOriginalName);
                // Underlining makes the file name look tappable; the tap handler is set in
                // setupReadOnlyViews.
                fileView.getTvContent().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                fileView.getTvContent().getPaint().setAntiAlias(true);
            }
        }
        // The level is parsed with a default of 60 and divided by 20 using integer division. For
        // example, "80" gives 4 stars, a missing level gives 60/20 = 3, and "70" also gives 3.
        mRbLevel.setRating(MyStringUtil.parseIntOr(detail == null ? "" : detail.getDocLevel(), 60) / 20);
        if (!TextUtils.isEmpty(regStaffName)) {
            staffView.setTextContent(regStaffName);
        }
        if (!TextUtils.isEmpty(regDate)) {
            dateView.setTextContent(regDate);
        }
        if (!TextUtils.isEmpty(regDeptName)) {
            deptView.setTextContent(regDeptName);
        }
        // The plain content view is hidden and the web container is shown, because the description
        // is HTML.
        contentView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        String data = MyUtils.fitImagesToWidth(docContentDesc);
        // The main server URL is used as the base, so relative image paths inside the HTML resolve
        // against the server. The images are first resized to fit the width.
        webView.loadDataWithBaseURL(ApiConst.getMainUrl(), data, "text/html", "utf-8",null);
    }

    /** Makes the fields read-only and lets a tap on the file name download the attachment. */
    private void setupReadOnlyViews() {
        kindView.setInputEnabled(false);
        keywordsView.setInputEnabled(false);
        titleView.setInputEnabled(false);
        remarkView.setInputEnabled(false);
        mRbLevel.setIsIndicator(true);
        fileView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download dialog opens only when a record exists and its path passes
                // isEmptyOrNullText. Otherwise a tap does nothing.
                if (detail != null && !MyStringUtil.isEmptyOrNullText(detail.getFilePath())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", detail.getFilePath()), 0);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only "new" and "abort" records get edit and delete, and only "waitCheck" gets
        // end-process. Any other status, including an empty one, adds no items here.
        if ("new".equalsIgnoreCase(dataStatus) || "abort".equalsIgnoreCase(dataStatus)) {
            inflater.inflate(R.menu.menu_edit_delete, menu);
        } else if ("waitCheck".equalsIgnoreCase(dataStatus)) {
            inflater.inflate(R.menu.menu_end_process, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Factory that packs the record under the same key onCreate reads back.
     */
    public static Fragment newInstance(KnowledgeAnnounceList.KnowledgeAnnounceDetail knowledgeAnnounceDetail) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", knowledgeAnnounceDetail);
        Fragment fragment = new PublishAnnounceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_item_process:
                // A non-empty member name is taken to mean a flow is already running, so only a
                // toast is shown. Otherwise the user must confirm before startProcess posts
                // anything.
                if (!TextUtils.isEmpty(memberName3)) {
                    ToastUtil.showResToast(R.string.alreadyStartWff);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.dialogTitle);
                    builder.setMessage(R.string.haveCheckPermission);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startProcess();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.menu_item_end_process:
                // Unlike start and delete, ending the process asks for no confirmation.
                endProcess();
                break;
            case R.id.menu_item_modify:
                // Editing is allowed for the same two statuses that show the edit menu. An empty
                // status does nothing and shows no toast.
                if (!TextUtils.isEmpty(dataStatus)) {
                    if ("new".equalsIgnoreCase(dataStatus) || "abort".equalsIgnoreCase(dataStatus)) {
                        intent = new Intent(getActivity(), PublishAccounceEditActivity.class);
                        intent.putExtra("com.velvenor.managebuilding.ui.PublishAccounceEditFragment.EXTRA_VALUE", detail);
                        startActivity(intent);
                    } else {
                        ToastUtil.showResToast(R.string.canNotModify);
                    }
                }
                break;
            case R.id.menu_item_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.dialogTitle);
                builder.setMessage(R.string.dialogDeleteAnnounce);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is sent only after the user confirms.
                        deleteAnnounce();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case android.R.id.home:
                // Navigation up happens only when a parent activity is declared. Either way,
                // control falls through to the super call below.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                    break;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts runId to end the approval flow. On result "1" it toasts the server message and closes
     * the host with RESULT_OK so that a caller waiting for a result can reload. On "0" it shows
     * the server message. Any other result only hides the progress.
     */
    private void endProcess() {
        MyUtils.showProgressResId(getActivity(), R.string.execute_now);
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", runId);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String responseStr) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage msg = new Gson().fromJson(responseStr, SuccessMessage.class);
                String result = msg.getResult();
                String message = msg.getMessage();
                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(message);
                    MyUtils.dismissProgress();
                    // setResult must come before finish, or the caller receives the default result
                    // instead of RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
                MyUtils.showToastResId(getActivity(), R.string.no_success);
                LogUtil.logInfo("arg0===" + arg0);
            }
        });
        // This logs the parameters right after the request is queued, not after it completes.
        LogUtil.logInfo("params===" + params);
    }

    /**
     * Starts the approval flow for this record by posting its id with isList set to "1". The
     * response is handled the same way as in endProcess.
     */
    private void startProcess() {
        MyUtils.showProgressResId(getActivity(), R.string.start_flow);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("isList", "1");
        params.put("id", announceId);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String responseStr) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage msg = new Gson().fromJson(responseStr, SuccessMessage.class);
                String result = msg.getResult();
                String message = msg.getMessage();
                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(message);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
                MyUtils.showToastResId(getActivity(), R.string.startFail);
                LogUtil.logInfo("arg0===" + arg0);
            }
        });
        LogUtil.logInfo("params===" + params);
    }

    /**
     * Deletes the record by posting its id with type "mobile". On result "1" the host closes with
     * RESULT_OK, and on "0" the server message is shown.
     */
    private void deleteAnnounce() {
        MyUtils.showProgressResId(getActivity(), R.string.deleteNow);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "mobile");
        params.put("id", announceId);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String responseStr) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage msg = new Gson().fromJson(responseStr, SuccessMessage.class);
                String result = msg.getResult();
                String message = msg.getMessage();
                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(message);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
                MyUtils.showToastResId(getActivity(), R.string.deleteFail);
                LogUtil.logInfo("arg0===" + arg0);
            }
        });
        LogUtil.logInfo("params===" + params);
    }
}
