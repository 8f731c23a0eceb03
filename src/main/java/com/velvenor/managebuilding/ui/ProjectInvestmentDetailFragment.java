/*
 * Shows one project investment record and lets the current user apply to join it. initData takes
 * the record passed in the params, or builds a stub holding only its id. It chooses the job number
 * to query with and calls loadJoiner, which posts to the server and, on success, replaces mJoiner
 * and calls fillViews again. initView binds the click handlers and renders whatever mJoiner holds,
 * so it relies on initData having set it. Every handler reads mJoiner when clicked, so each acts
 * on the latest loaded record. Applying goes through joinInvestment, a confirm dialog and then a
 * reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectInvestmentDetailFragment extends BaseFragment {
    @BindView(R.id.tvProjectName) TextView mTvProjectName;
    @BindView(R.id.tvTotalAmounts) TextView mTvTotalAmounts;
    @BindView(R.id.tvContactPhone) TextView mTvContactPhone;
    @BindView(R.id.tvContactPersonRegDate) TextView mTvContactPersonRegDate;
    @BindView(R.id.tvWorkPlaceStartTimeEndTime) TextView mTvWorkPlaceStartTimeEndTime;
    @BindView(R.id.slvInvestmentAmounts) SingleLineViewNew mSlvInvestmentAmounts;
    @BindView(R.id.slvApplicantInvestmentAmounts) SingleLineViewNew mSlvApplicantInvestmentAmounts;
    @BindView(R.id.slvInstructions) MultiLinesViewNew mSlvInstructions;
    @BindView(R.id.slvShareProportion) SingleLineViewNew mSlvShareProportion;
    @BindView(R.id.slvJoiningInstructions) MultiLinesViewNew mSlvJoiningInstructions;
    @BindView(R.id.slvProjectName) SingleLineViewNew mSlvProjectName;
    @BindView(R.id.slvProjectDescription) MultiLinesViewNew mSlvProjectDescription;
    @BindView(R.id.slvApproverInfo) SingleLineViewNew mSlvApproverInfo;
    @BindView(R.id.btnApply) Button mBtnApply;
    @BindView(R.id.tvApplyInfo) TextView mTvApplyInfo;
    @BindView(R.id.llApplyInfo) LinearLayout mLlApplyInfo;
    @BindView(R.id.llFooter) RelativeLayout mLlFooter;

    /**
     * Current record; replaced wholesale by each successful load and read by fillViews and all
     * click handlers.
     */
    private RProjectJoiner mJoiner;

    /**
     * Job number sent with the lookup and compared with the logged-in user's to decide whether the
     * apply button is shown.
     */
    private String userJobNo;

    @SuppressWarnings("ConstantConditions")
    @Override public void initData() {
        super.initData();
        // A full record passed from the list lets fields render before the network reply;
        // otherwise only the id is known until loadJoiner fills the rest.
        if (mBaseParams.getItem() instanceof RProjectJoiner) {
            mJoiner = (RProjectJoiner) mBaseParams.getItem();
        } else {
            mJoiner = new RProjectJoiner();
            mJoiner.setId(mBaseParams.getId());
        }
        // A non-empty remark overrides the current user's job number. For example, remark "A123"
        // with user "B456" queries with A123 and later hides the apply button.
        userJobNo = MyStringUtil.isEmptyOrNullText(mBaseParams.getRemark()) ? mCurrentUser.getJobNumber() : mBaseParams.getRemark();
        loadJoiner(mJoiner.getId());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_investment_detail, container, false);
        // Fills the @BindView fields, which initView and fillViews need to be set before they run.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_actProject_investmentDetail);
        fillViews();

        // The lambda reads mJoiner at click time, so after a reload it dials the newly loaded
        // phone number.
        mTvContactPhone.setOnClickListener(v -> MyUtils.callPhone(mActivity, mJoiner.getContactPhone()));

        // Green marks the two rows whose content is clickable below.
        mSlvApproverInfo.getTvContent().setTextColor(getResources().getColor(R.color.text_color_green));
        mSlvProjectName.getTvContent().setTextColor(getResources().getColor(R.color.text_color_green));

        mSlvProjectName.setOnClickContentListener(v -> {
            // Navigation is skipped while the project id is empty or null.
            if (!MyStringUtil.isEmptyOrNullText(mJoiner.getProjectId())){
                BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class, ProjectInfoMenuFragment.buildParams("job",
                        new RProjectListMain(mJoiner.getProjectId(), mJoiner.getProjectName())), 0);
            }
        });

        mSlvApproverInfo.setOnClickContentListener(view1 -> {
            if (!MyStringUtil.isEmptyOrNullText(mJoiner.getId())){
                // Opens the approval list for this record with the logged-in user's job number,
                // not userJobNo.
                BaseVolleyActivity.newInstance(this, ApplyCheckDetailListActivity.class, ApplyCheckDetailListFragment.buildParams
                        (null, mJoiner.getId(),false,mCurrentUser.getJobNumber()),0);
            }
        });

        mBtnApply.setOnClickListener(v -> {
            // Checks run in order: a non-empty status means the user has already applied and only
            // a toast appears. Incomplete personal info opens the profile screen with type 3. Only
            // when both checks pass does joinInvestment run.
            if (!MyStringUtil.isEmptyOrNullText(mJoiner.getStatus())) {
                ToastUtil.showResToast(R.string.text_projectInvestApplied);
            }
            else if (!CurrentUser.newInstance(mActivity).isInfoComplete()){
                BaseVolleyActivity.newInstance(this, PersonalInfoNewActivity.class, new BaseParams().setType(3),
                        0);
            }else {
                joinInvestment();
            }

        });
    }

    /**
     * Rerenders every field from mJoiner and can be called any number of times; it runs at init
     * and after each load.
     */
    private void fillViews() {
        // Joins as "workPlace | start  ~   end" with the spacing kept exactly as written.
        mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(mJoiner.getWorkPlace(), " | ", mJoiner.getStartTime(),"  ~   ", mJoiner.getEndTime()));
        mTvProjectName.setText(mJoiner.getProjectName());
        mTvTotalAmounts.setText(MyStringUtil.formatAmountDefault(mJoiner.getTotalAmount()));
        mTvContactPhone.setText(mJoiner.getContactPhone());
        mTvContactPersonRegDate.setText(MyStringUtil.concatStrings(mJoiner.getContactPerson(), "  | ", mJoiner.getRegDate()));
        mSlvInvestmentAmounts.setTextContent(MyStringUtil.formatAmountDefault(mJoiner.getInvestmentAmounts()));
        // The cast selects the Object overload of formatAmountDefault.
        mSlvApplicantInvestmentAmounts.setTextContent(MyStringUtil.formatAmountDefault((Object) mJoiner.getApplicantInvestmentAmounts()));
        mSlvInstructions.setTextContent(mJoiner.getInstructions());
        mSlvShareProportion.setTextContent(mJoiner.getShareProportion());
        // Null or empty HTML is replaced before Html.fromHtml, and the result is shown as plain
        // text.
        mSlvJoiningInstructions.setTextContent(Html.fromHtml(MyStringUtil.ifEmptyUse(mJoiner.getJoiningInstructions(),"")).toString());
        mSlvProjectName.setTextContent(mJoiner.getProjectName());
        mSlvProjectDescription.setTextContent(Html.fromHtml(MyStringUtil.ifEmptyUse(mJoiner.getProjectDescription(),"")).toString());


        // "Finished" is checked first (trimmed, case-insensitive "T") and disables the button
        // regardless of status. This branch leaves the apply-info panel's visibility unchanged.
        if (MyStringUtil.equalsTrimmedIgnoreCase(mJoiner.getifFinish(), "T")) {
            mBtnApply.setText("已结束");
            mBtnApply.setEnabled(false);
        } else if (!MyStringUtil.isEmptyOrNullText(mJoiner.getStatus())) {
            mLlApplyInfo.setVisibility(View.VISIBLE);
            mBtnApply.setText(mJoiner.getStatusName());
        } else {
            mLlApplyInfo.setVisibility(View.GONE);
            mBtnApply.setText(getString(R.string.text_joinInvestment));
        }
        // Viewing another person's record, where userJobNo differs from the current user, hides
        // the button entirely.
        if (MyStringUtil.equalsTrimmedIgnoreCase(userJobNo , mCurrentUser.getJobNumber())){
            mBtnApply.setVisibility(View.VISIBLE);
        }else {
            mBtnApply.setVisibility(View.GONE);
        }
    }

    protected void joinInvestment() {
        // Remaining amount is total minus invested, and unparsable values count as 0.0. For
        // example, total "50000" and invested "50000" give 0 and the toast; an unparsable total
        // gives 0 minus invested, which is at most 0.
        double left = MyStringUtil.parseDoubleOr(mJoiner.getTotalAmount(),0.0) - MyStringUtil.parseDoubleOr(mJoiner.getInvestmentAmounts(),0.0);
        if (left <= 0) {
            ToastUtil.showToast("剩余可投资额度为0!");
        } else {
            // After the user confirms, the dialog callback sets RESULT_OK so the list screen
            // refreshes, then reloads this record to show its new status.
            DialogUtil.showDialogFragment(mActivity,
                    BaseDialogFragment.newInstance(InvestJoinDialogFragment.buildParams(mJoiner), new InvestJoinDialogFragment().setCallback(
                            new InvestJoinDialogFragment.Callback() {
                                @Override
                                public void onConfirm() {
                                    mActivity.setResult(Activity.RESULT_OK);
                                    loadJoiner(mJoiner.getId());
                                }
                            })), "");
        }
    }

    /**
     * With an empty or null id nothing is requested, and the views keep their current data.
     */
    private void loadJoiner(String id) {
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRProjectJoinerById.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // Sends mJoiner's id rather than the parameter; every caller here passes that same id.
            params.putParam("id", mJoiner.getId());
            params.putParam("userJobNo", userJobNo);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                }

                @Override
                public void onVolleyResponse(String response) {
                    // The TypeToken keeps the generic type so Gson builds a BaseOriginal holding
                    // an RProjectJoiner.
                    BaseOriginal<RProjectJoiner> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectJoiner>>() {
                    }.getType());
                    // A reply without data is treated as a deleted record. The dialog cannot be
                    // dismissed, and OK closes the whole activity.
                    if (original.getData() == null) {
                        new AlertDialog.Builder(mActivity).setTitle(R.string.text_prompt).setMessage(R.string.text_deleted)
                                .setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mActivity.finish();
                                    }
                                }).setCancelable(false).create().show();
                    } else {
                        // Replace first, then render, because fillViews reads only mJoiner.
                        mJoiner = original.getData();
                        fillViews();
                    }
                }
            });
        }
    }
}
