/*
 * Shows the current user's friends as a multi-select list and hands the checked friends back to
 * the activity that opened this screen. getparameters supplies the user's job number for the list
 * request, and resolveResponse parses the reply, refills friends and builds the adapter. The
 * finish-edit menu action asks that adapter which job numbers are checked and returns them as a
 * CustomerDialog result. friends is only filled where the adapter is created, so the selection
 * loop reaches the adapter only after a successful load.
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

public class MyFriendMultiListFragment extends BaseListFragment
{
    /**
     * Holds the checked state queried by job number in the finish action; it is replaced on every
     * successful response.
     */
    private MyFriendMultiListAdapter adapter;
    /**
     * Created once in onCreate and refilled in place by resolveResponse, and it is the list handed
     * to the adapter.
     */
    private ArrayList<MyFriend> friends;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        setBack(true);
        setTitleCustom(R.string.activity_title_my_friend);
        friends = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_edit_agree, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared; otherwise the tap
                // is still consumed and nothing happens.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return true;
            case R.id.menu_finish_edit:
                if (friends == null && friends.size() == 0)
                    return true;
                StringBuilder jobnos = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // Walks from the last row to the first, so the joined strings list checked friends
                // in reverse display order: checked rows 0 and 2 with job numbers A and C give
                // "C,A".
                for (int i = friends.size() - 1; i >= 0; i--)
                {
                    MyFriend friend = friends.get(i);
                    if (friend != null)
                    {
                        String jobno = friend.getToAddJobno();
                        String name = friend.getToAddName();
                        if (adapter.isChecked(jobno))
                        {
                            // A comma goes before every entry but the first, and names and job
                            // numbers are appended together, so the nth name always belongs to the
                            // nth job number.
                            if (jobnos.length() > 0)
                            {
                                jobnos.append(",").append(jobno);
                                names.append(",").append(name);
                            } else
                            {
                                jobnos.append(jobno);
                                names.append(name);
                            }
                        }
                    }
                }
                // With nothing checked the user gets a toast and the screen stays open.
                if (jobnos.length() == 0)
                {
                    ToastUtil.showResToast(R.string.msgSelectOneUser);
                    return false;
                }
                // Names come first and job numbers second in the result object.
                CustomerDialog result = new CustomerDialog(names.toString(), jobnos.toString());
                Intent data = new Intent();
                // The caller must read the result with this exact key.
                data.putExtra("com.velvenor.managebuilding.ui.MyFriendMultiListFragment.EXTRA_VALUE", result);
                LogUtil.logWarn("jobnos===" + jobnos.toString());
                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK with the data.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/getFriendlist.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        return params;
    }

    @Override
    public void resolveResponse(String response)
    {
        MyFriendOriginal original = new Gson().fromJson(response, MyFriendOriginal.class);
        // The list is replaced only when result is 1 and rows are present; otherwise a
        // load-failure toast is shown and the previous rows stay.
        if (original.getResult() == 1 && original.getRows() != null)
        {
            friends.clear();
            friends.addAll(original.getRows());
            // A new adapter is built on each successful response rather than notifying the old
            // one.
            adapter = new MyFriendMultiListAdapter(getActivity(), friends);
            setListAdapter(adapter);
        } else
        {
            ToastUtil.showToast("获取列表失败");
        }
    }

}
