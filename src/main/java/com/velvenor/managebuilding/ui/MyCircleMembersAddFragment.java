/*
 * Shows the current user's friend list with checkboxes and adds the checked friends to one circle.
 * The circle id arrives in the fragment arguments written by newInstance. getUrl and getparameters
 * supply the friend-list endpoint and the user's job number. resolveResponse parses the reply into
 * friends and builds the adapter that records which job numbers are checked. The save action joins
 * the checked job numbers into one comma-separated string, and addMembers posts it with the circle
 * id; a result of "1" finishes the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyFriendMultiListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.entity.MyFriendOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class MyCircleMembersAddFragment extends BaseListFragment {

    /**
     * Built in resolveResponse, so it stays null until a successful load. The save action asks it
     * which job numbers are checked.
     */
    private MyFriendMultiListAdapter adapter;
    /**
     * Rows backing the list. They are cleared and refilled on each successful response so they
     * match the adapter built on them.
     */
    private ArrayList<MyFriend> friends;
    /**
     * Circle the selected friends join, read from the EXTRA_CIRCLEID argument that newInstance
     * sets.
     */
    private String circleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for Android to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
        setBack(true);
        setTitleCustom(R.string.myfriend_title);
        friends = new ArrayList<>();
        // This key must match the one newInstance writes.
        circleId = getArguments().getString("com.velvenor.managebuilding.ui.MyCircleMembersAddFragment.EXTRA_CIRCLEID");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the fragment_forum_type menu, whose action_save item triggers the submit below.
        inflater.inflate(R.menu.fragment_forum_type, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // NavUtils navigates Up only when the activity declares a parent in its manifest.
                // The item counts as handled either way.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                result = true;
                break;
            case R.id.action_save:
                if (friends == null && friends.size() == 0) {
                } else {
                    StringBuilder jobNos = new StringBuilder();
                    // Walks from last to first, so job numbers come out in reverse display order.
                    // For example, checked rows 0 and 2 with job numbers A and C give "C,A".
                    for (int i = friends.size() - 1; i >= 0; i--) {
                        MyFriend friend = friends.get(i);
                        if (friend != null) {
                            String jobNo = friend.getToAddJobno();
                            if (adapter.isChecked(jobNo)) {
                                // Commas go only between entries, so the string never has a
                                // leading or trailing comma.
                                if (jobNos.length() > 0) {
                                    jobNos.append(",").append(jobNo);
                                } else {
                                    jobNos.append(jobNo);
                                }
                            }
                        }
                    }
                    // When nothing is checked, a hint toast appears, the item is reported
                    // unhandled and no request is sent.
                    if (jobNos.length() == 0) {
                        ToastUtil.showResToast(R.string.choice_unempty_tips);
                        result = false;
                        break;
                    }
                    addMembers(jobNos.toString());
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Posts the comma-joined job numbers under jobNo and the circle id under mainId to the
     * add-to-circle endpoint. The default progress dialog is shown before posting.
     */
    private void addMembers(String jobNos) {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circleExt/addToCircle.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("jobNo", jobNos);
        map.put("mainId", circleId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                // A parse failure, or a missing result field that makes equals throw, falls into
                // the catch and shows the generic failure toast.
                try {
                    SuccessMessage dataBack = new Gson().fromJson(response, SuccessMessage.class);
                    String result = dataBack.getResult();
                    // "1" closes the host with RESULT_OK, which makes the member list reload. "0"
                    // shows the server's own message, and any other value shows the generic
                    // failure text.
                    if (result.equals("1")) {
                        ToastUtil.showResToast(R.string.action_commit_success);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (result.equals("0")) {
                        ToastUtil.showToast(dataBack.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.action_commit_failed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.action_commit_failed);
                }
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/getFriendlist.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // Friends are fetched for the logged-in user's job number.
        CurrentUser user = CurrentUser.newInstance(getActivity());
        map.put("jobno", user.getJobNumber());
        return map;
    }

    @Override
    public void resolveResponse(String result) {
        MyFriendOriginal data = new Gson().fromJson(result, MyFriendOriginal.class);
        // If the result is not 1 or rows are missing, the previous list and adapter stay in place
        // and only a toast appears.
        if (data.getResult() == 1 && data.getRows() != null) {
            friends.clear();
            friends.addAll(data.getRows());
            // The adapter is replaced on every load, and the save action reads checks from this
            // current instance.
            adapter = new MyFriendMultiListAdapter(getActivity(), friends);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    /**
     * Stores the circle id in the arguments, which Android keeps when the fragment is re-created.
     */
    public static MyCircleMembersAddFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.MyCircleMembersAddFragment.EXTRA_CIRCLEID", circleId);
        MyCircleMembersAddFragment fragment = new MyCircleMembersAddFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
