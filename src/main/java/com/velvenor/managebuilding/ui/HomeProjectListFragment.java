/*
 * Paged, searchable project list. createParams stores a data status, and initData reads it back.
 * initView binds a search header and picks the title from that status. getparameters sends the
 * search text and the status to the project endpoint, and resolveResponse merges each page of rows
 * into one list behind one adapter. Tapping a row opens that project's menu screen.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.HomeProjectAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 项目列表
 */
public class HomeProjectListFragment extends BaseListFragment {
    @BindView(R.id.et_search_project)
    EditText mEtSearchProject;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    private HomeProjectAdapter listAdapter;
    private ArrayList<RProjectListMain> projectList;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private String dataStatus;

    /**
     * Builds the params a caller uses to open this screen; the status is later sent as the
     * ifAcceptance request parameter.
     */
    public static BaseParams createParams(String dataStatus) {
        BaseParams baseParams = new BaseParams();
        baseParams.setDataStatus(dataStatus);
        return baseParams;
    }

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse clears the old rows whenever getCurrentPage is 1.
        setIsPaging(true);
        dataStatus = mBaseParams.getDataStatus();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // A status equal to F, compared trimmed and ignoring case, selects one title; any other
        // value selects the other.
        setTitleCustom(MyStringUtil.equalsTrimmedIgnoreCase("F", dataStatus) ? 2131296565 : 2131296564);
        View headerView = mActivity.getLayoutInflater().inflate(2130969237,
                mListview, false);
        // The header views are bound here rather than in onCreateView, so mEtSearchProject stays
        // null until initView has run; getparameters checks for this.
        ButterKnife.bind(this, headerView);
        mEtSearchProject.setHint(2131298007);
        // The shared header layout also contains a date selector and tabs, which are hidden here;
        // only the search field and button are used.
        mLlSelectDate.setVisibility(View.GONE);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getparameters reads the search field on every request, so the text typed before
                // the tap becomes the projectName filter.
                refreshFromTop();
            }
        });
        mTabLayout.setVisibility(View.GONE);
        // Adding the header shifts item positions, so onListItemClick subtracts the header count.
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetAllProjectByType.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Before the header is bound, projectName is not put into the request at all.
        if (mEtSearchProject != null) {
            params.putParam("projectName", mEtSearchProject.getText().toString());
        }
        params.putParam("ifAcceptance", dataStatus);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<RProjectListMain> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<RProjectListMain>>() {
        }.getType());
        if (projectList == null) {
            projectList = new ArrayList<>();
        }

        // Page 1 replaces the list and later pages append to it; for example, 10 rows on page 1
        // plus 10 rows on page 2 gives 20.
        if (isPaging() && getCurrentPage() == 1) {
            projectList.clear();
        }
        projectList.addAll(baseOriginal.getRows());
        // The adapter is created once over projectList, and the same list instance is then changed
        // in place, so later pages only need notifyDataSetChanged.
        if (listAdapter == null) {
            listAdapter = new HomeProjectAdapter(mActivity, projectList);
            setListAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        // Header rows (search bar) are not project items.
        if (position < listView.getHeaderViewsCount()) {
            return;
        }
        // With one header, tapping position 3 reads adapter item 2.
        RProjectListMain projectListMain = (RProjectListMain) (listAdapter.getItem(position - listView.getHeaderViewsCount()));
        if (projectListMain != null) {
            // Opens the project menu screen with the row's duty info and the row itself, using
            // request code 0.
            BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class, ProjectInfoMenuFragment.buildParams(projectListMain.getDutyInfo(), projectListMain), 0);
        }
    }
}
