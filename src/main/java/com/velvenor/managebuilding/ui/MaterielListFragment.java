/*
 * Shows the detail rows of an outbound order as a three-column table. A tap on a row opens the
 * detail screen, and the add-detail menu action works only when the order status is "new" or
 * "abort". newInstance stores the order in the arguments, onCreate reads it back, and
 * getparameters sends its id as mainId. When either child screen returns RESULT_OK, the rows are
 * reloaded through volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.MaterieListOriginal.MaterieListContent;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MaterielListFragment extends BaseListFragment {
    private ArrayList<MaterieListContent> contents;
    private OderSaleContent order;
    private BaseTableListAdapter adapter;

    public static MaterielListFragment newInstance(OderSaleContent order) {
        Bundle args = new Bundle();
        // The same key is used when reading the order in onCreate and when passing it to child
        // screens.
        args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", order);
        MaterielListFragment fragment = new MaterielListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so order is already set if the base class builds a request
        // during its own onCreate.
        order = (OderSaleContent) getArguments().getSerializable(
                "com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The order id selects whose detail rows are listed.
        params.put("mainId", order.getId());
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MaterieListOriginal mql = gson.fromJson(response, MaterieListOriginal.class);
        ArrayList<MaterieListContent> materies = mql.getRows();
        // contents is created once and then cleared and refilled on each response; the adapter
        // keeps a reference to this same list.
        if (contents == null)
            contents = new ArrayList<MaterieListContent>();
        contents.clear();
        contents.addAll(materies);
        showTable(contents);
    }

    private void showTable(ArrayList<MaterieListContent> contents2) {
        // LinkedHashMap keeps insertion order, so the columns run name, quantity, price; each key
        // is a header and each value the field it shows.
        LinkedHashMap<String, String> columns = new LinkedHashMap<>();
        columns.put("物料名称", "materialName");
        columns.put("出库数量", "moutNumber");
        columns.put("单价", "moutPrice");
        if (adapter == null) {
            adapter = new BaseTableListAdapter<MaterieListContent>(
                    getActivity(), contents2, columns,
                    new MaterieListOriginal().new MaterieListContent());
        }
        // The adapter is set again each time and then notified, so refilled rows are shown.
        setListAdapter(adapter);
        ((BaseTableListAdapter)getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Subtracting one maps list positions to contents, so position 1 is the first row and
        // position 0 is never treated as a row.
        MaterieListContent content = contents.get(position - 1);
        Intent i = new Intent(getActivity(), ShowMaterieDetailActivity.class);
        i.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", content);
        i.putExtra("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT", order);
        // Request code 1 marks the detail screen; onActivityResult reloads on its OK result.
        startActivityForResult(i, 1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_add_materiel_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addDetail:
                // The constants are compared first, so a null status simply fails the check and
                // shows the toast.
                if ("new".equals(order.getMoutbillStatus())
                        || "abort".equals(order.getMoutbillStatus())) {
                    Intent i = new Intent(getActivity(),
                            AddMaterielDetailActivity.class);
                    i.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", order);
                    // Request code 0 marks the add screen.
                    startActivityForResult(i, 0);
                } else {
                    ToastUtil.showResToast(R.string.msgCannotAdd);
                }
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results reload the list and reach super; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0)
                volleyPost();
            if (requestCode == 1)
                volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
