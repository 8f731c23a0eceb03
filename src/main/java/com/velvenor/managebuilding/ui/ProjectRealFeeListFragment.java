/*
 * Shows a paged list of actual expense records for one contract project. initData picks the
 * project from mBaseParams, and getUrl with getparameters describe the request. resolveResponse
 * parses each page with Gson into an adapter-backed list that grows page by page.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectFeeActualAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.rExpenseInExpMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectRealFeeListFragment extends BaseListFragment {

    /**
     * Backing list shared with feeAdapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    private ArrayList<rExpenseInExpMain> expenseList;
    private ProjectFeeActualAdapter feeAdapter;
    private ProjectCollectOriginal.ProjectCollectContent projectCollect;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Falls back to an empty ProjectCollectContent when the item is absent or of another type.
        // The empty object is built through an outer ProjectCollectOriginal because it is an inner
        // class.
        projectCollect = mBaseParams.getItem() instanceof ProjectCollectOriginal.ProjectCollectContent
                ? (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem()
                : new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("实际费用");
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/" +
                "rExpenseInExpMain/getCostQuery.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The request names the project by its id and the caller by member code.
        paramsNotEmpty.putParam("contractProjectId", projectCollect.getId());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the generic row type, so rows parse as rExpenseInExpMain objects
        // rather than plain maps.
        BaseOriginal<rExpenseInExpMain> original = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<rExpenseInExpMain>>() {
                }.getType());
        // The list and adapter are created once, on the first response, and reused for every later
        // page.
        if (expenseList == null) {
            expenseList = new ArrayList<>();
        }
        if (feeAdapter == null) {
            feeAdapter = new ProjectFeeActualAdapter(mActivity, expenseList);
            setListAdapter(feeAdapter);
        }
        // Page 1 replaces earlier rows and later pages append to them. For example, 10 rows on
        // page 1 and then 10 on page 2 show 20.
        if (isPaging() && getCurrentPage() == 1) {
            expenseList.clear();
        }
        expenseList.addAll(original.getRows());
        // Must follow the addAll so the adapter redraws with the new rows.
        feeAdapter.notifyDataSetChanged();
    }
}
