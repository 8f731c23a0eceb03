/*
 * Shows the expense line items stored under one reimbursement record as a three-column table; the
 * record arrives as a serialized argument from newInstance. It supplies its base list class with a
 * request path through getUrl and form values through getparameters, and turns a JSON response
 * given to resolveResponse into rows for setListData. Adding from the menu and tapping a row both
 * open AddManageReimburseListActivity, and RESULT_OK coming back from either leads to another
 * volleyPost call. dataStatus, read once at creation, decides whether adding is allowed.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.entity.TravelListContentOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ManageReimburseListFragment extends BaseListFragment {
    private EmployeeLoanContent loanContent;
    private BaseTableListAdapter adapter;
    private CurrentUser currentUser;
    private ArrayList<TravelListContent> contentList;
    private String dataStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = CurrentUser.newInstance(getActivity());
        // The arguments must hold the record under the key newInstance writes; a fragment built
        // without them has no arguments to read here.
        loanContent = (EmployeeLoanContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        // The status is copied once, so a status change made while this screen is open is not seen
        // by the add check below.
        dataStatus = loanContent.getDataStatus();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820545, menu);
        // menu_buy_detail_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.addItem, R.id.menu_item_create, R.id.menu_item_add_new,
                R.id.studyNote_menuItem_add);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                // Adding is allowed only while the status is "new" or "abort"; "checkPass", for
                // example, gets the toast instead. Type 1 with request code 0 marks the add path,
                // as against the row-tap path with type 0 and code 1.
                if ("new".equals(dataStatus) || "abort".equals(dataStatus)) {
                    Intent intent = new Intent(getActivity(), AddManageReimburseListActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", loanContent);
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getUrl() {
        return "/platform/form/BpmFormField/mobileTrendsTableValue.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Only page 1 with up to 20 rows is asked for; mainId ties the rows to the parent record
        // through its id.
        HashMap<String, String> params = new HashMap<>();
        params.put("curPage", "1");
        params.put("pageSize", "20");
        params.put("memberCode", currentUser.getMemberCode());
        params.put("tableName", "imsoa.manage_fee_out");
        params.put("mainId", loanContent.getId());
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        TravelListContentOriginal original = gson.fromJson(response, TravelListContentOriginal.class);
        setListData(original.getRows());
    }

    private void setListData(List<TravelListContent> rows) {
        // contentList is cleared and refilled in place rather than replaced, so the list object
        // handed to the adapter when it was first built is the one that receives the new rows.
        if (contentList == null) {
            contentList = new ArrayList<>();
        }
        contentList.clear();
        contentList.addAll(rows);
        // Insertion order of this map is the column order; each entry maps a column label to the
        // row field key it reads.
        LinkedHashMap listConfig = new LinkedHashMap<>();
        listConfig.put("费用分类", "FEE_KIND");
        listConfig.put("发生日期", "FEE_DATE");
        listConfig.put("费用小计(元)", "FEE_AMOUNT");
        // The adapter is created and attached only on the first response; later responses reuse it
        // and only notify the change.
        if (adapter == null) {
            adapter = new BaseTableListAdapter(getActivity(), contentList, listConfig, new TravelListContent());
            setListAdapter(adapter);
        }
        ((BaseTableListAdapter) getListAdapter()).notifyDataSetChanged();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The tapped position is one ahead of the list index: position 1 maps to contentList
        // element 0. The parent record goes under a different key here than on the add path.
        TravelListContent content = contentList.get(position - 1);
        LogUtil.logWarn(content.toString());
        Intent intent = new Intent(getActivity(), AddManageReimburseListActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", content);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT", loanContent);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add (0) and edit (1) requests end in the same volleyPost call when the child
        // reports RESULT_OK; a cancelled child does nothing, and other request codes reach the
        // superclass only when OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                volleyPost();
            } else if (requestCode == 1) {
                volleyPost();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static ManageReimburseListFragment newInstance(EmployeeLoanContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
        ManageReimburseListFragment fragment = new ManageReimburseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
