/*
 * Shows a searchable, multi-choice list of devices and hands the chosen ones back in an Intent.
 * getUrl supplies the request path, and resolveResponse parses the JSON reply and refills the
 * original, displayed and temporary lists before calling setAdapter. Searches match on deviceName
 * and deviceIdentNo. Previously chosen device numbers arrive as the EXTRA_NOS argument and mark
 * rows as checked. A multi-selection is returned as comma-joined names and numbers under
 * EXTRA_NAMES and EXTRA_NOS.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.RDeviceListAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.entity.RDeviceList;
import com.velvenor.managebuilding.entity.RDeviceListListOriginal;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RDeviceListListFragment extends BaseMultiSearchListFragment {
    protected static final String EXTRA_NOS = "com.velvenor.managebuilding.uiRDeviceListListFragment.EXTRA_NOS";
    protected static final String EXTRA_NAMES = "com.velvenor.managebuilding.uiRDeviceListListFragment.EXTRA_NAMES";

    @Override
    public String getUrl() {
        return "/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/appGetList.ht";
    }

    @Override
    public void resolveResponse(String response) {
        RDeviceListListOriginal rDeviceListListOriginal = new Gson().fromJson(response, RDeviceListListOriginal.class);
        ArrayList<RDeviceList> rows = rDeviceListListOriginal.getRows();
        // All three lists are cleared and refilled with the same rows, so a repeated response
        // replaces the data instead of appending to it.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(rows);
        mList.addAll(rows);
        mListTemp.addAll(rows);
        setAdapter();
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    protected String[] setQueryField() {
        return new String[]{"deviceName", "deviceIdentNo"};
    }

    @Override
    protected Intent getSelectIntent(ArrayList selectedArray) {
        Intent intent = new Intent();
        // EXTRA_NOS is both the input and the output key, so the returned string has the same
        // comma-separated form that createAdapter reads back. For example, two selected rows with
        // deviceIdentNo A1 and B2 are joined with "," into one string.
        String names = MyStringUtil.joinObjectField(selectedArray, "deviceName", ",");
        String nos = MyStringUtil.joinObjectField(selectedArray, "deviceIdentNo", ",");
        intent.putExtra(EXTRA_NAMES, names);
        intent.putExtra(EXTRA_NOS, nos);
        return intent;
    }

    @Override
    protected Intent getSelectIntent(Object object) {
        return buildSelectIntent((RDeviceList) object);
    }

    /**
     * Builds the checked-state map by matching the comma-separated numbers in the EXTRA_NOS
     * argument against deviceIdentNo in mListOriginal, as that list stands when this runs. Without
     * arguments the map stays empty and nothing starts checked.
     */
    protected RDeviceListAdapter createAdapter() {
        HashMap<String, Boolean> checkedMapMultiple = new HashMap<>();
        if (getArguments() != null) {
            String checkedValues = getArguments().getString(EXTRA_NOS);
            checkedMapMultiple = LocalSearch.filterByCommaList(
                    checkedValues, mListOriginal, "deviceIdentNo");
        }
        return new RDeviceListAdapter(getActivity(), mList, checkedMapMultiple);
    }

    protected Intent buildSelectIntent(RDeviceList item) {
        Intent intent = new Intent();
        return intent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.title_choose_device);
    }

    /**
     * Stores nosStr under EXTRA_NOS in the arguments bundle, the key that createAdapter reads to
     * preselect rows.
     */
    public static Fragment newInstance(String nosStr) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NOS, nosStr);
        Fragment fragment = new RDeviceListListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSelectMode() {
        return 0;
    }
}
