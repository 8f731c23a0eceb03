/*
 * Shows a paged attendance list for one project on one day, with a header where the user picks the
 * project and the date before searching. The project comes from the incoming params or from a
 * project picker read back in onActivityResult. The date starts as today and changes through a
 * date dialog. Both values are kept in params and date, which getparameters sends, and
 * resolveResponse merges each page of rows into one list behind one adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectSignCollectDateNewAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;
import com.velvenor.managebuilding.entity.attendanceCheckProject;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectSignCollectDateNewListFragment extends BaseListFragment {
    @BindView(R.id.et_searchI_title)
    EditText mEtSearchProject;

    @BindView(R.id.et_searchI_date)
    EditText mEtSearchDate;

    @BindView(R.id.tv_search)
    TextView mBtnSearch;

    private ProjectSignCollectDateNewAdapter adapter;
    private ArrayList<attendanceCheckProject> items;
    private BaseParams params;
    /**
     * True when the incoming params already carry a project id; setupHeader then disables the
     * project field.
     */
    private boolean projectLocked;
    /**
     * The selected day as yyyy-MM-dd text; it is both shown in the date field and sent as the date
     * parameter.
     */
    private String date;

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
        setTitleCustom("考勤汇总");
        setupHeader();
    }

    protected void setupHeader() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View headerView = inflater.inflate(2130969238, mListview, false);
        ButterKnife.bind(this, headerView);

        setProject(params.getId(), params.getName());
        // The date starts on today, so the first search has a date even if the user never opens
        // the picker.
        setDate(new Date());

        // These fields are not focusable but are clickable, so a tap runs the listeners below and
        // opens a picker instead of accepting typed text.
        mEtSearchProject.setFocusable(false);
        mEtSearchDate.setFocusable(false);
        mEtSearchProject.setClickable(true);
        mEtSearchDate.setClickable(true);

        mEtSearchProject.setHint(2131298603);
        mEtSearchDate.setHint(2131298302);

        if (projectLocked) {//项目名称为空，不锁定，点击弹出项目选择窗
            // A disabled view delivers no clicks, so the project picker below can't open for a
            // locked project.
            mEtSearchProject.setEnabled(false);
        }

        mEtSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 1 is the value onActivityResult checks when it reads back the picked
                // project.
                BaseVolleyActivity.newInstance(ProjectSignCollectDateNewListFragment.this, ProjectSelectListActivity.class, null,
                        1);
            }
        });

        mEtSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the currently selected day, parsed back from date.
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(date))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                // Changing the date only updates the field; the list reloads only
                                // when the search button is tapped.
                                setDate(date);
                            }
                        }), "");
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFromTop();
            }
        });

        mListview.addHeaderView(headerView);
    }

    protected void setDate(Date date) {
        // A null date is ignored, so the previous day stays selected.
        if (date != null) {
            this.date = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
            mEtSearchDate.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
        }
    }

    protected void setProject(String id, String name) {
        params.setId(id);
        params.setName(name);
        // The field may not be bound yet; in that case only params are updated.
        if (mEtSearchProject != null) {
            mEtSearchProject.setText(params.getName());
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", params.getId());
        paramsNotEmpty.putParam("date", date);
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // Gson needs the full generic type to build attendanceCheckProject rows, because the plain
        // class would lose the element type.
        Type type = new TypeToken<BaseOriginal<attendanceCheckProject>>() {
        }.getType();
        BaseOriginal<attendanceCheckProject> obj = gson.fromJson(response, type);
        ArrayList<attendanceCheckProject> temp = obj.getRows();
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
            adapter = new ProjectSignCollectDateNewAdapter(mActivity, items, null);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled or failed pick returns here and leaves the current project unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            ProjectCollectContent content = (ProjectCollectContent) data.getSerializableExtra(EXTRA_PARAMS);
            setProject(content.getId(), content.getProjectName());
        }
    }
}
