/*
 * Shows every menu entry in a single grid. initData posts a request with type "all", and the
 * response is parsed into top-level groups. Each group's children are flattened into one list,
 * which backs both the grid adapter and the item click handler. The menus field is replaced on
 * every response, so a click indexes into the list the adapter last received. Tapping a cell hands
 * the chosen GuideMenu to ConfigUtil.openMenu.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.GridSecondViewAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AllMenuFragment extends BaseFragment {
    @BindView(R.id.lv_guide)
    MyGridView lvGuide;
    private BaseOriginal<GuideMenuNew> menuResponse;
    private ArrayList<GuideMenu> menus;//存储包含的所有菜单

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills lvGuide from this inflated view, and lvGuide stays null until
        // this runs.
        final View v = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        loadMenus();
    }


    private void loadMenus() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht");

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "all");
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the GuideMenuNew type argument at
                // runtime, so Gson builds typed rows instead of untyped maps.
                menuResponse = gson.fromJson(response, new TypeToken<BaseOriginal<GuideMenuNew>>() {
                }.getType());
                menus = new ArrayList<>();
                ArrayList<GuideMenuNew> rows = menuResponse.getRows();
                // Flattens one level and keeps group order, with each group's children in their
                // own order. For example, groups with 3 and 2 children give 5 cells: the first
                // group's three, then the second group's two.
                for (int i = 0; i < rows.size(); i++) {
                    menus.addAll(rows.get(i).getChildren());
                }
                // A new adapter is built on each response instead of being notified, because menus
                // is a new list every time.
                GridSecondViewAdapter gridAdapter = new GridSecondViewAdapter(getActivity(), menus);
                lvGuide.setAdapter(gridAdapter);
            }
        });
    }


    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("全部栏目");


        lvGuide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header, so position maps straight into menus, the same list the
                // adapter was given.
                GuideMenu item = menus.get(position);
                ConfigUtil.openMenu(mActivity, item);
            }
        });
    }
}
