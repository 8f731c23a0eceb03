/*
 * Lists the replies of one work request, taken from the parent passed in mBaseParams, and opens
 * each one in WorkRequestSubDetailActivity. getUrl and getparameters describe the fetch, and
 * resolveResponse parses its reply into one reused list and adapter. In mode 3 an add action
 * builds a new reply with the current user as registrant and opens it in mode 2. Detail screens
 * start with request code 1, and a RESULT_OK return fetches the list again.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.WorkRequestSubAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.WorkRequestSub;
import com.velvenor.managebuilding.entity.WrokRequestList;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * 内容说明: 答复列表
 */
public class WorkRequestSubListFragment extends BaseListFragment {
    private ArrayList<WorkRequestSub>   subs;
    private WorkRequestSubAdapter       adapter;
    private WrokRequestList.WorkRequestDetail requestDetail;
    private int                               from;

    @Override
    public void initData() {
        super.initData();
        // A missing or differently typed item falls back to an empty WorkRequestDetail, so the
        // later getId calls have an object to use.
        requestDetail = mBaseParams.getItem() instanceof WrokRequestList.WorkRequestDetail ?
                ((WrokRequestList.WorkRequestDetail) mBaseParams.getItem())
                : new WrokRequestList.WorkRequestDetail();
        from = mBaseParams.getFrom();
        // Only mode 3 changes the title; other modes keep the default.
        if (3 == from) {
            setTitleCustom(R.string.myWorkRequestSub);
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperateSub/getByMainIdForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The parent request id is the only filter sent to the server.
        params.putParam("mianId", requestDetail.getId());
        return params.getParams();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (3 == from) {
            inflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.action_add, R.id.action_addItem,
                    R.id.item_add, R.id.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                WorkRequestSub temp = new WorkRequestSub();
                temp.setMainId(requestDetail.getId());
                // The new reply gets its final id here, before it is saved. The detail screen
                // sends this id with the save.
                temp.setId(UUID.randomUUID().toString());
                temp.setRegStaffName(mCurrentUser.getRealName());
                // Setting the registrant to the current user lets the detail screen's owner checks
                // pass for this new reply.
                temp.setRegStaffId(mCurrentUser.getJobNumber());
                // Today's date is shown as yyyy-MM-dd, for example 2-digit month and day after a
                // 4-digit year.
                temp.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                WorkRequestSubDetailActivity.newInstance(this, WorkRequestSubDetailActivity.class,
                        new BaseParams().setItem(temp).setFrom(2), 1);
                break;
            case android.R.id.home://返回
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
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseOriginal<WorkRequestSub>>() {
        }.getType();
        BaseOriginal<WorkRequestSub> data = gson.fromJson(response, type);
        // Only a result of 1 replaces the rows; a null parse or any other result shows the failure
        // toast and keeps the old rows.
        if (data != null && 1 == data.getResult()) {
            if (subs == null) {
                subs = new ArrayList<>();
            }
            // The same list object is cleared and refilled, and the adapter is built only on the
            // first success. Later fetches just notify it.
            subs.clear();
            subs.addAll(data.getRows());
            if (adapter == null) {
                adapter = new WorkRequestSubAdapter(mActivity, subs);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表数据失败!");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The list position is shifted down by one before indexing subs, so position 1 maps to the
        // first reply. The mode passes through unchanged, so the detail screen applies the same
        // edit rules.
        WorkRequestSub temp = subs.get(position - 1);
        WorkRequestSubDetailActivity.newInstance(this, WorkRequestSubDetailActivity.class,
                new BaseParams().setItem(temp).setFrom(from), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK return from a detail screen, which follows a save or delete, triggers a
        // new fetch; other results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    volleyPost();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
