/*
 * Shows the cost summary of one project and links to four detail screens. initData takes the
 * project from mBaseParams into collectContent, and every other step uses that object. initView
 * first requests the project's total amounts, which fill the budget and pay text views. Each of
 * the four rows then opens an activity with the same project: the budget list (direct or
 * indirect), the actual-cost pager or the comparison screen.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectFeeBudgetParams;
import com.velvenor.managebuilding.entity.ProjectFeeIntroduceOriginal;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineView;

public class ProjectFeeQueryOldFragment extends BaseFragment{
    @BindView(R.id.tv_str_budget)
    TextView mTvStrBudget;
    @BindView(R.id.tv_str_pay)
    TextView mTvStrPay;
    @BindView(R.id.slv_project_fee_budget_direct)
    SingleLineView mSlvProjectFeeBudgetDirect;
    @BindView(R.id.slv_project_fee_budget_indirect)
    SingleLineView mSlvProjectFeeBudgetIndirect;
    @BindView(R.id.slv_project_fee_budget_actual)
    SingleLineView mSlvProjectFeeBudgetActual;
    @BindView(R.id.slv_project_fee_budget_compare)
    SingleLineView mSlvProjectFeeBudgetCompare;
    /**
     * The project whose figures are shown; after initData it always holds an object, though it may
     * be a freshly built empty content.
     */
    private ProjectCollectOriginal.ProjectCollectContent collectContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_fee_query_old, container, false);
        // The layout is inflated here and not through a layout id, so the annotated views are
        // bound right after inflation; initView needs them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Any item that is not a ProjectCollectContent, null included, yields a new empty content,
        // so the later code has an object to read the id from.
        collectContent = mBaseParams.getItem() instanceof ProjectCollectOriginal.ProjectCollectContent ?
                (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem() : new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目费用综合查询");
        // The request starts before the click handlers are set, so the rows respond even while it
        // is pending.
        loadTotalAmount();
        mSlvProjectFeeBudgetDirect.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both budget rows open the same list screen and differ only in the "direct" or
                // "indirect" type sent with the project; this fragment handles no result for
                // request code 0.
                BaseVolleyActivity.newInstance(ProjectFeeQueryOldFragment.this, ProjectFeeBudgetListActivity.class
                        , new ProjectFeeBudgetParams(collectContent, "direct"), 0);
            }
        });
        mSlvProjectFeeBudgetIndirect.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectFeeQueryOldFragment.this, ProjectFeeBudgetListActivity.class
                        , new ProjectFeeBudgetParams(collectContent, "indirect"), 0);
            }
        });
        mSlvProjectFeeBudgetActual.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The actual-cost and comparison screens get the project wrapped as the item of a
                // plain BaseParams instead of a budget-specific params object.
                BaseVolleyActivity.newInstance(ProjectFeeQueryOldFragment.this, ProjectFeeActualPagerActivity.class,
                        new BaseParams().setItem(collectContent), 0);
            }
        });
        mSlvProjectFeeBudgetCompare.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectFeeQueryOldFragment.this, ProjectFeeCompareActivity.class,
                        new BaseParams().setItem(collectContent), 0);
            }
        });
    }

    private void loadTotalAmount() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/" +
                "projectBudgetList/projectBudgetList/getTotalAmount.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // The total is requested for collectContent's id together with the current user's member
        // code.
        params.putParam("projectId", collectContent.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                // The response is parsed as ProjectFeeIntroduceOriginal, and its budget and pay
                // strings are shown as they arrive, with no number formatting here.
                ProjectFeeIntroduceOriginal original = gson.fromJson(response, ProjectFeeIntroduceOriginal.class);
                mTvStrBudget.setText(original.getStrBudget());
                mTvStrPay.setText(original.getStrPay());
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

}
