/*
 * Lets the user edit one project stage record (planned start and end dates, charge man, commit
 * men, approver, endFlagDesc and docDesc) and posts it to the server. initData chooses the record
 * that every later step reads and changes, so it has to run before initView, which dereferences it
 * to fill each row and wire the editors. Date dialogs and the number watcher act at once, while
 * the three person searches come back through onActivityResult by request code. The complete
 * button copies the two text rows into the record and passes it to submitProgress, which closes
 * the screen with RESULT_OK when the server accepts it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ProjectProcessPublishDetailFragment extends BaseFragment {
    @BindView(R.id.slv_planSTime)
    SingleLineViewNew mSlvPlanSTime;
    @BindView(R.id.slv_planETime)
    SingleLineViewNew mSlvPlanETime;
    @BindView(R.id.slv_chargeManName)
    SingleLineViewNew mSlvChargeManName;
    @BindView(R.id.slv_comiitManName)
    SingleLineViewNew mSlvComiitManName;
    @BindView(R.id.slv_moneyProportion)
    SingleLineViewNew mSlvMoneyProportion;
    @BindView(R.id.slv_moneyExplain)
    SingleLineViewNew mSlvMoneyExplain;
    @BindView(R.id.slv_gangBoss)
    SingleLineViewNew mSlvGangBoss;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * The one record shared by all listeners, onActivityResult and submitProgress. It is changed
     * in place, so what is posted is the sum of every edit made on this screen.
     */
    private ProjectProgressOriginal.ProjectProgressSuper progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_process_publish_detail, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // instanceof is false for null too, so a missing or wrongly typed item yields a blank
        // record and progress is never null after this.
        if (mBaseParams.getItem() instanceof ProjectProgressOriginal.ProjectProgressSuper) {
            progress = (ProjectProgressOriginal.ProjectProgressSuper) mBaseParams.getItem();
        } else {
            // ProjectProgressSuper is an inner class, so an enclosing ProjectProgressOriginal
            // instance has to exist to create it.
            progress = new ProjectProgressOriginal().new ProjectProgressSuper();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_project_process_publish);
        mSlvPlanSTime.setTextContent(progress.getPlanSTime());
        mSlvPlanETime.setTextContent(progress.getPlanETime());
        mSlvChargeManName.setTextContent(progress.getChargeManName());
        mSlvComiitManName.setTextContent(progress.getComiitManName());
        // The proportion row shows endFlagDesc and the explanation row shows docDesc; the complete
        // button writes them back with the same pairing.
        mSlvMoneyProportion.setTextContent(progress.getEndFlagDesc());
        mSlvMoneyExplain.setTextContent(progress.getDocDesc());
        mSlvGangBoss.setTextContent(progress.getApproverName());
        mSlvPlanSTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the stored start date as parsed by parseFlexible, so a blank
                // or unparsable value still leaves a date to pick.
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(progress.getPlanSTime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // The chosen date is stored as text in the yyyy-MM-dd form (four-digit
                        // year, then two-digit month and day) and shown right away.
                        progress.setPlanSTime(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                        mSlvPlanSTime.setTextContent(progress.getPlanSTime());
                    }
                }), "");

            }
        });
        mSlvPlanETime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(progress.getPlanETime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // Same as the start date, but for the planned end. Nothing here checks
                        // that the end falls after the start.
                        progress.setPlanETime(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                        mSlvPlanETime.setTextContent(progress.getPlanETime());

                    }
                }), "");
            }
        });
        mSlvChargeManName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes the chosen person back into the charge man branch of
                // onActivityResult.
                Intent intent = SearchPersonActivity.newWorkerPersonIntent(mActivity,progress.getProjectId(),progress.getChargeManId());
                startActivityForResult(intent,1);
            }
        });
        mSlvComiitManName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 uses the multiple-choice search, whose result comes back as plain
                // job and name strings rather than a SummaryStaff.
                Intent intent = SearchPersonMultipleActicity.newIntent(mActivity,progress.getProjectId(),progress.getCommitManId());
                startActivityForResult(intent,2);
            }
        });
        // This sets a number-only keyboard, so parseInt below sees digits only.
        mSlvMoneyProportion.getTvContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        mSlvMoneyProportion.getTvContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The proportion is capped at 100.
                if (!MyStringUtil.isEmptyOrNullText(s.toString()) && Integer.valueOf(Integer.parseInt(s.toString())) > 100) {
                    mSlvMoneyProportion.setTextContent("100");
                }
            }
        });
        mSlvGangBoss.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 routes the chosen person into the approver branch of
                // onActivityResult.
                Intent intent = SearchPersonActivity.newWorkerPersonIntent(mActivity,progress.getProjectId(),progress.getApproverId());
                startActivityForResult(intent,3);
            }
        });
        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these two free-text rows are read at submit time. Dates and people were
                // already written into progress when they were picked.
                progress.setDocDesc(mSlvMoneyExplain.getTextContent());
                progress.setEndFlagDesc(mSlvMoneyProportion.getTextContent());
                submitProgress(progress);
            }
        });
    }

    private void submitProgress(ProjectProgressOriginal.ProjectProgressSuper progress) {
        // progress is set by initData, so this guard returns only if submitProgress is called with
        // some other null argument.
        if (progress == null) {
            return;
        }
        // If the root layout reports any invalid input, a toast is shown and nothing is sent.
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.toast_inputError);
            return;
        }
        String url = ApiConst.buildUrl(" /velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/updateById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The keys are sent exactly as written, including the comiitManName spelling next to
        // commitManId.
        params.putParam("id", progress.getId());
        params.putParam("chargeManName", progress.getChargeManName());
        params.putParam("chargeManId", progress.getChargeManId());
        params.putParam("comiitManName", progress.getComiitManName());
        params.putParam("commitManId", progress.getCommitManId());
        params.putParam("planETime", progress.getPlanETime());
        params.putParam("planSTime", progress.getPlanSTime());
        params.putParam("approverName", progress.getApproverName());
        params.putParam("approverId", progress.getApproverId());
        params.putParam("docDesc", progress.getDocDesc());
        params.putParam("endFlagDesc", progress.getEndFlagDesc());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // A result of 0 shows the server message and keeps the screen open with the edits
                // intact. Any other value closes it with RESULT_OK so the caller can react.
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                    return;
                }
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the record and the rows unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Codes 1 and 3 read a SummaryStaff from the same extra key and use its job number
                // as the id. Code 2 instead reads separate job and name strings.
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                progress.setChargeManId(staff.getJobNo());
                progress.setChargeManName(staff.getName());
                mSlvChargeManName.setTextContent(progress.getChargeManName());
            }
            if (requestCode == 2) {
                progress.setCommitManId(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                progress.setComiitManName(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                mSlvComiitManName.setTextContent(progress.getComiitManName());
            }
            if (requestCode == 3) {
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                progress.setApproverId(staff.getJobNo());
                progress.setApproverName(staff.getName());
                mSlvGangBoss.setTextContent(progress.getApproverName());
            }
        }
    }
}
