/*
 * Edits an existing announcement and publishes it again to the server. onCreate copies the detail
 * from the fragment arguments into fields. The base class's onCreateView then builds the form and
 * calls bindViews, which fills the form from those fields, so the copy has to come first. The
 * publish menu item asks for confirmation, then saveAnnouncement posts the edited form values
 * together with the unchanged stored fields. On success it returns to the announcement list and
 * finishes this screen.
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
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import org.json.JSONException;

public class PublishAccounceEditFragment extends PublishAnnounceBaseFragment {
    /**
     * These fields hold copies of the announcement's stored values, taken in onCreate.
     * saveAnnouncement sends most of them back unchanged, and only when they are non-empty.
     */
    protected String id;
    protected String docKindCode;
    protected String docKeyWords;
    protected String noticeTitle;
    protected String ifRemindReader;
    protected String noticeBegin;
    protected String noticeEnd;
    protected String docContentDesc;
    protected String remark;
    /**
     * These are the announcement's own member code and name. They are kept apart from the base
     * class's memberCode and memberName, which come from the signed-in user.
     */
    protected String memberCode2;
    protected String memberName2;
    protected String regStaffName;
    protected String regStaffId;
    protected String regDate;
    protected String regDeptName;
    protected String regDeptCode;
    protected String checkStaffId;
    protected String checkStaffName;
    protected String checkDate;
    protected String orderNo;
    protected String runId;
    protected String docKnowledgeNo;
    protected String dataStatus;
    protected String systemIndex;
    protected String docKindName;
    private String readRangeName;
    private String readRangeFlag;
    /**
     * The same key is used for the detail in the fragment arguments and in the Intent extra that
     * PublishAccounceEditActivity reads.
     */
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.PublishAccounceEditFragment.EXTRA_VALUE";
    /**
     * Kept after onCreate so bindViews can read the document level. It is null when no detail was
     * passed.
     */
    KnowledgeAnnounceList.KnowledgeAnnounceDetail detail;

    /**
     * Storing the detail in the arguments lets it survive fragment re-creation. A null detail is
     * allowed and leaves every copied field null.
     */
    public static Fragment newInstance(KnowledgeAnnounceList.KnowledgeAnnounceDetail detail) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE, detail);
        PublishAccounceEditFragment fragment = new PublishAccounceEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first and loads the signed-in user and the host activity, which
        // the rest of this fragment depends on.
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.publish_accounce_detail_TitleCustom);
        detail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getArguments().getSerializable(EXTRA_VALUE);
        // Without a detail the fields stay null, and the form keeps the defaults the base class
        // set.
        if (detail != null) {
            id = detail.getId();
            docKindName = detail.getDocKindName();
            docKindCode = detail.getDocKindCode();
            docKeyWords = detail.getDocKeyWords();
            noticeTitle = detail.getNoticeTitle();
            // filePath is the inherited field, so a later upload through the base class's file
            // click replaces this stored attachment.
            filePath = detail.getFilePath();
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
            memberCode2 = detail.getMemberCode();
            memberName2 = detail.getMemberName();
            runId = detail.getRunId();
            ifRemindReader = detail.getIfRemindReader();
            docKnowledgeNo = detail.getDocKnowledgeNo();
            dataStatus = detail.getDataStatus();
            systemIndex = detail.getSystemIndex();
            readRangeName = detail.getReadRangeName();
            readRangeFlag = detail.getReadRangeFlag();
            LogUtil.logWarn("mMemberName===" + memberName2);
        }
    }

    @Override
    protected void bindViews() {
        // Each value overwrites the form only when it is non-empty. For staff, date and
        // department, the current user's name, today's date and the user's department, set by the
        // base class before this hook, stay visible when the announcement lacks them.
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
        // An attachment is shown by file name only, underlined. setFlags replaces every paint
        // flag, so anti-aliasing has to be switched back on after it.
        if (MyStringUtil.isEmptyOrNullText(filePath)) {
            fileView.setTextContent("");
        } else {
            fileView.setTextContent(FileUtil.getFileName(filePath));
            fileView.getTvContent().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
 //文字添加下划线
            fileView.getTvContent().getPaint().setAntiAlias(true);
 //去除锯齿
        }
        // Stars are the stored level divided by 20 using integer division, with 60 passed as the
        // fallback. For example, "80" gives 4, "90" also gives 4, and a null detail gives 60 / 20
        // = 3.
        String level = detail == null ? "" : detail.getDocLevel();
        mRbLevel.setRating(MyStringUtil.parseIntOr(level, 60) / 20);
        if (!TextUtils.isEmpty(regStaffName)) {
            staffView.setTextContent(regStaffName);
        }
        if (!TextUtils.isEmpty(regDate)) {
            dateView.setTextContent(regDate);
        }
        if (!TextUtils.isEmpty(regDeptName)) {
            deptView.setTextContent(regDeptName);
        }
        // The content field is made visible before it is filled.
        contentView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(docContentDesc)) {
            contentView.setTextContent(docContentDesc);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the publish item from the knowledge_detaile menu, then hands on to the superclass.
        inflater.inflate(R.menu.knowledge_detaile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared; otherwise nothing
                // is done here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menuitem_publish:
                // Publishing waits for a confirm dialog. Only its positive button calls
                // saveAnnouncement, and cancel just dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.index_publish_announcement_TitlePublish);
                builder.setMessage(R.string.index_publish_announcement_MessageSurePublish);
                builder.setPositiveButton(R.string.publish_title,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveAnnouncement();
                            }
                        });
                builder.setNegativeButton(R.string.com_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    private void saveAnnouncement() {
        // Shows a progress dialog, builds the parameters and posts them. The server's result field
        // decides what happens afterwards.
        MyUtils.showProgressResId(getActivity(), R.string.com_progress_message);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage" +
                "/rDocKnowledgeMain/saveMobileAnnouncementInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("type", "mobile");
        paramsNotEmpty.putParam("id", id);
        // A kind picked in this session takes priority; otherwise the announcement's stored kind
        // name and code are sent back.
        if (TextUtils.isEmpty(selectedKindName)) {
            paramsNotEmpty.putParam("docKindName", docKindName);
        } else {
            paramsNotEmpty.putParam("docKindName", selectedKindName);
        }
        if (TextUtils.isEmpty(selectedKindCode)) {
            paramsNotEmpty.putParam("docKindCode", docKindCode);
        } else {
            paramsNotEmpty.putParam("docKindCode", selectedKindCode);
        }
        // Text fields are read from the views at submit time and trimmed, so what is saved is what
        // was typed in the form.
        paramsNotEmpty.putParam("docKeyWords", keywordsView.getTextContent().trim());
        paramsNotEmpty.putParam("noticeTitle", titleView.getTextContent().trim());
        // The reminder flag and notice dates are always sent as fixed values, not as the
        // noticeBegin, noticeEnd and ifRemindReader loaded from the detail.
        paramsNotEmpty.putParam("ifRemindReader", "F");
        paramsNotEmpty.putParam("dataNoticeBegin", "");
        paramsNotEmpty.putParam("dataNoticeEnd", "");
        paramsNotEmpty.putParam("ckEditor", contentView.getTextContent().trim());
        // From here on, each stored field is added only when it is non-empty, so missing ones are
        // left out of the request.
        if (!TextUtils.isEmpty(remarkView.getTextContent().trim())) {
            paramsNotEmpty.putParam("remark", remarkView.getTextContent().trim());
        }
        if (!TextUtils.isEmpty(memberCode2)) {
            paramsNotEmpty.putParam("memberCode", memberCode2);
        }
        if (!TextUtils.isEmpty(dataStatus)) {
            paramsNotEmpty.putParam("dataStatus", dataStatus);
        }
        if (!TextUtils.isEmpty(regStaffName)) {
            paramsNotEmpty.putParam("regStaffName", regStaffName);
        }

        if (!TextUtils.isEmpty(readRangeFlag)) {
            paramsNotEmpty.putParam("readRangeFlag", readRangeFlag);
        }
        if (!TextUtils.isEmpty(regDeptName)) {
            paramsNotEmpty.putParam("regDeptName", regDeptName);
        }
        if (!TextUtils.isEmpty(regStaffId)) {
            paramsNotEmpty.putParam("regStaffId", regStaffId);
        }
        if (!TextUtils.isEmpty(regDeptCode)) {
            paramsNotEmpty.putParam("regDeptCode", regDeptCode);
        }
        if (!TextUtils.isEmpty(runId)) {
            paramsNotEmpty.putParam("runId", runId);
        }
        if (!TextUtils.isEmpty(systemIndex)) {
            paramsNotEmpty.putParam("systemIndex", systemIndex);
        }
        if (!TextUtils.isEmpty(checkStaffName)) {
            paramsNotEmpty.putParam("checkStaffName", checkStaffName);
        }
        if (!TextUtils.isEmpty(memberName2)) {
            paramsNotEmpty.putParam("memberName", memberName2);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            paramsNotEmpty.putParam("orderNo", orderNo);
        }
        if (!TextUtils.isEmpty(docKnowledgeNo)) {
            paramsNotEmpty.putParam("docKnowledgeNo", docKnowledgeNo);
        }
        if (!TextUtils.isEmpty(checkStaffId)) {
            paramsNotEmpty.putParam("checkStaffId", checkStaffId);
        }
        if (!TextUtils.isEmpty(readRangeName)) {
            paramsNotEmpty.putParam("readRangeName", readRangeName);
        }
        paramsNotEmpty.putParam("filePath", filePath);
        // The cast applies before the multiplication, so only whole stars are scaled: 3.5 stars
        // gives 3 * 20 = "60". The base class keeps the rating at 1 or more, so the lowest value
        // sent is "20".
        paramsNotEmpty.putParam("docLevel", "" + (int) mRbLevel.getRating() * 20);

        // The original name is derived from the same path, so a newly uploaded file also changes
        // this name.
        paramsNotEmpty.putParam("fileOriginalName", FileUtil.getFileName(filePath));
        LogUtil.logInfo("params===" + paramsNotEmpty);
        volleyActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // A transport failure only shows a no-network toast.
                MyUtils.showToastResId(getActivity(), R.string.com_no_internet);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The reply is parsed as a SuccessMessage. Result "1" means the announcement was
                // saved; "0" means it was rejected and its message is shown.
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                String result = successMessage.getResult();
                String message = successMessage.getMessage();
                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(message);
                    MyUtils.dismissProgress();
                    // CLEAR_TOP brings an existing list screen in the task to the front and closes
                    // everything above it. This screen then reports RESULT_OK and finishes.
                    Intent intent = new Intent(getActivity(), PublishAccnouceListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }
        });
    }
}
