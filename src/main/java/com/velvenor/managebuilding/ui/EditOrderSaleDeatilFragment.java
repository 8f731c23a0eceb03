/*
 * Edits the header of an existing sales out-application and saves it back. newInstance stores the
 * order in the arguments. onCreate copies its customer, material kind, warehouse and sales-person
 * ids into base-class fields before the base setup runs, and initOrderData fills the form from it.
 * Done opens request 7. When onActivityResult sees request 7 with RESULT_OK, saveOrderSale writes
 * the form into the same order object, posts it as JSON and, on result "1", finishes the activity
 * with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseOrderSaleDetailFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 修改订单
 */
public class EditOrderSaleDeatilFragment extends BaseOrderSaleDetailFragment {

    /**
     * The order from the arguments; saveOrderSale changes it in place, and initOrderData and
     * saveOrderSale use it without a null check.
     */
    private OderSaleContent orderContent;

    /**
     * Stores the order under the key that onCreate reads back.
     */
    public static EditOrderSaleDeatilFragment newInstance(OderSaleContent orderContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", orderContent);
        EditOrderSaleDeatilFragment fragment = new EditOrderSaleDeatilFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        orderContent = (OderSaleContent) getArguments().getSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        // A null order leaves the base-class ids at whatever values they already hold.
        if (orderContent != null) {
            customerId = orderContent.getMcustomerId();
            materialKindCode = orderContent.getMaterialKindCode();
            warehouseId = orderContent.getStorageId();
            salePersonId = orderContent.getMoutappmanId();
        }
        // Called after the ids are set, so they are in place while the base class creates itself.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitle() {
        // The host must be a BaseVolleyActivity; with no support action bar the title is left
        // unchanged.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(R.string.title_fragment_order_sale_edit);
        }
    }

    @Override
    protected void initOrderData() {
        tvCustomerCompany.setText(orderContent.getMcustomerName());
        etCustomerApartment.setText(orderContent.getMcustomerDeptName());
        etMainProduct.setText(orderContent.getMoutCom());
        tvMaterialKind.setText(orderContent.getMaterialKindName());
        tvWarehouse.setText(orderContent.getStorageName());
        tvSalePerson.setText(orderContent.getMoutappmanName());
        tvOutNotes.setText(orderContent.getMoutbillNo());
        tvRegisteredErson.setText(orderContent.getRegStaffName());
        tvRegisteredTime.setText(orderContent.getRegDate());
        // Maps the three known status codes to labels; any other status, including null, leaves
        // the status view as it was.
        if ("new".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.outbill_status_new);
        } else if ("checkPass".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.outbill_status_checkPass);
        } else if ("outStock".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.outbill_status_outStock);
        }
        tvHandlePrson.setText(orderContent.getMoutdealmanName());
        tvHandleTime.setText(orderContent.getMoutdealDate());
        etNotes.setText(orderContent.getRemark());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_done:
                // No field check runs before submit here; request code 7 is the one
                // onActivityResult answers with saveOrderSale.
                showDialog(7);// 提交流程
                break;
            default:
                break;
        }
        // Both branches still pass the item on to the base class.
        return super.onOptionsItemSelected(item);
    }

    //保存销售单头
    private void saveOrderSale() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/saveBatch.ht");
        // Writes the form back into orderContent itself, so fields not set here keep the values
        // loaded with the order and are sent along with it.
        orderContent.setMcustomerName(tvCustomerCompany.getText().toString());
        orderContent.setMcustomerId(customerId);
        orderContent.setMcustomerDeptName(etCustomerApartment.getText().toString());
        orderContent.setMoutCom(etMainProduct.getText().toString());
        orderContent.setMaterialKindCode(materialKindCode);
        orderContent.setMaterialKindName(tvMaterialKind.getText().toString());
        orderContent.setStorageName(tvWarehouse.getText().toString());
        orderContent.setStorageId(warehouseId);
        orderContent.setMoutappmanName(tvSalePerson.getText().toString());
        orderContent.setMoutappmanId(salePersonId);
        orderContent.setRemark(etNotes.getText().toString());
        // The registering staff become the current user on every save, replacing the values shown
        // by initOrderData.
        orderContent.setRegStaffName(mCurrentUser.getRealName());
        orderContent.setRegStaffId(mCurrentUser.getJobNumber());

        HashMap<String, String> params = new HashMap<String, String>();
        // Gson serializes the whole order, and the brackets make a one-element array under
        // "updated", the same shape the material editor sends.
        String orderSaleHead = new Gson().toJson(orderContent);
        String result = "[" + orderSaleHead + "]";
        params.put("updated", result);
        LogUtil.logDebug("修改参数mparams====" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logDebug("response=" + response);
                    // Dismissed before parsing, so a malformed body still closes the progress
                    // dialog; its JsonSyntaxException is only printed.
                    MyUtils.dismissProgress();
                    SuccessMessage successDatas = new Gson()
                            .fromJson(response, SuccessMessage.class);
                    if (successDatas != null && successDatas.getResult() != null) {
                        String result = successDatas.getResult();
                        // Only "0" and "1" are acted on; other results change nothing on screen.
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.toast_success, Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the caller that the order changed before this
                            // activity closes.
                            getActivity().setResult(getActivity().RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // A network error only shows the error toast.
                Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return early without reaching the base class; OK results with other
        // request codes go straight to it.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        if (requestCode == 7) {
            saveOrderSale();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
