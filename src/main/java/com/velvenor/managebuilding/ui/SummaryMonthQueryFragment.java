/*
 * Query form for the monthly summary, filled from the SignQueryParams given as mBaseParams. It
 * shows staff, month and area rows. The staff row opens a person search activity, the month row
 * opens a month picker dialog, and the area row opens a sign type dialog. Each choice is written
 * straight into queryParams and shown in its row. The save menu item sends that same queryParams
 * object back with RESULT_OK and closes the activity. The value of from decides which person
 * search is used and whether the area row is shown at all.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SignQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * 月度汇总表
 */
public class SummaryMonthQueryFragment extends BaseFragment {

    @BindView(R.id.tv_staffName)
    SingleLineViewNew tvStaffName;
    @BindView(R.id.tv_attendTime)
    SingleLineViewNew tvAttendTime;
    @BindView(R.id.tv_signType)
    SingleLineViewNew tvSignType;
    /**
     * The same object as mBaseParams. Every picker edits it in place, and it is the object sent
     * back on save.
     */
    private SignQueryParams queryParams;
    /**
     * Request codes that tell the results apart in onActivityResult: area results come from the
     * dialog, staff results from a started activity.
     */
    private int queryAreaRequestCode = 1;
    private int staffRequestCode = 2;
    /**
     * 1 means single-person search with the area row shown; 2 means multiple-person search with
     * the area row hidden; any other value gives no staff picker and no area row.
     */
    private int from;

    @Override
    public void initData() {
        super.initData();
        // The cast needs mBaseParams to be a SignQueryParams. initView reads queryParams and from,
        // so this must have run first.
        queryParams = (SignQueryParams) mBaseParams;
        from = queryParams.getFrom();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_month_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setTitleCustom("查询");

        tvStaffName.setTextContent(queryParams.getStaffName());
        tvAttendTime.setTextContent(queryParams.getAttendTime());
        tvSignType.setTextContent(queryParams.getQueryAreaName());
        // The area row is visible only when from is 1.
        tvSignType.setVisibility(from == 1?View.VISIBLE:View.GONE);
        tvStaffName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are two separate checks, so when from is neither 1 nor 2 a tap on the
                // staff row does nothing.
                if (from==1){
                    Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                    startActivityForResult(intent,staffRequestCode);
                }
                if (from==2){
                    Intent intent = new Intent(getActivity(),SearchPersonMultipleActicity.class);
                    startActivityForResult(intent,staffRequestCode);
                }
            }
        });

        tvAttendTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the stored month, which is parsed with the yyyyMM pattern.
                BaseMonthTimeDialogFragment monthTimeDialogFragment = BaseMonthTimeDialogFragment.newInstance(MyDateUtil.parseWithFallback(queryParams.getAttendTime(),"yyyyMM"));
                showDialog(monthTimeDialogFragment.setCallBack(new BaseMonthTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // The view and queryParams get the same yyyyMM string, so March of any
                        // year is stored as its four-digit year followed by 03.
                        tvAttendTime.setTextContent(MyDateUtil.formatWithPatternSafe(date,"yyyyMM"));
                        queryParams.setAttendTime(MyDateUtil.formatWithPatternSafe(date,"yyyyMM"));
                    }
                }));
            }
        });

        tvSignType.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen area comes back under queryAreaRequestCode and is handled in
                // onActivityResult.
                showDialog(new SignTypeDialogFragment(),queryAreaRequestCode);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the menu that holds menu_item_save, which is handled below.
        inflater.inflate(R.menu.menu_madeim_status, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                Intent intent = new Intent();
                // The caller gets the edited queryParams back under EXTRA_PARAMS.
                intent.putExtra(EXTRA_PARAMS, queryParams);
                mActivity.setResult(Activity.RESULT_OK, intent);
                // The isFinishing check stops finish from being called again while the activity is
                // already closing.
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so queryParams stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==staffRequestCode&&data!=null){
                if(from==1){
                    // The single-person search returns a CustomerDialog: its name is shown and
                    // stored as staffName, and its jobNo is stored as staffId.
                    CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    queryParams.setStaffName(customerDialog.getName());
                    queryParams.setStaffId(customerDialog.getJobNo());
                    tvStaffName.setTextContent(customerDialog.getName());
                }
                if (from==2) {
                    // The multiple-person search returns name and job number as two separate
                    // string extras, stored in the same two fields.
                    String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                    String jobNo = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                    queryParams.setStaffName(name);
                    queryParams.setStaffId(jobNo);
                    tvStaffName.setTextContent(name);
                }
            }
            if (requestCode == queryAreaRequestCode&&data!=null) {
                // For an area, the name is shown and stored as queryAreaName, and the id is stored
                // as queryArea.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.EXTRA_VALUE");
                queryParams.setQueryAreaName(customerDialog.getName());
                queryParams.setQueryArea(customerDialog.getId());
                tvSignType.setTextContent(customerDialog.getName());
            }

        }

    }
}
