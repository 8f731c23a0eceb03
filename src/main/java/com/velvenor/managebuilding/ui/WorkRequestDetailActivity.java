/*
 * Hosts a two-tab pager for one work request: the first tab shows its editable details and the
 * second lists its sub-items. The request arrives as a serializable intent extra, and both tab
 * factories hand that same object on to their fragments.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.WrokRequestList;

public class WorkRequestDetailActivity extends BasePagerActivity {
    private WrokRequestList.WorkRequestDetail mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is assigned before super.onCreate, so it is already populated when any
        // base-class setup runs and asks for the tab fragments.
        mDetail = (WrokRequestList.WorkRequestDetail) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return WorkRequestDetailFragment.newInstance(mDetail);
    }

    @Override
    protected Fragment createFragmentTwo() {
        // setFrom(1) is passed along with the item so the sub-list fragment receives the same
        // request object as the detail tab.
        return WorkRequestSubListFragment.newInstance(
                new BaseParams<WrokRequestList.WorkRequestDetail>().setItem(mDetail).setFrom(1),
                new WorkRequestSubListFragment());
    }

    @Override
    protected int[] createTitle() {
        // The two titles are in tab order, matching createFragmentOne and createFragmentTwo.
        return new int[]{R.string.tab_my_work_request,R.string.tab_my_workr_request_report};
    }
}
