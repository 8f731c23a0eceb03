/*
 * Lists appointment orders for the current user's job number. It supplies the request path and
 * parameters to the base list fragment. Creating an order opens the update screen with code 3, and
 * tapping a row opens the pager with code 4. An OK result from either one re-runs volleyPost so
 * the list reloads.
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

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.entity.CurrentUser;

import java.util.HashMap;

public class AppointmentOrderListFragment extends BaseOrderListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.appointment_order);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/bookOrderInfo/getListByJobNO.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String , String> map = new HashMap<>();
        // The only query parameter is the logged-in user's job number.
        map.put("jobNo", CurrentUser.newInstance(mActivity).getJobNumber());
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are dropped without reaching super.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 3) {
            volleyPost();
        } else if (requestCode == 4) {
            volleyPost();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // List positions count header views but adapter positions do not. With one header, tapping
        // position 1 reads adapter item 0.
        BookOrderInfo item = (BookOrderInfo) adapter.getItem(position - mListview.getHeaderViewsCount());
        AppointmentOrderPagerActivity.startForResult(this, mActivity, item, 4);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_appointment_order_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_create:
                // A null order tells the update screen to create a new order.
                AppointmentOrderUpdateActivity.startForResult(this, mActivity, null, 3);
                break;
            case android.R.id.home:
                // The home button closes the hosting activity.
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
