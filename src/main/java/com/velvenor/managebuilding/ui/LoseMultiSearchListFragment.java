/*
 * Shows damage-assessment sub items from a list endpoint in a searchable multi-choice list and
 * returns the ids of the chosen items. resolveResponse parses the JSON rows, refills the three
 * lists it shares with the base class, then rebuilds the adapter. Search uses the four property
 * names from setQueryField. The multi-item getSelectIntent puts the selected ids into one
 * comma-separated extra.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.LoseMultiSearchAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.WjDeviceAssessDamageSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LoseMultiSearchListFragment extends BaseMultiSearchListFragment<WjDeviceAssessDamageSub> {
    /**
     * Extra key for the joined ids. It is built from the class's simple name, so its value is
     * LoseMultiSearchListFragmentEXTRA_IDS.
     */
    public static final String extraIds = LoseMultiSearchListFragment.class.getSimpleName() + "EXTRA_IDS";

    @Override
    protected Intent getSelectIntent(WjDeviceAssessDamageSub item) {
        return createSelectIntent(item);
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom("选择");
    }

    @Override
    protected String[] setQueryField() {
        // Property names of WjDeviceAssessDamageSub that the base class receives as its search
        // fields.
        return new String[]{"deviceName", "totalMoney", "damagePercent", "deviceDesc"};
    }

    @SuppressWarnings("unchecked")
    protected LoseMultiSearchAdapter createAdapter() {
        return new LoseMultiSearchAdapter(mActivity, mList, null, true);
    }

    @Override
    protected Intent getSelectIntent(ArrayList<WjDeviceAssessDamageSub> arr) {
        // A null list gives a null Intent. Otherwise MyStringUtil.joinObjectField gets each item's
        // id field with a comma separator, and the result is stored under extraIds.
        Intent intent = null;
        if (arr != null) {
            intent = new Intent();
            String ids = MyStringUtil.joinObjectField(arr, "id", ",");
            intent.putExtra(extraIds, ids);
        }
        return intent;
    }

    @SuppressWarnings({"UnusedParameters", "RedundantCast"})
    protected Intent createSelectIntent(WjDeviceAssessDamageSub item) {
        return new Intent();
    }

    @Override
    public int getSelectMode() {
        return 0;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/WjDeviceCost/wjDeviceAssessDamage/appGetList.ht";
    }

    @Override
    public void resolveResponse(String response) {
        // The anonymous TypeToken keeps the generic argument, so Gson builds
        // WjDeviceAssessDamageSub rows instead of untyped maps.
        Type originalType = new TypeToken<BaseOriginal<WjDeviceAssessDamageSub>>(){}.getType();
        BaseOriginal<WjDeviceAssessDamageSub> original = new Gson().fromJson(response, originalType);
        ArrayList<WjDeviceAssessDamageSub> arr = original.getRows();
        // All three lists are cleared and then refilled with the same rows, so each response
        // replaces the earlier data instead of adding to it. setAdapter then shows it.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(arr);
        mList.addAll(arr);
        mListTemp.addAll(arr);
        setAdapter();
    }
}
