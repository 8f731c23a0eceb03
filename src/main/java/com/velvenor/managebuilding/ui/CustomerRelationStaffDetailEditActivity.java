/*
 * Opens the staff edit fragment for the person serialized under the extra_value key. The extra
 * must hold a DepartmentPerson, or the cast throws.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;

public class CustomerRelationStaffDetailEditActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CustomerRelationDepPerson.DepartmentPerson departmentPerson= (CustomerRelationDepPerson.DepartmentPerson) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
        return  CustomerRelationStaffDetailEditFragment.newInstance(departmentPerson);
    }
}
