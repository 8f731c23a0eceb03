/*
 * Shows a sales order header read-only and drives its workflow from the options menu: edit,
 * delete, commit and withdraw. Each action is gated on the order's moutbillStatus, and commit and
 * withdraw also require the registering staff id to match the current user's job number.
 * Confirmations and the editor report back through onActivityResult, where request codes 3 to 6
 * select a finished edit, deleteOrder, startProcess, or cancelOrder/endProcess. All four server
 * calls are POSTs that share the handler from createVolleyResponse, which on result "1" sets
 * RESULT_OK and finishes the hosting activity.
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
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowOrderSaleDeatilFragment extends BaseOrderSaleDetailFragment {
    /**
     * Order shown and acted on; its id, runId, status and registering staff id feed the menu gates
     * and the request bodies.
     */
    private OderSaleContent orderContent;

    public ShowOrderSaleDeatilFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The argument must be present, since every menu action and initOrderData dereference this
        // field.
        orderContent = (OderSaleContent) getArguments().getSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        super.onCreate(savedInstanceState);
    }


    /**
     * Casts the host to BaseVolleyActivity and sets the title on its support action bar, so this
     * fragment must be attached to such an activity with an action bar in place.
     */
    @Override
    protected void setTitle() {
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle("订单明细");
    }

    @Override
    protected void initOrderData() {
        // Copies order fields into inherited views, disables the two editable ones and hides the
        // picker buttons, which leaves the page read-only.
        tvCustomerCompany.setText(orderContent.getMcustomerName());
        etCustomerApartment.setText(orderContent.getMcustomerDeptName());
        etCustomerApartment.setEnabled(false);
        etMainProduct.setText(orderContent.getMoutCom());
        etMainProduct.setEnabled(false);
        tvMaterialKind.setText(orderContent.getMaterialKindName());
        tvWarehouse.setText(orderContent.getStorageName());
        tvSalePerson.setText(orderContent.getMoutappmanName());
        tvOutNotes.setText(orderContent.getMoutbillNo());
        tvRegisteredErson.setText(orderContent.getRegStaffName());
        tvRegisteredTime.setText(orderContent.getRegDate());
        // Maps the status code to a label: new, checkPass, outStock, waitCheck and abort each have
        // their own, and anything else, null included, shows the no-status text.
        if ("new".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.order_not_commit);
        } else if ("checkPass".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.order_check_pass);
        } else if ("outStock".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.order_out_stock);
        } else if ("waitCheck".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.order_wait_check);
        } else if ("abort".equals(orderContent.getMoutbillStatus())) {
            tvDataStatus.setText(R.string.order_abort);
        } else {
            tvDataStatus.setText(R.string.order_no_status);
        }
        tvHandlePrson.setText(orderContent.getMoutdealmanName());
        tvHandleTime.setText(orderContent.getMoutdealDate());
        etNotes.setText(orderContent.getRemark());
        etNotes.setEnabled(false);
        ibCustomerCompany.setVisibility(View.GONE);
        ibMaterialKind.setVisibility(View.GONE);
        ibSalePerson.setVisibility(View.GONE);
        ibWarehouse.setVisibility(View.GONE);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_show_orderde_tail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation happens only when the activity declares a parent; otherwise home does
            // nothing here beyond the superclass call.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_commit:
                // Commit needs both checks: the current user must be the order's registrant, and
                // the status must be new or abort. Failing either gives the same cannot-commit
                // prompt, and getRegStaffId must be non-null or equals throws. Code 5 leads to
                // startProcess.
                if (orderContent.getRegStaffId().equals(mCurrentUser.getJobNumber())) {
                    if ("new".equals(orderContent.getMoutbillStatus()) || "abort".equals
                            (orderContent.getMoutbillStatus())) {
                        showDialog(5);
                    } else {
                        ToastUtil.showResToast(R.string.prompt_can_not_commit);
                    }
                } else {
                    ToastUtil.showResToast(R.string.prompt_can_not_commit);
                }

                break;
            case R.id.action_delete:
                // Delete and edit share the new-or-abort gate; code 4 leads to deleteOrder, and
                // code 3 marks a saved edit when the editor returns RESULT_OK.
                if ("new".equals(orderContent.getMoutbillStatus()) || "abort".equals
                        (orderContent.getMoutbillStatus())) {
                    showDialog(4);
                } else {
                    ToastUtil.showResToast(R.string.prompt_can_not_operate);
                }
                break;
            case R.id.action_edit:
                if ("new".equals(orderContent.getMoutbillStatus()) || "abort".equals
                        (orderContent.getMoutbillStatus())) {
                    Intent intent = new Intent(getActivity(), EditeOrderSaleDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", orderContent);
                    startActivityForResult(intent, 3);
                } else {
                    ToastUtil.showResToast(R.string.prompt_can_not_operate);
                }

                break;
            case R.id.action_back:
                // Withdrawal is restricted to the registrant and to the checkPass or waitCheck
                // statuses. A different user gets prompt_not_back, while the registrant with any
                // other status gets prompt_can_not_back. Code 6 then picks cancelOrder or
                // endProcess by status.
                if (orderContent.getRegStaffId().equals(mCurrentUser.getJobNumber())) {
                    if ("checkPass".equals(orderContent.getMoutbillStatus()) || "waitCheck"
                            .equals(orderContent.getMoutbillStatus())) {
                        showDialog(6);
                    } else {
                        ToastUtil.showResToast(R.string.prompt_can_not_back);
                    }
                } else {
                    ToastUtil.showResToast(R.string.prompt_not_back);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void cancelOrder() {
        //   取消订单
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/changeStatus.ht");
        // Sets status to abort for a comma-terminated id list; for id 17 the ids field is "17,".
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "abort");
        map.put("ids", orderContent.getId() + ",");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createVolleyResponse());

    }

    private void endProcess() {
//        撤回流程
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> map = new HashMap<>();
        // The process is ended by the order's runId rather than its id.
        map.put("runId", orderContent.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createVolleyResponse());
    }

    /**
     * 启动流程
     */
    private void startProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/run.ht");
        HashMap<String, String> map = new HashMap<>();
        // Starts the order's workflow; ifSaleOrder is sent as the string "true" alongside the
        // order id.
        map.put("ifSaleOrder", "true");
        map.put("id", orderContent.getId());
        LogUtil.logWarn("启动流程===" + map.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createVolleyResponse());
    }

    private void deleteOrder() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/saveBatch.ht");
        HashMap<String, String> map = new HashMap<>();
        // Same deleted-list shape as the material deletion: id 17 becomes deleted=[{"id":"17"}].
        map.put("id", orderContent.getId());
        HashMap<String, String> params = new HashMap<>();
        params.put("deleted", "[" + new JSONObject(map).toString() + "]");
        LogUtil.logWarn("delete===" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createVolleyResponse());
    }

    /**
     * Builds a new handler for each request. It dismisses the progress dialog, parses a
     * SuccessMessage and shows the delete success or failure strings whatever the action was. A
     * result of "0" or null shows failure, "1" shows success, sets RESULT_OK and finishes the
     * activity, and any other value shows nothing. Malformed JSON is caught as JsonSyntaxException
     * and shown as a failure.
     */
    public VolleyResponse createVolleyResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + result);
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage
                            .class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String status = successMessage.getResult();
                        if (status.equals("0")) {
                            Toast.makeText(getActivity(), R.string.toast_delete_failed,
                                    Toast.LENGTH_SHORT).show();
                        } else if (status.equals("1")) {
                            Toast.makeText(getActivity(), R.string.toast_delete_successed,
                                    Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.toast_delete_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.toast_delete_failed,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens unless the result is RESULT_OK, and only then does the superclass see
        // it; the codes are distinct, so at most one of the separate ifs matches.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == 4) {
                deleteOrder();
            }
            if (requestCode == 5) {
                startProcess();
            }
            if (requestCode == 6) {
                // For code 6, an order in checkPass is aborted through a status change, and one in
                // waitCheck has its process ended; the menu gate opens dialog 6 only for these two
                // statuses.
                if ("checkPass".equals(orderContent.getMoutbillStatus())) {
                    cancelOrder();
                }
                if ("waitCheck".equals(orderContent.getMoutbillStatus())) {
                    endProcess();
                }

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the order under the key that onCreate reads.
     */
    public static ShowOrderSaleDeatilFragment newInstance(OderSaleContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", content);

        ShowOrderSaleDeatilFragment fragment = new ShowOrderSaleDeatilFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
