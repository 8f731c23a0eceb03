/*
 * Holds one row of process detail values as text, plus a Long order number, on top of whatever
 * BaseModel provides. The eleven fields declared before id are stored and returned as given. Most
 * fields from id onward are trimmed both when set and when read; regDate and orderNo are kept as
 * given. Equality, hashing and the string form all use the same twenty-one fields, id through
 * totalPrice, so the first eleven fields never decide whether two instances match.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The fields are protected, so subclasses and code in the same package can write them directly and
 * skip the trimming setters. The trimming getters still return trimmed text in that case.
 */
public class ProcessDetails extends BaseModel {
    /**
     * The eleven fields from ifFinish through settledCost have plain accessors with no trimming,
     * and equals, hashCode and toString leave them out. Changing one of them never changes how an
     * instance behaves as a HashSet element or HashMap key.
     */
    protected String ifFinish;
    protected String completionNum;//完成数量
    protected String poutAmount;
    protected String tradeKind;
    protected String stageName;
    protected String stageCode;
    protected String planStartTime;

    protected String planEndTime;
    protected String tradeName;
    protected String jobRequirements;
    protected String settledCost;
    /**
     * From id through totalPrice, every field is used by equals, hashCode and toString in this
     * declaration order. A new field added to this group must be appended to all three builders,
     * or equal objects could hash differently.
     */
    protected String id;
    /**
     * This is the only non-String field. EqualsBuilder compares it with Long.equals, so two
     * separate boxed 5L values match.
     */
    protected Long orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Kept as text and, unlike its String neighbours, never trimmed. A value with a trailing space
     * and the same value without it make two instances unequal.
     */
    protected String regDate;
    protected String projectId;
    protected String memberCode;//单体工程id
    protected String mainId;
    protected String yusuanId;
    protected String listNo;
    protected String listName;
    protected String listSubName;
    protected String projectCharacteristic;
    protected String measurementUnit;
    /**
     * Quantities, costs and prices are all strings that nothing here parses or checks. totalPrice
     * is not derived from unitPrice and quantities, and any text, including non-numeric text, is
     * accepted.
     */
    protected String quantities;
    protected String labourCost;
    protected String mainMatCost;
    protected String secdMatCost;
    protected String unitPrice;
    protected String totalPrice;

    /**
     * The accessors from here through setCompletionNum store and return the raw value, so leading
     * or trailing spaces survive and null stays null.
     */
    public String getPoutAmount() {
        return poutAmount;
    }

    public void setPoutAmount(String poutAmount) {
        this.poutAmount = poutAmount;
    }

    public String getTradeKind() {
        return tradeKind;
    }

    public void setTradeKind(String tradeKind) {
        this.tradeKind = tradeKind;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageCode() {
        return stageCode;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getJobRequirements() {
        return jobRequirements;
    }

    public void setJobRequirements(String jobRequirements) {
        this.jobRequirements = jobRequirements;
    }

    public String getSettledCost() {
        return settledCost;
    }

    public void setSettledCost(String settledCost) {
        this.settledCost = settledCost;
    }

    public String getIfFinish() {
        return ifFinish;
    }

    public void setIfFinish(String ifFinish) {
        this.ifFinish = ifFinish;
    }

    public String getCompletionNum() {
        return completionNum;
    }

    public void setCompletionNum(String completionNum) {
        this.completionNum = completionNum;
    }


    /**
     * Trims before storing, so " A1 " is kept as "A1". Null is stored as null, not turned into an
     * empty string. Every String setter below follows this pattern except setRegDate.
     */
    public void setId(String id) {
        if (id != null) {
            id = id.trim();
            this.id = id;
        } else {
            this.id = id;
        }
    }

    /**
     * Trims again on read. This matters only when the field was written directly; a value stored
     * through setId comes back unchanged.
     */
    public String getId() {
        String temp = id != null ? id.trim() : id;
        return temp;
    }

    /**
     * Both branches store the argument as given, so passing null clears the order number and no
     * other value is altered.
     */
    public void setOrderNo(Long orderNo) {
        if (orderNo != null) {
            this.orderNo = (orderNo);
        } else {
            this.orderNo = orderNo;
        }
    }

    /**
     * Returns the stored Long, null included. A caller that unboxes it to a primitive long gets a
     * NullPointerException when it is unset.
     */
    public Long getOrderNo() {
        Long temp = orderNo != null ? orderNo : orderNo;
        return temp;
    }

    public void setRemark(String remark) {
        if (remark != null) {
            remark = remark.trim();
            this.remark = remark;
        } else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        String temp = remark != null ? remark.trim() : remark;
        return temp;
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            regStaffId = regStaffId.trim();
            this.regStaffId = regStaffId;
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        String temp = regStaffId != null ? regStaffId.trim() : regStaffId;
        return temp;
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            regStaffName = regStaffName.trim();
            this.regStaffName = regStaffName;
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        String temp = regStaffName != null ? regStaffName.trim() : regStaffName;
        return temp;
    }

    /**
     * Both branches store the text exactly as passed, with no trim.
     */
    public void setRegDate(String regDate) {
        if (regDate != null) {
            this.regDate = (regDate);
        } else {
            this.regDate = regDate;
        }
    }

    /**
     * Returns regDate untouched, matching setRegDate.
     */
    public String getRegDate() {
        String temp = regDate != null ? regDate : regDate;
        return temp;
    }

    public void setProjectId(String projectId) {
        if (projectId != null) {
            projectId = projectId.trim();
            this.projectId = projectId;
        } else {
            this.projectId = projectId;
        }
    }

    public String getProjectId() {
        String temp = projectId != null ? projectId.trim() : projectId;
        return temp;
    }

    /**
     * A whitespace-only argument becomes an empty string, not null, because only a null check
     * guards the trim.
     */
    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            memberCode = memberCode.trim();
            this.memberCode = memberCode;
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        String temp = memberCode != null ? memberCode.trim() : memberCode;
        return temp;
    }

    public void setMainId(String mainId) {
        if (mainId != null) {
            mainId = mainId.trim();
            this.mainId = mainId;
        } else {
            this.mainId = mainId;
        }
    }

    public String getMainId() {
        String temp = mainId != null ? mainId.trim() : mainId;
        return temp;
    }

    public void setYusuanId(String yusuanId) {
        if (yusuanId != null) {
            yusuanId = yusuanId.trim();
            this.yusuanId = yusuanId;
        } else {
            this.yusuanId = yusuanId;
        }
    }

    public String getYusuanId() {
        String temp = yusuanId != null ? yusuanId.trim() : yusuanId;
        return temp;
    }

    public void setListNo(String listNo) {
        if (listNo != null) {
            listNo = listNo.trim();
            this.listNo = listNo;
        } else {
            this.listNo = listNo;
        }
    }

    public String getListNo() {
        String temp = listNo != null ? listNo.trim() : listNo;
        return temp;
    }

    public void setListName(String listName) {
        if (listName != null) {
            listName = listName.trim();
            this.listName = listName;
        } else {
            this.listName = listName;
        }
    }

    public String getListName() {
        String temp = listName != null ? listName.trim() : listName;
        return temp;
    }

    public void setListSubName(String listSubName) {
        if (listSubName != null) {
            listSubName = listSubName.trim();
            this.listSubName = listSubName;
        } else {
            this.listSubName = listSubName;
        }
    }

    public String getListSubName() {
        String temp = listSubName != null ? listSubName.trim() : listSubName;
        return temp;
    }

    public void setProjectCharacteristic(String projectCharacteristic) {
        if (projectCharacteristic != null) {
            projectCharacteristic = projectCharacteristic.trim();
            this.projectCharacteristic = projectCharacteristic;
        } else {
            this.projectCharacteristic = projectCharacteristic;
        }
    }

    public String getProjectCharacteristic() {
        String temp = projectCharacteristic != null ? projectCharacteristic.trim() : projectCharacteristic;
        return temp;
    }

    public void setMeasurementUnit(String measurementUnit) {
        if (measurementUnit != null) {
            measurementUnit = measurementUnit.trim();
            this.measurementUnit = measurementUnit;
        } else {
            this.measurementUnit = measurementUnit;
        }
    }

    public String getMeasurementUnit() {
        String temp = measurementUnit != null ? measurementUnit.trim() : measurementUnit;
        return temp;
    }

    public void setQuantities(String quantities) {
        if (quantities != null) {
            quantities = quantities.trim();
            this.quantities = quantities;
        } else {
            this.quantities = quantities;
        }
    }

    public String getQuantities() {
        String temp = quantities != null ? quantities.trim() : quantities;
        return temp;
    }

    public void setLabourCost(String labourCost) {
        if (labourCost != null) {
            labourCost = labourCost.trim();
            this.labourCost = labourCost;
        } else {
            this.labourCost = labourCost;
        }
    }

    public String getLabourCost() {
        String temp = labourCost != null ? labourCost.trim() : labourCost;
        return temp;
    }

    public void setMainMatCost(String mainMatCost) {
        if (mainMatCost != null) {
            mainMatCost = mainMatCost.trim();
            this.mainMatCost = mainMatCost;
        } else {
            this.mainMatCost = mainMatCost;
        }
    }

    public String getMainMatCost() {
        String temp = mainMatCost != null ? mainMatCost.trim() : mainMatCost;
        return temp;
    }

    public void setSecdMatCost(String secdMatCost) {
        if (secdMatCost != null) {
            secdMatCost = secdMatCost.trim();
            this.secdMatCost = secdMatCost;
        } else {
            this.secdMatCost = secdMatCost;
        }
    }

    public String getSecdMatCost() {
        String temp = secdMatCost != null ? secdMatCost.trim() : secdMatCost;
        return temp;
    }

    public void setUnitPrice(String unitPrice) {
        if (unitPrice != null) {
            unitPrice = unitPrice.trim();
            this.unitPrice = unitPrice;
        } else {
            this.unitPrice = unitPrice;
        }
    }

    public String getUnitPrice() {
        String temp = unitPrice != null ? unitPrice.trim() : unitPrice;
        return temp;
    }

    public void setTotalPrice(String totalPrice) {
        if (totalPrice != null) {
            totalPrice = totalPrice.trim();
            this.totalPrice = totalPrice;
        } else {
            this.totalPrice = totalPrice;
        }
    }

    public String getTotalPrice() {
        String temp = totalPrice != null ? totalPrice.trim() : totalPrice;
        return temp;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null and any object that is not a ProcessDetails before the cast. It
        // also accepts subclasses, so a subclass instance with the same twenty-one values compares
        // equal.
        if (!(other instanceof ProcessDetails))
            return false;
        ProcessDetails castOther = (ProcessDetails) other;
        // Compares the raw fields, not the getters. A value written untrimmed through subclass
        // code therefore differs from its trimmed form, even though both getters return the same
        // text. Fields from BaseModel and the first eleven fields are ignored, so two rows that
        // differ only in planStartTime are equal.
        return new EqualsBuilder().append(this.id, castOther.id).append(this.orderNo, castOther.orderNo).append(this.remark, castOther.remark).append(this.regStaffId, castOther.regStaffId).append(this.regStaffName, castOther.regStaffName).append(this.regDate, castOther.regDate).append(this.projectId, castOther.projectId).append(this.memberCode, castOther.memberCode).append(this.mainId, castOther.mainId).append(this.yusuanId, castOther.yusuanId).append(this.listNo, castOther.listNo).append(this.listName, castOther.listName).append(this.listSubName, castOther.listSubName).append(this.projectCharacteristic, castOther.projectCharacteristic).append(this.measurementUnit, castOther.measurementUnit).append(this.quantities, castOther.quantities).append(this.labourCost, castOther.labourCost).append(this.mainMatCost, castOther.mainMatCost).append(this.secdMatCost, castOther.secdMatCost).append(this.unitPrice, castOther.unitPrice).append(this.totalPrice, castOther.totalPrice).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal instances get equal codes.
        // Commons Lang requires both seed numbers to be nonzero and odd; changing them changes
        // every hash code but not equality.
        return new HashCodeBuilder(-82280557, -700257973).append(id).append(orderNo).append(remark).append(regStaffId).append(regStaffName).append(regDate).append(projectId).append(memberCode).append(mainId).append(yusuanId).append(listNo).append(listName).append(listSubName).append(projectCharacteristic).append(measurementUnit).append(quantities).append(labourCost).append(mainMatCost).append(secdMatCost).append(unitPrice).append(totalPrice).toHashCode();
    }

    @Override
    public String toString() {
        // Output follows the ToStringBuilder default form: the class name and identity hash, then
        // name=value pairs in brackets. Only id through totalPrice are listed, and null fields
        // print as <null>.
        return new ToStringBuilder(this).append("id", id).append("orderNo", orderNo).append("remark", remark).append("regStaffId", regStaffId).append("regStaffName", regStaffName).append("regDate", regDate).append("projectId", projectId).append("memberCode", memberCode).append("mainId", mainId).append("yusuanId", yusuanId).append("listNo", listNo).append("listName", listName).append("listSubName", listSubName).append("projectCharacteristic", projectCharacteristic).append("measurementUnit", measurementUnit).append("quantities", quantities).append("labourCost", labourCost).append("mainMatCost", mainMatCost).append("secdMatCost", secdMatCost).append("unitPrice", unitPrice).append("totalPrice", totalPrice).toString();
    }

}
