/*
 * Lists the user's collection categories for the current forum subcode. Tapping a category opens
 * the forum pager for it. The request sends the user's job number and the subcode stored in shared
 * preferences. Each tap builds a CompanyForumType from the category name and code and starts
 * AgriculturalForumPagerActivity for a result. Any RESULT_OK that comes back reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MyCollectTypeListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyCollectType;
import com.velvenor.managebuilding.entity.MyCollectTypeOriginal;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCollectTypelistFragment extends BaseListFragment {

    /**
     * Rows backing the list. Indexes are one less than list positions in onListItemClick.
     */
    private ArrayList<MyCollectType> collectTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        collectTypes = new ArrayList<>();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home simply closes the host activity.
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myCollect/showMyCollectType.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        CurrentUser user = CurrentUser.newInstance(getActivity());
        map.put("myjobno", user.getJobNumber());
        // Sends an empty string when no subcode has been saved under KEY_FORUM_SUBCODE.
        map.put("topicKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        return map;
    }

    @Override
    public void resolveResponse(String result) {
        MyCollectTypeOriginal data = new Gson().fromJson(result, MyCollectTypeOriginal.class);
        // If the result is not 1 or rows are missing, the old list stays and a failure toast
        // appears.
        if (data.getResult() == 1 && data.getRows() != null) {
            collectTypes.clear();
            collectTypes.addAll(data.getRows());
            MyCollectTypeListAdapter adapter = new MyCollectTypeListAdapter(getActivity(), collectTypes);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        CompanyForumType type = new CompanyForumType();
        // List position n maps to collectTypes index n-1, so tapping position 1 opens the first
        // category. The category code travels in customAttrs.
        type.setName(collectTypes.get(position - 1).getCollecttypename());
        type.setCustomAttrs(collectTypes.get(position - 1).getCollecttypecode());
        Intent intent = new Intent(getActivity(), AgriculturalForumPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE", type);
        // Tells the pager it was opened from a collection category.
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "collect_type");
        // Request code 0 is never checked on return; only the result code matters.
        startActivityForResult(intent, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads the categories, whatever the request code; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
