/*
 * Displays the recharge detail layout under the money-detail title. onCreateView inflates the
 * layout and binds it with ButterKnife, and initView sets the title. initData adds nothing beyond
 * the base class, so no data is fetched here.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;

public class RechargeDetailFragment extends BaseFragment {




    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recharge_detail,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.money_detail);
    }
}
