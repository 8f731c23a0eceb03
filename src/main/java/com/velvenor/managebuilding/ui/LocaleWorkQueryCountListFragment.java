/*
 * Lists the current user's field-work records within a date window and offers search, add and
 * open-detail actions. initData turns the incoming params into a filter (queryParams),
 * getparameters turns that filter into the request, and resolveResponse replaces the rows. Search,
 * add and detail screens are started with request codes 1, 3 and 4, and onActivityResult refreshes
 * the list according to which one returned and what it sent back.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LocaleWorkQueryCountAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountListOriginal;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountParams;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LocaleWorkQueryCountListFragment extends BaseListFragment
{
    /**
     * A boolean extra that a returning detail screen can set. Request code 4 reloads the list only
     * when it is true.
     */
    public static final String IF_EDIT_EXTRA_KEY = LocaleWorkQueryCountListFragment.class.getSimpleName() + ".EXTRA_IF_EDIT";
    private LocaleWorkQueryCountParams params;
    private LocaleWorkQueryCountAdapter<LocaleWorkQueryCount> adapter;
    private ArrayList<LocaleWorkQueryCount> items;
    /**
     * The active filter. Search results replace it as a whole, and it is read each time request
     * parameters are built.
     */
    private LocaleWorkQueryCountQueryParams queryParams;

    @Override
    public void initData()
    {
        super.initData();

        // The launch params are used only when they are of this type; otherwise the defaults below
        // apply.
        if (mBaseParams != null && mBaseParams instanceof LocaleWorkQueryCountParams)
        {
            params = (LocaleWorkQueryCountParams) mBaseParams;
        }

        if (params == null)
        {
            // A default instance keeps params non-null, so the menu and parameter code can call
            // its getters unconditionally.
            params = new LocaleWorkQueryCountParams();
        }

        items = new ArrayList<>();
        adapter = new LocaleWorkQueryCountAdapter<>(mActivity, items);
        queryParams = new LocaleWorkQueryCountQueryParams();
        // Missing dates default to a window of one month ending now: with no dates supplied, the
        // start is monthsAgo(1) and the end is the current time.
        queryParams.setStartDate(params.getStartDate() == null ? MyDateUtil.monthsAgo(1) : params.getStartDate());
        queryParams.setEndDate(params.getEndDate() == null ? new Date() : params.getEndDate());
        // The device-code filter is copied into the equipment field, so the search screen can edit
        // it together with the dates.
        queryParams.setEquipment(params.getDeviceCodeLike());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.lb_query_list);
        setListAdapter(adapter);
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty paramsMap = new ParamsNotEmpty();
        // Every request is scoped to the signed-in user's job number.
        paramsMap.putParam("jobNo",
                CurrentUser.newInstance(mActivity).getJobNumber()
        );

        // The start is widened to the start of its day and the end to the end of its day, so
        // records at any time on either boundary day fall inside the range.
        paramsMap.putParam("startDate", MyDateUtil.formatDefault(
                MyDateUtil.startOfDay(queryParams.getStartDate())
        ));

        paramsMap.putParam("endDate", MyDateUtil.formatDefault(
                MyDateUtil.endOfDay(queryParams.getEndDate()))
        );

        paramsMap.putParam("devicecodeLike", queryParams.getEquipment());
        // The area comes from the launch params rather than queryParams, so a search never changes
        // it.
        paramsMap.putParam("areaid", params.getAreaId());
        paramsMap.putParam("joinStaffNames", queryParams.getMan());
        paramsMap.putParam("memberCode", queryParams.getOrgCode());
        return paramsMap.getParams();
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/appGetList.ht";
    }

    @Override
    public void resolveResponse(String response)
    {
        LocaleWorkQueryCountListOriginal original = new Gson().fromJson(response, LocaleWorkQueryCountListOriginal.class);
        // Result 1 with rows replaces the list. Otherwise the old rows stay and a failure toast
        // appears.
        if (original.getResult() == 1 && original.getRows() != null) {
            items.clear();
            items.addAll(original.getRows());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
        {
            return ;
        }
        // The search screen returns its filter under BaseFragment.EXTRA_PARAMS. A missing filter
        // becomes a fresh LocaleWorkQueryCountQueryParams, not the defaults set in initData.
        if (requestCode == 1 && data != null)
        {
            LocaleWorkQueryCountQueryParams p = (LocaleWorkQueryCountQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
            queryParams = p == null ? new LocaleWorkQueryCountQueryParams() : p;
            volleyPost();

        }
        else if(requestCode == 3)
        {
            volleyPost();
        }
        else if(requestCode == 4 && data != null && data.getBooleanExtra(IF_EDIT_EXTRA_KEY, false))
        {
            volleyPost();
        }
        else
        {
            // Other codes, and OK results for codes 1 or 4 that arrive without data, go to the
            // base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Subtracting the header count turns the list position into an adapter index; with one
        // header view, position 1 becomes item 0.
        int itemPosition = position - mListview.getHeaderViewsCount();
        LocaleWorkQueryCount item = adapter.getItem(itemPosition);
        LocaleWorkQueryCountPagerActivity.launch(this, mActivity, item, 4);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.query_list_menu, menu);
        // The launch params can hide the add and search actions.
        if (params.isForbiddenAdd()) {
            menu.findItem(R.id.menu_add).setVisible(false);
        }

        if (params.isForbiddenSearch())
        {
            menu.findItem(R.id.action_search).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item == null)
        {
            return false;
        }

        switch(item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;

            case R.id.menu_add:
                Intent i = new Intent(getActivity(), LocaleWorkQueryCountUpdateActivity.class);
                // The add screen starts with no extras, and its return arrives as code 3.
                startActivityForResult(i, 3);
                break;

            case R.id.action_search:
                // The current filter is passed so the search screen opens on it, and its return
                // arrives as code 1.
                LocaleWorkQueryCountQueryActivity.newInstance(this, LocaleWorkQueryCountQueryActivity.class, queryParams, 1);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Every case handled in the switch reports the item as consumed.
        return true;
    }
}
