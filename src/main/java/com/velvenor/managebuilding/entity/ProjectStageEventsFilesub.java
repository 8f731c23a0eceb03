/*
 * Describes one attachment record: a file path, type and name, a mainId link and registration
 * details. ProjectStageEvents keeps lists of these as images and files. The only constructor fills
 * id, filePath and fileType, leaving the other fields null until their setters run. Equality,
 * hashing and the text form cover all twelve fields, so any difference, even in remark or orderNo,
 * makes two attachments unequal.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ProjectStageEventsFilesub extends BaseModel {

    /**
     * Stores the three values without checking them; because this is the only constructor, Java
     * supplies no no-argument one, so every instance must be created with these three arguments.
     */
    public ProjectStageEventsFilesub(String id, String filePath, String fileType) {
        this.id = id;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    protected String id;

    protected Long orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    protected String regDate;

    protected String memberCode;

    protected String memberName;

    /**
     * Only stored; nothing here checks that it points at an existing record, but it takes part in
     * equals, so the same file under two different mainIds gives two unequal attachments.
     */
    protected String mainId;

    /**
     * Set at construction and settable again later; compared as an exact String.
     */
    protected String fileType;

    protected String fileName;

    protected String filePath;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public Long getOrderNo() {
        return this.orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffId() {
        return this.regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffName() {
        return this.regStaffName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return this.regDate;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMainId() {
        return this.mainId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * @return 文件类型
     */
    public String getFileType() {
        return this.fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    /**
     * Two attachments built by the constructor with the same id, path and type, and with nothing
     * else set, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProjectStageEventsFilesub)) {
            return false;
        }

        ProjectStageEventsFilesub rhs = (ProjectStageEventsFilesub) o;

        return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo)
            .append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId)
            .append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate)
            .append(this.memberCode, rhs.memberCode).append(this.memberName, rhs.memberName)
            .append(this.mainId, rhs.mainId).append(this.fileType, rhs.fileType)
            .append(this.fileName, rhs.fileName).append(this.filePath, rhs.filePath).isEquals();
    }

    /**
     * Same field order as equals so equal attachments hash alike; both odd seeds match those in
     * ProjectStageEvents.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo)
            .append(this.remark).append(this.regStaffId).append(this.regStaffName)
            .append(this.regDate).append(this.memberCode).append(this.memberName)
            .append(this.mainId).append(this.fileType).append(this.fileName).append(this.filePath)
            .toHashCode();
    }

    /**
     * Unlike ProjectStageEvents, prints every field under its own field name.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo)
            .append("remark", this.remark).append("regStaffId", this.regStaffId)
            .append("regStaffName", this.regStaffName).append("regDate", this.regDate)
            .append("memberCode", this.memberCode).append("memberName", this.memberName)
            .append("mainId", this.mainId).append("fileType", this.fileType)
            .append("fileName", this.fileName).append("filePath", this.filePath).toString();
    }

}
