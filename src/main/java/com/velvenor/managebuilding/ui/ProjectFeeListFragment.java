/*
 * Paged list of project expense records, with two modes chosen by mBaseParams.getFrom(). From
 * value 1 fixes the list to one contract project and hides the query menu. Any other value starts
 * with a six-month apply-date range and offers a query screen whose result replaces queryParams
 * and reloads from the top. getparameters builds each request from queryParams, resolveResponse
 * merges pages into items, and tapping a row opens the dynamic form detail for that record.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectFeeAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectFeeQueryParams;
import com.velvenor.managebuilding.entity.rExpenseInExpMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectFeeListFragment extends BaseListFragment
{
    private ArrayList<rExpenseInExpMain> items;
    private ProjectFeeAdapter adapter;
    /**
     * The current filter, read by getparameters on every request and replaced by the query
     * screen's result.
     */
    private ProjectFeeQueryParams queryParams;
    private CurrentUser currentUser;
    /**
     * The same object as mBaseParams. getFrom() is read again later to choose the request fields
     * and the menu.
     */
    private BaseParams params;


    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);
        currentUser = CurrentUser.newInstance(getActivity());
        queryParams = new ProjectFeeQueryParams();
        params = mBaseParams;
        // Mode 1 filters by the contract project carried in the params. Every other value uses a
        // date range instead.
        if(params.getFrom() == 1)
        {
            queryParams.setContractProjectId(params.getId());
            queryParams.setContractProjectName(params.getName());
        }else
        {
            // The default range runs from six months ago through today, with both ends formatted
            // as yyyy-MM-dd strings.
            queryParams.setBeginapplyTime(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(6), "yyyy-MM-dd"));
            queryParams.setEndapplyTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectFees);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Zero divider height removes the separators between rows.
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/getCostQuery.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty map = new ParamsNotEmpty();
        map.putParam("categoryCode", queryParams.getCategoryCode());
        map.putParam("contractProjectId", queryParams.getContractProjectId());
        // The date range is sent only outside mode 1, so a project-scoped list is not limited by
        // apply time.
        if(params.getFrom() != 1)
        {
            map.putParam("beginapplyTime", queryParams.getBeginapplyTime());
            map.putParam("endapplyTime", queryParams.getEndapplyTime());
        }
        map.putParam("memberCode", currentUser.getMemberCode());
        map.putParam("usedProject", "T");
        return map.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal<rExpenseInExpMain> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<rExpenseInExpMain>>()
        {
        }.getType());
        if(items == null)
        {
            items = new ArrayList<>();
        }
        // The first page replaces the rows. Later pages append after the existing ones.
        if(isPaging() && getCurrentPage() == 1)
        {
            items.clear();
        }
        items.addAll(original.getRows());

        // The adapter is created on the first response over the same items list. Later responses
        // reuse it and only notify it of the change.
        if(adapter == null)
        {
            adapter = new ProjectFeeAdapter(mActivity, items);
            setListAdapter(adapter);
        }else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Taps on header rows are ignored. Other positions are shifted by the header count to
        // index the adapter.
        if(position >= l.getHeaderViewsCount())
        {
            rExpenseInExpMain item = (rExpenseInExpMain) adapter.getItem(position - l.getHeaderViewsCount());
            if(item != null)
            {
                // The detail screen is opened with the record id, the fixed arguments all and fee,
                // and the record's category name.
                BaseParams params = DynamicFormDetailActivity.createParams(item.getId(), "all", item.getCategoryName(), "fee");
                DynamicFormDetailActivity.newInstance(this, DynamicFormDetailActivity.class, params, 0);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // The query menu exists only in date-range mode, so a project-scoped list offers no
        // filtering.
        if(params.getFrom() != 1)
        {
            inflater.inflate(R.menu.menu_query, menu);
            // menu_query also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_time_query, R.id.menu_item_query, R.id.item_query,
                    R.id.action_query);
            // Cancel-query is also hidden, leaving menu_btnQuery as the action handled in
            // onOptionsItemSelected.
            menu.findItem(R.id.menu_btnCancelQuery).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_btnQuery:
                // Sends the current queryParams to the query screen. onActivityResult matches the
                // request code RESULT_FIRST_USER + 1.
                BaseVolleyActivity.newInstance(this, ProjectFeeQueryActivity.class, queryParams, Activity.RESULT_FIRST_USER + 1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == Activity.RESULT_FIRST_USER + 1)
            {
                // The filter is replaced by the one returned under BaseFragment.EXTRA_PARAMS.
                // refreshFromTop then reloads, so resolveResponse clears the old rows.
                queryParams = (ProjectFeeQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
