/*
 * Lists gather or pay statistics fetched page by page from a server, and opens a detail screen
 * when a row is tapped. newInstance stores the type and a ShouldGgatherPay filter; onCreate reads
 * them back, sets the title and overwrites the filter's three grouping fields. getUrl and
 * getparameters supply the address and form values for the request. resolveResponse parses the
 * reply with Gson, and showList fills or extends the adapter. The page field is shared: onRefresh
 * and onActivityResult set it before posting, and showList reads it to decide whether to clear old
 * rows.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ShouldGatherPayCountAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ShouldGatherPayCount;
import com.velvenor.managebuilding.entity.ShouldGatherPayCount.GatherPayCount;
import com.velvenor.managebuilding.entity.ShouldGgatherPay;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShouldCountListFragment extends BaseListFragment{

    private ShouldGatherPayCountAdapter adapter;
    /**
     * One-based page number sent to the server; it is reset to 1 for a fresh load and incremented
     * by each pull from the end.
     */
    private int page = 1;
    /**
     * Replaced in onCreate by the argument value, and later by the search result.
     */
    private ShouldGgatherPay gatherValue = new ShouldGgatherPay();
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // The up arrow is shown only when the activity declares a parent, which matches the
        // navigation done in onOptionsItemSelected.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        type = getArguments().getString(EXTRA_TYPE);
        // The argument must be present, because the three setters below are called on it directly.
        gatherValue = (ShouldGgatherPay) getArguments().getSerializable(EXTRA_GATHER_VALUE);
        if (ShouldCountListFragment.VALUE_GATHER.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.gather_calculation);
        } else if (ShouldCountListFragment.VALUE_PAY.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.pay_calculation);
        }
        // These three values are set on every creation, replacing any grouping the caller passed;
        // getparameters joins them into gropbystr.
        gatherValue.setContractDeliveryTime("OTHER_HELP");
        gatherValue.setCustomer("PART_ID,PART_NAME");
        gatherValue.setConutType("CONTRACT_KIND,CONTRACT_KIND_NAME");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH lets a pull from the start reload and a pull from the end request the next page, as
        // handled in onRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/queryStaticForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String,String> params = new HashMap<>();
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("page", "" + page);
        // Page size: each request asks for at most 20 rows.
        params.put("rows","20");

        // Join the non-empty group-by columns with commas.
        String deliveryTime = gatherValue.getContractDeliveryTime();
        String customer = gatherValue.getCustomer();
        String countType = gatherValue.getCountType();
        // With the values set in onCreate, the result is
        // OTHER_HELP,PART_ID,PART_NAME,CONTRACT_KIND,CONTRACT_KIND_NAME.
        String gropbystr = "";
        if (!TextUtils.isEmpty(deliveryTime)) {
            gropbystr = gropbystr + deliveryTime;
        }
        // A comma goes between the first two parts only when both are present.
        if (!TextUtils.isEmpty(deliveryTime) && !TextUtils.isEmpty(customer)) {
            gropbystr = gropbystr + ",";
        }
        if (!TextUtils.isEmpty(customer)) {
            gropbystr = gropbystr + customer;
        }
        // countType gets one leading comma if either earlier part is present; with deliveryTime
        // and countType but no customer, the second clause supplies it, giving
        // OTHER_HELP,CONTRACT_KIND,CONTRACT_KIND_NAME.
        if ((!TextUtils.isEmpty(customer) && !TextUtils.isEmpty(countType))
                || (!TextUtils.isEmpty(countType) && !TextUtils.isEmpty(deliveryTime))) {
            gropbystr = gropbystr + ",";
        }
        if (!TextUtils.isEmpty(countType)) {
            gropbystr = gropbystr + countType;
        }
        params.put("gropbystr",gropbystr);
        // flag is in for gather and out for pay; any other type leaves it out.
        if (VALUE_GATHER.equalsIgnoreCase(type)) {
            params.put("flag","in");
        } else if (VALUE_PAY.equalsIgnoreCase(type)) {
            params.put("flag","out");
        }
        // The filter values are put in exactly as the getters return them, null included.
        params.put("begincontractSignDate",gatherValue.getStratTime());
        params.put("endcontractSignDate",gatherValue.getEndTime());
        params.put("partName",gatherValue.getPartName());
        params.put("jsbf",gatherValue.getPartPay());
        params.put("wjs",gatherValue.getNotPay());
        params.put("yjs",gatherValue.getHaspay());
        params.put("contractCode",gatherValue.getContractCode());
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        ShouldGatherPayCount count = new Gson().fromJson(response, ShouldGatherPayCount.class);
        List<GatherPayCount> objs = count.getRows();
        // An empty page shows the no-more-data toast; a null rows list shows no toast, and
        // showList turns it into an empty list.
        if (objs != null && objs.size() == 0) {
            ToastUtil.showResToast(R.string.noMoreData);
        }
        showList(objs);
    }

    private void showList(List<GatherPayCount> objs) {
        if (objs == null) {
            objs = new ArrayList<>();
        }
        // The first response creates the adapter from its list, whatever the page; later responses
        // reuse that adapter.
        if (adapter == null) {
            adapter = new ShouldGatherPayCountAdapter(getActivity(), objs);
            setListAdapter(adapter);
        } else {
            // Page 1 replaces the rows while later pages append them, so pulling from the end adds
            // rows at the bottom.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(objs);
            ((ShouldGatherPayCountAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Subtracting one maps list position 1 to adapter item 0, which assumes one header row
        // sits above the items.
        GatherPayCount count = adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(),ShouldCountDetailActivity.class);
        intent.putExtra(ShouldCountDetailFragment.EXTRA_VALUE,count);
        intent.putExtra(ShouldCountDetailFragment.EXTRA_TYPE,type);
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_should_gather_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_gather_search:
                Intent intent = new Intent(getActivity(), ShouldCountSearchActivity.class);
                intent.putExtra(ShouldCountSearchFragment.EXTRA_COUNT_TYPE,type);
                intent.putExtra(ShouldCountSearchFragment.EXTRA_VALUE, gatherValue);
                // The current filter is passed in so the search screen starts from it; the result
                // comes back to onActivityResult under CODE_COUNT_SEARCH.
                startActivityForResult(intent, CODE_COUNT_SEARCH);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns early, skipping both the reload and the superclass call.
        if (resultCode != Activity.RESULT_OK) return;
        // An OK result with any other request code still reloads from page 1 with the old filter.
        if (requestCode == CODE_COUNT_SEARCH) {
            // When data is null, the previous filter is kept.
            if (data != null) {
                gatherValue = (ShouldGgatherPay) data.getSerializableExtra("com.velvenor.managebuilding.ui.ShouldCountSearchFragment.EXTRA_COUNT_VALUE");
            }
        }
        // The mode is set to PULL_FROM_START around the post and put back to BOTH afterwards, and
        // page is reset to 1 so that showList clears the old rows.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        page = 1;
        volleyPost();
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_TYPE";
    public static final String VALUE_GATHER = "com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_GATHER";
    public static final String VALUE_PAY = "com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_PAY";
    public static final int CODE_COUNT_SEARCH = 0;

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        // Only the two pull directions change page; any other mode reposts the current page.
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page++;
        }
        volleyPost();
    }

    public static final String EXTRA_GATHER_VALUE = "com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_GATHER_VALUE";
    /**
     * type should be VALUE_GATHER or VALUE_PAY for the title, the flag parameter and the detail
     * labels to be set.
     */
    public static Fragment newInstance(String type,ShouldGgatherPay gatherValue){
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE,type);
        args.putSerializable(EXTRA_GATHER_VALUE,gatherValue);
        ShouldCountListFragment fragment = new ShouldCountListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
