/*
 * Lets the user pick a dictionary category from a tree list. createParams builds the
 * SimpleTreeListParams that a caller passes to this activity. Those params set the records as
 * DDictionary, linked from id to pid, labelled by recordText, and parsed as
 * DDictionaryListOriginal. They are fetched from the dictionary endpoint for one member code and
 * dictionary flag. createFragment wraps a SimpleTreeListFragment with the activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

/**
 * 通用 选择类别的界面
 */

public class DDictionaryTreeListActivity extends SingleFragmentActivity
{

    public static SimpleTreeListParams createParams(String dictFlag, String memberCode)
    {
        SimpleTreeListParams stlp = new SimpleTreeListParams();
        stlp.setItem(new DDictionary());
        // The id and pid field names tell the tree how to nest each record under its parent.
        stlp.setChildField("id");
        stlp.setParentField("pid");
        stlp.setTitleField("recordText");
        stlp.setTitle("选择类别");
        stlp.setClassOriginal(DDictionaryListOriginal.class);
        stlp.setSelectType(1);
        stlp.setUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht");
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("memberCode", memberCode);
        p.putParam("dictFlag", dictFlag);
        stlp.setParamsNotEmpty(p);
        return stlp;
    }

    @Override
    protected Fragment createFragment()
    {
        return BaseListFragment.newInstance(mBaseParams, new SimpleTreeListFragment<DDictionary>());
    }

}
