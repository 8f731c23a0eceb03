/*
 * Hosts two pages for one reimbursement record taken from the starting intent: the first is the
 * detail fragment and the second the list of its expense lines, and both read the same extra and
 * get the same record.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class ManagelReimburseActivity extends TableHeaderPagerActivity {
    private EmployeeLoanContent loanContent;
    /**
     * Page titles are raw string resource ids, one per page, in page order.
     */
    private int[] titles = new int[] {2131298162, 2131298163};

    @Override
    protected Fragment createFragmentOne() {
        Intent intent = getIntent();
        loanContent = (EmployeeLoanContent) intent
                .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        return ManagelReimburseDetailFragment.newInstance(loanContent);
    }

    @Override
    protected Fragment createFragmentTwo() {
        Intent intent = getIntent();
        loanContent = (EmployeeLoanContent) intent
                .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        return ManageReimburseListFragment.newInstance(loanContent);
    }

    @Override
    protected int[] createTitle() {
        return titles;
    }

    @Override
    public int getHeaderType() {
        return 1;
    }
}
