/*
 * Carries one attachment record as a flat set of String fields covering check, creation,
 * registration, update and sdefprop details, with getters and setters that store and return values
 * unchanged. The only behaviour beyond the accessors is toString, which presents the record by its
 * sdefpropValue so the object can go straight into string concatenation or a text list. Being
 * Serializable with a fixed serialVersionUID, instances written earlier still read back as long as
 * the field set stays compatible.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Description: 附件
 * 
 */
public class LatestAnnounceMentFile implements Serializable
{
    /**
     * Fixing the value means Java does not compute a class-derived one, so adding a field does not
     * by itself break reading older serialized streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields are Strings and start as null; no parsing of the date or time fields, no trimming
     * and no checks happen anywhere in this class.
     */
    private String checkDate;
    private String checkStaffId;
    private String checkStaffName;
    private String createBy;
    private String createtime;
    private String dataStatus;
    private String id;
    private String memberCode;
    private String orderNo;
    private String projectId;
    private String regDate;
    private String regStaffId;
    private String regStaffName;
    private String remark;
    private String sdefpropBlob;
    private String sdefpropEditKind;
    private String sdefpropFlag;
    private String sdefpropKind;
    private String sdefpropName;
    private String sdefpropPath;
    /**
     * Read by toString; a null here is the one case toString maps to an empty string.
     */
    private String sdefpropValue;
    private String updateBy;
    private String updatetime;

    /**
     * Each accessor below is a direct read or write of its field, so a setter accepts null, empty
     * or any text without complaint.
     */
    public String getCheckDate()
    {
        return checkDate;
    }

    public void setCheckDate(String checkDate)
    {
        this.checkDate = checkDate;
    }

    public String getCheckStaffId()
    {
        return checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId)
    {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffName()
    {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName)
    {
        this.checkStaffName = checkStaffName;
    }

    public String getCreateBy()
    {
        return createBy;
    }

    public void setCreateBy(String createBy)
    {
        this.createBy = createBy;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public String getDataStatus()
    {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus)
    {
        this.dataStatus = dataStatus;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getMemberCode()
    {
        return memberCode;
    }

    public void setMemberCode(String memberCode)
    {
        this.memberCode = memberCode;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getProjectId()
    {
        return projectId;
    }

    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    public String getRegDate()
    {
        return regDate;
    }

    public void setRegDate(String regDate)
    {
        this.regDate = regDate;
    }

    public String getRegStaffId()
    {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId)
    {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffName()
    {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName)
    {
        this.regStaffName = regStaffName;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * sdefpropBlob is held as a String like the rest; nothing here converts or sizes it.
     */
    public String getSdefpropBlob()
    {
        return sdefpropBlob;
    }

    public void setSdefpropBlob(String sdefpropBlob)
    {
        this.sdefpropBlob = sdefpropBlob;
    }

    public String getSdefpropEditKind()
    {
        return sdefpropEditKind;
    }

    public void setSdefpropEditKind(String sdefpropEditKind)
    {
        this.sdefpropEditKind = sdefpropEditKind;
    }

    public String getSdefpropFlag()
    {
        return sdefpropFlag;
    }

    public void setSdefpropFlag(String sdefpropFlag)
    {
        this.sdefpropFlag = sdefpropFlag;
    }

    public String getSdefpropKind()
    {
        return sdefpropKind;
    }

    public void setSdefpropKind(String sdefpropKind)
    {
        this.sdefpropKind = sdefpropKind;
    }

    public String getSdefpropName()
    {
        return sdefpropName;
    }

    public void setSdefpropName(String sdefpropName)
    {
        this.sdefpropName = sdefpropName;
    }

    public String getSdefpropPath()
    {
        return sdefpropPath;
    }

    public void setSdefpropPath(String sdefpropPath)
    {
        this.sdefpropPath = sdefpropPath;
    }

    public String getSdefpropValue()
    {
        return sdefpropValue;
    }

    public void setSdefpropValue(String sdefpropValue)
    {
        this.sdefpropValue = sdefpropValue;
    }

    public String getUpdateBy()
    {
        return updateBy;
    }

    public void setUpdateBy(String updateBy)
    {
        this.updateBy = updateBy;
    }

    public String getUpdatetime()
    {
        return updatetime;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }

    /**
     * Never returns null: when sdefpropValue is null the result is "", otherwise it is
     * sdefpropValue itself. A record with value "A" prints as "A" and one with no value prints as
     * nothing, regardless of every other field.
     */
    @Override
    public String toString()
    {
        return sdefpropValue != null ? sdefpropValue : "";
    }
}
