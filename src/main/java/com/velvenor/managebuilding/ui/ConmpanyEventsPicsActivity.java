/*
 * Hosts the picture list fragment and forwards the id, doc-query flag and read flag extras from
 * the launching intent under the fragment's own keys.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 图片列表Activity
 */
public class ConmpanyEventsPicsActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ConmpanyEventsPicsFragment.newInstance(
                getIntent().getStringExtra(ConmpanyEventsPicsFragment.extraIdKey),
                getIntent().getStringExtra(ConmpanyEventsPicsFragment.extraFromKey),
                getIntent().getStringExtra(ConmpanyEventsPicsFragment.extraIsReadKey));
    }
}
