/*
 * Shows a project's budget totals alongside its spending per category. initData takes the project
 * from mBaseParams, and initView sends one POST for its total amounts. The response fills the
 * fixed amount rows, then adds one row per returned category to mLlContainer. The views are bound
 * in onCreateView and cleared in onDestroyView, so the response handler first checks that they
 * still exist.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectFeeIntroduce;
import com.velvenor.managebuilding.entity.ProjectFeeIntroduceOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.json.JSONException;

public class ProjectFeeCompareFragment extends BaseFragment
{
    @BindView(R.id.slv_directAmount)
    SingleLineViewNew mSlvDirectAmount;
    @BindView(R.id.slv_indirectAmount)
    SingleLineViewNew mSlvIndirectAmount;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.slv_overAmount)
    SingleLineViewNew mSlvOverAmount;
    @BindView(R.id.slv_contractAmount)
    SingleLineViewNew mSlvContractAmount;
    @BindView(R.id.slv_profitAmount)
    SingleLineViewNew mSlvProfitAmount;
    @BindView(R.id.tv_actualFee)
    TextView mTvActualFee;
    /**
     * The project whose id is sent as projectId. It is never null after initData.
     */
    private ProjectCollectOriginal.ProjectCollectContent collectContent;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_project_fee_compare, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls mLlContainer. The response callback relies on that to tell that the view
        // is gone.
        if(mUnbinder != null)
        {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void initData()
    {
        super.initData();
        Object item = mBaseParams.getItem();
        // ProjectCollectContent is an inner class, so the fallback needs an enclosing
        // ProjectCollectOriginal instance. The empty content lets getId be called without a null
        // check.
        collectContent = (item instanceof ProjectCollectOriginal.ProjectCollectContent)?(ProjectCollectOriginal.ProjectCollectContent) item:new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("费用对比");
        // Category rows are only ever added and never removed, so the container keeps rows from
        // every response delivered to this view.
        loadTotalAmount();
    }

    private void loadTotalAmount()
    {
        String urlStr = "/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetList/getTotalAmount.ht";
        String url = ApiConst.buildUrl(urlStr);
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("projectId", collectContent.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // The reply can arrive after the view was destroyed and unbound. A null container
                // then means every UI update is skipped.
                if(mLlContainer == null)
                {
                    return;
                }
                ProjectFeeIntroduceOriginal original = new Gson().fromJson(response, ProjectFeeIntroduceOriginal.class);

                // Each total goes through MyStringUtil.defaultAmount before display, and so do the
                // per-category amounts below.
                mSlvDirectAmount.setTextContent(MyStringUtil.defaultAmount(original.getDirectAmount()));
                mSlvIndirectAmount.setTextContent(MyStringUtil.defaultAmount(original.getIndirectAmount()));
                mSlvOverAmount.setTextContent(MyStringUtil.defaultAmount(original.getOverAmount()));
                mSlvContractAmount.setTextContent(MyStringUtil.defaultAmount(original.getContractAmount()));
                mSlvProfitAmount.setTextContent(MyStringUtil.defaultAmount(original.getProfitAmount()));

                // When there are no category rows, no rows are added and the actual-fee label gets
                // a zero amount instead.
                if(original.getRows() == null || original.getRows().size() == 0)
                {
                    // The suffix is appended to whatever text the label already shows, so a label
                    // L becomes L followed by ：0.0元.
                    mTvActualFee.setText(mTvActualFee.getText() + "：0.0元");
                    return;
                }
                for(ProjectFeeIntroduce introduce : original.getRows())
                {
                    // The item is inflated with a null parent, so the root of
                    // listview_item_single_line_new must itself be a SingleLineViewNew. addView
                    // then gives it the container's default layout params.
                    SingleLineViewNew viewNew = (SingleLineViewNew) mActivity.getLayoutInflater().inflate(R.layout.listview_item_single_line_new, null, false);
                    // The title is the category name plus a unit suffix, so category X shows as
                    // X(元)：.
                    viewNew.setTextTitle(introduce.getCATEGORY_NAME() + "(元)：");
                    viewNew.setTextContent(MyStringUtil.defaultAmount(introduce.getPOUT_AMOUNT()));
                    mLlContainer.addView(viewNew);
                }
            }
        });
    }
}
