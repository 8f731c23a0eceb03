/*
 * Pages through diary entries from the review endpoint, filtered by one of three query types
 * chosen in a radio-button header: "1" evaluation, "2" date range, "3" project. initData picks the
 * starting type and initView wires the header controls; every filter change calls volleyPost,
 * whose request is built from getUrl and getparameters and whose reply goes to resolveResponse.
 * When a project name is passed in, the header is left off and the list stays in project mode.
 * Tapping an entry opens its detail, and OK results from the detail screen or the project picker
 * trigger a reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectDiaryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectDiaryReviewListFragment extends BaseListFragment {
    @BindView(R.id.rb_evaluate)
    RadioButton mRbEvaluate;
    @BindView(R.id.rb_time)
    RadioButton mRbTime;
    @BindView(R.id.rb_project)
    RadioButton mRbProject;
    @BindView(R.id.rg_project)
    RadioGroup mRgProject;
    @BindView(R.id.tv_search_project)
    TextView mTvSearchProject;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    /**
     * Created on the first reply and shared with the adapter, so it is cleared and appended in
     * place rather than replaced.
     */
    private ArrayList<ProjectStageEvents> events;
    private ProjectDiaryAdapter adapter;
    /**
     * One of "1", "2" or "3"; getparameters reads it on every request.
     */
    private String queryType;
    private String projectName;

    /**
     * 1 评估, 2 时间, 3 项目
     */
    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        projectName = mBaseParams.getName();
        // A non-empty name from createParams starts in project mode; otherwise evaluation mode.
        queryType = MyStringUtil.isEmptyOrNullText(projectName) ? "1" : "3";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.diaryEvaluateAndLike);
        mListview.setDividerHeight(0);
        View viewHeader = getLayoutInflater(savedInstanceState).inflate(R.layout.header_diary_review, mListview, false);
        // The header is bound even when it is not added, so its fields are non-null for the setup
        // below and for getparameters.
        ButterKnife.bind(this, viewHeader);
        if (MyStringUtil.isEmptyOrNullText(projectName)) {
            mListview.addHeaderView(viewHeader);
        }
        // Default range is seven days counting today: six days ago through today, both formatted
        // yyyy-MM-dd.
        mTvStartDate.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(6), "yyyy-MM-dd"));
        mTvEndDate.setText(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        // This runs before the change listener is attached, so it neither sends a request nor
        // resets a "3" set by initData.
        mRbEvaluate.setChecked(true);

        mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 routes the chosen project back to onActivityResult.
                BaseVolleyActivity.newInstance(ProjectDiaryReviewListFragment.this, ProjectSelectListActivity.class,
                        ProjectSelectListFragment.createParams(true), 2);
            }
        });
        //选择开始时间
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date currently in the field; picking a date rewrites the
                // field and reloads.
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(
                        MyDateUtil.parseFlexible(mTvStartDate.getText().toString().trim()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvStartDate.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                volleyPost();
                            }
                        }), "");
            }
        });

        //选择结束时间
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(
                        MyDateUtil.parseFlexible(mTvEndDate.getText().toString().trim()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvEndDate.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                volleyPost();
                            }
                        }), "");
            }
        });

        // The tags carry the query type, so the listener reads it from whichever button is
        // checked.
        mRbEvaluate.setTag("1");
        mRbTime.setTag("2");
        mRbProject.setTag("3");
        mRgProject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                queryType = (String) rb.getTag();
                // Both rows are hidden first, then only the row for the new type is shown;
                // evaluation shows neither.
                mLlDate.setVisibility(View.GONE);
                mLlProject.setVisibility(View.GONE);
                if (MyStringUtil.equalsTrimmed("3", queryType)) {
                    mLlProject.setVisibility(View.VISIBLE);
                } else if (MyStringUtil.equalsTrimmed("2", queryType)) {
                    mLlDate.setVisibility(View.VISIBLE);
                }
                volleyPost();
            }
        });


    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListByPingJia.ht";
    }


    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("type", queryType);
        // Only the chosen type's fields are sent: type "2" sends type, beginregDate and endregDate
        // from the date fields, while type "1" sends type alone.
        if (MyStringUtil.equalsTrimmed("3", queryType)) {
            params.putParam("projectName", projectName);
        } else if (MyStringUtil.equalsTrimmed("2", queryType)) {
            params.putParam("beginregDate", mTvStartDate.getText().toString());
            params.putParam("endregDate", mTvEndDate.getText().toString());
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectStageEvents> original = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                }.getType());
        if (events == null) {
            events = new ArrayList<>();
        }
        // A first page replaces the list and later pages append; page 2's rows go after page 1's.
        if (isPaging() && getCurrentPage() == 1) {
            events.clear();
        }
        events.addAll(original.getRows());
        // The adapter is made once over the shared list, so later replies only need a notify.
        if (adapter == null) {
            adapter = new ProjectDiaryAdapter(mActivity, events, null, true);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        //包含header的情况下position始终是向下偏移的
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        // With one header, position 1 maps to adapter item 0.
        ProjectStageEvents event = (ProjectStageEvents) adapter.getItem(position - l.getHeaderViewsCount());
        if (event != null) {
            // Request code 1 makes an OK return from the detail screen reload the list.
            BaseVolleyActivity.newInstance(this, ProjectDiaryDetailActivity.class,
                    ProjectDiaryDetailFragment.buildEditParams(event.getId(), true, null), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return before super, so the base class only sees OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                volleyPost();
                break;
            case 2:
                // The picker returns a ProjectCollectContent under EXTRA_PARAMS; only its name is
                // kept, and the reload uses whatever query type is current.
                projectName = ((ProjectCollectOriginal.ProjectCollectContent) data
                        .getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS)).getProjectName();
                mTvSearchProject.setText(projectName);
                volleyPost();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-empty name puts the fragment in project mode with no filter header.
     */
    public static BaseParams createParams(String id, String name) {
        BaseParams params = new BaseParams();
        params.setId(id);
        params.setName(name);
        return params;
    }
}
