/*
 * Searches published products by material kind code and typed name, like MaterialNameListFragment,
 * but through the multi-choice search base class. Rows are kept in the base class's three lists,
 * and results go back as intents. A single choice returns the product under EXTRA_VALUE; a list
 * choice returns the productName values joined with commas under EXTRA_NAME. initData picks the
 * parameters and turns paging on, initView adds the search header, and the options menu hides two
 * of the base actions.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MaterialNameMultiSearchAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialNameMultiSearchListFragment extends BaseMultiSearchListFragment {
    /**
     * Result-extra keys, each the simple class name with a suffix appended directly.
     */
    public static final String EXTRA_VALUE = MaterialNameMultiSearchListFragment.class.getSimpleName() + "EXTRA_VALUE";
    public static final String EXTRA_NAME = MaterialNameMultiSearchListFragment.class.getSimpleName() + "EXTRA_NAME";
    private EditText nameInput;
    private MaterialNameListParams params;

    public MaterialNameMultiSearchListFragment() {

    }

    @Override
    protected Intent getSelectIntent(Object object) {
        return buildResultIntent((rProductsListMain) object);
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        // Delegates to createAdapter, so a subclass can change the adapter by overriding that
        // method alone.
        return createAdapter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Title is the material kind name, or the fixed default text when ifEmptyUse falls back to
        // it.
        setTitleCustom(MyStringUtil.ifEmptyUse(params.getMaterialKindName(), "选择物料"));

        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_search_materiel_name, null, false);
        nameInput = (EditText) v.findViewById(R.id.etCustomerName);
        TextView searchBtn = (TextView) v.findViewById(R.id.btnSearch);
        ImageSpan span = new ImageSpan(mActivity, R.drawable.ic_customer_icon);
        SpannableString ss1 = new SpannableString("   请输入物料名称");
        // The icon span takes the place of the first space, so the prompt text starts after the
        // icon.
        ss1.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameInput.setHint(ss1);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads from page 1 with the current search text.
                refreshFromTop();
            }
        });
        mListview.addHeaderView(v);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses a fresh MaterialNameListParams when the passed parameters are missing or of another
        // type, so params is never null.
        params = mBaseParams instanceof MaterialNameListParams ?
                (MaterialNameListParams) mBaseParams : new MaterialNameListParams();
        setIsPaging(true);
    }

    @Override
    protected String[] setQueryField() {
        // productName is the field handed to the base search; it is also the field this fragment
        // sends to the server as the name filter.
        return new String[]{"productName"};
    }


    protected MaterialNameMultiSearchAdapter createAdapter() {
        // The adapter is built over mList, so changes to mList show after setAdapter.
        return new MaterialNameMultiSearchAdapter(mActivity, mList, null);
    }

    @Override
    protected Intent getSelectIntent(ArrayList list) {
        Intent result = new Intent();
        // Joins the productName of each selected object with commas; e.g. two products named A and
        // B give "A,B".
        String nameList = MyStringUtil.joinObjectField(list, "productName", ",");
        result.putExtra(EXTRA_NAME, nameList);
        return result;
    }

    protected Intent buildResultIntent(rProductsListMain selectedType) {
        Intent result;
        // A null selection yields an intent with no extra, so receivers must handle a missing
        // EXTRA_VALUE.
        if (selectedType == null) {
            result = new Intent();
        } else {
            result = new Intent();
            result.putExtra(EXTRA_VALUE, selectedType);
        }
        return result;
    }

    @Override
    public int getSelectMode() {
        return 0;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductsListMain/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params1 = new ParamsNotEmpty();
        // The search text is read when each request is built, so every page uses whatever is typed
        // then.
        params1.putParam("productName", nameInput.getText().toString());
        params1.putParam("memberCode", mCurrentUser.getMemberCode());
        params1.putParam("dataStatus", "publish");
        params1.putParam("materialKindCodeLike", params.getMaterialKindCode());
        return params1.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<rProductsListMain> bOriginal = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<rProductsListMain>>() {
                }.getType());
        ArrayList<rProductsListMain> typeContents = bOriginal.getRows();

        // On page 1 all three lists are cleared, and every page is then appended to each of them,
        // so the three lists always hold the same rows.
        if (isPaging()) {
            if (getCurrentPage() == 1) {
                mListOriginal.clear();
                mList.clear();
                mListTemp.clear();
            }
        }
        mListOriginal.addAll(typeContents);
        mList.addAll(typeContents);
        mListTemp.addAll(typeContents);
        // Refreshes the list view from the updated lists.
        setAdapter();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the menu lacks an item; the resulting exception is caught and
        // logged, so the rest of the menu still builds.
        try {
            menu.findItem(R.id.actionSuccess).setVisible(false);
            menu.findItem(R.id.actionFail).setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
