/*
 * Shows one personal score record and, depending on how it was opened, lets the user act on it.
 * newInstance packs the record, a type and a caller mode into arguments. onCreate unpacks them,
 * sets the title and, in approval mode, requests the pay staff member's current limit values;
 * onCreateView then binds the views and fills them from the record. Menu choices either open other
 * screens or call updateDataStatus, which posts a new status and closes the host activity with
 * RESULT_OK when the server reports success. The approval dialogs store their text in memo before
 * updateDataStatus reads it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.entity.PersonalUseableScore;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class PersonalScoreDetailFragment extends BaseFragment {

    private TextView textRegDate;
    private TextView textPayStaffName;
    private TextView textInStaffName;
    private TextView textStaffSummary;
    private TextView textRewardKind;
    private TextView textRemark;
    private TextView textRewValue;
    private TextView textPunValue;
    /**
     * The record shown on this screen; bindData and the menu read it, so it must be non-null once
     * onCreate has run.
     */
    private PersonalScoreList.PersonalScoreContent content;
    private LinearLayout approvalLayout;
    private TextView textHeader;
    private TextView textCurrentRewValue;
    private TextView textTitle;
    private TextView textCurrentPunValue;
    private CustomTextView customYearSum;
    private TextView textPayStaffLabel;
    /**
     * Both default to empty but are overwritten in onCreate from the arguments, so either becomes
     * null if the arguments lack it.
     */
    private String type = "";
    private String from = "";
    /**
     * Text typed into the approve or reject dialog; it is set just before updateDataStatus sends
     * it as msg.
     */
    private String memo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        content = (PersonalScoreList.PersonalScoreContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE");
        type = (String) getArguments().getSerializable("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE");
        // type is compared with equals, so the arguments must carry a non-null type; from is
        // compared through equalsIgnoreCase on a constant, which tolerates null.
        from = getArguments().getString("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_FROM");

        // Only the two known types get a title here; any other type sets none.
        if (type.equals("personal")) {
            setTitleCustom(R.string.personScoreTitle);
        } else if (type.equals("assign")) {
            setTitleCustom(R.string.assignPersonalScoreTitle);
        }
        // The request starts here, before the views exist; its response handler writes to views
        // that are assigned only later, in onCreateView.
        if ("APPROVAL".equalsIgnoreCase(from)) {
            loadUseableScore();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In fill mode the first item stays visible only while the record's status is submit.
        if ("fill".equalsIgnoreCase(from)) {
            inflater.inflate(R.menu.menu_approval_work_plan_office, menu);
            if (!"submit".equalsIgnoreCase(content.getDataStatus())) {
                menu.getItem(0).setVisible(false);
            }
        }
        if ("APPROVAL".equalsIgnoreCase(from)) {
            inflater.inflate(R.menu.menu_approval, menu);
            if ("submit".equalsIgnoreCase(content.getDataStatus())) {
            }
            // In approval mode the first item is hidden once the status is publish. The index
            // counts items in inflation order, so it depends on the order of items in the menu
            // resource.
            if ("publish".equalsIgnoreCase(content.getDataStatus())) {
                menu.getItem(0).setVisible(false);
            }
            // The second item is hidden once the status is newback.
            if ("newback".equalsIgnoreCase(content.getDataStatus())) {
                menu.getItem(1).setVisible(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before bindData, because bindData writes to the fields that bindViews
        // assigns.
        View view = inflater.inflate(R.layout.fragment_personal_score_detail, container, false);
        bindViews(view);
        bindData();
        return view;
    }

    private void bindViews(View view) {
        textRegDate = (TextView) view.findViewById(R.id.txt_regDate);
        textPayStaffName = (TextView) view.findViewById(R.id.txt_staffName);
        textInStaffName = (TextView) view.findViewById(R.id.txt_inStaffName);
        textStaffSummary = (TextView) view.findViewById(R.id.txt_staffSummary);
        textRewardKind = (TextView) view.findViewById(R.id.txt_rewardKind);
        textRemark = (TextView) view.findViewById(R.id.txt_remark);
        textRewValue = (TextView) view.findViewById(R.id.txt_rewValue);
        textPunValue = (TextView) view.findViewById(R.id.txt_punValue);
        approvalLayout = (LinearLayout) view.findViewById(R.id.layout_approval);
        textHeader = (TextView) view.findViewById(R.id.txt_staffNo);
        textCurrentRewValue = (TextView) view.findViewById(R.id.txt_currentRewValue);
        textTitle = (TextView) view.findViewById(R.id.txt_orgName);
        textCurrentPunValue = (TextView) view.findViewById(R.id.txt_currentPunValue);
        textPayStaffLabel = (TextView) view.findViewById(R.id.txt_staffLabel);
        customYearSum = (CustomTextView) view.findViewById(R.id.txt_yearSum);
        // The approval block and the clickable year sum are set up only in approval mode; in other
        // modes the layout's own visibility stays as it is.
        if ("APPROVAL".equalsIgnoreCase(from)) {
            approvalLayout.setVisibility(View.VISIBLE);
            customYearSum.setSolidColor(getResources().getColor(R.color.buttonColor));
            customYearSum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ScoreMonthListActivity.class);
                    // Passes the pay staff id, so the month list opens for the same person whose
                    // limits are shown here.
                    intent.putExtra(ScoreMonthListFragment.EXTRA_PAY_ID, content.getPayStaffId());
                    startActivity(intent);
                }
            });
        }
    }

    private void bindData() {
        // Both branches set the same three fields. With any other type the names and summary keep
        // what the layout holds, while the fields after this block are set for every type.
        if (type.equals("personal")) {
            textPayStaffName.setText(content.getPayStaffName());
            textInStaffName.setText(content.getInStaffName());
            // Produces the in-staff name, a full-width colon, the org name, four spaces and the
            // key position name, in that order.
            textStaffSummary.setText(MyStringUtil.concatStrings(content.getInStaffName(), "：", content.getInOrgName(), "    ", content.getKeypositionName()));
        } else if (type.equals("assign")) {
            textPayStaffName.setText(content.getPayStaffName());
            textInStaffName.setText(content.getInStaffName());
            textStaffSummary.setText(MyStringUtil.concatStrings(content.getInStaffName(), "：", content.getInOrgName(), "    ", content.getKeypositionName()));
        }

        textRegDate.setText(content.getRegDate());
        textRewardKind.setText(content.getRewardKindName());
        // Full-width spaces indent each of the two lines: the remark on the first line and the
        // reward comment on the second.
        textRemark.setText(MyStringUtil.concatStrings("　　", content.getRemark(), "\n　　", content.getRewardCom()));
        // The values are placed into formatted string resources, so the wording around each number
        // comes from resources.
        textRewValue.setText(getContext().getString(R.string.rewValueInContent, content.getRewValue()));
        textPunValue.setText(getContext().getString(R.string.punValueInContent, content.getPunValue()));
    }

    protected void loadUseableScore() {
        HashMap<String, String> params = new HashMap<>();
        // Limits are looked up for the pay staff member, for published records only, in the
        // current month formatted as yyyyMM (a four-digit year, then a two-digit month).
        params.put("memberCode", content.getMemberCode());
        params.put("staffId", content.getPayStaffId());
        params.put("dataStatus", "publish");
        params.put("currentYearMonth", MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMM"));
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueLimit/getCurLimitValue.ht");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                PersonalUseableScore useableScore = new Gson().fromJson(response, PersonalUseableScore.class);
                // A null parse result, which Gson returns for an empty response, leaves the views
                // unchanged.
                if (useableScore != null) {
                    String currentRewValue = useableScore.getCurrentRewvalue();
                    String currentPunValue = useableScore.getCurrentPunvalue();
                    String yearSumValue = useableScore.getCownyearSumvalue();
                    textCurrentRewValue.setText(currentRewValue);
                    textCurrentPunValue.setText(currentPunValue);
                    customYearSum.setText(yearSumValue);
                    // The label joins the pay staff name with a fixed suffix.
                    textPayStaffLabel.setText(MyStringUtil.concatStrings(content.getPayStaffName(), "本月已派分"));
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * type is stored with putSerializable and from with putString, matching how onCreate reads
     * each one; the keys are the same strings the host activity reads from its intent.
     */
    public static Fragment newInstance(PersonalScoreList.PersonalScoreContent content, String type, String from) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE", content);
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE", type);
        args.putString("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_FROM", from);
        PersonalScoreDetailFragment fragment = new PersonalScoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens a text dialog titled with the agree string; confirming it saves the text as
            // memo and sets the status to publish.
            case R.id.action_disagree:
                showDialog(BaseEditDialogFragment.newInstance("", R.string.agree).setCallBack(new BaseEditDialogFragment.CallBack() {
                    @Override
                    public void onTextConfirmed(String text) {
                        memo = text;
                        updateDataStatus("publish");
                    }
                }));
                break;
            case R.id.action_withdraw:
                // The same dialog with the reject string; confirming it saves memo and sets the
                // status to newback.
                showDialog(BaseEditDialogFragment.newInstance("", R.string.reject).setCallBack(new BaseEditDialogFragment.CallBack() {
                    @Override
                    public void onTextConfirmed(String text) {
                        memo = text;
                        updateDataStatus("newback");
                    }
                }));
                break;
            case R.id.action_send_for_approval:
                // Sends status new without a message, since msg is added only for newback and
                // publish.
                updateDataStatus("new");
                break;
            case R.id.action_approval_detail:
                // The shared params carry the record id to the message list screen.
                mBaseParams.setId(content.getId());
                BaseVolleyActivity.newInstance(this, ScoreMsgListActivity.class, mBaseParams, 0);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        // Every case breaks to here, so the base class still receives each selected item.
        return super.onOptionsItemSelected(item);
    }

    private void updateDataStatus(String status) {
        ParamsNotEmpty params = new ParamsNotEmpty();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/setDataStatus.ht");
        params.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        // The id is wrapped in single quotes, so an id of 42 is sent as '42'.
        params.putParam("ids", "'" + content.getId() + "'");
        params.putParam("dataStatus", status);
        if ("newback".equalsIgnoreCase(status)
                || "publish".equalsIgnoreCase(status)) {
            params.putParam("msg", memo);
        }
        // The progress indicator shown here is dismissed in the success callback, before the
        // response is parsed.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                String result = successMessage.getResult();
                String msg = successMessage.getMessage();

                // Result 1 shows the message and closes the screen with RESULT_OK, which the
                // launching screen receives as its result; result 0 only shows the server message;
                // any other result does nothing.
                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(msg);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A failed request shows the submit-failed string resource.
                MyUtils.showToastResId((Context) getActivity(), R.string.submitFailed);
            }
        });
    }
}
