/*
 * Form for creating a delivery record; the form views and most of the sent values come from
 * DeliveryBaseFragment. onCreate sets up the action bar and makes a random id that both save and
 * submit send, so both act on the same record. The two action items each check that person and
 * address are filled, ask for confirmation, and then either save with status "new" or submit with
 * status "waitCheck". loadKuaidiPage turns the form into request parameters, and on success the
 * activity returns RESULT_OK and finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class DeliveryAddFragment extends DeliveryBaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // NavUtils reads the parent activity from the manifest, so the up arrow appears only when
        // a parent is declared.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.add_kuaidi_yaoqiu);
        // A new random id is made each time the fragment is created, and it becomes the record id
        // for both save and submit.
        remark = UUID.randomUUID().toString();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save, menu);
        // save also holds other screens' items, which do nothing here.
        menu.findItem(R.id.action_save).setVisible(false);
        // The second item of the inflated menu gets the shangbao title.
        MenuItem itemAdd = menu.getItem(1);
        itemAdd.setTitle(R.string.shangbao);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog alertDialog;
        switch (item.getItemId()) {
            // Up navigation happens only when a parent is declared; otherwise the tap does nothing
            // here.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_save:
                // Both actions need person and address to be filled. Each break skips the
                // confirmation dialog.
                if (TextUtils.isEmpty(personView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.delivery_person);
                    break;
                }
                if (TextUtils.isEmpty(addressView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.delivery_address);
                    break;
                }
                AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
                ab.setTitle(R.string.tishi);
                ab.setMessage(R.string.baocun);
                ab.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveNew();
                    }
                });
                ab.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog = ab.create();
                alertDialog.show();
                break;
            case R.id.menu_add:
                if (TextUtils.isEmpty(personView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.delivery_person);
                    break;
                }
                if (TextUtils.isEmpty(addressView.getTextContent())) {
                    MyUtils.showToastResId(getActivity(), R.string.delivery_address);
                    break;
                }
                AlertDialog.Builder abuilder = new AlertDialog.Builder(getActivity());
                abuilder.setTitle(R.string.tishi);
                abuilder.setMessage(R.string.tijiao);
                abuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitForCheck();
                    }
                });
                abuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog = abuilder.create();
                alertDialog.show();
                break;
            default:
                break;
        }
        // Handled items still return the base class's result rather than true.
        return super.onOptionsItemSelected(item);
    }

    private void saveNew() {
        MyUtils.showProgressResId(getActivity(), R.string.savepage);
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/save.ht");
        HashMap<String, String> params = loadKuaidiPage();
        params.put("id", remark);
        params.put("dataStatus", "new");
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage.class);
                String resultcode = successMessage.getResult();
                // "1" shows success, closes the progress dialog, sets OK and finishes. "0" shows
                // the failure toast, and other values show nothing.
                if ("1".equalsIgnoreCase(resultcode)) {
                    MyUtils.showToastResId(getActivity(), R.string.saveSuccessfully);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(resultcode)) {
                    MyUtils.showToastResId(getActivity(), R.string.saveFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.saveFailed);
            }
        });
        // Logs the parameters after the request has been queued.
        LogUtil.logWarn("saveparams=====" + params);
    }

    /**
     * Also stores the trimmed person and address into the inherited personName and addressName
     * fields as a side effect.
     */
    public HashMap<String, String> loadKuaidiPage() {
        String kuaidiHao = logisticsIdView.getTextContent().trim();
        String distributionLog = multiLinesView.getTextContent().trim();
        String anotherchaih = infoView.getTextContent().trim();
        personName = personView.getTextContent().trim();
        addressName = addressView.getTextContent().trim();
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("distributionStaffId", jobNumber);
        paramsNotEmpty.putParam("distributionStaffName", personName);
        paramsNotEmpty.putParam("customerId", customerId);
        paramsNotEmpty.putParam("customerName", customerName);
        // An empty third-logistics flag is sent as "F". The pay flag below follows the same rule.
        if (!TextUtils.isEmpty(thirdLogisticsFlag)) {
            paramsNotEmpty.putParam("ifThirdlogistics", thirdLogisticsFlag);
        } else {
            paramsNotEmpty.putParam("ifThirdlogistics", "F");
        }
        paramsNotEmpty.putParam("logisticsCompany", logisticsName);
        paramsNotEmpty.putParam("logisticsNumber", kuaidiHao);
        paramsNotEmpty.putParam("distributionLog", distributionLog);
        paramsNotEmpty.putParam("contractId", contractId);
        paramsNotEmpty.putParam("contractName", contractCode);
        paramsNotEmpty.putParam("distributionAddress", addressName);
        paramsNotEmpty.putParam("moutbillId", orderId);
        paramsNotEmpty.putParam("moutbillName", orderNumber);
        paramsNotEmpty.putParam("distributionCost", anotherchaih);
        if (!TextUtils.isEmpty(payFlag)) {
            paramsNotEmpty.putParam("ifPay", payFlag);
        } else {
            paramsNotEmpty.putParam("ifPay", "F");
        }
        return paramsNotEmpty.getParams();
    }

    /**
     * Sends the same form data as saveNew to the run endpoint, with status "waitCheck" under the
     * same id.
     */
    protected void submitForCheck() {
        MyUtils.showProgressResId(getActivity(), R.string.loading_start);
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/run.ht");
        HashMap<String, String> paramsStart = loadKuaidiPage();
        paramsStart.put("id", remark);
        paramsStart.put("dataStatus", "waitCheck");

        activity.volleyPost(url, paramsStart, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                MyUtils.dismissProgress();
                // A reply that fails to parse, or a null message, lands in the catch and shows the
                // start error toast. Any result other than "1" shows the server's own message.
                try {
                    SuccessMessage message = new Gson().fromJson(result, SuccessMessage.class);
                    String resultcode = message.getResult();
                    String serverMessage = message.getMessage();
                    if ("1".equalsIgnoreCase(resultcode)) {
                        ToastUtil.showResToast(R.string.start_successfully);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast(serverMessage);
                    }
                } catch (Exception e) {
                    MyUtils.showToastResId(getActivity(), R.string.start_error);
                    LogUtil.logThrowable("startError", e);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.start_error);
            }
        });
    }
}
