/*
 * Limits which tree nodes can be selected. A node must pass the base class check and also have
 * type "BPMX.TARGETTHRID".
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

public class MeterialTreeListFragment extends SimpleTreeListFragment<ZTreeNode> {
    @Override
    protected boolean checkSelectable(ZTreeNode node) {
        if (super.checkSelectable(node)) {
            // The type is compared after trimming and ignoring case. A node the base class rejects
            // returns false without the onlySelectMeterial toast.
            if (MyStringUtil.equalsTrimmedIgnoreCase(node.getType(), "BPMX.TARGETTHRID")) {
                return true;
            } else {
                ToastUtil.showResToast(R.string.onlySelectMeterial);
            }
        }
        return false;
    }
}
