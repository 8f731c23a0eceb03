/*
 * Paged, pull-to-refresh list of score rankings for one period type. The type reaches the fragment
 * through its arguments, set by withType. onCreate reads the type back, and getparameters sends it
 * as "type". resolveResponse parses the reply into ScoreRankOriginal. It replaces the rows when
 * the first page arrives, appends rows for later pages, and keeps one adapter over the shared
 * ranks list.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ScoreRankListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ScoreRank;
import com.velvenor.managebuilding.entity.ScoreRankOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreRankListFragment extends BaseListFragment {
    /**
     * withType and onCreate must use this same key, or onCreate reads a null type.
     */
    private static final String typeExtraKey = ScoreRankListActivity.class.getSimpleName() + "EXTRA_TYPE";
    private String type;
    private ArrayList<ScoreRank> ranks;
    private ScoreRankListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // getArguments() is null unless the fragment was built with withType, so creating it
        // directly fails here.
        type = getArguments().getString(typeExtraKey);
        ranks = new ArrayList<>();
        setIsPaging(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH lets the list be pulled from either end: pulling down refreshes and pulling up
        // loads more.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isDispose = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button closes the hosting activity instead of going back one fragment.
                getActivity().finish();
                break;
            default:
                isDispose = super.onOptionsItemSelected(item);
        }
        return isDispose;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/rdyrewardvaluesum/rDyrewardValueSum/getlistsumrank.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("type", type);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String strResult) {
        Gson gson = new Gson();
        ScoreRankOriginal original = gson.fromJson(strResult, ScoreRankOriginal.class);
        ArrayList<ScoreRank> rows = original == null ? null : original.getRows();
        if (original != null && 1 == original.getResult() && original.getRows() != null) {
            // An empty but successful page still goes on. It shows the "not yet" toast, and on
            // page 1 the clear below empties the view.
            if (rows != null && 0 == rows.size()) {
                ToastUtil.showResToast(R.string.score_rank_list_not_yet);
            }
            // Page 1 means a fresh load, so old rows are dropped. For page 2 onward the new rows
            // are appended to those already shown.
            if (isPaging() && 1 == getCurrentPage()) {
                ranks.clear();
            }
            ranks.addAll(rows);
            // The adapter is built once around the ranks list. Later pages change that same list,
            // so calling notifyDataSetChanged is enough.
            if (adapter == null) {
                adapter = new ScoreRankListAdapter(getActivity(), ranks, type);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("\u83b7\u53d6\u5217\u8868\u5931\u8d25");
        }
    }

    @Override
    protected int setCustomLayoutId() {
        return R.layout.fragment_listview_pulldown;
    }

    @Override
    protected int setCustomtListViewId() {
        return R.id.listView;
    }

    public static ScoreRankListFragment withType(String type) {
        Bundle args = new Bundle();
        args.putString(typeExtraKey, type);
        ScoreRankListFragment fragment = new ScoreRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
