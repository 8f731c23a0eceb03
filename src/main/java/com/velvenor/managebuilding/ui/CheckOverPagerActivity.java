/*
 * A two-page activity for an over-record requisition. The main form comes first and a list of
 * entries is second. It reads the requisition and the supplement flag from the launching intent,
 * and each page is built from them. When the form reports a saved record, it jumps to the list
 * page and passes the saved id to the list fragment.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

public class CheckOverPagerActivity extends BasePagerActivity implements CheckOverMainFragment.CallBack {
    private RequisitionSimpleOriginal requisition;
    private String ifAllowSupplement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so both fields are already set if anything in
        // super.onCreate calls the page-building methods.
        requisition = (RequisitionSimpleOriginal) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.CheckOverMainFragment.EXTRA_CONTENT");
        ifAllowSupplement = getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOverMainFragment.EXTRA_IFALLOWSUPPLEMENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return CheckOverMainFragment.newInstance21(requisition, "over", ifAllowSupplement);
    }

    @Override
    protected Fragment createFragmentTwo() {
        // Without a requisition, the list page opens with id "-1" and status "new" instead of the
        // requisition's id and data status.
        return requisition != null ? CheckOverListFragment.newInstance(requisition.getId(), requisition.getDataStatus()):
                CheckOverListFragment.newInstance("-1", "new");
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.A004034, R.string.A004035};
    }

    /**
     * Index 1 matches the second title and the fragment from createFragmentTwo. The id goes
     * through a static setter on CheckOverListFragment, not through a fragment instance.
     */
    @Override
    public void onRecordSaved(String dailyName) {
        LogUtil.logWarn("添加保存id===" + dailyName);
        setNavigateTo(1);
        CheckOverListFragment.setPid(dailyName);
    }
}
