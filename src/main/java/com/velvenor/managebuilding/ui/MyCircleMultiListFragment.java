/*
 * Lets the user pick several of the circles they belong to and returns the choice to the caller.
 * The list is loaded for the user's job number, and resolveResponse builds the adapter that tracks
 * checked circle ids. The save action joins the checked ids and names into two parallel
 * comma-separated strings. It wraps them in a CustomerDialog and finishes the host activity with
 * RESULT_OK and that extra.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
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

public class MyCircleMultiListFragment extends BaseListFragment {

    /**
     * Built in resolveResponse, so it is null before a successful load. The save action reads
     * checked circle ids from it.
     */
    private MyCircleMultiListAdapter adapter;
    /**
     * Rows backing the list, refilled on each successful load.
     */
    private ArrayList<MyCircle> circles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.myshequan_title);
        circles = new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circle/getMyAddCircle.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        CurrentUser user = CurrentUser.newInstance(getActivity());
        // Circles are fetched for the logged-in user's job number.
        map.put("jobno", user.getJobNumber());
        return map;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_forum_type, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // NavUtils navigates Up only if a parent activity is declared; the item is handled
                // either way.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                result = true;
                break;
            case R.id.action_save:
                if (circles == null && circles.size() == 0) {
                } else {
                    StringBuilder jobNos = new StringBuilder();
                    StringBuilder jobNames = new StringBuilder();
                    // Each checked circle appends to both builders in the same step, in reverse
                    // order, so ids and names stay aligned. For example, checked (1,A) at row 0
                    // and (3,C) at row 2 give "3,1" and "C,A".
                    for (int i = circles.size() - 1; i >= 0; i--) {
                        MyCircle circle = circles.get(i);
                        if (circle != null) {
                            // Although named jobNo, this holds the circle id, which is the key the
                            // adapter checks.
                            String jobNo = circle.getId();
                            String name = circle.getCirclename();
                            if (adapter.isChecked(jobNo)) {
                                if (jobNos.length() > 0) {
                                    jobNos.append(",").append(jobNo);
                                    jobNames.append(",").append(name);
                                } else {
                                    jobNos.append(jobNo);
                                    jobNames.append(name);
                                }
                            }
                        }
                    }
                    // When nothing is checked, a hint toast appears, the item is reported
                    // unhandled and the activity stays open.
                    if (jobNos.length() == 0) {
                        ToastUtil.showResToast(R.string.choice_unempty_tips);
                        result = false;
                        break;
                    }
                    // Names are passed first and ids second to the CustomerDialog constructor.
                    CustomerDialog dialog = new CustomerDialog(jobNames.toString(), jobNos.toString());
                    Intent intent = new Intent();
                    // The result intent carries the selection under this key.
                    intent.putExtra("com.velvenor.managebuilding.ui.MyCircleMultiListFragment.EXTRA_VALUE", dialog);
                    LogUtil.logWarn("jobnos===" + jobNos.toString());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void resolveResponse(String result) {
        MyCircleOriginal data = new Gson().fromJson(result, MyCircleOriginal.class);
        // If the result is not 1 or rows are missing, the old list stays and a failure toast
        // appears.
        if (data.getResult() == 1 && data.getRows() != null) {
            circles.clear();
            circles.addAll(data.getRows());
            adapter = new MyCircleMultiListAdapter(getActivity(), circles);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }
}
