/*
 * Holds one configuration record as plain string properties, plus a Long order number, with
 * getters, setters and value-based equals, hashCode and toString. Most string setters trim
 * non-null input before storing it, and the matching getters trim again when reading. regDate,
 * checkDate, categoryCodes, categoryNames, projectIds, exceptionTitle and exceptionNum are stored
 * and returned exactly as given. equals, hashCode and toString are all built with the Apache
 * Commons Lang builders over the same 30 fields. projectIds, exceptionTitle and exceptionNum are
 * not among those 30, so records that differ only in these three compare equal, hash alike and
 * print alike.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class sBusinessConfigMain extends BaseModel
{
    /**
     * Fields are protected, so subclasses and other classes in this package can assign them
     * directly and skip the trimming setters; equals and hashCode read these raw fields, not the
     * trimmed getter values.
     */
    protected String id;
    /**
     * The only non-String property; it has no trimming and is compared with Long.equals inside
     * equals.
     */
    protected Long orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Kept as a raw string: no parsing and no trimming on either set or get.
     */
    protected String regDate;
    protected String memberCode;
    protected String memberName;
    protected String dictFlag;
    protected String groupDictName;
    protected String pid;
    protected String isDict;
    protected String editModel;
    protected String tblName;
    protected String keyField;
    protected String pkeyField;
    protected String flagField;
    protected String orderField;
    protected String membercodeField;
    protected String dictType;
    /**
     * categoryCodes and categoryNames have plain accessors with no trimming, unlike most
     * neighbouring fields.
     */
    protected String categoryCodes;
    protected String categoryNames;
    protected String dataStatus;
    protected String checkStaffId;
    protected String checkStaffName;
    protected String checkDate;
    protected String isMenu;
    protected String isEvluated;
    /**
     * projectIds, exceptionTitle and exceptionNum are left out of equals, hashCode and toString.
     */
    protected String projectIds;
    protected String titleColor;
    protected String checkFrequence;
    protected String exceptionTitle;
    protected String exceptionNum;

    /**
     * Returns the stored value unchanged; no trim is applied here or in the setter.
     */
    public String getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(String projectIds) {
        this.projectIds = projectIds;
    }





    /**
     * Plain accessor pair; exceptionNum is likewise a string with no numeric check.
     */
    public String getExceptionTitle() {
        return exceptionTitle;
    }

    public void setExceptionTitle(String exceptionTitle) {
        this.exceptionTitle = exceptionTitle;
    }

    public String getExceptionNum() {
        return exceptionNum;
    }

    public void setExceptionNum(String exceptionNum) {
        this.exceptionNum = exceptionNum;
    }


    /**
     * Trims surrounding whitespace before storing; a null argument is stored as null. For example,
     * setId(" A1 ") stores "A1", and setId("   ") stores "", not null.
     */
    public void setId(String id)
    {
        if(id != null){
            this.id = id.trim();
        }
        else {
            this.id = id;
        }
    }

    /**
     * get Id
     *
     * @return
     */
    public String getId()
    {
        // Trims again on read, so a value written straight into the protected field with spaces
        // still comes back trimmed. Null passes through as null.
        return this.id != null ? this.id.trim() : this.id;
    }

    /**
     * Both branches store the argument unchanged, so null clears the order number.
     */
    public void setOrderNo(Long orderNo)
    {
        if(orderNo != null){
            this.orderNo = orderNo;
        }
        else {
            this.orderNo = orderNo;
        }
    }

    /**
     * get OrderNo
     *
     * @return
     */
    public Long getOrderNo()
    {
        // Either branch of the conditional yields the field itself, so this returns the stored
        // Long or null.
        return this.orderNo != null ? this.orderNo : this.orderNo;
    }

    /**
     * Same trim-on-write rule as setId. A whitespace-only remark becomes an empty string, so
     * callers that test for null will not see it as missing.
     */
    public void setRemark(String remark)
    {
        if(remark != null){
            this.remark = remark.trim();
        }
        else {
            this.remark = remark;
        }
    }

    /**
     * get Remark
     *
     * @return
     */
    public String getRemark()
    {
        return this.remark != null ? this.remark.trim() : this.remark;
    }

    /**
     * Trimmed on write and on read, like the other staff and member identifiers below.
     */
    public void setRegStaffId(String regStaffId)
    {
        if(regStaffId != null){
            this.regStaffId = regStaffId.trim();
        }
        else {
            this.regStaffId = regStaffId;
        }
    }

    /**
     * get RegStaffId
     *
     * @return
     */
    public String getRegStaffId()
    {
        return this.regStaffId != null ? this.regStaffId.trim() : this.regStaffId;
    }

    public void setRegStaffName(String regStaffName)
    {
        if(regStaffName != null){
            this.regStaffName = regStaffName.trim();
        }
        else {
            this.regStaffName = regStaffName;
        }
    }

    /**
     * get RegStaffName
     *
     * @return
     */
    public String getRegStaffName()
    {
        return this.regStaffName != null ? this.regStaffName.trim() : this.regStaffName;
    }

    /**
     * Unlike most setters here, this one never trims: " 2x " is kept with its spaces, and both
     * branches assign the argument as is.
     */
    public void setRegDate(String regDate)
    {
        if(regDate != null){
            this.regDate = regDate;
        }
        else {
            this.regDate = regDate;
        }
    }

    /**
     * get RegDate
     *
     * @return
     */
    public String getRegDate()
    {
        // Returns the stored string or null unchanged.
        return this.regDate != null ? this.regDate : this.regDate;
    }

    /**
     * Trimmed on write; the getter trims again for values assigned directly to the field.
     */
    public void setMemberCode(String memberCode)
    {
        if(memberCode != null){
            this.memberCode = memberCode.trim();
        }
        else {
            this.memberCode = memberCode;
        }
    }

    /**
     * get MemberCode
     *
     * @return
     */
    public String getMemberCode()
    {
        return this.memberCode != null ? this.memberCode.trim() : this.memberCode;
    }

    public void setMemberName(String memberName)
    {
        if(memberName != null){
            this.memberName = memberName.trim();
        }
        else {
            this.memberName = memberName;
        }
    }

    /**
     * get MemberName
     *
     * @return
     */
    public String getMemberName()
    {
        return this.memberName != null ? this.memberName.trim() : this.memberName;
    }

    /**
     * Stored trimmed, so a flag sent as "1 " compares equal to "1" once it has gone through this
     * setter.
     */
    public void setDictFlag(String dictFlag)
    {
        if(dictFlag != null){
            this.dictFlag = dictFlag.trim();
        }
        else {
            this.dictFlag = dictFlag;
        }
    }

    /**
     * get DictFlag
     *
     * @return
     */
    public String getDictFlag()
    {
        return this.dictFlag != null ? this.dictFlag.trim() : this.dictFlag;
    }

    public void setGroupDictName(String groupDictName)
    {
        if(groupDictName != null){
            this.groupDictName = groupDictName.trim();
        }
        else {
            this.groupDictName = groupDictName;
        }
    }

    /**
     * get GroupDictName
     *
     * @return
     */
    public String getGroupDictName()
    {
        return this.groupDictName != null ? this.groupDictName.trim() : this.groupDictName;
    }

    /**
     * Stored trimmed; null is kept as null rather than turned into an empty string.
     */
    public void setPid(String pid)
    {
        if(pid != null){
            this.pid = pid.trim();
        }
        else {
            this.pid = pid;
        }
    }

    /**
     * get Pid
     *
     * @return
     */
    public String getPid()
    {
        return this.pid != null ? this.pid.trim() : this.pid;
    }

    public void setIsDict(String isDict)
    {
        if(isDict != null){
            this.isDict = isDict.trim();
        }
        else {
            this.isDict = isDict;
        }
    }

    /**
     * get IsDict
     *
     * @return
     */
    public String getIsDict()
    {
        return this.isDict != null ? this.isDict.trim() : this.isDict;
    }

    public void setEditModel(String editModel)
    {
        if(editModel != null){
            this.editModel = editModel.trim();
        }
        else {
            this.editModel = editModel;
        }
    }

    /**
     * get EditModel
     *
     * @return
     */
    public String getEditModel()
    {
        return this.editModel != null ? this.editModel.trim() : this.editModel;
    }

    /**
     * Table name stored trimmed, so stray spaces in incoming values do not reach the field.
     */
    public void setTblName(String tblName)
    {
        if(tblName != null){
            this.tblName = tblName.trim();
        }
        else {
            this.tblName = tblName;
        }
    }

    /**
     * get TblName
     *
     * @return
     */
    public String getTblName()
    {
        return this.tblName != null ? this.tblName.trim() : this.tblName;
    }

    /**
     * keyField, pkeyField, flagField, orderField and membercodeField all follow the same
     * trim-on-write and trim-on-read pattern.
     */
    public void setKeyField(String keyField)
    {
        if(keyField != null){
            this.keyField = keyField.trim();
        }
        else {
            this.keyField = keyField;
        }
    }

    /**
     * get KeyField
     *
     * @return
     */
    public String getKeyField()
    {
        return this.keyField != null ? this.keyField.trim() : this.keyField;
    }

    public void setPkeyField(String pkeyField)
    {
        if(pkeyField != null){
            this.pkeyField = pkeyField.trim();
        }
        else {
            this.pkeyField = pkeyField;
        }
    }

    /**
     * get PkeyField
     *
     * @return
     */
    public String getPkeyField()
    {
        return this.pkeyField != null ? this.pkeyField.trim() : this.pkeyField;
    }

    public void setFlagField(String flagField)
    {
        if(flagField != null){
            this.flagField = flagField.trim();
        }
        else {
            this.flagField = flagField;
        }
    }

    /**
     * get FlagField
     *
     * @return
     */
    public String getFlagField()
    {
        return this.flagField != null ? this.flagField.trim() : this.flagField;
    }

    public void setOrderField(String orderField)
    {
        if(orderField != null){
            this.orderField = orderField.trim();
        }
        else {
            this.orderField = orderField;
        }
    }

    /**
     * get OrderField
     *
     * @return
     */
    public String getOrderField()
    {
        return this.orderField != null ? this.orderField.trim() : this.orderField;
    }

    public void setMembercodeField(String membercodeField)
    {
        if(membercodeField != null){
            this.membercodeField = membercodeField.trim();
        }
        else {
            this.membercodeField = membercodeField;
        }
    }

    /**
     * get MembercodeField
     *
     * @return
     */
    public String getMembercodeField()
    {
        return this.membercodeField != null ? this.membercodeField.trim() : this.membercodeField;
    }

    /**
     * Stored trimmed; null stays null.
     */
    public void setDictType(String dictType)
    {
        if(dictType != null){
            this.dictType = dictType.trim();
        }
        else {
            this.dictType = dictType;
        }
    }

    /**
     * get DictType
     *
     * @return
     */
    public String getDictType()
    {
        return this.dictType != null ? this.dictType.trim() : this.dictType;
    }

    /**
     * Assigned without trimming or a null check; the getter returns it unchanged as well.
     */
    public void setCategoryCodes(String categoryCodes)
    {
        this.categoryCodes = categoryCodes;
    }

    /**
     * get CategoryCodes
     *
     * @return
     */
    public String getCategoryCodes()
    {
        return this.categoryCodes;
    }

    public void setCategoryNames(String categoryNames)
    {
        this.categoryNames = categoryNames;
    }

    /**
     * get CategoryNames
     *
     * @return
     */
    public String getCategoryNames()
    {
        return this.categoryNames;
    }

    /**
     * Trimmed on write, so " 1" and "1" give the same stored status and the same equals result.
     */
    public void setDataStatus(String dataStatus)
    {
        if(dataStatus != null){
            this.dataStatus = dataStatus.trim();
        }
        else {
            this.dataStatus = dataStatus;
        }
    }

    /**
     * get DataStatus
     *
     * @return
     */
    public String getDataStatus()
    {
        return this.dataStatus != null ? this.dataStatus.trim() : this.dataStatus;
    }

    public void setCheckStaffId(String checkStaffId)
    {
        if(checkStaffId != null){
            this.checkStaffId = checkStaffId.trim();
        }
        else {
            this.checkStaffId = checkStaffId;
        }
    }

    /**
     * get CheckStaffId
     *
     * @return
     */
    public String getCheckStaffId()
    {
        return this.checkStaffId != null ? this.checkStaffId.trim() : this.checkStaffId;
    }

    public void setCheckStaffName(String checkStaffName)
    {
        if(checkStaffName != null){
            this.checkStaffName = checkStaffName.trim();
        }
        else {
            this.checkStaffName = checkStaffName;
        }
    }

    /**
     * get CheckStaffName
     *
     * @return
     */
    public String getCheckStaffName()
    {
        return this.checkStaffName != null ? this.checkStaffName.trim() : this.checkStaffName;
    }

    /**
     * Stored unchanged like regDate; the two branches assign the same value.
     */
    public void setCheckDate(String checkDate)
    {
        if(checkDate != null){
            this.checkDate = checkDate;
        }
        else {
            this.checkDate = checkDate;
        }
    }

    /**
     * get CheckDate
     *
     * @return
     */
    public String getCheckDate()
    {
        return this.checkDate != null ? this.checkDate : this.checkDate;
    }

    /**
     * isMenu, isEvluated, titleColor and checkFrequence below share the same trimming behaviour.
     */
    public void setIsMenu(String isMenu)
    {
        if(isMenu != null){
            this.isMenu = isMenu.trim();
        }
        else {
            this.isMenu = isMenu;
        }
    }

    /**
     * get IsMenu
     *
     * @return
     */
    public String getIsMenu()
    {
        return this.isMenu != null ? this.isMenu.trim() : this.isMenu;
    }

    public void setIsEvluated(String isEvluated)
    {
        if(isEvluated != null){
            this.isEvluated = isEvluated.trim();
        }
        else {
            this.isEvluated = isEvluated;
        }
    }

    /**
     * get IsEvluated
     *
     * @return
     */
    public String getIsEvluated()
    {
        return this.isEvluated != null ? this.isEvluated.trim() : this.isEvluated;
    }

    /**
     * Stored trimmed, so a colour value passed with spaces around it is kept without them.
     */
    public void setTitleColor(String titleColor)
    {
        if(titleColor != null){
            this.titleColor = titleColor.trim();
        }
        else {
            this.titleColor = titleColor;
        }
    }

    /**
     * get TitleColor
     *
     * @return
     */
    public String getTitleColor()
    {
        return this.titleColor != null ? this.titleColor.trim() : this.titleColor;
    }

    /**
     * Stored trimmed; the value is text, with no numeric parsing.
     */
    public void setCheckFrequence(String checkFrequence)
    {
        if(checkFrequence != null){
            this.checkFrequence = checkFrequence.trim();
        }
        else {
            this.checkFrequence = checkFrequence;
        }
    }

    /**
     * get CheckFrequence
     *
     * @return
     */
    public String getCheckFrequence()
    {
        return this.checkFrequence != null ? this.checkFrequence.trim() : this.checkFrequence;
    }

    /**
     * Compares 30 raw fields one by one and does not call the superclass equals.
     */
    public boolean equals(Object object)
    {
        // The instanceof test also returns false for null, so a null argument never reaches the
        // cast.
        if(!(object instanceof sBusinessConfigMain)){
            return false;
        }
        sBusinessConfigMain rhs = (sBusinessConfigMain)object;
        // EqualsBuilder compares each pair with equals, treating two nulls as equal, and once one
        // pair differs the later comparisons cannot make the result true. The field list matches
        // the one used in hashCode, which keeps equal objects hashing alike.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo).append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId).append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate).append(this.memberCode, rhs.memberCode).append(this.memberName, rhs.memberName).append(this.dictFlag, rhs.dictFlag).append(this.groupDictName, rhs.groupDictName).append(this.pid, rhs.pid).append(this.isDict, rhs.isDict).append(this.editModel, rhs.editModel).append(this.tblName, rhs.tblName).append(this.keyField, rhs.keyField).append(this.pkeyField, rhs.pkeyField).append(this.flagField, rhs.flagField).append(this.orderField, rhs.orderField).append(this.membercodeField, rhs.membercodeField).append(this.dictType, rhs.dictType).append(this.categoryCodes, rhs.categoryCodes).append(this.categoryNames, rhs.categoryNames).append(this.dataStatus, rhs.dataStatus).append(this.checkStaffId, rhs.checkStaffId).append(this.checkStaffName, rhs.checkStaffName).append(this.checkDate, rhs.checkDate).append(this.isMenu, rhs.isMenu).append(this.isEvluated, rhs.isEvluated).append(this.titleColor, rhs.titleColor).append(this.checkFrequence, rhs.checkFrequence).isEquals();
    }

    /**
     * Must include the same fields as equals; adding a field to one and not the other breaks
     * hash-based collections.
     */
    public int hashCode()
    {
        // HashCodeBuilder needs a non-zero odd initial value and multiplier, and both constants
        // here are odd. Fields are folded in order, so reordering the appends changes every hash.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.memberName).append(this.dictFlag).append(this.groupDictName).append(this.pid).append(this.isDict).append(this.editModel).append(this.tblName).append(this.keyField).append(this.pkeyField).append(this.flagField).append(this.orderField).append(this.membercodeField).append(this.dictType).append(this.categoryCodes).append(this.categoryNames).append(this.dataStatus).append(this.checkStaffId).append(this.checkStaffName).append(this.checkDate).append(this.isMenu).append(this.isEvluated).append(this.titleColor).append(this.checkFrequence).toHashCode();
    }

    /**
     * Output lists the same 30 fields, in the same order, as equals and hashCode.
     */
    public String toString()
    {
        // Prints the raw field values, so whitespace in a directly assigned field shows up here
        // even though the getter would trim it.
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo).append("remark", this.remark).append("regStaffId", this.regStaffId).append("regStaffName", this.regStaffName).append("regDate", this.regDate).append("memberCode", this.memberCode).append("memberName", this.memberName).append("dictFlag", this.dictFlag).append("groupDictName", this.groupDictName).append("pid", this.pid).append("isDict", this.isDict).append("editModel", this.editModel).append("tblName", this.tblName).append("keyField", this.keyField).append("pkeyField", this.pkeyField).append("flagField", this.flagField).append("orderField", this.orderField).append("membercodeField", this.membercodeField).append("dictType", this.dictType).append("categoryCodes", this.categoryCodes).append("categoryNames", this.categoryNames).append("dataStatus", this.dataStatus).append("checkStaffId", this.checkStaffId).append("checkStaffName", this.checkStaffName).append("checkDate", this.checkDate).append("isMenu", this.isMenu).append("isEvluated", this.isEvluated).append("titleColor", this.titleColor).append("checkFrequence", this.checkFrequence).toString();
    }
}
