/*
 * A project picker list. Its header holds a search box, and the search button calls volleyPost.
 * getparameters sends the trimmed project name together with the user's job number and member
 * code. resolveResponse replaces the shared project list in place. Tapping a row opens a screen
 * chosen by mBaseParams.getFrom() and passes along the tapped project or its id.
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

public class ProjectInfoListFragment extends BaseListFragment {
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.et_search_project)
    EditText mEtSearchProject;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> contents;
    private ProjectInfoListAdapter adapter;

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        super.initView(mRootView, savedInstanceState);
        setTitleCustom("项目选择");
        // The header is inflated separately and bound with ButterKnife, so mBtnSearch,
        // mEtSearchProject and mLlSelectDate refer to views inside this header.
        View view = mActivity.getLayoutInflater().inflate(2130969236, null, false);
        ButterKnife.bind(this, view);

        mEtSearchProject.setHint(2131298007);
        // The date filter row in the shared header layout is hidden for this screen.
        mLlSelectDate.setVisibility(View.GONE);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volleyPost();
            }
        });
        // Adding the header shifts every data row down, which onListItemClick offsets for.
        mListview.addHeaderView(view);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectName", mEtSearchProject.getText().toString().trim());
        params.putParam("LoginUserJobNo", mCurrentUser.getJobNumber());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        ProjectCollectOriginal info = new Gson().fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> rows = info.getRows();

        if (null == contents) {
            contents = new ArrayList<>();
        }
        contents.clear();
        contents.addAll(rows);
        if (null == adapter) {
            adapter = new ProjectInfoListAdapter(mActivity, contents);
            setListAdapter(adapter);
        }
        // Notified even right after the adapter is created; the list instance is kept, so the
        // adapter always sees the current rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The first two positions are treated as non-data rows; position 2 maps to
        // contents.get(0).
        if (position < 2) {
            return;
        }
        ProjectCollectOriginal.ProjectCollectContent item = contents.get(position - 2);

        // from 4 opens the fee query, 5 opens contracts, 6 opens the file list with only the id, 7
        // opens stage records, 8 opens the info menu with "board", and any other value opens the
        // progress pager.
        if (mBaseParams.getFrom() == 4) {
            BaseVolleyActivity.newInstance(this, ProjectFeeQueryOldActivity.class, new
                    BaseParams().setItem(item), 0);
        } else if (mBaseParams.getFrom() == 6) {
            BaseVolleyActivity.newInstance(this, ProjectFileListActivity.class, new
                    BaseParams().setId(item.getId()), 0);
        } else if (mBaseParams.getFrom() == 5) {
            BaseVolleyActivity.newInstance(this, ProjectContractActivity.class, new
                    BaseParams().setItem(item), 0);
        } else if (mBaseParams.getFrom() == 7) {
            BaseVolleyActivity.newInstance(this, StageRecordActivity.class, new
                    BaseParams().setItem(item), 0);
        } else if (mBaseParams.getFrom() == 8) {
            BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class,
                    ProjectInfoMenuFragment.buildParams("board", item), 0);
        } else {
            ProjectProgressPagerActivity.newInstance(this, ProjectProgressPagerActivity.class,
                    new BaseParams().setItem(item), 0);
        }
        // The base handler runs after navigation has started.
        super.onListItemClick(l, v, position, id);
    }
}
