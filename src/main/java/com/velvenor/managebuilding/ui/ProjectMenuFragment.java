/*
 * Shows a grouped menu in an expandable list. initData creates guideMenus and posts the menu
 * request. initView builds gridMenuAdapter over that same list object. On a successful reply, the
 * handler clears and refills that list, notifies the adapter and expands every group. The handler
 * therefore relies on gridMenuAdapter already having been created. Tapping an entry hands it to
 * ConfigUtil.openMenu.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.GridMenuAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.HintUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectMenuFragment extends BaseFragment {
    @BindView(R.id.lvGuide)
    ExpandableListView lvGuide;
    private ArrayList<GuideMenuNew> guideMenus;
    private GridMenuAdapter gridMenuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_guide, container, false);
        // lvGuide is only assigned by this bind call, so anything touching lvGuide must run after
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, and passes the current adapter to the hint
        // loader.
        HintUtil.loadHintForExpandable(mActivity, gridMenuAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Created once and never replaced; the response handler clears and refills this same
        // object, which is what the adapter was built over.
        guideMenus = new ArrayList<>();
        loadMenus();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.menu);
        // No group arrow is shown, since every group is expanded after loading and header clicks
        // are consumed below.
        lvGuide.setGroupIndicator(null);
        lvGuide.setDivider(null);
        // Groups stay expanded; clicking a group header does nothing.
        lvGuide.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Each tapped entry is passed with the hosting activity to ConfigUtil.openMenu.
        gridMenuAdapter = new GridMenuAdapter(mActivity, guideMenus, new GridMenuAdapter.Callback() {
            @Override
            public void onMenuClick(GuideMenu menu) {
                ConfigUtil.openMenu(mActivity, menu);
            }
        });
        lvGuide.setAdapter(gridMenuAdapter);
    }

    private void loadMenus() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht");
        HashMap<String, String> params = new HashMap<>();
        // The alias value is sent as given and is the only request parameter.
        params.put("alias", "3002");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<GuideMenuNew> firstElements = new Gson().fromJson(
                        response, new TypeToken<BaseOriginal<GuideMenuNew>>() {
                        }.getType());
                // A result of 0 shows the returned message and leaves the current list untouched;
                // any other result is handled as a successful reply.
                if (firstElements.getResult() == 0) {
                    ToastUtil.showToast(firstElements.getMessage());
                } else {
                    // This local shadows the field, so the field is reached through
                    // ProjectMenuFragment.this below.
                    ArrayList<GuideMenuNew> guideMenus = firstElements.getRows();
                    ProjectMenuFragment.this.guideMenus.clear();
                    for (GuideMenuNew guideMenu : guideMenus) {
                        // Rows whose name matches "top" or "bottom" through
                        // equalsTrimmedIgnoreCase are skipped. All other rows are kept in the
                        // order the server sent them.
                        if (!MyStringUtil.equalsTrimmedIgnoreCase("top", guideMenu.getName()) &&
                                !MyStringUtil.equalsTrimmedIgnoreCase("bottom", guideMenu.getName())) {
                            ProjectMenuFragment.this.guideMenus.add(guideMenu);
                        }
                    }
                    gridMenuAdapter.notifyDataSetChanged();
                    // Expanding happens after notifyDataSetChanged, so the group count reflects
                    // the refilled list. If the adapter reports three groups, groups 0, 1 and 2
                    // are expanded.
                    for (int i = 0; i < gridMenuAdapter.getGroupCount(); i++) {
                        lvGuide.expandGroup(i);
                    }

                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
