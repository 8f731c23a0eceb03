/*
 * Two-page screen for one customer problem report: the detail first and its replies second. The
 * report is read from the intent, and the reply page is loaded by the report's id.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CustomerProblemBack;

public class CustomerProblemBackDetailActivirty extends BasePagerActivity {

    private CustomerProblemBack problemBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so problemBack is set before either page is created.
        problemBack = (CustomerProblemBack) getIntent().getSerializableExtra
                ("com.velvenor.managebuilding.ui.CustomerProblemBackDetailFragment.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return CustomerProblemBackDetailFragment.newInstance32(problemBack);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return CustomerProblemReplyListFragment.newInstance(problemBack.getId());
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.problem_detail, R.string.problem_reply_list};
    }
}
