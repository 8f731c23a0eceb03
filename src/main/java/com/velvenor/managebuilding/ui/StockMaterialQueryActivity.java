/*
 * Hosts the query screen: it reads the filter object from the launching intent under
 * StockMaterialQueryFragment.extraValueKey and passes it to the fragment it creates.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class StockMaterialQueryActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        ExtraValueContent extraValue = (ExtraValueContent) intent.getSerializableExtra
                (StockMaterialQueryFragment.extraValueKey);
        return StockMaterialQueryFragment.newInstance(extraValue);
    }
}
