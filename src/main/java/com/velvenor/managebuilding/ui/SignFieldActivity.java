/*
 * Hosts the field sign-in pages. Page one is SignFieldFragment for the customer passed in the
 * intent extra, and page two is the sign list. When the sign page reports a save, the activity
 * calls setNavigateTo(1) and refreshes the list.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;

/**外勤签到
 */
public class SignFieldActivity extends BasePagerActivity implements SignFieldFragment.Callbacks{
    /**
     * Title resource ids returned by createTitle, one for each page in page order.
     */
    private int[] titles ={2131298385,2131298386};
    SignFielListFragment listFragment;
    @Override
    protected Fragment createFragmentOne() {
        // The extra is cast to rCustomerMain; if the extra is missing, null is passed on to
        // newInstance.
        return SignFieldFragment.newInstance((CustomerMainOriginal.rCustomerMain) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE"));
    }

    @Override
    protected Fragment createFragmentTwo() {
        // Kept so onSignSaved can refresh the list after a save.
        listFragment = new SignFielListFragment();
          return listFragment;
    }

    @Override
    protected int[] createTitle() {
        return titles;
    }

    @Override
    public void onSignSaved() {
        setNavigateTo(1);
        listFragment.refresh();
    }
}
