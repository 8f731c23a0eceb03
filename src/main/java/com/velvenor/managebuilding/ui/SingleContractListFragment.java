/*
 * Lists the current member's contracts with dataStatus checkPass from one server request and
 * returns the tapped contract to the calling activity. The flow matches the bill list: request
 * parameters, rows from the ContractOriginal wrapper, an adapter created once then refilled, and a
 * CustomerDialog built from the tapped contract with result type CONTRACT.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ContractOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.rContractListMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 合同列表
 */
public class SingleContractListFragment extends BaseListFragment {
    private BaseListAdapter adapter;
    private CurrentUser currentUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so it exists before the base class's creation work runs.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        CurrentUser user = CurrentUser.newInstance(getActivity());
        String memberCode = user.getMemberCode();
        // Page 1 of up to 10000 rows requests the whole list as one page.
        map.put("curPage", "1");
        map.put("pageSize", "10000");
        map.put("memberCode", memberCode);
        // Empty filter values are still sent as keys in the request.
        map.put("ifAllpay", "");
        map.put("ifInvoiceFinished", "");
        map.put("partId", "");
        map.put("dataStatus", "checkPass");
        map.put("orderField", "order_no");
        map.put("orderSeq", "desc");
        map.put("type", "mobile");
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        List<rContractListMain> list = new Gson().
                fromJson(response, ContractOriginal.class).getRows();
        showContracts(list);
    }

    /**
     * A null row list becomes empty so the adapter always has a list; later responses clear and
     * refill the same adapter.
     */
    private void showContracts(List<rContractListMain> list) {
        if (list == null) list = new ArrayList<>();
        if (adapter == null) {
            adapter = new BaseListAdapter(getActivity(), list) {
                @Override
                public void bindData(int position, ViewHolder holder, Object data) {
                    rContractListMain dataIns = (rContractListMain) data;
                    bindRow(position, holder, dataIns);
                }

                // Each row shows two label/value pairs, contract code and contract name, with
                // labels from string resources.
                public void bindRow(int position, ViewHolder holder, rContractListMain row) {
                    holder.mTitleOneTv.setText(getContext().getString(R.string.contract_code));
                    holder.mContentOneTv.setText(row.getContractCode());
                    holder.mTitleTwoTv.setText(getContext().getString(R.string.contract_name));
                    holder.mContentTwoTv.setText(row.getContractName());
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
        // Position minus one gives the adapter index; this CustomerDialog takes five values, name
        // first, unlike the four-value form used for bills.
        rContractListMain contract = (rContractListMain) adapter.getItem(position - 1);
        CustomerDialog dialog = new CustomerDialog(contract.getContractName(),
                contract.getId(),
                contract.getContractKind(),
                contract.getContractCode(),
                contract.getContractAmount() + "");

        Intent i = new Intent();
        i.putExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_CONTRACT", dialog);
        i.putExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_TYPE", "CONTRACT");
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }
}
