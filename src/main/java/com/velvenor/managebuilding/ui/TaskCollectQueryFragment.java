/*
 * Shows a query-condition form that edits a TaskCollectListParams filter and hands it back to the
 * activity that opened it. initData takes the params passed in or creates empty ones. initView
 * reads listParams, so it relies on initData having set it first. initView then picks which rows
 * to show from typeFrom and gives each row a picker (date dialog, week dialog, status list, person
 * search, department tree); each picker writes into listParams and refreshes that row's text.
 * Person and department picks come back through onActivityResult, and the finish menu item returns
 * listParams as the result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.TaskCollectListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;

public class TaskCollectQueryFragment extends BaseFragment {

    @BindView(R.id.tv_time_begin)
    SingleLineViewNew mTvTimeBegin;
    @BindView(R.id.tv_time_end)
    SingleLineViewNew mTvTimeEnd;
    @BindView(R.id.tv_exc_dept_code)
    SingleLineViewNew mTvExcDeptCode;
    @BindView(R.id.tv_week_select)
    SingleLineViewNew mTvWeekSelect;
    @BindView(R.id.tv_plan_status)
    SingleLineViewNew mTvPlanStatus;
    @BindView(R.id.tv_exc_man_id)
    SingleLineViewNew mTvExcManId;

    /**
     * The one filter object every picker writes into; it is also the object put into the result
     * intent when the user finishes.
     */
    private TaskCollectListParams listParams;

    public TaskCollectQueryFragment() {

    }

    /**
     * The six row fields stay null until ButterKnife.bind runs here, so nothing may touch them
     * before this returns.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_collect_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("ConstantConditions") @Override public void initData() {
        super.initData();
        setTitleCustom(R.string.queryCondition);
        // If the passed params are missing or of another type, a fresh TaskCollectListParams is
        // used, so typeFrom and all the filter values start at their defaults.
        listParams = mBaseParams instanceof TaskCollectListParams ? (TaskCollectListParams) mBaseParams : new TaskCollectListParams();
    }

    @Override public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // typeFrom selects which rows appear. Only case 4 hides a row, and rows a case leaves
        // alone keep the layout's own visibility, so no match (default) changes nothing. Case 4
        // shows a single time row retitled as month. Cases 5 and 6 retitle the status row and also
        // get the approval status list at the status picker.
        switch (listParams.getTypeFrom()) {
            case 1:
                mTvWeekSelect.setVisibility(View.VISIBLE);
                mTvExcManId.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTimeBegin.setVisibility(View.VISIBLE);
                mTvTimeEnd.setVisibility(View.VISIBLE);
                mTvExcDeptCode.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvTimeBegin.setVisibility(View.VISIBLE);
                mTvTimeEnd.setVisibility(View.VISIBLE);
                mTvExcManId.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvTimeBegin.setVisibility(View.VISIBLE);
                mTvExcManId.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.GONE);
                mTvTimeBegin.setTextTitle(getString(R.string.month));
                break;
            case 5:
                mTvWeekSelect.setVisibility(View.VISIBLE);
                mTvExcManId.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                mTvPlanStatus.setTextTitle(getString(R.string.planStatus));
                break;
            case 6:
                mTvWeekSelect.setVisibility(View.VISIBLE);
                mTvExcDeptCode.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                mTvPlanStatus.setTextTitle(getString(R.string.planStatus));
                break;
            default:
                break;
        }

        // Fills every row from the current params, including hidden ones, so a reopened form shows
        // the earlier choices.
        mTvExcManId.setTextContent(listParams.getExcManName());
        mTvExcDeptCode.setTextContent(listParams.getExcDeptName());
        mTvTimeBegin.setTextContent(listParams.getTimeBegin());
        mTvTimeEnd.setTextContent(listParams.getTimeEnd());
        // The week row shows the stored range as begin, then " ~ ", then end. It reads the same
        // timeBegin and timeEnd fields that the separate time rows edit.
        mTvWeekSelect.setTextContent(MyStringUtil.concatStrings(MyStringUtil.concatStrings(listParams.getTimeBegin(), " ~ ", listParams.getTimeEnd())));
        mTvPlanStatus.setTextContent(listParams.getPlanStatusName());

        mTvTimeBegin.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The dialog opens on the parsed current begin date, and the pick is stored back
                // as a yyyy-MM-dd string before the row text is refreshed from it.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(listParams.getTimeBegin())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override public void select(Date date) {
                        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mTvTimeBegin.setTextContent(listParams.getTimeBegin());
                    }
                }), 0);
            }
        });

        mTvTimeEnd.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Same flow as the begin row, but for timeEnd only. Nothing here checks that end
                // is not before begin.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(listParams.getTimeEnd())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override public void select(Date date) {
                        listParams.setTimeEnd(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mTvTimeEnd.setTextContent(listParams.getTimeEnd());
                    }
                }), 0);
            }
        });

        mTvWeekSelect.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Whatever day is picked is widened to its whole week. getWeekStart and getWeekEnd
                // become timeBegin and timeEnd, which overwrites both time rows' values at once.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(listParams.getTimeBegin())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override public void select(Date date) {
                        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(date), "yyyy-MM-dd"));
                        listParams.setTimeEnd(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(date), "yyyy-MM-dd"));
                        mTvWeekSelect.setTextContent(MyStringUtil.concatStrings(MyStringUtil.concatStrings(listParams.getTimeBegin(), " ~ ", listParams.getTimeEnd())));
                    }
                }), 0);
            }
        });

        mTvPlanStatus.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ArrayList<BaseSelectObject> statuses;

                // Types 5 and 6 choose from plan approval statuses; every other type uses task
                // collect statuses.
                if (listParams.getTypeFrom() == 5 || listParams.getTypeFrom() == 6) {
                    statuses = RPlanManager.getPlanApproveStatus();
                } else {
                    statuses = RPlanManager.getTaskCollectStatus();
                }

                showDialog(SimpleArrayCallBackDialogFragment.newInstance(statuses).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override public void select(Object object) {
                        // The picked item is cast to BaseSelectObject; a null pick leaves the
                        // filter unchanged.
                        applySelected((BaseSelectObject) object);
                    }

                    public void applySelected(BaseSelectObject baseSelectObject) {
                        if (baseSelectObject != null) {
                            // The code is the filter value and the name is only for display; both
                            // are stored so the row can be redrawn after reopening.
                            listParams.setPlanStatus(baseSelectObject.getCode());
                            listParams.setPlanStatusName(baseSelectObject.getName());
                            mTvPlanStatus.setTextContent(listParams.getPlanStatusName());
                        }
                    }
                }));
            }
        });

        mTvExcManId.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the multi-person search with the current executor id under the job key.
                // Request code 2 is what onActivityResult matches to read the chosen person back.
                Intent i = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_TASK_COLLECT");
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", listParams.getExcManId());
                startActivityForResult(i, 2);
            }
        });

        mTvExcDeptCode.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Asks the tree for departments only, without staff, scoped by the current user's
                // member code and job number.
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty()
                        .putParam("ifContainDept", String.valueOf(true))
                        .putParam("ifContainStaff", String.valueOf(false))
                        .putParam("memCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("jobno", CurrentUser.newInstance(mActivity).getJobNumber())
                ;

                // Request code 1 routes the chosen tree node to the department branch of
                // onActivityResult.
                BaseVolleyActivity.newInstance(TaskCollectQueryFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildTreeParams("请选择部门", "/ZTree/TreeNodeData/getOrgStaffChargedTreeForApp.ht", paramsNotEmpty, false), 1);
            }
        });
    }

    /**
     * Adds the finish item that returns the filter.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // Sends listParams back under EXTRA_PARAMS with RESULT_OK and closes the host
                // activity; the caller reads the filter from that extra.
                Intent i = new Intent();
                i.putExtra(EXTRA_PARAMS, listParams);
                mActivity.setResult(Activity.RESULT_OK, i);
                mActivity.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped whole, and super.onActivityResult is only
        // reached for OK results.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                // The id and display name are read under the same key family used when launching,
                // and the row shows the name.
                listParams.setExcManId(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                listParams.setExcManName(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                mTvExcManId.setTextContent(listParams.getExcManName());
            }
            if (requestCode == 1 && data != null) { //选择执行部门
                // The department result carries a SimpleTreeListParams whose item is a ZTreeNode.
                // The node's customAttrs becomes the department code and its name the displayed
                // text.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode zTreeNode = (ZTreeNode) params.getItem();
                listParams.setExcDeptCode(zTreeNode.getCustomAttrs());
                listParams.setExcDeptName(zTreeNode.getName());
                mTvExcDeptCode.setTextContent(listParams.getExcDeptName());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
