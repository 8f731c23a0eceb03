/*
 * Hosts the card-supplement request list and reloads it when a child screen reports success. When
 * a result with RESULT_OK and request code 100 arrives, it calls volleyPost on the list fragment
 * it created.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 补卡申请单列表界面。
 *
 */
public class RequisitionListActivity extends SingleFragmentActivity{
    /**
     * Set only in createFragment; onActivityResult uses it to trigger the reload.
     */
    private CheckListFragment checkFragment;
    @Override
    protected Fragment createFragment() {
        checkFragment=new CheckListFragment();
        return checkFragment;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach super.onActivityResult, so other results are not passed on
        // to fragments from here.
        if(resultCode== RESULT_OK){
            if(requestCode==100){
                checkFragment.volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
