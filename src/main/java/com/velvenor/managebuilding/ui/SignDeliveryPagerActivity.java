/*
 * Hosts the sign-delivery pages. Page one is the detail form and page two is the list; both are
 * built with the activity's base params, so they refer to the same distribution record. After a
 * save, the activity moves the pager and asks the list to reload.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class SignDeliveryPagerActivity extends BasePagerActivity implements SignDeliveryDetailFragment.Callbacks{
    /**
     * Kept from createFragmentTwo so onSaved can reload it; it stays null until that page has been
     * created.
     */
    private SignDeliveryListFragment listFragment;
    @Override
    protected Fragment createFragmentOne() {
        return BaseFragment.newInstance(mBaseParams, new SignDeliveryDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        listFragment = (SignDeliveryListFragment) BaseFragment.newInstance(mBaseParams, new SignDeliveryListFragment());
        return listFragment;
    }

    @Override
    protected int[] createTitle() {
        int[] title = {2131296976, 2131298373};
        return title;
    }

    @Override
    public void onSaved() {
        setNavigateTo(1);
        // The null check skips the reload if the list page has not been created yet.
        if(listFragment!=null)
        {
            listFragment.volleyPost();
        }
    }
}
