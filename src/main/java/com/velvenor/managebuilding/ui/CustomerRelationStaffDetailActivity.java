/*
 * Opens the staff detail fragment for the person passed as a serializable extra. The read-only
 * flag defaults to false, so an intent without it opens an editable view.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;

public class CustomerRelationStaffDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CustomerRelationDepPerson.DepartmentPerson departmentPerson= (CustomerRelationDepPerson.DepartmentPerson) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
        boolean isReadOnly=getIntent()
                .getBooleanExtra("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY",false) ;
        return CustomerRelationStaffDetailFragment.create(departmentPerson,isReadOnly);
    }
}
