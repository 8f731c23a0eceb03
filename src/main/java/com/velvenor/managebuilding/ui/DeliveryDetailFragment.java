/*
 * Shows one delivery record read-only and lets the user act on it. newInstance stores the record
 * in the arguments, and onCreate copies its values into fields inherited from
 * DeliveryBaseFragment. initData3 then pushes those values into the inherited views and locks
 * them. Each option item confirms through a dialog, then saves, sends, deletes or ends the process
 * by posting form data through activity.volleyPost, and buildParams rebuilds that form data from
 * the views' current text. A server result of "1" ends the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

/**
 * 发货单明细页面.
 */
public class DeliveryDetailFragment extends DeliveryBaseFragment {
    /**
     * Record passed in through the arguments; it may be null, which is why initData3 checks it
     * before each direct read, while the menu actions pass it on as is.
     */
    rDistributionMain distribution;

    /**
     * Stores the record as a Serializable under the same key that onCreate reads back, so the two
     * key strings must stay identical. A fragment created without these arguments fails in
     * onCreate, because getArguments() returns null there.
     */
    public static Fragment newInstance(rDistributionMain distribution) {
        Bundle arg = new Bundle();
        arg.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", distribution);
        Fragment fragment = new DeliveryDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.deliveryDetailFragment_title);
        // The cast relies on the stored argument being an rDistributionMain or null.
        distribution = (rDistributionMain) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (distribution != null) {
            // The inherited field names do not match the record's getters: extraText holds the
            // data status that the submit check and save() test, remark holds the record id sent
            // by save and delete, and pendingJobNo holds the run id that endProcess needs. When
            // the record is null these fields keep the values they already had.
            extraText = distribution.getDataStatus();
            remark = distribution.getId();
            pendingJobNo = distribution.getRunId();
            orderNumber = distribution.getMoutbillName();
            contractCode = distribution.getContractName();
            customerName = distribution.getCustomerName();
            personName = distribution.getDistributionStaffName();
            addressName = distribution.getDistributionAddress();
            orderNo = distribution.getDeliverAddress();
            pendingName = distribution.getDistributionLog();
            thirdLogisticsFlag = distribution.getIfThirdlogistics();
            pendingId = distribution.getDistributionCost();
            payFlag = distribution.getIfPay();
            logisticsName = distribution.getLogisticsCompany();
            pendingAddress = distribution.getLogisticsNumber();
            extraText = distribution.getDataStatus();
            orderId = distribution.getMoutbillId();
            customerId = distribution.getCustomerId();
            pendingOrderNo = distribution.getRegStaffId();
            LogUtil.logWarn("mCustomerName===" + customerName);
        }
    }

    /**
     * Fills each view from the fields copied in onCreate and skips empty values, so those views
     * keep their existing content. It ends by turning input off so the page is view-only.
     */
    @Override
    public void initData3() {
        if (!TextUtils.isEmpty(contractCode)) {
            contractView.setTextContent(contractCode);
        }
        if (!TextUtils.isEmpty(customerName)) {
            customerView.setTextContent(customerName);
        }
        if (!TextUtils.isEmpty(personName)) {
            personView.setTextContent(personName);
        }
        if (!TextUtils.isEmpty(addressName)) {
            addressView.setTextContent(addressName);
        }
        // Unlike the guarded fields around it, this view is always set: orderNo is passed with the
        // delivery_hint_orderNo string as its fallback.
        orderNoView.setTextContentOrFallback(orderNo, getString(R.string.delivery_hint_orderNo));
        if (!TextUtils.isEmpty(pendingName)) {
            multiLinesView.setTextContent(pendingName);
        }
        // Matching ignores case: "t" shows the yes label and enables the logistics company and
        // number views, and "F" shows the no label and disables them. Any other non-empty value
        // leaves the view text and the enabled states unchanged.
        if (!TextUtils.isEmpty(thirdLogisticsFlag)) {
            if ("T".equalsIgnoreCase(thirdLogisticsFlag)) {
                thirdLogisticsView.setTextContent(getResources().getString(R.string.boolean_T));
                logisticsCompanyView.setEnabled(true);
                logisticsIdView.setEnabled(true);
            } else if ("F".equalsIgnoreCase(thirdLogisticsFlag)) {
                thirdLogisticsView.setTextContent(getResources().getString(R.string.boolean_F));
                logisticsCompanyView.setEnabled(false);
                logisticsIdView.setEnabled(false);
            }
        }
        if (!TextUtils.isEmpty(pendingId)) {
            infoView.setTextContent(pendingId);
        }
        // Uses the same T/F mapping as the third-party flag, but only the label changes; no other
        // view is enabled or disabled.
        if (!TextUtils.isEmpty(payFlag)) {
            if ("T".equalsIgnoreCase(payFlag)) {
                payView.setTextContent(getResources().getString(R.string.boolean_T));
            } else if ("F".equalsIgnoreCase(payFlag)) {
                payView.setTextContent(getResources().getString(R.string.boolean_F));
            }
        }
        if (!TextUtils.isEmpty(logisticsName)) {
            logisticsCompanyView.setTextContent(logisticsName);
        }
        if (!TextUtils.isEmpty(pendingAddress)) {
            logisticsIdView.setTextContent(pendingAddress);

        }
        // Set even when the record is null, with an empty string; otherwise the status name comes
        // from the record's own lookup of its data status.
        statusView.setTextContent(distribution == null ? "" : distribution.getStatusConfig(distribution.getDataStatus()).getStatusName());
        if (distribution != null && !TextUtils.isEmpty(distribution.getRegStaffName())) {
            operatorView.setTextContent(distribution.getRegStaffName());
        }
        // The registration date is a date object, so it goes through MyDateUtil.formatDate before
        // being shown.
        if (distribution != null && distribution.getRegDate() != null) {
            dateView.setTextContent(MyDateUtil.formatDate(distribution.getRegDate()));
        }
        if (distribution != null && !TextUtils.isEmpty(distribution.getDeliverTime())) {
            dataNoView.setTextContent(distribution.getDeliverTime());
        }
        // Runs last, so the values set above are shown but cannot be edited.
        disableInputs();
    }

    /**
     * Switches off input on every field view, plus the enabled state of the address view's logo,
     * so nothing on the page can be changed.
     */
    private void disableInputs() {
        contractView.setInputEnabled(false);
        customerView.setInputEnabled(false);
        personView.setInputEnabled(false);
        addressView.setInputEnabled(false);
        orderNoView.setInputEnabled(false);
        dataNoView.setInputEnabled(false);
        addressView.getIvLogo().setEnabled(false);
        multiLinesView.setInputEnabled(false);
        logisticsIdView.setInputEnabled(false);
        infoView.setInputEnabled(false);
        payView.setInputEnabled(false);
        logisticsCompanyView.setInputEnabled(false);
        logisticsIdView.setInputEnabled(false);
        operatorView.setInputEnabled(false);
        dateView.setInputEnabled(false);
        thirdLogisticsView.setInputEnabled(false);
    }

    /**
     * Adds three items without ids before the superclass builds its part of the menu. The
     * receipt-signing item returns true, which consumes the click. The other two return false, so
     * after starting their activity the click also goes on to the normal options-item dispatch,
     * where no case in onOptionsItemSelected matches and only the superclass handler runs.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add("签收").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SignReceiveFragment.launch(DeliveryDetailFragment.this, distribution);
                return true;
            }
        });
        menu.add("配送签到").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                BaseVolleyActivity.newInstance(DeliveryDetailFragment.this, SignDeliveryPagerActivity.class, new BaseParams().setItem(distribution), 2);
                return false;
            }
        });
        menu.add("发货清单").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                BaseVolleyActivity.newInstance(DeliveryDetailFragment.this, ShippingListActivity.class, new BaseParams().setItem(distribution), 0);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Apart from up navigation, each action shows a confirmation dialog, and only its OK button
     * starts the network call; Cancel just dismisses the dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared; otherwise nothing happens
                // in this case.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_deliveryDetailSubmit://提交
                // The submit checks run in order and stop at the first failure: an empty person
                // field shows the customer-required toast, an empty address shows the address
                // toast, and a data status other than new or abort (ignoring case) refuses the
                // submit. For example, status "waitCheck" with both fields filled only shows the
                // invalid-to-submit toast.
                if (TextUtils.isEmpty(personView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_hintDeliveryDetailCustomerNotNull);
                } else if (TextUtils.isEmpty(addressView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_hintDeliveryDetailAddressNotNull);
                } else if (!"new".equalsIgnoreCase(extraText) && !"abort".equalsIgnoreCase(extraText)) {
                    ToastUtil.showResToast(R.string.delivery_hint_invalidToSubmit);
                } else {
                    AlertDialog.Builder cautionDialog = new AlertDialog.Builder(getActivity());
                    cautionDialog.setTitle(R.string.caution_tip);
                    cautionDialog.setMessage(R.string.hintConfirmSubmit);
                    cautionDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            save();
                        }
                    });
                    cautionDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    cautionDialog.create().show();
                }
                break;
            // Sending checks the same two fields but not the data status, so any record with a
            // person and an address can be sent.
            case R.id.menu_item_deliveryDetailSend:
                if (TextUtils.isEmpty(personView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_hintDeliveryDetailCustomerNotNull);
                } else if (TextUtils.isEmpty(addressView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_hintDeliveryDetailAddressNotNull);
                } else {
                    AlertDialog.Builder cautionDialog = new AlertDialog.Builder(getActivity());
                    cautionDialog.setTitle(R.string.caution_tip);
                    cautionDialog.setMessage(R.string.hintConfirmSend);
                    cautionDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            loadKuaidiPage();
                        }
                    });
                    cautionDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    cautionDialog.create().show();
                }
                break;
            // Delete asks only for confirmation; no field is checked before deleteDelivery runs.
            case R.id.menu_item_deliveryDetailDelete:
                AlertDialog.Builder cautionDialog = new AlertDialog.Builder(getActivity());
                cautionDialog.setTitle(R.string.caution_tip);
                cautionDialog.setMessage(R.string.hintIsDeleted);
                cautionDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deleteDelivery();
                    }
                });
                cautionDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                cautionDialog.create().show();
                break;
            // Reuses the builder variable declared in the delete case, which is in scope because
            // all cases share the switch block; its OK button calls endProcess.
            case R.id.menu_item_deliveryDetailLaunch:
                cautionDialog = new AlertDialog.Builder(getActivity());
                cautionDialog.setTitle(R.string.caution_tip);
                cautionDialog.setMessage(R.string.hintConfirmToStartProcess);
                cautionDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        endProcess();
                    }
                });
                cautionDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                cautionDialog.create().show();
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the form data, with dataStatus forced to waitCheck, to the run endpoint. A result of
     * "1" closes the host with RESULT_OK, and any other result shows the server's message. A
     * response that Gson cannot parse, or that makes the handling code throw, shows the
     * submit-failed toast instead.
     */
    protected void loadKuaidiPage() {
        MyUtils.showProgressResId(getActivity(), R.string.prompt_sending);
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/run.ht");
        HashMap<String, String> params = buildParams();
        params.put("dataStatus", "waitCheck");
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {

                // The progress indicator is dismissed before parsing, so it closes whether or not
                // the parse succeeds.
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    String resultFlag = message.getResult();
                    String resultMessage = message.getMessage();
                    if ("1".equalsIgnoreCase(resultFlag)) {
                        ToastUtil.showResToast(R.string.delivery_hint_submitSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast(resultMessage);
                    }
                } catch (Exception e) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_submitFailed);
                    LogUtil.logThrowable("startError", e);
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.toast_submitFailed);

            }
        });

    }

    /**
     * Posts the form data to the save endpoint; dataStatus is added only for a record whose status
     * is abort, and it is sent as abort. A result of "1" shows the success toast, closes progress
     * and finishes with RESULT_OK. A result of "0" shows the failure toast, and any other result
     * leaves the screen unchanged.
     */
    private void save() {
        String url;
        MyUtils.showProgressResId(getActivity(), R.string.prompt_uploading);
        url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/save.ht");
        HashMap<String, String> params = buildParams();
        if ("abort".equalsIgnoreCase(extraText)) {
            params.put("dataStatus", "abort");//丢弃的数据再次提交
        }
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                String successFlag = message.getResult();
                if ("1".equalsIgnoreCase(successFlag)) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_saveSuccess);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();

                }
                if ("0".equalsIgnoreCase(successFlag)) {
                    MyUtils.showToastResId(getActivity(), R.string.toast_saveFailed);

                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.toast_saveFailed);
            }
        });
        // Logs the parameters after the request has been handed to volleyPost.
        LogUtil.logWarn("saveparams=====" + params);
    }

    /**
     * Ends the workflow run identified by pendingJobNo, the record's run id. When the run id is
     * null or empty the method returns without a request or a progress indicator, so the user sees
     * nothing.
     */
    private void endProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        if (pendingJobNo != null && !"".equalsIgnoreCase(pendingJobNo)) {
            MyUtils.showProgressResId(getActivity(), R.string.prompt_starting);
            params.put("runId", pendingJobNo);
            activity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    MyUtils.dismissProgress();
                    try {
                        Gson gson = new Gson();
                        SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                        String successFlag = message.getResult();
                        // A missing result makes equals throw inside the try; the catch then shows
                        // the same failure toast as a result other than "1".
                        if (successFlag.equals("1")) {
                            ToastUtil.showResToast(R.string.toast_startProcessSuccess);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            MyUtils.showToastResId(getActivity(), R.string.toast_startProcessFailed);
                        }
                    } catch (Exception e) {
                        LogUtil.logThrowable("interruptError", e);
                        MyUtils.showToastResId(getActivity(), R.string.toast_startProcessFailed);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    LogUtil.logThrowable("VolleyError", error);
                    ToastUtil.showResToast(R.string.hint_networkError);

                }
            });
        }
    }

    /**
     * Deletes by record id only, using remark, which onCreate filled from the record's id. The
     * server's own message is shown for both "1" and "0", but only "1" closes progress and
     * finishes with RESULT_OK.
     */
    private void deleteDelivery() {
        MyUtils.showProgressResId(getActivity(), R.string.prompt_deleting);
        String url;
        url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/del.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", remark);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                String resultFlag = message.getResult();
                String resultMessage = message.getMessage();
                if ("1".equalsIgnoreCase(resultFlag)) {
                    ToastUtil.showToast(resultMessage);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(resultFlag)) {
                    MyUtils.showToast(getActivity(), resultMessage);

                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
                MyUtils.showToastResId(getActivity(), R.string.toast_deleteFailed);
                LogUtil.logInfo("arg0===" + arg0);
            }
        });
    }

    /**
     * Rebuilds the request fields from the trimmed text the views currently show, plus the
     * inherited ids remark, jobNumber, customerId, contractId and orderId. The views show
     * localized yes/no labels, so these are mapped back to "T" and "F". For example, if payView
     * shows the boolean_T text, ifPay is sent as "T"; text that matches neither label sends no
     * ifPay key.
     */
    public HashMap<String, String> buildParams() {
        String yes = getString(R.string.boolean_T);
        String no = getString(R.string.boolean_F);
        String logisticsId = logisticsIdView.getTextContent().trim(); //物流单号
        String logisticsDeclare = multiLinesView.getTextContent().trim(); //配送日志
        String deliveryCost = infoView.getTextContent().trim();//配送成本
        String mPersonName = personView.getTextContent().trim();
        String mAddressName = addressView.getTextContent().trim();
        String mCustomerName = customerView.getTextContent().trim(); //客户名
        String isOursDeliverY = thirdLogisticsView.getTextContent().trim(); //是否第三方物流
        String deliveryCompany = logisticsCompanyView.getTextContent().trim();//物流公司
        String mContractCode = contractView.getTextContent().trim();
        String ifPaid = payView.getTextContent().trim();
        ParamsNotEmpty paramsMaker = new ParamsNotEmpty();
        paramsMaker.putParam("id", remark);
        paramsMaker.putParam("distributionStaffId", jobNumber);
        paramsMaker.putParam("distributionStaffName", mPersonName);
        paramsMaker.putParam("distributionAddress", mAddressName);
        paramsMaker.putParam("customerId", customerId);
        paramsMaker.putParam("customerName", mCustomerName);
        if (!TextUtils.isEmpty(isOursDeliverY)) {
            if (yes.equalsIgnoreCase(isOursDeliverY)) {
                paramsMaker.putParam("ifThirdlogistics", "T");
            } else if (no.equalsIgnoreCase(isOursDeliverY)) {
                paramsMaker.putParam("ifThirdlogistics", "F");
            }
        }
        paramsMaker.putParam("logisticsCompany", deliveryCompany);
        paramsMaker.putParam("logisticsNumber", logisticsId);
        paramsMaker.putParam("distributionLog", logisticsDeclare);
        paramsMaker.putParam("contractId", contractId);
        paramsMaker.putParam("contractName", mContractCode);
        paramsMaker.putParam("moutbillId", orderId);
        paramsMaker.putParam("distributionCost", deliveryCost);
        if (!TextUtils.isEmpty(ifPaid)) {
            if (yes.equalsIgnoreCase(ifPaid)) {
                paramsMaker.putParam("ifPay", "T");
            } else if (no.equalsIgnoreCase(ifPaid)) {
                paramsMaker.putParam("ifPay", "F");
            }
        }
        return paramsMaker.getParams();
    }

}
