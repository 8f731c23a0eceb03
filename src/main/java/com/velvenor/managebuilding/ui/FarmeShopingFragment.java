/*
 * Shows a paged list of shop goods loaded from a server endpoint, with a header for sorting,
 * category filtering and keyword search. initData chooses one of two modes from the base
 * parameters, and getparameters turns the current filter and sort fields into the request.
 * resolveResponse parses each page into the shopings list, which sits behind a single adapter. The
 * header handlers change those fields and call refreshFromTop, and the category screen's answer
 * comes back through onActivityResult. Tapping a row opens that item's detail screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ShopingAllAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Shoping;
import com.velvenor.managebuilding.entity.ShopingOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class FarmeShopingFragment extends BaseListFragment {
    /**
     * Direction of the current sales or price sort. Both toggles share it, and it is reset to
     * false whenever the sort field changes.
     */
    private boolean ascending = false;
    private String goodsInfo = "";
    private String systemKindCode = "";
    /**
     * The default sort is by ratings, descending.
     */
    private String orderField = "ratings";
    private String orderSeq = "desc";
    private String projectId;
    private int mode;
    private ArrayList<Shoping> shopings;
    private ShopingAllAdapter adapter;

    public FarmeShopingFragment() {

    }

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // A missing or unparsable type counts as SHOPPING_TYPE. SHOPPING_FLAG mode takes the
        // search text and project id from the parameters and sorts by address, ascending.
        int type = MyStringUtil.parseIntOr(mBaseParams.getType(), ShoppingFragment.SHOPPING_TYPE);
        if (type == ShoppingFragment.SHOPPING_FLAG) {
            mode = ShoppingFragment.SHOPPING_FLAG;
            goodsInfo = MyStringUtil.ifEmptyUse(mBaseParams.getName(), "");
            projectId = MyStringUtil.ifEmptyUse(mBaseParams.getId(), "");
            orderField = "address";
            orderSeq = "asc";
        } else {
            mode = ShoppingFragment.SHOPPING_TYPE;
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/shoppingMallManagement/standard/goodsManage/shoppingGoodsItem/getMobileGoods.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // projectId is added only in SHOPPING_FLAG mode. In the other mode it is never assigned.
        ParamsNotEmpty parameters = new ParamsNotEmpty();
        parameters.putParam("systemKindCode", systemKindCode);
        parameters.putParam("goodsInfo", goodsInfo);
        parameters.putParam("orderField", orderField);
        parameters.putParam("orderSeq", orderSeq);
        if (mode == ShoppingFragment.SHOPPING_FLAG) {
            parameters.putParam("projectId", projectId);
        }
        return parameters.getParams();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mListview.setDividerHeight(2);
    }

    @Override
    public void resolveResponse(String response) {
        // The response must be JSON matching ShopingOriginal, and its rows are appended to
        // shopings.
        ShopingOriginal shopingOriginal = new Gson().fromJson(response, ShopingOriginal.class);
        ArrayList<Shoping> shopings1 = shopingOriginal.getRows();
        // Page 1 replaces the list and later pages extend it. For example, after pages 1 and 2 of
        // 10 rows each the list holds 20; loading page 1 again clears it and leaves 10.
        if (isPaging()) {
            if (getCurrentPage() == 1) {
                shopings.clear();
            }
        }
        shopings.addAll(shopings1);
        // The adapter wraps the shopings list itself, so it is created once and later pages only
        // need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ShopingAllAdapter(mActivity, shopings);
            mListview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View headView = getLayoutInflater(savedInstanceState).inflate(R.layout.shopping_fragment_head, mListview, false);
        // The list is created here, so resolveResponse relies on onViewCreated having run first.
        shopings = new ArrayList<>();
        TextView saleCount = (TextView) headView.findViewById(R.id.sale_count);
        TextView price = (TextView) headView.findViewById(R.id.price);
        TextView recommend = (TextView) headView.findViewById(R.id.recommend);
        LinearLayout bySalesCount = (LinearLayout) headView.findViewById(R.id.by_sales_count);
        LinearLayout byPrice = (LinearLayout) headView.findViewById(R.id.by_price);
        LinearLayout byRecommend = (LinearLayout) headView.findViewById(R.id.by_recommend);
        final ImageView ascOrDescByPrice = (ImageView) headView.findViewById(R.id.asc_or_desc_by_price);
        final ImageView ascOrDescBySaleCount = (ImageView) headView.findViewById(R.id.asc_or_desc_by_sale_count);
        saleCount.setText("按销量");
        price.setText("按价格");
        recommend.setText("推荐");
        bySalesCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the active sort field flips its direction, and tapping a different field
                // switches to it in descending order. For example, starting from ratings, one tap
                // gives saleNum desc, a second gives saleNum asc, and a third gives saleNum desc
                // again. Both arrow icons are always set to the same direction.
                if (MyStringUtil.equalsTrimmed(orderField, "saleNum")) {
                    if (ascending) {
                        orderSeq = "desc";
                        ascending = false;
                        ascOrDescByPrice.setBackgroundResource(R.drawable.desc);
                        ascOrDescBySaleCount.setBackgroundResource(R.drawable.desc);
                        refreshFromTop();
                    } else {
                        orderSeq = "asc";
                        ascending = true;
                        ascOrDescByPrice.setBackgroundResource(R.drawable.asc);
                        ascOrDescBySaleCount.setBackgroundResource(R.drawable.asc);
                        refreshFromTop();
                    }
                } else {
                    orderField = "saleNum";
                    orderSeq = "desc";
                    ascending = false;
                    ascOrDescByPrice.setBackgroundResource(R.drawable.desc);
                    ascOrDescBySaleCount.setBackgroundResource(R.drawable.desc);
                    refreshFromTop();
                }
            }
        });
        byPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the sales count, applied to goodsPrice.
                if (MyStringUtil.equalsTrimmed(orderField, "goodsPrice")) {
                    if (ascending) {
                        orderSeq = "desc";
                        ascending = false;
                        ascOrDescBySaleCount.setBackgroundResource(R.drawable.desc);
                        ascOrDescByPrice.setBackgroundResource(R.drawable.desc);
                        refreshFromTop();
                    } else {
                        orderSeq = "asc";
                        ascending = true;
                        ascOrDescByPrice.setBackgroundResource(R.drawable.asc);
                        ascOrDescBySaleCount.setBackgroundResource(R.drawable.asc);
                        refreshFromTop();
                    }
                } else {
                    orderField = "goodsPrice";
                    orderSeq = "desc";
                    ascending = false;
                    ascOrDescBySaleCount.setBackgroundResource(R.drawable.desc);
                    ascOrDescByPrice.setBackgroundResource(R.drawable.desc);
                    refreshFromTop();
                }
            }
        });
        byRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field changes; orderSeq keeps whatever direction the last sales or
                // price sort left.
                if (!MyStringUtil.equalsTrimmed(orderField, "ratings")) {
                    orderField = "ratings";
                    refreshFromTop();
                }
            }
        });
        TextView typeChooser = (TextView) headView.findViewById(R.id.type_chooser);
        typeChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0. The chosen category comes back in onActivityResult.
                startActivityForResult(new Intent(mActivity, ShopingClassifyActivity.class), 0);
            }
        });
        mListview.addHeaderView(headView);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int index = i - 2;
                if (shopings != null && index >= 0 && index < shopings.size()) {
                    // List positions include header rows, so the index is shifted by 2. For
                    // example, i = 2 maps to shopings.get(0). Header and footer rows fall
                    // outside the list range and are ignored.
                    String id = shopings.get(index).getId();
                    // Opens the detail screen for the tapped item, passing its id in BaseParams.
                    BaseVolleyActivity.newInstance(FarmeShopingFragment.this, ShopingDetailsActivity.class, new BaseParams().setId(id), 0);
                }
            }
        });
        final TextView search = (TextView) headView.findViewById(R.id.text_search);
        final EditText editText = (EditText) headView.findViewById(R.id.et_search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = editText.getText().toString();
                // Empty text is ignored, so the previous keyword stays in effect.
                if (!MyStringUtil.isEmptyOrNullText(s)) {
                    goodsInfo = s;
                    refreshFromTop();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The category screen returns its code under the "value" extra, and the code
                // becomes systemKindCode for the next request.
                systemKindCode = data.getStringExtra("value");
                refreshFromTop();
            }
        }
    }
}
