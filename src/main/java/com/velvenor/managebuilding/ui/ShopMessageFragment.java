/*
 * Lists shop users as chat contacts and opens a chat with the one tapped. initData reads the list
 * type from the launch parameters, and getparameters sends that type on each request.
 * resolveResponse replaces shopList with the returned rows and creates the adapter on the first
 * reply. A tap clears that row's count, redraws the list, and opens the chat screen only once
 * ChatUtil reports the websocket connection.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.ShopMessageAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.RShopMain;
import com.velvenor.managebuilding.entity.RShopMainOriginal;
import com.velvenor.managebuilding.utils.ChatUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopMessageFragment extends BaseListFragment {
    /**
     * Read from the launch parameters and used both as the request type and by the adapter.
     */
    private int type = 0;
    private ShopMessageAdapter shopAdapter;
    private ArrayList<RShopMain> shopList;

    @Override
    public void initData() {
        super.initData();
        type = mBaseParams.getType();
        shopList = new ArrayList<>();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of shopList indexes, so row 1 maps to element 0.
                RShopMain main = shopList.get(position - 1);
                final String userAccount = main.getUserAccount();
                final String userName = main.getUserName();
                // The count is reset on the local row object and redrawn at once, before the chat
                // connection is made.
                main.setCount("0");
                shopAdapter.notifyDataSetChanged();
                // The chat screen is opened from the connection callback, so it opens only if
                // onSuccess is called.
                ChatUtil.connectWebSocket(mActivity, new ChatUtil.ChatCallBack() {
                    @Override
                    public void onSuccess() {
                        ChatGroupActivity.newInstance(mActivity, ChatGroupActivity.class, ChatGroupFragment.buildParams(userAccount, userName), 0);
                    }
                });
            }
        });
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileUserInfo/getShopUserList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        mParams.putParam("type", "" + type);
        return mParams.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        RShopMainOriginal bean = null;
        bean = gson.fromJson(response, RShopMainOriginal.class);
        ArrayList<RShopMain> list = bean.getRows();
        shopList.clear();
        // A null or empty rows list leaves shopList empty instead of failing.
        if (list != null && list.size() > 0) {
            shopList.addAll(list);
        }
        // The adapter is built once with the current type and reused; later replies only notify
        // it.
        if (shopAdapter == null) {
            shopAdapter = new ShopMessageAdapter(mActivity, shopList,type);
            mListview.setAdapter(shopAdapter);
        }
        shopAdapter.notifyDataSetChanged();
    }
}
