/*
 * Collects a new sale order on a form, fetches an outbound receipt number from the server, and
 * posts the order to the backend. Both menu actions check that a receipt number and a warehouse
 * are filled before calling showDialog, and onActivityResult turns a confirmed result into
 * saveOrder(8) or saveOrder(9). A successful save-only locks the form, sets the static submitted
 * flag and hands an OderSaleContent to the host through CallBack. A save-and-run instead calls
 * runWorkflow, which finishes the activity on success. Every request uses orderId, a UUID made in
 * onCreate, so the workflow call names the record that was just saved.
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
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseOrderSaleDetailFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderSaleFragment extends BaseOrderSaleDetailFragment {
    /**
     * Static, so one flag is shared by every instance; onCreate clears it and a successful
     * save-only sets it, after which both menu actions only show request_submitted.
     */
    public static boolean submitted = false;
    /**
     * The host activity cast in onAttach; it is cleared in onDetach, so it is only usable while
     * attached.
     */
    private CallBack callBack;
    /**
     * Random UUID set in onCreate; sent as id by saveOrder and runWorkflow and copied into
     * savedContent.
     */
    private String orderId = "";
    /**
     * Receipt kind code built in onCreate by appending a fixed suffix to the member code, e.g.
     * member code M01 gives M01-DJLB-OUT-XSDDCK; sent as certificateCode and as moutkindCode.
     */
    private String outCode = "";
    private CurrentUser currentUser;
    /**
     * Day-only pattern used both for the registration time shown on the form and for moutappDate,
     * so the two carry the same day text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * One reused holder, filled by fillSavedContent and passed to the host after a save-only.
     */
    private OderSaleContent savedContent = new OderSaleContent();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement CallBack;
        // AddOrderSaleActivity does.
        callBack = (CallBack) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
    }

    @Override
    protected void setTitle() {
        setTitleCustom(R.string.title_tab_add_sale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are assigned before super.onCreate, so they are already set while the base
        // class's onCreate runs; submitted is reset so a flag left by an earlier order does not
        // block this one.
        currentUser = CurrentUser.newInstance(getActivity());
        outCode = currentUser.getMemberCode() + "-DJLB-OUT-XSDDCK";
        salePersonId = currentUser.getJobNumber();
        orderId = UUID.randomUUID().toString();
        submitted = false;
        super.onCreate(savedInstanceState);

    }

    /**
     * Asks the server for the next outbound receipt number for this member and receipt kind. On
     * result "1" the message text is put into tvOutNotes, on "0" or a missing result a failure
     * toast shows, and any other result leaves the field unchanged. Saving is refused while
     * tvOutNotes is empty, so a failed request blocks both menu actions.
     */
    private void requestOutReceiptNo() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getMoutbillNoForAndroid.ht");
        HashMap<String, String> mparams = new HashMap<>();
        mparams.put("memberCode", currentUser.getMemberCode());
        mparams.put("ruleFlag", "outReceiptsRecordCode");
        mparams.put("certificateCode", outCode);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, mparams, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    // Dismissed before parsing, so the progress dialog closes even when fromJson
                    // throws JsonSyntaxException.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage object = gson.fromJson(response, SuccessMessage.class);
                    if (object != null && object.getResult() != null) {
                        String strResult = object.getResult();
                        if (strResult.equals("0")) {
                            Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                        } else if (strResult.equals("1")) {
                            tvOutNotes.setText(object.getMessage());
                        }
                    } else {
                        // A null parse result or a response without a result field counts as a
                        // failure.
                        Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                } catch (JsonSyntaxException e) {
                    ToastUtil.showResToast(R.string.toast_response_exception);
                }


            }

            @Override
            public void onVolleyError(VolleyError error) {
                Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Prefills the registrant and the sale person with the current user's real name and the
     * registration time with today's date, hides llGone, then requests the receipt number.
     */
    @Override
    protected void initOrderData() {
        tvRegisteredErson.setText(currentUser.getRealName());
        tvRegisteredTime.setText(dateFormat.format(new Date()));
        tvSalePerson.setText(currentUser.getRealName());
        llGone.setVisibility(View.GONE);
        requestOutReceiptNo();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_order, menu);
        // Relies on the inflated menu having at least two items; the second one is given the
        // add-and-consign title.
        menu.getItem(1).setTitle(R.string.add_and_consign);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_save:
                // Both actions run the same checks in the same order: not yet submitted, receipt
                // number present, warehouse chosen; only then is showDialog called.
                if (!submitted) {
                    if (TextUtils.isEmpty(tvOutNotes.getText().toString())) {
                        Toast.makeText(getActivity(), R.string.no_out_notes_code, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvWarehouse.getText().toString())) {
                        ToastUtil.showResToast(R.string.warehouse_hint);
                    } else {
                        // onActivityResult reacts to request codes 7 and 9, the same values passed
                        // to showDialog here; 7 leads to saveOrder(8) and 9 to saveOrder(9).
                        showDialog(7);
                    }
                } else {
                    ToastUtil.showResToast(R.string.request_submitted);
                }
                break;
            case R.id.item_sumbit:
                if (!submitted) {
                    if (TextUtils.isEmpty(tvOutNotes.getText().toString())) {
                        Toast.makeText(getActivity(), R.string.no_out_notes_code, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvWarehouse.getText().toString())) {
                        ToastUtil.showResToast(R.string.warehouse_hint);
                    } else {
                        showDialog(9);
                    }
                } else {
                    ToastUtil.showResToast(R.string.request_submitted);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // action 8: save only; action 9: save, then start the workflow
    private void saveOrder(final int action) {
        // Every form value and every id picked earlier is sent as one JSON object inside a
        // one-element array under the single key inserted, e.g.
        // inserted=[{"id":"<uuid>","memberCode":...}].
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/saveBatch.ht");
        HashMap<String, String> mparams = new HashMap<>();
        mparams.put("id", orderId);
        mparams.put("memberCode", currentUser.getMemberCode());
        mparams.put("moutappDate", dateFormat.format(new Date()));
        mparams.put("moutkindCode", outCode);
        // The order is created with a zero total in both its numeric and its text field.
        mparams.put("sumPrice", "0");
        mparams.put("sumPriceString", "零");
        mparams.put("isOutAll", "F");
        mparams.put("mcustomerName", tvCustomerCompany.getText().toString());
        mparams.put("mcustomerId", customerId);
        mparams.put("mcustomerDeptName", etCustomerApartment.getText().toString());
        mparams.put("moutCom", etMainProduct.getText().toString());
        mparams.put("materialKindCode", materialKindCode);
        mparams.put("materialKindName", materialKindName);
        mparams.put("storageName", tvWarehouse.getText().toString());
        mparams.put("storageId", warehouseId);
        mparams.put("moutappmanName", tvSalePerson.getText().toString());
        mparams.put("moutappmanId", salePersonId);
        mparams.put("moutbillNo", tvOutNotes.getText().toString());
        mparams.put("regStaffName", tvRegisteredErson.getText().toString());
        mparams.put("regStaffId", currentUser.getJobNumber());
        mparams.put("regDate", tvRegisteredTime.getText().toString());
        // The same status is written into savedContent by fillSavedContent, so the host sees the
        // state that was sent.
        mparams.put("moutbillStatus", "new");
        mparams.put("remark", etNotes.getText().toString());
        HashMap<String, String> wrapParams = new HashMap<>();
        wrapParams.put("inserted", "[" + new JSONObject(mparams).toString() + "]");
        LogUtil.logWarn("添加参数mparams====" + wrapParams.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, wrapParams, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage object = gson.fromJson(response, SuccessMessage.class);
                    if (object != null && object.getResult() != null) {
                        String strResult = object.getResult();
                        if (strResult.equals("0")) {
                            Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                        } else if (strResult.equals("1")) {
                            // Only a save-only success locks the form: the picker buttons are
                            // hidden, the text fields are disabled and submitted is set, so the
                            // order cannot be saved a second time with the same id.
                            if (8 == action) {
                                Toast.makeText(getActivity(), R.string.request_successful, Toast.LENGTH_SHORT).show();
                                // RESULT_OK is set now, so the caller of this activity gets it
                                // even if the user leaves from the second page.
                                getActivity().setResult(Activity.RESULT_OK);
                                submitted = true;
                                // Must run before onOrderSaved so the host receives the filled
                                // fields rather than an empty holder.
                                fillSavedContent();
                                callBack.onOrderSaved(savedContent);
                                ibCustomerCompany.setVisibility(View.GONE);
                                ibSalePerson.setVisibility(View.GONE);
                                ibWarehouse.setVisibility(View.GONE);
                                etCustomerApartment.setEnabled(false);
                                etMainProduct.setEnabled(false);
                                etNotes.setEnabled(false);
                            } else if (9 == action) {
                                // For action 9 the workflow run starts only after the save returns
                                // "1", and it uses the same orderId as the saved record.
                                runWorkflow();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.toast_response_exception);
                }
            }

            // Copies the current form values and the ids picked earlier into the shared
            // savedContent, together with orderId.
            private void fillSavedContent() {
                savedContent.setId(orderId);
                savedContent.setMcustomerName(tvCustomerCompany.getText().toString());
                savedContent.setMcustomerId(customerId);
                savedContent.setMaterialKindCode(materialKindCode);
                savedContent.setMaterialKindName(tvMaterialKind.getText().toString());
                savedContent.setMcustomerDeptName(etCustomerApartment.getText().toString());
                savedContent.setMoutCom(etMainProduct.getText().toString());
                savedContent.setStorageName(tvWarehouse.getText().toString());
                savedContent.setStorageId(warehouseId);
                savedContent.setMoutappmanName(tvSalePerson.getText().toString());
                savedContent.setMoutappmanId(salePersonId);
                savedContent.setRemark(etNotes.getText().toString());
                savedContent.setMoutbillStatus("new");
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Only shows a toast; the progress dialog opened before the request is not
                // dismissed on this path.
                Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server to start the workflow for the saved order, flagged as a sale order; the
     * listener from createRunResponseListener handles the reply.
     */
    private void runWorkflow() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/run.ht");
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put("ifSaleOrder", "true");
        reqParams.put("id", orderId);
        LogUtil.logWarn("启动流程===" + reqParams.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, reqParams, createRunResponseListener());
    }

    /**
     * On result "1" the listener sets RESULT_OK and finishes the activity; on "0" or a missing
     * result the form stays open and submitted is left unchanged.
     */
    public VolleyResponse createRunResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage object = gson.fromJson(response, SuccessMessage.class);
                    if (object != null && object.getResult() != null) {
                        String strResult = object.getResult();
                        if (strResult.equals("0")) {
                            Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                        } else if (strResult.equals("1")) {
                            Toast.makeText(getActivity(), R.string.request_successful, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on; any other result, such as a cancelled dialog, does
        // nothing, and super is then not called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                saveOrder(8);
            }
            if (requestCode == 9) {
                saveOrder(9);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Implemented by the host activity to receive the order after a successful save-only; it is
     * not called on the save-and-run path.
     */
    public interface CallBack {
        void onOrderSaved(OderSaleContent content);
    }
}
