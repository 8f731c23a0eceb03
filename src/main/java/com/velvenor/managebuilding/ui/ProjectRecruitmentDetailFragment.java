/*
 * Shows one project recruitment entry and lets the current user apply to it. initData picks either
 * the record passed in through the base params or a stub holding only its id, and decides which
 * job number to view it for. loadDetail then fetches the full record, stores it in joiner and
 * calls fillViews to render it. Every click handler reads that same joiner field, so each one acts
 * on the last record stored. A successful application through showJoinDialog and submitJoin sets
 * RESULT_OK on the host activity and reloads the detail.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SysUserUtil;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectRecruitmentDetailFragment extends BaseFragment {
    /**
     * These view fields are package-private and carry layout ids because
     * ProjectRecruitmentDetailFragment_ViewBinding assigns them directly, and each id here matches
     * the one used there.
     */
    @BindView(2131757499)
    Button mBtnApply;

    @BindView(2131757497)
    SingleLineViewNew mSlvApproverInfo;
    @BindView(2131757550)
    MultiLinesViewNew mSlvJobRequirements;
    @BindView(2131757551)
    MultiLinesViewNew mSlvWorkContent;
    @BindView(2131757501)
    SingleLineViewNew mSlvWorkPlace;
    @BindView(2131757293)
    SingleLineViewNew mSlvProjectName;
    @BindView(2131757493)
    MultiLinesViewNew mSlvProjectDescription;

    @BindView(2131755771)
    TextView mTvWorkType;
    @BindView(2131757549)
    TextView mTvPriceDescription;
    @BindView(2131755657)
    TextView mTvWorkPlaceStartTimeEndTime;
    @BindView(2131755744)
    TextView mTvContactPhone;
    @BindView(2131757489)
    TextView mTvContactPersonRegDate;

    /**
     * The record on screen. Each successful loadDetail replaces it, and fillViews and every click
     * handler read it.
     */
    private RProjectJoiner joiner;
    /**
     * The job number the record is viewed for: the remark from the base params when it has text,
     * otherwise the current user's own job number. It is sent with each detail request and decides
     * whether the apply button is shown.
     */
    private String jobNo;

    @Override
    public void initData() {
        super.initData();
        // A full record passed in can be rendered at once; otherwise only the id is set and the
        // other fields stay empty until loadDetail replaces the stub.
        if (mBaseParams.getItem() instanceof RProjectJoiner) {
            joiner = (RProjectJoiner) mBaseParams.getItem();
        } else {
            joiner = new RProjectJoiner();
            joiner.setId(mBaseParams.getId());
        }
        jobNo = MyStringUtil.isEmptyOrNullText(mBaseParams.getRemark()) ? mCurrentUser.getJobNumber() : mBaseParams.getRemark();
        loadDetail(joiner.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //页面内容
        View rootView = inflater.inflate(2130969112, container, false);
        // ButterKnife assigns the annotated view fields from this root view, and fillViews and the
        // listeners in initView write to those fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom(2131297931);
        // Renders whatever joiner holds now; loadDetail calls fillViews again when the server
        // record arrives.
        fillViews();

        mTvContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.callPhone(mActivity, joiner.getContactPhone());
            }
        });
        // The approver and project name rows, which both react to clicks below, get the same
        // content colour resource.
        mSlvApproverInfo.getTvContent().setTextColor(getResources().getColor(2131624057));
        mSlvProjectName.getTvContent().setTextColor(getResources().getColor(2131624057));
        mSlvProjectName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the record carries a project id; the project menu
                // opens in "job" mode with a list entry built from that id and the project name.
                if (!MyStringUtil.isEmptyOrNullText(joiner.getProjectId())) {
                    BaseVolleyActivity.newInstance(ProjectRecruitmentDetailFragment.this, ProjectInfoMenuActivity.class, ProjectInfoMenuFragment.buildParams("job",
                            new RProjectListMain(joiner.getProjectId(), joiner.getProjectName())), 0);
                }
            }
        });

        mSlvApproverInfo.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three guards apply in turn: the record needs an id, a system user must be
                // available, and that user needs both agreeProbitionTime and levelItem filled in.
                // When either field is empty, a confirmation asks the user to fill in skill trade
                // and working years in personal info, and confirming opens personal info editing
                // with type 3. A null system user makes the click do nothing.
                if (!MyStringUtil.isEmptyOrNullText(joiner.getId())) {
                    SysUser sysUser = SysUserUtil.getSysUser();
                    if (sysUser != null) {
                        if (MyStringUtil.isEmptyOrNullText(sysUser.getAgreeProbitionTime()) || MyStringUtil.isEmptyOrNullText(sysUser.getLevelItem())) {
                            DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance("请在个人信息中填写能力工种和工作年限")
                                    .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                        @Override
                                        public void select() {
                                            BaseVolleyActivity.newInstance(mActivity, PersonalInfoNewActivity.class,
                                                    new BaseParams().setType(3), 0);
                                        }

                                        @Override
                                        public void selectCancle() {

                                        }
                                    }), "");
                        } else {
                            // The check list opens for this record's id with the current user's
                            // job number, not jobNo.
                            BaseVolleyActivity.newInstance(ProjectRecruitmentDetailFragment.this, ApplyCheckDetailListActivity.class, ApplyCheckDetailListFragment.
                                    buildParams(null, joiner.getId(), false, mCurrentUser.getJobNumber()), 0);
                        }
                    }
                }
            }
        });
        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty status means an application already exists, so only a toast appears.
                // Failing that, an incomplete profile redirects to personal info editing with type
                // 3, and the join dialog opens only when neither case applies.
                if (!MyStringUtil.isEmptyOrNullText(joiner.getStatus())) {
                    ToastUtil.showResToast(2131297286);
                } else if (!CurrentUser.newInstance(mActivity).isInfoComplete()) {
                    BaseVolleyActivity.newInstance(ProjectRecruitmentDetailFragment.this,
                            PersonalInfoNewActivity.class, new BaseParams().setType(3), 0);
                } else {
                    showJoinDialog();
                }
            }
        });
    }

    /**
     * Copies joiner into every bound view and sets the apply button's text, enabled state and
     * visibility. It runs both for the initial record and after each successful load.
     */
    private void fillViews() {
        mTvWorkType.setText(joiner.getWorkTypeName());
        // Without a salary class name only the price description is shown; with one, "300/day" and
        // "A" become "300/day(A)".
        if (MyStringUtil.isEmptyOrNullText(joiner.getSalaryClassName())) {
            mTvPriceDescription.setText(joiner.getPriceDescription());
        } else {
            mTvPriceDescription.setText(MyStringUtil.concatStrings(new String[]{joiner.getPriceDescription(), "(", joiner.getSalaryClassName(), ")"}));
        }
        // Work place, start time and end time are joined into one line using the separators shown.
        mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[]{joiner.getWorkPlace(), " | ", joiner.getStartTime(), "  ~   ", joiner.getEndTime()}));
        mTvContactPhone.setText(joiner.getContactPhone());
        mTvContactPersonRegDate.setText(MyStringUtil.concatStrings(new String[]{joiner.getContactPerson(), "  | ", joiner.getRegDate()}));

        // These rich-text fields arrive as HTML and are turned into plain text, so the markup is
        // stripped rather than shown. An empty value is replaced by an empty string before
        // parsing.
        @SuppressWarnings("deprecation")
        String jobRequirementsSpanned = Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getJobRequirements(), "")).toString();
        mSlvJobRequirements.setTextContent(jobRequirementsSpanned);

        @SuppressWarnings("deprecation")
        String workContentSpanned = Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getWorkContent(), "")).toString();
        mSlvWorkContent.setTextContent(workContentSpanned);

        mSlvWorkPlace.setTextContent(joiner.getWorkPlace());
        mSlvProjectName.setTextContent(joiner.getProjectName());
        @SuppressWarnings("deprecation")
        String projectDescSpanned = Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getProjectDescription(), "")).toString();
        mSlvProjectDescription.setTextContent(projectDescSpanned);

        // The finish flag wins over status. A flag equal to "T", after trimming and ignoring case,
        // shows the ended label ("已结束") and disables the button. Otherwise an existing status
        // shows the approver row and puts the status name on the button, and a missing status
        // hides that row and shows the default label.
        if (MyStringUtil.equalsTrimmedIgnoreCase(joiner.getifFinish(), "T")) {
            mBtnApply.setText("已结束");
            mBtnApply.setEnabled(false);
        } else {
            if (!MyStringUtil.isEmptyOrNullText(joiner.getStatus())) {
                mSlvApproverInfo.setVisibility(View.VISIBLE);
                mBtnApply.setText(joiner.getStatusName());
            } else {
                mSlvApproverInfo.setVisibility(View.GONE);
                mBtnApply.setText(getString(2131296486));
            }
        }
        // The apply button is visible only when the record is viewed for the current user's own
        // job number, so a different job number passed in as the remark hides it.
        if (MyStringUtil.equalsTrimmedIgnoreCase(jobNo, mCurrentUser.getJobNumber())) {
            mBtnApply.setVisibility(View.VISIBLE);
        } else {
            mBtnApply.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the join form in the generic dialog host; confirming that form is the only path into
     * submitJoin.
     */
    private void showJoinDialog() {
        DialogUtil.showDialogFragment(mActivity, BaseDialogFragment.newInstance(null,
                new LaborerJoinDialogFragment().setCallback(new LaborerJoinDialogFragment.Callback() {
                    @Override
                    public void onConfirm() {
                        submitJoin();
                    }
                })), "");
    }

    /**
     * Submits the application for this record with the current user's member code, name (sent as
     * the account) and job number. A result of 0 shows the server message as a failure toast. Any
     * other result sets RESULT_OK on the host activity, so a caller that started it for a result
     * sees success, and then reloads the detail.
     */
    protected void submitJoin() {
        final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/" +
                "rProjectJoiner/mobile/saveRProjectInverster.ht");
        ParamsNotEmpty map = new ParamsNotEmpty();
        map.putParam("id", joiner.getId());
        map.putParam("memberCode", mCurrentUser.getMemberCode());
        map.putParam("userAccount", mCurrentUser.getName());
        map.putParam("userJobNo", mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    mActivity.setResult(Activity.RESULT_OK);
                    loadDetail(joiner.getId());
                }
            }
        });

    }

    /**
     * The id argument only decides whether a request is made; the posted id is read from joiner. A
     * response without data shows a dialog that cannot be cancelled, whose only button finishes
     * the activity, so the user leaves instead of seeing an empty record.
     */
    private void loadDetail(String id) {
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/" +
                    "mobile/getRProjectJoinerById.ht");
            ParamsNotEmpty map = new ParamsNotEmpty();
            map.putParam("id", joiner.getId());
            map.putParam("userJobNo", jobNo);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, map.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    BaseOriginal<RProjectJoiner> original = new Gson().fromJson(response,
                            new TypeToken<BaseOriginal<RProjectJoiner>>() {
                            }.getType());
                    if (original.getData() == null) {
                        new AlertDialog.Builder(mActivity)
                                .setTitle(2131297285)
                                .setMessage(2131297307)
                                .setPositiveButton(2131296766, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mActivity.finish();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        // Replacing the field is what the click handlers see from now on.
                        joiner = original.getData();
                        fillViews();
                    }

                }
            });
        }

    }


}
