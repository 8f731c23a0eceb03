/*
 * Shows one material line of a sales order as a read-only detail screen and lets the user edit or
 * delete it while the order's status is "new" or "abort". The material and its order arrive as
 * serializable fragment arguments, which newInstance writes and onCreate reads back. Both fields
 * must be non-null for the menu code and the field-filling code. Edit opens
 * EditMaterieDetailActivity with request code 1, and delete asks for confirmation with code 2.
 * onActivityResult dispatches on those codes: 1 closes the screen with RESULT_OK and 2 posts the
 * deletion, which on success also sets RESULT_OK and finishes the hosting activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMaterielDetailFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowMaterieDetailFragment extends BaseMaterielDetailFragment {
    /**
     * Material line being shown; its id is sent to the server for deletion, and the whole object
     * is passed to the edit screen.
     */
    private MaterieListOriginal.MaterieListContent materieContent;
    /**
     * Parent order; only its moutbillStatus is consulted here, to gate edit and delete, and the
     * object is forwarded to the edit screen.
     */
    private OderSaleContent orderContent;

    public ShowMaterieDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The argument keys must match the ones written in newInstance; the getId call below
        // throws a NullPointerException if the material argument is absent.
        materieContent = (MaterieListOriginal.MaterieListContent) getArguments().getSerializable
                ("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        orderContent = (OderSaleContent) getArguments().getSerializable
                ("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT");
        LogUtil.logWarn("deleted==" + materieContent.getId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu resource is inflated before the superclass hook runs, so its items come before
        // anything the superclass adds.
        inflater.inflate(R.menu.menu_show_or_edit_order_sale_materie, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the hosting activity directly rather than navigating up; every branch
        // still falls through to the superclass handler and returns its result.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_delete:
                // Deletion is allowed only for status "new" or "abort"; any other status, null
                // included, shows the cannot-operate prompt. The 2 passed to showDialog is the
                // request code that onActivityResult treats as a confirmed deletion.
                if ("new".equals(orderContent.getMoutbillStatus()) || "abort".equals
                        (orderContent.getMoutbillStatus())) {
                    showDialog(2);
                } else {
                    ToastUtil.showResToast(R.string.prompt_can_not_operate);
                }
                break;
            case R.id.action_edit:
                // Editing uses the same status gate; request code 1 is what onActivityResult
                // matches when the editor returns RESULT_OK.
                if ("new".equals(orderContent.getMoutbillStatus()) || "abort".equals
                        (orderContent.getMoutbillStatus())) {
                    Intent intent = new Intent(getActivity(), EditMaterieDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", materieContent);
                    intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT", orderContent);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showResToast(R.string.prompt_can_not_operate);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteMaterie() {
        // Deletion is a batch-save call carrying only a deleted list: for id "42" the body field
        // deleted becomes [{"id":"42"}], a one-element JSON array made by wrapping the single
        // object in brackets.
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/saveBatch2.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", materieContent.getId());
        HashMap<String, String> params = new HashMap<>();
        params.put("deleted", "[" + new JSONObject(map).toString() + "]");
        LogUtil.logWarn("deleted" + map.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + result);
                    MyUtils.dismissProgress();
                    // The body must be SuccessMessage JSON; a JsonSyntaxException is caught below
                    // and reported as a failed deletion.
                    SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage
                            .class);
                    // A null message or a null result falls through to the failure toast in the
                    // else branch.
                    if (successMessage != null && successMessage.getResult() != null) {
                        String status = successMessage.getResult();
                        // Result "0" shows failure, and "1" shows success, returns RESULT_OK to
                        // the caller and closes the screen; any other non-null value shows
                        // nothing.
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
        });
    }

    @Override
    protected void setTitle() {
        setTitleCustom(R.string.order_materie_title);
    }

    @Override
    protected void initMaterialData() {
        // The numeric fields go through Double.valueOf, so price, quantity and total must be
        // non-null numeric text, or a NullPointerException or NumberFormatException is thrown
        // here.
        tvMaterielCategory.setText(materieContent.getMaterialKindName());
        tvMaterielName.setText(materieContent.getMaterialName());
        tvMaterielCode.setText(materieContent.getMaterialCode());
        tvMaterielSelfCode.setText(materieContent.getMaterialSelfCode());
        LogUtil.logWarn("MaterialSelfcode==" + materieContent.getMaterialSelfCode());
        tvMaterielType.setText(materieContent.getMtype());
        tvBaseApartment.setText(materieContent.getMunit());
        tvUnitPrice.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutPrice())));
        etNumber.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutNumber())));
        etallPrice.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutsumPrice())));
        etNotes.setText(materieContent.getRemark());
        // Inputs are disabled and the material and category picker buttons hidden, so this screen
        // cannot change the values it shows.
        etNumber.setEnabled(false);
        etNotes.setEnabled(false);
        tvUnitPrice.setEnabled(false);
        ibMaterielName.setVisibility(View.GONE);
        ibMaterielCategory.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and the superclass sees the result only in that case;
        // cancelled results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 means the editor saved, so this screen passes RESULT_OK on to its own caller
            // and closes.
            if (requestCode == 1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            // Code 2 means the delete confirmation was accepted.
            if (requestCode == 2) {
                deleteMaterie();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Packs both objects under the keys that onCreate reads; putSerializable requires them to be
     * Serializable.
     */
    public static ShowMaterieDetailFragment newInstance(MaterieListOriginal.MaterieListContent content, OderSaleContent
            orderSaleContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", content);
        args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT", orderSaleContent);

        ShowMaterieDetailFragment fragment = new ShowMaterieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
