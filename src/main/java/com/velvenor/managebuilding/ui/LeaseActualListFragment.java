/*
 * Lists the leased device records belonging to one main record id and opens the detail screen for
 * a tapped row. It plugs into BaseListFragment by overriding getUrl, getparameters and
 * resolveResponse. From onCreate onward it keeps one items list that it shares with its adapter.
 * Tapping a row starts LeaseActualDetailActivity for a result, and results reach the base class
 * only when they are RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LeaseActualAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfo;
import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfoListOriginal;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaseActualListFragment extends BaseListFragment {
    static final String extraMainId = LeaseActualListFragment.class.getSimpleName() + ".EXTRA_MAINID";
    private String mainId;
    private LeaseActualAdapter<LeaseRealHandleDeviceInfo> adapter;
    /**
     * Same list instance given to the adapter; resolveResponse refills it in place rather than
     * replacing it.
     */
    private ArrayList<LeaseRealHandleDeviceInfo> items;

    public static LeaseActualListFragment newInstance(String mainId) {
        LeaseActualListFragment fragment = new LeaseActualListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(extraMainId, mainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the host is a BaseVolleyActivity; otherwise the cast throws.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.loginbacktitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        items = new ArrayList<>();
        mainId = getArguments().getString(extraMainId);
        adapter = new LeaseActualAdapter<>(activity, items);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent divider of 16 dp works as a gap between rows, and matching bottom padding
        // puts the same gap after the last row.
        int dividerPadding = MyUtils.dpToPx(getActivity().getApplicationContext(), 16.0F);
        mListview.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mListview.setDividerHeight(dividerPadding);
        mListview.setPadding(0, 0, 0, dividerPadding);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        // Returned as a bare path; unlike the detail fragment, this class does not pass it through
        // ApiConst.buildUrl itself.
        return "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseRealHandleDeviceInfo/getListByMainId.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The only parameter is mainId, passed through ParamsNotEmpty.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", mainId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        LeaseRealHandleDeviceInfoListOriginal original = new Gson().fromJson(response, LeaseRealHandleDeviceInfoListOriginal.class);
        // On success the whole list is replaced, not appended; on any other result the old rows
        // stay and a failure toast is shown.
        if (original.getResult() == 1 && original.getRows() != null) {
            items.clear();
            items.addAll(original.getRows());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as the detail screen finishing from its up arrow without setting a
        // result, never reach the base class.
        if (resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions count header views, so those are subtracted first: with one header,
        // position 1 maps to adapter item 0.
        LeaseRealHandleDeviceInfo deviceInfo = adapter.getItem(position - mListview.getHeaderViewsCount());
        LeaseActualDetailActivity.start(this, mActivity, deviceInfo, 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes the host; the item still goes to super afterwards.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
