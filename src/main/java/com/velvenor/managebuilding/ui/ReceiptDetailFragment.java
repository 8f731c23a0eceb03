/*
 * Lets the user view, create, edit or delete one line item of a receipt (goods name, model, unit,
 * price, quantity, tax rate) and keeps its computed amounts up to date. newInstance stores an item
 * id and a status string in the arguments. setupViews then either builds a fresh item or loads one
 * from ReceiptDetailLab, fills the fields, and attaches watchers that write price, quantity and
 * rate into the item and recompute the amounts. The status decides whether the inputs are editable
 * and whether the command menu appears. Saving only updates ReceiptDetailLab and finishes the
 * activity, while deleting first posts the id to the server.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProInvoiceRecdSub;
import com.velvenor.managebuilding.entity.ReceiptDetailLab;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class ReceiptDetailFragment extends BaseFragment
{

    /**
     * Argument key for the status string. setupViews reads it, and the input locking and the menu
     * compare it against fixed values.
     */
    private static final String EXTRA_DATA_STATUS = "com.velvenor.managebuilding.ui" +
            ".ReceiptDetailFragment.EXTRA_DATA_STATUS";
    @BindView(R.id.et_amount)
    SingleLineViewNew mAmountEt;
    @BindView(R.id.et_goodsName)
    SingleLineViewNew mGoodsNameEt;
    @BindView(R.id.et_modelType)
    SingleLineViewNew mModelTypeEt;

    @BindView(R.id.tv_money)
    SingleLineViewNew mMoneyTv;
    @BindView(R.id.tv_salesMoney)
    SingleLineViewNew mSalesMoneyTv;

    @BindView(R.id.tv_salesTax)
    SingleLineViewNew mSalesTaxTv;
    @BindView(R.id.et_taxRate)
    SingleLineViewNew mTaxRateEt;
    @BindView(R.id.et_unit)
    SingleLineViewNew mUnitEt;
    @BindView(R.id.et_unitPrice)
    SingleLineViewNew mUnitPriceEt;
    /**
     * The line item shown on screen. It is set once in setupViews, then changed by the watchers
     * and by the save handler.
     */
    private RProInvoiceRecdSub receipt;
    private static final String EXTRA_RECEIPT_DETAIL_ID = "com.velvenor.managebuilding.ui" +
            ".ReceiptDetailFragment.EXTRA_RECEIPT_DETAIL_ID";

    /**
     * Filled from the arguments in setupViews; the empty default only holds until then.
     */
    private String dataStatus = "";

    /**
     * A null receiptDetailId makes setupViews create a new item instead of loading one. dataStatus
     * must be non-null, since it is later compared with equals.
     */
    public static ReceiptDetailFragment newInstance(String receiptDetailId, String dataStatus)
    {
        Bundle args = new Bundle();
        args.putString(EXTRA_RECEIPT_DETAIL_ID, receiptDetailId);
        args.putString(EXTRA_DATA_STATUS, dataStatus);
        ReceiptDetailFragment fragment = new ReceiptDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.detail_by_charge_goods);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_receipt_detail, parent, false);
        // Binding must come before setupViews, which reads and writes every bound field.
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    private void setupViews()
    {
        dataStatus = getArguments().getString(EXTRA_DATA_STATUS);
        String receiptDetailId = getArguments().getString(EXTRA_RECEIPT_DETAIL_ID);
        // No id means a new line. It gets a random UUID, the parent receipt id saved under
        // RECEIPT_ID in shared preferences (an empty string if absent), and the current user's
        // member code.
        if(receiptDetailId == null)
        {
            receipt = new RProInvoiceRecdSub();
            receipt.setId(UUID.randomUUID().toString());
            String receiptId = SharedPreferencesUtil.readString(getActivity(), "RECEIPT_ID", "");
            receipt.setMainId(receiptId);
            receipt.setMemberCode(CurrentUser.newInstance(getActivity()).getMemberCode());
        }
        else
        {
            // Existing line: the shown values come from the stored item, with numbers formatted by
            // MyUtils.doubleToString. This happens before the watchers below are attached, so
            // filling the fields here does not run them.
            receipt = ReceiptDetailLab.get(getActivity()).getItem(receiptDetailId);
            mGoodsNameEt.setTextContent(receipt.getMaterialName());
            mModelTypeEt.setTextContent(receipt.getMtype());
            mUnitEt.setTextContent(receipt.getMunit());
            mUnitPriceEt.setTextContent(MyUtils.doubleToString(receipt.getMprice()));
            mAmountEt.setTextContent(MyUtils.doubleToString(receipt.getMnumber()));
            mTaxRateEt.setTextContent(MyUtils.doubleToString(receipt.getMtaxRate()));
            mMoneyTv.setTextContent(MyUtils.doubleToString(receipt.getMsumPrice()));
            mSalesTaxTv.setTextContent(MyUtils.doubleToString(receipt.getOutputTax()));
            mSalesMoneyTv.setTextContent(MyUtils.doubleToString(receipt.getMtsumPrice()));
        }
        // The three computed rows get their own title colour; only this loading branch and
        // calculateAmounts write their content.
        mMoneyTv.getTvTitle().setTextColor(getResources().getColor(R.color.light_black));
        mSalesTaxTv.getTvTitle().setTextColor(getResources().getColor(R.color.light_black));
        mSalesMoneyTv.getTvTitle().setTextColor(getResources().getColor(R.color.light_black));
        // Each change re-parses the whole text. On success the value goes into receipt and
        // calculateAmounts refreshes the computed rows. Text that does not parse, such as an empty
        // field or a lone ".", throws and is caught, leaving the previous price in the item.
        mUnitPriceEt.getTvContent().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    Double price = Double.parseDouble(s.toString());
                    receipt.setMprice(price);
                    calculateAmounts();
                } catch(Exception e){e.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // Same pattern for quantity. For example, typing "12" fires twice, storing 1 and then 12,
        // and recomputes after each.
        mAmountEt.getTvContent().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    Double amount = Double.parseDouble(s.toString());
                    receipt.setMnumber(amount);
                    calculateAmounts();
                } catch(Exception e){e.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // The rate is entered as a percentage, so "13" means 13%; calculateAmounts divides it by
        // 100.
        mTaxRateEt.getTvContent().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    Double taxRate = Double.parseDouble(s.toString());
                    receipt.setMtaxRate(taxRate);
                    calculateAmounts();
                } catch(Exception e){e.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // Items in "waitCheck" or "checkPass" status are read-only, so all six inputs are
        // disabled.
        if(dataStatus.equals("waitCheck") || dataStatus.equals("checkPass"))
        {
            mGoodsNameEt.setInputEnabled(false);
            mModelTypeEt.setInputEnabled(false);
            mUnitEt.setInputEnabled(false);
            mUnitPriceEt.setInputEnabled(false);
            mAmountEt.setInputEnabled(false);
            mTaxRateEt.setInputEnabled(false);
        }
    }

    // Net amount = price * quantity, tax = net amount * rate percent, total = net amount + tax.
    private void calculateAmounts()
    {
        // Example: price 10, quantity 3 and rate 13 give mTsumPrice 30, vatTax 3.9 and sumPrice
        // 33.9. mMoneyTv shows the tax-inclusive total, while mSalesMoneyTv shows the net amount.
        // The Double values are unboxed, so a null field throws here, and the calling watcher
        // catches it.
        Double price = receipt.getMprice();
        Double amount = receipt.getMnumber();
        Double taxRate = receipt.getMtaxRate();
        Double mTsumPrice = price * amount;
        Double vatTax = taxRate / 100.0 * mTsumPrice;
        Double sumPrice = vatTax + mTsumPrice;
        receipt.setMsumPrice(sumPrice);
        receipt.setMtsumPrice(mTsumPrice);
        receipt.setOutputTax(vatTax);
        mMoneyTv.setTextContent(MyUtils.doubleToString(receipt.getMsumPrice()));
        mSalesTaxTv.setTextContent(MyUtils.doubleToString(receipt.getOutputTax()));
        mSalesMoneyTv.setTextContent(MyUtils.doubleToString(receipt.getMtsumPrice()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The command menu appears only for "new" or "abort" status; every other status gets only
        // the base menu.
        if(dataStatus.equals("new") || dataStatus.equals("abort"))
        {
            inflater.inflate(R.menu.receipt_detail_cmd, menu);
            return;
        }
        else
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                // Navigates up only when the activity declares a parent; in both cases the base
                // class also handles the item.
                if(NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return super.onOptionsItemSelected(item);
            case R.id.menu_item_save_receipt_detail:
                // Price, quantity and rate are already in receipt through the watchers; their
                // texts are read here only to check that nothing is blank.
                String goodsName = mGoodsNameEt.getTextContent().trim();
                String modelType = mModelTypeEt.getTextContent().trim();
                String unit = mUnitEt.getTextContent().trim();
                String unitPrice = mUnitPriceEt.getTextContent().trim();
                String amount = mAmountEt.getTextContent().trim();
                String taxRate = mTaxRateEt.getTextContent().trim();
                // Any blank field shows a toast and returns true, which keeps the screen open with
                // nothing changed.
                if(TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(modelType) || TextUtils
                        .isEmpty(unit) ||
                        TextUtils.isEmpty(unitPrice) || TextUtils.isEmpty(amount) || TextUtils
                        .isEmpty(taxRate))
                {
                    ToastUtil.showResToast(R.string.mustInputItem);
                    return true;
                }
                receipt.setMaterialName(goodsName);
                receipt.setMtype(modelType);
                receipt.setMunit(unit);
                // The item is added to the lab list only when no item with its id is found there,
                // so saving an item the lab already holds adds no duplicate.
                if(ReceiptDetailLab.get(getActivity()).getItem(receipt.getId()) == null)
                {
                    ReceiptDetailLab.get(getActivity()).getList().add(receipt);
                }
                // The lab is flagged unsaved and RESULT_OK is returned to the caller; nothing is
                // sent to the server on save.
                ReceiptDetailLab.get(getActivity()).setUnsaved(true);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                return super.onOptionsItemSelected(item);
            case R.id.menu_item_delete_detail:
                deleteReceipt();
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void deleteReceipt()
    {
        // Deletes on the server by id; the local list changes only after a result of "1".
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecdSub/delById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", receipt.getId());
        MyUtils.showProgressResId(getActivity(), R.string.deleting);
        mActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // The progress dialog is dismissed first, so it closes on both outcomes below. A
                // result other than "1", or any parse failure, only shows a failure toast and
                // keeps the screen open.
                MyUtils.dismissProgress();
                try
                {
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if(message.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.deleteSuccessfully);
                        // The item is removed from the lab before finishing, so the lab no longer
                        // holds it when RESULT_OK reaches the caller.
                        ReceiptDetailLab.get(getActivity()).remove(receipt.getId());
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    else
                    {
                        ToastUtil.showResToast(R.string.deleteFailed);
                    }
                }
                catch(Exception e)
                {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.deleteFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });

    }
}
