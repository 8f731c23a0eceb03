/*
 * Lists the follow-up records of one potential project, passed in as the item of mBaseParams, and
 * opens PotentialProjectDetailActivity to add or edit one. The floating button builds a new record
 * prefilled for the current user and opens it with from set to 2. A row tap opens the existing
 * record with from set to 1. Both use request code 2, and an OK result on that code reloads the
 * list.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.entity.RProjectStoreSub;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class PotentialProjectSubListFragment extends BaseListFragment {
    /**
     * The parent project. Its id scopes the list request and becomes the main id of new records.
     */
    private RProjectStore mainRecord;
    private PotentialProjectSubListAdapter subAdapter;

    public PotentialProjectSubListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("潜在项目跟进");
        // If no RProjectStore was passed, an empty one is used, and its id is whatever a fresh
        // RProjectStore holds.
        this.mainRecord = this.mBaseParams.getItem() instanceof RProjectStore ? (RProjectStore) this.mBaseParams.getItem() : new RProjectStore();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        FloatingActionButton floatingActionButton = getFamButton();
        // 0 is View.VISIBLE; the button is shown only on this screen's layout.
        floatingActionButton.setVisibility(0);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new record gets a random UUID as its id, the parent's id as main id, and the
                // current user as both sales person and registering staff. Contact and
                // registration dates are today's yyyy-MM-dd.
                RProjectStoreSub rProjectStoreSub = new RProjectStoreSub();
                rProjectStoreSub.setId(UUID.randomUUID().toString());
                rProjectStoreSub.setMainId(PotentialProjectSubListFragment.this.mainRecord.getId());
                rProjectStoreSub.setSalesName(PotentialProjectSubListFragment.this.mCurrentUser.getRealName());
                rProjectStoreSub.setSalesId(PotentialProjectSubListFragment.this.mCurrentUser.getJobNumber());
                rProjectStoreSub.setContactTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                rProjectStoreSub.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                rProjectStoreSub.setRegStaffName(PotentialProjectSubListFragment.this.mCurrentUser.getRealName());
                rProjectStoreSub.setRegStaffId(PotentialProjectSubListFragment.this.mCurrentUser.getJobNumber());
                // from 2 marks a new record; row taps use 1.
                PotentialProjectDetailActivity.newInstance(PotentialProjectSubListFragment.this, PotentialProjectDetailActivity.class, new BaseParams().setItem(rProjectStoreSub).setFrom(2), 2);
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectStoreSub/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Only the parent id is sent; this fragment does not turn on paging.
        paramsNotEmpty.putParam("mainId", this.mainRecord.getId());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String result) {
        BaseOriginal<RProjectStoreSub> listOriginals = new Gson().fromJson(result, new TypeToken<BaseOriginal<RProjectStoreSub>>() {
        }.getType());
        if (1 != listOriginals.getResult() || listOriginals.getRows() == null) {
            ToastUtil.showToast("获取列表失败");
            return;
        }
        // Each good reply builds a fresh adapter over the returned rows instead of merging into an
        // existing list.
        this.subAdapter = new PotentialProjectSubListAdapter(this.mActivity, listOriginals.getRows());
        setListAdapter(this.subAdapter);
        this.subAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The tap position is shifted down by one, so position 1 opens adapter item 0.
        PotentialProjectDetailActivity.newInstance(this, PotentialProjectDetailActivity.class, new BaseParams().setItem(this.subAdapter.getItem(position - 1)).setFrom(1), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 reloads the list after an add or an edit.
        if (resultCode == -1) {
            // Only OK results reach super; other result codes are ignored.
            switch (requestCode) {
                case 2:
                    volleyPost();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
