/*
 * Lists project joiner records for one selected project and sends the user to detail screens to
 * add or view them. A search header opens a project picker, and its result is stored in
 * selectedProject, shown in the header, and triggers a reload. The reload's parameters and
 * response fill projectJoiners and the adapter. The from value, read from the base parameters,
 * switches the title, record type, adapter, detail screen and options menu between two modes, with
 * 4 selecting the investment variant. Returns from a detail screen and both bulk menu actions end
 * in a reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectInvestmentPublishAdapter;
import com.velvenor.managebuilding.adapter.ProjectRecruitmentPublishAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectRecruitmentPublishListFragment extends BaseListFragment {
    private BaseButterKnifeAdapter adapter;
    /**
     * Mode read in initData: 4 selects the investment screens and the TZJM record type, and any
     * other value selects the recruitment ones.
     */
    private int from;
    @BindView(2131755572)
    TextView mTvSearchProject;
    /**
     * Project chosen in the picker. It is null until then, which blocks adding and the bulk
     * actions and leaves projectId out of the request.
     */
    private ProjectCollectOriginal.ProjectCollectContent selectedProject;
    /**
     * Kept as one list object across responses, emptied and refilled each time, and handed to the
     * adapter when the adapter is first created.
     */
    private ArrayList<RProjectJoiner> projectJoiners;
    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        // The title depends on from, so initData must already have run for the investment title to
        // appear.
        int titleRes = 2131298122;
        if (this.from == 4) {
            titleRes = 2131297379;
        }
        setTitleCustom(titleRes);
        addSearchHeader();
        // The floating button adds a record. Without a project it only shows a toast; otherwise it
        // opens the mode's detail screen in mode 2 with no joiner and the selected project, using
        // request code 2 so that the return triggers a reload.
        FloatingActionButton famButton = getFamButton();
        famButton.setVisibility(View.VISIBLE);
        famButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectRecruitmentPublishListFragment.this.selectedProject == null) {
                    ToastUtil.showResToast(2131297313);
                } else if (ProjectRecruitmentPublishListFragment.this.from == 4) {
                    BaseVolleyActivity.newInstance(ProjectRecruitmentPublishListFragment.this, ProjectInvestmentPublishDetailActivity.class,
                            ProjectInvestmentPublishDetailFragment.createPublishParams(2, null, ProjectRecruitmentPublishListFragment.this.selectedProject), 2);
                } else {
                    BaseVolleyActivity.newInstance(ProjectRecruitmentPublishListFragment.this, ProjectRecruitmentPublishDetailActivity.class,
                            ProjectRecruitmentPublishDetailFragment.buildPublishParams(2, null, ProjectRecruitmentPublishListFragment.this.selectedProject), 2);
                }
            }
        });
    }

    protected void addSearchHeader() {
        // Inflated with the list as parent but not attached, so the layout params suit a ListView
        // row; ButterKnife.bind then fills mTvSearchProject from this header.
        View headerView = this.mActivity.getLayoutInflater().inflate(2130969227, this.mListview, false);
        ButterKnife.bind(this, headerView);
        this.mTvSearchProject.setHint(2131298603);
        this.mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 tells onActivityResult that the result is a project pick.
                BaseVolleyActivity.newInstance(ProjectRecruitmentPublishListFragment.this, ProjectManageSelectListForRecruiActivity.class, ProjectSelectListFragment.createParams(true), 1);
            }
        });
        // The header moves data rows down by the header count, and onListItemClick subtracts that
        // count again.
        this.mListview.addHeaderView(headerView);
    }

    @Override
    public void initData() {
        super.initData();
        this.from = this.mBaseParams.getFrom();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getProjectJoinerListByProjectId.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Before a project is picked, the request carries only jobNo and recordType.
        if (this.selectedProject != null) {
            paramsNotEmpty.putParam("projectId", this.selectedProject.getId());
        }
        paramsNotEmpty.putParam("jobNo", this.mCurrentUser.getJobNumber());
        // from == 4 sends TZJM; any other value sends LWZP.
        paramsNotEmpty.putParam("recordType", this.from == 4 ? "TZJM" : "LWZP");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Each response replaces the whole list: the rows are parsed from the BaseOriginal wrapper
        // and copied into projectJoiners after it has been cleared.
        ArrayList dataList = ((BaseOriginal<RProjectJoiner>) new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectJoiner>>() {}.getType())).getRows();
        if (this.projectJoiners == null) {
            this.projectJoiners = new ArrayList<>();
        }
        this.projectJoiners.clear();
        this.projectJoiners.addAll(dataList);
        // The adapter is built only on the first response, using the mode's adapter class; later
        // responses only notify it.
        if (this.adapter == null) {
            BaseButterKnifeAdapter baseButterKnifeGridAdapter;
            if (this.from == 4) {
                baseButterKnifeGridAdapter = new ProjectInvestmentPublishAdapter(this.mActivity, this.projectJoiners);
            } else {
                baseButterKnifeGridAdapter = new ProjectRecruitmentPublishAdapter(this.mActivity, this.projectJoiners, this);
            }
            this.adapter = baseButterKnifeGridAdapter;
            setListAdapter(this.adapter);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only RESULT_OK results act, so a cancelled picker or detail screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Code 1 is the picker: the returned project becomes selectedProject, its name
                // fills the header, and the list reloads for it.
                this.selectedProject = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                this.mTvSearchProject.setText(this.selectedProject.getProjectName());
                volleyPost();
            }
            // Code 2 is a detail screen returning, so the list reloads to show any change it made.
            if (requestCode == 2) {
                volleyPost();
            }
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // Positions below the header count belong to the search header and are ignored. With one
        // header, position 3 maps to adapter item 2.
        if (position >= listView.getHeaderViewsCount()) {
            RProjectJoiner rProjectJoiner = (RProjectJoiner) this.adapter.getItem(position - this.mListview.getHeaderViewsCount());
            // Existing rows open in mode 1 with the clicked joiner and no project, again using
            // request code 2.
            if (this.from == 4) {
                BaseVolleyActivity.newInstance(this, ProjectInvestmentPublishDetailActivity.class, ProjectInvestmentPublishDetailFragment.createPublishParams(1, rProjectJoiner, null), 2);
            } else {
                BaseVolleyActivity.newInstance(this, ProjectRecruitmentPublishDetailActivity.class, ProjectRecruitmentPublishDetailFragment.buildPublishParams(1, rProjectJoiner, null), 2);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The bulk-action menu is added only outside the investment mode.
        if (this.from != 4) {
            menuInflater.inflate(2131820549, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String buildUrl;
        ParamsNotEmpty paramsNotEmpty;
        // The first item posts projectOpenAll for the selected project. A result of 1 refreshes
        // from the top, any other result shows the server's message, and network errors are
        // ignored.
        if (menuItem.getItemId() == 2131758256) {
            if (this.selectedProject == null) {
                ToastUtil.showResToast(2131297313);
            } else {
                buildUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/projectOpenAll.ht");
                paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("projectId", this.selectedProject.getId());
                this.mActivity.volleyPost(buildUrl, paramsNotEmpty.getParams(), new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError volleyError) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        Base base = new Gson().fromJson(response, Base.class);
                        if (base.getResult() == 1) {
                            ProjectRecruitmentPublishListFragment.this.refreshFromTop();
                        } else {
                            ToastUtil.showToast(base.getMessage());
                        }
                    }
                });
            }
        }
        // The second item does the same with projectFinishAll. The two checks run independently,
        // and both end in the superclass call.
        if (menuItem.getItemId() == 2131758257) {
            if (this.selectedProject == null) {
                ToastUtil.showResToast(2131297313);
            } else {
                buildUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/projectFinishAll.ht");
                paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("projectId", this.selectedProject.getId());
                this.mActivity.volleyPost(buildUrl, paramsNotEmpty.getParams(), new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError volleyError) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        Base base = new Gson().fromJson(response, Base.class);
                        if (base.getResult() == 1) {
                            ProjectRecruitmentPublishListFragment.this.refreshFromTop();
                        } else {
                            ToastUtil.showToast(base.getMessage());
                        }
                    }
                });
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
