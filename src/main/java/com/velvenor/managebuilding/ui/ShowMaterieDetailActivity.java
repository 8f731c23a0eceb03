/*
 * Hosts ShowMaterieDetailFragment, handing it the material list entry and the order read from the
 * launching Intent's extras.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.OderSaleContent;

public class ShowMaterieDetailActivity extends SingleFragmentActivity {
    private MaterieListOriginal.MaterieListContent listContent;
    private OderSaleContent orderContent;

    @Override
    protected Fragment createFragment() {
        // An absent extra yields null, which is passed to the fragment unchanged.
        listContent = (MaterieListOriginal.MaterieListContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        orderContent = (OderSaleContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT");
        return ShowMaterieDetailFragment.newInstance(listContent, orderContent);
    }
}
