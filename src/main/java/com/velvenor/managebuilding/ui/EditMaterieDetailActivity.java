/*
 * Hosts EditMaterieDetailFragment, built from two serialized intent extras: a material list item
 * and its sale order. The launching intent must put those types under these keys, or the casts
 * fail.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.OderSaleContent;

public class EditMaterieDetailActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return EditMaterieDetailFragment.newInstance((MaterieListOriginal.MaterieListContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT"),(OderSaleContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT"));
    }


}
