/*
 * Holds one record of seventeen text fields. It is filled either all at once by the positional
 * constructor or field by field through setters after the empty constructor, and read back through
 * matching getters. No method reads more than one field or converts anything. Yes/no values such
 * as checked, isParent, isReturn and chkDisabled, and numeric-looking ones such as len and
 * orderNo, stay Strings that callers must compare as text.
 */
package com.velvenor.managebuilding.entity;

public class TrafToolContent {
    /**
     * After the empty constructor every field is null. The full constructor copies each argument
     * as given, null included.
     */
    private String chkDisabled;
    private String checked;
    private String customAttrs;
    private String dataStatus;
    private String dutyCode;
    private String extParam;
    private String extParam2;
    private String flag;
    private String icon;
    private String id;
    private String isParent;
    private String isReturn;
    private String len;
    private String name;
    private String orderNo;
    private String pid;
    private String type;

    /**
     * Arguments are assigned by position in the order id, pid, name, icon, type, isReturn,
     * isParent, customAttrs, chkDisabled, checked, len, flag, dutyCode, extParam, extParam2,
     * orderNo, dataStatus, which differs from the field declaration order. Since all seventeen are
     * Strings, swapping two arguments compiles without error and silently stores values in the
     * wrong fields.
     */
    public TrafToolContent(String id, String pid, String name, String icon, String type, String isReturn, String isParent, String customAttrs, String chkDisabled, String checked, String len, String flag, String dutyCode, String extParam, String extParam2, String orderNo, String dataStatus) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.isReturn = isReturn;
        this.isParent = isParent;
        this.customAttrs = customAttrs;
        this.chkDisabled = chkDisabled;
        this.checked = checked;
        this.len = len;
        this.flag = flag;
        this.dutyCode = dutyCode;
        this.extParam = extParam;
        this.extParam2 = extParam2;
        this.orderNo = orderNo;
        this.dataStatus = dataStatus;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReturn() {
        return this.isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getIsParent() {
        return this.isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getCustomAttrs() {
        return this.customAttrs;
    }

    public void setCustomAttrs(String customAttrs) {
        this.customAttrs = customAttrs;
    }

    public String getChkDisabled() {
        return this.chkDisabled;
    }

    public void setChkDisabled(String chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    public String getChecked() {
        return this.checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * len is text, so comparing or sorting by it works on characters: "10" sorts before "9".
     */
    public String getLen() {
        return this.len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDutyCode() {
        return this.dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getExtParam() {
        return this.extParam;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public String getExtParam2() {
        return this.extParam2;
    }

    public void setExtParam2(String extParam2) {
        this.extParam2 = extParam2;
    }

    /**
     * orderNo is likewise text, so ordering records by it needs parsing first, and the caller must
     * handle a null or non-numeric value.
     */
    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDataStatus() {
        return this.dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * Leaves every field null, so a caller that sets only some fields gets null back from the
     * rest.
     */
    public TrafToolContent() {
    }
}
