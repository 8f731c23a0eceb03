/*
 * Lists the lease orders tied to the current user's job number. The fragment gives
 * BaseListFragment an endpoint path, a jobNo parameter and a parser for the JSON reply. The parser
 * refills the list that the adapter was built with. Tapping a row opens LeaseOrderPagerActivity
 * with request code 4. The menu's new-order item opens LeaseOrderUpdateActivity with code 3. When
 * either returns RESULT_OK, volleyPost fetches the list again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LeaseOrderAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LeaseMainList;
import com.velvenor.managebuilding.entity.LeaseMainListOriginal;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：出租单列表的碎片
 */
public class LeaseOrderListFragment extends BaseListFragment {
    /**
     * The adapter is given this exact list at construction, so the list is cleared and refilled in
     * place and never reassigned.
     */
    private ArrayList<LeaseMainList> leaseOrders;
    private LeaseOrderAdapter<LeaseMainList> adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the host activity is a BaseVolleyActivity, which supplies the support action bar
        // and is the context for the adapter.
        BaseVolleyActivity activity = ((BaseVolleyActivity) getActivity());
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_lease_orderList);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created in onCreate so the adapter exists before onViewCreated attaches it.
        leaseOrders = new ArrayList<>();
        adapter = new LeaseOrderAdapter<>(activity, leaseOrders);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 16dp is converted to pixels once. The same value becomes both the gap between rows and
        // the space below the last row, so the spacing is even.
        int paddingBottom = MyUtils.dpToPx(getActivity().getApplicationContext(), 16.0F);

        // A transparent divider turns the divider height into plain spacing.
        mListview.setDivider(new ColorDrawable(getResources().getColor
                (android.R.color.transparent)));
        mListview.setDividerHeight(paddingBottom);
        mListview.setPadding(0, 0, 0, paddingBottom);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseMainList/getListByJobNO.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The job number of the signed-in user selects whose lease orders the server returns.
        CurrentUser cu = CurrentUser.newInstance(mActivity);
        params.put("jobNo", cu.getJobNumber());

        return params;
    }

    @Override
    public void resolveResponse(String response) {
        // Gson maps the JSON reply onto LeaseMainListOriginal.
        LeaseMainListOriginal original = new Gson().fromJson(response, LeaseMainListOriginal.class);
        // A reply counts as success only when result is 1 and rows is present. A reply with result
        // 1 and an empty rows list clears the display. Any other reply keeps the old rows and
        // shows a toast.
        if (original.getResult() == 1 && original.getRows() != null) {
            leaseOrders.clear();
            leaseOrders.addAll(original.getRows());
            // The adapter only redraws after this notification, because the list was changed
            // behind its back.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("\u83b7\u53d6\u5217\u8868\u5931\u8d25");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 3 comes from the new-order menu item and code 4 from a row tap. Both mean an
            // order may have changed, so the list is reloaded.
            if (requestCode == 3) {
                volleyPost();
            } else if (requestCode == 4) {
                volleyPost();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // ListView positions count header rows, so they are subtracted to get the adapter index.
        // For example, with one header, a tap at position 1 maps to item 0.
        position = position - mListview.getHeaderViewsCount();
        LeaseMainList item = adapter.getItem(position);

        // Uses request code 4 so that a RESULT_OK from the pager triggers a reload in
        // onActivityResult.
        LeaseOrderPagerActivity.start(this, mActivity, item, 4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lease_order_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_lease_order_new:
                // A null item and request code 3 start the update screen without an existing
                // order.
                LeaseOrderUpdateActivity.start(this, mActivity, null, 3);
                break;
            case android.R.id.home:
                // The up arrow closes this activity rather than navigating through a parent.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
