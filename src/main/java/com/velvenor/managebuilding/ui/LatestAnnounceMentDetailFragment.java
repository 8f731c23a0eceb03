/*
 * Shows one notice (title, author, date, an optional attachment and HTML content) and then
 * refreshes it from the server. initData seeds the fields from the item passed in. initView
 * renders that copy at once with bindDetail and starts loadDetail, whose response replaces the
 * item and renders again. Each bindDetail also posts an access-log entry. For a notice that was
 * unread on opening, the log result becomes the activity result that the list screen checks.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.entity.LatestAnnounceMent.AnnounceMentDetail;
import com.velvenor.managebuilding.entity.LattestAnnounceMentDetailOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class LatestAnnounceMentDetailFragment extends BaseFragment {
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_file)
    CardView cvFile;
    private AnnounceMentDetail announceMentDetail;
    private String title;
    private String publishDate;
    private String receiptId;
    private ArrayList<DdProjectSdefpropData> receiptList;
    /**
     * A value of 1 picks the official-document title and hides the reply menu; any other value
     * shows the notice title and the reply menu.
     */
    private int from;
    /**
     * Read once from the initial item and not updated by loadDetail, so the read-log check uses
     * the state the notice had when it was opened.
     */
    private String isRead;

    @Override
    public void initData() {
        super.initData();
        announceMentDetail = mBaseParams.getItem() instanceof AnnounceMentDetail ?
                (AnnounceMentDetail) mBaseParams.getItem() : new LatestAnnounceMent().new AnnounceMentDetail();
        from = mBaseParams.getFrom();
        isRead = announceMentDetail.getIsRead();
        // Uses title, falling back to noticeTitle when title is empty by isEmptyOrNullText;
        // loadDetail applies the same rule to the refreshed item.
        title = !MyStringUtil.isEmptyOrNullText(announceMentDetail.getTitle()) ?
                announceMentDetail.getTitle() : announceMentDetail.getNoticeTitle();
        publishDate = announceMentDetail.getPublishDate();
        receiptList = announceMentDetail.getReceiptList() == null ? new ArrayList<DdProjectSdefpropData>() : announceMentDetail.getReceiptList();
        // Without a receipt id a random UUID is used, so the reply menu always has one; loadDetail
        // keeps this value unless the server sends an id.
        receiptId = MyStringUtil.isEmptyOrNullText(announceMentDetail.getReceiptId()) ? UUID.randomUUID().toString() : announceMentDetail.getReceiptId();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_latest_announcement_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(from == 1 ? R.string.company_official_doc : R.string.title_latest_announcement_not_necessarily_detail);
        bindDetail();
        loadDetail();
        tvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the file path when clicked, so after a refresh the dialog gets the
                // refreshed item's path.
                showDialog(ExtraDownLoadDialogFragment.newInstance("", announceMentDetail.getFilePath()), 0);
            }
        });
    }

    private void bindDetail() {
        String fileName = announceMentDetail.getFileOriginalName();
        tvTitle.setText(title);
        // The attachment card is hidden when there is no file name.
        cvFile.setVisibility(MyStringUtil.isEmptyOrNullText(fileName) ? View.GONE : View.VISIBLE);
        // A file name equal to "(null)", trimmed and in any case, is shown as blank text.
        tvFile.setText(MyStringUtil.equalsTrimmedIgnoreCase("(null)", fileName) ? "" : fileName);
        tvDate.setText(publishDate);
        tvName.setText(getString(R.string.text_doctor_name_with_content, announceMentDetail.getRegStaffName()));
        String content = announceMentDetail.getDocContentDesc();
        // Rewrites the HTML so images fit the view width before it is loaded.
        content = MyUtils.fitImagesToWidth(content);
        // Relative image and link paths in the HTML resolve against the main API URL.
        wvDetail.loadDataWithBaseURL(ApiConst.getMainUrl(), content, "text/html", "utf-8", null);
        // Called on every bind, so the initial render and the server refresh each post an
        // access-log entry.
        loadReadLog();
    }

    /** Records the access and, for an unread notice, reports the result to the caller. */
    private void loadReadLog() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeAccesslog/insertAccessLog.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", announceMentDetail.getId());
        params.put("type", "mobile");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                // Only a notice that was unread on opening (isRead "F") sets a result. It is
                // RESULT_OK when the server result is "1", which the list screen answers by
                // reloading, and RESULT_CANCELED otherwise.
                if (MyStringUtil.equalsTrimmedIgnoreCase("F", isRead)) {
                    mActivity.setResult(MyStringUtil.equalsTrimmedIgnoreCase("1", message.getResult()) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    private void loadDetail() {
        // With no id there is nothing to fetch, and the passed-in copy stays on screen.
        if (MyStringUtil.isEmptyOrNullText(announceMentDetail.getId())) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePublicNoticeContent_v290.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", announceMentDetail.getId());
        params.put("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        // Asks the server to include the read-receipt data that the options menu uses.
        params.put("ifGetReadReceipt", "T");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                LattestAnnounceMentDetailOriginal returnS = new Gson().fromJson(response, LattestAnnounceMentDetailOriginal.class);
                // A response without data leaves the current copy and the view unchanged.
                if (returnS.getData() != null) {
                    announceMentDetail = returnS.getData();
                    title = !MyStringUtil.isEmptyOrNullText(announceMentDetail.getTitle()) ?
                            announceMentDetail.getTitle() : announceMentDetail.getNoticeTitle();
                    publishDate = announceMentDetail.getPublishDate();
                    receiptList = announceMentDetail.getReceiptList() == null ? new ArrayList<DdProjectSdefpropData>() : announceMentDetail.getReceiptList();
                    // Keeps the id set in initData when the server sends none, so the reply menu's
                    // id stays the same across the refresh.
                    receiptId = MyStringUtil.isEmptyOrNullText(announceMentDetail.getReceiptId()) ? receiptId : announceMentDetail.getReceiptId();
                    bindDetail();
                    // Rebuilds the options menu so onCreateOptionsMenu runs again with the
                    // refreshed receipt fields.
                    mActivity.invalidateOptionsMenu();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Official documents (from 1) get no reply menu.
        if (from != 1) {
            MenuUtil.addReplyMenu(mActivity, menu, announceMentDetail.getReadReceipt(), announceMentDetail.getId(),
                    receiptId, receiptList, announceMentDetail.getResultScore());
        }
    }


}
