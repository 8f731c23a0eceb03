/*
 * Shows a paged list of per-staff attendance totals for one project, filtered by a search header
 * with project, staff, start-date and end-date fields. initData fixes the shared params and
 * whether the project is locked, and initView then builds the header, whose fields open pickers.
 * Picker results come back through onActivityResult, which updates params or the staff label and
 * reloads from page one. On each request getparameters reads the header views and params, and
 * resolveResponse replaces or appends rows in one list that backs a single adapter. Tapping a row
 * opens the sign-in list for that staff member and project.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectSignCollectPersonAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.rSignInStaffProject;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectSignCollectPersonListFragment extends BaseListFragment {
    @BindView(R.id.tv_search_project)
    TextView mTvSearchProject;
    @BindView(R.id.tv_search_person)
    TextView mTvSearchPerson;
    @BindView(R.id.tv_search_date_start)
    TextView mTvSearchDateStart;
    @BindView(R.id.tv_search_date_end)
    TextView mTvSearchDateEnd;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    /**
     * Same object as mBaseParams, so setProject writes the chosen project id and name back into
     * the base params as well.
     */
    private BaseParams params;
    /**
     * True when the fragment was opened with a project id; the project field is then disabled,
     * while the staff and date filters stay usable.
     */
    private boolean projectLocked;
    /**
     * Backing list handed once to the adapter; it is cleared and refilled in place so the adapter
     * always sees the current rows.
     */
    private ArrayList<rSignInStaffProject> rows;
    private ProjectSignCollectPersonAdapter adapter;
    /**
     * Job value of the chosen staff, passed to the staff search when it opens; setProject resets
     * it to empty.
     */
    private String personJob;

    @Override
    public void initData() {
        super.initData();
        // Paging has to be on before the first load so that resolveResponse clears rows when page
        // 1 comes back.
        setIsPaging(true);
        params = mBaseParams;
        projectLocked = !MyStringUtil.isEmptyOrNullText(params.getId());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initSearchHeader();
        setTitleCustom("汇总统计");
    }

    protected void initSearchHeader() {
        // Inflated against the list view without attaching, then added as a list header at the
        // end, so it scrolls with the rows and shifts every row position by the header count.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout
                .project_sign_person_search, mListview, false);
        ButterKnife.bind(this, headerView);
        // Runs after binding so the project label gets filled; with no project id the staff filter
        // also starts empty.
        setProject(params.getId(), params.getName());
        mTvSearchProject.setHint(R.string.projectName);
        mTvSearchPerson.setHint(R.string.chooseStaff);
        if (projectLocked) {
            mTvSearchProject.setEnabled(false);
        }
        // default range: the last 90 days up to today
        mTvSearchDateStart.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil
                .daysAgo(90), "yyyy-MM-dd"));
        // Both dates are kept as yyyy-MM-dd text, which getparameters sends unchanged as begindate
        // and enddate.
        mTvSearchDateEnd.setText(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        // Origin 3 hides the project field; the query still uses whatever id params holds.
        if (params.getFrom() == 3) {
            mTvSearchProject.setVisibility(View.GONE);
        }


        mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult to read the picked project.
                BaseVolleyActivity.newInstance(ProjectSignCollectPersonListFragment.this,
                        ProjectSelectListActivity.class, null, 1);
            }
        });
        mTvSearchDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date parsed from the field's current text and writes the
                // picked date back in the same pattern.
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(mTvSearchDateStart.getText()
                                .toString().trim())).setCallBack
                        (new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvSearchDateStart.setText(MyDateUtil
                                        .formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }), "");
            }
        });
        mTvSearchDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(mTvSearchDateEnd.getText()
                                .toString().trim())).setCallBack
                        (new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvSearchDateEnd.setText(MyDateUtil
                                        .formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }), "");
            }
        });
        mTvSearchPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Staff search is scoped to a project, so without an id the user is told to choose
                // one first; request code 2 carries the result back.
                if (MyStringUtil.isEmptyOrNullText(params.getId())) {
                    ToastUtil.showResToast(R.string.msgChooseAProjectAtFirst);
                } else {
                    startActivityForResult(SearchPersonMultipleActicity
                                    .newIntent(mActivity, params.getId(), personJob),
                            2);
                }

            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        mListview.addHeaderView(headerView);
    }

    protected void setProject(String id, String name) {
        params.setId(id);
        params.setName(name);
        // setProject may run before the header is bound, so the label is updated only when the
        // view exists, while params are set either way.
        if (mTvSearchProject != null) {
            mTvSearchProject.setText(params.getName());
        }
        // a new project clears the chosen staff
        setPerson("", "");
    }

    protected void setPerson(String name, String job) {
        // A null name or job, such as a result missing either extra, leaves the previous staff
        // choice untouched.
        if (job == null || name == null) {
            return;
        }
        personJob = job;
        if (mTvSearchPerson != null) {
            mTvSearchPerson.setText(name);
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/rSignInDataProject/getProject" +
                "AttendGather.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty param = new ParamsNotEmpty();
        // Sends the staff text shown in the field, not personJob; it is blank when no staff is
        // chosen.
        param.putParam("arrJobNames", mTvSearchPerson.getText().toString());
        param.putParam("projectId", params.getId());
        param.putParam("memberCode", mCurrentUser.getMemberCode());
        param.putParam("begindate", mTvSearchDateStart.getText().toString());
        param.putParam("enddate", mTvSearchDateEnd.getText().toString());
        return param.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the row type at runtime so Gson builds rSignInStaffProject rows
        // inside the generic wrapper.
        BaseOriginal<rSignInStaffProject> original = new Gson().fromJson(response, new
                TypeToken<BaseOriginal<rSignInStaffProject>>() {
                }.getType());
        ArrayList<rSignInStaffProject> listTemp = original.getRows();
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append; for example, page 2 adds its rows after
        // those of page 1.
        if (isPaging() && getCurrentPage() == 1) {
            rows.clear();
        }
        rows.addAll(listTemp);
        // The adapter is built only once over rows, so later responses just change rows and notify
        // it.
        if (adapter == null) {
            adapter = new ProjectSignCollectPersonAdapter(mActivity, rows);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns without changing the filters or reloading.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The picked project arrives as serialized content; its id and name replace the
                // current project, and setProject also clears the staff choice before the reload.
                ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal
                        .ProjectCollectContent)
                        data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                setProject(content.getId(), content.getProjectName());
                refreshFromTop();
            }
            if (requestCode == 2) {
                // Both extras are read by their full key strings; if either is missing, setPerson
                // ignores the result, but the list still reloads.
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String job = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                setPerson(name, job);
                refreshFromTop();
            }
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps on the search header are ignored; with one header, position 3 maps to adapter item
        // 2.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        rSignInStaffProject item = adapter.getItem(position - mListview
                .getHeaderViewsCount());
        if (item != null) {
            // Opens the sign-in list for this row's staff and project; request code 0 has no
            // branch in onActivityResult.
            ProjectSignListActivity.newInstance(this, ProjectSignListActivity.class,
                    ProjectSignListActivity
                            .createParams(item.getStaffId(), item.getProjectId()), 0);
        }
    }
}
