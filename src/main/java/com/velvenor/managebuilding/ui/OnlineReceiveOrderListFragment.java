/*
 * Lists orders from the getListByOrg endpoint and opens a tapped order in the receive detail
 * screen. When that screen reports success, this fragment sends the list request again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BookOrderInfo;

public class OnlineReceiveOrderListFragment extends BaseOrderListFragment {
    //在线接单
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.order_receive_single_online);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/bookOrderInfo/getListByOrg.ht";
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Subtracting the header count turns the list position into an adapter index.
        BookOrderInfo order = (BookOrderInfo) adapter.getItem(position - mListview.getHeaderViewsCount());
        OnlineReceiveOrderDetailActivity.startForResult(this, mActivity, order, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK triggers volleyPost.
        if (resultCode == Activity.RESULT_OK) {
            volleyPost();
        }
    }
}
