/*
 * Hosts the work record detail screen. It builds a record holding only the id from mBaseParams and
 * gets its fragment from LocaleWorkQueryCountDetailFragment.fillViews with that record.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;

public class LocaleWorkQueryCountDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        LocaleWorkQueryCount workQueryCount = new LocaleWorkQueryCount();
        workQueryCount.setId(mBaseParams.getId());
        return LocaleWorkQueryCountDetailFragment.fillViews(workQueryCount);
    }

}
