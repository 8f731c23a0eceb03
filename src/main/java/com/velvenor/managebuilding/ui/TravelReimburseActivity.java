/*
 * Two-page screen built on TableHeaderPagerActivity: one page shows a reimbursement's detail and
 * the other its list, and both fragments get the same EmployeeLoanContent from the launching
 * intent's extra. Each create method reads the extra itself, so neither depends on the other
 * having run first.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class TravelReimburseActivity extends TableHeaderPagerActivity {

    /**
     * Listed detail first, then list, the same order in which createFragmentOne and
     * createFragmentTwo build their fragments.
     */
    private int[] titleIds = {R.string.reimburseDetail, R.string.reimburseList};
    private EmployeeLoanContent content;

    @Override
    protected Fragment createFragmentOne() {
        content = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        return TravelReimburseDetailFragment.newInstance(content);
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    @Override
    protected Fragment createFragmentTwo() {
        content = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        return TravelReimburseListFragment.newInstance(content);
    }

    @Override
    public int getHeaderType() {
        return 1;
    }

}
