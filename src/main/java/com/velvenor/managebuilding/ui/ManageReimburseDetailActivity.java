/*
 * Picks the fragment for adding or editing a reimbursement from the launching Intent. Type 0
 * builds an add fragment from a code extra. Type 1 builds an edit fragment from a serialised
 * EmployeeLoanContent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.utils.LogUtil;

/**
 * 新增或者编辑报销的
 */
public class ManageReimburseDetailActivity extends SingleFragmentActivity{
        private Fragment fragment;
        private String code;
    @Override
    protected Fragment createFragment() {
        // A missing type extra defaults to 0, the add case. Any other value returns the fragment
        // field as it is.
        switch (getIntent().getIntExtra("com.velvenor.managebuilding.ui.ManageReimburseDetailActivity.EXTRA_TYPE",0)) {
            case 0:
               code=getIntent().getStringExtra("com.velvenor.managebuilding.ui.AddManageReimburseDetailFragment.EXTRA_CODE");
               fragment= AddManageReimburseDetailFragment.newInstance2(code);
                LogUtil.logWarn("=========="+code);
                break;
            case 1:
                EmployeeLoanContent content = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
                fragment=EditeManageReimburseFragment.newWithContent(content);
                break;
        }
        return fragment;
    }
}
