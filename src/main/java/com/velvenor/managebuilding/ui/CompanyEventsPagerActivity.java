/*
 * Shows one event in two pages. The first is the detail fragment built from the same base params.
 * The second is a child list chosen by from: a value of 1 gives CompanyEventsChildListFragment
 * built from the event id and "F", and any other value gives ProjectEventsChildListFragment with
 * the full params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyEvents;

public class CompanyEventsPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {
        return CompanyEventsDetailFragment.newInstance(mBaseParams, new CompanyEventsDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {

        CompanyEvents event = (CompanyEvents) mBaseParams.getItem();
        Fragment fragment;
        if (mBaseParams.getFrom() == 1) {
            fragment = CompanyEventsChildListFragment.newInstance(event.getId(), "F");
        } else {
            fragment = ProjectEventsChildListFragment.newInstance(mBaseParams, new
                    ProjectEventsChildListFragment());
        }
        return fragment;
    }

    @Override
    protected int[] createTitle() {
        return new int[]{2131296782, R.string.title_company_events_property};
    }
}
