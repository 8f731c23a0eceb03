/*
 * Lists repayment modes in a network-backed choice dialog. The base dialog posts to the
 * dictionary-tree endpoint with the current user's member code and the dictionary flag
 * oaPayModeCode. resolveResponse then turns each returned node into a CustomerDialog of its name
 * and custom attributes.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 还款方式弹窗
 *
 */
public class RepayTypeDialogFragment extends BaseNetworkDialogFragment
{
    private CurrentUser user;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The user is loaded before super.onCreate runs, so getparameters, which reads its member
        // code, can use it from that point on.
        user=CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String jsonstr)
    {
        ArrayList<CustomerDialog> items=new ArrayList<>();
        DictionaryTreeContent[] dictionaryTreeContent=new Gson().fromJson(jsonstr,DictionaryTreeContent[].class);
        // A null or empty array makes the method return null rather than an empty list.
        if(dictionaryTreeContent==null||dictionaryTreeContent.length==0)
        {
            items=null;
        }else
        {
            for(int i=0;i<dictionaryTreeContent.length;i++)
            {
                // Each dialog item pairs the node's display name with its custom attributes, in
                // server order.
                CustomerDialog customerDialog=new CustomerDialog(dictionaryTreeContent[i].getName(),dictionaryTreeContent[i].getCustomAttrs());
                items.add(customerDialog);
            }
        }
        return items;
    }

    @Override
    public String getUrl()
    {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String,String> params = new HashMap<>();
        params.put("memCode",user.getMemberCode());
        params.put("dictFlg","oaPayModeCode");
        return params;
    }
}
