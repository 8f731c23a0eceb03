/*
 * Lists the custom properties of one company event and opens the detail screen to add or edit
 * them. onCreate takes the CompanyEvents item from the base params, and the base list fetches
 * getUrl with mainId set to the event id and hands the JSON to resolveResponse, which replaces the
 * backing list and sets a fresh adapter. Adding and row clicks both start
 * ProjectEventPropertyDetailActivity with request code 1, in mode 2 or 3, and onActivityResult
 * reloads the list when that screen returns RESULT_OK.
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
import com.velvenor.managebuilding.adapter.ProjectLedgerPropertyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.DefinePropertyOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ProjectEventsChildListFragment extends BaseListFragment {
    /**
     * Backing list for the adapter, refilled on each successful load and indexed by
     * onListItemClick.
     */
    private ArrayList<DefineProperty> properties;
    private CompanyEvents event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (CompanyEvents) mBaseParams.getItem();
        properties = new ArrayList<DefineProperty>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_item_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            // A new property is built locally: it belongs to this event, copies the event status,
            // gets a random UUID id, names the current user as registrant so the detail screen's
            // check matches, and starts as attachment kind "03" with an empty path; mode 2 hides
            // its delete item.
            case R.id.menu_item_add:
                if (checkEditable()) {
                    DefineProperty properties = new DefineProperty();
                    properties.setMainId(event.getId());
                    properties.setDataStatus(event.getDataStatus());
                    properties.setId(UUID.randomUUID().toString());
                    properties.setRegStaffName(mCurrentUser.getRealName());
                    properties.setRegStaffId(mCurrentUser.getJobNumber());
                    properties.setRegDate(MyDateUtil.formatDefault(new Date()));
                    properties.setSdefpropEditKind("03");
                    properties.setSdefpropPath("");
                    ProjectEventPropertyDetailActivity.newInstance(ProjectEventsChildListFragment.this,
                            ProjectEventPropertyDetailActivity.class, new BaseParams().setItem(properties).setType(2), 1);
                }
                break;

            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Same rule as the detail screen, applied to the event: its status must be "new" or "newback"
     * and the current user must be its registrant.
     */
    public boolean checkEditable() {
        boolean flag = false;
        if ("new".equalsIgnoreCase(event.getDataStatus()) || "newback".equalsIgnoreCase(event.getDataStatus())) {
            if (mCurrentUser.getJobNumber().equalsIgnoreCase(event.getRegStaffId())) {
                flag = true;
            }
        }
        if (!flag) {
            ToastUtil.showResToast(R.string.toast_eventCantUnEditable);
        }
        return flag;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appGetByIdList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", event.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        DefinePropertyOriginal propertyOriginal = (new Gson()).fromJson(response, DefinePropertyOriginal.class);
        ArrayList<DefineProperty> data = propertyOriginal.getRows();
        if (1 == propertyOriginal.getResult() && data != null) {
            properties.clear();
            properties.addAll(data);
            setListAdapter(new ProjectLedgerPropertyListAdapter(mActivity, properties));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The row at list position p maps to properties[p - 1]; the event status is copied in so
        // the detail screen's checkEditable judges the event's status.
        DefineProperty defineProperty = properties.get(position - 1);
        defineProperty.setDataStatus(event.getDataStatus());
        ProjectEventPropertyDetailActivity.newInstance(ProjectEventsChildListFragment.this,
                ProjectEventPropertyDetailActivity.class,
                new BaseParams().setItem(defineProperty).setType(3), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both launches use request code 1, so any saved or deleted property triggers a fresh
        // fetch.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            volleyPost();
        }
    }
}
