/*
 * Holds one NVR record as a Gson-serializable model. It covers identity and sort order,
 * registration and review staff with their dates, the owning project and its lead, work area and
 * coordinates, connection address and port, channel count, login details and three reserved
 * extension fields. Setters for the protected String fields trim their input, and the matching
 * getters trim again on read. Equality, hashing and the text form all walk one shared field list.
 * Two static helpers map the codes T and F to their display names and back to a list for selection
 * controls.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RNvrIfo extends BaseModel {
    /**
     * 开启
     */
    public static final String CODE_START = "T", NAME_START = "开启";
    /**
    * 关闭
     */
    public static final String CODE_STOP = "F", NAME_STOP = "关闭";
    /**
     * Key of the record; like every protected String below, it is trimmed on the way in and on the
     * way out, but equals and hashCode read the raw field.
     */
    protected String id;
    protected Long orderNo;//排序编号
    protected String remark;//描述
    protected String regStaffId;//登记人id
    protected String regStaffName;//登记人姓名
    /**
     * Gson reads and writes this date through FullDateSeriallizer instead of its default date
     * handling; the annotation works per field, so any new Date field needs its own.
     */
    @JsonAdapter(value = FullDateSeriallizer.class)
    protected Date regDate;//登记日期
    protected String memberCode;//单位代码
    protected String nvrName;//摄像头名称
    protected String nvrVersion;//版本型号
    protected String nvrManu;//制造商
    protected String projectId;//工程id
    protected String projectName;//工程名称
    protected String proPrinId;//项目负责人
    protected String proPrinName;//项目负责人
    protected String workArea;//区域
    protected Double workLon;//经度
    protected Double workLat;//纬度
    protected String nvrIp;//nvr对内访问IP
    protected String nvrPort;//nvr端口号
    protected Long interNum;//通道数量
    protected String nvrAccount;//账号
    protected String nvrPass;//密码
    protected String dataStatus;//数据状态
    protected String checkStaffId;//审核人ID
    protected String checkStaffName;//审核人名称
    /**
     * Uses the same adapter as regDate, so both dates share one JSON date format.
     */
    @JsonAdapter(value = FullDateSeriallizer.class)
    protected Date checkDate;//审核时间
    protected String ext1;//预留字段1
    protected String ext2;//预留字段2
    protected String ext3;//预留字段3
    /**
     * These two are private and are left out of equals, hashCode and toString, so two records that
     * differ only here compare equal and hash alike; their setters store the value without
     * trimming.
     */
    private String nvrQueryAccount, nvrQueryPass;
    /**
     * Like the query credentials, the inform type pair is stored untrimmed and takes no part in
     * equality, hashing or toString.
     */
    protected String informTypeCode;
    protected String informTypeName;

    /**
     * Leaves every field null; values arrive only through the setters or through direct access to
     * the protected fields.
     */
    public RNvrIfo() {
    }

    public String getNvrQueryAccount() {
        return nvrQueryAccount;
    }

    public void setNvrQueryAccount(String nvrQueryAccount) {
        this.nvrQueryAccount = nvrQueryAccount;
    }

    public String getNvrQueryPass() {
        return nvrQueryPass;
    }

    public void setNvrQueryPass(String nvrQueryPass) {
        this.nvrQueryPass = nvrQueryPass;
    }

    public String getInformTypeCode() {
        return informTypeCode;
    }

    public void setInformTypeCode(String informTypeCode) {
        this.informTypeCode = informTypeCode;
    }

    public String getInformTypeName() {
        return informTypeName;
    }

    public void setInformTypeName(String informTypeName) {
        this.informTypeName = informTypeName;
    }

    /**
     * Trims surrounding whitespace and keeps null as null: " cam01 " is stored as "cam01", and "
     * " becomes the empty string rather than null.
     */
    public void setId(String id) {
        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    /**
     * Trims again on read because the field is protected and a subclass may assign it without
     * going through the setter; null passes through unchanged.
     */
    public String getId() {
        return id != null ? id.trim() : id;
    }

    /**
     * Numeric and Date setters store the argument as given, null included, since both branches
     * assign the same value; no range or sign check is made.
     */
    public void setOrderNo(Long orderNo) {
        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    /**
     * Returns the stored Long as is; the conditional yields the field on both sides, so null comes
     * back as null.
     */
    public Long getOrderNo() {
        return orderNo != null ? orderNo : orderNo;
    }

    public void setRemark(String remark) {
        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        return remark != null ? remark.trim() : remark;
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : regStaffName;
    }

    /**
     * Stores the caller's Date reference, not a copy, so later changes to that Date object show up
     * in this record and in its equality.
     */
    public void setRegDate(Date regDate) {
        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    /**
     * Hands out the stored Date reference itself, so a caller that mutates it changes this record.
     */
    public Date getRegDate() {
        return regDate != null ? regDate : regDate;
    }

    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return memberCode != null ? memberCode.trim() : memberCode;
    }

    public void setNvrName(String nvrName) {
        if (nvrName != null) {
            this.nvrName = nvrName.trim();
        } else {
            this.nvrName = nvrName;
        }
    }

    public String getNvrName() {
        return nvrName != null ? nvrName.trim() : nvrName;
    }

    public void setNvrVersion(String nvrVersion) {
        if (nvrVersion != null) {
            this.nvrVersion = nvrVersion.trim();
        } else {
            this.nvrVersion = nvrVersion;
        }
    }

    public String getNvrVersion() {
        return nvrVersion != null ? nvrVersion.trim() : nvrVersion;
    }

    public void setNvrManu(String nvrManu) {
        if (nvrManu != null) {
            this.nvrManu = nvrManu.trim();
        } else {
            this.nvrManu = nvrManu;
        }
    }

    public String getNvrManu() {
        return nvrManu != null ? nvrManu.trim() : nvrManu;
    }

    public void setProjectId(String projectId) {
        if (projectId != null) {
            this.projectId = projectId.trim();
        } else {
            this.projectId = projectId;
        }
    }

    public String getProjectId() {
        return projectId != null ? projectId.trim() : projectId;
    }

    public void setProjectName(String projectName) {
        if (projectName != null) {
            this.projectName = projectName.trim();
        } else {
            this.projectName = projectName;
        }
    }

    public String getProjectName() {
        return projectName != null ? projectName.trim() : projectName;
    }

    public void setProPrinId(String proPrinId) {
        if (proPrinId != null) {
            this.proPrinId = proPrinId.trim();
        } else {
            this.proPrinId = proPrinId;
        }
    }

    public String getProPrinId() {
        return proPrinId != null ? proPrinId.trim() : proPrinId;
    }

    public void setProPrinName(String proPrinName) {
        if (proPrinName != null) {
            this.proPrinName = proPrinName.trim();
        } else {
            this.proPrinName = proPrinName;
        }
    }

    public String getProPrinName() {
        return proPrinName != null ? proPrinName.trim() : proPrinName;
    }


    public void setWorkArea(String workArea) {
        if (workArea != null) {
            this.workArea = workArea.trim();
        } else {
            this.workArea = workArea;
        }
    }

    public String getWorkArea() {
        return workArea != null ? workArea.trim() : workArea;
    }

    /**
     * Longitude is kept as any Double, null or NaN included; nothing here checks the usual -180 to
     * 180 range.
     */
    public void setWorkLon(Double workLon) {
        if (workLon != null) {
            this.workLon = workLon;
        } else {
            this.workLon = workLon;
        }
    }

    public Double getWorkLon() {
        return workLon != null ? workLon : workLon;
    }

    /**
     * Latitude is stored the same way as longitude, with no range check.
     */
    public void setWorkLat(Double workLat) {
        if (workLat != null) {
            this.workLat = workLat;
        } else {
            this.workLat = workLat;
        }
    }

    public Double getWorkLat() {
        return workLat != null ? workLat : workLat;
    }

    public void setNvrIp(String nvrIp) {
        if (nvrIp != null) {
            this.nvrIp = nvrIp.trim();
        } else {
            this.nvrIp = nvrIp;
        }
    }

    public String getNvrIp() {
        return nvrIp != null ? nvrIp.trim() : nvrIp;
    }

    /**
     * The port stays a String, so "8000 " becomes "8000" but is never parsed or checked as a
     * number here.
     */
    public void setNvrPort(String nvrPort) {
        if (nvrPort != null) {
            this.nvrPort = nvrPort.trim();
        } else {
            this.nvrPort = nvrPort;
        }
    }

    public String getNvrPort() {
        return nvrPort != null ? nvrPort.trim() : nvrPort;
    }

    /**
     * Channel count stored as given; zero, negative and null values are all accepted.
     */
    public void setInterNum(Long interNum) {
        if (interNum != null) {
            this.interNum = interNum;
        } else {
            this.interNum = interNum;
        }
    }

    public Long getInterNum() {
        return interNum != null ? interNum : interNum;
    }

    public void setNvrAccount(String nvrAccount) {
        if (nvrAccount != null) {
            this.nvrAccount = nvrAccount.trim();
        } else {
            this.nvrAccount = nvrAccount;
        }
    }

    public String getNvrAccount() {
        return nvrAccount != null ? nvrAccount.trim() : nvrAccount;
    }

    /**
     * The password is trimmed like every other protected String, so spaces at either end of it are
     * dropped on set and on read.
     */
    public void setNvrPass(String nvrPass) {
        if (nvrPass != null) {
            this.nvrPass = nvrPass.trim();
        } else {
            this.nvrPass = nvrPass;
        }
    }

    public String getNvrPass() {
        return nvrPass != null ? nvrPass.trim() : nvrPass;
    }

    /**
     * Free text here; nothing in this class ties it to CODE_START or CODE_STOP.
     */
    public void setDataStatus(String dataStatus) {
        if (dataStatus != null) {
            this.dataStatus = dataStatus.trim();
        } else {
            this.dataStatus = dataStatus;
        }
    }

    public String getDataStatus() {
        return dataStatus != null ? dataStatus.trim() : dataStatus;
    }

    public void setCheckStaffId(String checkStaffId) {
        if (checkStaffId != null) {
            this.checkStaffId = checkStaffId.trim();
        } else {
            this.checkStaffId = checkStaffId;
        }
    }

    public String getCheckStaffId() {
        return checkStaffId != null ? checkStaffId.trim() : checkStaffId;
    }

    public void setCheckStaffName(String checkStaffName) {
        if (checkStaffName != null) {
            this.checkStaffName = checkStaffName.trim();
        } else {
            this.checkStaffName = checkStaffName;
        }
    }

    public String getCheckStaffName() {
        return checkStaffName != null ? checkStaffName.trim() : checkStaffName;
    }

    public void setCheckDate(Date checkDate) {
        if (checkDate != null) {
            this.checkDate = checkDate;
        } else {
            this.checkDate = checkDate;
        }
    }

    public Date getCheckDate() {
        return checkDate != null ? checkDate : checkDate;
    }

    public void setExt1(String ext1) {
        if (ext1 != null) {
            this.ext1 = ext1.trim();
        } else {
            this.ext1 = ext1;
        }
    }

    public String getExt1() {
        return ext1 != null ? ext1.trim() : ext1;
    }

    public void setExt2(String ext2) {
        if (ext2 != null) {
            this.ext2 = ext2.trim();
        } else {
            this.ext2 = ext2;
        }
    }

    public String getExt2() {
        return ext2 != null ? ext2.trim() : ext2;
    }

    public void setExt3(String ext3) {
        if (ext3 != null) {
            this.ext3 = ext3.trim();
        } else {
            this.ext3 = ext3;
        }
    }

    public String getExt3() {
        return ext3 != null ? ext3.trim() : ext3;
    }


    /**
     * The instanceof test makes a null argument return false and lets a subclass instance equal a
     * plain RNvrIfo when all listed fields match.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RNvrIfo)) {
            return false;
        }
        RNvrIfo castOther = (RNvrIfo) other;
        // EqualsBuilder stops comparing once one pair differs; fields are compared raw, so " a"
        // set directly on the field and "a" set through the setter are unequal.
        return new EqualsBuilder().append(id, castOther.id)
                .append(orderNo, castOther.orderNo)
                .append(remark, castOther.remark)
                .append(regStaffId, castOther.regStaffId)
                .append(regStaffName, castOther.regStaffName)
                .append(regDate, castOther.regDate)
                .append(memberCode, castOther.memberCode)
                .append(nvrName, castOther.nvrName)
                .append(nvrVersion, castOther.nvrVersion)
                .append(nvrManu, castOther.nvrManu)
                .append(projectId, castOther.projectId)
                .append(projectName, castOther.projectName)
                .append(proPrinId, castOther.proPrinId)
                .append(proPrinName, castOther.proPrinName)
                .append(workArea, castOther.workArea)
                .append(workLon, castOther.workLon)
                .append(workLat, castOther.workLat)
                .append(nvrIp, castOther.nvrIp)
                .append(nvrPort, castOther.nvrPort)
                .append(interNum, castOther.interNum)
                .append(nvrAccount, castOther.nvrAccount)
                .append(nvrPass, castOther.nvrPass)
                .append(dataStatus, castOther.dataStatus)
                .append(checkStaffId, castOther.checkStaffId)
                .append(checkStaffName, castOther.checkStaffName)
                .append(checkDate, castOther.checkDate)
                .append(ext1, castOther.ext1)
                .append(ext2, castOther.ext2)
                .append(ext3, castOther.ext3)
                .isEquals();
    }

    /**
     * Must hash exactly the fields equals compares, so that equal records share a hash; a field
     * added to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds to be odd and nonzero; changing either one changes
        // every hash value this class produces.
        return new HashCodeBuilder(-82280557, -700257973).append(id)
                .append(orderNo)
                .append(remark)
                .append(regStaffId)
                .append(regStaffName)
                .append(regDate)
                .append(memberCode)
                .append(nvrName)
                .append(nvrVersion)
                .append(nvrManu)
                .append(projectId)
                .append(projectName)
                .append(proPrinId)
                .append(proPrinName)
                .append(workArea)
                .append(workLon)
                .append(workLat)
                .append(nvrIp)
                .append(nvrPort)
                .append(interNum)
                .append(nvrAccount)
                .append(nvrPass)
                .append(dataStatus)
                .append(checkStaffId)
                .append(checkStaffName)
                .append(checkDate)
                .append(ext1)
                .append(ext2)
                .append(ext3)
                .toHashCode();
    }

    /**
     * Uses the library's default style, which prints the class name and identity hash before the
     * named fields; the query credentials and inform type pair are not printed.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id)
                .append("orderNo", orderNo)
                .append("remark", remark)
                .append("regStaffId", regStaffId)
                .append("regStaffName", regStaffName)
                .append("regDate", regDate)
                .append("memberCode", memberCode)
                .append("nvrName", nvrName)
                .append("nvrVersion", nvrVersion)
                .append("nvrManu", nvrManu)
                .append("projectId", projectId)
                .append("projectName", projectName)
                .append("proPrinId", proPrinId)
                .append("proPrinName", proPrinName)
                .append("workArea", workArea)
                .append("workLon", workLon)
                .append("workLat", workLat)
                .append("nvrIp", nvrIp)
                .append("nvrPort", nvrPort)
                .append("interNum", interNum)
                .append("nvrAccount", nvrAccount)
                .append("nvrPass", nvrPass)
                .append("dataStatus", dataStatus)
                .append("checkStaffId", checkStaffId)
                .append("checkStaffName", checkStaffName)
                .append("checkDate", checkDate)
                .append("ext1", ext1)
                .append("ext2", ext2)
                .append("ext3", ext3)
                .toString();
    }

    /**
     * Builds a new list on each call, so a caller may add to or reorder it without affecting later
     * calls; start comes first, then stop.
     */
    public static ArrayList<BaseSelectObject> getListPlayStatus() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject(NAME_START, CODE_START));
        list.add(new BaseSelectObject(NAME_STOP, CODE_STOP));
        return list;
    }
    /**
     * Scans the two entries in order and returns the name of the first whose code matches through
     * MyStringUtil.equalsTrimmedIgnoreCase; "T" gives NAME_START and "F" gives NAME_STOP.
     */
    public static String getPlayStatus(String code) {
        for (BaseSelectObject object : getListPlayStatus()) {
            if (MyStringUtil.equalsTrimmedIgnoreCase(object.getCode(), code)) {
                return object.getName();
            }
        }
        // Any code that matches no entry, such as "X", yields the empty string rather than null.
        return "";
    }
}
