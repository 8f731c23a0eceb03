/*
 * Hosts a SimpleTreeListFragment of ZTreeNode built from the activity's mBaseParams, and provides
 * static builders for the params that configure it. Each builder maps child, parent and title to
 * the node fields id, pid and name, and parses replies as ZTreeNodeListOriginal. They differ in
 * URL, request parameters and whether selection is enabled. buildExpenseParams delegates to
 * buildTreeParams with a fixed expense dictionary URL and query.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class ZTreeListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new SimpleTreeListFragment<ZTreeNode>());
    }

    public static BaseParams buildTreeParams(String title, String url, ParamsNotEmpty params, boolean showSelection) {
        SimpleTreeListParams originalQueryParams = new SimpleTreeListParams();
        // The item is a new ZTreeNode, matching the node type the hosted fragment is created with.
        originalQueryParams.setItem(new ZTreeNode());
        originalQueryParams.setChildField("id");
        originalQueryParams.setParentField("pid");
        originalQueryParams.setTitleField("name");
        originalQueryParams.setTitle(title);
        // Select type 1 is set only when showSelection is true; otherwise the SimpleTreeListParams
        // default is kept.
        if (showSelection) {
            originalQueryParams.setSelectType(1);
        }

        originalQueryParams.setClassOriginal(ZTreeNodeListOriginal.class);
        originalQueryParams.setUrl(url);
        // The caller's parameters are stored as given, so the caller controls every request field
        // for this URL.
        originalQueryParams.setParamsNotEmpty(params);
        return originalQueryParams;
    }

    public static BaseParams buildDictionaryParams(String title, String dictFlg, boolean showSelection) {
        SimpleTreeListParams originalQueryParams = new SimpleTreeListParams();
        originalQueryParams.setItem(new ZTreeNode());
        originalQueryParams.setChildField("id");
        originalQueryParams.setParentField("pid");
        originalQueryParams.setTitleField("name");
        originalQueryParams.setTitle(title);
        if (showSelection) {
            originalQueryParams.setSelectType(1);
        }

        originalQueryParams.setClassOriginal(ZTreeNodeListOriginal.class);
        originalQueryParams.setUrl("/ZTree/TreeNodeData/getDictionaryTreeMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The dictionary flag is the only request field, and it is sent to a fixed dictionary-tree
        // URL.
        params.putParam("dictFlg", dictFlg);
        originalQueryParams.setParamsNotEmpty(params);
        return originalQueryParams;
    }

    public static SimpleTreeListParams buildKnowledgeKindParams(FragmentActivity activity, String kindCode) {
        SimpleTreeListParams originalQueryParams = new SimpleTreeListParams();
        ZTreeNode item = new ZTreeNode();
        // Unlike the other builders, this one gives the item an empty name and id before storing
        // it.
        item.setName("");
        item.setId("");

        originalQueryParams.setItem(item);
        originalQueryParams.setChildField("id");
        originalQueryParams.setParentField("pid");
        originalQueryParams.setTitleField("name");
        originalQueryParams.setTitle("选择类别");

        originalQueryParams.setClassOriginal(ZTreeNodeListOriginal.class);
        originalQueryParams.setUrl("/ZTree/TreeNodeData/getKnowledgeKindTree.ht");
        // Selection is always enabled here, whatever the caller wants.
        originalQueryParams.setSelectType(1);

        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", "100000");
        // memberCode is a fixed value, while kindCode is the current user's member code joined
        // with the given kindCode by concatStrings.
        params.putParam("kindCode", MyStringUtil.concatStrings(new String[]{CurrentUser.newInstance(activity).getMemberCode(), kindCode}));
        params.putParam("dataStatus", "publish");
        params.putParam("type", "mobile");
        originalQueryParams.setParamsNotEmpty(params);
        return originalQueryParams;
    }

    public static BaseParams buildExpenseParams(String recordCode) {
        // Selection is always enabled (last argument true). recordCode is the only caller-supplied
        // value; the dictionary flag, member code and sort fields are fixed.
        return ZTreeListActivity.buildTreeParams("费用类别", "/ZTree/TreeNodeData/getDictionaryExpenseTree.ht", new ParamsNotEmpty().putParam("dictFlg", "oaExpenseCategory")
                .putParam("memCode", "100000")
                .putParam("orderField", "ifnull(pid,'0'),order_no,record_code")
                .putParam("orderSeq", "asc")
                .putParam("recordCode", recordCode)
                .putParam("roleTypeFlag", "wholeclass")
                .putParam("specialKey", "specialOaKey")
                .putParam("textField7", "publish"), true);
    }
}
