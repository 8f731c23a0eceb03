/*
 * Two-page customer screen with the opportunity's detail and its contacts, titled in that order.
 * onCreate reads the opportunity, the mode type and the customer from the intent. The two create
 * methods build one fragment for each page from these values, and currentTab picks the page that
 * opens first.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;

public class CustomerPagerActivity extends BasePagerActivity {

    protected CustomerNeed customerNeed;
    protected CustomerNeedFragment needFragment;
    protected CustomerContactListFragment contactFragment;
    protected int type;
    protected CustomerMainOriginal.rCustomerMain customerMain;
    /**
     * Title order matches the page order: the detail title for createFragmentOne and the contact
     * title for createFragmentTwo.
     */
    private int[] titles = {R.string.customer_detail, R.string.contact};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are set if the base class builds the
        // pages during its own onCreate.
        customerNeed = (CustomerNeed) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED");
        type = getIntent().getIntExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
        customerMain = (CustomerMainOriginal.rCustomerMain) getIntent().getSerializableExtra
                ("com.velvenor.managebuilding.CUSTOMERMAIN");

        super.onCreate(savedInstanceState);
    }


    @Override
    protected Fragment createFragmentOne() {
        needFragment = CustomerNeedFragment.create(customerNeed, type, customerMain);
        return needFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        contactFragment = CustomerContactListFragment.newInstanceByNeed(customerNeed);
        return contactFragment;
    }

    @Override
    protected int[] createTitle() {
        return titles;
    }

    @Override
    public int currentTab() {
        // Defaults to page 0, the detail page, when the caller gives no tab.
        return getIntent().getIntExtra("com.velvenor.managebuilding.extra_tab", 0);
    }
}
