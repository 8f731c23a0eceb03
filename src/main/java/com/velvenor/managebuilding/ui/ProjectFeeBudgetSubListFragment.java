/*
 * Paged list of the sub-lines under one parent budget. initData reads the parent from mBaseParams
 * and turns paging on. getUrl and getparameters describe the request, keyed by the parent's id.
 * resolveResponse merges each returned page into one shared items list behind the adapter. Tapping
 * a row opens ProjectFeeBudgetSubActivity for that sub-line.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectFeeBudgetSubAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectBudgetList;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectFeeBudgetSubListFragment extends BaseListFragment
{
    private ArrayList<ProjectBudgetListSub> items;
    private ProjectFeeBudgetSubAdapter adapter;
    private ProjectBudgetList budgetList;

    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);
        Object item = mBaseParams.getItem();
        // A missing or wrong-typed item falls back to an empty ProjectBudgetList, so getparameters
        // can call getId without a null check.
        budgetList = (item instanceof ProjectBudgetList) ? (ProjectBudgetList) item : new ProjectBudgetList();

    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("费用明细");
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetListSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty map = new ParamsNotEmpty();
        map.putParam("memberCode", mCurrentUser.getMemberCode());
        // The parent budget's id selects which sub-lines the server returns.
        map.putParam("mainId", budgetList.getId());
        return map.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal<ProjectBudgetListSub> original = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<ProjectBudgetListSub>>()
                {
                }.getType());
        // The list is created lazily, on the first response.
        if(items == null)
        {
            items = new ArrayList<>();
        }
        // The adapter is built once over the same items list. Later pages therefore only need
        // notifyDataSetChanged.
        if(adapter == null)
        {
            adapter = new ProjectFeeBudgetSubAdapter(mActivity, items);
            setListAdapter(adapter);
        }
        // Page 1 replaces the rows and later pages append. For example, page 1 with 10 rows
        // followed by page 2 with 10 rows gives 20 items.
        if(isPaging() && getCurrentPage() == 1)
        {
            items.clear();
        }
        items.addAll(original.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Taps on header rows are ignored. Other positions are shifted by the header count, so
        // position 3 with one header reads adapter index 2.
        if(position >= l.getHeaderViewsCount())
        {
            ProjectBudgetListSub budgetListSub = (ProjectBudgetListSub) adapter.getItem(position - l.getHeaderViewsCount());
            // The tapped sub-line becomes the item that ProjectFeeBudgetSubFragment.initData reads
            // back. The request code is 0.
            BaseVolleyActivity.newInstance(this, ProjectFeeBudgetSubActivity.class, new BaseParams().setItem(budgetListSub), 0);
        }
    }
}
