/*
 * Lists the equipment lines of one parent record and can report their money totals to the caller.
 * getUrl and getparameters give the endpoint and the mainId parameter, and resolveResponse
 * replaces the adapter's rows with the reply. In update mode it also sums the lease and deposit
 * totals into a RESULT_OK intent for the host. Tapping a row opens its detail (request 4) and the
 * add item opens an empty editor (request 3); a RESULT_OK from either one reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LeaseEquipmentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LeaseSubList;
import com.velvenor.managebuilding.entity.LeaseSubListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class LeaseEquipmentListFragment extends BaseListFragment {
    /**
     * LeaseEquipmentListActivity reads the MAINID, STATUS and IS_UPDATE keys from its intent,
     * while DEPOSIT and LEASEMONEY carry the totals back to the caller.
     */
    public static final String EXTRA_MAINID = LeaseEquipmentListFragment.class.getSimpleName() + ".EXTRA_MAINID";
    public static final String EXTRA_STATUS = LeaseEquipmentListFragment.class.getSimpleName() + ".EXTRA_STATUS";
    public static final String EXTRA_DEPOSIT = LeaseEquipmentListFragment.class.getSimpleName() + ".EXTRA_DEPOSIT";
    public static final String EXTRA_LEASEMONEY = LeaseEquipmentListFragment.class.getSimpleName() + ".EXTRA_LEASEMONEY";
    public static final String EXTRA_IS_UPDATE = LeaseEquipmentListFragment.class.getSimpleName() + ".EXTRA_IS_UPDATE";

    /**
     * This is the same list object the adapter was built on, so it is refilled in place rather
     * than replaced.
     */
    private ArrayList<LeaseSubList> items;
    private LeaseEquipmentAdapter<LeaseSubList> adapter;
    private String mainId;
    private String status;
    private boolean isUpdate;
    /**
     * Created with the first totals that are sent and reused after that, so later totals overwrite
     * the same extras.
     */
    private Intent resultIntent;

    public static LeaseEquipmentListFragment newInstance(String mainId, String status, boolean isUpdate) {
        LeaseEquipmentListFragment fragment = new LeaseEquipmentListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MAINID, mainId);
        args.putString(EXTRA_STATUS, status);
        args.putBoolean(EXTRA_IS_UPDATE, isUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.leaseEquipmentList);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        items = new ArrayList<>();
        mainId = getArguments().getString(EXTRA_MAINID);
        status = getArguments().getString(EXTRA_STATUS);
        isUpdate = getArguments().getBoolean(EXTRA_IS_UPDATE);
        // The adapter holds items itself, so refilling items and then calling notifyDataSetChanged
        // updates the rows.
        adapter = new LeaseEquipmentAdapter<>(activity, items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 16 dp converted to pixels sets the gap between rows and below the last row; the
        // transparent divider makes these gaps plain space.
        int divideHeight = MyUtils.dpToPx(getActivity().getApplicationContext(), 16.0F);
        mListview.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mListview.setDividerHeight(divideHeight);
        mListview.setPadding(0, 0, 0, divideHeight);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/exampleUI/intelligentFarm/standard/baseManage/leaseSubList/getListByMainId.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mainId", mainId);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        LeaseSubListOriginal original = gson.fromJson(response, LeaseSubListOriginal.class);
        // Rows are replaced only for result 1 with non-null rows; otherwise the old rows stay and
        // a toast is shown.
        if (original.getResult() == 1 && original.getRows() != null) {
            items.clear();
            items.addAll(original.getRows());
            adapter.notifyDataSetChanged();
            if (isUpdate) {
                // Totals go back only when the screen was opened for updating.
                setResultTotals(original.getRows());
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    // Hands the summed lease and deposit totals back to the calling activity.
    private void setResultTotals(ArrayList<LeaseSubList> items) {
        // A null list, or an empty one before any totals were sent, returns early; an empty list
        // after earlier totals sends zero totals.
        if (items == null || (items.size() == 0 && resultIntent == null)) {
            return;
        }
        BigDecimal leaseMoneyTotal = BigDecimal.ZERO;
        BigDecimal earnestTotal = BigDecimal.ZERO;

        for (LeaseSubList subList : items) {
            // BigDecimal.valueOf uses the double's shortest decimal string, so rows of 0.1 and 0.2
            // sum to 0.3 rather than 0.30000000000000004; each value is parsed with a fallback of
            // 0.0.
            leaseMoneyTotal = leaseMoneyTotal.add(BigDecimal.valueOf(MyUtils.parseDouble(subList.getLeaseCostTotal(), 0.0)));
            earnestTotal = earnestTotal.add(BigDecimal.valueOf(MyUtils.parseDouble(subList.getDepositCostTotal(), 0.0)));
        }
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        // toPlainString avoids exponent form; for example, a total of 1.0E7 is written as 10000000
        // rather than 1.0E+7.
        resultIntent.putExtra(EXTRA_DEPOSIT, earnestTotal.toPlainString());
        resultIntent.putExtra(EXTRA_LEASEMONEY, leaseMoneyTotal.toPlainString());
        // This only sets the pending result, which the host returns when it finishes.
        mActivity.setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            // Request 3 is the add editor and request 4 is the detail screen, and after RESULT_OK
            // from either the list is fetched again. Other codes go to the superclass, and results
            // other than RESULT_OK are ignored.
            if (requestCode == 3) {

                volleyPost();
            } else if (requestCode == 4) {

                volleyPost();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows shift the ListView positions, so they are subtracted to index the adapter;
        // for example, with one header, position 1 is the adapter's row 0.
        int newPosition = position - mListview.getHeaderViewsCount();
        LeaseSubList item = adapter.getItem(newPosition);
        LeaseEquipmentDetailActivity.start(this, mActivity, item, status, 4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The add menu appears only in update mode and only for the same four statuses that allow
        // edits on the detail screen.
        if (!isUpdate || status == null) {
            return;
        }
        if (status.equals("new") || status.equals("newback") || status.equals("cancel") || status.equals("backOrderPublish")) {
            inflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_addItem,
                    R.id.item_add, R.id.add);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // A null line opens the editor for a new line under mainId.
                LeaseEquipmentUpdateActivity.start(this, mActivity, null, mainId, 3);
                break;
            case android.R.id.home:
                // Up finishes the host, which returns any totals set earlier.
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
