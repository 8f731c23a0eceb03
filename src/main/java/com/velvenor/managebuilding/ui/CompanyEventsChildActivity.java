/*
 * Hosts a CompanyEventsChildDetailFragment built from the DefineProperty that the caller put in
 * the intent under propertyExtraKey.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.DefineProperty;

public class CompanyEventsChildActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment()
    {
        DefineProperty property = (DefineProperty) getIntent().getSerializableExtra
                (CompanyEventsChildDetailFragment.propertyExtraKey);
        return CompanyEventsChildDetailFragment.newInstance(property);
    }
}
