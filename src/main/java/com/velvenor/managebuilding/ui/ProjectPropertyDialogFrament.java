/*
 * Dialog that loads a dictionary tree for the flag passed to newInstance and turns each node into
 * a CustomerDialog choice. The flag is read from the arguments in onCreate and sent as dictFlg by
 * getparameters. resolveResponse then builds the choice list.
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
 * 项目属性选择器
 */
public class ProjectPropertyDialogFrament extends BaseNetworkDialogFragment{
    protected static String extraValueKey= "com.velvenor.managebuilding.ui.ProjectPropertyDialogFrament.EXTRA_VALUE";//属性值，传入
    protected static String projectPropertyKey = "projectProperty";//项目属性类型
    protected static String projectKindCodeKey = "projectKindCode";//项目分类
    protected static String sDefProKindKey = "SDefProKind";
    protected static String regDateKey = "regDate";//不添加"全部"选项
    /**
     * Set in onCreate from the arguments, so the fragment must be created through newInstance.
     */
    private String dictFlag = "";//属性值
    /**
     * 初始化选择器数据
     */
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> list = new ArrayList<CustomerDialog>();
        DictionaryTreeContent data[] =new Gson().fromJson(response, DictionaryTreeContent[].class);
        // A null or empty reply returns null rather than an empty list.
        if(data == null || data.length == 0){
            return null;
        }
        for(int i=0; i<data.length;i++){
            list.add(new CustomerDialog(data[i].getName(), data[i].getCustomAttrs()));
        }
        // A "全部" entry with an empty value is added last unless the flag equals "regDate". For
        // example, three nodes for projectProperty give four entries.
        if(!regDateKey.equals(dictFlag)){
            list.add(new CustomerDialog("全部", ""));
        }
        return list ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag is already in place for any creation work
        // done by the base class.
        dictFlag = (String) getArguments().getSerializable(extraValueKey);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String,String> params = new HashMap<>();
        params.put("dictFlg", dictFlag);
        params.put("andriodUser", "true");
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return params;
    }

    /**
     *
     * @param dictName 属性值,例如：projectProperty
     */
    protected static ProjectPropertyDialogFrament newInstance(String dictName){
        Bundle extra = new Bundle();
        // The name is stored under extraValueKey, which is the key onCreate reads back.
        extra.putSerializable(extraValueKey, dictName);
        ProjectPropertyDialogFrament fragment = new ProjectPropertyDialogFrament();
        fragment.setArguments(extra);
        return fragment;
    }
}
