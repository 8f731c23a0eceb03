/*
 * Holds one message record: a header and content, an attachment path with its original file name,
 * registering and checking staff with their dates, a read flag, a status and member fields. Every
 * value is a String in a protected field, read and written only by plain getters and setters that
 * store input as given, with no parsing, validation or defaults.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class Rwjmessagepublic extends BaseModel
{
    /**
     * Protected rather than private, so subclasses can read and write these directly without the
     * setters; every field starts null.
     */
    protected String checkDate;
    protected String checkStaffId;
    protected String checkStaffName;
    /**
     * Any String is accepted; no status values or transitions are defined in this class.
     */
    protected String dataStatus;
    protected String fileOriginalName;
    /**
     * Stored independently of fileOriginalName; setting one does not update the other, so a record
     * can hold a path with no name or the reverse.
     */
    protected String filepath1;
    protected String groupObject;
    protected String id;
    /**
     * A String, not a boolean, so its meaning depends on the text callers store; null, empty and
     * any other value are all accepted as is.
     */
    protected String isRead;
    protected String memberCode;
    protected String messageContent;
    protected String messageHeader;
    protected String orderNo;
    /**
     * Dates here are plain text with no format check; comparing two as Strings only orders them
     * correctly if callers use one fixed, zero-padded format.
     */
    protected String regDate;
    protected String regStaffId;
    protected String regStaffName;
    protected String remark;
    /**
     * tmemberCode and tmemberName are separate fields, so one can be set while the other stays
     * null.
     */
    protected String tmemberCode;
    protected String tmemberName;

    public String getIsRead()
    {
        return isRead;
    }

    public void setIsRead(String isRead)
    {
        this.isRead = isRead;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRegDate() {
        return this.regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getCheckDate() {
        return this.checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getFilepath1() {
        return this.filepath1;
    }

    public void setFilepath1(String filepath1) {
        this.filepath1 = filepath1;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getRemark()
    {
        return this.remark;
    }

    public void setRegStaffId(String regStaffId)
    {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffId()
    {
        return this.regStaffId;
    }

    public void setRegStaffName(String regStaffName)
    {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffName()
    {
        return this.regStaffName;
    }

    public void setMemberCode(String memberCode)
    {
        this.memberCode = memberCode;
    }

    public String getMemberCode()
    {
        return this.memberCode;
    }

    public void setMessageContent(String messageContent)
    {
        this.messageContent = messageContent;
    }

    public String getMessageContent()
    {
        return this.messageContent;
    }

    public void setMessageHeader(String messageHeader)
    {
        this.messageHeader = messageHeader;
    }

    public String getMessageHeader()
    {
        return this.messageHeader;
    }

    public void setFileOriginalName(String fileOriginalName)
    {
        this.fileOriginalName = fileOriginalName;
    }

    public String getFileOriginalName()
    {
        return this.fileOriginalName;
    }

    public void setGroupObject(String groupObject)
    {
        this.groupObject = groupObject;
    }

    public String getGroupObject()
    {
        return this.groupObject;
    }

    public void setTmemberCode(String tmemberCode)
    {
        this.tmemberCode = tmemberCode;
    }

    public String getTmemberCode()
    {
        return this.tmemberCode;
    }

    public void setTmemberName(String tmemberName)
    {
        this.tmemberName = tmemberName;
    }

    public String getTmemberName()
    {
        return this.tmemberName;
    }

    public void setDataStatus(String dataStatus)
    {
        this.dataStatus = dataStatus;
    }

    public String getDataStatus()
    {
        return this.dataStatus;
    }

    public void setCheckStaffId(String checkStaffId)
    {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffId()
    {
        return this.checkStaffId;
    }

    public void setCheckStaffName(String checkStaffName)
    {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckStaffName()
    {
        return this.checkStaffName;
    }
}
