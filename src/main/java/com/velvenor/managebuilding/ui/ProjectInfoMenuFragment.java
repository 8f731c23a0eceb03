/*
 * Shows the function menu for one project: a header row with the project name, then a list of menu
 * entries fetched from the server. The remark and project item come from mBaseParams, in the shape
 * buildParams packs them. The remark picks the menu code that loadMenus sends. The response
 * refills guideMenus, the same list instance the adapter was built on, and then the adapter is
 * notified. A tap on a row parses the entry's alias to an int and opens a matching screen with the
 * project's id and name, or hands the entry to ConfigUtil.openMenu.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonMenuChildAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectInterface;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectInfoMenuFragment extends BaseFragment {
    @BindView(R.id.tvContractName)
    TextView tvContractName;
    @BindView(R.id.tvContractNo)
    TextView tvContractNo;
    @BindView(R.id.tvUserPicHeader)
    RoundImageView tvUserPicHeader;
    /**
     * Shared with the adapter by reference, so loadMenus must change this list in place rather
     * than assign a new one, or the adapter would keep showing the old list.
     */
    private ArrayList<GuideMenu> guideMenus;
    private PersonMenuChildAdapter adapter;
    /**
     * Not null after initData, because a missing or non-ProjectInterface item is replaced by an
     * empty RProjectListMain.
     */
    private ProjectInterface project;
    /**
     * Chooses the menu code in loadMenus and decides which detail screen the alias 3024 entry
     * opens.
     */
    private String remark;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_viewpager_easy, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        remark = mBaseParams.getRemark();
        // instanceof is false for null, so a null item also gets the empty fallback, and later
        // getId and getProjectName calls have an object to work on.
        project = mBaseParams.getItem() instanceof ProjectInterface ? (ProjectInterface) mBaseParams.getItem() : new RProjectListMain();
        guideMenus = new ArrayList<>();
        loadMenus();
    }

    /**
     * Assigned in initView, and setupHeader uses it both as the inflate parent and as the list
     * that receives the header.
     */
    ListView listView;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        listView = view.findViewById(R.id.myListViewFragment);
        setTitleCustom(R.string.info);

        // Has to run after listView is assigned above. It adds the header before setAdapter is
        // called below, which older ListView versions require.
        setupHeader();
        adapter = new PersonMenuChildAdapter(mActivity, guideMenus, false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows take the first positions. Taps on them are ignored, and the other
                // positions are shifted: with one header, position 3 maps to adapter item 2.
                if (position < listView.getHeaderViewsCount()) return;
                GuideMenu menu = (GuideMenu) adapter.getItem(position - listView.getHeaderViewsCount());
                if (menu == null) return;
                String alias = menu.getAlias();
                // An alias that does not parse gets the fallback 0. No branch matches 0, so that
                // entry ends up in ConfigUtil.openMenu.
                int intAlias = MyStringUtil.parseIntOr(alias, 0);
                if (intAlias == 3024) {
                    // The casts below require the passed item to be a
                    // ProjectCollectOriginal.ProjectCollectContent when the remark is "board"
                    // (trimmed, any case), and an RProjectListMain otherwise. Any other type
                    // throws ClassCastException.
                    if (MyStringUtil.equalsTrimmedIgnoreCase("board", mBaseParams.getRemark())) {
                        ProjectLedgerPagerActivity.newInstance(ProjectInfoMenuFragment.this, ProjectLedgerPagerActivity.class,
                                new BaseParams().setItem((ProjectCollectOriginal.ProjectCollectContent) project).setType(1), 0);
                    } else {
                        BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, MyProjectDetailActivity.class,
                                MyProjectDetailActivity.buildParams(remark, ((RProjectListMain) project)), 0);
                    }
                } else if (intAlias == 3013) {
                    // Opens the same list screen as the 3022 branch; the two differ only in the
                    // false/true flag passed to createParams.
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectProcessListActivity.class,
                            ProjectProcessListFragment.createParams(project.getId(), project.getProjectName(), false), 0);
                } else if (intAlias == 3014) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectDiaryReviewListActivity.class,
                            ProjectDiaryReviewListFragment.createParams(project.getId(), project.getProjectName()), 0);
                } else if (intAlias == 3022) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectProcessListActivity.class,
                            ProjectProcessListFragment.createParams(project.getId(), project.getProjectName(), true), 0);
                } else if (intAlias == 2039) {
                    // Passes the raw alias string along with the entry's resName and replaceIds,
                    // so the opened screen receives the menu's own configuration.
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, BusinessRecordTypeListActivity.class,
                            BusinessRecordTypeListActivity.newParams(menu.getResName(),
                                    menu.getReplaceIds(), alias, project.getId(), project.getProjectName()), 0);
                } else if (intAlias == 2020) {
                    // Both boolean flags are true here, unlike the 3050 branch, which uses the
                    // same screen with false flags and the fixed "wisdomDesign" in place of the
                    // menu's replaceIds.
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, BusinessRecordListActivity.class,
                            BusinessRecordListActivity.projectParams(menu.getResName(), menu.getReplaceIds(), true,
                                    project.getId(), project.getProjectName(), true), 0);
                } else if (intAlias == 3016) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ExpenseApplyListActivity.class,
                            ExpenseApplyListFragment.newParams(project.getId(), project.getProjectName()), 0);
                } else if (intAlias == 97) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectSignCollectPagerActivity.class,
                            ProjectSignCollectPagerActivity.createParams(project.getId(),
                                    project.getProjectName()), 0);
                } else if (intAlias == 3043) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, MaterialDetailListActivity.class,
                            MaterialDetailListFragment.newParams(project.getId(), project.getProjectName(), false), 0);
                } else if (intAlias == 3048) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, TrueGantActivity.class,
                            new BaseParams().setId(project.getId()).setName(project.getProjectName()), 0);
                } else if (intAlias == 3025) {
                    // The URL is relative, with the project id appended as the projectId query
                    // parameter. The 3026 branch builds the same shape of URL for its own page.
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, SimpleWebViewActivity.class,
                            new SimpleWebViewParams().setTitle(getResources().getString(R.string.contract_info))
                                    .setUrl("/mobileview/imsifwj/projectContract_query.ht?projectId=" + project.getId())
                                    .setRefreshButton(true)
                                    .setShowLoadingDialog(true).setLoadUrl(true), 0);
                } else if (intAlias == 3026) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, SimpleWebViewActivity.class,
                            new SimpleWebViewParams().setTitle(getResources().getString(R.string.pay_info))
                                    .setUrl("/mobileview/imsifwj/projectFee_query.ht?projectId=" + project.getId())
                                    .setRefreshButton(true)
                                    .setShowLoadingDialog(true).setLoadUrl(true), 0);
                } else if (intAlias == 3029) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectFileListActivity.class,
                            new BaseParams().setId(project.getId()), 0);
                } else if (intAlias == 3030) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, ProjectPersonListActivity.class,
                            new BaseParams().setId(project.getId()), 0);
                } else if(intAlias == 3044) {
                    // The data status passed on is a fixed string built from this class's name,
                    // not a value taken from the menu entry.
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, MonitorListActivity.class,
                            new BaseParams().setId(project.getId())
                                    .setDataStatus("com.velvenor.managebuilding.ui.ProjectInfoMenuFragment.Name"), 0);
                }else if (intAlias == 3050) {
                    BaseVolleyActivity.newInstance(ProjectInfoMenuFragment.this, BusinessRecordListActivity.class,
                            BusinessRecordListActivity.projectParams(menu.getResName(), "wisdomDesign", false,
                                    project.getId(), project.getProjectName(), false), 0);
                } else {
                    // Any alias not matched above, including the 0 fallback, is opened through the
                    // shared menu handler.
                    ConfigUtil.openMenu(mActivity, menu);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Makes no request when the remark maps to code 0, which leaves the list empty and shows only
     * the header.
     */
    private void loadMenus() {
        int code = RProjectListMain.getMenuCode(remark);
        if (code == 0) {
            return;
        }
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("alias", String.valueOf(code));

        // Errors are ignored, so a failed request leaves whatever the list already holds.
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<GuideMenuNew> menus = new Gson().fromJson(response, new TypeToken<BaseOriginal<GuideMenuNew>>() {
                }.getType());
                // A result of 0 shows the server message and keeps the current entries. Any other
                // value replaces them.
                if (menus.getResult() == 0) {
                    ToastUtil.showToast(menus.getMessage());
                } else {
                    // The list is cleared before refilling, so a repeated load does not duplicate
                    // entries.
                    guideMenus.clear();
                    ArrayList<GuideMenuNew> bottoms = new ArrayList<>();
                    // Skips rows whose name is "top" or "bottom" (trimmed, any case) and keeps
                    // every other row, despite the name of the collecting list.
                    for (GuideMenuNew bm : menus.getRows()) {
                        if (!MyStringUtil.equalsTrimmedIgnoreCase("top", bm.getName()) &&
                                !MyStringUtil.equalsTrimmedIgnoreCase("bottom", bm.getName())) {
                            bottoms.add(bm);
                        }
                    }
                    // Flattens the children of the kept rows in order. Rows top(2 children), A(3),
                    // B(1) give 4 entries: A's three, then B's one.
                    for (int i = 0; i < bottoms.size(); i++) {
                        guideMenus.addAll(bottoms.get(i).getChildren());
                    }
                    // Relies on adapter already existing, since it is created in initView.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    protected void setupHeader() {
        // Inflated with listView as parent only for layout parameters; attaching is left to
        // addHeaderView.
        View headView = mActivity.getLayoutInflater().inflate(R.layout.header_menu_single_line_view, listView, false);
        // Binds the three header fields from this header view. They stay null until this call, so
        // it must come before the setText and setVisibility calls below.
        ButterKnife.bind(this, headView);
        listView.addHeaderView(headView);

        // Safe from a null project because of the fallback in initData. Only the name is shown,
        // and the number and picture views are hidden.
        tvContractName.setText(project.getProjectName());
        tvContractNo.setVisibility(View.GONE);
        tvUserPicHeader.setVisibility(View.GONE);
    }

    /**
     * Packs the remark and item into the fields initData reads back through getRemark and getItem.
     */
    public static BaseParams buildParams(String remark, ProjectInterface projectItem) {
        BaseParams<ProjectInterface> params = new BaseParams<>();
        params.setRemark(remark);
        params.setItem(projectItem);
        return params;
    }
}
