/*
 * Shows one knowledge document passed in as a serialized detail object. onCreate copies its fields
 * into strings, and onCreateView binds the views and fills them. Filling the views also posts an
 * access-log request, and that request's reply decides the host activity's result, which the list
 * screens check after returning. The options menu adds a reply entry built from the document's
 * receipt data. Tapping the file row opens a download dialog, and tapping the pictures link opens
 * a picture viewer.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class KnowledgeAnnounceDetailFragment extends BaseFragment {
    /**
     * Never null after onCreate, because an empty KnowledgeAnnounceDetail is used when the
     * argument is missing.
     */
    private KnowledgeAnnounceList.KnowledgeAnnounceDetail detail;
    private SingleLineViewNew kindView;
    private WebView contentView;
    private SingleLineViewNew keyWordsView;
    private SingleLineViewNew readRangeView;
    private TextView picsView;
    private SingleLineViewNew regDeptView;
    private SingleLineViewNew regStaffView;
    private SingleLineViewNew regDateView;
    private SingleLineViewNew filePathView;
    private String docKindName;
    private String docContentDesc;
    private String docKeyWords;
    private String readRangeName;
    private String regDeptName;
    private String regStaffName;
    private String regDate;
    private String filePath;
    /**
     * Never null after onCreate, because an empty list replaces a missing receipt list before it
     * is handed to the reply menu.
     */
    private ArrayList<DdProjectSdefpropData> receiptList;
    /**
     * Taken from the detail, or a fresh random UUID when the detail's value is empty or null, and
     * passed to the reply menu.
     */
    private String receiptId;
    /**
     * Assigned by the generated binding class during ButterKnife.bind, while the other views are
     * looked up by hand in onCreateView.
     */
    @BindView(R.id.rbLevel)
    RatingBar mRbLevel;

    /**
     * The argument key is the same string the list fragments use as the intent extra key for the
     * detail.
     */
    public static Fragment newInstance(KnowledgeAnnounceList.KnowledgeAnnounceDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", detail);
        KnowledgeAnnounceDetailFragment fragment = new KnowledgeAnnounceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getArguments().getSerializable(
                "com.velvenor.managebuilding.ui.EXTRA_VALUE");
        // A missing detail becomes an empty instance so that the getter calls below never run on
        // null.
        detail = detail == null ? new KnowledgeAnnounceList().new KnowledgeAnnounceDetail() : detail;
        docKindName = detail.getDocKindName();
        docContentDesc = detail.getDocContentDesc();
        docKeyWords = detail.getDocKeyWords();
        readRangeName = detail.getReadRangeName();
        regDeptName = detail.getRegDeptName();
        regStaffName = detail.getRegStaffName();
        regDate = detail.getRegDate();
        filePath = detail.getFilePath();
        receiptList = null == detail.getReceiptList() ? new ArrayList<DdProjectSdefpropData>() : detail
                .getReceiptList();
        receiptId = MyStringUtil.isEmptyOrNullText(detail.getReceiptId())
                ? UUID.randomUUID().toString() : detail.getReceiptId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_announce_detail, container, false);
        // ButterKnife.bind must run before fillViews, because fillViews sets the rating on
        // mRbLevel, which stays null until it is bound.
        ButterKnife.bind(this, view);
        kindView = (SingleLineViewNew) view.findViewById(R.id.svKind);
        contentView = (WebView) view.findViewById(R.id.wvContent);
        keyWordsView = (SingleLineViewNew) view.findViewById(R.id.svKeyWords);
        readRangeView = (SingleLineViewNew) view.findViewById(R.id.svReadRange);
        picsView = (TextView) view.findViewById(R.id.tv_pics);
        regDeptView = (SingleLineViewNew) view.findViewById(R.id.svRegDept);
        regStaffView = (SingleLineViewNew) view.findViewById(R.id.svRegStaff);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.svRegDate);
        filePathView = (SingleLineViewNew) view.findViewById(R.id.svFilePath);
        // Runs every time the view is created, so the access log is posted again whenever the view
        // is recreated.
        fillViews();
        filePathView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no file path, the tap does nothing.
                if (!TextUtils.isEmpty(filePath)) {
                    ExtraDownLoadDialogFragment.newInstance("", filePath).show(getActivity()
                            .getSupportFragmentManager(), "");
                }

            }
        });

        picsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picture viewer for this document's id, with both flag extras set to
                // "T".
                Intent intent = new Intent(getActivity(), ConmpanyEventsPicsActivity.class);
                intent.putExtra(ConmpanyEventsPicsFragment.extraIdKey, detail.getId());
                intent.putExtra(ConmpanyEventsPicsFragment.extraFromKey, "T");
                intent.putExtra(ConmpanyEventsPicsFragment.extraIsReadKey, "T");
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * An empty value leaves that row's default content in place instead of writing an empty string
     * into it.
     */
    private void fillViews() {
        if (!TextUtils.isEmpty(docKindName)) {
            kindView.setTextContent(docKindName);
        }
        if (!TextUtils.isEmpty(docContentDesc)) {
            // The HTML body is loaded with the API main URL as its base, so relative links and
            // images in it resolve against that server.
            contentView.loadDataWithBaseURL(ApiConst.getMainUrl(), docContentDesc, "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(docKeyWords)) {
            keyWordsView.setTextContent(docKeyWords);
        }
        if (!TextUtils.isEmpty(readRangeName)) {
            readRangeView.setTextContent(readRangeName);
        }
        if (!TextUtils.isEmpty(regDeptName)) {
            regDeptView.setTextContent(regDeptName);
        }
        if (!TextUtils.isEmpty(regStaffName)) {
            regStaffView.setTextContent(regStaffName);
        }
        if (!TextUtils.isEmpty(regDate)) {
            regDateView.setTextContent(regDate);
        }
        if (!TextUtils.isEmpty(filePath)) {
            // Shows only the part after the last slash, so "docs/2/plan.pdf" gives "plan.pdf". A
            // path with no slash gives lastIndexOf -1, so the substring starts at 0 and the whole
            // path is shown.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
            filePathView.setTextContent(fileName);
        }

        // Integer division by 20 turns the level into whole stars: "85" gives 4, and the fallback
        // of 60 passed to parseIntOr gives 3.
        mRbLevel.setRating(MyStringUtil.parseIntOr(detail.getDocLevel(), 60) / 20);

        recordAccessLog();
    }

    private void recordAccessLog() {
        // Posts the document id with type "mobile". The error callback is empty, so a failed post
        // leaves the activity result untouched.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeAccesslog/insertAccessLog.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", detail.getId());
        params.put("type", "mobile");
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                // Only a document still marked unread ("F") sets a result: RESULT_OK when the
                // server's result is "1", otherwise RESULT_CANCELED. The list fragments reload
                // only on RESULT_OK for request code 2.
                if (MyStringUtil.equalsTrimmedIgnoreCase("F", detail.getIsRead())) {
                    mActivity.setResult(MyStringUtil.equalsTrimmedIgnoreCase("1", successMessage.getResult())
                            ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared, and the item still goes to
                // the superclass afterwards.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Builds the reply menu item from the receipt flag, the id, the receipt id and list
        // prepared in onCreate, and the result score.
        MenuUtil.addReplyMenu(mActivity, menu, detail.getReadReceipt(), detail.getId(), receiptId, receiptList,detail.getResultScore());
    }
}
