/*
 * Lists the fittings used on one complaint deal and opens the detail screen to add or edit them.
 * newInstance stores the deal and main status, and onCreate reads them back. The list request uses
 * getUrl, plus getparameters filtered by the deal id. resolveResponse refills fittingUsedList and
 * sets a fresh adapter over it. Detail screens are started with requestDetailCode, and a RESULT_OK
 * return calls volleyPost to reload the list.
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
import com.velvenor.managebuilding.adapter.FittingUsedListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CustomerProblemDeal;
import com.velvenor.managebuilding.entity.FittingUsed;
import com.velvenor.managebuilding.entity.FittingUsedOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FittingUsedListFragment extends BaseListFragment
{
    private ArrayList<FittingUsed> fittingUsedList;
    private CustomerProblemDeal customerProblemDeal;
    private String mainStatus;
    /**
     * A single request code serves both the add and the edit screens, since either one only needs
     * a reload on success.
     */
    private final int requestDetailCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.fittingUsedDetail);
        customerProblemDeal = (CustomerProblemDeal) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT");
        mainStatus = getArguments().getString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS");
        fittingUsedList = new ArrayList<FittingUsed>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adding is offered only while the status is "undeal" or "dealing". The detail screen
        // shows its save menu under the same rule.
        if ("undeal".equalsIgnoreCase(mainStatus)
                || "dealing".equalsIgnoreCase(mainStatus))
        {
            inflater.inflate(R.menu.menu_add_save, menu);
            // menu_add_save also holds other screens' items, which do nothing here.
            menu.findItem(R.id.menu_add).setVisible(false);
        } else
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.menu_item_add:
                // No record extra is put in the intent, so the detail screen opens with a null
                // record and treats it as new.
                Intent intent = new Intent(getActivity(), FittingUsedDatailActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_DEALID", customerProblemDeal.getId());
                intent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
                startActivityForResult(intent, requestDetailCode);
                break;
            case android.R.id.home:
                // Navigates up only when a parent activity is declared. Otherwise the item is
                // consumed and nothing happens.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                    NavUtils.navigateUpFromSameTask(getActivity());
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // The list is filtered to the current deal's id, the same id sent as faultDealId when
        // saving a fitting.
        params.put("faultDealId", customerProblemDeal.getId());
        return params;
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rComplainDealFitting/getListForAndriod.ht";
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        FittingUsedOriginal fittingUsedOriginal = gson.fromJson(response, FittingUsedOriginal.class);
        // Rows are replaced only when result is 1 and rows is present. Otherwise the current list
        // stays as it is and a failure toast is shown.
        if (fittingUsedOriginal.getResult() == 1 && fittingUsedOriginal.getRows() != null)
        {
            // The list is cleared and refilled in place, so onListItemClick keeps reading the same
            // object the adapter shows.
            fittingUsedList.clear();
            fittingUsedList.addAll(fittingUsedOriginal.getRows());
            setListAdapter(new FittingUsedListAdapter(mActivity, fittingUsedList));
        } else
            ToastUtil.showToast("获取列表失败");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // The click position is one ahead of the list index: position 1 opens
        // fittingUsedList.get(0).
        FittingUsed fittingUsed = fittingUsedList.get(position - 1);
        Intent intent = new Intent(getActivity(), FittingUsedDatailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_CONTENT", fittingUsed);
        intent.putExtra("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_DEALID", customerProblemDeal.getId());
        intent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
        startActivityForResult(intent, requestDetailCode);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // A RESULT_OK return from the detail screen, after a save or a delete, triggers a
            // fresh fetch. A cancelled return leaves the list untouched.
            if (requestCode == requestDetailCode)
                volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The argument keys match those read in onCreate.
     */
    public static FittingUsedListFragment newInstance(CustomerProblemDeal customerProblemDeal
            , String mainStatus)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT", customerProblemDeal);
        args.putString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
        FittingUsedListFragment fragment = new FittingUsedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
