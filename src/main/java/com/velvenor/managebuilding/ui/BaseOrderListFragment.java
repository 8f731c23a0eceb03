package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.AppointementOrderAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List of service appointment orders (BookOrderInfo) shared by the appointment and the online
 * order-taking screens: a subclass gives the URL. The reply's rows replace the list; by default
 * the orders of the current user's organization (memberCode) are asked for.
 */
public abstract class BaseOrderListFragment extends BaseListFragment {
    protected ArrayList<BookOrderInfo> items;
    protected AppointementOrderAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        items = new ArrayList<>();
        adapter = new AppointementOrderAdapter(mActivity, items);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<BookOrderInfo> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<BookOrderInfo>>() {
        }.getType());
        if (original.getResult() == 1 && original.getRows() != null) {
            items.clear();
            items.addAll(original.getRows());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }
}
