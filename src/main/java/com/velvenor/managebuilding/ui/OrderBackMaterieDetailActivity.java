/*
 * Rebuilds the material-line detail screen from its launching intent. It reads the RInappMain and
 * RInappSub stored under OrderBackMaterieDetailFragment's extra keys and passes both to that
 * fragment's factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;

public class OrderBackMaterieDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // A missing extra comes back as null and is passed on unchanged.
        RInappMain main= (RInappMain) getIntent().getSerializableExtra(OrderBackMaterieDetailFragment.EXTRA_MAIN_CONTENT);
        RInappSub sub= (RInappSub) getIntent().getSerializableExtra(OrderBackMaterieDetailFragment.EXTRA_SUB_CONTENT);
        return OrderBackMaterieDetailFragment.newInstance(main,sub);
    }
}
