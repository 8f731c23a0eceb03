/*
 * Shows one ledger record on two pages: its detail and its property list. Both pages are built
 * from the BaseParams that the pager received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;

public class ProjectLedgerPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {
        return ProjectLedgerDetailFragment.newInstance(this.mBaseParams, new ProjectLedgerDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        // The item must be a ProjectCollectContent. The list screen passes one of its rows, and
        // the cast fails for anything else.
        ProjectCollectOriginal.ProjectCollectContent entity = (ProjectCollectOriginal.ProjectCollectContent) this.mBaseParams.getItem();
        return ProjectLedgerPropertyListFrament.newInstance(entity, this.mBaseParams.getType());
    }

    @Override
    protected int[] createTitle() {
        // Title resources for the two pages, with the detail page first.
        return new int[]{R.string.projectDetail, R.string.propertyList};
    }
}
