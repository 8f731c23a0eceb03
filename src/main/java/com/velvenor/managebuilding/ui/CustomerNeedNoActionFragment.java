/*
 * Reuses CustomerNeedFragment with an empty onCreateOptionsMenu, so no action-bar items are added.
 * createFragment stores the need, type and customer under the same keys CustomerPagerActivity
 * reads from its intent.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;

/**
 * 无actionBar的{@link CustomerNeedFragment}
 */

public class CustomerNeedNoActionFragment extends CustomerNeedFragment {
    /**
     * Left empty on purpose: it does not call super, so no menu items are inflated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    public static CustomerNeedFragment createFragment(CustomerNeed customerNeed,
                                     int type , CustomerMainOriginal.rCustomerMain customerMain) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", customerNeed);
        // The int type is stored as a Serializable value (boxed) rather than with putInt.
        args.putSerializable("com.velvenor.managebuilding.EXTRA_TYPE", type);
        args.putSerializable("com.velvenor.managebuilding.CUSTOMERMAIN", customerMain);
        CustomerNeedFragment fragment = new CustomerNeedNoActionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
