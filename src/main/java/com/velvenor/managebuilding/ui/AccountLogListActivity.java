/*
 * The activity hands mBaseParams and a new AccountLogListFragment to BaseListFragment.newInstance.
 * The fragment turns paging on and builds the row list and its adapter. It gives the endpoint and
 * the user's account and member code as parameters, and fills the shared list from each JSON
 * reply.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AccountLogAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.Consumptionlog;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账户日志 (menu 3009): the current user's account changes (Consumptionlog rows: date, signed
 * amount, source), newest as the server sends them.
 */
public class AccountLogListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new AccountLogListFragment());
    }

    public static class AccountLogListFragment extends BaseListFragment {
        /**
         * The adapter is given this same list object, so notifyDataSetChanged shows any change
         * made to it. If the field is reassigned, the adapter is cut off from the rows.
         */
        private ArrayList<Consumptionlog> logs;
        private AccountLogAdapter adapter;

        @Override
        public void initData() {
            super.initData();
            // Paging makes getCurrentPage move between requests, and resolveResponse depends on
            // that.
            setIsPaging(true);
            logs = new ArrayList<>();
        }

        @Override
        public void initView(View view, Bundle savedInstanceState) {
            super.initView(view, savedInstanceState);
            setTitleCustom(R.string.menu_account_log);
            adapter = new AccountLogAdapter(mActivity, logs);
            setListAdapter(adapter);
        }

        @Override
        public String getUrl() {
            return "/velvenorUI/intelligentFarmbyDY/standard/balanceManage/consumptionlog/getListApp.ht";
        }

        @Override
        public HashMap<String, String> getparameters() {
            ParamsNotEmpty params = new ParamsNotEmpty();
            // The account sent is the user's name, not the job number.
            params.putParam("account", mCurrentUser.getName());
            params.putParam("memberCode", mCurrentUser.getMemberCode());
            return params.getParams();
        }

        @Override
        public void resolveResponse(String response) {
            // Gson returns null for an empty reply, which the check below handles.
            BaseOriginal<Consumptionlog> original = new Gson().fromJson(response,
                    new TypeToken<BaseOriginal<Consumptionlog>>() {
                    }.getType());
            // The first page replaces the rows, later pages append to them.
            if (getCurrentPage() == 1) {
                logs.clear();
            }
            // A null reply or missing rows adds nothing. On page 1 the list stays cleared and the
            // screen shows no rows; on a later page the rows already loaded stay.
            if (original != null && original.getRows() != null) {
                logs.addAll(original.getRows());
            }
            // The adapter is notified even when nothing was added, so a cleared first page also
            // refreshes the view.
            adapter.notifyDataSetChanged();
        }
    }
}
