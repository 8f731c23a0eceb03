/*
 * Loads per-category totals of a project's actual expenses from the statistics URL and shows them
 * in a paged list. It builds the same project filter as the detail list, adds fixed grouping and
 * ordering parameters, and parses each reply with Gson into rows for its adapter. Its filter flag
 * is not set by any control of its own but through setProjectOnly, which the pager activity calls
 * when the detail list's checkbox changes.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectFeeActualStatisticsAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.rExpenseInExpMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectFeeActualStatisticsListFragment extends BaseListFragment {
    private ProjectCollectOriginal.ProjectCollectContent projectContent;      // 项目实例对象（从上一个界面带过来的）
    private ArrayList<rExpenseInExpMain> rows;
    private ProjectFeeActualStatisticsAdapter adapter;
    private boolean projectOnly;    // 仅查询费用归属为本项目的花费

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        projectContent = mBaseParams.getItem() instanceof ProjectCollectOriginal.ProjectCollectContent ?
                (ProjectCollectOriginal.ProjectCollectContent)
                        mBaseParams.getItem() : new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("费用类别统计");
    }

    @Override
    public String getUrl() {
        return "/exampleUI/oaManagement/standard/inExpManage/rExpenseInExpMain/doStatistic.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // projectOnly picks the key for the project id, appobjectId when set and contractProjectId
        // otherwise, exactly as in ProjectFeeActualListFragment, so both pages filter the same way
        // once synced.
        if (projectOnly) {
            paramsNotEmpty.putParam("appobjectId", projectContent.getId());
        } else {
            paramsNotEmpty.putParam("contractProjectId", projectContent.getId());
        }
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        // These values are the same on every request: rows are grouped by CATEGORY_CODE and
        // ordered ascending by OCCUR_DATE, then CERTIFICATE_CODE, then PARTY_ID.
        paramsNotEmpty.putParam("queryRelation", "0");
        paramsNotEmpty.putParam("categoryRecord", "T");
        paramsNotEmpty.putParam("orderField", "OCCUR_DATE,CERTIFICATE_CODE,PARTY_ID");
        paramsNotEmpty.putParam("orderSeq", "asc");
        paramsNotEmpty.putParam("groupByFields", "CATEGORY_CODE");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<rExpenseInExpMain> expenseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<rExpenseInExpMain>>() {}.getType());
        if (rows == null) {
            rows = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ProjectFeeActualStatisticsAdapter(mActivity, rows);
            setListAdapter(adapter);
        }
        // A reply for page 1 replaces the rows, and any later page is appended to them.
        if (isPaging() && getCurrentPage() == 1) {
            rows.clear();
        }
        rows.addAll(expenseOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    public void setProjectOnly(boolean isChecked) {
        // The flag is stored before the refresh so the reload requests with the new filter.
        projectOnly = isChecked;
        refreshFromTop();
    }
}
