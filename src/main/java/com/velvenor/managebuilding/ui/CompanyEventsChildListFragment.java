/*
 * Lists the custom properties that belong to one memorabilia record, identified by mainId.
 * newInstance stores mainId and an optional docQuery flag in the arguments, and onCreate reads
 * them back. getUrl and getparameters describe the list request. resolveResponse parses the reply
 * into properties and installs an adapter over that same list. Tapping a row opens
 * CompanyEventsChildActivity with the selected property.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.StageDefinePropertyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.DefinePropertyOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyEventsChildListFragment extends BaseListFragment
{
    protected static final String fromExtraKey = CompanyEventsChildListFragment
            .class.getSimpleName() + "EXTRA_FROM";
    private String mainId, docQuery;
    /**
     * Backs both the adapter and the click lookup. It is refilled in place, so the two always
     * refer to the same rows.
     */
    private ArrayList<DefineProperty> properties;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mainId = getArguments().getString(CompanyEventsListFragment.extraValueKey);
        docQuery = getArguments().getString(fromExtraKey);
        properties  = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appGetByIdList" +
                ".ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", mainId);
        // ifDocQuery is added only when docQuery trimmed equals T, ignoring case. The value sent
        // is docQuery as given; null, empty or any other value omits the parameter.
        if (!MyStringUtil.isEmptyOrNullText(docQuery))
        {
            if (MyStringUtil.equalsTrimmedIgnoreCase("T", docQuery))
            {
                params.putParam("ifDocQuery", docQuery);
            }
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        DefinePropertyOriginal definePropertyOriginal = new Gson().fromJson(response,
                DefinePropertyOriginal.class);
        ArrayList<DefineProperty> defineProperties = definePropertyOriginal.getRows();
        // Success needs result 1 and non-null rows. Otherwise a toast is shown and the previously
        // loaded rows stay as they are.
        if (1 == definePropertyOriginal.getResult() && defineProperties != null)
        {
            properties.clear();
            properties.addAll(defineProperties);
            setListAdapter(new StageDefinePropertyListAdapter(mActivity, properties));
        } else
        {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        super.onListItemClick(listView, view, position, id);
        // Positions are offset by one: position 1 selects properties.get(0).
        DefineProperty property = properties.get(position - 1);
        Intent intent = new Intent(getActivity(), CompanyEventsChildActivity.class);
        intent.putExtra(CompanyEventsChildDetailFragment.propertyExtraKey, property);
        startActivity(intent);
    }

    /**
     * mainId is stored under CompanyEventsListFragment's key, which onCreate reads back.
     */
    public static CompanyEventsChildListFragment newInstance(String mainId, String docQuery)
    {
        Bundle args = new Bundle();
        args.putString(CompanyEventsListFragment.extraValueKey, mainId);
        args.putString(fromExtraKey, docQuery);
        CompanyEventsChildListFragment fragment = new CompanyEventsChildListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
