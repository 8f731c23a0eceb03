/*
 * Holds one project account entry: project, stage and stage detail, person in charge, participant,
 * labour, current and settled costs, payment rate and description, status and flow status, plus a
 * list of RProjectAccountSub rows. The protected string fields from id to dataStatus, except
 * regDate, are trimmed by their setters and again by their getters, so surrounding whitespace does
 * not reach callers. The remaining fields are stored as given. equals, hashCode and toString all
 * work over the same eighteen fields, id through dataStatus. isEditable decides its answer from
 * dataStatus alone.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RProjectAccountList extends BaseModel {
    protected String id;
    protected Long orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String regDate;
    protected String memberCode;
    protected String projectId;
    protected String projectName;
    protected String stageId;
    protected String stageName;
    protected String chargeManId;
    protected String chargeManName;
    protected String participantId;
    protected String participantName;
    /**
     * Costs are kept as text and trimmed by their setters; nothing here parses them as numbers, so
     * " 1200.50 " is stored as "1200.50" and never checked.
     */
    protected String labourCost;
    protected String thisCost;
    protected String dataStatus;
    /**
     * runId, defId and settledCost are plain strings that are not trimmed, and they take no part
     * in equals or hashCode.
     */
    protected String runId;
    protected String defId;
    protected String settledCost;
    /**
     * Shared by reference: the getter returns and the setter stores the same ArrayList without
     * copying, so changes a caller makes to it show up in this entry. It stays null until set and
     * is left out of equals, hashCode and toString.
     */
    private ArrayList<RProjectAccountSub> subList;
    private String stageDetailId;
    private String stageDetailName;
    private String paymentDesc;
    private String paymentRate;
    /**
     * Separate from dataStatus; isEditable reads only dataStatus, so setting this alone does not
     * change editability.
     */
    private String flowStatus;

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getPaymentRate() {
        return paymentRate;
    }

    public void setPaymentRate(String paymentRate) {
        this.paymentRate = paymentRate;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getStageDetailId() {
        return stageDetailId;
    }

    public void setStageDetailId(String stageDetailId) {
        this.stageDetailId = stageDetailId;
    }

    public String getStageDetailName() {
        return stageDetailName;
    }

    public void setStageDetailName(String stageDetailName) {
        this.stageDetailName = stageDetailName;
    }

    public ArrayList<RProjectAccountSub> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<RProjectAccountSub> subList) {
        this.subList = subList;
    }

    public String getSettledCost() {
        return settledCost;
    }

    public void setSettledCost(String settledCost) {
        this.settledCost = settledCost;
    }

    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public String getDefId() {
        return defId;
    }

    public void setDefId(String defId) {
        this.defId = defId;
    }

    /**
     * Trims on write so that equals and hashCode, which read the field directly, see the trimmed
     * value; " P01 " is stored as "P01" and null stays null. The other trimmed setters follow the
     * same pattern.
     */
    public void setId(String id) {
        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    public String getId() {
        // Trims again on read, which also covers a value placed in the protected field directly,
        // for example by a subclass; null comes back as null.
        return this.id != null ? this.id.trim() : this.id;
    }

    /**
     * Stored as given, null included; orderNo is one of the fields equals and hashCode compare.
     */
    public void setOrderNo(Long orderNo) {
        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    public Long getOrderNo() {
        return this.orderNo != null ? this.orderNo : this.orderNo;
    }

    public void setRemark(String remark) {
        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        return this.remark != null ? this.remark.trim() : this.remark;
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return this.regStaffId != null ? this.regStaffId.trim() : this.regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return this.regStaffName != null ? this.regStaffName.trim() : this.regStaffName;
    }

    /**
     * Unlike the neighbouring string setters this one does not trim, so a date with surrounding
     * spaces is stored, returned and compared as written.
     */
    public void setRegDate(String regDate) {
        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    public String getRegDate() {
        return this.regDate != null ? this.regDate : this.regDate;
    }

    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return this.memberCode != null ? this.memberCode.trim() : this.memberCode;
    }

    public void setProjectId(String projectId) {
        if (projectId != null) {
            this.projectId = projectId.trim();
        } else {
            this.projectId = projectId;
        }
    }

    public String getProjectId() {
        return this.projectId != null ? this.projectId.trim() : this.projectId;
    }

    public void setProjectName(String projectName) {
        if (projectName != null) {
            this.projectName = projectName.trim();
        } else {
            this.projectName = projectName;
        }
    }

    public String getProjectName() {
        return this.projectName != null ? this.projectName.trim() : this.projectName;
    }

    public void setStageId(String stageId) {
        if (stageId != null) {
            this.stageId = stageId.trim();
        } else {
            this.stageId = stageId;
        }
    }

    public String getStageId() {
        return this.stageId != null ? this.stageId.trim() : this.stageId;
    }

    public void setStageName(String stageName) {
        if (stageName != null) {
            this.stageName = stageName.trim();
        } else {
            this.stageName = stageName;
        }
    }

    public String getStageName() {
        return this.stageName != null ? this.stageName.trim() : this.stageName;
    }

    public void setChargeManId(String chargeManId) {
        if (chargeManId != null) {
            this.chargeManId = chargeManId.trim();
        } else {
            this.chargeManId = chargeManId;
        }
    }

    public String getChargeManId() {
        return this.chargeManId != null ? this.chargeManId.trim() : this.chargeManId;
    }

    public void setChargeManName(String chargeManName) {
        if (chargeManName != null) {
            this.chargeManName = chargeManName.trim();
        } else {
            this.chargeManName = chargeManName;
        }
    }

    public String getChargeManName() {
        return this.chargeManName != null ? this.chargeManName.trim() : this.chargeManName;
    }

    public void setParticipantId(String participantId) {
        if (participantId != null) {
            this.participantId = participantId.trim();
        } else {
            this.participantId = participantId;
        }
    }

    public String getParticipantId() {
        return this.participantId != null ? this.participantId.trim() : this.participantId;
    }

    public void setParticipantName(String participantName) {
        if (participantName != null) {
            this.participantName = participantName.trim();
        } else {
            this.participantName = participantName;
        }
    }

    public String getParticipantName() {
        return this.participantName != null ? this.participantName.trim() : this.participantName;
    }

    public void setLabourCost(String labourCost) {
        if (labourCost != null) {
            this.labourCost = labourCost.trim();
        } else {
            this.labourCost = labourCost;
        }
    }

    public String getLabourCost() {
        return this.labourCost != null ? this.labourCost.trim() : this.labourCost;
    }

    public void setThisCost(String thisCost) {
        if (thisCost != null) {
            this.thisCost = thisCost.trim();
        } else {
            this.thisCost = thisCost;
        }
    }

    public String getThisCost() {
        return this.thisCost != null ? this.thisCost.trim() : this.thisCost;
    }

    /**
     * Trimming here lets isEditable compare the field exactly: " new " is stored as "new".
     */
    public void setDataStatus(String dataStatus) {
        if (dataStatus != null) {
            this.dataStatus = dataStatus.trim();
        } else {
            this.dataStatus = dataStatus;
        }
    }

    public String getDataStatus() {
        return this.dataStatus != null ? this.dataStatus.trim() : this.dataStatus;
    }

    /**
     * Equal when o is an RProjectAccountList, subclasses included, and all eighteen fields from id
     * to dataStatus match; null gives false through the instanceof test. Fields compare as stored,
     * so two entries that differ only in runId, defId, settledCost, subList, the stage detail and
     * payment fields, flowStatus, dataStatusName or billNo are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RProjectAccountList)) {
            return false;
        }
        RProjectAccountList other = (RProjectAccountList) o;
        return new EqualsBuilder().append(this.id, other.id).append(this.orderNo, other.orderNo)
                .append(this.remark, other.remark).append(this.regStaffId, other.regStaffId)
                .append(this.regStaffName, other.regStaffName).append(this.regDate, other.regDate).append(this.memberCode,
                        other.memberCode)
                .append(this.projectId, other.projectId).append(this.projectName, other.projectName).append(this.stageId,
                        other.stageId)
                .append(this.stageName, other.stageName).append(this.chargeManId, other.chargeManId).append(this.chargeManName,
                        other.chargeManName)
                .append(this.participantId, other.participantId).append(this.participantName, other.participantName).append(this.labourCost,
                        other.labourCost)
                .append(this.thisCost, other.thisCost).append(this.dataStatus, other.dataStatus).isEquals();
    }

    /**
     * Hashes the same eighteen fields that equals compares, so equal entries hash alike; a field
     * added to one method must be added to the other. HashCodeBuilder requires both seeds to be
     * odd, and changing them changes every hash.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(
                this.regStaffName).append(this.regDate).append(this.memberCode).append(this.projectId).append(this.projectName).append(this.stageId).append(
                this.stageName).append(this.chargeManId).append(this.chargeManName).append(this.participantId).append(this.participantName).append(
                this.labourCost).append(this.thisCost).append(this.dataStatus).toHashCode();
    }

    /**
     * Lists the same eighteen fields by name; subList and the fields declared after them do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo).append("remark", this.remark).append("regStaffId",
                this.regStaffId).append("regStaffName", this.regStaffName).append("regDate", this.regDate).append("memberCode", this.memberCode).append(
                "projectId", this.projectId).append("projectName", this.projectName).append("stageId", this.stageId).append("stageName", this.stageName).append(
                "chargeManId", this.chargeManId).append("chargeManName", this.chargeManName).append("participantId", this.participantId).append(
                "participantName", this.participantName).append("labourCost", this.labourCost).append("thisCost", this.thisCost).append("dataStatus",
                this.dataStatus).toString();
    }

    /**
     * Not derived from dataStatus here; it holds whatever a caller stores and is left out of
     * equals, hashCode and toString.
     */
    private String dataStatusName;

    public String getDataStatusName() {
        return dataStatusName;
    }

    public void setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
    }

    /**
     * True only when the stored dataStatus is exactly "new" or "abort". The test is
     * case-sensitive, so "New" gives false. A null status gives false because the literal is the
     * receiver.
     */
    public boolean isEditable() {
        return "new".equals(dataStatus) || "abort".equals(dataStatus);
    }

    /**
     * Not trimmed, and not part of equals, hashCode or toString.
     */
    private String billNo;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
}
