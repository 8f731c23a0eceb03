/*
 * A customer contact list that has no add action and whose rows open CustomerContactCheckActivity.
 * Loading, paging and reloading all come unchanged from CustomerContactListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.velvenor.managebuilding.entity.CustomerNeed;

/**
 * 无添加功能的客户联系列表
 */
public class CustomerContactNoActionListFragment extends CustomerContactListFragment {
    /**
     * Without super and without inflating menu_add, the list shows no add item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        //Do nothing
    }

    /**
     * 创建客户联系Fragment的时候，需要指定客户需求
     *
     * @param customerNeed 客户需求
     * @return Fragment
     */
    public static CustomerContactListFragment newNoActionInstance(CustomerNeed customerNeed)
    {
        // This uses the same key as newInstanceByNeed, so onCreate finds the need the same way.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerContactListFragment.EXTRA_CUSTOMER_NEED", customerNeed);
        CustomerContactListFragment fragment = new CustomerContactNoActionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends CustomerContactActivity> getActivityClass()
    {
        return CustomerContactCheckActivity.class;
    }
}
