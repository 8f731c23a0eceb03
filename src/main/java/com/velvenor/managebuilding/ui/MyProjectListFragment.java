/*
 * Shows a searchable list of projects of one type. newParams packs the type, title and acceptance
 * status into BaseParams, and initData unpacks them. initView then inflates a search header, binds
 * its views and wires the search button to a new request. getUrl and getparameters describe that
 * request, and resolveResponse parses the JSON rows into a list it shares with the adapter.
 * Tapping a row opens the menu screen for that project and passes the same type along.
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
import com.velvenor.managebuilding.adapter.MyProjectAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的项目管理列表界面
 */

public class MyProjectListFragment extends BaseListFragment {

    private MyProjectAdapter adapter;
    private ArrayList<RProjectListMain> rows;
    private String type;
    private String title;
    private String dataStatus;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;

    @BindView(R.id.et_searchProject)
    EditText mEtSearchProject;
    @BindView(R.id.tv_searchDate)
    TextView mTvSearchDate;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    /**
     * The type travels in the remark slot, so initData has to read it back with getRemark; both
     * ends must change together.
     */
    public static BaseParams newParams(String type, String title, String dataStatus) {
        BaseParams params = new BaseParams();
        params.setRemark(type);
        params.setTitle(title);
        params.setDataStatus(dataStatus);
        return params;
    }

    @Override
    public void initData() {
        super.initData();
        type = mBaseParams.getRemark();
        title = mBaseParams.getTitle();
        dataStatus = mBaseParams.getDataStatus();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // title is copied out of mBaseParams in initData, so that step must have run before this
        // one or the title is null.
        setTitleCustom(title);

        View header = mActivity.getLayoutInflater()
                .inflate(R.layout.include_search_show_date, mListview, false);
        // Binds the annotated fields against the header, not the fragment root. Every bound id,
        // including the tab layout and the date row, must therefore exist in this header layout,
        // and a missing required view makes the bind fail.
        ButterKnife.bind(this, header);

        mEtSearchProject.setHint(R.string.text_input_project_search);

        // The shared header's date row and tab strip are hidden, leaving only the name box and the
        // search button visible.
        mLlSelectDate.setVisibility(View.GONE);

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the base class request again after a search click.
                volleyPost();
            }
        });

        mTabLayout.setVisibility(View.GONE);

        // The header counts as a list position, which is why onListItemClick subtracts the header
        // count.
        mListview.addHeaderView(header);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetProjectByType.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("type", type);
        // The null check covers calls made before the header is bound; in that case no projectName
        // is sent.
        if (mEtSearchProject != null) {
            paramsNotEmpty.putParam("projectName", mEtSearchProject.getText().toString());
        }
        // When no status was passed in newParams, ifAcceptance is left out of the request
        // entirely.
        if (dataStatus != null) {
            paramsNotEmpty.putParam("ifAcceptance", dataStatus);
        }
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectListMain> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectListMain>>() {
        }.getType());
        // rows is created once and then refilled in place. The adapter built on the first response
        // keeps pointing at this same list, so later responses only need notifyDataSetChanged.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        rows.clear();
        rows.addAll(baseOriginal.getRows());
        if (adapter == null) {
            adapter = new MyProjectAdapter(mActivity, rows);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position counts header views. With one header, a tap at position 1 maps to adapter item
        // 0, and a tap on the header itself at position 0 is ignored.
        if (position >= l.getHeaderViewsCount()) {
            RProjectListMain item = (RProjectListMain) adapter.getItem(position - l.getHeaderViewsCount());
            // Opens the project menu screen with request code 0 and passes the list type and the
            // tapped project.
            BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class, ProjectInfoMenuFragment.buildParams(type, item), 0);
        }

    }
}
