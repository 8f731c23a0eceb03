/*
 * Lets the user pick several of one customer's sales bills that are not fully paid or invoiced,
 * and returns them merged into one invoice record. createForCustomer puts the customer id in the
 * arguments, onCreate reads it, and getparameters sends it with the request. resolveResponse
 * passes the rows to showList, which builds the adapter on the first reply and refills it on later
 * ones. The ListView in multiple-choice mode holds which rows are checked, at positions one ahead
 * of the adapter index. Saving sums the checked bills and finishes the host activity with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BillOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select list of a customer's sales bills that are neither fully paid nor fully invoiced.
 * Save combines the checked ones into one RProInvoiceRecd result of order type "out", in the same
 * way as ContractReceiptListFragment does for contracts.
 */
public class BillListFragment extends BaseListFragment {

    /**
     * Created by the first showList call and reused after that, so it stays null until the first
     * reply arrives.
     */
    private BaseListAdapter adapter;

    private String customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The key must match createForCustomer. It is read before super.onCreate so customerId is
        // set before parameters are built.
        customerId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ListView keeps the checked state itself; bindRow and the save action both read it
        // from there, so the adapter stores no selection.
        mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebinds the visible rows so the tapped row switches between the checked and
                // unchecked card backgrounds.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getDetialByContract.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // One page of up to 10000 rows of this customer, with the same kind codes and filters as
        // SingleBillListFragment.
        HashMap<String, String> params = new HashMap<>();
        String memberCode = CurrentUser.newInstance(getActivity()).getMemberCode();
        // Page 1 with a page size of 10000 asks for the whole list in one reply, so there is no
        // paging to handle.
        params.put("curPage", "1");
        params.put("pageSize", "10000");
        params.put("memberCode", memberCode);
        params.put("minkindCode", memberCode + "-DJLB-IN-CGDDRK");
        params.put("moutkindCode", memberCode + "-DJLB-OUT-XSDDCK");
        params.put("minbillStatusCode", "");
        params.put("moutbillStatus", "");
        params.put("customerId", customerId);
        // "F" on both flags asks only for bills that are not fully paid and not fully invoiced.
        params.put("ifAllpay", "F");
        params.put("ifInvoiceFinished", "F");
        params.put("orderField", "order_no");
        params.put("orderSeq", "desc");
        params.put("type", "mobile");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        BillOriginal billOriginal = new Gson().fromJson(response, BillOriginal.class);
        // showList turns a null rows field into an empty list, so such a reply clears the list.
        showList(billOriginal.getRows());
    }

    private void showList(List<rOutappMain> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }

        if (adapter == null) {
            adapter = new BaseListAdapter(getActivity(), rows) {
                @SuppressLint("NewApi")
                @Override
                public void bindData(int position, ViewHolder holder, Object object) {
                    bindRow(position, holder, (rOutappMain) object);
                }

                @SuppressLint("NewApi")
                public void bindRow(int position, ViewHolder holder, rOutappMain row) {
                    holder.mTitleOneTv.setText(getContext().getString(R.string.bill_bill_code));
                    holder.mContentOneTv.setText(row.getMoutbillNo());
                    holder.mTitleTwoTv.setText(getContext().getString(R.string.bill_out_manager_name));
                    holder.mContentTwoTv.setText(row.getMoutappmanName());
                    // ListView positions are one ahead of the adapter index.
                    if (mListview.isItemChecked(position + 1)) {
                        holder.mHolderRootView.setBackground(getContext().getResources().getDrawable(R.drawable.card_shape_bg));
                    } else {
                        holder.mHolderRootView.setBackground(getContext().getResources().getDrawable(R.drawable.card_shape_common));
                    }
                }
            };
            setListAdapter(adapter);
        } else {
            // Later replies replace the rows in the same adapter instead of setting a new adapter
            // on the ListView.
            adapter.clear();
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.query, menu);
        // query also holds other screens' items, which do nothing here.
        menu.findItem(R.id.menu_item_query).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_save:
                // The array maps ListView positions to flags and can keep positions that were
                // unchecked again with false, which is why valueAt is tested below.
                SparseBooleanArray checkedItemPositions = mListview.getCheckedItemPositions();
                if (checkedItemPositions != null) {
                    RProInvoiceRecd result = new RProInvoiceRecd();
                    result.setOrderType("out");
                    double amount = 0;
                    ArrayList<String> billIds = new ArrayList<>();
                    ArrayList<String> billNos = new ArrayList<>();
                    for (int i = 0; i < checkedItemPositions.size(); i++) {
                        if (checkedItemPositions.valueAt(i)) {
                            // keyAt gives the ListView position, so subtracting one gives the
                            // adapter index; for example, the first bill sits at position 1 and is
                            // adapter item 0.
                            rOutappMain bill = (rOutappMain) adapter.getItem(checkedItemPositions.keyAt(i) - 1);
                            billIds.add(bill.getId());
                            billNos.add(bill.getMoutbillNo());
                            // Adds each checked bill's sumPrice through parseDoubleOrZero; for
                            // example, bills of 120.5 and 30 give an amount of 150.5.
                            amount += MyStringUtil.parseDoubleOrZero(bill.getSumPrice());
                        }
                    }
                    // The bills' total is both the amount and the amount to invoice.
                    result.setOrderId(MyUtils.joinComma(billIds));
                    // Ids and bill numbers come from the same loop in ascending position order, so
                    // the nth id belongs to the nth number.
                    result.setOrderName(MyUtils.joinComma(billNos));
                    result.setContractAmount(amount);
                    result.setMakedInvoiceAmount(amount);
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_UPDATE_CONTRACT", result);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    // The record is returned even when nothing is checked; in that case its amount
                    // is 0.
                    getActivity().finish();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * onCreate reads the customer id from the arguments that this factory sets.
     */
    public static BillListFragment createForCustomer(String customerId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID", customerId);
        BillListFragment fragment = new BillListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
