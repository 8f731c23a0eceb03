/*
 * Single-choice work-type dialog. loadData builds params that point the base dialog at the
 * dictionary tree, parse replies as ZTreeNodeListOriginal and show each node's name. bindItemView
 * then styles each row by its custom attribute.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class WorkTypeSingleCallBackDialogFragment extends SimpleNetworkCallBackDialogFragment<ZTreeNode> {
    @Override
    public void bindItemView(ZTreeNode object, TextView textView) {
        if (object != null) {
            if (textView != null) {
                String customAttrs = object.getCustomAttrs();
                // Codes longer than two characters get normal 15sp text; shorter ones get gray
                // 13sp text. No row is made unselectable here.
                if (customAttrs != null && customAttrs.length() > 2) {
                    textView.setTextSize(15.0f);
                    textView.setTextColor(mActivity.getResources().getColor(R.color.textColor));
                } else {
                    textView.setTextSize(13.0f);
                    textView.setTextColor(mActivity.getResources().getColor(R.color.gray));
                }
            }
        }
    }

    public static SimpleNetworkCallBackDialogParams loadData() {
        SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
        params.setUrl(ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTreeMobile.ht"));
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("dictFlg", "projectTrade");
        // Only the "projectTrade" dictionary is requested, the same tree the multi-select dialog
        // loads.
        params.setParameters(paramsNotEmpty.getParams());

        params.setShowField("name");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        return params;
    }
}
