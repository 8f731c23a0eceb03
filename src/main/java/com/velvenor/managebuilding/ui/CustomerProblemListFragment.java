/*
 * Lists complaint records that match a filter on status, date range, customer name and contract.
 * The filter lives in fields that start at fixed defaults. getparameters puts it into the request
 * map, with getUrl as the path. resolveResponse parses the JSON reply with Gson and rebuilds the
 * adapter. The search item sends the current filter to CustomerProblemQueryActivity, and
 * onActivityResult copies the returned filter back and calls volleyPost again. Tapping a row opens
 * CustomerProblemDetailActivity with that record.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerProblemListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.entity.CustomerProblemOriginal;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerProblemListFragment extends BaseListFragment {

    private final int pageStart = 0;
    private ArrayList<rComplainFault> problems;
    /**
     * Each filter is kept as a display name plus a code or value. Only dataStatusCode,
     * dateRangeCode, customerName and contractId go into the request; the names only pass to and
     * from the query screen.
     */
    private String dataStatusCode;
    private String dataStatusName;
    private String dateRangeCode;
    private String dateRangeName;
    private String customerName;
    private String contractId;
    private String contractName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131296926);
        // The status filter starts at the code "undeal" with its matching display name. The date
        // range starts with an empty code and a fixed display name, and customer and contract
        // start empty.
        dataStatusCode = "undeal";
        dataStatusName = "\u5f85\u5904\u7406";
        dateRangeCode = "";
        dateRangeName = "\u5168\u90e8";
        customerName = "";
        contractId = "";
        contractName = "";
        problems = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A divider height of zero leaves no gap between rows.
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_company_events_query, R.id.menu_item_query, R.id.mi_selectDate,
                R.id.menu_item_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                // With no parent activity declared, the item is still reported as handled but does
                // nothing.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_search:
                // The slot layout is 1 for status, 2 for date range, 3 for customer name (name
                // only) and 4 for contract. CustomerProblemQueryFragment and onActivityResult
                // below read the same slots, so all three must change together.
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(dataStatusName);
                content.setExtCode1(dataStatusCode);
                content.setExtName2(dateRangeName);
                content.setExtCode2(dateRangeCode);
                content.setExtName3(customerName);
                content.setExtName4(contractName);
                content.setExtCode4(contractId);
                Intent i = new Intent(getActivity(), CustomerProblemQueryActivity.class);

                i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT", content);
                // Request code 0 is the only code that onActivityResult treats as a returned
                // filter.
                startActivityForResult(i, 0);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // All four keys are always sent, even when a value is an empty string.
        params.put("dataStatus", dataStatusCode);
        params.put("dateRange", dateRangeCode);
        params.put("customerName", customerName);
        params.put("contractId", contractId);
        return params;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rComplainFault/getListForAndriod.ht";
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CustomerProblemOriginal problemOriginal = gson.fromJson(response, CustomerProblemOriginal.class);
        // The list is replaced only when result equals 1 and rows is non-null. Any other reply
        // shows a toast and leaves the current list and adapter unchanged.
        if (problemOriginal.getResult() == 1 && problemOriginal.getRows() != null) {
            // The same list instance is refilled because onListItemClick indexes into it.
            problems.clear();
            problems.addAll(problemOriginal.getRows());
            setListAdapter(new CustomerProblemListAdapter(mActivity, problems));
        } else {
            ToastUtil.showToast("\u83b7\u53d6\u5217\u8868\u5931\u8d25");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row position is shifted down by one, so position 1 selects problems.get(0). Position
        // 0 gives index -1 and throws.
        rComplainFault cP = problems.get(position - 1);
        Intent i = new Intent(getActivity(), CustomerProblemDetailActivity.class);
        // This extra key is the one CustomerProblemDetailActivity reads.
        i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_CONTENT", cP);
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result changes nothing. Any OK result reloads through volleyPost, but only
        // request code 0 first replaces the filter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // This reads back the same ExtName and ExtCode slots that the search branch wrote.
                ExtraValueContent content = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT");
                dataStatusName = content.getExtName1();
                dataStatusCode = content.getExtCode1();
                dateRangeName = content.getExtName2();
                dateRangeCode = content.getExtCode2();
                customerName = content.getExtName3();
                contractName = content.getExtName4();
                contractId = content.getExtCode4();
            }
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
