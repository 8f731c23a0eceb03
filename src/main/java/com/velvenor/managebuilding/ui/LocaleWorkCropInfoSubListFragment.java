/*
 * Lists the crop-information sub records for one main record. All loading, paging and navigation
 * live in SimpleListFragment, and this class only supplies the adapter and list settings.
 */
package com.velvenor.managebuilding.ui;

import android.widget.BaseAdapter;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LocaleWorkCropInfoSubAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LocaleWorkCropInfoSub;
import com.velvenor.managebuilding.entity.LocaleWorkCropInfoSubListOriginal;
import com.velvenor.managebuilding.entity.SimpleListParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;

public class LocaleWorkCropInfoSubListFragment extends SimpleListFragment<LocaleWorkCropInfoSub> {

    @Override
    protected BaseAdapter initAdapter(BaseVolleyActivity activity, ArrayList<LocaleWorkCropInfoSub> list) {
        return new LocaleWorkCropInfoSubAdapter(activity, list);
    }

    @Override
    protected SimpleListParams initParams() {
        SimpleListParams params = new SimpleListParams();
        // Tapping or adding an item opens LocaleWorkCropInfoSubDetailActivity. Responses are
        // parsed as LocaleWorkCropInfoSubListOriginal.
        params.setClassDetailActivity(LocaleWorkCropInfoSubDetailActivity.class);
        params.setClassOriginal(LocaleWorkCropInfoSubListOriginal.class);
        params.setUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkCropInfoSub/appGetList.ht");
        // The main record id from mBaseParams is the list filter, so the list shows only that
        // record's sub items.
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("mainId", mBaseParams.getId()));
        params.setTitle(MyStringUtil.getStringResources(R.string.landWorkName, R.string.addItem));
        // Passes the parent's data status through unchanged.
        params.setDataStaus(mBaseParams.getDataStatus());
        return params;
    }
}
