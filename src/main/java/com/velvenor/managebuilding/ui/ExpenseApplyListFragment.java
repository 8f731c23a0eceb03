/*
 * Shows the current user's expense applications as a paged list filtered by project and date
 * range, and starts new applications from it. initData fixes the project from the incoming
 * BaseParams, initView adds a search header and a floating button, and getparameters turns the
 * chosen project and range into request fields whose response resolveResponse parses into the
 * list. Choosing a project or range refreshes from the top, while choosing a category opens a
 * child screen. onActivityResult tells returning screens apart by request code: 1 for the sub-list
 * screen, 2 for the project picker and 3 for the category tree picker.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ExpenseApplyAdapter;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

// 请款申请主页
public class ExpenseApplyListFragment extends BaseListFragment {
    @BindView(2131756244)
    EditText mEtSearchProject;
    @BindView(2131758053)
    EditText mEtSearchDate;
    @BindView(2131758036)
    TextView mBtnSearch;

    /**
     * Rows backing the adapter; cleared on page 1 and appended to on later pages, so the list is
     * only changed in place.
     */
    private ArrayList<EmployeeLoanContent> mLoanContents;
    private ExpenseApplyAdapter mAdapter;

    /**
     * Project filter; starts from the incoming params and is replaced by the project picker's
     * result under request code 2.
     */
    private String mProjectId;
    private String mProjectName;
    /**
     * True when the screen was opened with a non-empty project id; the project field is then
     * locked to that project, and the flag is passed to every sub-list screen.
     */
    private boolean mIsChooseForce;
    /**
     * Days back the date filter reaches, or -1 for no date bounds; starts at 90 to match the
     * header's initial text.
     */
    private int mDateRange;
    /**
     * Category from the last floating-button pick; its code decides whether a tree picker or the
     * sub-list screen opens next.
     */
    private BaseSelectObject clickedCategoryName;
    /**
     * Code and name of the chosen category, kept across recreation for the tree picker result.
     */
    private String mCategoryCode;
    /**
     * Unlike clickedCategoryName, these two strings are written to the saved state, so the
     * request-3 result can still build the sub-list params after the fragment is recreated.
     */
    private String mCategoryName;

    @Override
    public void initData() {
        super.initData();
        mProjectId = mBaseParams.getId();
        mProjectName = mBaseParams.getName();
        // A project passed in by the caller locks the project filter for the life of this screen.
        mIsChooseForce = !MyStringUtil.isEmptyOrNullText(mProjectId);
        setIsPaging(true);
        mDateRange = 90;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.expenseApply);

        initSearchHeader();

        FloatingActionButton fabButton = getFamButton();
        fabButton.setVisibility(View.VISIBLE);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the categories from EmployeeLoanContent.getCertificateList for the user to
                // pick the kind of new application.
                SimpleArrayCallBackDialogFragment dialogFragment =
                        SimpleArrayCallBackDialogFragment.newInstance(EmployeeLoanContent
                        .getCertificateList());
                showDialog(dialogFragment.setCallBack(new BaseArrayCallBackDialogFragment
                        .CallBack() {
                    @Override
                    public void select(Object object) {
                        onCategoryChosen((BaseSelectObject) object);
                    }

                    public void onCategoryChosen(BaseSelectObject category) {
                        if (category != null) {
                            clickedCategoryName = category;
                            // Saved before branching because the tree-picker branches only finish
                            // in onActivityResult, where these fields rebuild the sub-list params.
                            mCategoryCode = category.getCode();
                            mCategoryName = category.getName();
                            // Codes feeout03 and feeout99 need a sub-item from a tree first,
                            // rooted at OUT03 or OUT99; request code 3 routes the pick back to
                            // onActivityResult.
                            if (MyStringUtil.equalsTrimmed("feeout03", clickedCategoryName.getCode())) {
                                BaseVolleyActivity.newInstance(ExpenseApplyListFragment.this,
                                        ZTreeListActivity.class, ZTreeListActivity.buildExpenseParams(
                                                "OUT03"), 3);
                            } else if (MyStringUtil.equalsTrimmed("feeout99", clickedCategoryName.getCode())) {
                                BaseVolleyActivity.newInstance(ExpenseApplyListFragment.this,
                                        ZTreeListActivity.class, ZTreeListActivity
                                                .buildExpenseParams("OUT99"), 3);
                            } else {
                                // Any other category opens the sub-list screen at once in mode 2
                                // with no record; request code 1 makes a successful return refresh
                                // this list.
                                BaseVolleyActivity.newInstance(ExpenseApplyListFragment.this,
                                        ExpenseApplySubListActivity.class,
                                        ExpenseApplySubListFragment.buildParams(2, null, mIsChooseForce,
                                                clickedCategoryName.getCode(),
                                                clickedCategoryName.getName(), mProjectId,
                                                mProjectName, null, null), 1);
                            }
                        }
                    }
                }), 0);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the category saved by onSaveInstanceState so a pending tree-picker result still
        // has its category.
        if (savedInstanceState != null) {
            mCategoryCode = savedInstanceState.getString("categoryCode");
            mCategoryName = savedInstanceState.getString("categoryName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryCode", mCategoryCode);
        outState.putString("categoryName", mCategoryName);
    }

    @Override
    public String getUrl() {
        return "/exampleUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsMap = new ParamsNotEmpty();

        // 申请人id
        paramsMap.putParam("applicantId", mCurrentUser.getJobNumber());
        //开始时间
        paramsMap.putParam("beginapplyTime", mDateRange == -1 ? ""
                : MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(mDateRange), "yyyy-MM-dd"));
        // 项目id
        paramsMap.putParam("contractProjectId", mProjectId);
        //结束时间
        paramsMap.putParam("endapplyTime", mDateRange == -1 ? "" :
                MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));

        return paramsMap.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<EmployeeLoanContent> respond = new Gson().fromJson(response, new TypeToken
                <BaseOriginal<EmployeeLoanContent>>() {
        }.getType());
        if (mLoanContents == null) {
            mLoanContents = new ArrayList<>();
        }
        // Page 1 means a fresh load, so earlier rows are dropped; later pages add to the end.
        if (isPaging() && getCurrentPage() == 1) {
            mLoanContents.clear();
        }
        mLoanContents.addAll(respond.getRows());
        // The adapter is built only on the first response; later responses just notify it, since
        // rows are added to the same list.
        if (mAdapter == null) {
            mAdapter = new ExpenseApplyAdapter(mActivity, mLoanContents);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //申请的搜索框
    protected void initSearchHeader() {
        // Inflated with the list as parent for layout params but not attached; it is added as a
        // list header at the end of this method.
        View headerView = mActivity.getLayoutInflater().inflate(R
                .layout.layout_search_and_list_header, mListview, false);
        ButterKnife.bind(this, headerView);
        // Both fields are non-focusable but clickable, so a tap opens a picker instead of the
        // keyboard.
        mEtSearchProject.setFocusable(false);
        mEtSearchDate.setFocusable(false);

        mEtSearchProject.setClickable(true);
        mEtSearchDate.setClickable(true);

        mEtSearchProject.setHint(R.string.projectName);
        mEtSearchDate.setHint(R.string.time);
        // Matches the default mDateRange of 90.
        mEtSearchDate.setText("近三个月");

        mEtSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ExpenseApplyListFragment.this,
                        ProjectSelectListActivity.class, ProjectSelectListFragment
                                .createParams(true), 2);
            }
        });

        // A fixed project cannot be changed, so the field is disabled and shows the given name.
        if (mIsChooseForce) {
            mEtSearchProject.setEnabled(false);
            mEtSearchProject.setText(mProjectName);
        }

        mEtSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseSelectObject> objects = new ArrayList<>();
                // Each id is the number of days back; -1 stands for no date filter.
                objects.add(new BaseSelectObject("7", "近一周", ""));
                objects.add(new BaseSelectObject("30", "近一个月", ""));
                objects.add(new BaseSelectObject("90", "近三个月", ""));
                objects.add(new BaseSelectObject("365", "近一年", ""));
                objects.add(new BaseSelectObject("-1", "全部", ""));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(objects).setCallBack(new
                        BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object object) {
                                onDateRangeChosen((BaseSelectObject) object);
                            }

                            public void onDateRangeChosen(BaseSelectObject baseSelectObject) {
                                mEtSearchDate.setText(baseSelectObject.getName());
                                // An id that does not parse falls back to -1, which sends no date
                                // bounds.
                                mDateRange = MyStringUtil.parseIntOr(baseSelectObject.getId(),
                                        -1);
                                refreshFromTop();
                            }
                        }), 0);
            }
        });

        // Picking a range or project refreshes at once, so the search button is hidden.
        mBtnSearch.setVisibility(View.GONE);
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        // Header rows come first in the ListView, so their positions are skipped and the rest
        // shifted; with one header, position 3 maps to adapter item 2.
        if (position >= listView.getHeaderViewsCount()) {
            EmployeeLoanContent loanContent = mAdapter.getItem(position
                    - listView.getHeaderViewsCount());
            if (loanContent != null) {
                // Opens the sub-list screen in mode 1 with the tapped record; request code 1
                // refreshes this list on a successful return.
                BaseVolleyActivity.newInstance(this, ExpenseApplySubListActivity.class,
                        ExpenseApplySubListFragment.buildParams(1,
                                loanContent, mIsChooseForce, null, null, null, null, null,
                                null), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and not passed to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Request 2 returns the picked project; it replaces the filter and the list
                // reloads from page 1.
                ProjectCollectOriginal.ProjectCollectContent collectContent = (ProjectCollectOriginal.ProjectCollectContent) data
                        .getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                mProjectId = collectContent.getId();
                mProjectName = collectContent.getProjectName();
                mEtSearchProject.setText(mProjectName);
                refreshFromTop();
            }

            if (requestCode == 1) {
                refreshFromTop();
            }

            // Request 3 returns the tree node picked under the saved category; without a node
            // nothing opens.
            if (requestCode == 3) {
                SimpleTreeListParams simpleTreeListParams = (SimpleTreeListParams)
                        data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode zTreeNode = (ZTreeNode) simpleTreeListParams.getItem();
                if (zTreeNode == null) {
                    return;
                }
                // Same mode 2 as the direct category path, but adding the node's custom attributes
                // and name.
                BaseVolleyActivity.newInstance(this, ExpenseApplySubListActivity.class,
                        ExpenseApplySubListFragment.buildParams(2, null,
                                mIsChooseForce, mCategoryCode, mCategoryName,
                                mProjectId, mProjectName, zTreeNode.getCustomAttrs(),
                                zTreeNode.getName()), 1);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the params initData reads, so a non-empty id opens this screen locked to that
     * project.
     */
    public static BaseParams newParams(String id, String name) {
        BaseParams params = new BaseParams();
        params.setId(id);
        params.setName(name);
        return params;
    }
}
