/*
 * Host activity that picks its fragment from the integer EXTRA_TYPE extra, which defaults to 0.
 * Type 0 shows an existing travel reimbursement with its loan data, 1 adds one from a loan, and 2
 * edits an existing one; each case reads its Serializable extras before calling the fragment's
 * factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.TravelListContent;

public class AddTravelReimburseListActivity extends SingleFragmentActivity {
    private Fragment fragment3;
    private TravelListContent travelList;
    private EmployeeLoanContent employeeLoan;

    @Override
    protected Fragment createFragment() {
        switch (getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0)) {
            case 0:
                travelList = (TravelListContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
                employeeLoan = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT");//员工借款信息的对象
                fragment3 = ShowTravelReimburseListDetailFragment.newInstance(travelList,employeeLoan);
                break;
            case 1:
                employeeLoan = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");//员工借款信息的对象
                fragment3 = AddTravelReimburseListDetailFragment.newInstance(employeeLoan);
                break;
            case 2:
                travelList = (TravelListContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
                fragment3 = EditTravelReimburseListDetailFragment.newInstance(travelList);
                break;
            // Any other type leaves fragment3 as it was, which is null on a first call.
            default:
                break;
        }
        return fragment3;
    }
}
