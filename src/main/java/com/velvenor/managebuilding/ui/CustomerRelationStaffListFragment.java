/*
 * Lists the staff contacts of one customer, with add, search and call-and-message features
 * switched on or off by the CustomerPersonParams passed in. The base list builds its request from
 * getUrl and getparameters and hands the reply to resolveResponse. resolveResponse fills two
 * lists: allPersons keeps everything loaded, and shownPersons, shared with the adapter, holds what
 * is displayed. Search rebuilds shownPersons from allPersons on each text change. Coming back with
 * RESULT_OK from the detail or add screen triggers a fresh load.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerPersonAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerPersonParams;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerRelationStaffListFragment extends BaseListFragment {
    protected static final String logTag = CustomerRelationStaffListFragment.class.getSimpleName();
    private CustomerPersonParams personParams;
    private CustomerPersonAdapter adapter;
    /**
     * Backing list the adapter was built with. It must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private ArrayList<CustomerRelationDepPerson.DepartmentPerson> shownPersons;
    /**
     * Unfiltered result of the last load. Search reads from it and never modifies it.
     */
    private ArrayList<CustomerRelationDepPerson.DepartmentPerson> allPersons;

    @Override
    public void initData() {
        super.initData();
        // Base params of any other type are replaced by a default instance, so personParams itself
        // is never null afterwards.
        personParams = mBaseParams instanceof CustomerPersonParams ? (CustomerPersonParams) mBaseParams
                : new CustomerPersonParams();
        shownPersons = new ArrayList<>();
        allPersons = new ArrayList<>();
        adapter = new CustomerPersonAdapter(mActivity, shownPersons);
        // These flags are read once here. They decide whether rows show the customer name and
        // whether the adapter offers the call and message menu.
        adapter.setShowBottomText(personParams.isShowCustomerName());
        adapter.setShowMore(personParams.isShowCallAndMessageMenu());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_customerRelation_activity_person);
        setListAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (personParams.isShowAddMenu()) {
            // Item id 2 is matched in onOptionsItemSelected to open the add screen.
            menu.add(Menu.NONE, 2, 1, R.string.add).setIcon(R.drawable.ic_add_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (personParams.isShowSearchMenu()) {
            inflater.inflate(R.menu.menu_search_view,menu);

            MenuItem searchItem = menu.findItem(R.id.menuSearchView_searchView);
            // Without a SearchView, the method returns here, which also skips the super call at
            // its end.
            SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
            if (searchView == null) {
                return;
            }
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false lets the SearchView run its default submit handling;
                    // filtering already happens on every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Filters live as the user types; clearing the text restores the full list.
                    ArrayList<CustomerRelationDepPerson.DepartmentPerson> aList = filterPersons(s);
                    shownPersons.clear();
                    shownPersons.addAll(aList);
                    adapter.notifyDataSetChanged();
                    return false;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Keeps persons whose customer name or staff name contains the key; for example, "Li" keeps a
     * staff member named "Li Ming". A blank key returns allPersons itself rather than a copy, and
     * the caller only copies from it.
     */
    private ArrayList<CustomerRelationDepPerson.DepartmentPerson> filterPersons(String key) {
        ArrayList<CustomerRelationDepPerson.DepartmentPerson> resultList = new ArrayList<>();
        if (MyStringUtil.isBlank(key)) {
            resultList = allPersons;
        } else {
            for (CustomerRelationDepPerson.DepartmentPerson person : allPersons) {
                if (MyStringUtil.containsNullSafe(person.getBlongCustomerName(), key)
                        || MyStringUtil.containsNullSafe(person.getStaffName(), key)) {
                    resultList.add(person);
                }
            }
        }
        return resultList;
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("getAllLinkMan", String.valueOf(personParams.isAllLinkMan()));
        params.putParam("blongCustomerCode", personParams.getItem().getBlongCustomerCode());
        params.putParam("curPage", "1");
        // Page 1 with a page size of 1000 loads the list in one request, so search covers at most
        // 1000 persons.
        params.putParam("pageSize", "1000");
        LogUtil.logWarnTagged(logTag, "mBaseParams=" + params);
        LogUtil.logWarnTagged(logTag, "mUrl=" + getUrl());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Both lists receive the same fresh data, so any search text still in the box is not
        // reapplied after a reload.
        CustomerRelationDepPerson dep = new Gson().fromJson(response, CustomerRelationDepPerson.class);
        allPersons.clear();
        allPersons.addAll(dep.getDataList());
        shownPersons.clear();
        shownPersons.addAll(dep.getDataList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                // The new person carries only this customer's name and code, which ties the add
                // screen to the current customer. Request code 1 brings the result back.
                CustomerPersonParams params = new CustomerPersonParams();
                CustomerRelationDepPerson.DepartmentPerson person = new CustomerRelationDepPerson.DepartmentPerson();
                person.setBlongCustomerName(personParams.getItem().getBlongCustomerName());
                person.setBlongCustomerCode(personParams.getItem().getBlongCustomerCode());
                params.setItem(person);
                BaseVolleyActivity.newInstance(this, CustomerRelationAddPersonActivity.class, params, 1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter index is the list position minus one, so list position 1 maps to adapter
        // item 0.
        CustomerRelationDepPerson.DepartmentPerson person = (CustomerRelationDepPerson.DepartmentPerson) adapter.getItem(position-1);
        if (personParams.isShowCallAndMessageMenu()) {
            // With call and message enabled, a tap opens the contact menu anchored on the row's
            // divider instead of opening the detail screen.
            adapter.showContactMenu(v.findViewById(R.id.view_divider_2dp), person);
        } else {
            Intent intent = new Intent(getActivity(), CustomerRelationStaffDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.extra_value", person);
            // The detail screen opens read-only whenever adding is disabled.
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", !personParams.isShowAddMenu());
            startActivityForResult(intent, 0);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        // 0: back from detail, 1: back from adding a person
        switch (requestCode) {
            case 0:
                // Both request codes reload the whole list from the server.
                volleyPost();
                break;
            case 1:
                volleyPost();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
