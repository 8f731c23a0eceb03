/*
 * Searchable list of product records: tapping an item's product control calls select with that
 * item. initParams gives the base search list its endpoint, parse class, title and fixed filters,
 * and materialKindCode starts blank. The menu opens a material-kind dialog with this fragment as
 * target and request code 1. The kind it returns is written into the shared request params and the
 * list is fetched again, so later searches keep that kind filter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CropInfoAdapter;
import com.velvenor.managebuilding.base.BaseSearchListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleListParams;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.entity.rProductsListMainListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;

public class CropInfoSearchListFragment extends BaseSearchListFragment<rProductsListMain> implements
        CropInfoAdapter.Callback {
    @Override
    protected BaseAdapter initAdapter(BaseVolleyActivity activity, ArrayList list) {
        // Builds the adapter over mList rather than the list passed in, and registers this
        // fragment as its click callback.
        return new CropInfoAdapter(mActivity, mList, this);
    }

    @Override
    protected SimpleListParams initParams() {
        SimpleListParams paras = new SimpleListParams();
        // No detail screen is set; picking an item goes through select instead.
        paras.setClassDetailActivity(null);
        paras.setClassOriginal(rProductsListMainListOriginal.class);
        paras.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("materialKindCode", "")
                .putParam("type", "workTask"));
        paras.setTitle(MyStringUtil.getStringResources(R.string.crop, R.string.search_list));
        paras.setUrl("/velvenorUI/customerRelationship/standard/products/rProductsListMain/appGetList.ht");
        paras.setDataStaus(mBaseParams.getDataStatus());
        return paras;
    }

    @Override
    protected String[] setQueryField() {
        // Fields the base search matches the query text against.
        return new String[]{"productName", "mtype", "materialKindCom"};
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_cmaterialkind_chooser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinish;
        if (R.id.menu_item_cmaterialkind == item.getItemId()) {
            DialogFragment cmaterialkindDialogFragment = new CMaterialKindDialogFragment();
            // Request code 1 ties the dialog's result to the check in onActivityResult.
            cmaterialkindDialogFragment.setTargetFragment(this, 1);
            cmaterialkindDialogFragment.show(mActivity.getSupportFragmentManager(), "");
            // Returns true to mark the item handled without passing it to the superclass.
            isFinish = true;
        } else {
            isFinish = super.onOptionsItemSelected(item);
        }
        return isFinish;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null because the chosen kind is read from its extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            // Changes the params object held by the base fragment, so the kind filter stays for
            // later fetches.
            getmParamsNotEmpty().putParam("materialKindCode", customerDialog.getId());
            volleyPost();
        }
    }

    @Override
    public void onProductClick(View v, rProductsListMain item) {
        select(item);
    }
}
