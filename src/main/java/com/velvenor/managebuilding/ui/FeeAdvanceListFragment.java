/*
 * Shows a paged list of advance fee declarations for the current user, with filters built in
 * getparameters and rows decoded in resolveResponse. The filter state lives in queryParams: menu
 * item 5 sends it to FeeAdvanceQueryActivity, and the params that come back replace it before the
 * list reloads from the top. A row tap opens FeeAdvanceDetailActivity with type 1 and that row,
 * and menu item 4 opens it with type 2 and no row. A RESULT_OK from any of these three screens
 * reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.FeeAdvanceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FeeAdvanceDetailParams;
import com.velvenor.managebuilding.entity.FeeAdvanceQueryParams;
import com.velvenor.managebuilding.entity.Rexpenserestrictedspending;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 费用提前申报列表页面
 */
public class FeeAdvanceListFragment extends BaseListFragment {
    /**
     * Current filters, read on every request by getparameters and replaced by the query screen's
     * result.
     */
    private FeeAdvanceQueryParams queryParams;
    /**
     * Rows shown so far; handed to the adapter, with notifyDataSetChanged called after every
     * change to it.
     */
    private ArrayList<Rexpenserestrictedspending> items;
    private FeeAdvanceAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Paging is on, so resolveResponse clears the rows whenever page 1 arrives. The filters
        // come from mBaseParams only when it is already FeeAdvanceQueryParams; anything else, null
        // included, starts from FeeAdvanceQueryParams.init().
        queryParams = mBaseParams instanceof FeeAdvanceQueryParams ? (FeeAdvanceQueryParams) mBaseParams
                : FeeAdvanceQueryParams.init();
    }

    @Override
    public void initView(View mainView, Bundle savedInstanceState) {
        super.initView(mainView, savedInstanceState);
        setTitleCustom("费用提前申报");
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/getListApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Rows are limited to the member and to the user's job number as regStaffId, and sorted by
        // order_no descending.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("orderField", "order_no");
        params.putParam("orderSeq", "desc");
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        // Plan dates go to beginregDate/endregDate and occurrence dates to the cuu-prefixed keys,
        // all as yyyy-MM-dd.
        params.putParam("beginregDate", MyDateUtil.formatWithPatternSafe(queryParams.getPlanStartTime(), "yyyy-MM-dd"));
        params.putParam("endregDate", MyDateUtil.formatWithPatternSafe(queryParams.getPlanEndTime(), "yyyy-MM-dd"));
        params.putParam("cuubeginregDate", MyDateUtil.formatWithPatternSafe(queryParams.getOccurrenceStartTime(), "yyyy-MM-dd"));
        params.putParam("cuuendregDate", MyDateUtil.formatWithPatternSafe(queryParams.getOccurrenceEndTime(), "yyyy-MM-dd"));
        params.putParam("expenseId", queryParams.getExpenseCode());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<Rexpenserestrictedspending> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<Rexpenserestrictedspending>>() {
        }.getType());
        // The list and adapter are created on the first response only, so the adapter is set once
        // and keeps working on the same list.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new FeeAdvanceAdapter(mActivity, items);
            setListAdapter(mAdapter);
        }
        // Page 1 replaces the rows and later pages append. For example, page 1 with 10 rows leaves
        // 10, page 2 with 10 more leaves 20, and a new page 1 with 8 rows leaves 8.
        if (isPaging() && getCurrentPage() == 1) {
            items.clear();
        }
        items.addAll(baseOriginal.getRows());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Positions below the header count belong to header views and are ignored. The rest are
        // shifted by that count, so with one header, position 3 reads adapter item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            Rexpenserestrictedspending bean = (Rexpenserestrictedspending) mAdapter.getItem(position - l.getHeaderViewsCount());
            if (bean != null) {
                FeeAdvanceDetailParams params = new FeeAdvanceDetailParams();
                params.setType(1);
                params.setItem(bean);
                FeeAdvanceDetailActivity.newInstance(FeeAdvanceListFragment.this, FeeAdvanceDetailActivity.class, params, 2);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuUtil.addMenuItem(menu, 4, 2131296384).setIcon(2130837587)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuUtil.addMenuItem(menu, 5, 2131298068).setIcon(2130838133)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 5 opens the query screen with the current filters under request code 1. Id 4 opens an
        // empty type-2 detail screen under request code 3. Both still fall through to super.
        if (5 == item.getItemId()) {
            BaseVolleyActivity.newInstance(FeeAdvanceListFragment.this, FeeAdvanceQueryActivity.class, queryParams, 1);
        }
        if (4 == item.getItemId()) {
            FeeAdvanceDetailParams params = new FeeAdvanceDetailParams();
            params.setType(2);
            FeeAdvanceDetailActivity.newInstance(FeeAdvanceListFragment.this, FeeAdvanceDetailActivity.class, params, 3);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request 1 carries data, which holds the query screen's params under
            // BaseQueryFragment.EXTRA_PARAMS. Without data the filters and the list stay
            // unchanged.
            if (requestCode == 1) {
                if (data != null) {
                    queryParams = (FeeAdvanceQueryParams) data.getSerializableExtra(
                            BaseQueryFragment.EXTRA_PARAMS);
                    refreshFromTop();
                }
            }
            // Requests 2 and 3 return no data, so the list is simply reloaded from the top.
            if (requestCode == 2) {
                refreshFromTop();
            }
            if (requestCode == 3) {
                refreshFromTop();
            }
        }
    }
}
