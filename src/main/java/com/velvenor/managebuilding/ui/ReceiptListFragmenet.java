/*
 * Shows a paged list of outgoing invoice receipts for the current user, loaded by the base list
 * fragment from the URL and parameters supplied here. getparameters builds each request from the
 * current page and the filter in mQuery. resolveResponse parses the JSON with Gson, and
 * showReceipts either replaces or extends the shared mReceipts list behind the adapter. Pulling
 * from the top resets to page 1 and pulling from the bottom loads the next page. The edit, search
 * and detail screens are started for a result, and on RESULT_OK the list reloads from page 1; a
 * search result also replaces mQuery.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ReceiptAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Query;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.entity.ReceiptListOriginal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ReceiptListFragmenet extends BaseListFragment {
    /**
     * One-based page sent as the page parameter: reset to 1 on pull-down or after a returning
     * screen, and incremented on pull-up.
     */
    private int page = 1;
    private ReceiptAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, so showReceipts changes it in place instead of assigning
     * a new list.
     */
    private ArrayList<RProInvoiceRecd> mReceipts;
    /**
     * Filter state sent to the search screen and replaced by its result; its non-empty fields
     * become request parameters.
     */
    private Query mQuery= new Query("","全部","90","近三个月", "", "");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.title_activity_payment);
    }

    @Override
    public void initData() {
        super.initData();
        mReceipts = new ArrayList<>();
        // The adapter holds mReceipts itself, so later clear/addAll calls appear once
        // notifyDataSetChanged is called.
        mAdapter = new ReceiptAdapter(mActivity, mReceipts);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(mAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH enables pull-down refresh and pull-up load-more, which onRefresh tells apart by the
        // current mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("invoiceKind", "out");
        params.put("joNo", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("page", page + "");
        // Fixed page size of 20, sorted by order number with the highest first.
        params.put("rows", "20");
        params.put("sort", "order_no");
        params.put("order", "desc");
        // Each optional filter is sent only when non-empty, so an empty key leaves that filter out
        // of the request.
        String dataStatus = mQuery.getDataStatusKey();
        if (!TextUtils.isEmpty(dataStatus)) {
            params.put("dataStatus", dataStatus);
        }
        String registerTime = mQuery.getRegisterTimeKey();
        if (!TextUtils.isEmpty(registerTime)) {
            params.put("timeRange", registerTime);
        }

        String startTime = mQuery.getReceiptStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("beginoccurDate", startTime);
        }

        String endTime = mQuery.getReceiptEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endoccurDate", endTime);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/getByQuery.ht";
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ReceiptListOriginal original = gson.fromJson(response, ReceiptListOriginal.class);
        showReceipts(original.getRows());

    }

    private void showReceipts(ArrayList<RProInvoiceRecd> receipts) {
        // A null rows list is treated as an empty page, so on page 1 the list is still cleared.
        if (receipts == null) {
            receipts = new ArrayList<>();
        }
        // Page 1 replaces the contents and later pages append; after two pull-ups, for example,
        // the list holds pages 1, 2 and 3 in order.
        if (page == 1) {
            mReceipts.clear();
        }
        mReceipts.addAll(receipts);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_payment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent i = new Intent(getActivity(), ReceiptInfoActivity.class);
                startActivityForResult(i, 0);
                break;
            case R.id.action_search:
                Intent intent = new Intent(getActivity(), ReceiptQueryActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY", mQuery);
                startActivityForResult(intent, 1);
                break;
            case android.R.id.home:
                // Navigates up only when the activity declares a parent.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the starts in this class: 0 from the edit action, 1 from the search
        // screen, 2 from a tapped row. Any result other than RESULT_OK does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The reload runs with the mode set to pull-from-start, and both pull directions
                // are re-enabled afterwards.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                volleyPost();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if (requestCode == 2) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                volleyPost();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if (requestCode == 1) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                // Replaces the whole filter with the one the search screen returned, so this
                // reload and later ones use it.
                Query query = (Query) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY");
                mQuery = query;
                volleyPost();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the two pull modes change the page; any other mode reloads the current page.
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page++;
        }
        volleyPost();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), ReceiptInfoActivity.class);
        // The click position counts the list's header row, so one is subtracted to reach the
        // adapter item.
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_RECEIPT", (Serializable) mAdapter.getItem(position - 1));
        startActivityForResult(intent, 2);
        super.onListItemClick(l, v, position, id);
    }
}
