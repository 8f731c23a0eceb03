/*
 * Hosts the sale-order entry screen as two pages: the order form from AddOrderSaleFragment and a
 * materiel list from AddMaterielListFragment. When the form reports a saved order through its
 * CallBack, the activity calls setNavigateTo(1) and passes the saved order to
 * AddMaterielListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.utils.LogUtil;

public class AddOrderSaleActivity extends TableHeaderPagerActivity implements AddOrderSaleFragment.CallBack {
    /**
     * Tab titles returned by createTitle, in page order: index 0 is the add-sale form, index 1 the
     * sale details.
     */
    private int[] titleIds = {R.string.title_tab_add_sale, R.string.title_sale_details};

    @Override
    protected Fragment createFragmentOne() {
        return new AddOrderSaleFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        // The list page starts with an order whose id is "0"; the real id and fields arrive later
        // through onOrderSaved.
        OderSaleContent content = new OderSaleContent();
        content.setId("0");
        return AddMaterielListFragment.newInstance(content);
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    @Override
    public int getHeaderType() {
        return 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOrderSaved(OderSaleContent content) {

        LogUtil.logWarn("morderContent==" + content.getStorageId());
        setNavigateTo(1);
        AddMaterielListFragment.updateContent(content);
    }
}
