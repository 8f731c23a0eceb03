/*
 * Lets the user pick departments from an organisation tree. getparameters asks, for the current
 * member, for org nodes of three styles without staff. resolveResponse loads the returned nodes
 * into the base class's three lists and sets the adapter. A multi-selection comes back as an
 * Intent holding comma-joined names under EXTRA_NAME and codes under EXTRA_CODE. Text search
 * matches the name and extParam fields.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.DepartmentSearchAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DepartmentSearchListFragment extends BaseMultiSearchListFragment {
    /**
     * Keys are prefixed with the simple class name, so this one is
     * DepartmentSearchListFragmentEXTRA_CODE.
     */
    public static final String EXTRA_CODE = DepartmentSearchListFragment.class.getSimpleName() + "EXTRA_CODE";
    public static final String EXTRA_NAME = DepartmentSearchListFragment.class.getSimpleName() + "EXTRA_NAME";

    @Override
    public int getSelectMode() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.hint_dept_select);
    }

    @Override
    protected Intent getSelectIntent(Object data) {
        return buildSelectIntent((DictionaryTreeContent) data);
    }

    @Override
    protected String[] setQueryField() {
        return new String[]{"name", "extParam"};
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memCode", mCurrentUser.getMemberCode());
        params.putParam("async", String.valueOf(true));
        params.putParam("ifContainStaff", String.valueOf(false));//true 人员
        params.putParam("orgStyles", "'001','002','003'");

        return params.getParams();
    }

    @Override
    public void resolveResponse(String json) {
        Gson gson = new Gson();
        DictionaryTreeContent[] responseContents = gson.fromJson(json, DictionaryTreeContent[].class);
        // A null parse result becomes an empty array, so the lists are still cleared and the
        // adapter is still set.
        if (responseContents == null) {
            responseContents = new DictionaryTreeContent[]{};
        }
        List<DictionaryTreeContent> responseData = Arrays.asList(responseContents);
        ArrayList<DictionaryTreeContent> contents = new ArrayList<>(responseData);
        // All three lists are cleared and refilled with the same items, so any earlier filtering
        // is dropped.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(contents);
        mList.addAll(contents);
        mListTemp.addAll(contents);
        setAdapter();
    }

    protected DepartmentSearchAdapter createAdapter() {
        // The adapter reads mList, the list that resolveResponse refills.
        return new DepartmentSearchAdapter(mActivity, mList, null);
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    protected Intent getSelectIntent(ArrayList data) {
        Intent intent = new Intent();

        // Names are joined with commas, so nodes A and B give A,B.
        String resultSetName = MyStringUtil.joinObjectField(data, "name", ",");

        // The codes are taken from each node's customAttrs field, in the same order as the names.
        String resultSetCode = MyStringUtil.joinObjectField(data, "customAttrs", ",");

        intent.putExtra(EXTRA_NAME, resultSetName);
        intent.putExtra(EXTRA_CODE, resultSetCode);

        return intent;
    }

    /**
     * The single-item path returns an Intent with no extras.
     */
    protected Intent buildSelectIntent(DictionaryTreeContent data) {
        return new Intent();
    }


}
