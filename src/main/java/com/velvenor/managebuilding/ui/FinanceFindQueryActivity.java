/*
 * Builds the query fragment from the filter values that the list screen put in the launching
 * intent under the EXTRA_CONTENT key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class FinanceFindQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return FinanceFindQueryFragment.newInstance((ExtraValueContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT"));
    }
}
