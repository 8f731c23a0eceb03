/*
 * Lists the current user's friends and offers a menu item to find new ones. Requests carry the
 * user's job number and the saved forum sub-code. Each successful response refills friends and
 * binds a new MyFriendListAdapter. Tapping a friend opens that person's pager screen in "person"
 * mode, keyed by their job number.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyFriendListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.entity.MyFriendOriginal;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AgriculturalMyFriendListFragmen extends BaseListFragment {
    private ArrayList<MyFriend> friends;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the menu inflated in onCreateOptionsMenu to be shown.
        setHasOptionsMenu(true);
        setBack(true);
        setTitleCustom(R.string.my_friend);
        friends = new ArrayList<>();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_friend_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item handled here returns true, and only unknown items go to super. Up navigation
        // runs only if a parent activity is declared.
        boolean value=true;
        switch (item.getItemId()){
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_find_firend:
                Intent intent=new Intent(getActivity(),AddMyFrendActivity.class);
                startActivity(intent);
                break;
            default:
                value=super.onOptionsItemSelected(item);
        }
        return value;
    }
    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/getFriendlist.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("subCode", SharedPreferencesUtil.readString(getActivity(), "KEY_FORUM_SUBCODE", ""));
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        MyFriendOriginal original=gson.fromJson(response, MyFriendOriginal.class);
        // Result 1 with non-null rows replaces the list. Otherwise the old rows stay and a failure
        // toast appears.
        if (original.getResult() == 1 && original.getRows() != null) {
            friends.clear();
            friends.addAll(original.getRows());
            // The adapter is rebuilt over the same friends list on every refresh.
            setListAdapter(new MyFriendListAdapter(getActivity(),friends,null,1));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        // Click positions are one ahead of the list index, so position 1 is friends.get(0).
        MyFriend friendOne=friends.get(position-1);
        Intent intent=new Intent(getActivity(),AgriculturalMyExpertPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "person");
        // The friend's job number is read from getToAddJobno, and it keys both the posts page and
        // the replies page of the pager.
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", friendOne.getToAddJobno());
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }
}
