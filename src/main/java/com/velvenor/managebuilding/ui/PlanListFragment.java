/*
 * Shows a paged, searchable list of RDeviceList records and opens the detail screen for a tapped
 * row. getparameters reads the header's search text into each page request, and the header's
 * refresh text calls refreshFromTop. resolveResponse clears devices on page 1 and appends later
 * pages to that same list, which backs a single adapter. When the detail screen returns RESULT_OK
 * for request code 0, the list is reloaded from the top.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PlanListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.RDeviceList;
import com.velvenor.managebuilding.entity.RDeviceListListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class PlanListFragment extends BaseListFragment {
    private EditText searchEditText;
    /**
     * Shared by every page and by the adapter; cleared only when page 1 arrives.
     */
    private ArrayList<RDeviceList> devices;
    private PlanListAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Paging makes resolveResponse reset devices on page 1. The list is created here so the
        // first response can append to it without a null check.
        setIsPaging(true);
        devices = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("无人机列表");
        View list_fragment_material_list = getLayoutInflater(savedInstanceState)
                .inflate(R.layout.fragment_plan_manage_query, null, false);
        searchEditText = (EditText) list_fragment_material_list.findViewById(R.id.etContent_device_list);
        TextView tvClickToFresh = (TextView) list_fragment_material_list
                .findViewById(R.id.tvClickToFresh_list_fragment_search);
        SpannableString spannableString = new SpannableString("   请输入无人机名称");
        ImageSpan imageSpan = new ImageSpan(mActivity, R.drawable.common_icon_title_search);
        // The ImageSpan covers only the first of the three leading spaces, replacing it with the
        // search icon; the other two separate the icon from the hint text.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        searchEditText.setHint(spannableString);
        tvClickToFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        mListview.addHeaderView(list_fragment_material_list);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The search text is read on every request, so a new search takes effect on the next
        // refresh.
        params.putParam("deviceNameLike", searchEditText.getText().toString());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        RDeviceListListOriginal original = gson.fromJson(response, RDeviceListListOriginal.class);
        // Page 1 replaces the contents; any later page is appended.
        if (isPaging() && getCurrentPage() == 1) devices.clear();
        devices.addAll(original.getRows());
        // The adapter wraps devices itself, so after the first response a notify is enough to show
        // the new rows.
        if (adapter == null) {
            adapter = new PlanListAdapter(mActivity, devices);
            setListAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows are skipped and their count subtracted; with one header, position 3 maps to
        // adapter item 2.
        if (position < mListview.getHeaderViewsCount()) return;
        RDeviceList device = adapter.getItem(position - mListview.getHeaderViewsCount());
        // The detail screen reads the chosen record from mBaseParams.
        mBaseParams.setItem(device);
        // Request code 0 here is the one onActivityResult checks before reloading the list.
        PlanListDetailActivity.newInstance(this, PlanListDetailActivity.class, mBaseParams, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 0) refreshFromTop();
    }
}
