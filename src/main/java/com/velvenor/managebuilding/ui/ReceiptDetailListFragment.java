/*
 * Shows the line items of one receipt as a three-column table, and lets the user open, add, import
 * from contracts and batch-save those items. The items are kept in the shared ReceiptDetailLab
 * store. onCreate empties that store and derives a mode from the receipt's data status: 1 when no
 * receipt was passed, 2 for abort or new, 3 for waitCheck and 4 for checkPass. The mode picks the
 * menu, turns refresh off and blocks the contract import. Rows from the list endpoint, the
 * material import endpoint and the item editor screen all end up in the store, and
 * showReceiptDetails rebuilds the adapter from it each time. A successful save clears the unsaved
 * flag, sums three amounts over all items, returns them as the activity result and finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.entity.RProInvoiceRecdSub;
import com.velvenor.managebuilding.entity.ReceiptDetailLab;
import com.velvenor.managebuilding.entity.ReceiptDetailOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;

/**
 * mode is set to 1 through 4 in onCreate and stays 0 for any other status; 0 falls to the default
 * menu branch and still allows the contract import.
 */
public class ReceiptDetailListFragment extends BaseListFragment {
    /**
     * Null in mode 1 until an item click creates a placeholder receipt with status new.
     */
    protected RProInvoiceRecd receipt;
    protected int mode;
    /**
     * Replaced with a new adapter on every showReceiptDetails call rather than updated in place.
     */
    private BaseTableListAdapter adapter;

    /**
     * The receipt may be null; onCreate reads it back under the same key and treats null as mode
     * 1.
     */
    public static ReceiptDetailListFragment newInstance(RProInvoiceRecd receipt) {

        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_RECEIPT", receipt);
        ReceiptDetailListFragment fragment = new ReceiptDetailListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProInvoiceRecdSub/getList.ht";
    }

    /**
     * The flags passed in are ignored: mode 1 always passes (false, true) to the base class and
     * every other mode passes (true, false).
     */
    @Override
    protected void isPostStart(boolean isFront, boolean isAutoCache) {
        if (mode == 1) {
            super.isPostStart(false, true);
        } else {
            super.isPostStart(true, false);
        }
    }

    /**
     * Refresh is turned off only in mode 1, where no receipt exists to reload.
     */
    @Override
    protected boolean isForbiddenRefresh() {
        return mode == 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.title_receipt_detail);
        // The store is a singleton that is not destroyed when the page is left. It is emptied and
        // marked saved before anything loads, so items and the unsaved flag from an earlier
        // receipt do not carry over.
        ReceiptDetailLab.get(getActivity()).removeAll();
        ReceiptDetailLab.get(getActivity()).setUnsaved(false);
        receipt = (RProInvoiceRecd) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_RECEIPT");
        if (receipt == null) {
            mode = 1;//新增
        } else {
            // getDataStatus must not return null here. A status outside the four checked leaves
            // mode at 0, and later checks override earlier ones, so abort or new always ends at 2.
            String recipStatus = receipt.getDataStatus();
            if (recipStatus.equals("waitCheck")) {
                mode = 3;//审批查看明细
            }
            if (recipStatus.equals("checkPass")) {
                mode = 4;
            }
            if (recipStatus.equals("checkPass")) {
                mode = 4;
            }
            if (recipStatus.equals("abort") || recipStatus.equals("new")) {
                mode = 2;
            }
        }

    }

    /**
     * Builds the list request from the receipt id, sent as mainId, and the current user's member
     * code.
     */
    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", receipt.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        return params.getParams();
    }

    /**
     * Parses the list response into rows. On malformed JSON it falls back to the rows of a freshly
     * constructed ReceiptDetailOriginal. It then replaces the store's contents with the result and
     * redraws.
     */
    @Override
    public void resolveResponse(String response) {
        ArrayList<RProInvoiceRecdSub> recDetailSubs = null;
        try {
            Gson gson = new Gson();
            ReceiptDetailOriginal data = gson.fromJson(response, ReceiptDetailOriginal.class);
            recDetailSubs = data.getRows();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ReceiptDetailOriginal data = new ReceiptDetailOriginal();
            recDetailSubs = data.getRows();
        }
        //该对象是单例的。页面返回时不销毁
        ReceiptDetailLab.get(getActivity()).removeAll();
        // removeAll just before addAll makes this a full replace, unlike loadMaterialDetails,
        // which appends to what is already stored.
        ReceiptDetailLab.get(getActivity()).addAll(recDetailSubs);
        showReceiptDetails(ReceiptDetailLab.get(getActivity()).getList());
    }

    /**
     * A null list is swapped for an empty one, so the adapter always receives a list.
     */
    private void showReceiptDetails(List<RProInvoiceRecdSub> recDetailSubs) {
        if (recDetailSubs == null) {
            recDetailSubs = new ArrayList<>();
        }
        // LinkedHashMap keeps insertion order, so the three columns reach the adapter as header
        // label to field name in the order materialName, mnumber, msumPrice.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("货品名称", "materialName");
        map.put("数量", "mnumber");
        map.put("金额", "msumPrice");
        adapter = new BaseTableListAdapter(getActivity(), recDetailSubs, map, new RProInvoiceRecdSub()
        );
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(getActivity(), ReceiptDetailActicity.class);
        // With no receipt, a placeholder with status new is created so the editor still gets a
        // status. It stays in the field afterwards, so later taps reuse it.
        if (receipt == null) {
            receipt = new RProInvoiceRecd();
            receipt.setDataStatus("new");
        }

        // The list position is shifted down by one to index the store; for example, tapping
        // position 3 opens the stored item at index 2.
        i.putExtra("com.velvenor.managebuilding.ui.ReceiptDetailFragment.EXTRA_RECEIPT_DETAIL_ID", ReceiptDetailLab.get(getActivity()).getList().get(position - 1).getId());
        i.putExtra("com.velvenor.managebuilding.ui.ReceiptDetailFragment.EXTRA_DATA_STATUS", receipt.getDataStatus());
        // Request code 0 is the one onActivityResult checks before redrawing from the store.
        startActivityForResult(i, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Modes 1 and 2 get the save menu; modes 3, 4 and any other value fall back to the base
        // class menu.
        switch (mode) {
            case 1://新增时
                inflater.inflate(R.menu.menu_list_save, menu);
                break;
            case 2:
                inflater.inflate(R.menu.menu_list_save, menu);
                break;

            default:
                super.onCreateOptionsMenu(menu, inflater);

        }
    }

    /**
     * Every handled item returns true, including the ones that stop at a toast; only unknown ids
     * are passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Opens the editor with status new and no detail id, to create an item.
            case R.id.menu_item_add:
                Intent i = new Intent(getActivity(), ReceiptDetailActicity.class);
                i.putExtra("com.velvenor.managebuilding.ui.ReceiptDetailFragment.EXTRA_DATA_STATUS", "new");
                startActivityForResult(i, 0);
                break;
            case R.id.menu_item_save:
                // Saving is refused with a toast when the store is empty, so no empty batch is
                // ever posted.
                if (ReceiptDetailLab.get(getActivity()).getList().size() == 0) {
                    ToastUtil.showToast("列表数据为空无法保存");
                } else {
                    saveBatch();
                }
                break;
            case R.id.menu_item_doBatch:
                //审批查看状态下不能批量加载材料明细
                if (mode == 3 || mode == 4) {
                    // Modes 3 and 4 stop here; break leaves the switch and the method still
                    // returns true.
                    ToastUtil.showToast("只有草稿或终止状态可以修改");
                    break;
                }
                // The main id, contract id and contract type come from shared preferences, not
                // from receipt, so they must have been written before this menu is used. They are
                // checked in this order, and only the first empty value produces a toast.
                String recepitId = SharedPreferencesUtil.readString(getActivity(), "RECEIPT_ID", "");
                String contractId = SharedPreferencesUtil.readString(getActivity(), "RECEIPT_CONTRACT_ID", "");
                String contractType = SharedPreferencesUtil.readString(getActivity(), "RECEIPT_CONTRACT_TYPE", "");
                if (TextUtils.isEmpty(recepitId)) {
                    ToastUtil.showToast("无法获取主表id");
                } else if (TextUtils.isEmpty(contractId)) {
                    ToastUtil.showResToast(R.string.tip_chooser_contractinfo);
                } else if (TextUtils.isEmpty(contractType)) {
                    ToastUtil.showToast("无法获取合同类型");
                } else {
                    // contractId goes through MyUtils.quoteCommaList before being sent as the ids
                    // parameter.
                    loadMaterialDetails(recepitId, MyUtils.quoteCommaList(contractId), contractType);
                }
                break;
            // The toolbar home button goes through navigateBack so unsaved imported rows can be
            // caught.
            case android.R.id.home:
                navigateBack();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                return result;
        }
        return true;
    }

    /**
     * When the store is flagged unsaved, asks whether to save. Save calls saveBatch, which
     * finishes the activity only on success; the other button finishes at once and drops the
     * changes.
     */
    protected void navigateBack() {
        if (ReceiptDetailLab.get(getActivity()).isUnsaved()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("数据修改后没有保存,是否保存")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveBatch();
                        }
                    })
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    })
                    .create().show();

        } else {
            // Without a declared parent activity nothing happens and the screen stays open.
            if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
        }
    }

    /**
     * Posts the main id, contract ids, member code and contract type to the import endpoint, then
     * appends the returned rows after any rows already in the store.
     */
    private void loadMaterialDetails(String recepitId, String contractId, String contractType) {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecdSub/getMaterialDetailsById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("recdId", recepitId);
        params.put("ids", contractId);
        // The member code is read through CurrentUser.newInstance here, while getparameters uses
        // the mCurrentUser field.
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("contractOrderType", contractType);

        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // Progress is dismissed before parsing, so it closes even if parsing then fails.
                MyUtils.dismissProgress();
                try {
                    ArrayList<RProInvoiceRecdSub> recDetailSubs = null;
                    try {
                        Gson gson = new Gson();
                        ReceiptDetailOriginal data = gson.fromJson(response, ReceiptDetailOriginal.class);
                        recDetailSubs = data.getRows();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        ReceiptDetailOriginal data = new ReceiptDetailOriginal();
                        recDetailSubs = data.getRows();
                    }
                    //该对象是单例的。页面返回时不销毁
                    ReceiptDetailLab.get(getActivity()).addAll(recDetailSubs);
                    // A non-empty store after import is flagged unsaved, so navigateBack prompts
                    // before leaving.
                    if (ReceiptDetailLab.get(getActivity()).getList().size() > 0) {
                        ReceiptDetailLab.get(getActivity()).setUnsaved(true);//从合同引入数据是没有提交到服务器
                    }
                    showReceiptDetails(ReceiptDetailLab.get(getActivity()).getList());
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.tip_get_data_fail);
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {
                LogUtil.logThrowable("VolleyError", error);
                ToastUtil.showResToast(R.string.tip_get_data_fail);

            }
        };
        mActivity.volleyPost(url, params, volleyResponse);
    }

    /**
     * Serialises the entire store to JSON, sends it as the json parameter, and leaves the screen
     * only when the server reports success.
     */
    private void saveBatch() {
        MyUtils.showProgressResId(getActivity(), R.string.wait);
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecdSub/saveBatchForAndroid.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("json", new Gson().toJson(ReceiptDetailLab.get(getActivity()).getList()));
        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage mess = gson.fromJson(response, SuccessMessage.class);
                    // Only a result of "1" counts as success. Any other value, a null message or a
                    // parse error shows the save-failed toast and leaves the store flagged as
                    // before.
                    if (mess.getResult().equals("1")) {
                        ReceiptDetailLab.get(getActivity()).setUnsaved(false);
                        ToastUtil.showResToast(R.string.save_success);
                        sendResult();
                    } else {
                        ToastUtil.showResToast(R.string.save_fail);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.save_fail);
                }

            }

            // Sums output tax, mtsumPrice and msumPrice over every stored item. For example, two
            // items with msumPrice 100.0 and 50.0 give SUM_MONEY 150.0; an empty store gives 0.0
            // for all three.
            private void sendResult() {
                // 汇总明细的销项税、不含税金额和价税合计，回传给上一页
                Double saleTax = 0.0, saleMoney = 0.0, sumMoney = 0.0;
                for (RProInvoiceRecdSub item : ReceiptDetailLab.get(getActivity()).getList()) {
                    saleTax += item.getOutputTax();
                    saleMoney += item.getMtsumPrice();
                    sumMoney += item.getMsumPrice();
                }
                Intent i = new Intent();
                i.putExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SALES_MONEY", saleMoney);
                i.putExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SALES_TAX", saleTax);
                i.putExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SUM_MONEY", sumMoney);
                // RESULT_OK with the three totals is set before finish, so the calling screen
                // receives them in its own onActivityResult.
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();

            }

            @Override
            public void onVolleyError(VolleyError error) {
                LogUtil.logThrowable("VolleyError", error);
                ToastUtil.showResToast(R.string.save_fail);
            }
        };
        mActivity.volleyPost(url, params, volleyResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the base class call.
        // Request 0 redraws from the store so changes made in the editor show up.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                showReceiptDetails(ReceiptDetailLab.get(getActivity()).getList());

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
