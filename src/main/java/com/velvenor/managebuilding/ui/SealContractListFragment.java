/*
 * Lists the current user's seal contracts. The fragment posts the user id to a fixed endpoint,
 * parses the JSON reply with Gson and refills the list that backs the adapter. A row tap, or one
 * of the adapter's submit, lock and unlock callbacks, opens the detail activity with an operation
 * code. When that activity returns RESULT_OK, the list reloads. An options menu item opens the
 * payment log list.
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
import com.velvenor.managebuilding.adapter.SealContractAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.entity.SealContractDetailParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class SealContractListFragment extends BaseListFragment implements SealContractAdapter.Callback {
    /**
     * This list is shared with the adapter. It is changed in place so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    private ArrayList<DealerUserSealContract> contracts;
    private SealContractAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        contracts = new ArrayList<>();
        // The fragment passes itself as the adapter's callback, which routes the submit, lock and
        // unlock actions back here.
        adapter = new SealContractAdapter(mActivity, contracts, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // This sets the adapter built in initData.
        setListAdapter(adapter);
        setTitleCustom("合同列表");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The userId parameter is filled from the current user's job number.
        params.putParam("userId", mCurrentUser.getJobNumber());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
        // DealerUserSealContract rows.
        BaseOriginal<DealerUserSealContract> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<DealerUserSealContract>>() {
        }.getType());
        // Clearing before adding replaces the old rows instead of appending to them.
        contracts.clear();
        contracts.addAll(baseOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows take the first positions, and tapping one does nothing. The adapter index is
        // the position minus the header count, so with one header, position 3 maps to item 2.
        if (position < mListview.getHeaderViewsCount()) {
            return;
        } else {
            DealerUserSealContract item = (DealerUserSealContract) adapter.getItem(position - l.getHeaderViewsCount());
            openDetail(item, 0);
        }
    }

    /**
     * The operation code records what launched the detail screen: 0 for a row tap, 1 for submit, 2
     * for lock and 3 for unlock. The type is always 1. The activity is started with request code
     * 2, which onActivityResult uses to reload the list. A null item opens nothing.
     */
    protected void openDetail(DealerUserSealContract item, int operationCode) {
        if (item != null) {
            SealContractDetailParams params = new SealContractDetailParams();
            params.setType(1);
            params.setItem(item);
            params.setOperationCode(operationCode);
            SealContractDetailActivity.newInstance(this, SealContractDetailActivity.class, params, 2);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item id 4 must match the check in onOptionsItemSelected.
        MenuUtil.addMenuItem(menu, 4, 2131297843)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (4 == item.getItemId()) {
            startActivity(new Intent(mActivity, PayMoneyLogListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, and only for request codes 2 or 3. Other codes are
        // left to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                volleyPost();
            }
            if (requestCode == 3) {
                volleyPost();
            }
        }
    }

    @Override
    public void onSubmit(DealerUserSealContract item) {
        // No null check is done here, because openDetail ignores a null item itself.
        openDetail(item, 1);
    }

    @Override
    public void onLock(DealerUserSealContract item) {
        if (item != null)
            openDetail(item, 2);
    }

    @Override
    public void onUnlock(DealerUserSealContract item) {
        if (item != null)
            openDetail(item, 3);
    }
}
