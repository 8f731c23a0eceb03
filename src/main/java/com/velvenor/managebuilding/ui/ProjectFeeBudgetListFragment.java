/*
 * Lists a project's direct or indirect budget entries page by page and opens the matching detail
 * screen for a tapped entry. The budget type from the incoming ProjectFeeBudgetParams drives three
 * things: the title, the priceType request parameter, and which activity a click starts. Replies
 * are parsed with Gson into the budgets list that backs the adapter.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectFeeBudgetAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectBudgetList;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectFeeBudgetParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

//成本费用/间接费用预算列表界面
public class ProjectFeeBudgetListFragment extends BaseListFragment {
    private ProjectCollectOriginal.ProjectCollectContent projectContent;            // 项目实例对象（从上一个界面带过来的）
    private ProjectFeeBudgetParams budgetParams;                                    // 从上一个界面带进来的参数（包含项目对象和预算类别）
    private ArrayList<ProjectBudgetList> budgets;                                   // 预算列表
    private ProjectFeeBudgetAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Without ProjectFeeBudgetParams the fragment falls back to no project and an empty budget
        // type, which takes the non-direct branch for the title and for clicks.
        budgetParams = mBaseParams instanceof ProjectFeeBudgetParams ? (ProjectFeeBudgetParams) mBaseParams :
                new ProjectFeeBudgetParams(null, "");
        // A null project item is replaced by an empty ProjectCollectContent so getparameters can
        // call getId.
        projectContent = budgetParams.getProjectItem() != null ? budgetParams.getProjectItem() :
                new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Only a type equal to "direct" by MyStringUtil.equalsTrimmed gets the direct title; every
        // other value gets the indirect one.
        setTitleCustom(MyStringUtil.equalsTrimmed(budgetParams.getBudgetType(), "direct") ? "成本费用预算" : "间接费用预算");
    }

    @Override
    public String getUrl() {
        return "/exampleUI/projectManagement/standard/projectBudgetList/projectBudgetList/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());                       // 员工编号
        paramsNotEmpty.putParam("priceType", budgetParams.getBudgetType());                  // 类别标志
        paramsNotEmpty.putParam("projectId", projectContent.getId());                              // 工程项目ID
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectBudgetList> budgetsOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<ProjectBudgetList>>() {}.getType());
        if (budgets == null) {
            budgets = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ProjectFeeBudgetAdapter(mActivity, budgets);
            setListAdapter(adapter);
        }
        // Page 1 clears the list so a refresh replaces it; other pages add to the end.
        if (isPaging() && getCurrentPage() == 1) {
            budgets.clear();
        }
        budgets.addAll(budgetsOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // ListView positions count header rows first, so taps on a header are ignored and the
        // adapter index is the position minus the header count. With one header, position 3 is
        // adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            ProjectBudgetList item = (ProjectBudgetList) adapter.getItem(position - l.getHeaderViewsCount());
            // Direct budgets open ProjectFeeBudgetPagerActivity and all others open
            // ProjectFeeBudgetIndirectActivity. Each receives a new BaseParams holding only the
            // tapped item, with request code 0, so the project and budget type are not passed on.
            if (MyStringUtil.equalsTrimmed(budgetParams.getBudgetType(), "direct")) {
                BaseVolleyActivity.newInstance(this, ProjectFeeBudgetPagerActivity.class,
                        new BaseParams().setItem(item), 0);
            } else {
                BaseVolleyActivity.newInstance(this, ProjectFeeBudgetIndirectActivity.class,
                        new BaseParams().setItem(item), 0);
            }
        }
    }
}
