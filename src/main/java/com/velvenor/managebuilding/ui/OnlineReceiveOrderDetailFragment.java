/*
 * Lets the user accept an order shown in detail, paying its deposit first when one is due. The OK
 * menu item opens a confirm dialog, unless the order status is receivePublish. Confirming either
 * starts a payment screen with request code 1 or, when the deposit is not above zero, posts the
 * receive request at once. When payment returns RESULT_OK, onActivityResult posts the same
 * request. A reply with result 1 sets RESULT_OK on the host activity and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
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

public class OnlineReceiveOrderDetailFragment extends BaseOrderDetailFragment {
    /**
     * Points at the input of the most recent dialog. It is null in a fragment instance that was
     * recreated after the dialog was shown.
     */
    private EditText remarkInput;
    // Remark typed before payment, kept across recreation of the fragment.
    private String pendingRemark = "";

    /**
     * Because the order is stored in the arguments, it is still there when the system rebuilds the
     * fragment.
     */
    public static OnlineReceiveOrderDetailFragment showOrderInfo(BookOrderInfo bookOrder) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", bookOrder);
        OnlineReceiveOrderDetailFragment fragment = new OnlineReceiveOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.order_receive_single);
        // Restores the saved remark, so a payment that completes after recreation still sends the
        // remark.
        if (savedInstanceState != null) {
            pendingRemark = savedInstanceState.getString("pendingRemark", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingRemark", pendingRemark);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.base_menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuItem_ok:
                // An order already in receivePublish status only gets a message dialog. Any other
                // status, including null, opens the receive dialog.
                if ("receivePublish".equals(bookOrder.getDataStatus())) {
                    BaseConfirmDialogFragment.show(activity,
                            "\u8ba2\u5355\u5df2\u7ecf\u63a5\u5355\u5b8c\u6210,\u65e0\u6cd5\u91cd\u590d\u63a5\u5355!",
                            "");
                } else {
                    showReceiveDialog();
                }
                break;
            default:
                break;
        }
        // super runs for every item, including OK.
        return super.onOptionsItemSelected(item);
    }

    private void showReceiveDialog() {
        // Example: a deposit of 50 gives 50.0. The title then shows 50.0 in red, and OK opens
        // payment with payMuch "50.0". A deposit of 0.0 or less goes straight to submitReceive.
        final double deposit = MyUtils.parseDouble(bookOrder.getBookDeposit(), 0.0);
        String message = "\u63a5\u5355\u9700\u8981\u652f\u4ed8<font color='#FF0000'>" + deposit
                + "\u5143</font>,\u662f\u5426\u786e\u8ba4\u63a5\u5355";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title is parsed as HTML, so the font tag colours the amount.
        builder.setTitle(Html.fromHtml(message));
        // A new remark input is created for each dialog. submitReceive reads it, or pendingRemark
        // when the fragment was recreated during payment.
        remarkInput = new EditText(activity);
        remarkInput.setHint(R.string.please_input_remark);
        builder.setView(remarkInput);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The remark is captured here, while the dialog input still exists. Each confirm
                // gets a fresh random UUID as the payment id.
                if (deposit > 0.0) {
                    pendingRemark = remarkInput.getText().toString().trim();
                    PayAndBackParams params = new PayAndBackParams();
                    params.setId(UUID.randomUUID().toString());
                    params.setMainId(bookOrder.getId());
                    params.setPayMuch(String.valueOf(deposit));
                    params.setEditable(false);
                    params.setMoneyType("1");
                    params.setBookOrderNo(bookOrder.getBookNo());
                    params.setOrderType("order");
                    // Request code 1 matches the case in onActivityResult that submits the
                    // receive.
                    PayAndBackActivity.newInstance(OnlineReceiveOrderDetailFragment.this,
                            PayAndBackActivity.class, params, 1);
                } else {
                    submitReceive();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    private void submitReceive() {
        String id = bookOrder.getId();
        String orderText = remarkInput != null ? remarkInput.getText().toString().trim() : pendingRemark;
        CurrentUser currentUser = CurrentUser.newInstance(activity);
        String memberCode = currentUser.getMemberCode();
        // Without an order id or a member code, nothing is sent and no message is shown.
        if (id == null || memberCode == null) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/bookOrderInfo/receive.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("text", orderText);
        params.put("memberCode", memberCode);
        // Only result 1 closes the screen. Any other result just shows the server message, and the
        // user can try OK again.
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.net_error_unknown);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if (1 == base.getResult()) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, so a cancelled payment leaves the order unreceived.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    submitReceive();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
