/*
 * Shows a shopping screen that embeds a FarmeShopingFragment in the fl_shoping container and makes
 * four bound rows open the order list, collection, shopping cart and message screens. initData
 * reads the incoming BaseParams and copies type, name and id into fields only when its type equals
 * SHOPPING_FLAG. onCreateView passes those fields on to the embedded fragment. The views are
 * filled by ButterKnife.bind in onCreateView, and initView then attaches click listeners to them,
 * so initView depends on that binding having already happened.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class ShoppingFragment extends BaseFragment {

    /**
     * Fallback passed to parseIntOr when initData reads the incoming type; it is never stored in
     * the type field.
     */
    public static int SHOPPING_TYPE = 0x0B;
    /**
     * initData copies name and id only for this incoming type value; these are mutable statics, so
     * reassigning one changes the check for every instance.
     */
    public static int SHOPPING_FLAG = 0x16;
    /**
     * Stays 0, and name and id stay null, unless initData matched SHOPPING_FLAG.
     */
    private int type;
    private String name, id;

    @BindView(R.id.fl_shoping)
    FrameLayout flShoping;
    @BindView(R.id.tv_fs_shouchang)
    TextView tvFsShouchang;
    @BindView(R.id.ll_mycollect)
    LinearLayout llMycollect;
    @BindView(R.id.ll_myorder)
    LinearLayout llMyorder;
    @BindView(R.id.ll_myshopcar)
    LinearLayout llMyshopcar;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_mymessage)
    LinearLayout llMymessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        // Uses the activity's fragment manager with replace, so any fragment already in fl_shoping
        // is removed; commit schedules the change rather than running it at once.
        FragmentTransaction mFragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.fl_shoping,
                FarmeShopingFragment.newInstance(new BaseParams().setId(id).setType(type).setName(name), new FarmeShopingFragment()));
        mFragmentTransaction.commit();
        // Binding comes after inflation and fills the fields that initView dereferences; if a
        // bound id is missing from the layout, it fails here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Example: a type that parses to SHOPPING_FLAG sets all three fields; any other result,
        // including the SHOPPING_TYPE fallback, leaves them at their defaults.
        if (MyStringUtil.parseIntOr(mBaseParams.getType(), SHOPPING_TYPE) == SHOPPING_FLAG){
            type = SHOPPING_FLAG;
            name = MyStringUtil.ifEmptyUse(mBaseParams.getName(), "");
            id = MyStringUtil.ifEmptyUse(mBaseParams.getId(), "");
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        llMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShopingOrderListActivity.class);
                startActivity(intent);
            }
        });
        llMycollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShopMyCollectActivity.class);
                startActivity(intent);
            }
        });
        llMyshopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShopingCarActivity.class);
                startActivity(intent);
            }
        });
        llMymessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other three rows, the message screen opens through
                // BaseVolleyActivity.newInstance with params of type 1 rather than through a plain
                // Intent.
                BaseVolleyActivity.newInstance(mActivity, ShopMessageActivity.class,new BaseParams().setType(1), 0);
            }
        });
    }

}
