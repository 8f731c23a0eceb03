/*
 * Lists the child forum types under one CompanyForumType, with the source string "from" choosing
 * both the endpoint and the request parameters. BaseListFragment calls getUrl and getparameters to
 * load, and each response replaces the adapter in showTypes. Tapping a type opens the forum pager
 * for that type and waits for a result. A RESULT_OK reply reloads the list through volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.CompanyForumTypeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgricultureServiceSecondFragment extends BaseListFragment {
    private CompanyForumTypeAdapter typeAdapter;
    private CompanyForumType forumType;
    private String from;
    /**
     * Argument keys built from the simple class name; the host activity reads its intent with the
     * same keys.
     */
    protected static final String extraValue = AgricultureServiceSecondFragment.class.getSimpleName() + ".EXTRA_VALUE";
    protected static final String extraFrom = AgricultureServiceSecondFragment.class.getSimpleName() + ".EXTRA_FROM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumType = (CompanyForumType) getArguments().getSerializable(extraValue);
        from = getArguments().getString(extraFrom);
        setBack(true);
        // forumType is required here: a null argument makes getName throw.
        setTitleCustom(forumType.getName());

    }

    @Override
    public String getUrl() {
        // The comparison ignores case. "all" and "query" share the second-menu endpoint and
        // "collect" uses a separate endpoint, while any other source, including null, gets an
        // empty path.
        if ("all".equalsIgnoreCase(from) || "query".equalsIgnoreCase(from)) {
            return "/ZTree/TreeNodeData/getSecondMenu.ht";
        } else if ("collect".equalsIgnoreCase(from)) {
            return "/ZTree/TreeNodeData/getMyTreeNodeDateSecond.ht";
        } else {
            return "";
        }

    }


    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // A query searches by the type's name, sent as cropType; every other source asks for the
        // children of the type's id, sent as pid.
        if ("query".equalsIgnoreCase(from)) {
            params.putParam("cropType", forumType.getName());
        } else {
            params.putParam("pid", forumType.getId());
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Type type = new TypeToken<ArrayList<CompanyForumType>>() {
        }.getType();
        List<CompanyForumType> typeList = new Gson().fromJson(response, type);
        showTypes(typeList);
    }

    private void showTypes(List<CompanyForumType> typeList) {
        // A null parse result, which Gson returns for an empty body, becomes an empty list so the
        // adapter always gets a list.
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        // A new adapter is built for each response and replaces the old one, so results never pile
        // up across reloads.
        typeAdapter = new CompanyForumTypeAdapter(getActivity(), typeList);
        setListAdapter(typeAdapter);
        ((CompanyForumTypeAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is shifted by one, so list position 1 reads adapter item 0.
        CompanyForumType type = typeAdapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), AgriculturalForumPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE", type);
        // Only "collect" changes the source passed on, to "collect_type"; "all", "query" and
        // anything else pass "type".
        if ("all".equalsIgnoreCase(from)) {
            intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "type");
        } else if ("collect".equalsIgnoreCase(from)) {
            intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "collect_type");
        } else {
            intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "type");
        }
        startActivityForResult(intent, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reloads the type list after the pager reports RESULT_OK; any other result does
            // nothing, and the superclass call is skipped as well.
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static Fragment newInstance11(CompanyForumType forumType, String from) {
        Bundle args = new Bundle();
        args.putSerializable(extraValue, forumType);
        args.putSerializable(extraFrom, from);
        AgricultureServiceSecondFragment fragment = new AgricultureServiceSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
