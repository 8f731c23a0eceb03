/*
 * Lists investment records in pages and opens a record's detail screen. BaseListFragment performs
 * the loading, while this class supplies the URL and parameters and parses each page into a list
 * shared with the adapter. The filters come from queryParams, which the query screen replaces
 * through request code 4. A successful result from the detail screen (request code 3) reloads from
 * the first page. Clicking an item marks it read locally and redraws only that row.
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
import com.velvenor.managebuilding.adapter.ProjectInvestmentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectInvestQueryParams;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectInvestmentListFragment extends BaseListFragment {
    /**
     * The adapter is built over this same list instance, so it must be modified in place, never
     * replaced, for notifyDataSetChanged to show changes.
     */
    private ArrayList<RProjectJoiner> mJoiners;
    private ProjectInvestmentAdapter mAdapter;
    private ProjectInvestQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // Paging must be on for resolveResponse's page-1 check to clear old rows.
        setIsPaging(true);
        // Empty query object until the query screen returns one.
        queryParams = new ProjectInvestQueryParams();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_actInvestment);
        mListview.setDividerHeight(0);
    }

    @Override public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRProjectJoinerList.ht";
    }

    @Override public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Fixed filters sent on every page; only the area and dates vary with queryParams.
        params.putParam("ifMyApply","F");
        params.putParam("type", "TZJM");
        params.putParam("userJobNo", mCurrentUser.getJobNumber());
        params.putParam("areaCode",queryParams.getAreaCode());
        // Dates are sent as yyyy-MM-dd text, for example "2020-03-05".
        params.putParam("startTime", MyDateUtil.formatWithPatternSafe(queryParams.getStartTime(),"yyyy-MM-dd"));
        params.putParam("endTime",MyDateUtil.formatWithPatternSafe(queryParams.getEndTime(),"yyyy-MM-dd"));
        return params.getParams();
    }

    @Override public void resolveResponse(String response) {
        BaseOriginal<RProjectJoiner> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectJoiner>>() {}.getType());
        if (mJoiners == null) {
            mJoiners = new ArrayList<>();
        }
        // Page 1 replaces the list so a refresh does not duplicate rows; later pages append to it.
        if (isPaging() && getCurrentPage() == 1) {
            mJoiners.clear();
        }
        mJoiners.addAll(original.getRows());
        // The adapter is created once on the first response; after that only a change notice is
        // needed.
        if (mAdapter == null) {
            mAdapter = new ProjectInvestmentAdapter(mActivity, mJoiners);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped, and the adapter index subtracts them; with one header, list
        // position 3 is adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            RProjectJoiner joiner = mAdapter.getItem(position - l.getHeaderViewsCount());
            // Request code 3 lets onActivityResult refresh the list when the detail screen reports
            // RESULT_OK.
            BaseVolleyActivity.newInstance(this, ProjectInvestmentDetailActivity.class
                    , new BaseParams().setItem(joiner), 3);
            if (joiner != null) {
                // Marks the item read locally so its row updates without reloading the page.
                joiner.setIfRead("1");
                refreshItem(position);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 5 must match the case in onOptionsItemSelected.
        MenuUtil.addMenuItem(menu, 5, R.string.text_query).setIcon(R.drawable.ic_xfrw_cx_font)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 5:
                // The query screen receives the current queryParams and returns new ones under
                // request code 4.
                BaseVolleyActivity.newInstance(this, ProjectInvestQueryActivity.class, queryParams, 4);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 3:
                    refreshFromTop();
                    break;
                case 4:
                    // Without returned data, the old query is kept and no refresh happens.
                    if (data != null){
                        queryParams = (ProjectInvestQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                        refreshFromTop();
                    }
                    break;
            }
        }
    }

    private void refreshItem(int position) {
        // getChildAt indexes only visible children, so the first visible position is subtracted;
        // position 10 with 7 first visible gives child 3. Rows off screen return null and are
        // rebound when scrolled in.
        View view = mListview.getChildAt(position - mListview.getFirstVisiblePosition());
        if (view != null) {
            // Passing the existing row view makes the adapter rebind it in place; the index
            // excludes header rows.
            mAdapter.getView(position - mListview.getHeaderViewsCount(), view, mListview);
        }
    }
}
