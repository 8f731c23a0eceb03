/*
 * Lists the circles returned for the logged-in user and lets several of them be ticked. getUrl and
 * getparameters give the list request its path and its one job-number parameter. resolveResponse
 * fills circleList and builds the adapter that tracks checked ids. The confirm menu item joins the
 * checked circles' ids and names into two comma-separated strings. It returns them in a
 * CustomerDialog with RESULT_OK and finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyCircleMultiListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.MyCircle;
import com.velvenor.managebuilding.entity.MyCircleOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 圈子多选界面
 */
public class CompanyWeiboCircleMultipleFragment extends BaseListFragment {
    /**
     * Filled only by resolveResponse; the confirm handler walks it and asks the adapter which
     * entries are checked.
     */
    private ArrayList<MyCircle> circleList;
    /**
     * A new adapter is created on each successful load; it holds the check state keyed by circle
     * id.
     */
    private MyCircleMultiListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.track_title);
        circleList = new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/imsoa/circleOa/getMyAddCircle.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // The logged-in user's job number is the only request parameter.
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        return params;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_marker, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_item_confirm:
                if (circleList != null || circleList.size() != 0) {
                    StringBuilder jobnos = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    MyCircle myCircle;
                    // The loop runs from the end, so output is in reverse list order: ids "3" at
                    // position 0 and "7" at position 2, both checked, give "7,3".
                    for (int i = circleList.size() - 1; i >= 0; i--) {
                        myCircle = circleList.get(i);
                        if (myCircle != null) {
                            String id = myCircle.getId();
                            String name = myCircle.getCirclename();
                            if (adapter.isChecked(id)) {
                                // A comma is added only before the second and later matches, so
                                // the ids and names stay aligned position by position.
                                if (jobnos.length() > 0) {
                                    jobnos.append(",").append(id);
                                    names.append(",").append(name);
                                } else {
                                    jobnos.append(id);
                                    names.append(name);
                                }
                            }
                        }
                    }
                    // When nothing is checked, a toast is shown, the activity stays open and false
                    // is returned.
                    if (jobnos.length() == 0) {
                        ToastUtil.showResToast(R.string.noSelectItem);
                        result = false;
                        break;
                    }
                    // CustomerDialog takes the joined names first and the joined ids second.
                    CustomerDialog bean = new CustomerDialog(names.toString(), jobnos.toString());
                    Intent i = new Intent();
                    // The launching screen reads the selection back under this key.
                    i.putExtra("com.velvenor.managebuilding.ui.MyCircleMultiListFragment.EXTRA_VALUE", bean);
                    LogUtil.logWarn("jobnos===" + jobnos.toString());
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MyCircleOriginal returnValue = gson.fromJson(response, MyCircleOriginal.class);
        // Only result code 1 with non-null rows replaces the list; any other response keeps the
        // current list and adapter and shows a toast.
        if (returnValue.getResult() == 1 && returnValue.getRows() != null) {
            circleList.clear();
            circleList.addAll(returnValue.getRows());
            // A fresh adapter on every load clears all earlier check marks.
            adapter = new MyCircleMultiListAdapter(getActivity(), circleList);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }
}
