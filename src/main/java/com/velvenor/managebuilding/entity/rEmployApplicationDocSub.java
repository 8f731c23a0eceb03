/*
 * Stores one document or qualification entry tied to a staff record and exposes it through the
 * numbered title and content slots of IPersonalRecordChild. The config list set through setConfig
 * drives those slots. Slot n reads entry n-1 of config, takes its getSdefpropName() as the title,
 * and passes its getSdefpropFlag() to LocalSearch.getFieldValue for the content. Until config is
 * set, every getTitleN and getContentN returns null. The numbered setters ignore their argument
 * because those values are always derived. equals, hashCode and toString are built with
 * commons-lang builders over the same 27 data fields, skipping config, mShowEmpty and
 * providerStaffId.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.LocalSearch;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <dl>
 * <dd>
 * <p>
 * Description:rEmployApplicationDocSub对象
 * </p>
 * </dd>
 * </dl>
 */

public class rEmployApplicationDocSub extends BaseModel implements IPersonalRecordChild
{
    /**
     * checkDate, regDate and qualificationDate are plain Strings in this class, so no date parsing
     * or format checking happens here.
     */
    protected String                                    checkDate;
    protected String                                    checkStaffId;
    protected String                                    checkStaffName;
    /**
     * An ordered list of slot descriptors. Position 0 feeds getTitle1 and getContent1, and
     * position 8 feeds getTitle9 and getContent9. It is null until setConfig is called. It takes
     * no part in equals, hashCode or toString.
     */
    private ArrayList<dcStaffArchivesSdepropCode> config;
    /**
     * Display flag exposed through isShowEmpty and setShowEmpty. It starts as false and is left
     * out of equals, hashCode and toString.
     */
    private boolean                                     mShowEmpty;

    /**
     * Returns the stored list reference itself, so changes made through it affect the titles and
     * contents this object reports.
     */
    public ArrayList<dcStaffArchivesSdepropCode> getConfig()
    {
        return config;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * which titles and contents come back.
     */
    public void setConfig(ArrayList<dcStaffArchivesSdepropCode> config)
    {
        this.config = config;
    }

    protected String dataStatus;
    /**
     * docBlob is a String like the other data fields. It is compared in equals, hashed in hashCode
     * and printed by toString, so its whole contents take part in each.
     */
    protected String docBlob;
    protected String docName;
    protected String id;
    protected String mainid;
    protected String memberCode;
    protected Long   orderNo;
    /**
     * providerStaffId has accessors, but neither equals nor hashCode uses it and toString does not
     * print it. Two objects that differ only in this field are therefore equal.
     */
    protected String providerStaffId;

    public String getProviderStaffId()
    {
        return providerStaffId;
    }

    public void setProviderStaffId(String providerStaffId)
    {
        this.providerStaffId = providerStaffId;
    }

    /**
     * The five qualificationParam fields are plain Strings. Like the other qualification fields,
     * each one is included in equals, hashCode and toString.
     */
    protected String qualificationBelong;
    protected String qualificationCode;
    protected String qualificationDate;
    protected String qualificationFlag;
    protected String qualificationLevel;
    protected String qualificationName;
    protected String qualificationParam1;
    protected String qualificationParam2;
    protected String qualificationParam3;
    protected String qualificationParam4;
    protected String qualificationParam5;
    protected String regDate;
    protected String regStaffId;
    protected String regStaffName;
    protected String remark;
    protected String staffCode;
    protected String staffName;

    /**
     * Constructor.
     */
    public rEmployApplicationDocSub()
    {
    }

    /**
     * @param id
     *     the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * @return the memberCode
     */
    public String getMemberCode()
    {
        return memberCode;
    }

    /**
     * @param memberCode
     *     the memberCode to set
     */
    public void setMemberCode(String memberCode)
    {
        this.memberCode = memberCode;
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return this.id;
    }

    /**
     * @param orderNo
     *     the orderNo to set
     */
    public void setOrderNo(Long orderNo)
    {
        this.orderNo = orderNo;
    }

    /**
     * @return the orderNo
     */
    public Long getOrderNo()
    {
        return this.orderNo;
    }

    /**
     * @param remark
     *     the remark to set
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * @return the remark
     */
    public String getRemark()
    {
        return this.remark;
    }

    /**
     * @param regStaffId
     *     the regStaffId to set
     */
    public void setRegStaffId(String regStaffId)
    {
        this.regStaffId = regStaffId;
    }

    /**
     * @return the regStaffId
     */
    public String getRegStaffId()
    {
        return this.regStaffId;
    }

    /**
     * @param regStaffName
     *     the regStaffName to set
     */
    public void setRegStaffName(String regStaffName)
    {
        this.regStaffName = regStaffName;
    }

    /**
     * @return the regStaffName
     */
    public String getRegStaffName()
    {
        return this.regStaffName;
    }

    /**
     * @param regDate
     *     the regDate to set
     */
    public void setRegDate(String regDate)
    {
        this.regDate = regDate;
    }

    /**
     * @return the regDate
     */
    public String getRegDate()
    {
        return this.regDate;
    }

    /**
     * @param mainid
     *     the mainid to set
     */
    public void setMainid(String mainid)
    {
        this.mainid = mainid;
    }

    /**
     * @return the mainid
     */
    public String getMainid()
    {
        return this.mainid;
    }

    /**
     * @param docName
     *     the docName to set
     */
    public void setDocName(String docName)
    {
        this.docName = docName;
    }

    /**
     * @return the docName
     */
    public String getDocName()
    {
        return this.docName;
    }

    /**
     * @param docBlob
     *     the docBlob to set
     */
    public void setDocBlob(String docBlob)
    {
        this.docBlob = docBlob;
    }

    /**
     * @return the docBlob
     */
    public String getDocBlob()
    {
        return this.docBlob;
    }

    /**
     * @param staffCode
     *     the staffCode to set
     */
    public void setStaffCode(String staffCode)
    {
        this.staffCode = staffCode;
    }

    /**
     * @return the staffCode
     */
    public String getStaffCode()
    {
        return this.staffCode;
    }

    /**
     * @param staffName
     *     the staffName to set
     */
    public void setStaffName(String staffName)
    {
        this.staffName = staffName;
    }

    /**
     * @return the staffName
     */
    public String getStaffName()
    {
        return this.staffName;
    }

    /**
     * @param qualificationCode
     *     the qualificationCode to set
     */
    public void setQualificationCode(String qualificationCode)
    {
        this.qualificationCode = qualificationCode;
    }

    /**
     * @return the qualificationCode
     */
    public String getQualificationCode()
    {
        return this.qualificationCode;
    }

    /**
     * @param qualificationFlag
     *     the qualificationFlag to set
     */
    public void setQualificationFlag(String qualificationFlag)
    {
        this.qualificationFlag = qualificationFlag;
    }

    /**
     * @return the qualificationFlag
     */
    public String getQualificationFlag()
    {
        return this.qualificationFlag;
    }

    /**
     * @param qualificationName
     *     the qualificationName to set
     */
    public void setQualificationName(String qualificationName)
    {
        this.qualificationName = qualificationName;
    }

    /**
     * @return the qualificationName
     */
    public String getQualificationName()
    {
        return this.qualificationName;
    }

    /**
     * @param qualificationBelong
     *     the qualificationBelong to set
     */
    public void setQualificationBelong(String qualificationBelong)
    {
        this.qualificationBelong = qualificationBelong;
    }

    /**
     * @return the qualificationBelong
     */
    public String getQualificationBelong()
    {
        return this.qualificationBelong;
    }

    /**
     * @param qualificationDate
     *     the qualificationDate to set
     */
    public void setQualificationDate(String qualificationDate)
    {
        this.qualificationDate = qualificationDate;
    }

    /**
     * @return the qualificationDate
     */
    public String getQualificationDate()
    {
        return this.qualificationDate;
    }

    /**
     * @param qualificationLevel
     *     the qualificationLevel to set
     */
    public void setQualificationLevel(String qualificationLevel)
    {
        this.qualificationLevel = qualificationLevel;
    }

    /**
     * @return the qualificationLevel
     */
    public String getQualificationLevel()
    {
        return this.qualificationLevel;
    }

    /**
     * @param dataStatus
     *     the dataStatus to set
     */
    public void setDataStatus(String dataStatus)
    {
        this.dataStatus = dataStatus;
    }

    /**
     * @return the dataStatus
     */
    public String getDataStatus()
    {
        return this.dataStatus;
    }

    /**
     * @param checkStaffId
     *     the checkStaffId to set
     */
    public void setCheckStaffId(String checkStaffId)
    {
        this.checkStaffId = checkStaffId;
    }

    /**
     * @return the checkStaffId
     */
    public String getCheckStaffId()
    {
        return this.checkStaffId;
    }

    /**
     * @param checkStaffName
     *     the checkStaffName to set
     */
    public void setCheckStaffName(String checkStaffName)
    {
        this.checkStaffName = checkStaffName;
    }

    /**
     * @return the checkStaffName
     */
    public String getCheckStaffName()
    {
        return this.checkStaffName;
    }

    /**
     * @param checkDate
     *     the checkDate to set
     */
    public void setCheckDate(String checkDate)
    {
        this.checkDate = checkDate;
    }

    /**
     * @return the checkDate
     */
    public String getCheckDate()
    {
        return this.checkDate;
    }

    /**
     * @param qualificationParam1
     *     the qualificationParam1 to set
     */
    public void setQualificationParam1(String qualificationParam1)
    {
        this.qualificationParam1 = qualificationParam1;
    }

    /**
     * @return the qualificationParam1
     */
    public String getQualificationParam1()
    {
        return this.qualificationParam1;
    }

    /**
     * @param qualificationParam2
     *     the qualificationParam2 to set
     */
    public void setQualificationParam2(String qualificationParam2)
    {
        this.qualificationParam2 = qualificationParam2;
    }

    /**
     * @return the qualificationParam2
     */
    public String getQualificationParam2()
    {
        return this.qualificationParam2;
    }

    /**
     * @param qualificationParam3
     *     the qualificationParam3 to set
     */
    public void setQualificationParam3(String qualificationParam3)
    {
        this.qualificationParam3 = qualificationParam3;
    }

    /**
     * @return the qualificationParam3
     */
    public String getQualificationParam3()
    {
        return this.qualificationParam3;
    }

    /**
     * @param qualificationParam4
     *     the qualificationParam4 to set
     */
    public void setQualificationParam4(String qualificationParam4)
    {
        this.qualificationParam4 = qualificationParam4;
    }

    /**
     * @return the qualificationParam4
     */
    public String getQualificationParam4()
    {
        return this.qualificationParam4;
    }

    /**
     * @param qualificationParam5
     *     the qualificationParam5 to set
     */
    public void setQualificationParam5(String qualificationParam5)
    {
        this.qualificationParam5 = qualificationParam5;
    }

    /**
     * @return the qualificationParam5
     */
    public String getQualificationParam5()
    {
        return this.qualificationParam5;
    }

    /**
     * (non-Javadoc)
     *
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object)
    {
        // instanceof is false for null, so equals(null) returns false. Subclass instances are
        // accepted. super.equals is not called, so anything held by BaseModel is ignored.
        if (!(object instanceof rEmployApplicationDocSub))
        {
            return false;
        }
        rEmployApplicationDocSub that = (rEmployApplicationDocSub) object;
        // Compares the 27 fields one after another, and EqualsBuilder treats two nulls as equal. A
        // field added here must also be appended in hashCode, or equal objects could produce
        // different hashes.
        return new EqualsBuilder().append(this.id, that.id).append(this.orderNo, that.orderNo)
            .append(this.remark, that.remark).append(this.regStaffId, that.regStaffId)
            .append(this.regStaffName, that.regStaffName).append(this.regDate, that.regDate)
            .append(this.mainid, that.mainid).append(this.docName, that.docName).append(this.docBlob, that.docBlob)
            .append(this.staffCode, that.staffCode).append(this.staffName, that.staffName)
            .append(this.qualificationCode, that.qualificationCode)
            .append(this.qualificationFlag, that.qualificationFlag)
            .append(this.qualificationName, that.qualificationName)
            .append(this.qualificationBelong, that.qualificationBelong)
            .append(this.qualificationDate, that.qualificationDate)
            .append(this.qualificationLevel, that.qualificationLevel).append(this.dataStatus, that.dataStatus)
            .append(this.checkStaffId, that.checkStaffId).append(this.checkStaffName, that.checkStaffName)
            .append(this.checkDate, that.checkDate).append(this.memberCode, that.memberCode)
            .append(this.qualificationParam1, that.qualificationParam1)
            .append(this.qualificationParam2, that.qualificationParam2)
            .append(this.qualificationParam3, that.qualificationParam3)
            .append(this.qualificationParam4, that.qualificationParam4)
            .append(this.qualificationParam5, that.qualificationParam5).isEquals();
    }

    /**
     * (non-Javadoc)
     *
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Appends the same fields, in the same order, as equals. HashCodeBuilder requires both
        // seed numbers to be odd and non-zero. Changing either seed changes every hash value,
        // which matters for objects already held in hash-based collections.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark)
            .append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.mainid)
            .append(this.docName).append(this.docBlob).append(this.staffCode).append(this.staffName)
            .append(this.qualificationCode).append(this.qualificationFlag).append(this.qualificationName)
            .append(this.qualificationBelong).append(this.qualificationDate).append(this.qualificationLevel)
            .append(this.dataStatus).append(this.checkStaffId).append(this.checkStaffName).append(this.checkDate)
            .append(this.memberCode).append(this.qualificationParam1).append(this.qualificationParam2)
            .append(this.qualificationParam3).append(this.qualificationParam4).append(this.qualificationParam5)
            .toHashCode();
    }

    /**
     * (non-Javadoc)
     *
     * @see Object#toString()
     */
    @Override
    public String toString()
    {
        // Prints the same fields as equals, with docBlob in full, using ToStringBuilder's default
        // style. config, mShowEmpty and providerStaffId are not shown.
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo)
            .append("remark", this.remark).append("regStaffId", this.regStaffId).append("regStaffName", this.regStaffName)
            .append("regDate", this.regDate).append("mainid", this.mainid).append("docName", this.docName)
            .append("docBlob", this.docBlob).append("staffCode", this.staffCode).append("staffName", this.staffName)
            .append("qualificationCode", this.qualificationCode)
            .append("qualificationFlag", this.qualificationFlag).append("qualificationName", this.qualificationName)
            .append("qualificationBelong", this.qualificationBelong)
            .append("qualificationDate", this.qualificationDate).append("qualificationLevel", this.qualificationLevel)
            .append("dataStatus", this.dataStatus).append("checkStaffId", this.checkStaffId)
            .append("checkStaffName", this.checkStaffName).append("checkDate", this.checkDate)
            .append("memberCode", this.memberCode).append("qualificationParam1", this.qualificationParam1)
            .append("qualificationParam2", this.qualificationParam2)
            .append("qualificationParam3", this.qualificationParam3)
            .append("qualificationParam4", this.qualificationParam4)
            .append("qualificationParam5", this.qualificationParam5).toString();
    }

    /**
     * Each title slot delegates to getTitle with its own number, so getTitle1 reads config index
     * 0.
     */
    @Override
    public String getTitle1()
    {
        return getTitle(1);
    }

    /**
     * Ignores its argument. Titles are always computed from config, so a value passed here is
     * dropped and the next getTitle1 returns the config-based name again.
     */
    @Override
    public void setTitle1(String title1)
    {

    }

    /**
     * Converts the 1-based slot number to a list index. With a three-entry config, getTitle(2)
     * reads index 1. getTitle(4) asks for index 3, so config.get throws IndexOutOfBoundsException
     * and the catch turns that into null. A null config or a null entry ends the same way through
     * a NullPointerException.
     */
    protected String getTitle(int i)
    {
        String result = null;
        try
        {
            result = config.get(i - 1).getSdefpropName();
        } catch (Exception e)
        {
            // Any failure, including a slot past the end of config, prints a stack trace. Callers
            // only see null, so they cannot tell a missing slot from an entry whose name is null.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the same 1-based lookup as getTitle, but passes this object and the entry's
     * getSdefpropFlag() to LocalSearch.getFieldValue and returns that result. An exception from
     * either the list lookup or getFieldValue is caught and yields null.
     */
    protected String getContent(int i)
    {
        String result = null;
        try
        {
            result = LocalSearch.getFieldValue(this, config.get(i - 1).getSdefpropFlag());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getTitle2()
    {
        return getTitle(2);
    }

    @Override
    public void setTitle2(String title2)
    {

    }

    @Override
    public String getTitle3()
    {
        return getTitle(3);
    }

    @Override
    public void setTitle3(String title3)
    {

    }

    @Override
    public String getTitle4()
    {
        return getTitle(4);
    }

    @Override
    public void setTitle4(String title4)
    {

    }

    @Override
    public String getTitle5()
    {
        return getTitle(5);
    }

    @Override
    public void setTitle5(String title5)
    {

    }

    @Override
    public String getTitle6()
    {
        return getTitle(6);
    }

    @Override
    public void setTitle6(String title6)
    {

    }

    @Override
    public String getTitle7()
    {
        return getTitle(7);
    }

    @Override
    public void setTitle7(String title7)
    {

    }

    @Override
    public String getTitle8()
    {
        return getTitle(8);
    }

    @Override
    public void setTitle8(String title8)
    {

    }

    /**
     * getTitle9 reads config index 8, the last reachable slot. Entries beyond index 8 are never
     * read through these methods.
     */
    @Override
    public String getTitle9()
    {
        return getTitle(9);
    }

    @Override
    public void setTitle9(String title9)
    {

    }

    /**
     * Content slots mirror the title slots. getContentN and getTitleN read the same config entry,
     * so a title and its content always come from one descriptor.
     */
    @Override
    public String getContent1()
    {
        return getContent(1);
    }

    /**
     * Ignored for the same reason as the title setters. The content is always recomputed from
     * config and this object's fields.
     */
    @Override
    public void setContent1(String content1)
    {

    }

    @Override
    public String getContent2()
    {
        return getContent(2);
    }

    @Override
    public void setContent2(String content2)
    {

    }

    @Override
    public String getContent3()
    {
        return getContent(3);
    }

    @Override
    public void setContent3(String content3)
    {

    }

    @Override
    public String getContent4()
    {
        return getContent(4);
    }

    @Override
    public void setContent4(String content4)
    {

    }

    @Override
    public String getContent5()
    {
        return getContent(5);
    }

    @Override
    public void setContent5(String content5)
    {

    }

    @Override
    public String getContent6()
    {
        return getContent(6);
    }

    @Override
    public void setContent6(String content6)
    {

    }

    @Override
    public String getContent7()
    {
        return getContent(7);
    }

    @Override
    public void setContent7(String content7)
    {

    }

    @Override
    public String getContent8()
    {
        return getContent(8);
    }

    @Override
    public void setContent8(String content8)
    {

    }

    /**
     * Reads config index 8, like getTitle9, so a config with fewer than nine entries makes this
     * return null.
     */
    @Override
    public String getContent9()
    {
        return getContent(9);
    }

    @Override
    public void setContent9(String content9)
    {

    }

    /**
     * Only stores and returns the flag. Nothing else in this class reads it.
     */
    @Override
    public boolean isShowEmpty()
    {
        return mShowEmpty;
    }

    @Override
    public void setShowEmpty(boolean showEmpty)
    {
        mShowEmpty = showEmpty;
    }
}
