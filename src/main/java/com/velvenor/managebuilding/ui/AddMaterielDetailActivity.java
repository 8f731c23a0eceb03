/*
 * Hosts an AddMaterielDetailFragment built from the sales order passed in the intent extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OderSaleContent;

/**物料详情页面
 * 
 */
public class AddMaterielDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // Same extra key that AddMaterielListFragment uses when it starts this activity.
        OderSaleContent mConntent = (OderSaleContent)getIntent().
                getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        return AddMaterielDetailFragment.newInstance(mConntent);
    }

}
