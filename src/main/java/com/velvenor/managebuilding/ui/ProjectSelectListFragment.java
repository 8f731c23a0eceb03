/*
 * Shows a paged, searchable list of projects and hands the tapped one back to the calling
 * activity. initData turns paging on and reads a remark flag. initView puts a search header above
 * the list. getparameters builds each request from the header text and the current user, and
 * resolveResponse merges the returned rows into one list behind one adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectSelectListFragment extends BaseListFragment {
    @BindView(R.id.tv_search)
    TextView mBtnSearch;

    @BindView(R.id.et_searchI_title)
    EditText mEtSearchProject;

    @BindView(R.id.ll_selectDate)
    LinearLayout mLlSelectDate;

    private ProjectInfoListAdapter adapter;
    private ArrayList<ProjectCollectContent> projectContents;
    /**
     * Sent unchanged as iflog; createParams sets it to "all" when isWork is true.
     */
    private String remark;

    @Override
    public void initData() {
        super.initData();
        // resolveResponse clears the list on page 1 only while paging is on; with paging off,
        // every response would be appended.
        setIsPaging(true);
        remark = mBaseParams.getRemark();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目选择");

        LayoutInflater inflater = mActivity.getLayoutInflater();
        View headerView = inflater.inflate(2130969236, mListview, false);
        // Binds the annotated fields to views inside the header, so they can be used only from
        // here on.
        ButterKnife.bind(this, headerView);

        mEtSearchProject.setHint(2131298007);
        mEtSearchProject.setVisibility(View.VISIBLE);
        // A second search box in the same header is looked up directly and hidden, so only
        // mEtSearchProject takes input.
        headerView.findViewById(R.id.et_searchProject).setVisibility(View.GONE);
        mLlSelectDate.setVisibility(View.GONE);

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query reads the trimmed search text in getparameters, so whatever is typed
                // at tap time is what gets sent. A search starts again from page 1.
                refreshFromTop();
            }
        });

        // resolveResponse sets the adapter only after a response arrives, so the header is already
        // in place by then.
        mListview.addHeaderView(headerView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The text is trimmed, so input of only spaces goes out as an empty name.
        paramsNotEmpty.putParam("projectName", mEtSearchProject.getText().toString().trim());
        paramsNotEmpty.putParam("LoginUserJobNo", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("iflog", remark);
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ProjectCollectOriginal obj = gson.fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectContent> temp = obj.getRows();
        if (projectContents == null) {
            projectContents = new ArrayList<>();
        }
        // Page 1 replaces the old rows; later pages are appended, so rows from pages 1 and 2 show
        // together.
        if (isPaging() && getCurrentPage() == 1) {
            projectContents.clear();
        }
        projectContents.addAll(temp);
        // The adapter is made once from projectContents; later responses change that same list and
        // then notify.
        if (adapter == null) {
            adapter = new ProjectInfoListAdapter(mActivity, projectContents);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {
        super.onListItemClick(l, view, position, id);
        // ListView positions count header views too; with one header, position 0 is that header
        // and is skipped, and position 3 is adapter item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            ProjectCollectContent content = (ProjectCollectContent) adapter.getItem(position - mListview.getHeaderViewsCount());
            // The attendance fragments read EXTRA_PARAMS as a ProjectCollectContent for request
            // code 1, which matches this result.
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PARAMS, content));
            mActivity.finish();
        }
    }

    /**
     * A remark set here is read back from mBaseParams in initData.
     */
    public static BaseParams createParams(boolean isWork) {
        BaseParams params = new BaseParams();
        if (isWork) {
            params.setRemark("all");
        }
        return params;
    }
}
