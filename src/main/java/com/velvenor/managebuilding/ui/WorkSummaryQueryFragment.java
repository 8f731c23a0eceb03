/*
 * Lets the user edit work-summary search conditions and hands them back to the activity that
 * opened this screen. initData adopts the passed params or starts empty ones. initView fills the
 * rows from them and wires the status and date rows to pickers that update both the params object
 * and the row text. The query menu action copies the typed project name in, returns the params
 * with RESULT_OK and finishes. queryParams is the one state every listener shares, so initData
 * must have set it before initView reads it.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.WorkSummaryQueryParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;

public class WorkSummaryQueryFragment extends BaseFragment {
    @BindView(R.id.slv_project_name)
    SingleLineViewNew mSlvProjectName;
    @BindView(R.id.slv_service_department)
    SingleLineViewNew mSlvServiceDepartment;
    @BindView(R.id.slv_summary_status)
    SingleLineViewNew mSlvSummaryStatus;
    @BindView(R.id.slv_summary_category)
    SingleLineViewNew mSlvSummaryCategory;
    @BindView(R.id.slv_begin_submit_date)
    SingleLineViewNew mSlvBeginSubmitDate;
    @BindView(R.id.slv_end_submit_date)
    SingleLineViewNew mSlvEndSubmitDate;
    /**
     * Holds the conditions being edited. Each picker callback changes it in place, and it is the
     * same object put into the result Intent.
     */
    private WorkSummaryQueryParams queryParams;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_work_summary_query;
    }

    @Override
    public void initData() {
        super.initData();
        // Incoming params of the right type are reused, so conditions chosen earlier appear again
        // when the screen reopens. Params of any other type, or none, give empty conditions.
        queryParams = mBaseParams instanceof WorkSummaryQueryParams ? (WorkSummaryQueryParams) mBaseParams : new WorkSummaryQueryParams();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.queryCondition);
        mSlvBeginSubmitDate.setTextContent(queryParams.getBeginSubmitDate());
        mSlvEndSubmitDate.setTextContent(queryParams.getEndSubmitDate());
        // The project name has no picker. Its row text is copied into queryParams only when the
        // query action runs.
        mSlvProjectName.setTextContent(queryParams.getProjectName());
        mSlvSummaryStatus.setTextContent(queryParams.getSummaryStatusName());
        mSlvSummaryStatus.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseSelectObject> list = new ArrayList<>();

                // Builds one choice per status key in map iteration order. In read-only mode the
                // "new" key, compared trimmed and ignoring case, is left out, so that status
                // cannot be picked.
                for (String key : DataStatusSplit.sMapWorkSummary.keySet()) {
                    if (MyStringUtil.equalsTrimmedIgnoreCase("new", key) && queryParams.isReadOnly()) {
                        continue;
                    }
                    list.add(new BaseSelectObject(key, DataStatusSplit.sMapWorkSummary.get(key).getStatusName(), key));
                }

                showDialog(SimpleArrayCallBackDialogFragment.newInstance(list)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack<BaseSelectObject>() {
                            @Override
                            public void select(BaseSelectObject object) {
                                // Both code and name are stored: the code drives the query, and
                                // the name is what initView shows when the conditions come back.
                                queryParams.setSummaryStatusCode(object.getCode());
                                queryParams.setSummaryStatusName(object.getName());
                                mSlvSummaryStatus.setTextContent(object.getName());
                            }
                        }));
            }
        });

        mSlvBeginSubmitDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored date string is parsed back into a Date so the picker opens on the day
                // chosen before.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginSubmitDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                // Dates are kept as strings with a four-digit year and two-digit
                                // month and day, which is the form parseFlexible reads back on the
                                // next open.
                                String dateStr = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                                queryParams.setBeginSubmitDate(dateStr);
                                mSlvBeginSubmitDate.setTextContent(dateStr);
                            }
                        }));
            }
        });

        mSlvEndSubmitDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the begin date, but it reads and writes only the end date field.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndSubmitDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                String dateStr = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                                queryParams.setEndSubmitDate(dateStr);
                                mSlvEndSubmitDate.setTextContent(dateStr);
                            }
                        }));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_query, menu);
        // menu_query also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_time_query, R.id.menu_item_query, R.id.item_query, R.id.menu_btnQuery,
                R.id.menu_btnCancelQuery);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the query action is handled. queryParams goes back under EXTRA_PARAMS, and finish()
        // closes the host activity so the caller receives it in onActivityResult.
        if (item.getItemId() == R.id.action_query) {
            Intent i = new Intent();
            queryParams.setProjectName(mSlvProjectName.getTextContent());
            i.putExtra(EXTRA_PARAMS, queryParams);
            mActivity.setResult(AppCompatActivity.RESULT_OK, i);
            mActivity.finish();
        }
        // The base implementation still runs for every item, including the handled query action.
        return super.onOptionsItemSelected(item);
    }
}
