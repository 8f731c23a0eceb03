/*
 * Loads the reminder list for customer needs and opens a detail screen for a tapped row. initData
 * creates the backing list and adapter, and initView attaches the adapter. getUrl and
 * getparameters describe the request, and resolveResponse puts the parsed rows into the list and
 * refreshes the adapter. The hints list is handed to the adapter at construction and afterwards
 * only changed in place.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.CustomerVisitHintAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rCustomerNeedListMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户需求自动提醒列表
 */

public class CustomerVisitHintListFragment extends BaseListFragment
{
    /**
     * Rows shown by the adapter, refilled on each response.
     */
    private     ArrayList<rCustomerNeedListMain> hints;
    private     CustomerVisitHintAdapter         adapter;

    @Override
    public void initData()
    {
        super.initData();
        hints = new ArrayList<>();
        adapter = new CustomerVisitHintAdapter(mActivity, hints);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain/getReminds.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // Requests every reminder for the current user's member code, sorted ascending by
        // order_no. queryAll is sent as the string "true".
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("memberCode", mCurrentUser.getMemberCode());
        p.putParam("orderField", "order_no");
        p.putParam("orderSeq", "asc");
        p.putParam("queryAll", String.valueOf(true));
        return p.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        // The JSON body is parsed into a BaseOriginal whose rows are the reminder records.
        BaseOriginal<rCustomerNeedListMain> result = new Gson().fromJson(response, new TypeToken<BaseOriginal<rCustomerNeedListMain>>() {}.getType());
        // Clearing first makes a reload replace the rows instead of appending to them.
        hints.clear();
        hints.addAll(result.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Clicks on header rows are ignored. Other positions are shifted by the header count to
        // get the adapter index. For example, with one header, position 3 maps to item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            rCustomerNeedListMain item = adapter.getItem(position - l.getHeaderViewsCount());
            if (item != null) {
                // Opens the detail activity with request code 0, carrying the tapped record as the
                // params item.
                BaseVolleyActivity.newInstance(this, CustomerVisitHintDetailActivity.class, new BaseParams().setItem(item), 0);
            }
        }
    }
}
