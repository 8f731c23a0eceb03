/*
 * Holds one consumption log record: ids, staff and operator fields, member and account, time
 * strings, two Double amounts, and a file name and path. Most String setters trim their input
 * before storing it, and the matching getters trim again on read. A null argument is stored as
 * null, never replaced. equals, hashCode and toString all use the same sixteen fields and read
 * them directly. The last three fields stay outside those methods.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Consumptionlog extends BaseModel {
    /**
     * The fields are protected, so subclasses and same-package code can write them without
     * trimming. The getters would still trim such values, but equals, hashCode and toString see
     * them raw.
     */
    protected Long id;

    protected Long orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    protected String regDate;

    protected String memberCode;

    protected String account;

    protected String occurrenceTime;

    protected Double dividingValue;

    protected String source;

    protected String operatorId;

    protected String operatorName;

    protected Double currentInteargl;

    protected String fileOriginalName;

    protected String filePath;

    /**
     * These three are set and returned unchanged. They are not part of equals, hashCode or
     * toString, so two logs that differ only here compare equal.
     */
    protected String stageCode;
    protected String projectId;
    protected String userId;

    /**
     * Both branches store the argument, so passing null clears id.
     */
    public void setId(Long id) {
        if (id != null) {
            this.id = id;
        } else {
            this.id = id;
        }
    }

    public Long getId() {
        // Both arms of the conditional yield the field, so this returns id as stored, null
        // included.
        return id != null ? id : this.id;
    }
    public void setOrderNo(Long orderNo) {
        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    public Long getOrderNo() {
        return orderNo != null ? orderNo : this.orderNo;
    }
    /**
     * The trimmed text is what gets stored. setRemark("  ok ") stores "ok", and setRemark(null)
     * stores null.
     */
    public void setRemark(String remark) {
        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    /**
     * The value is trimmed again on read. This matters only when the field was written directly.
     * For example, a raw " a " comes back as "a", while equals still compares " a ".
     */
    public String getRemark() {
        return remark != null ? remark.trim() : this.remark;
    }
    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : this.regStaffId;
    }
    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : this.regStaffName;
    }
    /**
     * regDate is stored without trimming, unlike the String fields around it, so surrounding
     * spaces survive into getRegDate and equals.
     */
    public void setRegDate(String regDate) {
        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    public String getRegDate() {
        return regDate != null ? regDate : this.regDate;
    }
    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return memberCode != null ? memberCode.trim() : this.memberCode;
    }
    public void setAccount(String account) {
        if (account != null) {
            this.account = account.trim();
        } else {
            this.account = account;
        }
    }

    public String getAccount() {
        return account != null ? account.trim() : this.account;
    }
    /**
     * occurrenceTime is also stored as given, untrimmed, with null kept as null.
     */
    public void setOccurrenceTime(String occurrenceTime) {
        if (occurrenceTime != null) {
            this.occurrenceTime = occurrenceTime;
        } else {
            this.occurrenceTime = occurrenceTime;
        }
    }

    public String getOccurrenceTime() {
        return occurrenceTime != null ? occurrenceTime : this.occurrenceTime;
    }
    /**
     * The Double is stored as passed. No rounding or range check is applied, and null is allowed.
     */
    public void setDividingValue(Double dividingValue) {
        if (dividingValue != null) {
            this.dividingValue = dividingValue;
        } else {
            this.dividingValue = dividingValue;
        }
    }

    public Double getDividingValue() {
        return dividingValue != null ? dividingValue : this.dividingValue;
    }
    public void setSource(String source) {
        if (source != null) {
            this.source = source.trim();
        } else {
            this.source = source;
        }
    }

    public String getSource() {
        return source != null ? source.trim() : this.source;
    }
    public void setOperatorId(String operatorId) {
        if (operatorId != null) {
            this.operatorId = operatorId.trim();
        } else {
            this.operatorId = operatorId;
        }
    }

    public String getOperatorId() {
        return operatorId != null ? operatorId.trim() : this.operatorId;
    }
    public void setOperatorName(String operatorName) {
        if (operatorName != null) {
            this.operatorName = operatorName.trim();
        } else {
            this.operatorName = operatorName;
        }
    }

    public String getOperatorName() {
        return operatorName != null ? operatorName.trim() : this.operatorName;
    }
    /**
     * This is stored unchanged like dividingValue. Both Double fields take part in equality
     * through Double.equals.
     */
    public void setCurrentInteargl(Double currentInteargl) {
        if (currentInteargl != null) {
            this.currentInteargl = currentInteargl;
        } else {
            this.currentInteargl = currentInteargl;
        }
    }

    public Double getCurrentInteargl() {
        return currentInteargl != null ? currentInteargl : this.currentInteargl;
    }
    public void setFileOriginalName(String fileOriginalName) {
        if (fileOriginalName != null) {
            this.fileOriginalName = fileOriginalName.trim();
        } else {
            this.fileOriginalName = fileOriginalName;
        }
    }

    public String getFileOriginalName() {
        return fileOriginalName != null ? fileOriginalName.trim() : this.fileOriginalName;
    }
    public void setFilePath(String filePath) {
        if (filePath != null) {
            this.filePath = filePath.trim();
        } else {
            this.filePath = filePath;
        }
    }

    public String getFilePath() {
        return filePath != null ? filePath.trim() : this.filePath;
    }

    /**
     * userId, projectId and stageCode use plain accessors without trimming. A value like " u1 " is
     * kept with its spaces.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStageCode() {
        return stageCode;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    /**
     * Anything that is not a Consumptionlog, null included, is unequal. Each of the sixteen fields
     * is compared with null-safe equals, so two null fields match. For the Doubles this means NaN
     * equals NaN, while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object that) {
        return (that instanceof Consumptionlog) && (new EqualsBuilder().append(this.id, ((Consumptionlog) that).id).append(this.orderNo, ((Consumptionlog) that).orderNo).append(this.remark, ((Consumptionlog) that).remark).append(this.regStaffId, ((Consumptionlog) that).regStaffId).append(this.regStaffName, ((Consumptionlog) that).regStaffName).append(this.regDate, ((Consumptionlog) that).regDate).append(this.memberCode, ((Consumptionlog) that).memberCode).append(this.account, ((Consumptionlog) that).account).append(this.occurrenceTime, ((Consumptionlog) that).occurrenceTime).append(this.dividingValue, ((Consumptionlog) that).dividingValue).append(this.source, ((Consumptionlog) that).source).append(this.operatorId, ((Consumptionlog) that).operatorId).append(this.operatorName, ((Consumptionlog) that).operatorName).append(this.currentInteargl, ((Consumptionlog) that).currentInteargl).append(this.fileOriginalName, ((Consumptionlog) that).fileOriginalName).append(this.filePath, ((Consumptionlog) that).filePath).isEquals());
    }

    /**
     * This hashes the same sixteen fields that equals compares, in the same order, so equal logs
     * get equal hash codes. A field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.account).append(this.occurrenceTime).append(this.dividingValue).append(this.source).append(this.operatorId).append(this.operatorName).append(this.currentInteargl).append(this.fileOriginalName).append(this.filePath).toHashCode();
    }

    /**
     * Prints each of the sixteen fields by name with its raw stored value. stageCode, projectId
     * and userId do not appear.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo).append("remark", this.remark).append("regStaffId", this.regStaffId).append("regStaffName", this.regStaffName).append("regDate", this.regDate).append("memberCode", this.memberCode).append("account", this.account).append("occurrenceTime", this.occurrenceTime).append("dividingValue", this.dividingValue).append("source", this.source).append("operatorId", this.operatorId).append("operatorName", this.operatorName).append("currentInteargl", this.currentInteargl).append("fileOriginalName", this.fileOriginalName).append("filePath", this.filePath).toString();
    }
}
