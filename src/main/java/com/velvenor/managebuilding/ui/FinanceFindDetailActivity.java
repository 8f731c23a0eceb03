/*
 * Hosts a FinanceFindDetailFragment built from the FinanceFind record in the launching intent's
 * EXTRA_CONTENT extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.FinanceFind;

public class FinanceFindDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The key matches the one FinanceFindDetailFragment reads, so the record passes through
        // unchanged as a Serializable.
        return FinanceFindDetailFragment.newInstance(
                (FinanceFind) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.FinanceFindDetailFragment.EXTRA_CONTENT"));
    }

}
