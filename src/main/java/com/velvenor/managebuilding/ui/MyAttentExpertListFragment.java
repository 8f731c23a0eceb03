/*
 * Lists the experts the current user follows and lets the user open one, add more, or cancel a
 * follow. getUrl and getparameters describe the list request, and resolveResponse refills friends
 * and sets a new MyFriendListAdapter that calls onAction with a row position. Cancelling posts to
 * cancelFollow, and a reply of result 1 calls volleyPost to reload the list. A RESULT_OK return
 * from ExpertPagerActivity also reloads it.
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyFriendListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.entity.MyFriendOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class MyAttentExpertListFragment extends BaseListFragment implements MyFriendListAdapter.Callback
{
    private ArrayList<MyFriend> friends;
    /**
     * Request code used when starting ExpertPagerActivity; onActivityResult reloads the list only
     * for this code.
     */
    private int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.title_my_attent);

        // The list is created before any response arrives, so resolveResponse and the click
        // handlers can use it without null checks.
        friends = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_agricultural_my_follow, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Cases handled in this switch report true, and any other item returns the base class
        // result.
        boolean isSuper = true;
        switch (menuItem.getItemId())
        {
            case R.id.menu_item_add_user:
                Intent intent = new Intent(getActivity(),ExpertPagerActivity .class);
                // Started for a result so that onActivityResult can reload the list when the
                // screen returns RESULT_OK.
                startActivityForResult(intent, requestCode);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:isSuper = super.onOptionsItemSelected(menuItem);
        }
        return isSuper;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/showMyCollectExpert.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the user's job number from CurrentUser and the forum sub code stored in shared
        // preferences, or an empty string if none was stored.
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("subCode", SharedPreferencesUtil.readString(getActivity(), "KEY_FORUM_SUBCODE", ""));
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        MyFriendOriginal original = new Gson().fromJson(response, MyFriendOriginal.class);
        // Only result 1 with a non-null rows list replaces the data; otherwise the old rows stay
        // on screen and a failure toast is shown.
        if (original.getResult() == 1 && original.getRows() != null)
        {
            friends.clear();
            friends.addAll(original.getRows());
            // A new adapter is set on every successful load, with this fragment as its Callback
            // for onAction.
            setListAdapter(new MyFriendListAdapter<>(getActivity(), friends, this, 0));
        }else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions run one ahead of friends indexes, so position 1 opens friends.get(0).
        MyFriend friend = friends.get(position-1);
        Intent intent = new Intent(getActivity(),AgriculturalMyExpertPagerActivity .class);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "expert");
        // The followed user's job number and name are passed to the expert pager screen under
        // these keys.
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", friend.getToAddJobno());
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_NAME", friend.getToAddName());
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent)
    {
        // Results other than RESULT_OK are dropped here, and the base class is not called for
        // them.
        if (resultCode == Activity.RESULT_OK)
        {
            if (reqCode == requestCode)
            {
                volleyPost();
            }
            super.onActivityResult(reqCode, resultCode, intent);
        }
    }

    @Override
    public void onAction(int position) {
        // position is used directly as an index into friends, unlike onListItemClick, which
        // subtracts one.
        cancelFollow(friends.get(position).getToAddJobno());
    }

    private void cancelFollow(String toAddJobNo) {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/cancelFollow.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("toAddJobno", toAddJobNo);
        // A message is shown before the post, and the response handler calls dismissProgress when
        // the reply arrives.
        MyUtils.showToast(getActivity(), "正在取消关注");

        mActivity.volleyPost(url, params, createCancelFollowResponse());
    }

    private VolleyResponse createCancelFollowResponse() {
        VolleyResponse response = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try
                {
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    // result is compared as the string 1. A null result or an unparsable body
                    // throws inside the try and is reported as a server error.
                    if (message.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.success);
                        // A successful cancel reloads the list, so the unfollowed expert drops out
                        // of it.
                        volleyPost();
                    }else {
                        ToastUtil.showToast(message.getMessage());
                    }
                }catch (Exception e)
                {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.msg_error_server);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
        return response;
    }
}
