/*
 * Hosts a single CustomerProblemQueryFragment. It passes the ExtraValueContent from the launching
 * intent on unchanged, under the key that CustomerProblemListFragment writes.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class CustomerProblemQueryActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CustomerProblemQueryFragment.newInstance((ExtraValueContent)
                getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT"));
    }
}
