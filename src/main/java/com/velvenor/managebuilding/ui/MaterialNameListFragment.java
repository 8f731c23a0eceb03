/*
 * Shows a paged, searchable list of published products filtered by a material kind code, and hands
 * the tapped product back to the calling activity. initData picks the request parameters and turns
 * paging on, and initView adds a search header whose button reloads from the first page. getUrl
 * and getparameters describe each request, reading the search box text at that moment.
 * resolveResponse parses the rows into mProducts, the same list the adapter shows. A tap on a row,
 * not the header, sets RESULT_OK with that product and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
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
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialNameListFragment extends BaseListFragment {
    /**
     * Result-extra key, formed from the simple class name plus a suffix; callers read the chosen
     * product under it.
     */
    public static final String EXTRA_ITEM = MaterialNameListFragment.class.getSimpleName() + ".EXTRA_ITEM";
    private MaterialNameAdapter mAdapter;
    private EditText nameInput;
    /**
     * Rows from every loaded page; the adapter is built over this same list, so adding to it and
     * calling notifyDataSetChanged refreshes the view.
     */
    private ArrayList<rProductsListMain> mProducts;
    private MaterialNameListParams params;

    public MaterialNameListFragment() {

    }

    /**
     * 初始化数据，准备请求
     */
    @Override
    public void initData() {
        super.initData();

        // Uses a fresh MaterialNameListParams when the passed parameters are missing or of another
        // type, so params is never null after this.
        params = mBaseParams instanceof MaterialNameListParams ?
                (MaterialNameListParams) mBaseParams : new MaterialNameListParams();
        setIsPaging(true);
        mProducts = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Title is the material kind name, or the fixed default text when toStringOr falls back to
        // it.
        setTitleCustom(MyStringUtil.toStringOr(params.getMaterialKindName(), "选择物料"));

        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_search_materiel_name, null, false);
        nameInput = (EditText) v.findViewById(R.id.etCustomerName);
        TextView searchBtn = (TextView) v.findViewById(R.id.btnSearch);
        ImageSpan span = new ImageSpan(mActivity, R.drawable.ic_customer_icon);
        // The span below replaces character 0 with the icon, so the leading spaces keep the prompt
        // text apart from the icon.
        SpannableString ss1 = new SpannableString("   请输入物料名称");
        ss1.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameInput.setHint(ss1);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        // The search row becomes list position 0, which shifts every item position by the header
        // count.
        mListview.addHeaderView(v);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductsListMain/getListForMobile.ht";
    }

    /**
     * 设置http请求参数
     */
    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params1 = new ParamsNotEmpty();
        // getparameters reads nameInput, which initView creates, so initView must have run before
        // a request is built.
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
        // Page 1 clears the old rows so a new search replaces them; later pages append, e.g. 20
        // rows on page 1 plus 20 on page 2 gives 40.
        if (isPaging()) {
            if (getCurrentPage() == 1)
                mProducts.clear();
        }
        mProducts.addAll(bOriginal.getRows());

        // The adapter is created on the first response and reused afterwards.
        if (mAdapter == null) {
            mAdapter = new MaterialNameAdapter(mActivity, mProducts);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 条目的点击事件
     *
     * @param l        列表
     * @param v        被点击的条目
     * @param position 当前位置
     * @param id       id
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header taps are ignored; subtracting the header count gives the adapter index, e.g. with
        // one header, position 3 is item 2.
        if (position < mListview.getHeaderViewsCount()) return;
        rProductsListMain item = (rProductsListMain) mAdapter.getItem(position - mListview.getHeaderViewsCount());
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ITEM, item));
        mActivity.finish();
    }

}
