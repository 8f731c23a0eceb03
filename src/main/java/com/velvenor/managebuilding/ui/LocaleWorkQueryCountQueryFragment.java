/*
 * Lets the user edit query filters (start and end date, organization, task person and equipment)
 * and hands them back to the calling screen. initData takes the incoming params or creates a
 * default object, and initView writes those values into the rows. Taps on the date and
 * organization rows open dialogs, whose results come back through onActivityResult under request
 * codes 1, 2 and 3. Save reads every row back into the params and returns them as the activity
 * result before finishing. Reset blanks the rows and the organization code. initView dereferences
 * queryParams, so initData must run before it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

public class LocaleWorkQueryCountQueryFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_end_date)
    SingleLineView mEndDateTv;
    @BindView(R.id.tv_start_date)
    SingleLineView mStartDateTv;
    @BindView(R.id.tv_equipment)
    SingleLineView mTvEquipment;
    @BindView(R.id.tv_organization)
    SingleLineView mTvOrganization;
    @BindView(R.id.tv_taskMan)
    SingleLineView mTvTaskMan;
    /**
     * Shared state: set in initData, given the organization code when that dialog returns, and
     * rewritten from the rows on save.
     */
    private LocaleWorkQueryCountQueryParams queryParams;
    /**
     * Activity-level manager used to show the picker dialogs.
     */
    private FragmentManager fragmentManager;

    @Override
    public void initData() {
        super.initData();
        // A params object of any other type is ignored, and a default object is used instead.
        if (mBaseParams != null && mBaseParams instanceof LocaleWorkQueryCountQueryParams) {
            queryParams = (LocaleWorkQueryCountQueryParams) mBaseParams;
        }
        if (queryParams == null) {
            queryParams = new LocaleWorkQueryCountQueryParams();
        }
        fragmentManager = mActivity.getSupportFragmentManager();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.screen);
        // When only the organization filter is wanted, the other rows are hidden but still filled
        // in, so save writes their values back unchanged.
        if (queryParams.isOnlyShowOrg()) {
            mStartDateTv.setVisibility(View.GONE);
            mEndDateTv.setVisibility(View.GONE);
            mTvTaskMan.setVisibility(View.GONE);
            mTvEquipment.setVisibility(View.GONE);
        }
        // Dates are shown as yyyy-MM-dd, so any time of day is dropped; save parses this text back
        // into a Date.
        mStartDateTv.setTextContent(MyDateUtil.formatWithPatternSafe(queryParams.getStartDate(), "yyyy-MM-dd"));
        mEndDateTv.setTextContent(MyDateUtil.formatWithPatternSafe(queryParams.getEndDate(), "yyyy-MM-dd"));
        mTvTaskMan.setTextContent(queryParams.getMan());
        mTvEquipment.setTextContent(queryParams.getEquipment());
        mTvOrganization.setTextContent(queryParams.getOrgnazition());
        // Only these three rows get click handling; the task-person and equipment rows get no
        // listener here.
        mStartDateTv.setOnClickContentListener(this);
        mEndDateTv.setOnClickContentListener(this);
        mTvOrganization.setOnClickContentListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm_query_count_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by an Integer tag that is matched against their ids. A view with no
        // such tag, or with any other value, opens nothing.
        if (v != null && v.getTag() instanceof Integer) {
            DialogFragment dialogFragment;
            switch ((int) v.getTag()) {
                case R.id.tv_start_date:
                    // The picker opens on the currently stored date. Because this fragment is set
                    // as the target, its result comes back here under request code 1.
                    dialogFragment = BaseYMDTimeDialogFragment.newInstance(queryParams.getStartDate());
                    dialogFragment.setTargetFragment(this, 1);
                    break;
                case R.id.tv_end_date:
                    dialogFragment = BaseYMDTimeDialogFragment.newInstance(queryParams.getEndDate());
                    dialogFragment.setTargetFragment(this, 2);
                    break;
                case R.id.tv_organization:
                    // Organization picker; the chosen organization comes back under request code
                    // 3.
                    dialogFragment = new SysOrgBelongDialogFragment();
                    dialogFragment.setTargetFragment(this, 3);
                    break;
                default:
                    return;
            }
            dialogFragment.show(fragmentManager, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are dropped, and they do not reach the superclass either.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // The picked start date only updates the row text; queryParams receives it at save
                // time, when that text is parsed.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                mStartDateTv.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
            } else if (requestCode == 2 && data != null) {
                // As with the start date, only the row text changes here.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                mEndDateTv.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
            } else {
                if (requestCode == 3 && data != null) {
                    CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    // The name goes into the row and the id goes straight into queryParams,
                    // because save does not read the org code back from any row.
                    mTvOrganization.setTextContent(customerDialog.getName());
                    queryParams.setOrgCode(customerDialog.getId());
                }
                // Only results other than the two date request codes are passed on to the
                // superclass.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task_plan_edit, menu);
        // Reset is added in code with item id 4, which onOptionsItemSelected checks for, so no
        // item in the inflated menu may use that id.
        menu.add(0, 4, 0, R.string.reset).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                Intent i = new Intent();
                // Each row's trimmed text overwrites the matching field, so every change made
                // since the screen opened is collected here.
                queryParams.setMan(MyStringUtil.getTrimmedText(mTvTaskMan.getViewContent()));
                queryParams.setEquipment(MyStringUtil.getTrimmedText(mTvEquipment.getViewContent()));
                queryParams.setOrgnazition(MyStringUtil.getTrimmedText(mTvOrganization.getViewContent()));
                queryParams.setStartDate(MyDateUtil.parseFlexible(MyStringUtil.getTrimmedText(mStartDateTv.getViewContent())));
                queryParams.setEndDate(MyDateUtil.parseFlexible(MyStringUtil.getTrimmedText(mEndDateTv.getViewContent())));
                // The whole params object goes back to the caller under EXTRA_PARAMS, with the
                // result set to OK.
                i.putExtra(EXTRA_PARAMS, queryParams);
                mActivity.setResult(Activity.RESULT_OK, i);
                // finish is skipped if the activity is already finishing.
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
                return true;
            case 4:
                mEndDateTv.setTextContent("");
                mStartDateTv.setTextContent("");
                mTvTaskMan.setTextContent("");
                mTvOrganization.setTextContent("");
                mTvEquipment.setTextContent("");
                // The org code is cleared as well, because it is the one value held outside the
                // rows.
                queryParams.setOrgCode("");
                ToastUtil.showResToast(R.string.hint_reset_after);
                // 重置后继续交给默认处理
            default:
                // Both reset and any unknown item end here, so reset returns the superclass
                // result.
                return super.onOptionsItemSelected(item);
        }
    }
}
