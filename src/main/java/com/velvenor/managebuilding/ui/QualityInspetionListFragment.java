/*
 * Shows the quality inspections of one parent record; the base list class loads them from getUrl
 * with getparameters and hands the reply to resolveResponse. The parent id and a status arrive as
 * arguments, and the status decides whether an add action is shown. Adding opens the detail screen
 * under request 1, and a RESULT_OK from it triggers a fresh load.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.QualityInspetionAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.QualityInspetion;
import com.velvenor.managebuilding.entity.QualityInspetionListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class QualityInspetionListFragment extends BaseListFragment {
    public static final String EXTRA_ID = QualityInspetionListFragment.class.getSimpleName() + "EXTRA_ID";
    public static final String EXTRA_STATUS = QualityInspetionListFragment.class.getSimpleName() + "EXTRA_STATUS";
    private QualityInspetionAdapter adapter;
    /**
     * The list handed to the adapter; it is refilled in place, so the adapter keeps pointing at
     * the current rows.
     */
    private ArrayList<QualityInspetion> inspections;
    private String mainId;
    /**
     * Compared after trimming with the status values that allow adding.
     */
    private String status;

    public static QualityInspetionListFragment newInstance(String mainId, String status) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, mainId);
        bundle.putString(EXTRA_STATUS, status);
        QualityInspetionListFragment qualityInspetionListFragment = new QualityInspetionListFragment();
        qualityInspetionListFragment.setArguments(bundle);
        return qualityInspetionListFragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setTitleCustom(R.string.quality_inspetion);
        // adapter is created in initData, so initData has to run before initView or a null adapter
        // is set.
        setListAdapter(adapter);
    }

    @Override
    public void initData() {
        // getArguments is used without a null check, so the fragment must be made through
        // newInstance.
        mainId = getArguments().getString(EXTRA_ID);
        status = getArguments().getString(EXTRA_STATUS);
        inspections = new ArrayList<>();
        adapter = new QualityInspetionAdapter(mActivity, inspections);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/qualityInspetion/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("mainId", mainId);
        // Rows are requested sorted by REG_DATE, newest first.
        paramsNotEmpty.putParam("orderField", "REG_DATE");
        paramsNotEmpty.putParam("orderSeq", "DESC");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        QualityInspetionListOriginal qualityInspetionListOriginal = new Gson().fromJson(response, QualityInspetionListOriginal.class);
        // Each response replaces the whole list rather than appending to it, so a reload never
        // duplicates rows.
        inspections.clear();
        inspections.addAll(qualityInspetionListOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Only the statuses new and newback get the add menu; any other status leaves the list
        // without an add action.
        if (MyStringUtil.equalsTrimmed(status, "new") || MyStringUtil.equalsTrimmed(status, "newback")) {
            menuInflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_addItem,
                    R.id.item_add, R.id.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.action_add:
                // Request code 1 must match the check in onActivityResult that reloads the list.
                QualityInspetionDetailActivity.start(this, mActivity, 1, mainId);
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the detail screen returned RESULT_OK for request 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            volleyPost();
        }
    }
}
