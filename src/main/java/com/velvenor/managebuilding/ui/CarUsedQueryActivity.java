/*
 * Hosts a CarUsedQueryFragment and passes it the ExtraValueContent filter values, read under the
 * same key literal CarUsedListFragment uses when it launches this screen.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class CarUsedQueryActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return CarUsedQueryFragment.newInstance((ExtraValueContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT"));
    }
}
