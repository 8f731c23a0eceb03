/*
 * Lets the user check several open contracts of one customer and returns one combined
 * RProInvoiceRecd to the caller. newInstance puts customerId into the arguments, and getparameters
 * sends it as partId. resolveResponse fills a single adapter whose rows are tinted from the
 * ListView's own checked state, and every tap forces a redraw. Save sums the amounts of the
 * checked rows, joins their ids and names, and finishes the host with RESULT_OK.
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
import com.velvenor.managebuilding.entity.ContractOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContractReceiptListFragment extends BaseListFragment {

    /**
     * Created on the first response and reused afterwards; rows, and so taps, exist only once it
     * is set.
     */
    private BaseListAdapter adapter;

    private String customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set, as newInstance does, so other
        // construction throws here.
        customerId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In multiple-choice mode the ListView tracks the checks itself; save reads them through
        // getCheckedItemPositions.
        mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Redrawing after each tap lets bindRow repaint the background of the row whose
                 // check just toggled.
                 adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String,String> params = new HashMap<>();
        String memberCode = CurrentUser.newInstance(getActivity()).getMemberCode();
        // Page 1 with a page size of 10000 asks for up to 10000 rows at once, highest order_no
        // first.
        params.put("curPage", "1");
        params.put("pageSize", "10000");
        params.put("memberCode", memberCode);
        params.put("ifAllpay", "F");
        params.put("ifInvoiceFinished", "F");
        params.put("contractProperty", "in");
        // A null customerId is stored as a null value in this plain HashMap.
        params.put("partId", customerId);
        params.put("dataStatus", "checkPass");
        params.put("orderField", "order_no");
        params.put("orderSeq", "desc");
        params.put("type", "mobile");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        ContractOriginal contractOriginal = new Gson().fromJson(response,ContractOriginal.class);
        // A null row list is turned into an empty one in showList.
        List<rContractListMain> rows = contractOriginal.getRows();
        showList(rows);
    }
    private void showList(List<rContractListMain> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }

        // The first call builds and attaches the adapter; later calls refill it in place.
        if(adapter == null){
            adapter = new BaseListAdapter(getActivity(),rows) {
                @SuppressLint("NewApi")
                @Override
                public void bindData(int position, ViewHolder holder, Object object) {
                    rContractListMain data = (rContractListMain) object;
                    bindRow(position, holder, data);
                }

                @SuppressLint("NewApi")
                public void bindRow(int position, ViewHolder holder, rContractListMain rowsBean){
                    holder.mTitleOneTv.setText(getContext().getString(R.string.contract_code));
                    holder.mContentOneTv.setText(rowsBean.getContractCode());
                    holder.mTitleTwoTv.setText(getContext().getString(R.string.contract_name));
                    holder.mContentTwoTv.setText(rowsBean.getContractName());
                    // List positions run one ahead of adapter positions, so adapter row 0 reads
                    // the check state of list position 1, the same offset save undoes with keyAt -
                    // 1.
                    if (mListview.isItemChecked(position + 1)) {
                        // Both branches set a background, so a recycled row view never keeps the
                        // tint of the row it showed before.
                        holder.mHolderRootView.setBackground(getContext().getResources().getDrawable(R.drawable.card_shape_bg));
                    }else {
                        holder.mHolderRootView.setBackground(getContext().getResources().getDrawable(R.drawable.card_shape_common));
                    }

                }
            };
            setListAdapter(adapter);
        }else{
            // Refills the existing adapter instead of creating a new one.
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
        switch (item.getItemId()){
            case R.id.item_save:
                // Null only when the list is not in a choice mode; this screen sets
                // multiple-choice in onViewCreated.
                SparseBooleanArray checkedItemPositions = mListview.getCheckedItemPositions();
                if (checkedItemPositions != null) {
                    RProInvoiceRecd result = new RProInvoiceRecd();
                    result.setOrderType("contract");
                    double contractAmount = 0;

                    double makedInvoiceAmount = 0;
                    ArrayList<String> contractIds = new ArrayList<>();
                    ArrayList<String> contractNames = new ArrayList<>();
                    for (int i = 0; i < checkedItemPositions.size(); i++) {
                        // The array can hold false entries for rows that were checked and then
                        // unchecked, so each value is tested.
                        boolean checkedItem = checkedItemPositions.valueAt(i);
                        if(checkedItem){
                            // Subtracting one turns a list position into an adapter index, e.g.
                            // list position 3 reads adapter item 2.
                            rContractListMain rContractListMain = (rContractListMain) adapter.getItem(checkedItemPositions.keyAt(i) - 1);
                            contractNames.add(rContractListMain.getContractName());
                            contractIds.add(rContractListMain.getId());
                            // contractAmount sums getContractAmount, while makedInvoiceAmount sums
                            // getResidualInvoiceAmount. For two checked rows with contract amounts
                            // 100 and 250 and residual amounts 40 and 0, the totals are 350 and
                            // 40.
                            contractAmount += rContractListMain.getContractAmount();

                            makedInvoiceAmount += rContractListMain.getResidualInvoiceAmount();
                        }
                    }
                    // Keys come in ascending position order, and ids and names are added in the
                    // same pass, so the two joined strings line up entry by entry.
                    result.setContractId(MyUtils.joinComma(contractIds));
                    result.setContractName(MyUtils.joinComma(contractNames));
                    result.setContractAmount(contractAmount);
                    result.setMakedInvoiceAmount(makedInvoiceAmount);
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_UPDATE_CONTRACT", result);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
                // When no check array exists, nothing is returned and the screen stays open.
                break;
            default:

                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The customer id is stored under the same key that onCreate reads.
     */
    public static ContractReceiptListFragment newInstance(String customerId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID",customerId);
        ContractReceiptListFragment fragment = new ContractReceiptListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
