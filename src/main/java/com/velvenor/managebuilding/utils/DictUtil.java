/*
 * Keeps a static, insertion-ordered cache of dictionaries, keyed first by dictionary type and then
 * by record code. It also turns a type's entries into selection objects. When the type is not
 * cached, getSelectList shows a toast, asks VolleyPost to request that dictionary for the current
 * member's code, and returns null for this call.
 */
package com.velvenor.managebuilding.utils;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DDictionary;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DictUtil
{
    private static LinkedHashMap<String,LinkedHashMap<String,DDictionary>> dictionaries=new LinkedHashMap<>();

    public static LinkedHashMap<String, LinkedHashMap<String, DDictionary>> getDictionaries()
    {
        return dictionaries;
    }

    /**
     * Replaces the whole cache with the given map reference.
     */
    public static void setDictionaries(LinkedHashMap<String, LinkedHashMap<String, DDictionary>> dictionaries)
    {
        DictUtil.dictionaries = dictionaries;
    }

    public static DDictionary getDictionary (String dictType,String recordCode){
        LinkedHashMap<String,DDictionary> dDictionaries=dictionaries.get(dictType);
        if(dDictionaries==null){
            return null;
        }else if(!dDictionaries.containsKey(recordCode)){
            return null;
        }else{
            return dDictionaries.get(recordCode);
        }
    }

    public static ArrayList<BaseSelectObject> getSelectList(String dictType, BaseVolleyActivity activity){
        ArrayList<BaseSelectObject> selectObjectArrayList=null;
        LinkedHashMap<String,DDictionary> dDictionaries=dictionaries.get(dictType);
        if(dDictionaries==null){
            ToastUtil.showResToast(R.string.dictionary_empty);
            VolleyPost volleyPost=new VolleyPost(null,activity);
            CurrentUser currentUser=CurrentUser.newInstance(activity);
            volleyPost.requestDictionary(dictType,currentUser.getMemberCode());
        }else{
            // The list follows the map's insertion order. Each entry becomes a BaseSelectObject
            // with an empty first argument, the record text and the record code.
            ArrayList<DDictionary> dDictionaryArrayList=new ArrayList<>(dDictionaries.values());
            selectObjectArrayList=new ArrayList<>();
            for(DDictionary dDictionary : dDictionaryArrayList){
                selectObjectArrayList.add(new BaseSelectObject("",dDictionary.getRecordText(),dDictionary.getRecordCode()));
            }
        }
        return selectObjectArrayList;
    }

}
