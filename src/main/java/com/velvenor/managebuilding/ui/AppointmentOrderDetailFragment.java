/*
 * Shows one appointment order and offers actions that depend on its dataStatus string. The options
 * menu is built from that status. Edit opens the update screen, and confirm either goes through
 * payment first or submits straight away. Discard and cancel post their own statuses.
 * updateOrderStatus turns a numeric code into a server status string and posts it. On success it
 * sets RESULT_OK and finishes the host activity. onActivityResult links the edit (code 1) and
 * payment (code 7) returns back into this flow.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class AppointmentOrderDetailFragment extends BaseOrderDetailFragment {
    /**
     * The order goes in the fragment arguments under the same extra key that
     * AppointmentOrderUpdateActivity uses. A null item is stored as it is.
     */
    public static AppointmentOrderDetailFragment showOrderInfo(BookOrderInfo item) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", item);
        AppointmentOrderDetailFragment fragment = new AppointmentOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With no order or no status, only the menu items added by super are shown.
        if (bookOrder == null || bookOrder.getDataStatus() == null) {
            return;
        }
        String dataStatus = bookOrder.getDataStatus();
        // The status checks are separate ifs. "new" and "newback" share one menu, and any other
        // status, such as "backOrder" or "delete", adds no menu.
        if (dataStatus.equals("new") || dataStatus.equals("newback")) {
            inflater.inflate(R.menu.menu_appointment_order_detail_new, menu);
        }
        if (dataStatus.equals("submit")) {
            inflater.inflate(R.menu.menu_appointment_order_detail_submit, menu);
        }
        if (dataStatus.equals("cancel")) {
            inflater.inflate(R.menu.menu_appointment_order_detail_cancel, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_edit:
                // Request code 1 is matched in onActivityResult, which closes this screen after a
                // saved edit.
                AppointmentOrderUpdateActivity.startForResult(this, activity, bookOrder, 1);
                break;
            case R.id.menu_item_order_confirm:
                // Empty or unparsable text falls back to 0.0, so the order is submitted with no
                // payment. For example, "50" gives 50.0 and opens payment with payMuch "50.0".
                double deposit = MyUtils.parseDouble(tvBookDeposit.getTextContent(), 0.0);
                // A deposit has to be paid first; the order is submitted once payment returns
                if (deposit != 0) {
                    PayAndBackParams params = new PayAndBackParams();
                    // Each confirm makes a fresh random id for the payment record.
                    params.setId(UUID.randomUUID().toString());
                    params.setEditable(false);
                    params.setMainId(bookOrder.getId());
                    params.setPayMuch(String.valueOf(deposit));
                    params.setMoneyType("1");
                    params.setBookOrderNo(bookOrder.getBookNo());
                    params.setOrderType("order");
                    // Request code 7 returns to onActivityResult, which then submits with status
                    // code 2.
                    PayAndBackActivity.newInstance(this, PayAndBackActivity.class, params, 7);
                } else {
                    updateOrderStatus(2);
                }
                break;
            case R.id.menu_item_order_discard:
                updateOrderStatus(6);
                break;
            case R.id.menu_item_order_cancel:
                updateOrderStatus(3);
                break;
        }

        // super is called for every item, including the ones already handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setTitleCustom(R.string.order_detail);
    }

    /**
     * Only codes 2, 3 and 6 map to server statuses. For example, 3 becomes "backOrder". Any other
     * code leaves dataStatus null and returns before any request is sent.
     */
    private void updateOrderStatus(int status) {
        if (bookOrder == null || bookOrder.getId() == null) {
            return;
        }
        String dataStatus = null;
        switch (status) {
            case 2:
                dataStatus = "submit";
                break;
            case 3:
                dataStatus = "backOrder";
                break;
            case 6:
                dataStatus = "delete";
                break;
        }
        if (TextUtils.isEmpty(dataStatus)) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/bookOrderInfo/submit.ht");
        HashMap<String, String> map = new HashMap<>();
        // The "ids" parameter carries this single order's id.
        map.put("ids", bookOrder.getId());
        map.put("memberCode", CurrentUser.newInstance(activity).getMemberCode());
        map.put("dataStatus", dataStatus);
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                // A failed parse (null) and any result other than 1 both count as failure, and the
                // screen stays open.
                if (base == null || base.getResult() != 1) {
                    ToastUtil.showToast("修改订单状态失败");
                } else {
                    ToastUtil.showToast("修改订单状态成功");
                    // Finishing with OK sends the result back through the pager, so the list's
                    // request code 4 handler reloads.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("操作失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored completely, and super is not called for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // After a saved edit the detail screen closes rather than reloading in place.
            case 1:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 7:
                updateOrderStatus(2);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
