/*
 * Shows a five-entry shop menu and starts a different screen for each entry. onCreateView inflates
 * the layout, binds the view fields, and keeps the Unbinder that onDestroyView releases. initView
 * labels the entries and reads the current user's shop status once into shopSubmitted. That flag
 * decides both where the first entry leads and whether the fifth entry is shown. The status is not
 * read again here, so a change while this view exists shows only after initView runs again.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class MyshopFragment extends BaseFragment
{
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_res_name1)
    TextView tvResName1;
    @BindView(R.id.iv_logo1)
    ImageView ivLogo1;
    @BindView(R.id.tv_hint_number1)
    TextView tvHintNumber1;
    @BindView(R.id.ll_menu1)
    RelativeLayout llMenu1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_res_name2)
    TextView tvResName2;
    @BindView(R.id.tv_hint_number2)
    TextView tvHintNumber2;
    @BindView(R.id.ll_menu2)
    RelativeLayout llMenu2;
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_res_name3)
    TextView tvResName3;
    @BindView(R.id.tv_hint_number3)
    TextView tvHintNumber3;
    @BindView(R.id.iv_logo3)
    ImageView ivLogo3;
    @BindView(R.id.ll_menu3)
    RelativeLayout llMenu3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.tv_res_name4)
    TextView tvResName4;
    @BindView(R.id.tv_hint_number4)
    TextView tvHintNumber4;
    @BindView(R.id.iv_logo4)
    ImageView ivLogo4;
    @BindView(R.id.ll_menu4)
    RelativeLayout llMenu4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.tv_res_name5)
    TextView tvResName5;
    @BindView(R.id.tv_hint_number5)
    TextView tvHintNumber5;
    @BindView(R.id.iv_logo5)
    ImageView ivLogo5;
    @BindView(R.id.ll_menu5)
    RelativeLayout llMenu5;
    /**
     * Kept from onCreateView until onDestroyView, where it clears the bound fields.
     */
    Unbinder unbinder;
    /**
     * True only when the trimmed shop status is waitCheck or checkPass. It is set in initView and
     * read by the first entry's click handler.
     */
    private boolean shopSubmitted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_myshop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);

        tvResName1.setText(R.string.my_shopinfo_manage);
        tvResName2.setText(R.string.product_manage);
        tvResName3.setText(R.string.order_manage);
        tvResName4.setText(R.string.design_manage);
        tvResName5.setText(R.string.my_shopApplyInfo_manage);
        // The status goes through ifEmptyUse with an empty fallback before the comparisons.
        // Example: " checkPass " compares equal after trimming and gives true, while any other
        // status gives false.
        String shopStatus = MyStringUtil.ifEmptyUse(mCurrentUser.getShopStatus(), "");
        shopSubmitted = MyStringUtil.equalsTrimmed(shopStatus, "waitCheck") || MyStringUtil.equalsTrimmed(shopStatus, "checkPass");
        llMenu1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A submitted shop opens its info page, and any other shop opens the application
                // form.
                if (shopSubmitted)
                {
                    startActivity(new Intent(mActivity, MyShopInfoActivity.class));
                }else {
                    startActivity(new Intent(mActivity, ShopMainApplyActivity.class));
                }
            }
        });
        llMenu2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mActivity, ProductControlActivity.class));
            }
        });
        llMenu3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mActivity, AllOrderActivity.class));
            }
        });
        llMenu4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mActivity, ShopingDesignActivity.class));
            }
        });
        // The fifth entry is shown only for submitted shops. Its listener below is attached either
        // way, but a GONE view cannot be tapped.
        if (shopSubmitted)
        {
            llMenu5.setVisibility(View.VISIBLE);
        } else
        {
            llMenu5.setVisibility(View.GONE);

        }
        llMenu5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the message screen with type 2 in BaseParams and request code 0.
                BaseVolleyActivity.newInstance(mActivity, ShopMessageActivity.class, new BaseParams().setType(2), 0);
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after the superclass teardown and clears the bound view fields, so the fragment
        // keeps no views once its view is destroyed.
        unbinder.unbind();
    }
}
