/*
 * Shows the defined properties of one stage in a list and opens a detail screen to view one or to
 * add a new one. The stage arrives as a CustomerDialog in the fragment arguments, and its member
 * code serves as the stage id both in the list query and in new records. getparameters and
 * resolveResponse feed the list through updateAdapter, which keeps one adapter across reloads.
 * When the detail screen returns RESULT_OK under request code 0, the host activity is marked
 * RESULT_OK and the list is fetched again.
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
import com.velvenor.managebuilding.adapter.StageDefinePropertyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.DefinePropertyOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * 阶段定义的special列表
 */
public class StageDefinePropertyListFragment extends BaseListFragment {
    /**
     * Created on the first response and refilled in place afterwards, so the ListView keeps the
     * same adapter instance.
     */
    private StageDefinePropertyListAdapter adapter;
    /**
     * Stage the list belongs to; its member code is used as the stage id and its dept as the stage
     * name.
     */
    private CustomerDialog customerDialog;
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentUser = CurrentUser.newInstance(getActivity());
        // The key must match the one written in createWithDialog, or this reads back null.
        customerDialog = (CustomerDialog) getArguments().getSerializable("com.velvenor.managebuilding.ui" +
                ".StageDefinePropertyListFragment.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_save, menu);
        // menu_add_save also holds other screens' items, which do nothing here.
        menu.findItem(R.id.menu_item_add).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DefineProperty dp;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // A new record starts with a random UUID as id, the current user as registrar, the
                // current time as registration date, edit kind "03", an empty path and the stage
                // taken from the dialog; it is opened with type 2, while tapped rows use type 1.
                dp = new DefineProperty();
                dp.setId(UUID.randomUUID().toString());
                dp.setRegStaffName(mCurrentUser.getRealName());
                dp.setRegDate(MyDateUtil.formatDefault(new Date()));
                dp.setSdefpropEditKind("03");
                dp.setSdefpropPath("");
                dp.setStageId(customerDialog.getMemberCode());
                dp.setStageName(customerDialog.getDept());
                StageDefinePropertyDetailActivity.newInstance(StageDefinePropertyListFragment.this,
                        StageDefinePropertyDetailActivity
                                .class, new BaseParams().setItem(dp).setType(2), 0);
                break;
            default:
                break;
        }
        // Every menu item, handled here or not, still goes on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("stageId", customerDialog.getMemberCode());
        // A single first page of up to 1000 rows is requested, so the whole list comes back in one
        // call.
        params.put("page", "1");
        params.put("rows", "1000");
        return params;
    }


    @Override
    public void resolveResponse(String response) {
        DefinePropertyOriginal original = new Gson().fromJson(response,
                DefinePropertyOriginal.class);
        // The rows may be null; updateAdapter turns that into an empty list.
        ArrayList<DefineProperty> list = original.getRows();
        updateAdapter(list);
    }

    private void updateAdapter(ArrayList<DefineProperty> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // On reload the existing adapter is cleared and refilled rather than replaced, then told
        // the data changed.
        if (adapter == null) {
            adapter = new StageDefinePropertyListAdapter(mActivity, list);
            setListAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addAll(list);
            ((StageDefinePropertyListAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is reduced by one before the lookup, so list position 1 maps to adapter
        // item 0.
        DefineProperty item = adapter.getItem(position - 1);
        StageDefinePropertyDetailActivity.newInstance(StageDefinePropertyListFragment.this,
                StageDefinePropertyDetailActivity
                        .class, new BaseParams().setItem(item).setType(1), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both detail launches use request code 0. On success the result is passed up to this
        // fragment's activity so its own caller sees a change, then volleyPost reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            mActivity.setResult(Activity.RESULT_OK);
            volleyPost();
        }
    }

    /**
     * 通过对话框初始化fragment
     *
     * @param dialog 对话框
     * @return fragment
     */
    public static StageDefinePropertyListFragment createWithDialog(CustomerDialog dialog) {
        // Stores the dialog under the same key that onCreate reads back.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.StageDefinePropertyListFragment.EXTRA_CONTENT", dialog);
        StageDefinePropertyListFragment fragment = new StageDefinePropertyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
