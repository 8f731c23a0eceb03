/*
 * Lists the handling records of one complaint and opens CustomerProblemDealActivity to add or edit
 * a record. The complaint comes from the arguments. getparameters and getUrl describe the list
 * request, and resolveResponse turns the reply into the adapter's rows. Adding and opening both
 * use request code 0, and a RESULT_OK reply with that code calls volleyPost to reload the list.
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
import com.velvenor.managebuilding.adapter.CustomerProblemDealListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.entity.CustomerProblemDeal;
import com.velvenor.managebuilding.entity.CustomerProblemDealOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerProblemDealListFragment extends BaseListFragment {
    private rComplainFault problem;
    private ArrayList<CustomerProblemDeal> deals;
    /**
     * Zero, used both as the divider height and as the request code for the deal screen.
     */
    private final int initialIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        problem = (rComplainFault) getArguments().getSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT");
        deals = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(initialIndex);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // New records can be added only while the complaint is undeal or dealing; otherwise the
        // base menu is used.
        if ("undeal".equalsIgnoreCase(problem.getDataStatus()) || "dealing"
                .equalsIgnoreCase(problem.getDataStatus())) {
            inflater.inflate(R.menu.menu_problem_deal_detail, menu);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation happens only when the activity declares a parent.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_addNew:
                // Only the complaint id is sent, with no record, for a new entry.
                Intent i = new Intent(getActivity(), CustomerProblemDealActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_COMPLAINFAULTID", problem.getId());
                startActivityForResult(i, initialIndex);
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
        // The list is filtered by the complaint's id.
        params.put("complainFaultId", problem.getId());
        return params;
    }

    @Override
    public String getUrl() {
        // A path only; it is not passed through ApiConst.buildUrl here.
        return "/velvenorUI/customerRelationship/standard/customer/rComplainFaultDealSub/getListForAndriod.ht";
    }

    @Override
    public void resolveResponse(String response) {
        CustomerProblemDealOriginal original = new Gson().fromJson(response,
                CustomerProblemDealOriginal.class);
        // Rows replace the list only when the result is 1 and rows are present; otherwise a toast
        // reports that the list could not be loaded.
        if (original.getResult() == 1 && original.getRows() != null) {
            deals.clear();
            deals.addAll(original.getRows());
            setListAdapter(new CustomerProblemDealListAdapter(mActivity, deals));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView parent, View v, int position, long id) {
        // The position is shifted down by one before indexing deals, so the row at position 1
        // opens deals.get(0). The complaint's own status is passed as the main status that decides
        // whether the deal screen is editable.
        CustomerProblemDeal itemClickContent = deals.get(position - 1);
        Intent i = new Intent(getActivity(), CustomerProblemDealActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_CONTENT", itemClickContent);
        i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_COMPLAINFAULTID", problem.getId());
        i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", problem.getDataStatus());
        startActivityForResult(i, initialIndex);
        super.onListItemClick(parent, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The deal screen sets RESULT_OK only after a successful save or post, so only those cases
        // reload the list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == initialIndex) {
                volleyPost();
            }
        }
    }

    /**
     * Stores the complaint under the key that onCreate reads.
     */
    public static CustomerProblemDealListFragment newInstance34(rComplainFault content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT", content);
        CustomerProblemDealListFragment fragment = new CustomerProblemDealListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
