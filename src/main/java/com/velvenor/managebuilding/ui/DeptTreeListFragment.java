/*
 * Adds a rule to the tree picker's selectable check: a node whose custom attributes text is
 * exactly six characters is refused with a toast asking for a specific department.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

public class DeptTreeListFragment extends SimpleTreeListFragment<ZTreeNode> {
    @Override
    protected boolean checkSelectable(ZTreeNode item) {
        boolean superCheck = super.checkSelectable(item);
        if (superCheck) {
            // A node with "ABCDEF" is refused, while "ABCDEFG" or empty attributes pass. The base
            // class check runs first and can refuse on its own.
            if (!MyStringUtil.isEmptyOrNullText(item.getCustomAttrs())&&item.getCustomAttrs().length() == 6) {
                ToastUtil.showToast("请选择具体的部门!");
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }
}
