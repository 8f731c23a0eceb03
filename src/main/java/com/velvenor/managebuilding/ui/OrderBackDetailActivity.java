/*
 * Shows a two-page view of a returned order: an information page and a materials list. Both pages
 * are built from the same BaseParams, taken from the intent.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

public class OrderBackDetailActivity extends TableHeaderPagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so mBaseParams is already set if the base class
        // creates the pages during its own onCreate.
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Fragment createFragmentOne() {
        return OrderBackDetailFragment.newInstance(mBaseParams, new OrderBackDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return OrderBackMateriaListFragment.newInstance(mBaseParams, new
                OrderBackMateriaListFragment());
    }

    @Override
    protected int[] createTitle() {
        // The titles follow the page order: the info page first, then the details list.
        return new int[]{R.string.order_back_info, R.string.order_back_details};
    }

    @Override
    public int getHeaderType() {
        return 1;
    }
}
