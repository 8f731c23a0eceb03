/*
 * Lets the user pick several of their collected experts and returns the choice to the caller. It
 * uses the same MyFriend rows and MyFriendMultiListAdapter as the friend screens. resolveResponse
 * fills experts and builds the adapter that tracks checked job numbers. The save action joins the
 * checked job numbers and names into two parallel comma-separated strings. It wraps them in a
 * CustomerDialog and finishes the host activity with RESULT_OK.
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
import com.velvenor.managebuilding.adapter.MyFriendMultiListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.entity.MyFriendOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyExpertMultiListFragment extends BaseListFragment {

    /**
     * Built in resolveResponse, so it is null until the first successful load. The save action
     * reads checked job numbers from it.
     */
    private MyFriendMultiListAdapter adapter;
    /**
     * Rows backing the list, cleared and refilled on each successful load.
     */
    private ArrayList<MyFriend> experts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.myexpert_title);
        experts = new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/showMyCollectExpert.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        CurrentUser user = CurrentUser.newInstance(getActivity());
        // Experts are fetched for the logged-in user's job number.
        map.put("jobno", user.getJobNumber());
        return map;
    }

    @Override
    public void resolveResponse(String result) {
        MyFriendOriginal data = new Gson().fromJson(result, MyFriendOriginal.class);
        // If the result is not 1 or rows are missing, the old list stays and a failure toast
        // appears.
        if (data.getResult() == 1 && data.getRows() != null) {
            experts.clear();
            experts.addAll(data.getRows());
            adapter = new MyFriendMultiListAdapter(getActivity(), experts);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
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
                if (experts == null && experts.size() == 0) {
                } else {
                    StringBuilder jobNos = new StringBuilder();
                    StringBuilder jobNames = new StringBuilder();
                    // Each checked expert appends its job number and name in the same step, in
                    // reverse list order, so both strings stay aligned. For example, checked
                    // (J1,N1) at row 0 and (J3,N3) at row 2 give "J3,J1" and "N3,N1".
                    for (int i = experts.size() - 1; i >= 0; i--) {
                        MyFriend friend = experts.get(i);
                        if (friend != null) {
                            String jobNo = friend.getToAddJobno();
                            String name = friend.getToAddName();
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
                    // Names are passed first and job numbers second to the CustomerDialog
                    // constructor.
                    CustomerDialog dialog = new CustomerDialog(jobNames.toString(), jobNos.toString());
                    Intent intent = new Intent();
                    // The result intent carries the selection under this key.
                    intent.putExtra("com.velvenor.managebuilding.ui.MyExpertMultiListFragment.EXTRA_VALUE", dialog);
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
}
