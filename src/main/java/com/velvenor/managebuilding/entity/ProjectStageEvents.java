/*
 * Carries one project stage event as a mutable bean: who registered it, which stage, when, where
 * and what happened, who was in charge and who took part, plus image and file attachments held as
 * lists of ProjectStageEventsFilesub. Values move in and out through plain getters and setters
 * that neither check nor convert them, so any field stays null until set. Equality, hashing and
 * the text form all use the same seventeen core fields, id through memberName. The attachment
 * lists, projectName, commentary, count and the fields after them never affect whether two
 * instances are equal.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ProjectStageEvents extends BaseModel {
    protected String id;

    /**
     * The only numeric field; as a Long it stays null, not zero, until set.
     */
    protected Long orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    protected String regDate;

    protected String stageCode;

    protected String stageName;

    /**
     * Backs two accessor pairs, getHdate/setHdate and getHDate/setHDate, so a value written
     * through either pair is read back through both.
     */
    protected String hdate;
    protected String hplace;

    protected String hdesc;

    protected String chargeStaffId;

    protected String chargeStaffName;

    /**
     * Several participants are kept in one String; nothing here splits or joins it, and nothing
     * checks that it lines up with partakeStaffNames.
     */
    protected String partakeStaffIds;

    protected String partakeStaffNames;

    protected String memberCode;

    protected String memberName;

    /**
     * The getters and setters of both lists hand over the list reference itself, so a caller that
     * changes the returned list changes this entity too.
     */
    protected ArrayList<ProjectStageEventsFilesub> imageList;

    protected ArrayList<ProjectStageEventsFilesub> fileList;

    protected String projectName;

    /**
     * Holds another instance of this same class; it is left out of equals, hashCode and toString,
     * so a nested chain never affects comparison or printing.
     */
    protected ProjectStageEvents commentary;//评论

    /**
     * Kept as a String rather than a number, and excluded from comparisons.
     */
    protected String count;//记录条数

    /**
     * projectId and the fields after it sit outside equals and hashCode, so two events that differ
     * only in project or dataStatus still compare equal.
     */
    protected String projectId;

    protected String dataStatus;

    protected String completionNum;

    protected String ifAgree;

    protected String gmName;

    public String getGmName() {
        return gmName;
    }

    public void setGmName(String gmName) {
        this.gmName = gmName;
    }

    public String getCompletionNum() {
        return completionNum;
    }

    public void setCompletionNum(String completionNum) {
        this.completionNum = completionNum;
    }

    /**
     * getHdate and setHdate touch the same field as getHDate and setHDate further down.
     */
    public String getHdate() {
        return hdate;
    }

    public void setHdate(String hdate) {
        this.hdate = hdate;
    }

    public String getIfAgree() {
        return ifAgree;
    }

    public void setIfAgree(String ifAgree) {
        this.ifAgree = ifAgree;
    }

    public ProjectStageEvents getCommentary() {
        return commentary;
    }

    public void setCommentary(ProjectStageEvents commentary) {
        this.commentary = commentary;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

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

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public String getStageCode() {
        return this.stageCode;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageName() {
        return this.stageName;
    }

    /**
     * Writes the same field as setHdate above.
     */
    public void setHDate(String hdate) {
        this.hdate = hdate;
    }

    public String getHDate() {
        return this.hdate;
    }

    public void setHPlace(String hplace) {
        this.hplace = hplace;
    }

    public String getHPlace() {
        return this.hplace;
    }

    public void setHDesc(String hdesc) {
        this.hdesc = hdesc;
    }

    public String getHDesc() {
        return this.hdesc;
    }

    public void setChargeStaffId(String chargeStaffId) {
        this.chargeStaffId = chargeStaffId;
    }

    public String getChargeStaffId() {
        return this.chargeStaffId;
    }

    public void setChargeStaffName(String chargeStaffName) {
        this.chargeStaffName = chargeStaffName;
    }

    public String getChargeStaffName() {
        return this.chargeStaffName;
    }

    public void setPartakeStaffIds(String partakeStaffIds) {
        this.partakeStaffIds = partakeStaffIds;
    }

    public String getPartakeStaffIds() {
        return this.partakeStaffIds;
    }

    public void setPartakeStaffNames(String partakeStaffNames) {
        this.partakeStaffNames = partakeStaffNames;
    }

    public String getPartakeStaffNames() {
        return this.partakeStaffNames;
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

    /**
     * @return 图片附件
     */
    public ArrayList<ProjectStageEventsFilesub> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ProjectStageEventsFilesub> imageList) {
        this.imageList = imageList;
    }

    /**
     * @return 文件附件
     */
    public ArrayList<ProjectStageEventsFilesub> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<ProjectStageEventsFilesub> fileList) {
        this.fileList = fileList;
    }

    /**
     * Uses instanceof, so null gives false and a subclass instance can be equal to this one;
     * superclass state is not consulted.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProjectStageEvents)) {
            return false;
        }

        ProjectStageEvents rhs = (ProjectStageEvents) o;

        // Null on both sides counts as a match for each field, so two freshly built events with
        // nothing set are equal.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo)
            .append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId)
            .append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate)
            .append(this.stageCode, rhs.stageCode).append(this.stageName, rhs.stageName)
            .append(this.hdate, rhs.hdate).append(this.hplace, rhs.hplace)
            .append(this.hdesc, rhs.hdesc).append(this.chargeStaffId, rhs.chargeStaffId)
            .append(this.chargeStaffName, rhs.chargeStaffName)
            .append(this.partakeStaffIds, rhs.partakeStaffIds)
            .append(this.partakeStaffNames, rhs.partakeStaffNames)
            .append(this.memberCode, rhs.memberCode).append(this.memberName, rhs.memberName)
            .isEquals();
    }

    /**
     * Appends the same seventeen fields in the same order as equals, so equal events hash alike.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds to be odd and throws otherwise;
        // ProjectStageEventsFilesub uses the same pair.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo)
            .append(this.remark).append(this.regStaffId).append(this.regStaffName)
            .append(this.regDate).append(this.stageCode).append(this.stageName).append(this.hdate)
            .append(this.hplace).append(this.hdesc).append(this.chargeStaffId)
            .append(this.chargeStaffName).append(this.partakeStaffIds)
            .append(this.partakeStaffNames).append(this.memberCode).append(this.memberName)
            .toHashCode();
    }

    /**
     * Labels the three h-fields HDate, HPlace and HDesc after their accessors, not the lowercase
     * field names.
     */
    @Override
    public String toString() {
        // Lists and the nested commentary are not printed, so the text never walks into
        // attachments or nested events.
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo)
            .append("remark", this.remark).append("regStaffId", this.regStaffId)
            .append("regStaffName", this.regStaffName).append("regDate", this.regDate)
            .append("stageCode", this.stageCode).append("stageName", this.stageName)
            .append("HDate", this.hdate).append("HPlace", this.hplace).append("HDesc", this.hdesc)
            .append("chargeStaffId", this.chargeStaffId)
            .append("chargeStaffName", this.chargeStaffName)
            .append("partakeStaffIds", this.partakeStaffIds)
            .append("partakeStaffNames", this.partakeStaffNames)
            .append("memberCode", this.memberCode).append("memberName", this.memberName)
            .toString();
    }

}
