/*
 * Hosts EmployeeLoanListFragment and keeps the instance it creates, so that an OK result carrying
 * request code 100 can tell that fragment to reload from its first page; OK results are then
 * passed on to super.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class EmployeeLoanActivity extends SingleFragmentActivity {

    private EmployeeLoanListFragment listFragment;

    @Override
    protected Fragment createFragment() {
        listFragment = (EmployeeLoanListFragment) EmployeeLoanListFragment.newInstance(mBaseParams, new EmployeeLoanListFragment());
        return listFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 100){
                listFragment.reload();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
