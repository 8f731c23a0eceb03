/*
 * Hosts a MyShopInfoFragment and passes it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class MyShopInfoActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return MyShopInfoFragment.newInstance(mBaseParams, new MyShopInfoFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets the content view to the single_fragment_compatible_for_cad layout once the
        // superclass onCreate has run.
        setContentView(R.layout.single_fragment_compatible_for_cad);
    }
}
