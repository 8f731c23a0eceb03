/*
 * Shows order detail rows from the server as an expandable list, with one group per contract code.
 * In onCreate the mode value `from` is read once from mBaseParams. That mode picks the title, the
 * endpoint in getUrl, the request fields in getparameters and the adapter's layout. queryParams
 * starts with a three-month sign-date filter and is replaced by whatever the search screen
 * (request code 1) sends back. resolveResponse refills contracts, and updateAdapter then groups
 * them, builds a fresh adapter and expands every group. Tapping a child row opens
 * OrderContractDetailActivity with that row and the mode.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OrderContractAdapter;
import com.velvenor.managebuilding.base.BaseExpandableListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.OrderContract;
import com.velvenor.managebuilding.entity.OrderContractParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单据查询列表
 */
public class OrderContractListFragment extends BaseExpandableListFragment {
    /**
     * Filter state read by getparameters; it is replaced as a whole object when the search screen
     * returns, not edited field by field here.
     */
    private OrderContractParams queryParams;
    /**
     * Mode code compared against the four OrderContractDetailFragment constants; it is also handed
     * to the adapter and the detail screen.
     */
    private int from;
    /**
     * Flat rows from the last successful response; only onCreate assigns it, and later responses
     * clear and refill the same list.
     */
    private ArrayList<OrderContract> contracts;
    /**
     * Rows split per contract code by groupByContract, in the order the adapter shows its groups.
     */
    protected ArrayList<ArrayList<OrderContract>> groups;
    private OrderContractAdapter adapter;
    private ExpandableListView listView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);

        queryParams = queryParams instanceof OrderContractParams ? queryParams : new OrderContractParams();
        // The mode is read only here, so the title, URL and parameters all follow this one value
        // for the fragment's life.
        from = mBaseParams.getFrom();

        // Anything other than the first three constants falls to the last title, so
        // purchaseDeliveryFrom and any unmatched code share it.
        if (OrderContractDetailFragment.saleOrderFrom == from) {
            setTitleCustom("销售订单查询");
        } else if (OrderContractDetailFragment.purchaseOrderFrom == from) {
            setTitleCustom("采购订单查询");
        } else if (OrderContractDetailFragment.saleDeliveryFrom == from) {
            setTitleCustom("销售订货单查询");
        } else {
            setTitleCustom("采购订货单查询");
        }

        // Default filter before any search: the code recent3Month and its display name, which the
        // query form shows in its sign-date row.
        queryParams.setSignDate("recent3Month");
        queryParams.setSignDateName("近三月");
        // The mode is copied into the params so the query form can choose which rows to show from
        // params.getFrom().
        queryParams.setFrom(from);

        // Created before any response arrives, so resolveResponse can clear and refill it
        // directly.
        contracts = new ArrayList<>();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_invoice, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_search:
                // Request code 1 is the value onActivityResult matches to take the edited params
                // back.
                BaseVolleyActivity.newInstance(this, OrderContractQueryActivity.class, queryParams, 1);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override public String getUrl() {
        // Same mode chain as the title: the last URL serves purchaseDeliveryFrom and any unmatched
        // mode.
        return OrderContractDetailFragment.saleOrderFrom == from ?
                "/velvenorUI/inSalesManagement/standard/contractManage/rContractDetail/getContractDetailListWithContract.ht" :
                OrderContractDetailFragment.purchaseOrderFrom == from ?
                    "/velvenorUI/inSalesManagement/standard/contractManage/rContractDetail/getInContractDetailListWithContract.ht" :
                        OrderContractDetailFragment.saleDeliveryFrom == from ?
                                "/velvenorUI/inSalesManagement/standard/contractManage/rContractDetail/getIndentContractDetailListWithContract.ht" :
                                    "/velvenorUI/inSalesManagement/standard/contractManage/rContractDetail/getInIndentContractDetailListWithContract.ht";
    }

    @Override public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("signDate", queryParams.getSignDate());
        // Sale modes send the counterparty text as partaName; the purchase branch below sends the
        // same getPartaName value under partbName, so one form row serves both.
        if (OrderContractDetailFragment.saleOrderFrom == from || OrderContractDetailFragment.saleDeliveryFrom == from) {
            paramsNotEmpty.putParam("partaName", queryParams.getPartaName());
        }

        if (OrderContractDetailFragment.purchaseOrderFrom == from || OrderContractDetailFragment.purchaseDeliveryFrom == from) {
            paramsNotEmpty.putParam("partbName", queryParams.getPartaName());
        }

        // recordStyle is "order" for the two order modes and "indent" for the two delivery modes;
        // a mode matching none of these sends no recordStyle.
        if (OrderContractDetailFragment.saleOrderFrom == from || OrderContractDetailFragment.purchaseOrderFrom == from) {
            paramsNotEmpty.putParam("recordStyle", "order");
        }

        if (OrderContractDetailFragment.saleDeliveryFrom == from || OrderContractDetailFragment.purchaseDeliveryFrom == from) {
            paramsNotEmpty.putParam("recordStyle", "indent");
        }
        paramsNotEmpty.putParam("materialName", queryParams.getMaterialName());
        // queryDetail is "T" only when a material name was entered, e.g. "steel" gives T, while an
        // empty name gives an empty value.
        paramsNotEmpty.putParam("queryDetail", MyStringUtil.isEmptyOrNullText(queryParams.getMaterialName()) ? "" : "T");
        paramsNotEmpty.putParam("payState", queryParams.getPayState());
        paramsNotEmpty.putParam("ticketState", queryParams.getTicketState());
        paramsNotEmpty.putParam("contractCode", queryParams.getContractCode());
        paramsNotEmpty.putParam("dealManName", queryParams.getDealManName());
        paramsNotEmpty.putParam("containSubCustomer", queryParams.getContainSubCustomer());
        // Only page 1 is requested, with at most 1000 rows, in a single request.
        paramsNotEmpty.putParam("page", "1");
        paramsNotEmpty.putParam("rows", "1000");
        return paramsNotEmpty.getParams();
    }

    /**
     * Parses the whole body as BaseOriginal<OrderContract>. Only a result of 1 replaces the rows;
     * any other result, or a null parse, leaves the current list on screen.
     */
    @Override public void resolveResponse(String response) {
        BaseOriginal<OrderContract> original =
                new Gson().fromJson(response, new TypeToken<BaseOriginal<OrderContract>>() {}.getType());
        if (original != null && 1 == original.getResult()) {
            contracts.clear();
            contracts.addAll(original.getRows());
            updateAdapter();
        }
    }

    /**
     * A new adapter is built on each call. setAdapter must run before expandGroup because
     * expansion indexes the new adapter's groups. Every group is expanded, and initView swallows
     * group clicks, so the groups stay open.
     */
    void updateAdapter() {
        if (contracts != null) {
            groups = groupByContract(contracts);
            adapter = new OrderContractAdapter(getActivity(), groups, from);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < groups.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    // One group per distinct contract code, holding the items with that code
    public ArrayList<ArrayList<OrderContract>> groupByContract(ArrayList<OrderContract> list) {
        ArrayList<ArrayList<OrderContract>> returnList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return returnList;
        }

        // Codes keep first-appearance order. For example, rows with codes A, B, A give [A, B] and
        // the groups [[row0, row2], [row1]].
        ArrayList<String> contractList = distinctContractCodes(list);

        for (String code : contractList) {
            ArrayList<OrderContract> list1 = new ArrayList<>();
            // Each code rescans the whole list, so the cost is codes times rows.
            for (int i = 0; i < list.size(); i++) {
                //判断是否是相同的code
                if (list.get(i) == null) {
                    continue;
                }
                // Rows with a blank code never match, so they end up in no group and are not
                // shown.
                if (!MyStringUtil.isBlank(list.get(i).getContractCode()) && code.equalsIgnoreCase(list.get(i).getContractCode())) {
                    list1.add(list.get(i));
                }
            }
            returnList.add(list1);
        }
        return returnList;
    }

    /**
     * Returns the codes in first-seen order without repeats, skipping any code
     * MyStringUtil.isEmptyOrNullText rejects; groupByContract uses this order as the group order.
     */
    private ArrayList<String> distinctContractCodes(ArrayList<OrderContract> list) {
        ArrayList<String> contractList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String code = list.get(i).getContractCode();

            if (!MyStringUtil.isEmptyOrNullText(code) && !contractList.contains(list.get(i).getContractCode())) {
                contractList.add(code);
            }
        }
        return contractList;
    }

    @Override public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        listView = (ExpandableListView) getListView();
        // No group indicator is shown, which fits groups that cannot be collapsed.
        listView.setGroupIndicator(null);
        listView.setDivider(null);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so the default expand and collapse
                // never runs.
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                OrderContract contract = (OrderContract) adapter.getChild(groupPosition, childPosition);
                // A null child leaves the click unconsumed and opens nothing.
                if (contract == null) {
                    return false;
                }
                // Request code 0 opens the detail screen with the row and the mode;
                // onActivityResult has no case for it beyond the super call.
                BaseVolleyActivity.newInstance(OrderContractListFragment.this, OrderContractDetailActivity.class,
                        new BaseParams().setItem(contract).setFrom(from), 0);
                return true;
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The search screen returns the full edited params under
                    // BaseQueryFragment.EXTRA_PARAMS; they replace queryParams before volleyPost
                    // is called.
                    queryParams = (OrderContractParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                    volleyPost();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
