/*
 * Hosts either the add form or the edit form for a travel reimbursement, chosen by the EXTRA_TYPE
 * int in the launching intent. Type 0, also used when the extra is missing, builds an
 * AddTravelReimburseDetailFragment from the EXTRA_CODE string. Type 1, which
 * TravelReimburseDetailFragment sends from its edit menu item, builds an
 * EditeTravelReimburseFragment from the serialized EmployeeLoanContent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.utils.LogUtil;

public class TravelReimburseDetailActivity extends SingleFragmentActivity {
    private Fragment fragment;
    private String code;

    @Override
    protected Fragment createFragment() {
        switch (getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0)) {
            case 0:
                /**
                 * 增加
                 */
                code = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_CODE");
                fragment = AddTravelReimburseDetailFragment.newInstance3(code);
                LogUtil.logWarn("==========" + code);
                break;
            case 1:
                /**
                 * 编辑
                 */
                fragment = EditeTravelReimburseFragment.newInstance((EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT"));
                break;

            default:
                break;
        }
        return fragment;
    }

}
