/*
 * A generic list screen that fetches rows from a URL and opens a detail activity for adding or
 * viewing. initData reads the title, URL, data status, request parameters, response class and
 * detail activity from initParams. It also creates three row lists and the adapter over mList.
 * resolveResponse parses a response with the stored class and refills all three lists. The add
 * action opens the detail activity with type 2 and no item, and a row tap opens it with type 1 and
 * that row. An OK result from either reloads the list through volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArray;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.SimpleListParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SimpleListFragment<T extends BaseModel> extends BaseListFragment {

    private String mTitle;
    protected static final int REQUEST_ADD = 100;
    protected static final int REQUEST_DETAIL = 200;

    /**
     * Must be a BaseArray subclass whose getRows returns items of type T, since resolveResponse
     * casts the rows unchecked.
     */
    public Class<? extends BaseArray> mClassOriginal;

    protected BaseAdapter mAdapter;

    /**
     * The adapter is built on this exact list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    protected ArrayList<T> mList;

    /**
     * mListOriginal keeps the rows as loaded. setAdapter copies mListTemp into mList, so changing
     * mListTemp and then calling setAdapter changes what is shown.
     */
    protected ArrayList<T> mListOriginal;
    protected ArrayList<T> mListTemp;

    protected ParamsNotEmpty mParamsNotEmpty;

    private Class<? extends BaseVolleyActivity> mClassDetailActivity;

    private String mDataStatus;

    private String mUrl;

    public ParamsNotEmpty getmParamsNotEmpty() {
        return mParamsNotEmpty;
    }

    public void setmParamsNotEmpty(ParamsNotEmpty mParamsNotEmpty) {
        this.mParamsNotEmpty = mParamsNotEmpty;
    }

    protected abstract BaseAdapter initAdapter(BaseVolleyActivity activity, ArrayList<T> list);

    protected abstract SimpleListParams initParams();

    @Override
    public void initData() {
        super.initData();
        SimpleListParams params = initParams();
        mTitle = params.getTitle();
        mUrl = params.getUrl();

        mDataStatus = params.getDataStaus();

        mParamsNotEmpty = params.getParamsNotEmpty();
        mClassOriginal = params.getClassOriginal();

        mClassDetailActivity = params.getClassDetailActivity();
        mList = new ArrayList<>();
        mListOriginal = new ArrayList<>();
        mListTemp = new ArrayList<>();
        // The adapter receives mList here, which ties the displayed rows to that instance.
        mAdapter = initAdapter(mActivity, mList);

        // The default object gives getparameters something to read when initParams supplies no
        // parameters.
        if (mParamsNotEmpty == null) {
            mParamsNotEmpty = new ParamsNotEmpty();
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom(mTitle);
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseArray rsp = gson.fromJson(response, mClassOriginal);
        ArrayList<T> rows = (ArrayList<T>) rsp.getRows();
        // All three lists are cleared before being filled, so each load replaces the rows instead
        // of appending to them.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(rows);
        mList.addAll(rows);
        mListTemp.addAll(rows);
        // The adapter is attached on each response. setAdapter then copies mListTemp, which equals
        // the new rows at this point, into mList and notifies.
        setListAdapter(mAdapter);
        setAdapter();
    }

    protected void setAdapter() {
        // mListTemp is non-null once initData has run; the check covers calls made before that.
        if (mListTemp != null) {
            mList.clear();
            mList.addAll(mListTemp);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add menu appears only when the data status equals "new" or "newback" according to
        // MyStringUtil.equalsTrimmed.
        if (MyStringUtil.equalsTrimmed(mDataStatus, "new") || MyStringUtil.equalsTrimmed(mDataStatus, "newback")) {
            inflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_addItem,
                    R.id.item_add, R.id.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ifHandled = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                // page type 2 = add
                mBaseParams.setType(2);
                // Clearing the item makes the detail screen start from nothing instead of the last
                // row viewed, because mBaseParams is shared between calls.
                mBaseParams.setItem(null);
                BaseVolleyActivity.newInstance(SimpleListFragment.this, mClassDetailActivity, mBaseParams, REQUEST_ADD);
                break;
            default:
                ifHandled = super.onOptionsItemSelected(item);
                break;
        }
        return ifHandled;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public HashMap<String, String> getparameters() {
        return mParamsNotEmpty.getParams();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (mAdapter == null) {
            return;
        }
        // Position 0 is ignored, then the header count is subtracted. With one header view,
        // tapping position 3 reads adapter item 2.
        if (position == 0) {
            return;
        }
        BaseModel object = (BaseModel) mAdapter.getItem(position - l.getHeaderViewsCount());
        mBaseParams.setItem(object);
        // page type 1 = view
        mBaseParams.setType(1);
        BaseVolleyActivity.newInstance(SimpleListFragment.this, mClassDetailActivity, mBaseParams, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the same way. Any other code, or a result other than OK,
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD) {
                volleyPost();
            }
            if (requestCode == REQUEST_DETAIL) {
                volleyPost();
            }
        }
    }
}
