/*
 * Builds the search fragment from the count type and the current ShouldGgatherPay filter that
 * ShouldCountListFragment puts in the intent when its search action is chosen.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ShouldGgatherPay;

public class ShouldCountSearchActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return ShouldCountSearchFragment.newInstance(getIntent().
                getStringExtra(ShouldCountSearchFragment.EXTRA_COUNT_TYPE),
                (ShouldGgatherPay)getIntent().
                getSerializableExtra(ShouldCountSearchFragment.EXTRA_VALUE));
    }

}
