/*
 * Shows a two-page pager for one check-out requisition: page one is the main form and page two the
 * list of child records. The requisition and supplement flag come from intent extras. When the
 * main form reports a save through onCheckOut, the pager moves to the list page and hands it the
 * saved id and status.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

public class CheckOutPagerActivity extends BasePagerActivity implements CheckOutMainFragment.CallBack {
    private RequisitionSimpleOriginal requisition;
    private String ifAllowSupplement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so the fields are set before the base class
        // can ask for the fragments.
        requisition = (RequisitionSimpleOriginal) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_CONTENT");
        ifAllowSupplement = getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_IFALLOWSUPPLEMENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return CheckOutMainFragment.newInstance19(requisition, "out", ifAllowSupplement);
    }

    @Override
    protected Fragment createFragmentTwo() {
        if (requisition != null) {
            return CheckOutListFragment.newInstance(requisition.getId(), requisition.getDataStatus(), requisition.getIfLaterWrite());
        } else {
            // With no requisition, the list starts with the unsaved parent id "-1", status "new"
            // and later-write flag "F".
            return CheckOutListFragment.newInstance("-1", "new", "F");
        }
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.title_main, R.string.title_check_out_list};
    }

    @Override
    public void onCheckOut(String id, String dataStatus) {
        LogUtil.logWarn("添加保存id===" + id);
        setNavigateTo(1);
        CheckOutListFragment.setPidAndLaterWrite(id, dataStatus);
    }
}
