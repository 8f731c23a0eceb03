/*
 * Hosts the reimbursement screen, choosing the fragment from an integer type extra: 0 shows a
 * record's details, 1 creates a new record, and 2 edits one. Each mode reads its serializable
 * content extras from the intent and passes them to that fragment's factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.TravelListContent;

/**
 * 费用报销 Activity
 */
public class AddManageReimburseListActivity extends SingleFragmentActivity{
    private TravelListContent travelListContent;
    private EmployeeLoanContent loanContent;
    private Fragment fragment2 = null;

    @Override
    protected Fragment createFragment() {
        // When the extra is missing, the type defaults to 0, the detail view.
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
        switch (type){
            case 0://查看详情
                travelListContent = (TravelListContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
                loanContent = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT");
                fragment2 = ShowManageReimburseListDetailFragment.newInstance(travelListContent,loanContent);
                break;
            case 1://新增
                // The create mode reads the loan content under a different key from the other two
                // modes.
                loanContent  = (EmployeeLoanContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
                fragment2 = AddManageReimburseListFragment.newInstance(loanContent);
                break;
            case 2://编辑
                travelListContent = (TravelListContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
                loanContent = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT");
                // The edit mode needs the loan extra, because it reads the category code from it.
                fragment2 = EditManageReimburseListDetailFragment.newInstance(travelListContent, loanContent.getCategoryCode());
                break;
            default:
                break;
        }

        // Any type other than 0 to 2 leaves fragment2 null, and null is returned.
        return fragment2;
    }
}
