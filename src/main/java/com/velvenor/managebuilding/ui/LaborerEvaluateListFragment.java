/*
 * Shows one worker's profile as a list header above a paged list of the evaluations left for that
 * worker, and lets the viewer add or edit their own evaluation. initData takes the worker from the
 * launch params, and the header, the request parameters and the evaluation editor all read that
 * mUser afterwards. Each response page is parsed and appended to mEvaluations, the list the
 * adapter shares, and page 1 clears it first. When the editor returns OK, onActivityResult
 * recomputes the shown average, reloads from page 1 and sets this activity's result to OK so the
 * calling list reloads too.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.LaborerEvaluateAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RLaborEvaluate;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LaborerEvaluateListFragment extends BaseListFragment {

    @BindView(2131757177)
    TextView mTvFullname;
    @BindView(2131755615)
    TextView mTvWageSelfDefine2;
    @BindView(2131758003)
    TextView mTvLevelItemAgreeProbitionTime;
    @BindView(2131755620)
    TextView mTvJoinInPlace;
    @BindView(2131758001)
    RelativeLayout mRlAllInfo;
    @BindView(2131756781)
    RatingBar mRbWorkEvaluate;
    @BindView(2131758004)
    TextView mTvBirthDate;
    @BindView(2131757948)
    TextView mTvMobile;
    @BindView(2131758002)
    TextView mTvAllInfo;
    @BindView(2131755610)
    ImageView mIvPicture;
    @BindView(2131757448)
    LinearLayout mLlEvaluate;

    /**
     * Created on the first response and then reused, so later pages only need a change
     * notification.
     */
    private LaborerEvaluateAdapter mAdapter;
    /**
     * Backing list handed to the adapter; its size also serves as the evaluation count when a new
     * score is folded into the average.
     */
    private ArrayList<RLaborEvaluate> mEvaluations;
    /**
     * Worker whose evaluations are shown; initData always assigns it, so the header and request
     * code can call its getters directly.
     */
    private SysUser mUser;
    /**
     * True when the worker's ifEvaluate is "T" (trimmed) or once an evaluation is submitted here;
     * startEvaluate uses it to choose edit mode or new mode.
     */
    private boolean mIfEvaluate;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // A missing or non-SysUser item, including null since instanceof is false for null, is
        // replaced by an empty SysUser rather than left null.
        mUser = mBaseParams.getItem() instanceof SysUser ? (SysUser) mBaseParams.getItem() : new SysUser();
        mIfEvaluate = MyStringUtil.equalsTrimmed("T", mUser.getIfEvaluate());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(2131297873);
        initHeaderView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes list dividers once the base class has created the list view.
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyDY/standard/laborManage/rLaborEvaluate/getListForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The evaluation list is filtered only by the worker's job number, sent as staffId.
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("staffId", mUser.getJobNo());
        return p.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RLaborEvaluate> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<RLaborEvaluate>>() {}.getType());
        if (mEvaluations == null) {
            mEvaluations = new ArrayList<>();
        }
        // Page 1 of a paged load (first load or refreshFromTop) replaces the rows; any later page
        // is appended, so scrolling accumulates rows.
        if (isPaging() && getCurrentPage() == 1) {
            mEvaluations.clear();
        }
        mEvaluations.addAll(baseOriginal.getRows());
        // The adapter wraps mEvaluations itself, so after the first response a change notification
        // is enough.
        if (mAdapter == null) {
            mAdapter = new LaborerEvaluateAdapter(mActivity, mEvaluations);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    protected void initHeaderView() {
        // Inflated with the list as parent but not attached, so list layout params apply;
        // addHeaderView attaches it below.
        View headerView = mActivity.getLayoutInflater().inflate(2130969214, mListview, false);
        // Fills the @BindView fields from the header; every use of those fields below depends on
        // this running first.
        ButterKnife.bind(this, headerView);
        mListview.addHeaderView(headerView);
        PictureUtil.loadImageDefault(mUser.getPicture(), mIvPicture);
        // Shows the worker's average score, with "0" when it is missing.
        mTvWageSelfDefine2.setText("好评：" + MyStringUtil.toStringOr(mUser.getWageSelfDefine2(), "0"));
        mTvFullname.setText(mUser.getFullname());
        // A worker whose keyposition code is "labor" gets the level item, the agreeProbitionTime
        // (or "0") and a year unit, plus the join-in place; any other kind gets the wage manager
        // name and the cooperating unit name.
        if (MyStringUtil.equalsTrimmed("labor", mUser.getKeypositionCode())) {
            mTvLevelItemAgreeProbitionTime.setText(MyStringUtil.concatStrings(new String[]{mUser.getLevelItem(), "   ", MyStringUtil.ifEmptyUse(mUser.getAgreeProbitionTime(), "0"), "年"}));
            mTvJoinInPlace.setText(mUser.getJoinInPlace());
        } else {
            mTvLevelItemAgreeProbitionTime.setText(mUser.getWageManName());
            mTvJoinInPlace.setText(mUser.getCooperUnitName());
        }
        mTvBirthDate.setText(mUser.getBirthDate());
        mTvMobile.setText(mUser.getMobile());
        // A null average becomes the text "null" here, which does not parse, so the bar falls back
        // to 60 points, or 3 stars.
        setEvaluation(mUser.getEvaluationScore(), mUser.getEvaluationContent(), mUser.getWageSelfDefine2() + "");
        mTvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.callPhone(mActivity, mUser.getMobile());
            }
        });

        mTvAllInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the worker's profile read-only, looked up by job number; request code 0 is
                // not handled in onActivityResult.
                BaseVolleyActivity.newInstance(LaborerEvaluateListFragment.this, PersonalInfoNewActivity.class, new BaseParams()
                        .setType(1)
                        .setReadOnly(true)
                        .setCode(mUser.getJobNo()), 0);
            }
        });
        mLlEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A viewer whose job number matches the worker's gets a toast instead of the
                // editor, so nobody evaluates themselves.
                if (MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), mUser.getJobNo())) {
                    ToastUtil.showToast("不能对自己进行评论");
                } else {
                    startEvaluate();
                }
            }
        });
        // Birth date and mobile are filled in above but stay hidden in this header.
        mTvBirthDate.setVisibility(View.GONE);

        mTvMobile.setVisibility(View.GONE);
    }

    /**
     * Opens the evaluation editor with request code 1, the code onActivityResult listens for. If
     * the viewer has already evaluated, it passes the stored content and score with mode 1 and no
     * job number or name; otherwise it passes mode 2 with the worker's job number and name and no
     * prior content.
     */
    private void startEvaluate() {
        if (mIfEvaluate) {
            BaseVolleyActivity.newInstance(this, LaborerEvaluateDetailActivity.class, LaborerEvaluateDetailFragment.buildParams(null, null, 1, mUser.getEvaluationContent(), mUser.getEvaluationScore()), 1);
        } else {
            BaseVolleyActivity.newInstance(this, LaborerEvaluateDetailActivity.class, LaborerEvaluateDetailFragment.buildParams(mUser.getJobNo(), mUser.getFullname(), 2, null, null), 1);
        }
    }

    /**
     * Stores the user's own score and content on mUser and maps the average onto the rating bar at
     * one star per 20 points. For example, 80 gives 4.0 stars. An unparseable average falls back to
     * 60, which is 3 stars.
     */
    private void setEvaluation(String evaluationScore, String evaluationContent, String wageSelfDefine2) {
        mUser.setEvaluationScore(evaluationScore);
        mUser.setEvaluationContent(evaluationContent);
        mRbWorkEvaluate.setRating((float) (MyStringUtil.parseDoubleOr(wageSelfDefine2, 60.0) / 20.0));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed return from the editor is handled; the returned params carry the score
        // in dataStatus and the content in dataStatusName.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            BaseParams baseParams = (BaseParams) data.getSerializableExtra(EXTRA_PARAMS);

            // Fold the newly submitted score into the running average; a worker without one yet
            // starts from 0
            float average = ((mUser.getWageSelfDefine2() == null ? 0 : mUser.getWageSelfDefine2()) * mEvaluations.size() +
                    (float) MyStringUtil.parseDoubleOr(baseParams.getDataStatus(), 0.0)) /
                    (mEvaluations.size() + 1);
            // Example: an average of 80 over 3 listed evaluations plus a new 100 gives
            // (80*3+100)/4 = 85, which setEvaluation shows as 4.25 stars.
            setEvaluation(baseParams.getDataStatus(), baseParams.getDataStatusName(), "" + average);
            // The label shows the raw float, for example "85.0".
            mTvWageSelfDefine2.setText("好评：" + average);

            // Reloads page 1 so the new evaluation appears, lets the calling list see RESULT_OK
            // and reload, and switches later taps to edit mode.
            refreshFromTop();
            mActivity.setResult(Activity.RESULT_OK);
            mIfEvaluate = true;
        }
    }
}
