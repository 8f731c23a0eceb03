/*
 * Lists the current user's delivery records through BaseListFragment, which uses getUrl,
 * getparameters and resolveResponse to fetch and show them. A DeliveryQueryParams object holds the
 * filter. It starts with the last 14 days and three statuses and is replaced by whatever the query
 * screen returns. Adding, querying and opening a record each start an activity for a result, and a
 * RESULT_OK from any of them reloads the list through volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.DeliveryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DeliveryLProductsist;
import com.velvenor.managebuilding.entity.DeliveryQueryParams;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class DeliveryListFragment extends BaseListFragment {
    private ArrayList<rDistributionMain> deliveries;
    private DeliveryAdapter adapter;
    private DeliveryQueryParams queryParams;

    /**
     * The adapter wraps the same list that resolveResponse refills, so new rows reach the screen
     * through notifyDataSetChanged.
     */
    @Override
    public void initData() {
        super.initData();
        deliveries = new ArrayList<>();
        adapter = new DeliveryAdapter(mActivity, deliveries, this);
        queryParams = new DeliveryQueryParams();
        queryParams.setBeginDate(MyDateUtil.daysAgo(14));
        queryParams.setEndDate(new Date());
        queryParams.setCustomerNameLike("");
        // The status codes go to the server as one comma-separated string. The pay code stays
        // empty, and both display names are set to 全部.
        queryParams.setInDataStatusCode("waitCheck,waitSign,checkPass");
        queryParams.setInDataStatusName("全部");
        queryParams.setIsPayCode("");
        queryParams.setIsPayName("全部");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.deliveryFragment_title);
        setListAdapter(adapter);
        // A long press is handled as a tap on the row's more icon, passed to the adapter.
        // Returning true keeps the press from also counting as a normal click.
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.onMoreClick(view.findViewById(R.id.iv_more));
                return true;
            }
        });
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsMaker = new ParamsNotEmpty();
        paramsMaker.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsMaker.putParam("distributionStaffId", mCurrentUser.getJobNumber());
        paramsMaker.putParam("orderField", "REG_DATE");
        paramsMaker.putParam("orderSeq", "desc");
        paramsMaker.putParam("inDataStatus", queryParams.getInDataStatusCode());
        paramsMaker.putParam("ifPay", queryParams.getIsPayCode());
        paramsMaker.putParam("beginQueryregDate", MyDateUtil.formatWithPatternSafe(queryParams.getBeginDate(), "yyyy-MM-dd"));
        paramsMaker.putParam("endQueryregDate", MyDateUtil.formatWithPatternSafe(queryParams.getEndDate(), "yyyy-MM-dd"));
        paramsMaker.putParam("customerNameLike", queryParams.getCustomerNameLike());
        return paramsMaker.getParams();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/getList.ht";
    }

    /**
     * Replaces the whole list rather than appending to it, so each response shows only its own
     * rows.
     */
    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        DeliveryLProductsist result = gson.fromJson(response, DeliveryLProductsist.class);
        ArrayList<rDistributionMain> deliveryList;
        deliveryList = result.getRows();
        deliveries.clear();
        deliveries.addAll(deliveryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Clicks on header rows are ignored, and other positions are shifted past the headers:
        // with one header, position 3 opens adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            rDistributionMain distribution = adapter.getItem(position - (l.getHeaderViewsCount()));
            Intent intent = new Intent(mActivity, DeliveryDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", distribution);
            // Request code 2 marks the detail screen; onActivityResult reloads when it returns
            // RESULT_OK.
            startActivityForResult(intent, 2);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_common_addquery, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_newDelivery: {
                Intent intent = new Intent(getActivity(), DeliveryAddActivity.class);
                // Request code 0: a successful add reloads the list.
                startActivityForResult(intent, 0);
                break;
            }
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_query://查询图标
                // Passes the current filter to the query screen; its result comes back under
                // request code 1.
                BaseVolleyActivity.newInstance(DeliveryListFragment.this, DeliveryListQueryActivity.class, queryParams, 1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and any other result is dropped without reaching the
        // superclass. For code 1 with data, the filter is first replaced by the returned params
        // and then the list reloads. Codes 0 and 2 just reload, and other codes, or code 1 without
        // data, go to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                volleyPost();
            } else if (requestCode == 1 && data != null) {
                queryParams = (DeliveryQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                volleyPost();
            } else if (requestCode == 2) {
                volleyPost();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
