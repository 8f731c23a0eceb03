/*
 * Loads the workbench menu groups and shows them as a fully expanded expandable list.
 * getparameters sends fixed type and commonType values to the URL from getUrl. resolveResponse
 * parses the reply into GuideMenuNew rows, keeps those whose trimmed name is not "bottom", builds
 * a fresh WorkbenchAdapter over them and expands every group. resolveResponse relies on listView,
 * which is only set in initView.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.WorkbenchAdapter;
import com.velvenor.managebuilding.base.BaseExpandableListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class WorkbenchListFragment extends BaseExpandableListFragment{


    private ArrayList<GuideMenuNew> guideMenus;
    private WorkbenchAdapter adapter;
    private ExpandableListView listView;

    @Override
    public void initData() {
        super.initData();
        setBack(true);
        setTitleCustom(2131296603);
        // The list is created once and cleared on each successful response, so every new adapter
        // wraps this same list object.
        guideMenus = new ArrayList<GuideMenuNew>()
        ;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        listView=(ExpandableListView) getListView();
        listView.setGroupIndicator(null);
        listView.setDivider(null);    //去掉分割线
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("type", "all");
        params.putParam("commonType","IF");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills rows with
        // GuideMenuNew objects instead of generic maps.
        Type listType = new TypeToken<BaseOriginal<GuideMenuNew>>() {
        }.getType();
        BaseOriginal<GuideMenuNew> original = gson.fromJson(response, listType);
        // Only a non-null reply whose result equals 1 changes anything; any other reply leaves the
        // current list and adapter untouched.
        if (original != null && 1 == original.getResult()) {
            guideMenus.clear();
            for(GuideMenuNew gmn: original.getRows()){
                // 过滤掉名称为 bottom 的菜单
                if(!MyStringUtil.equalsTrimmed("bottom",gmn.getName())){
                    guideMenus.add(gmn);
                }
            }
            if (guideMenus != null) {
                // A new adapter is built on every successful response rather than refreshing the
                // previous one.
                adapter=new WorkbenchAdapter(mActivity,guideMenus,null);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Groups are expanded only after the adapter is set, because expandGroup works on
                // the groups the adapter reports.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    listView.expandGroup(i);
                }
            }

        }
    }
}
