/*
 * Shows the current user's employee feedback entries as a paged list and opens the screens around
 * it. initData sets a default filter, getparameters turns that filter plus the user's job number
 * into request parameters, and resolveResponse parses each page reply into the shared feeds list
 * behind the adapter. The floating button and list taps open EmployeeFeedDetailActivity, and the
 * query menu item opens EmployeeFeedQueryActivity with the live queryParams. onActivityResult
 * reloads from the top on any OK result, taking new params only from the query screen.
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

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.EmployeeFeedAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.EmployeeFeed;
import com.velvenor.managebuilding.entity.FeedbackQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class EmployeeFeedbackListFragment extends BaseListFragment{
    private ArrayList<EmployeeFeed> feeds;
    private EmployeeFeedAdapter adapter;
    /**
     * Request codes that let onActivityResult tell a returning detail screen from a returning
     * query screen.
     */
    private int requestDetail = 1;
    private int requestQuery = 2;
    private FeedbackQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // Keeps an existing params object if there is one, but the lines below overwrite its dates
        // and kind in every case: the range runs from three days ago to today, with an empty kind.
        queryParams = queryParams!= null? queryParams: new FeedbackQueryParams();
        queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(3), "yyyy-MM-dd"));
        queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        queryParams.setDataStatus("");
        queryParams.setDataStatusName("全部");
        feeds = new ArrayList<>();
        setIsPaging(true);

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        setTitleCustom("员工意见反馈");
        mListview.setDividerHeight(0);

        FloatingActionButton fam = getFamButton();
        fam.setVisibility(View.VISIBLE);
        fam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new entry gets a random UUID id, today's date and the current user's name and
                // department, with accept status F and data status new, and is sent with from 2;
                // list taps send from 1.
                EmployeeFeed feed = new EmployeeFeed();
                feed.setId(UUID.randomUUID().toString());
                feed.setRegStaffName(mCurrentUser.getRealName());
                feed.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                feed.setRegDeptName(mCurrentUser.getDeptName());
                feed.setAcceptStatus("F");
                feed.setDataStatus("new");
                BaseVolleyActivity.newInstance(EmployeeFeedbackListFragment.this, EmployeeFeedDetailActivity.class,
                    new BaseParams().setItem(feed).setFrom(2), requestDetail);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item == null)
            return result;
        switch (item.getItemId()) {
            case R.id.action_query:
                // Passes the queryParams object itself; the query screen's result replaces it in
                // onActivityResult.
                BaseVolleyActivity.newInstance(this, EmployeeFeedQueryActivity.class, queryParams, requestQuery);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/imsoa/rAadviseData/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginregDate", queryParams.getBeginregDate());
        params.putParam("endregDate", queryParams.getEndregDate());
        // The kind id stored in dataStatus is sent under the adviceKindNo key.
        params.putParam("adviceKindNo", queryParams.getDataStatus());
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The reply is read as a BaseOriginal wrapper whose rows hold this page of EmployeeFeed
        // items.
        BaseOriginal<EmployeeFeed> original = gson.fromJson(response, new TypeToken<BaseOriginal<EmployeeFeed>>(){}.getType());
        ArrayList<EmployeeFeed> temps = original.getRows();
        if (temps.size() == 0) {
            ToastUtil.showResToast(R.string.no_data);
        }
        // Page 1 replaces the list and later pages append; an empty first page therefore clears
        // it, after the no-data toast above.
        if(isPaging() && getCurrentPage() == 1){
            feeds.clear();
        }
        feeds.addAll(temps);
        // The adapter is created once around the feeds list, so later pages only need a change
        // notice.
        if (adapter == null) {
            adapter = new EmployeeFeedAdapter(mActivity, feeds);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position is shifted down by one before indexing the adapter, so position 1 opens the
        // first loaded entry.
        EmployeeFeed content = adapter.getItem(position - 1);
        BaseVolleyActivity.newInstance(this, EmployeeFeedDetailActivity.class,
                new BaseParams().setItem(content).setFrom(1), requestDetail);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result changes nothing; an OK from the detail screen only reloads, keeping the
        // current filter.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == requestQuery){
                queryParams = (FeedbackQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
            }
            refreshFromTop();
        }
    }
}
