/*
 * Shows a paged list of account records for one stage, fetched with the stage id taken from the
 * incoming params. initData reads the id and read-only flag, and initView wires the floating
 * button that opens an empty detail screen. Each server reply is parsed in resolveResponse and
 * added to the shared accounts list, which one adapter displays. Tapping a row opens that record's
 * detail screen. Both launches use request code 2, and a successful return reloads from the first
 * page.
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
import com.velvenor.managebuilding.adapter.ProjectProcessBillAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectProcessBillListFragment extends BaseListFragment {
    private String stageId;
    private boolean readOnly;
    private ProjectProcessBillAdapter adapter;
    private ArrayList<RProjectAccountList> accounts;

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse appends each page to the list and clears it only for
        // page 1.
        setIsPaging(true);
        stageId = mBaseParams.getId();
        readOnly = mBaseParams.isReadOnly();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.projectMonthBill);
        FloatingActionButton fm = getFamButton();
        // In read-only mode the add button is hidden, so no new record can be started from this
        // screen.
        fm.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with a null record id, the stage id and mode value 2,
                // where existing rows use their own id and mode value 1; request code 2 makes
                // onActivityResult refresh the list.
                BaseVolleyActivity.newInstance(ProjectProcessBillListFragment.this, ProjectProcessBillDetailActivity.class,
                        ProjectProcessBillDetailFragment.newParams(null, stageId, 2, false, null, null), 2);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectAccountList/getListForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("stageId", stageId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectAccountList> originalParams = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<RProjectAccountList>>() {
                }.getType());
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        // Page 1 replaces the list; a later page, such as page 2, is appended after the rows
        // already shown.
        if (isPaging() && getCurrentPage() == 1) {
            accounts.clear();
        }
        accounts.addAll(originalParams.getRows());
        // The adapter is built once over the same list object, so later replies only need a change
        // notice.
        if (adapter == null) {
            adapter = new ProjectProcessBillAdapter(mActivity, accounts);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // List positions count header views first: with one header, position 1 maps to adapter
        // item 0, and taps on the header itself are ignored.
        if (position >= l.getHeaderViewsCount()) {
            RProjectAccountList account = adapter.getItem(position - l.getHeaderViewsCount());
            if (account != null) {
                BaseVolleyActivity.newInstance(this, ProjectProcessBillDetailActivity.class,
                        ProjectProcessBillDetailFragment.newParams(account.getId(), null, 1, readOnly, null, null), 2);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 is used by both the add button and the row tap, so an OK return from either
            // reloads from page one.
            if (requestCode == 2) {
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
