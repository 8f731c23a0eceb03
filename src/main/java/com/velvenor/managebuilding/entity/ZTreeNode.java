/*
 * Holds one node of a parent/child classification dictionary as a mutable bean, where pid carries
 * the id of the parent node. Through IClassifyItem the class exposes only id, pid and name, via
 * getClassifyId, getClassifyPid and getClassifyName, so code written against that interface sees
 * the same values as getId, getPid and getName. Most flags are Strings such as "0" or "1" rather
 * than booleans, and Serializable lets whole nodes be written with standard Java serialization.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * 分类字典实体(父子级关系）
 */
@SuppressWarnings("unused")
public final class ZTreeNode implements IClassifyItem,Serializable{
    /**
     * Returned both by getId and by getClassifyId, so changing it through setId also changes the
     * node's identity as seen through IClassifyItem.
     */
    private String id;
    private String name;
    private String icon;
    private String level;
    private String dataStatus;
    /**
     * Id of the parent node and also the value of getClassifyPid; the class does not check that a
     * node with this id exists.
     */
    private String pid;
    private String extParam2;
    /**
     * Held as text, so any ordering done on the String itself is lexical: "10" sorts before "9"
     * unless a caller parses it first.
     */
    private String orderNo;
    private String isReturn;

    /**
     * These accessors come before the declarations of localProjectId and localProjectName further
     * down; Java instance methods can use fields declared anywhere in the class.
     */
    public String getLocalProjectId() {
        return localProjectId;
    }

    public void setLocalProjectId(String localProjectId) {
        this.localProjectId = localProjectId;
    }

    public String getLocalProjectName() {
        return localProjectName;
    }

    public void setLocalProjectName(String localProjectName) {
        this.localProjectName = localProjectName;
    }

    private String type;
    /**
     * A String rather than a boolean, so callers test it by text comparison, and a null value
     * matches neither state.
     */
    private String isParent;//是否有子节点，0否1是
    private String customAttrs;//自定义属性：标准（1为标准，0为按实际情况报价）
    private String chkDisabled;
    private String ifGroup;
    /**
     * Separate from the String field checked; it is read and written only through getIChecked and
     * setIChecked, and defaults to false.
     */
    private boolean isCheck;
    private String checked;
    private String len;
    private String flag;//0 不可选 1 可选
    private String dutyCode;

    //标准单位标识（标准）/是否是组件(人材机) 1是为否为0
    private String extParam;//标准单位标识
    private String localProjectId;
    private String localProjectName;

    /**
     * Both mobile flags are primitive booleans, so each defaults to false on a node built without
     * calling their setters.
     */
    private boolean isExpandMobile; //树形分类是否默认展开（手机专用）
    private boolean isVisibleMobile; //树形分类是否在手机上可见

    /**
     * Because the fields are booleans named isVisibleMobile and isExpandMobile, these accessors
     * follow the JavaBeans is/set pattern and expose properties named visibleMobile and
     * expandMobile.
     */
    public boolean isVisibleMobile() {
        return isVisibleMobile;
    }

    public void setVisibleMobile(boolean visibleMobile) {
        isVisibleMobile = visibleMobile;
    }

    public boolean isExpandMobile() {
        return isExpandMobile;
    }

    public void setExpandMobile(boolean expandMobile) {
        isExpandMobile = expandMobile;
    }

    public String getIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(String ifEdit) {
        this.ifEdit = ifEdit;
    }

    private String ifEdit;//编辑标识

    public String getIfGroup() {
        return ifGroup;
    }

    public void setIfGroup(String ifGroup) {
        this.ifGroup = ifGroup;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getExtParam2() {
        return extParam2;
    }

    public void setExtParam2(String extParam2) {
        this.extParam2 = extParam2;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("SameReturnValue")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getCustomAttrs() {
        return customAttrs;
    }

    public void setCustomAttrs(String customAttrs) {
        this.customAttrs = customAttrs;
    }

    public String getChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(String chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    /**
     * Under JavaBeans naming, getIChecked and setIChecked form a property called IChecked, which
     * stays distinct from the checked property set by setChecked.
     */
    public void setIChecked(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIChecked() {
        return isCheck;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getExtParam() {
        return extParam;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    private String extParam3; //附加参数3


    public String getExtParam3() {
        return extParam3;
    }

    public void setExtParam3(String extParam3) {
        this.extParam3 = extParam3;
    }

    public String getExtParam4() {
        return extParam4;
    }

    public void setExtParam4(String extParam4) {
        this.extParam4 = extParam4;
    }

    public String getExtParam5() {
        return extParam5;
    }

    public void setExtParam5(String extParam5) {
        this.extParam5 = extParam5;
    }

    private String extParam4; //附加参数4
    private String extParam5; //附加参数5

    @Override
    public String getClassifyId() {
        return id;
    }

    @Override
    public String getClassifyPid() {
        return pid;
    }

    @Override
    public String getClassifyName() {
        return name;
    }

    /**
     * Static constants belong to the class, not to any node, so they are not written out when a
     * node is serialized.
     */
    public final static String MATERIAL_KIND = "BPMX.TABLE_NODE"; //物料分类表
    public final static String MATERIAL_NAME = "BPMX.TARGETTHRID"; //物料名称表

}
