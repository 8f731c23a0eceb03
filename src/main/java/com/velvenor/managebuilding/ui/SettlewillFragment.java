/*
 * Shows a paged list of settlement accounts for one project and lets the user submit them in
 * batch. The base list fragment drives loading: initData fixes the project id and creates
 * settleList, getUrl and getparameters describe the request, and resolveResponse merges each page
 * of rows into settleList. The adapter is created on the first response to display that list.
 * Tapping a row opens MySettleActivity for that row's id. Both menu items end in
 * commitSettleBatch, which posts a comma-joined id string and reloads from the first page when the
 * server reports success.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MySettleListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.entity.MysettleListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SettlewillFragment extends BaseListFragment {
    /**
     * Taken from the launch parameters in initData and sent as projectId on every list request.
     */
    private String projectId;
    /**
     * The same list object is handed to the adapter, and after initData this fragment only clears
     * and appends to it, never reassigns it.
     */
    private ArrayList<RProjectAccountList> settleList;
    /**
     * Created on the first response, so it stays null until a page has loaded; both menu handlers
     * check for that.
     */
    private MySettleListAdapter settleAdapter;

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetProjectAccountByProject.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        mParams.putParam("projectId", projectId);
        // regStaffId carries the current user's job number.
        mParams.putParam("regStaffId", mCurrentUser.getJobNumber());
        mParams.putParam("type", "0");

        return mParams.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MysettleListOriginal bean = gson.fromJson(response, MysettleListOriginal.class);

        ArrayList<RProjectAccountList> maintains = bean.getRows();

        // Page 1 of a paged load replaces the rows, while later pages append, so scrolling
        // accumulates the full list.
        if (isPaging() && getCurrentPage() == 1) {
            settleList.clear();
        }

        settleList.addAll(maintains);
        // The adapter is built once and reused; later responses only notify it of the changed
        // list.
        if (settleAdapter == null) {
            settleAdapter = new MySettleListAdapter(mActivity, settleList, true);
            mListview.setAdapter(settleAdapter);
        }

        settleAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        // Turns paging on, which resolveResponse checks to decide whether page 1 clears the list.
        setIsPaging(true);
        projectId = mBaseParams.getId();
        settleList = new ArrayList<>();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        mListview.setDividerHeight(0);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of settleList indexes, so row 1 maps to element 0.
                String id2 = settleList.get(position - 1).getId();
                BaseParams baseParams = new BaseParams().setId(id2);
                // Opens MySettleActivity with the tapped row's id as its launch parameter, using
                // request code 0.
                BaseVolleyActivity.newInstance(SettlewillFragment.this, MySettleActivity.class, baseParams, 0);
            }
        });
    }

    private void commitSettleBatch(String id) {
        String commitUrl = "/velvenorUI/projectManagement/standard/project/rProjectAccountList/commitProjectAccountBatch.ht";
        // Unlike getUrl, this path is turned into a full address with ApiConst.buildUrl here
        // before posting.
        commitUrl = ApiConst.buildUrl(commitUrl);
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        mParams.putParam("ids", id);
        mActivity.volleyPost(commitUrl, mParams.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base bean = new Gson().fromJson(response, Base.class);
                // Result 1 shows the server message and reloads the list from the first page; any
                // other result only shows the message.
                if (bean.getResult() == 1) {
                    ToastUtil.showToast(bean.getMessage());
                    refreshFromTop();
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Supplies the two batch items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_fix_batch, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_fix_batch && settleAdapter != null) {
            // The checked rows come back from the adapter as one id string; nothing is posted when
            // it is empty or null.
            String id = settleAdapter.getCheckedIds();
            if (!MyStringUtil.isEmptyOrNullText(id)) {
                // drop the trailing comma
                commitSettleBatch(id.substring(0, id.length() - 1));
            }


        }
        if (item.getItemId() == R.id.item_fix_batch_ok && settleAdapter != null) {
            String id = "";
            // Joins every non-empty row id with a trailing comma, e.g. ids a, empty, b build
            // "a,b," and "a,b" is posted; a list with no ids posts nothing.
            for (int i = 0; i < settleList.size(); i++) {
                String myId = settleList.get(i).getId();
                id = MyStringUtil.isEmptyOrNullText(myId) ? (id) : (id + myId + ",");
            }
            if (!MyStringUtil.isEmptyOrNullText(id)) {
                // drop the trailing comma
                commitSettleBatch(id.substring(0, id.length() - 1));
            }

        }
        // Both batch items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

}
