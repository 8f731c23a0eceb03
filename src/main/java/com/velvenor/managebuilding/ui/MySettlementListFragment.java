/*
 * Shows a paged, searchable list of projects and opens a MySettlementActivity for the project
 * tapped. initView adds a search header above the list, and the search button restarts loading
 * from the top. For each request, getparameters reads the typed name and the current user's
 * identifiers. resolveResponse parses the JSON reply into projectList, which the adapter shows.
 * initData switches paging on.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectInfoListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MySettlementListFragment extends BaseListFragment
{
    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    @BindView(R.id.et_search_project)
    EditText mEtSearchProject;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    private ProjectInfoListAdapter adapter;
    /**
     * Backing list for the adapter. It stays the same instance across pages, so the adapter
     * created on the first response keeps seeing the new rows.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList;

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目选择");
        // The header is inflated without a parent and bound with ButterKnife, so the search fields
        // below point into it. It only becomes visible once it is added as a list header at the
        // end of this method.
        View mView = mActivity.getLayoutInflater().inflate(R.layout.search_header, null, false);
        ButterKnife.bind(this, mView);
        mEtSearchProject.setHint(R.string.entering_project_name);
        // The header's date selector is hidden, so this list filters by project name only.
        mLlSelectDate.setVisibility(View.GONE);

        mBtnSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // getparameters reads the search box at request time, so the request uses whatever
                // text is typed now. A search starts again from page 1.
                refreshFromTop();
            }
        });
        mListview.addHeaderView(mView);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The name is trimmed, so a name made only of spaces is sent as an empty string.
        String name = mEtSearchProject.getText().toString().trim();
        params.putParam("projectName", name);
        params.putParam("LoginUserJobNo", mCurrentUser.getJobNumber());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("iflog","T");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String s)
    {
        ProjectCollectOriginal allProjectList = new Gson().fromJson(s, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectListTemp = allProjectList.getRows();
        // Created on the first response and kept from then on.
        if (null == projectList)
        {
            projectList = new ArrayList<>();
        }
        // On page 1 of a paged load the old rows are dropped, so a new search replaces the
        // results. Later pages are appended to the rows already held.
        if (isPaging() && (getCurrentPage() == 1))
        {
            projectList.clear();
        }
        projectList.addAll(projectListTemp);

        // The adapter is created once around projectList and reused. Later responses only notify
        // it of the change.
        if (adapter == null)
        {
            adapter = new ProjectInfoListAdapter(mActivity, projectList);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, final int position, long id)
    {
        Class<MySettlementActivity> cls = MySettlementActivity.class;
        // Positions 0 and 1 are ignored, and rows are read at position - 2. For example, tapping
        // position 5 opens projectList item 3.
        if (position < 2)
        {
            return;
        }
        String projectId = projectList.get(position - 2).getId();
        // Passes the tapped project's id through BaseParams, with request code 0.
        BaseVolleyActivity.newInstance(this, cls, new BaseParams().setId(projectId), 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);
    }
}
