/*
 * Lets the user pick one published product, with a search box in the list header that filters by
 * name. resolveResponse stores the full rows in items and shows them. Each text change either
 * restores items or shows a new list of rows whose names contain the typed text. Tapping a product
 * row returns it to the calling activity with RESULT_OK and finishes. setListData builds a new
 * adapter every time, so adapter.getItem reads whichever list is on screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ChooseProductListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseProductListFragment extends BaseListFragment {
    private ChooseProductListAdapter adapter;
    private ProductLedgerOriginal.ProductLedgerContent selectedItem;

    private EditText searchInput;
    private CurrentUser mCurrentUser;

    private int requestCode = 0;
    private ArrayList<ProductLedgerOriginal.ProductLedgerContent> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is ready whenever getparameters builds a request.
        mCurrentUser = CurrentUser.newInstance(getActivity());
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string.selectOR);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This search header is one of the rows that onListItemClick skips by position.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.head_search, null, false);
        searchInput = (EditText) headerView.findViewById(R.id.et_search);
        searchInput.setHint(R.string.inputOR);
        searchInput.addTextChangedListener(new MyTextWatcher());
        mListview.addHeaderView(headerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here by finishing the activity; every other item goes to the base
        // handler.
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    /**
     * Keeps items whose product name contains the text, case-sensitively; for example "ab" matches
     * "Cable" but not "AB". Callers pass only non-empty trimmed text.
     */
    public void filterProducts(String filterString) {
        ArrayList<ProductLedgerOriginal.ProductLedgerContent> filteredItems = new ArrayList<ProductLedgerOriginal.ProductLedgerContent>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getProductName().contains(filterString)) {
                filteredItems.add(items.get(i));
            }
        }

        // When nothing matches, a toast is shown and the empty list is still displayed.
        if (filteredItems.size() == 0) {
            ToastUtil.showResToast(R.string.noValuableInput);
        }

        setListData(filteredItems);
        // Focus is requested again on the search box after the list adapter is swapped.
        searchInput.requestFocus();

    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing before the product list has loaded, or when it loaded empty, changes nothing.
            if (items == null || items.size() == 0) {
                return;
            }
            String filterString = searchInput.getText().toString().trim();
            // Blank or whitespace-only input shows the full list again.
            if (TextUtils.isEmpty(filterString)) {
                setListData(items);
                searchInput.requestFocus();
            } else {
                filterProducts(filterString);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductsListMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", mCurrentUser.getMemberCode().toString());
        params.put("dataStatus", "publish");
        params.put("materialKindCodeLikeStr", "05");
        return params;
    }

    @Override
    public void resolveResponse(String arg0) {
        ProductLedgerOriginal original = new Gson().fromJson(arg0, ProductLedgerOriginal.class);
        ArrayList<ProductLedgerOriginal.ProductLedgerContent> temp = original.getRows();
        if (items == null) {
            items = new ArrayList<ProductLedgerOriginal.ProductLedgerContent>();
        }
        items.clear();
        items.addAll(temp);
        setListData(items);
    }

    private void setListData(ArrayList<ProductLedgerOriginal.ProductLedgerContent> items2) {
        if (items == null) {
            items = new ArrayList<ProductLedgerOriginal.ProductLedgerContent>();
        }
        // A fresh adapter for the given list replaces the old one each time.
        adapter = new ChooseProductListAdapter(getActivity(), items2);
        setListAdapter(adapter);
        ((ChooseProductListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The first two list rows are treated as headers; position 2 maps to adapter item 0.
        if (position < 2) {
            return;
        }
        selectedItem = adapter.getItem(position - 2);

        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.ChooseProductListFragment.EXTRA_CONTENT", selectedItem);
        // The chosen product goes back to the activity that started this one, and the activity
        // then closes.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == this.requestCode) {

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
