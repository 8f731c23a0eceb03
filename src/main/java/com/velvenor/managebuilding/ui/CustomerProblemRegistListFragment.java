/*
 * Lists the current user's customer problem reports and opens the detail screen for new or
 * existing ones. getUrl and getparameters return the list endpoint path and the jobNo parameter,
 * and resolveResponse turns each reply into rows for the adapter. The floating button opens a new
 * report in mode 2, and a row click opens that report in mode 1. Both use request code 1, so a
 * RESULT_OK from the detail screen calls volleyPost again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerProblemRegistAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerProblemRegistListFragment extends BaseListFragment {
    /**
     * One instance is kept across replies; it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<rComplainFault> items;
    private CustomerProblemRegistAdapter adapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.report_customer_problem);
        mListview.setDividerHeight(0);
        FloatingActionButton fab =getFamButton();
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 makes the detail screen build a new report; request code 1 is what
                // onActivityResult checks.
                BaseVolleyActivity.newInstance(CustomerProblemRegistListFragment.this,
                        CustomerProblemRegistDetailActivity.class, new BaseParams().setType(2), 1);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRComplainFaultList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNo", mCurrentUser.getJobNumber());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The TypeToken keeps the rComplainFault element type, so getRows yields report objects.
        BaseOriginal<rComplainFault> original = gson.fromJson(response, new TypeToken<BaseOriginal<rComplainFault>>() {
        }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(original.getRows());
        // The first reply creates the adapter and attaches it; later replies only notify the
        // existing one.
        if (adapter == null) {
            adapter = new CustomerProblemRegistAdapter(mActivity, items);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped and positions shifted past them: with one header, position 3 is
        // adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            rComplainFault complainFault = adapter.getItem(
                    position - l.getHeaderViewsCount());
            if (complainFault != null) {
                BaseParams params = new BaseParams();
                // Type 1 opens the report read-only, with the modify, send, delete and end
                // actions.
                params.setType(1);
                params.setItem(complainFault);
                BaseVolleyActivity.newInstance(this,
                        CustomerProblemRegistDetailActivity.class,
                        params, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen sets RESULT_OK after a successful save, send, delete, end or modify;
        // only then is the list requested again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
