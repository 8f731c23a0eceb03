/*
 * Loads enterprises from the server and lets the user pick one or several. initData takes the
 * search mode, the wl type and the from flag out of mBaseParams, and getparameters builds the
 * request from them. resolveResponse loads the rows into the three lists the base class works on.
 * The two getSelectIntent overloads return either one whole item or the joined names and ids as
 * the result.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.EnterpriseSearchAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class EnterpriseSearchListFragment extends BaseMultiSearchListFragment {
    /**
     * Each result key starts with the class simple name. The name and code extras carry the values
     * joined for a multi-choice result, and the item extra carries one EnterpriseList.
     */
    public static final String extraName = EnterpriseSearchListFragment.class.getSimpleName() + "EXTRA_NAME";
    public static final String extraCode = EnterpriseSearchListFragment.class.getSimpleName() + "EXTRA_CODE";
    public static final String extraItem = EnterpriseSearchListFragment.class.getSimpleName() + "EXTRA_ITEM";

    /**
     * Set in initData. Because a default instance is used when mBaseParams has another type,
     * getMode and getWlType can be called afterwards without a null check.
     */
    private CustomerMultiSearchParams searchParams;
    /**
     * Copied from mBaseParams.getFrom(). Only the value 1 changes the request, by adding
     * ifCanShare=F.
     */
    private int from;


    @Override
    protected Intent getSelectIntent(Object object) {
        return buildSelectIntent((EnterpriseList) object);
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.title_activity_enterprise_search_list);
        mListview.setDividerHeight(0);
    }

    @Override
    public void initData() {
        super.initData();
        if (mBaseParams instanceof CustomerMultiSearchParams)
            searchParams = (CustomerMultiSearchParams) mBaseParams;
        else
            searchParams = new CustomerMultiSearchParams();
        from = mBaseParams.getFrom();
    }

    @Override
    protected String[] setQueryField() {
        return new String[]{"enterpriseName", "regionName", "contactName"};
    }

    protected EnterpriseSearchAdapter createAdapter() {
        // The adapter's last argument is true only when the search mode is 0.
        return new EnterpriseSearchAdapter(mActivity, mList, null, searchParams.getMode() == 0);
    }

    @Override
    protected Intent getSelectIntent(ArrayList mSelectArray) {
        Intent intent = new Intent();
        // Both values come from the same mSelectArray with a comma separator: names from
        // enterpriseName and codes from id.
        String name = MyStringUtil.joinObjectField(mSelectArray, "enterpriseName", ",");
        String code = MyStringUtil.joinObjectField(mSelectArray, "id", ",");
        intent.putExtra(extraName, name);
        intent.putExtra(extraCode, code);
        return intent;
    }

    /**
     * A null item gives a result intent with no extras. Otherwise the whole item is stored under
     * extraItem.
     */
    protected Intent buildSelectIntent(EnterpriseList item) {
        Intent intent;
        if (item == null) {
            intent = new Intent();
        } else {
            intent = new Intent();
            intent.putExtra(extraItem, item);
        }
        return intent;
    }

    @Override
    public int getSelectMode() {
        return searchParams.getMode();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/enterpriseList/getListAll.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("enterpriseName", "");
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("regionCode", "");
        paramsNotEmpty.putParam("type", "");
        paramsNotEmpty.putParam("wlType", searchParams.getWlType());
        // from == 1 adds ifCanShare=F. Any other value leaves that key out of the request.
        if (1 == from) {
            paramsNotEmpty.putParam("ifCanShare", "F");
        }
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String responseString) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // EnterpriseList rows and not plain maps.
        BaseOriginal<EnterpriseList> baseOriginal = new Gson().fromJson(responseString, new TypeToken<BaseOriginal<EnterpriseList>>() {
        }.getType());
        ArrayList<EnterpriseList> entities = baseOriginal.getRows();
        // All three lists are cleared and refilled with the same rows, so each response replaces
        // the earlier results instead of adding to them. setAdapter then redraws.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(entities);
        mList.addAll(entities);
        mListTemp.addAll(entities);
        setAdapter();
    }
}
