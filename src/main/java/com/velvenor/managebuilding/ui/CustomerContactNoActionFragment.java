/*
 * Shows one customer contact for viewing only. It reuses the parent's contact form, drops its
 * menu, and fetches the customer need by id to fill the need fields. newInstanceWithContact packs
 * the contact, type, need id and need into the arguments. After the view is built,
 * showFileDownload posts the id to getOneById, parses the reply and passes its data to
 * fillNeedInfo. A failed request leaves the need fields unfilled and shows nothing.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 只能查看、不能操作的客户联系
 */

public class CustomerContactNoActionFragment extends CustomerContactFragment {

    /**
     * Adding no items removes every action the parent's menu would offer.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        //Do Nothing
    }

    /**
     * 创建客户联系Fragment的时候，需要指定需求ID，如果要修改的话
     *
     * @param customerContact 客户联系单主子表集合
     * @param type            修改还是新建
     * @param needId          需求ID
     * @return Fragment
     */
    public static Fragment newInstanceWithContact(CustomerContact customerContact, int type, String needId,
                                                  CustomerNeed customerNeed)
    {
        // These are the same keys CustomerContactListFragment puts into the intent it uses to open
        // a contact.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT", customerContact);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TYPE", type);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_NEED_ID", needId);
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED", customerNeed);
        CustomerContactNoActionFragment fragment = new CustomerContactNoActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData()
    {
        super.initData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // The request starts once the view exists. fillNeedInfo runs later, when the response
        // arrives.
        showFileDownload(customerNeedId);
    }

    /**
     * 按需求ID加载客户需求并填充
     */
    private void showFileDownload(final String customerNeedId)
    {
        // A blank id means no request is sent at all.
        if (!MyStringUtil.isBlank(customerNeedId))
        {
            String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain" +
                    "/getOneById.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", customerNeedId);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public boolean ifToastError()
                {
                    // Errors are neither shown as a toast nor handled, so the form simply stays
                    // without need info.
                    return false;
                }

                @Override
                public void onVolleyError(VolleyError error)
                {

                }

                @Override
                public void onVolleyResponse(String response) throws JSONException
                {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson builds a CustomerNeed
                    // inside data rather than a map.
                    Type type = new TypeToken<BaseOriginal<CustomerNeed>>() {
                    }.getType();
                    BaseOriginal<CustomerNeed> original = gson.fromJson(response, type);
                    fillNeedInfo(original.getData());
                }
            });
        }
    }
}
