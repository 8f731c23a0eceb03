/*
 * Shows a paged, searchable list of published products, with a search box added as a list header.
 * Pressing search calls refreshFromTop, which makes getparameters read the current text. The
 * request mode depends on mBaseParams.getFrom(): the value 1 changes both the title and the filter
 * sent. resolveResponse collects pages into one products list behind a single MaterialNameAdapter.
 * Tapping an item opens ProductLedgerPagerActivity for that product.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MaterialNameAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductLedgerListFragment extends BaseListFragment {
    private ArrayList<rProductsListMain> products;
    private MaterialNameAdapter adapter;
    private EditText searchEdit;

    @Override
    public void initData() {
        super.initData();
        // products is created here because resolveResponse adds to it without a null check, so it
        // must exist before the first response.
        setIsPaging(true);
        products = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        int titleId;
        // When getFrom() is 1, the title changes and getparameters sends from=1 in place of the
        // kind-code filter.
        if (1 == mBaseParams.getFrom()) {
            titleId = R.string.product_name;
        } else {
            titleId = R.string.title_activity_product_ledger;
        }
        setTitleCustom(titleId);
        View headView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_edit_search, null, false);
        searchEdit = (EditText) headView.findViewById(R.id.editSearch);
        TextView searchBtn = (TextView) headView.findViewById(R.id.btnSearch);
        ImageSpan span = new ImageSpan(mActivity, R.drawable.search);
        // The span replaces the first character (index 0 to 1) with the search icon. The remaining
        // leading spaces keep the hint text clear of it.
        SpannableString spannableString = new SpannableString("   请输入产品名称");
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        searchEdit.setHint(spannableString);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload starts from the first page, so resolveResponse clears the old results
                // before adding the new search's rows.
                refreshFromTop();
            }
        });
        // The header becomes list position 0 and shifts every item by the header count.
        // onListItemClick undoes that shift.
        mListview.addHeaderView(headView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductsListMain/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty hashMap = new ParamsNotEmpty();
        hashMap.putParam("productName", searchEdit.getText().toString());
        hashMap.putParam("memberCode", mCurrentUser.getMemberCode());
        if (1 == mBaseParams.getFrom()) {
            hashMap.putParam("from", "1");
        } else {
            hashMap.putParam("materialKindCodeLike", "05");//产品编码开头
        }
        hashMap.putParam("dataStatus", "publish");
        hashMap.putParam("resourcePath", "/velvenorUI/customerRelationship/standard/cpProduct/ListManager.jsp");
        hashMap.putParam("resourceFlag", "product");
        return hashMap.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<rProductsListMain> baseOriginal = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<rProductsListMain>>() {
                }.getType());
        // Page 1 replaces the list and later pages append. For example, after a search, page 1
        // clears the old rows and page 2 adds to page 1's rows.
        if (isPaging() && getCurrentPage() == 1) {
            products.clear();
        }
        products.addAll(baseOriginal.getRows());

        // The adapter is built and attached once around products. After that it is only notified,
        // which relies on products staying the same object.
        if (adapter == null) {
            adapter = new MaterialNameAdapter(mActivity, products);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on header rows are ignored. With one header, position 1 maps to adapter item 0.
        if (position >= mListview.getHeaderViewsCount()) {
            rProductsListMain product = (rProductsListMain) adapter.getItem(position - mListview.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), ProductLedgerPagerActivity.class);
            intent.putExtra("com.velvenor.managebuilding.entity.extra_content", product);
            startActivity(intent);
            super.onListItemClick(l, v, position, id);
        }
    }
}
