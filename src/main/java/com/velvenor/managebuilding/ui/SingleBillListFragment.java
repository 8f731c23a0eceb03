/*
 * Lists the current member's bills from one server request and returns the tapped bill to the
 * calling activity. getUrl and getparameters build the request, resolveResponse reads rows from
 * the BillOriginal wrapper, and showBills creates the adapter once and refills it later. A tap
 * packs the bill's number, id, registering staff id and sum price into a CustomerDialog, marks the
 * result type ORDER and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BillOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.rOutappMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表
 */
public class SingleBillListFragment extends BaseListFragment {
    /**
     * 列表适配器
     */
    private BaseListAdapter adapter;

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getDetialByContract.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        CurrentUser user = CurrentUser.newInstance(getActivity());
        String memberCode = user.getMemberCode();
        // Page 1 with a page size of 10000 asks for the whole list as one page, so no paging is
        // done here.
        map.put("curPage", "1");
        map.put("pageSize", "10000");
        map.put("memberCode", memberCode);
        // Both kind codes are the member code followed by a fixed suffix.
        map.put("minkindCode", memberCode + "-DJLB-IN-CGDDRK");
        map.put("moutkindCode", memberCode + "-DJLB-OUT-XSDDCK");
        // Empty values are still sent as keys in the request.
        map.put("minbillStatusCode", "");
        map.put("moutbillStatus", "");
        map.put("customerId", "");
        map.put("ifAllpay", "F");
        map.put("ifInvoiceFinished", "F");
        map.put("orderField", "order_no");
        map.put("orderSeq", "desc");
        map.put("type", "mobile");
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        List<rOutappMain> list = new Gson()
                .fromJson(response, BillOriginal.class)
                .getRows();
        showBills(list);
    }

    /**
     * A null row list becomes empty so the adapter always has a list; later responses clear and
     * refill the same adapter instead of replacing it.
     */
    private void showBills(List<rOutappMain> list) {
        if (list == null) list = new ArrayList<>();
        if (adapter == null) {
            adapter = new BaseListAdapter(getActivity(), list) {
                @Override
                public void bindData(int position, ViewHolder holder, Object data) {
                    rOutappMain dataIns = (rOutappMain)data;
                    bindRow(position,holder,dataIns);
                }

                // Labels come from string resources; values come from getMoutbillNo,
                // getMcustomerName and getMoutappmanName.
                public void bindRow(int position, ViewHolder holder, rOutappMain row) {
                    holder.mTitleOneTv.setText(getContext().getString(R.string.bill_bill_code));
                    holder.mContentOneTv.setText(row.getMoutbillNo());
                    holder.mTitleTwoTv.setText(getContext().getString(R.string.customer_customerCode));
                    holder.mContentTwoTv.setText(row.getMcustomerName());
                    holder.mTitleThreeTv.setText(getContext().getString(R.string.bill_out_manager_name));
                    holder.mContentThreeTv.setText(row.getMoutappmanName());
                }
            };
            setListAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Adapter index is one below the list position, so position 1 is the first bill.
        rOutappMain bill = (rOutappMain) adapter.getItem(position - 1);
        CustomerDialog dialog = new CustomerDialog(bill.getMoutbillNo(), bill.getId(),bill.getRegStaffId(),bill.getSumPrice()+"");

        Intent i = new Intent();
        // The extra keys are spelled out in full; the receiver has to read the same strings.
        i.putExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_CONTRACT", dialog);
        i.putExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_TYPE", "ORDER");
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }
}
