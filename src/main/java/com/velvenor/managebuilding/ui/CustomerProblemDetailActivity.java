/*
 * Shows one rComplainFault, read from the launching intent, as a three-page pager. The record goes
 * whole to a detail page and a deal list page, and only its id goes to a file report list page.
 * The record must be in the intent under the list screen's key, because the third page calls getId
 * on it.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.rComplainFault;

public class CustomerProblemDetailActivity extends BasePagerActivity {

    private rComplainFault customerProblem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The record is read before super.onCreate so that it is already set if the base class
        // builds its pages during that call.
        customerProblem = (rComplainFault) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        // All pages receive the same rComplainFault taken from the launching intent.
        return CustomerProblemDetailFragment.newInstance(customerProblem);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return CustomerProblemDealListFragment.newInstance34(customerProblem);
    }

    @Override
    public Fragment createFragmentThree() {
        return FileReportListFragment.newInstance(customerProblem.getId());
    }

    @Override
    protected int[] createTitle() {
        // There are three title string resources, one for each of the three create methods above.
        return new int[]{2131296926, 2131296927, 2131297153};
    }
}
