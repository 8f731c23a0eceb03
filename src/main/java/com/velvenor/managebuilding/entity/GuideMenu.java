/*
 * Describes one home menu entry. The constructors build an entry from a role flag and alias,
 * optionally with a name and icon path, and the other fields stay null unless written directly.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A home menu entry: resource id and name, menu code (alias), icon path, role flag.
 */
public class GuideMenu implements Serializable {
    private String resName;
    private String alias;
    private String defaultUrl;
    private String replaceIds;
    private String resId;
    private String remark;
    /**
     * roleTypeFlag and alias are the only fields that every constructor with arguments sets.
     */
    private String roleTypeFlag;
    public GuideMenu() {
    }

    public GuideMenu(String roleTypeFlag, String alias) {
        this.roleTypeFlag = roleTypeFlag;
        this.alias = alias;
    }

    /**
     * Delegates to the two-argument constructor so that roleTypeFlag and alias are assigned in one
     * place; replaceIds, resId and remark stay null.
     */
    public GuideMenu(String roleTypeFlag, String alias, String resName, String defaultUrl) {
        this(roleTypeFlag, alias);
        this.resName = resName;
        this.defaultUrl = defaultUrl;
    }

    public String getResName() {
        return resName;
    }

    public String getAlias() {
        return alias;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getReplaceIds() {
        return replaceIds;
    }

    public String getResId() {
        return resId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is the only field with a setter, so it is the one value a caller can change after
     * construction.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleTypeFlag() {
        return roleTypeFlag;
    }
}
