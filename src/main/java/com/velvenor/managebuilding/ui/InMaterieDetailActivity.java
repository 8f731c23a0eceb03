/*
 * Hosts InMaterieDetailFragment and forwards the main record, sub record, resource flag and
 * read-only flag from its launch intent under the fragment's extra keys. The read-only flag
 * defaults to false when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;

/**
 * Describe：入库申请---物料信息
 */

public class InMaterieDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return InMaterieDetailFragment.newInstance((RInappMain) getIntent().getSerializableExtra(InMaterieDetailFragment.mainContentExtraKey), (RInappSub) getIntent().getSerializableExtra(InMaterieDetailFragment.subContentExtraKey), getIntent().getStringExtra(InMaterieDetailFragment.resourceFlagExtraKey), getIntent().getBooleanExtra(InMaterieDetailFragment.readOnlyExtraKey, false));
    }
}
