/*
 * Shows a paged attendance summary for a project over a date range, optionally narrowed to one
 * chosen person. A header holds the project, person, start date and end date fields. Pickers fill
 * these fields, and project and person picks come back through onActivityResult. For each request,
 * getparameters reads the header's current text plus the project id in params. Changing the
 * project clears the person, because setProject calls setPerson with empty strings.
 * resolveResponse merges each page of rows into one list behind one adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectSignCollectAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;
import com.velvenor.managebuilding.entity.rSignInDataProject;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectSignCollectListFragment extends BaseListFragment {
    @BindView(R.id.tv_searchI_title)
    TextView mTvSearchProject;

    @BindView(R.id.tv_searchI_person)
    TextView mTvSearchPerson;

    @BindView(R.id.tv_searchI_dateStart)
    TextView mTvSearchDateStart;

    @BindView(R.id.tv_searchI_dateEnd)
    TextView mTvSearchDateEnd;

    @BindView(R.id.tv_search)
    TextView mBtnSearch;

    private ArrayList<rSignInDataProject> items;
    private ProjectSignCollectAdapter adapter;
    private BaseParams params;
    /**
     * True when the incoming params already carry a project id; the project field is then
     * disabled.
     */
    private boolean projectLocked;
    /**
     * Job number of the chosen person, passed to the person search as EXTRA_JOB; it is emptied
     * whenever the project changes.
     */
    private String jobName;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // params is the same object as mBaseParams, so setProject writes the chosen project
        // straight into it.
        params = mBaseParams;
        projectLocked = !MyStringUtil.isEmptyOrNullText(params.getId());//项目名称为空，不锁定
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setupHeader();
        setTitleCustom("考勤汇总");
    }

    protected void setupHeader() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View headerView = inflater.inflate(2130969235, mListview, false);
        ButterKnife.bind(this, headerView);

        // Runs right after bind, so the fields exist; it also resets the person, so the screen
        // starts with no person selected.
        setProject(params.getId(), params.getName());
        mTvSearchProject.setHint(2131298603);
        mTvSearchPerson.setHint(2131298602);

        if (projectLocked) {//项目名称为空，不锁定，点击弹出项目选择窗
            // A disabled view delivers no clicks, so the project picker can't be opened for a
            // locked project.
            mTvSearchProject.setEnabled(false);
        }
        // The default range runs from MyDateUtil.daysAgo(6) to today, both as yyyy-MM-dd text that
        // getparameters sends unchanged.
        mTvSearchDateStart.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(6), "yyyy-MM-dd"));
        mTvSearchDateEnd.setText(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        // When getFrom() is 3, the project field is hidden, so the project stays whatever params
        // carry.
        if (params.getFrom() == 3) {
            mTvSearchProject.setVisibility(View.GONE);
        }

        mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 1 is the value onActivityResult checks when it reads back the picked
                // project.
                BaseVolleyActivity.newInstance(ProjectSignCollectListFragment.this, ProjectSelectListActivity.class, null,
                        1);
            }
        });

        mTvSearchDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date currently shown, parsed back from the field's text;
                // a pick only updates the field, and the list reloads on search.
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(mTvSearchDateStart.getText().toString().trim()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvSearchDateStart.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }), "");
            }
        });

        mTvSearchDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(mTvSearchDateEnd.getText().toString().trim()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mTvSearchDateEnd.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }), "");
            }
        });

        mTvSearchPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A person search needs a project id, so without one the user only sees a toast
                // and nothing is started.
                if (MyStringUtil.isEmptyOrNullText(params.getId())) {
                    ToastUtil.showResToast(2131298307);
                } else {
                    Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON");
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobName);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID", params.getId());
                    // Request code 2 sends the result to onActivityResult, which sets the person
                    // and reloads at once.
                    startActivityForResult(intent, 2);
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
        if (mTvSearchProject != null) {
            mTvSearchProject.setText(params.getName());
        }
        // Empty strings pass setPerson's null check, so both the shown person and jobName are
        // cleared.
        setPerson("", "");//项目变化，人重置为空
    }

    protected void setPerson(String person, String jobNumber) {
        // A null name or job number leaves the current person as is; for example, a result intent
        // without EXTRA_JOB changes nothing.
        if (jobNumber == null || person == null) {
            return;
        }
        jobName = jobNumber;
        if (mTvSearchPerson != null) {
            mTvSearchPerson.setText(person);
        }
    }

    @Override
    public String getUrl() {
        //考勤汇总
        return "/velvenorUI/hrManagement/standard/attendanceManage/rSignInDataProject/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Every value is read from the header at request time, so a search sends whatever the
        // fields show when it runs.
        paramsNotEmpty.putParam("arrJobNames", mTvSearchPerson.getText().toString());
        paramsNotEmpty.putParam("projectId", params.getId());
        paramsNotEmpty.putParam("beginrecordDate", mTvSearchDateStart.getText().toString());
        paramsNotEmpty.putParam("endrecordDate", mTvSearchDateEnd.getText().toString());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // Gson needs the full generic type to build rSignInDataProject rows, because the plain
        // class would lose the element type.
        Type type = new TypeToken<BaseOriginal<rSignInDataProject>>() {
        }.getType();
        BaseOriginal<rSignInDataProject> obj = gson.fromJson(response, type);
        ArrayList<rSignInDataProject> temp = obj.getRows();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Page 1 replaces the old rows; later pages are appended to them.
        if (isPaging() && getCurrentPage() == 1) {
            items.clear();
        }
        items.addAll(temp);
        if (adapter == null) {
            // The adapter is made once from items; later pages change that same list and then
            // notify.
            adapter = new ProjectSignCollectAdapter(mActivity, items);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A new project clears the person but does not reload; the user taps search to apply
            // it.
            if (requestCode == 1) {
                ProjectCollectContent content = (ProjectCollectContent) data.getSerializableExtra(EXTRA_PARAMS);
                setProject(content.getId(), content.getProjectName());
            }
            if (requestCode == 2) {
                setPerson(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"),
                        data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                // Unlike a project pick, a person pick reloads from the top right away.
                refreshFromTop();
            }
        }
    }
}
