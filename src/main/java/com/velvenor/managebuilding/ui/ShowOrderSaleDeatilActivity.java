/*
 * Hosts a sales order in a two-page pager: the first page shows the order's header through
 * ShowOrderSaleDeatilFragment, and the second shows its material lines through
 * MaterielListFragment. The order is read from the intent in onCreate and handed to both page
 * factories.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.OderSaleContent;

public class ShowOrderSaleDeatilActivity extends TableHeaderPagerActivity {
    private OderSaleContent orderContent;
    /**
     * Tab titles, in the same order as createFragmentOne and createFragmentTwo.
     */
    private int[] titleResIds = {R.string.left_order_info_title,R.string.order_materie_list_title};

    public ShowOrderSaleDeatilActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        orderContent = (OderSaleContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return ShowOrderSaleDeatilFragment.newInstance(orderContent);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return MaterielListFragment.newInstance(orderContent);

    }

    @Override
    protected int[] createTitle() {
        return titleResIds;
    }


    @Override
    public int getHeaderType() {
        return 1;
    }
}
