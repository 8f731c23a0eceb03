/*
 * Provides the shared form for entering a staff score. It binds the form views and keeps picker
 * results in protected fields, along with the current member's remaining yearly reward and
 * deduction quota. Screen-specific setup is left to subclasses through setupViews. The quota
 * request starts in onCreate. The staff picker (request 0) fills names, job numbers and
 * department, and the score item picker (request 1) fills the item's code, limits, factor and
 * content, which subclasses read when validating and submitting.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PersonalUseableScore;
import com.velvenor.managebuilding.entity.StaffscoreTypeContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class StaffScoreBaseFragment extends BaseFragment {
    /**
     * staffJobNumbers, staffName and deptCode come from the staff picker, and the item fields from
     * the score item picker; each stays null until its picker returns.
     */
    protected String staffJobNumbers, rewardKindName, rewardKindCode, maxLimitScore, appOrgNames, rewardStdCom, staffName;
    /**
     * currentRewardValue and currentPunishValue hold the remaining quota as strings from
     * loadCurrentLimit and stay null until it answers.
     */
    protected String appOrgCodes, remark, deptCode, currentRewardValue, currentPunishValue, minLimitScore;
    protected String scoreFactor;
    protected SingleLineViewNew staffNameView, rewardKindView, rewardValueView, punishValueView, deptNameView,
            staffCodeView, effectDateView;
    protected LinearLayout optionalLayout;
    protected SingleLineViewNew scoreTypeView, limitView, appOrgView;
    protected MultiLinesViewNew rewardComView, remarkView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // Started before the views exist, so the quota is usually known by the time the user
        // submits.
        loadCurrentLimit();
    }

    /**
     * Asks the server for the current member's remaining reward and deduction values among
     * published records, for the current month formatted as yyyyMM.
     */
    protected void loadCurrentLimit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("staffId", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("dataStatus", "publish");
        params.put("currentYearMonth", MyDateUtil.formatWithPattern(new Date(), "yyyyMM"));
        String api = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueLimit/getCurLimitValue.ht");
        mActivity.volleyPost(api, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                PersonalUseableScore score = new Gson().fromJson(response, PersonalUseableScore.class);
                currentRewardValue = score.getCurrentRewvalue();
                currentPunishValue = score.getCurrentPunvalue();
            }

            // Errors are ignored, leaving the quota fields unchanged; a subclass can call this
            // method again to retry.
            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_score_add_layout, container, false);
        staffNameView = (SingleLineViewNew) v.findViewById(R.id.staffNameView);
        rewardKindView = (SingleLineViewNew) v.findViewById(R.id.scoreItemView);
        rewardValueView = (SingleLineViewNew) v.findViewById(R.id.addScoreValueView);
        punishValueView = (SingleLineViewNew) v.findViewById(R.id.subScoreValueView);
        rewardComView = (MultiLinesViewNew) v.findViewById(R.id.reasonView);
        appOrgView = (SingleLineViewNew) v.findViewById(R.id.appOrgView);
        optionalLayout = (LinearLayout) v.findViewById(R.id.optionalLayout);
        staffCodeView = (SingleLineViewNew) v.findViewById(R.id.staffCodeView);
        deptNameView = (SingleLineViewNew) v.findViewById(R.id.deptView);
        scoreTypeView = (SingleLineViewNew) v.findViewById(R.id.scoreTypeView);
        limitView = (SingleLineViewNew) v.findViewById(R.id.scoreLimitView);
        effectDateView = (SingleLineViewNew) v.findViewById(R.id.effectDateView);
        remarkView = (MultiLinesViewNew) v.findViewById(R.id.scoreContentView);
        // Opens the multi-select staff picker with request code 0, passing the current job-number
        // list.
        staffNameView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", staffJobNumbers);
                startActivityForResult(intent, 0);
            }
        });
        // Called after every view field is bound, so subclasses may use any of them.
        setupViews();
        return v;
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void setupViews() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing and returns before the superclass call below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Picking staff again replaces the previous selection and department, and the department
        // then filters the score item picker.
        if (requestCode == 0) {
            if (data != null) {
                staffName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                staffJobNumbers = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                deptCode = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_DEPCODE");
                staffNameView.setTextContent(staffName);
            }
        }

        if (requestCode == 1) {
            if (data != null) {
                // The new item's limits, factor and content overwrite earlier values even when
                // they are empty; only the remark view keeps its old text when the new content is
                // empty.
                StaffscoreTypeContent.ScoreTypeContent contents = (StaffscoreTypeContent.ScoreTypeContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_VALUE");
                rewardKindName = contents.getRewardKindName();
                rewardKindCode = contents.getRewardKindCode();
                appOrgNames = contents.getAppOrgNames();
                appOrgCodes = contents.getAppOrgCodes();
                remark = contents.getRewardContent();
                maxLimitScore = contents.getMaxLimitScore();
                minLimitScore = contents.getMinLimitScore();
                scoreFactor = contents.getScoreFactor();//存储分值系数
                rewardStdCom = contents.getRewardStdCom();
                rewardKindView.setTextContent(rewardKindName);
                if (!TextUtils.isEmpty(remark)) {
                    remarkView.setTextContent(remark);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
