/*
 * Lets the user pick one customer from a server list and returns it to the calling activity. The
 * base list fragment posts getUrl with getparameters, and resolveResponse fills the shared
 * customers list and the adapter. A header search box filters that list locally on every text
 * change by swapping in an adapter over the matches. A tap returns the customer's id, name and
 * whole object with RESULT_OK and closes the screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerListChooseFragment extends BaseListFragment {
    /**
     * Both keys are built from CustomerListFragment's simple name rather than this class's name.
     */
    public static final String TAG = CustomerListFragment.class.getSimpleName();
    /**
     * A caller reads the chosen customer object from the result intent under this exact string.
     */
    protected static final String EXTRA_CONTENT = CustomerListFragment.class.getSimpleName() +
            "EXTRA_CONTENT";
    /**
     * These three fields are filled from a request-0 result in onActivityResult.
     */
    private String dataStatus = "publish";
    private String districtCode = "100";
    private String districtDesc = "中国";
    /**
     * Points at either the full list or the latest filtered list, and onListItemClick resolves
     * taps against whichever one it is.
     */
    private CustomerAdapter adapter;
    /**
     * The full unfiltered result. It is created empty in onCreate, so the text watcher's early
     * return works before any response arrives.
     */
    private ArrayList<CustomerMainOriginal.rCustomerMain> customers;
    private EditText searchInput;
    /**
     * Sent as the customerName parameter. It starts empty and is replaced by a request-0 result
     * before the list is reloaded.
     */
    private String customerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131296922);
        customers = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search box lives in a list header, which shifts item positions by the number of
        // headers.
        View headerView = getLayoutInflater(savedInstanceState).inflate(2130969241,
                null, false);
        searchInput = (EditText) headerView.findViewById(R.id.tv_customer_search_query);
        ImageSpan span = new ImageSpan(mActivity, 2130837956);
        // The first character of the hint is replaced by an image span, and the spaces after it
        // keep the image apart from the hint text.
        SpannableString spanStr = new SpannableString("   请输入客户名称");
        spanStr.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchInput.setHint(spanStr);
        searchInput.addTextChangedListener(new MyTextWatcher());
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The list is scoped to the current user's member code and the current name filter, with
        // ifCanShare set to "T" and customerPropertyCode set to "All".
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(getActivity())
                .getMemberCode());
        paramsNotEmpty.putParam("customerName", customerName);
        paramsNotEmpty.putParam("ifCanShare", "T");
        paramsNotEmpty.putParam("customerPropertyCode", "All");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The adapter is built only when there is none yet. After a search, the adapter points at
        // the filtered list, so the refresh below reaches the screen only through the refilter.
        if (adapter == null) {
            adapter = new CustomerAdapter(mActivity, customers);
            setListAdapter(adapter);
        }
        customers.clear();
        customers.addAll(new Gson().fromJson(response, CustomerMainOriginal.class).getRows());
        adapter.notifyDataSetChanged();
        // searchInput is null before onViewCreated runs, and in that case no filter is applied.
        String searchString = searchInput == null ? "" : searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(searchString)) {
            filterCustomers(searchString);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (position < mListview.getHeaderViewsCount()) {
            return;
        }
        // Reads from the current adapter, so during a search the index refers to the filtered
        // list, not to customers.
        CustomerMainOriginal.rCustomerMain customer = adapter.getItem
                (position - l.getHeaderViewsCount());
        if (customer == null) {
            return;
        }
        String customerId = customer.getId();
        String customerName = customer.getCustomerName();
        // The result carries the id and name under plain keys and the whole customer under
        // EXTRA_CONTENT.
        Intent data = new Intent();
        data.putExtra("customerId", customerId);
        data.putExtra("customerName", customerName);
        data.putExtra(EXTRA_CONTENT, customer);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    districtCode = data.getStringExtra("districtCode");
                    districtDesc = data.getStringExtra("districtDesc");
                    dataStatus = data.getStringExtra("dataStatus");
                    customerName = data.getStringExtra("customerName");
                    volleyPost();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps customers whose name contains the text, case-sensitive and as a substring, in their
     * original order. For example, the text "ab" matches "xabz" but not "AB". A new adapter is
     * installed over the matches, and a toast warns when none match.
     */
    public void filterCustomers(String name) {
        ArrayList<CustomerMainOriginal.rCustomerMain> temps = new ArrayList<>();
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).getCustomerName().contains(name)) {
                temps.add(customers.get(i));
            }
        }
        if (temps.size() == 0) {
            ToastUtil.showToast("没有此客户！");
        }
        // customers itself is left untouched, so clearing the search can restore the full list.
        adapter = new CustomerAdapter(mActivity, temps);
        setListAdapter(adapter);
        // Installing a new adapter can take focus away from the header's search box, so focus is
        // requested again.
        searchInput.requestFocus();
    }

    /**
     * Filters on every text change. Empty text (after trimming) restores the full list, and any
     * other text is passed to filterCustomers.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing happens before data has loaded; resolveResponse applies the search text once
            // the response arrives.
            if (customers == null || customers.size() == 0) {
                return;
            }
            String searchString = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchString)) {
                adapter = new CustomerAdapter(mActivity, customers);
                setListAdapter(adapter);
                searchInput.requestFocus();
            } else {
                filterCustomers(searchString);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
