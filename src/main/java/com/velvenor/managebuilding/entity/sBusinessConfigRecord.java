/*
 * Holds one record's values as a mutable bean on top of BaseModel: mostly String fields, plus a
 * Float score, a Long order number, three Double number fields and two lists of
 * DdProjectSdefpropData. Many String setters, such as those for ids, names, codes, address parts,
 * content and the first three text and blob fields, trim leading and trailing whitespace on write,
 * and their getters trim again on read. The remaining accessors store and return the value
 * untouched. equals, hashCode and toString walk the same field list in the same order, so records
 * that match on those fields compare equal and hash alike even when other fields differ. Every
 * field declared here starts null, and the setters can be called in any order.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Extends BaseModel, but equals, hashCode and toString below are built only from fields declared
 * in this class and never call the superclass versions, so inherited state plays no part in
 * equality or in the printed form.
 */
public class sBusinessConfigRecord extends BaseModel {
    /**
     * Record key, trimmed on every write through setId and on every read through getId, and
     * compared first in equals.
     */
    protected String id;

    protected java.lang.String mainId;
    protected java.lang.String projectId;
    protected java.lang.String evaStatus;
    protected java.lang.String regStaffId;
    protected java.lang.String remark;
    protected java.lang.String regDeptName;
    protected java.lang.String memberCode;
    protected java.lang.String textField3;
    /**
     * Latitude and longitude are kept as text, not numbers, so no range or format check happens
     * here; setRegAddressLatitude(" 31.23 ") stores "31.23", and a non-numeric value such as "abc"
     * is accepted just the same.
     */
    protected java.lang.String regAddressLatitude;
    protected java.lang.String regAddressName;
    protected java.lang.String recordCode;
    protected java.lang.String dealedStaffName;
    protected java.lang.String orgCode;
    protected java.lang.String recordText;
    protected java.lang.String textField1;
    protected java.lang.String checkStaffName;
    protected java.lang.String checkDate;
    protected java.lang.String resultDate;
    protected java.lang.String ifDealed;
    protected java.lang.String blobText2;
    protected java.lang.String regDeptCode;
    protected java.lang.String checkStaffId;
    protected java.lang.String pid;
    protected java.lang.String evaStatusName;
    protected java.lang.String dealedFieldCode;
    protected java.lang.String resultDescEvalu;
    protected java.lang.String dataStatus;
    protected java.lang.String blobText3;
    protected java.lang.String dealedDate;
    protected java.lang.String mainContent;
    protected java.lang.String regAddressLongitude;
    protected java.lang.String dealedField;
    protected java.lang.String specialTitle;
    protected java.lang.String regStaffName;
    protected java.lang.String comboField1;
    protected java.lang.String comboField2;
    protected java.lang.String comboField3;
    protected java.lang.String dictFlag;
    protected java.lang.String dictFlagName;
    protected java.lang.String memberName;
    protected java.lang.String textField2;
    /**
     * Date fields are plain strings with no parsing or format rule in this class, and unlike most
     * other String fields their setters do not trim, so surrounding spaces survive into equals and
     * toString.
     */
    protected java.lang.String regDate;
    protected java.lang.String canUpdated;
    protected java.lang.String blobText1;
    protected java.lang.String resultStaffId;
    protected java.lang.String resultStaffName;
    protected java.lang.String ifQuestioned;
    protected java.lang.String isQuestion;
    protected java.lang.String ifRecommended;
    protected java.lang.String canUpdatedInfo;
    protected java.lang.String projectName;
    protected java.lang.String dealedStaffId;
    protected java.lang.String titleColor;
    /**
     * Score kept as a boxed Float, so null means no score was set; equals compares it with
     * Float.equals, under which NaN matches NaN but 0.0f and -0.0f differ.
     */
    protected Float resultScore;
    /**
     * Boxed Long so an unset order number stays null rather than defaulting to zero.
     */
    protected Long orderNo;
    /**
     * Free numeric slots held as boxed Doubles; null is allowed and kept, and equals uses
     * Double.equals, so NaN equals NaN while 0.0 and -0.0 are not equal.
     */
    protected Double numField1;
    protected Double numField2;
    protected Double numField3;
    protected String dateField1;
    protected String dateField2;
    protected String dateField3;

    /**
     * Attachment list held by reference: setFileList stores the caller's list and getFileList
     * hands the same list back, so changes made through either reference are seen by both.
     */
    protected List<DdProjectSdefpropData> fileList;

    public String getSpecialTitle() {
        return specialTitle;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The combo fields use plain accessors with no trimming and are left out of equals, hashCode
     * and toString, so two records that differ only here still compare equal.
     */
    public String getComboField1() {
        return comboField1;
    }

    public void setComboField1(String comboField1) {
        this.comboField1 = comboField1;
    }

    public String getComboField2() {
        return comboField2;
    }

    public void setComboField2(String comboField2) {
        this.comboField2 = comboField2;
    }

    public String getComboField3() {
        return comboField3;
    }

    public void setComboField3(String comboField3) {
        this.comboField3 = comboField3;
    }

    /**
     * dealedField and dealedFieldCode are set independently; changing one never updates the other,
     * so callers that use both must keep them in step themselves.
     */
    public String getDealedField() {
        return dealedField;
    }

    public void setDealedField(String dealedField) {
        this.dealedField = dealedField;
    }

    public String getDealedFieldCode() {
        return dealedFieldCode;
    }

    public void setDealedFieldCode(String dealedFieldCode) {
        this.dealedFieldCode = dealedFieldCode;
    }

    /**
     * ifQuestioned and isQuestion are two separate fields with separate accessors; neither is
     * derived from the other, and neither takes part in equality.
     */
    public String getIfQuestioned() {
        return ifQuestioned;
    }

    public void setIfQuestioned(String ifQuestioned) {
        this.ifQuestioned = ifQuestioned;
    }

    public String getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        this.isQuestion = isQuestion;
    }

    /**
     * runId is declared further down the class, which Java allows for fields used inside methods;
     * it is returned untrimmed and is not part of equals or hashCode.
     */
    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public String getIfRecommended() {
        return ifRecommended;
    }

    public void setIfRecommended(String ifRecommended) {
        this.ifRecommended = ifRecommended;
    }

    protected String runId;

    protected List<DdProjectSdefpropData> imageList;
    protected String isBenchmarking;
    protected String isBrightspot;

    /**
     * Each selectFieldN has a matching selectFieldNCode held in its own field; the pairs are not
     * linked in code, and none of the ten take part in equals, hashCode or toString.
     */
    public String getSelectField1() {
        return selectField1;
    }

    public void setSelectField1(String selectField1) {
        this.selectField1 = selectField1;
    }

    public String getSelectField1Code() {
        return selectField1Code;
    }

    public void setSelectField1Code(String selectField1Code) {
        this.selectField1Code = selectField1Code;
    }

    public String getSelectField2() {
        return selectField2;
    }

    public void setSelectField2(String selectField2) {
        this.selectField2 = selectField2;
    }

    public String getSelectField2Code() {
        return selectField2Code;
    }

    public void setSelectField2Code(String selectField2Code) {
        this.selectField2Code = selectField2Code;
    }

    public String getSelectField3() {
        return selectField3;
    }

    public void setSelectField3(String selectField3) {
        this.selectField3 = selectField3;
    }

    public String getSelectField3Code() {
        return selectField3Code;
    }

    public void setSelectField3Code(String selectField3Code) {
        this.selectField3Code = selectField3Code;
    }

    public String getSelectField4() {
        return selectField4;
    }

    public void setSelectField4(String selectField4) {
        this.selectField4 = selectField4;
    }

    public String getSelectField4Code() {
        return selectField4Code;
    }

    public void setSelectField4Code(String selectField4Code) {
        this.selectField4Code = selectField4Code;
    }

    public String getSelectField5() {
        return selectField5;
    }

    public void setSelectField5(String selectField5) {
        this.selectField5 = selectField5;
    }

    public String getSelectField5Code() {
        return selectField5Code;
    }

    public void setSelectField5Code(String selectField5Code) {
        this.selectField5Code = selectField5Code;
    }

    protected String selectField1;
    protected String selectField1Code;
    protected String selectField2;
    protected String selectField2Code;
    protected String selectField3;
    protected String selectField3Code;
    protected String selectField4;
    protected String selectField4Code;
    protected String selectField5;
    protected String selectField5Code;

    /**
     * isBenchmarking and isBrightspot are stored as Strings, not booleans, so any text, including
     * null, is accepted and returned unchanged.
     */
    public String getIsBenchmarking() {
        return isBenchmarking;
    }

    public void setIsBenchmarking(String isBenchmarking) {
        this.isBenchmarking = isBenchmarking;
    }

    public String getIsBrightspot() {
        return isBrightspot;
    }

    public void setIsBrightspot(String isBrightspot) {
        this.isBrightspot = isBrightspot;
    }

    /**
     * Unlike dictFlag, whose accessors trim, dictFlagName is stored and returned exactly as given,
     * so padding on the name is kept.
     */
    public String getDictFlagName() {
        return dictFlagName;
    }

    public void setDictFlagName(String dictFlagName) {
        this.dictFlagName = dictFlagName;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * canUpdatedInfo and canUpdated are plain String slots with no checks, and neither is compared
     * in equals nor printed by toString.
     */
    public String getCanUpdatedInfo() {
        return canUpdatedInfo;
    }

    public void setCanUpdatedInfo(String canUpdatedInfo) {
        this.canUpdatedInfo = canUpdatedInfo;
    }

    /**
     * textField4 to textField6 do not trim, unlike textField1 to textField3 whose accessors strip
     * whitespace; a value such as " x " keeps its spaces here but would be stored as "x" in the
     * first three.
     */
    public String getTextField4() {
        return textField4;
    }

    public void setTextField4(String textField4) {
        this.textField4 = textField4;
    }

    public String getTextField5() {
        return textField5;
    }

    public void setTextField5(String textField5) {
        this.textField5 = textField5;
    }

    public String getTextField6() {
        return textField6;
    }

    public void setTextField6(String textField6) {
        this.textField6 = textField6;
    }

    protected String textField4;
    protected String textField5;
    protected String textField6;

    public String getCanUpdated() {
        return canUpdated;
    }

    public void setCanUpdated(String canUpdated) {
        this.canUpdated = canUpdated;
    }

    // Property accessors

    /**
     * 主键
     */
    public String getId() {
        // Trims again on read; for values set through setId this returns the same text, and it
        // only changes the result if the protected field was written directly, for example by a
        // subclass. A null field is returned as null.
        return id != null ? id.trim() : id;
    }

    public void setId(String id) {
        // The null test comes before trim because calling trim on null would throw
        // NullPointerException; a whitespace-only id such as "   " becomes the empty string, not
        // null.
        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    /**
     * 排序编号
     */
    public Long getOrderNo() {
        // Both branches of the conditional yield the same reference, so the stored Long comes back
        // as is, null included.
        return orderNo != null ? orderNo : orderNo;
    }

    public void setOrderNo(Long orderNo) {
        // Both branches assign the argument unchanged, so null clears the order number and any
        // other value is kept exactly.
        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    /**
     * 备注
     */
    public String getRemark() {
        return remark != null ? remark.trim() : remark;
    }

    public void setRemark(String remark) {
        if (remark != null) {
            // setRemark("  note ") stores "note"; trailing newlines or tabs are removed as well,
            // since trim strips every leading and trailing character at or below the space
            // character.
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    /**
     * 登记人
     */
    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    /**
     * 登记日期
     */
    public String getRegDate() {
        // Returns the stored date string without trimming, unlike the staff and department getters
        // around it.
        return regDate != null ? regDate : regDate;
    }

    public void setRegDate(String regDate) {
        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    /**
     * 会员编号(册)
     */
    public String getMemberCode() {
        // Member code and name follow the trim-on-write, trim-on-read rule, so " M01" and "M01"
        // become the same stored value before equals ever sees them.
        return memberCode != null ? memberCode.trim() : memberCode;
    }

    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    /**
     * 会员姓名
     */
    public String getMemberName() {
        return memberName != null ? memberName.trim() : memberName;
    }

    public void setMemberName(String memberName) {
        if (memberName != null) {
            this.memberName = memberName.trim();
        } else {
            this.memberName = memberName;
        }
    }

    /**
     * 登记部门PAR
     */
    public String getRegDeptCode() {
        // Department code and name are trimmed independently; nothing here checks that the name
        // belongs to the code.
        return regDeptCode != null ? regDeptCode.trim() : regDeptCode;
    }

    public void setRegDeptCode(String regDeptCode) {
        if (regDeptCode != null) {
            this.regDeptCode = regDeptCode.trim();
        } else {
            this.regDeptCode = regDeptCode;
        }
    }

    /**
     * 登记部门Name
     */
    public String getRegDeptName() {
        return regDeptName != null ? regDeptName.trim() : regDeptName;
    }

    public void setRegDeptName(String regDeptName) {
        if (regDeptName != null) {
            this.regDeptName = regDeptName.trim();
        } else {
            this.regDeptName = regDeptName;
        }
    }

    /**
     * 登记地址名称
     */
    public String getRegAddressName() {
        return regAddressName != null ? regAddressName.trim() : regAddressName;
    }

    public void setRegAddressName(String regAddressName) {
        if (regAddressName != null) {
            this.regAddressName = regAddressName.trim();
        } else {
            this.regAddressName = regAddressName;
        }
    }

    /**
     * 登记地址纬度
     */
    public String getRegAddressLatitude() {
        return regAddressLatitude != null ? regAddressLatitude.trim() : regAddressLatitude;
    }

    public void setRegAddressLatitude(String regAddressLatitude) {
        if (regAddressLatitude != null) {
            this.regAddressLatitude = regAddressLatitude.trim();
        } else {
            this.regAddressLatitude = regAddressLatitude;
        }
    }

    /**
     * 登记地址经度
     */
    public String getRegAddressLongitude() {
        return regAddressLongitude != null ? regAddressLongitude.trim() : regAddressLongitude;
    }

    public void setRegAddressLongitude(String regAddressLongitude) {
        if (regAddressLongitude != null) {
            this.regAddressLongitude = regAddressLongitude.trim();
        } else {
            this.regAddressLongitude = regAddressLongitude;
        }
    }

    public String getDictFlag() {
        // The flag is trimmed, which matters when it is compared with fixed codes: a stored "1 "
        // becomes "1".
        return dictFlag != null ? dictFlag.trim() : dictFlag;
    }

    public void setDictFlag(String dictFlag) {
        if (dictFlag != null) {
            this.dictFlag = dictFlag.trim();
        } else {
            this.dictFlag = dictFlag;
        }
    }

    /**
     * 答辩情况批条码
     */
    public String getRecordCode() {
        return recordCode != null ? recordCode.trim() : recordCode;
    }

    public void setRecordCode(String recordCode) {
        if (recordCode != null) {
            this.recordCode = recordCode.trim();
        } else {
            this.recordCode = recordCode;
        }
    }

    /**
     * 大栏目描述
     */
    public String getRecordText() {
        // Record text is trimmed like the shorter fields, so leading indentation or blank lines at
        // its start are lost on every set.
        return recordText != null ? recordText.trim() : recordText;
    }

    public void setRecordText(String recordText) {
        if (recordText != null) {
            this.recordText = recordText.trim();
        } else {
            this.recordText = recordText;
        }
    }

    /**
     * 父级信息ID
     */
    public String getPid() {
        // Parent id trimmed like id, so a parent reference set with padding will still match the
        // trimmed id of the parent record.
        return pid != null ? pid.trim() : pid;
    }

    public void setPid(String pid) {
        if (pid != null) {
            this.pid = pid.trim();
        } else {
            this.pid = pid;
        }
    }

    /**
     * 组织编码
     */
    public String getOrgCode() {
        return orgCode != null ? orgCode.trim() : orgCode;
    }

    public void setOrgCode(String orgCode) {
        if (orgCode != null) {
            this.orgCode = orgCode.trim();
        } else {
            this.orgCode = orgCode;
        }
    }

    /**
     * 内容
     */
    public String getMainContent() {
        // Main content is trimmed on write and read; setMainContent("\n  body\n") stores "body",
        // dropping the surrounding line breaks, while whitespace inside the text is kept.
        return mainContent != null ? mainContent.trim() : mainContent;
    }

    public void setMainContent(String mainContent) {
        if (mainContent != null) {
            this.mainContent = mainContent.trim();
        } else {
            this.mainContent = mainContent;
        }
    }

    public String getTextField1() {
        // textField1 to textField3 trim, in contrast to textField4 to textField6 which store text
        // as given.
        return textField1 != null ? textField1.trim() : textField1;
    }

    public void setTextField1(String textField1) {
        if (textField1 != null) {
            this.textField1 = textField1.trim();
        } else {
            this.textField1 = textField1;
        }
    }

    public String getTextField2() {
        return textField2 != null ? textField2.trim() : textField2;
    }

    public void setTextField2(String textField2) {
        if (textField2 != null) {
            this.textField2 = textField2.trim();
        } else {
            this.textField2 = textField2;
        }
    }

    public String getTextField3() {
        return textField3 != null ? textField3.trim() : textField3;
    }

    public void setTextField3(String textField3) {
        if (textField3 != null) {
            this.textField3 = textField3.trim();
        } else {
            this.textField3 = textField3;
        }
    }

    public String getBlobText1() {
        // Blob text fields are trimmed like short strings, so large text loses any leading or
        // trailing whitespace or line breaks each time it passes through the setter.
        return blobText1 != null ? blobText1.trim() : blobText1;
    }

    public void setBlobText1(String blobText1) {
        if (blobText1 != null) {
            this.blobText1 = blobText1.trim();
        } else {
            this.blobText1 = blobText1;
        }
    }

    public String getBlobText2() {
        return blobText2 != null ? blobText2.trim() : blobText2;
    }

    public void setBlobText2(String blobText2) {
        if (blobText2 != null) {
            this.blobText2 = blobText2.trim();
        } else {
            this.blobText2 = blobText2;
        }
    }

    public String getBlobText3() {
        return blobText3 != null ? blobText3.trim() : blobText3;
    }

    public void setBlobText3(String blobText3) {
        if (blobText3 != null) {
            this.blobText3 = blobText3.trim();
        } else {
            this.blobText3 = blobText3;
        }
    }

    public Double getNumField1() {
        // Returns the stored Double unchanged in both branches; null stays null and is never
        // turned into zero.
        return numField1 != null ? numField1 : numField1;
    }

    public void setNumField1(Double numField1) {
        if (numField1 != null) {
            this.numField1 = numField1;
        } else {
            this.numField1 = numField1;
        }
    }

    public Double getNumField2() {
        return numField2 != null ? numField2 : numField2;
    }

    public void setNumField2(Double numField2) {
        if (numField2 != null) {
            this.numField2 = numField2;
        } else {
            this.numField2 = numField2;
        }
    }

    public Double getNumField3() {
        return numField3 != null ? numField3 : numField3;
    }

    public void setNumField3(Double numField3) {
        if (numField3 != null) {
            this.numField3 = numField3;
        } else {
            this.numField3 = numField3;
        }
    }

    public String getDateField1() {
        // Date fields are returned exactly as stored, with no trimming or parsing.
        return dateField1 != null ? dateField1 : dateField1;
    }

    public void setDateField1(String dateField1) {
        if (dateField1 != null) {
            this.dateField1 = dateField1;
        } else {
            this.dateField1 = dateField1;
        }
    }

    public String getDateField2() {
        return dateField2 != null ? dateField2 : dateField2;
    }

    public void setDateField2(String dateField2) {
        if (dateField2 != null) {
            this.dateField2 = dateField2;
        } else {
            this.dateField2 = dateField2;
        }
    }

    public String getDateField3() {
        return dateField3 != null ? dateField3 : dateField3;
    }

    public void setDateField3(String dateField3) {
        if (dateField3 != null) {
            this.dateField3 = dateField3;
        } else {
            this.dateField3 = dateField3;
        }
    }

    public String getProjectId() {
        // projectId trims, while projectName stores its value as given; only projectId takes part
        // in equals and hashCode.
        return projectId != null ? projectId.trim() : projectId;
    }

    public void setProjectId(String projectId) {
        if (projectId != null) {
            this.projectId = projectId.trim();
        } else {
            this.projectId = projectId;
        }
    }

    public String getMainId() {
        return mainId != null ? mainId.trim() : mainId;
    }

    public void setMainId(String mainId) {
        if (mainId != null) {
            this.mainId = mainId.trim();
        } else {
            this.mainId = mainId;
        }
    }

    /**
     * 数据状态
     */


    public String getDataStatus() {
        // Data status is trimmed, so a padded status such as "0 " is stored as "0" and then
        // compares equal to an unpadded one.
        return dataStatus != null ? dataStatus.trim() : dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        if (dataStatus != null) {
            this.dataStatus = dataStatus.trim();
        } else {
            this.dataStatus = dataStatus;
        }
    }

    /**
     * 审核人员id
     */

    public String getCheckStaffId() {
        // Check staff id and name are both trimmed, while checkDate below stores its text as
        // given.
        return checkStaffId != null ? checkStaffId.trim() : checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId) {
        if (checkStaffId != null) {
            this.checkStaffId = checkStaffId.trim();
        } else {
            this.checkStaffId = checkStaffId;
        }
    }

    /**
     * 审核人员名称
     */

    public String getCheckStaffName() {
        return checkStaffName != null ? checkStaffName.trim() : checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        if (checkStaffName != null) {
            this.checkStaffName = checkStaffName.trim();
        } else {
            this.checkStaffName = checkStaffName;
        }
    }


    /**
     * 审核日期
     */

    public String getCheckDate() {
        // Both branches return the same value, so the check date comes back unchanged, including
        // any spaces.
        return checkDate != null ? checkDate : checkDate;
    }

    public void setCheckDate(String checkDate) {
        if (checkDate != null) {
            this.checkDate = checkDate;
        } else {
            this.checkDate = checkDate;
        }
    }


    /**
     * 审核状态编码
     */

    public String getEvaStatus() {
        // From here down the getters and setters store and return values as given with no
        // trimming, so " 1" and "1" stay distinct in equals and hashCode.
        return evaStatus;
    }

    public void setEvaStatus(String evaStatus) {
        this.evaStatus = evaStatus;
    }

    /**
     * 审核状态名称
     */

    public String getEvaStatusName() {
        return evaStatusName;
    }

    public void setEvaStatusName(String evaStatusName) {
        this.evaStatusName = evaStatusName;
    }

    /**
     * 结果评分
     */

    public Float getResultScore() {
        // A null score is stored and returned as null; no default value is filled in.
        return resultScore;
    }

    public void setResultScore(Float resultScore) {
        this.resultScore = resultScore;
    }

    /**
     * 结果评价描述
     */

    public String getResultDescEvalu() {
        return resultDescEvalu;
    }

    public void setResultDescEvalu(String resultDescEvalu) {
        this.resultDescEvalu = resultDescEvalu;
    }

    /**
     * 评价人ID
     */

    public String getResultStaffId() {
        return resultStaffId;
    }

    public void setResultStaffId(String resultStaffId) {
        this.resultStaffId = resultStaffId;
    }


    /**
     * 评价人名称
     */

    public String getResultStaffName() {
        return resultStaffName;
    }

    public void setResultStaffName(String resultStaffName) {
        this.resultStaffName = resultStaffName;
    }

    /**
     * 评价日期
     */

    public String getResultDate() {
        return resultDate;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    /**
     * 附件list
     */

    public List<DdProjectSdefpropData> getFileList() {
        // Returns the held list itself, so a caller that changes it changes this record's
        // attachments; the list is compared in neither equals nor hashCode.
        return fileList;
    }

    public void setFileList(List<DdProjectSdefpropData> fileList) {
        this.fileList = fileList;
    }

    /**
     * 图片list
     */

    public List<DdProjectSdefpropData> getImageList() {
        // The image list works the same way as fileList, sharing the caller's list, and it is also
        // left out of equals, hashCode and toString.
        return imageList;
    }

    public void setImageList(List<DdProjectSdefpropData> imageList) {
        this.imageList = imageList;
    }

    /**
     * 整改状态
     */

    public String getIfDealed() {
        // Rectification status and its staff and date fields are plain strings, stored untrimmed,
        // that do take part in equals and hashCode.
        return ifDealed;
    }

    public void setIfDealed(String ifDealed) {
        this.ifDealed = ifDealed;
    }

    /**
     * 整改人ID
     */

    public String getDealedStaffId() {
        return dealedStaffId;
    }

    public void setDealedStaffId(String dealedStaffId) {
        this.dealedStaffId = dealedStaffId;
    }


    /**
     * 整改人员名称
     */

    public String getDealedStaffName() {
        return dealedStaffName;
    }

    public void setDealedStaffName(String dealedStaffName) {
        this.dealedStaffName = dealedStaffName;
    }


    /**
     * 整改日期
     */

    public String getDealedDate() {
        return dealedDate;
    }

    public void setDealedDate(String dealedDate) {
        this.dealedDate = dealedDate;
    }


    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test and gives false; a subclass instance passes it
        // and is compared only on the fields listed below.
        if (!(other instanceof sBusinessConfigRecord)) return false;
        sBusinessConfigRecord castOther = (sBusinessConfigRecord) other;
        // Compares the raw fields, not the getters, so trimming in getters plays no part; once one
        // pair differs, EqualsBuilder ignores the remaining appends and isEquals returns false.
        // Object pairs are matched with equals, and two nulls count as equal.
        return new EqualsBuilder()
                .append(this.id, castOther.id)
                .append(this.orderNo, castOther.orderNo)
                .append(this.remark, castOther.remark)
                .append(this.regStaffId, castOther.regStaffId)
                .append(this.regStaffName, castOther.regStaffName)
                .append(this.regDate, castOther.regDate)
                .append(this.memberCode, castOther.memberCode)
                .append(this.memberName, castOther.memberName)
                .append(this.regDeptCode, castOther.regDeptCode)
                .append(this.regDeptName, castOther.regDeptName)
                .append(this.regAddressName, castOther.regAddressName)
                .append(this.regAddressLatitude, castOther.regAddressLatitude)
                .append(this.regAddressLongitude, castOther.regAddressLongitude)
                .append(this.dictFlag, castOther.dictFlag)
                .append(this.recordCode, castOther.recordCode)
                .append(this.recordText, castOther.recordText)
                .append(this.pid, castOther.pid)
                .append(this.orgCode, castOther.orgCode)
                .append(this.mainContent, castOther.mainContent)
                .append(this.textField1, castOther.textField1)
                .append(this.textField2, castOther.textField2)
                .append(this.textField3, castOther.textField3)
                .append(this.blobText1, castOther.blobText1)
                .append(this.blobText2, castOther.blobText2)
                .append(this.blobText3, castOther.blobText3)
                .append(this.numField1, castOther.numField1)
                .append(this.numField2, castOther.numField2)
                .append(this.numField3, castOther.numField3)
                .append(this.dateField1, castOther.dateField1)
                .append(this.dateField2, castOther.dateField2)
                .append(this.dateField3, castOther.dateField3)
                .append(this.projectId, castOther.projectId)
                .append(this.mainId, castOther.mainId)
                .append(this.dataStatus, castOther.dataStatus)
                .append(this.checkStaffId, castOther.checkStaffId)
                .append(this.checkStaffName,castOther.checkStaffName)
                .append(this.checkDate, castOther.checkDate)
                .append(this.evaStatus, castOther.evaStatus)
                .append(this.evaStatusName, castOther.evaStatusName)
                .append(this.resultScore, castOther.resultScore)
                .append(this.resultDescEvalu, castOther.resultDescEvalu)
                .append(this.resultStaffId, castOther.resultStaffId)
                .append(this.resultStaffName, castOther.resultStaffName)
                .append(this.resultDate, castOther.resultDate)
                .append(this.ifDealed, castOther.ifDealed)
                .append(this.dealedStaffId, castOther.dealedStaffId)
                .append(this.dealedStaffName, castOther.dealedStaffName)
                .append(this.dealedDate, castOther.dealedDate)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seed numbers to be odd and non-zero, which they are.
        // Fields are appended in the same order and set as in equals, so records that are equal
        // there get the same hash; adding a field to one list but not the other would break
        // hash-based collections.
        return new HashCodeBuilder(-82280557, -700257973)
                .append(id)
                .append(orderNo)
                .append(remark)
                .append(regStaffId)
                .append(regStaffName)
                .append(regDate)
                .append(memberCode)
                .append(memberName)
                .append(regDeptCode)
                .append(regDeptName)
                .append(regAddressName)
                .append(regAddressLatitude)
                .append(regAddressLongitude)
                .append(dictFlag)
                .append(recordCode)
                .append(recordText)
                .append(pid)
                .append(orgCode)
                .append(mainContent)
                .append(textField1)
                .append(textField2)
                .append(textField3)
                .append(blobText1)
                .append(blobText2)
                .append(blobText3)
                .append(numField1)
                .append(numField2)
                .append(numField3)
                .append(dateField1)
                .append(dateField2)
                .append(dateField3)
                .append(projectId)
                .append(mainId)
                .append(dataStatus)
                .append(checkStaffId)
                .append(checkStaffName)
                .append(checkDate)
                .append(evaStatus)
                .append(evaStatusName)
                .append(resultScore)
                .append(resultDescEvalu)
                .append(resultStaffId)
                .append(resultStaffName)
                .append(resultDate)
                .append(ifDealed)
                .append(dealedStaffId)
                .append(dealedStaffName)
                .append(dealedDate)
                .toHashCode();
    }

    @Override
    public String toString() {
        // Uses ToStringBuilder's default style: the class name, an identity hash, then name=value
        // pairs in brackets, with null values shown as <null>. Only the fields also used in equals
        // are printed.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("orderNo", orderNo)
                .append("remark", remark)
                .append("regStaffId", regStaffId)
                .append("regStaffName", regStaffName)
                .append("regDate", regDate)
                .append("memberCode", memberCode)
                .append("memberName", memberName)
                .append("regDeptCode", regDeptCode)
                .append("regDeptName", regDeptName)
                .append("regAddressName", regAddressName)
                .append("regAddressLatitude", regAddressLatitude)
                .append("regAddressLongitude", regAddressLongitude)
                .append("dictFlag", dictFlag)
                .append("recordCode", recordCode)
                .append("recordText", recordText)
                .append("pid", pid)
                .append("orgCode", orgCode)
                .append("mainContent", mainContent)
                .append("textField1", textField1)
                .append("textField2", textField2)
                .append("textField3", textField3)
                .append("blobText1", blobText1)
                .append("blobText2", blobText2)
                .append("blobText3", blobText3)
                .append("numField1", numField1)
                .append("numField2", numField2)
                .append("numField3", numField3)
                .append("dateField1", dateField1)
                .append("dateField2", dateField2)
                .append("dateField3", dateField3)
                .append("projectId", projectId)
                .append("mainId", mainId)
                .append("dataStatus", dataStatus)
                .append("checkStaffId", checkStaffId)
                .append("checkStaffName", checkStaffName)
                .append("checkDate", checkDate)
                .append("evaStatus", evaStatus)
                .append("evaStatusName", evaStatusName)
                .append("resultScore", resultScore)
                .append("resultDescEvalu", resultDescEvalu)
                .append("resultStaffId",resultStaffId)
                .append("resultStaffName",resultStaffName)
                .append("resultDate", resultDate)
                .append("ifDealed", ifDealed)
                .append("dealedStaffId", dealedStaffId)
                .append("dealedStaffName", dealedStaffName)
                .append("dealedDate", dealedDate)
                .toString();
    }
}
