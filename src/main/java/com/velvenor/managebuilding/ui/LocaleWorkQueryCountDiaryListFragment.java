/*
 * Lists the operation sub-log entries that belong to one main record, newest first. The base list
 * fragment posts to getUrl with getparameters and passes the reply to resolveResponse, which
 * replaces the adapter's backing list in place. An OK result with code 1 from a launched screen
 * sends the same request again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.OperationDiaryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OperationDiary;
import com.velvenor.managebuilding.entity.OperationDiaryListOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LocaleWorkQueryCountDiaryListFragment extends BaseListFragment
{
    /**
     * The keys are built from the class name so they cannot collide with other fragments' argument
     * keys.
     */
    public static final String STATUS_EXTRA_KEY = LocaleWorkQueryCountDiaryListFragment.class.getSimpleName() + "EXTRA_STATUS";
    private static final String TITLE_EXTRA_KEY = LocaleWorkQueryCountDiaryListFragment.class.getSimpleName() + "EXTRA_TITLE";
    private String mainId;
    private OperationDiaryAdapter<OperationDiary> adapter;
    private ArrayList<OperationDiary> diaries;
    /**
     * All three values go into the arguments. In onCreate, item is read back as mainId and the
     * title is applied only when it is non-empty.
     */
    public static LocaleWorkQueryCountDiaryListFragment newInstanceWithStatusAndTitle(String item, String dataStatus, String title) {

        Bundle args = new Bundle();
        args.putString("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", item);
        args.putString(STATUS_EXTRA_KEY, dataStatus);
        args.putString(TITLE_EXTRA_KEY, title);

        LocaleWorkQueryCountDiaryListFragment fragment = new LocaleWorkQueryCountDiaryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocaleWorkQueryCountDiaryListFragment newInstanceForMain(String mainId)
    {
        // A null title makes onCreate skip setTitleCustom.
        return newInstanceWithStatusAndTitle(mainId, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseVolleyActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseVolleyActivity) getActivity();
        mainId = getArguments().getString("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM");
        String titleCustom = getArguments().getString(TITLE_EXTRA_KEY);
        if (!TextUtils.isEmpty(titleCustom))
        {
            setTitleCustom(titleCustom);
        }
        // The adapter is created once and wraps this same ArrayList, so the later clear, addAll
        // and notifyDataSetChanged calls refresh the view without a new adapter.
        diaries = new ArrayList<>();
        adapter = new OperationDiaryAdapter<>(mActivity, diaries);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/operationSubLog/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> params = new HashMap<>();
        // Rows are filtered by the main record and sorted on REG_DATE descending.
        params.put("mainId", mainId);
        params.put("orderField", "REG_DATE");
        params.put("orderSeq", "DESC");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        OperationDiaryListOriginal original = new Gson().fromJson(response, OperationDiaryListOriginal.class);
        // The reply must parse, carry rows and have result 1. An empty rows list still clears the
        // view, while missing rows keep the old entries and show the failure toast.
        if (original != null && original.getRows() != null && original.getResult() == 1) {
            diaries.clear();
            diaries.addAll(original.getRows());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Here super runs first for every result code, before the non-OK early return.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
        {
            return ;
        }
        if (requestCode == 1)
        {
            volleyPost();
        }

    }
}
