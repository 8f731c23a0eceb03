/*
 * Holds one dynamic form record as a mutable bean on top of BaseModel: registration details,
 * generic text, blob, number, date and select slots, review and result fields, and two attachment
 * lists. Twenty-eight string fields, from id through checkStaffName, are trimmed by their setters
 * and trimmed again by their getters. Date strings, numbers, the lists and the plain accessors
 * further down store values exactly as given. Null is never turned into an empty string. equals,
 * hashCode and toString share one fixed list of 48 fields, so a field outside that list, such as
 * the select slots or the lists, has no effect on equality, hashing or printed output.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * @Description 动态表单POJO类
 */
public class DynamicForm extends BaseModel {
	/**
	 * Trimmed on both write and read, and included in equals, hashCode and toString.
	 */
	protected String id;

	/**
	 * A Long held exactly as passed, including null; it is part of equals, so two forms that
	 * differ only in order number are not equal.
	 */
	protected Long orderNo;

	protected String remark;

	protected String regStaffId;

	protected String regStaffName;

	/**
	 * Unlike the surrounding registration strings, this value is never trimmed, so " x " and "x"
	 * are stored and compared as different values.
	 */
	protected String regDate;

	protected String memberCode;

	protected String memberName;

	protected String regDeptCode;

	protected String regDeptName;

	protected String regAddressName;

	protected String regAddressLatitude;

	protected String regAddressLongitude;

	protected String dictFlag;

	protected String recordCode;

	protected String recordText;

	protected String pid;

	protected String orgCode;

	protected String mainContent;

	protected String textField1;

	protected String textField2;

	protected String textField3;

	protected String blobText1;

	protected String blobText2;

	protected String blobText3;

	/**
	 * The three number slots are Doubles compared by Double.equals inside equals, so NaN equals
	 * NaN but 0.0 does not equal -0.0.
	 */
	protected Double numField1;

	protected Double numField2;

	protected Double numField3;

	/**
	 * The three date slots are plain strings with no trimming and no format check; whatever text
	 * the caller passes is stored and compared as is.
	 */
	protected String dateField1;

	protected String dateField2;

	protected String dateField3;

	protected String projectId;

	protected String mainId;

	protected String dataStatus;

	protected String checkStaffId;

	protected String checkStaffName;

	protected String checkDate;

	protected String evaStatus;

	protected String evaStatusName;

	/**
	 * A Float taken as given, with no range check; like the Doubles it is compared with
	 * Float.equals in equals.
	 */
	protected Float resultScore;

	protected String resultDescEvalu;

	protected String resultStaffId;

	protected String resultStaffName;

	protected String resultDate;

	/**
	 * Neither attachment list takes part in equals, hashCode or toString, so two forms with
	 * different files still compare equal.
	 */
	protected List<DdProjectSdefpropData> fileList;

	protected List<DdProjectSdefpropData> imageList;

	/**
	 * Unlike textField1 to textField3, these three slots are stored untrimmed and are left out of
	 * equals, hashCode and toString.
	 */
	protected String textField4;

	protected String textField5;

	protected String textField6;

	/**
	 * Like every field declared after the attachment lists except the ifDealed and
	 * dealedStaff/dealedDate group, this field is outside equals, hashCode and toString, and its
	 * accessors store and return the value unchanged.
	 */
	protected String dealedField;

	protected String dealedFieldCode;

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
	 * Plain accessor-backed flag; not compared in equals, so toggling it does not change equality
	 * or hash.
	 */
	protected String ifQuestioned;

	protected String isQuestion;

	protected String runId;

	protected String ifRecommended;

	/**
	 * The five select slots come in pairs of a value and a matching code field; the accessors keep
	 * no link between them, so the caller must set both sides of a pair.
	 */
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

	protected String isBenchmarking;

	protected String isBrightspot;

	/**
	 * Stored untrimmed and excluded from equals, unlike dictFlag itself, which is trimmed and
	 * compared.
	 */
	protected String dictFlagName;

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

	protected String titleColor;

	public String getCanUpdatedInfo() {
		return canUpdatedInfo;
	}

	public void setCanUpdatedInfo(String canUpdatedInfo) {
		this.canUpdatedInfo = canUpdatedInfo;
	}

	protected String canUpdatedInfo;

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

	public String getCanUpdated() {
		return canUpdated;
	}

	public void setCanUpdated(String canUpdated) {
		this.canUpdated = canUpdated;
	}

	protected String canUpdated;

    /**
     * Trims again on read because the field is protected and can be assigned directly by
     * subclasses or same-package code, bypassing the trimming setter; for example a field holding
     * "  A1 " is returned as "A1", and a field holding only spaces comes back as "".
     */
    public String getId() {
        return this.id != null ? this.id.trim() : this.id;
    }

	/**
	 * Null is stored as null rather than as an empty string; any other value loses leading and
	 * trailing characters up to U+0020, so "\tA1\n" is stored as "A1".
	 */
	public void setId(String id) {
        if(id != null) {
		    this.id = id.trim();
		} else {
			this.id = id;
		}
	}

    /**
     * Both branches yield the same reference, so the field is returned unchanged, null included.
     */
    public Long getOrderNo() {
        return this.orderNo != null ? this.orderNo : this.orderNo;
    }

	/**
	 * Both branches assign the same value, so the argument, null or not, is stored as given.
	 */
	public void setOrderNo(Long orderNo) {
        if(orderNo != null) {
		    this.orderNo = orderNo;
		} else {
			this.orderNo = orderNo;
		}
	}

    /**
     * Same read-time trimming as getId; the setter/getter pair below follows this pattern for each
     * trimmed field through checkStaffName.
     */
    public String getRemark() {
        return this.remark != null ? this.remark.trim() : this.remark;
    }

	public void setRemark(String remark) {
        if(remark != null) {
		    this.remark = remark.trim();
		} else {
			this.remark = remark;
		}
	}

    public String getRegStaffId() {
        return this.regStaffId != null ? this.regStaffId.trim() : this.regStaffId;
    }

	public void setRegStaffId(String regStaffId) {
        if(regStaffId != null) {
		    this.regStaffId = regStaffId.trim();
		} else {
			this.regStaffId = regStaffId;
		}
	}

    public String getRegStaffName() {
        return this.regStaffName != null ? this.regStaffName.trim() : this.regStaffName;
    }

	public void setRegStaffName(String regStaffName) {
        if(regStaffName != null) {
		    this.regStaffName = regStaffName.trim();
		} else {
			this.regStaffName = regStaffName;
		}
	}

    /**
     * Returned without trimming, unlike getRegStaffName and the other registration getters.
     */
    public String getRegDate() {
        return this.regDate != null ? this.regDate : this.regDate;
    }

	public void setRegDate(String regDate) {
        if(regDate != null) {
		    this.regDate = regDate;
		} else {
			this.regDate = regDate;
		}
	}

    public String getMemberCode() {
        return this.memberCode != null ? this.memberCode.trim() : this.memberCode;
    }

	public void setMemberCode(String memberCode) {
        if(memberCode != null) {
		    this.memberCode = memberCode.trim();
		} else {
			this.memberCode = memberCode;
		}
	}

    public String getMemberName() {
        return this.memberName != null ? this.memberName.trim() : this.memberName;
    }

	public void setMemberName(String memberName) {
        if(memberName != null) {
		    this.memberName = memberName.trim();
		} else {
			this.memberName = memberName;
		}
	}

    public String getRegDeptCode() {
        return this.regDeptCode != null ? this.regDeptCode.trim() : this.regDeptCode;
    }

	public void setRegDeptCode(String regDeptCode) {
        if(regDeptCode != null) {
		    this.regDeptCode = regDeptCode.trim();
		} else {
			this.regDeptCode = regDeptCode;
		}
	}

    public String getRegDeptName() {
        return this.regDeptName != null ? this.regDeptName.trim() : this.regDeptName;
    }

	public void setRegDeptName(String regDeptName) {
        if(regDeptName != null) {
		    this.regDeptName = regDeptName.trim();
		} else {
			this.regDeptName = regDeptName;
		}
	}

    public String getRegAddressName() {
        return this.regAddressName != null ? this.regAddressName.trim() : this.regAddressName;
    }

	public void setRegAddressName(String regAddressName) {
        if(regAddressName != null) {
		    this.regAddressName = regAddressName.trim();
		} else {
			this.regAddressName = regAddressName;
		}
	}

    /**
     * Latitude and longitude are kept as trimmed text with no numeric parsing or range check, so
     * "abc" is accepted as readily as "31.2".
     */
    public String getRegAddressLatitude() {
        return this.regAddressLatitude != null ? this.regAddressLatitude.trim() : this.regAddressLatitude;
    }

	public void setRegAddressLatitude(String regAddressLatitude) {
        if(regAddressLatitude != null) {
		    this.regAddressLatitude = regAddressLatitude.trim();
		} else {
			this.regAddressLatitude = regAddressLatitude;
		}
	}

    public String getRegAddressLongitude() {
        return this.regAddressLongitude != null ? this.regAddressLongitude.trim() : this.regAddressLongitude;
    }

	public void setRegAddressLongitude(String regAddressLongitude) {
        if(regAddressLongitude != null) {
		    this.regAddressLongitude = regAddressLongitude.trim();
		} else {
			this.regAddressLongitude = regAddressLongitude;
		}
	}

    public String getDictFlag() {
        return this.dictFlag != null ? this.dictFlag.trim() : this.dictFlag;
    }

	public void setDictFlag(String dictFlag) {
        if(dictFlag != null) {
		    this.dictFlag = dictFlag.trim();
		} else {
			this.dictFlag = dictFlag;
		}
	}

    public String getRecordCode() {
        return this.recordCode != null ? this.recordCode.trim() : this.recordCode;
    }

	public void setRecordCode(String recordCode) {
        if(recordCode != null) {
		    this.recordCode = recordCode.trim();
		} else {
			this.recordCode = recordCode;
		}
	}

    public String getRecordText() {
        return this.recordText != null ? this.recordText.trim() : this.recordText;
    }

	public void setRecordText(String recordText) {
        if(recordText != null) {
		    this.recordText = recordText.trim();
		} else {
			this.recordText = recordText;
		}
	}

    public String getPid() {
        return this.pid != null ? this.pid.trim() : this.pid;
    }

	public void setPid(String pid) {
        if(pid != null) {
		    this.pid = pid.trim();
		} else {
			this.pid = pid;
		}
	}

    public String getOrgCode() {
        return this.orgCode != null ? this.orgCode.trim() : this.orgCode;
    }

	public void setOrgCode(String orgCode) {
        if(orgCode != null) {
		    this.orgCode = orgCode.trim();
		} else {
			this.orgCode = orgCode;
		}
	}

    /**
     * String.trim removes newlines and tabs at either end, so a multi-line body loses its leading
     * and trailing blank lines here and again on read.
     */
    public String getMainContent() {
        return this.mainContent != null ? this.mainContent.trim() : this.mainContent;
    }

	public void setMainContent(String mainContent) {
        if(mainContent != null) {
		    this.mainContent = mainContent.trim();
		} else {
			this.mainContent = mainContent;
		}
	}

    public String getTextField1() {
        return this.textField1 != null ? this.textField1.trim() : this.textField1;
    }

	public void setTextField1(String textField1) {
        if(textField1 != null) {
		    this.textField1 = textField1.trim();
		} else {
			this.textField1 = textField1;
		}
	}

    public String getTextField2() {
        return this.textField2 != null ? this.textField2.trim() : this.textField2;
    }

	public void setTextField2(String textField2) {
        if(textField2 != null) {
		    this.textField2 = textField2.trim();
		} else {
			this.textField2 = textField2;
		}
	}

    public String getTextField3() {
        return this.textField3 != null ? this.textField3.trim() : this.textField3;
    }

	public void setTextField3(String textField3) {
        if(textField3 != null) {
		    this.textField3 = textField3.trim();
		} else {
			this.textField3 = textField3;
		}
	}

    /**
     * Blob text is trimmed like short text fields; any leading or trailing whitespace that must
     * survive will be removed by this getter and by setBlobText1.
     */
    public String getBlobText1() {
        return this.blobText1 != null ? this.blobText1.trim() : this.blobText1;
    }

	public void setBlobText1(String blobText1) {
        if(blobText1 != null) {
		    this.blobText1 = blobText1.trim();
		} else {
			this.blobText1 = blobText1;
		}
	}

    public String getBlobText2() {
        return this.blobText2 != null ? this.blobText2.trim() : this.blobText2;
    }

	public void setBlobText2(String blobText2) {
        if(blobText2 != null) {
		    this.blobText2 = blobText2.trim();
		} else {
			this.blobText2 = blobText2;
		}
	}

    public String getBlobText3() {
        return this.blobText3 != null ? this.blobText3.trim() : this.blobText3;
    }

	public void setBlobText3(String blobText3) {
        if(blobText3 != null) {
		    this.blobText3 = blobText3.trim();
		} else {
			this.blobText3 = blobText3;
		}
	}

    /**
     * Returns the stored Double unchanged, null included; the same holds for numField2 and
     * numField3.
     */
    public Double getNumField1() {
        return this.numField1 != null ? this.numField1 : this.numField1;
    }

	public void setNumField1(Double numField1) {
        if(numField1 != null) {
		    this.numField1 = numField1;
		} else {
			this.numField1 = numField1;
		}
	}

    public Double getNumField2() {
        return this.numField2 != null ? this.numField2 : this.numField2;
    }

	public void setNumField2(Double numField2) {
        if(numField2 != null) {
		    this.numField2 = numField2;
		} else {
			this.numField2 = numField2;
		}
	}

    public Double getNumField3() {
        return this.numField3 != null ? this.numField3 : this.numField3;
    }

	public void setNumField3(Double numField3) {
        if(numField3 != null) {
		    this.numField3 = numField3;
		} else {
			this.numField3 = numField3;
		}
	}

    /**
     * Returned exactly as stored; no trimming or parsing happens here or in setDateField1, and the
     * same holds for the other two date slots.
     */
    public String getDateField1() {
        return this.dateField1 != null ? this.dateField1 : this.dateField1;
    }

	public void setDateField1(String dateField1) {
        if(dateField1 != null) {
		    this.dateField1 = dateField1;
		} else {
			this.dateField1 = dateField1;
		}
	}

    public String getDateField2() {
        return this.dateField2 != null ? this.dateField2 : this.dateField2;
    }

	public void setDateField2(String dateField2) {
        if(dateField2 != null) {
		    this.dateField2 = dateField2;
		} else {
			this.dateField2 = dateField2;
		}
	}

    public String getDateField3() {
        return this.dateField3 != null ? this.dateField3 : this.dateField3;
    }

	public void setDateField3(String dateField3) {
        if(dateField3 != null) {
		    this.dateField3 = dateField3;
		} else {
			this.dateField3 = dateField3;
		}
	}

    public String getProjectId() {
        return this.projectId != null ? this.projectId.trim() : this.projectId;
    }

	public void setProjectId(String projectId) {
        if(projectId != null) {
		    this.projectId = projectId.trim();
		} else {
			this.projectId = projectId;
		}
	}

    public String getMainId() {
        return this.mainId != null ? this.mainId.trim() : this.mainId;
    }

	public void setMainId(String mainId) {
        if(mainId != null) {
		    this.mainId = mainId.trim();
		} else {
			this.mainId = mainId;
		}
	}

    /**
     * Because both setter and getter trim, callers comparing this status against a code see " 1 "
     * and "1" as the same value.
     */
    public String getDataStatus() {
        return this.dataStatus != null ? this.dataStatus.trim() : this.dataStatus;
    }

	public void setDataStatus(String dataStatus) {
        if(dataStatus != null) {
		    this.dataStatus = dataStatus.trim();
		} else {
			this.dataStatus = dataStatus;
		}
	}

    public String getCheckStaffId() {
        return this.checkStaffId != null ? this.checkStaffId.trim() : this.checkStaffId;
    }

	public void setCheckStaffId(String checkStaffId) {
        if(checkStaffId != null) {
		    this.checkStaffId = checkStaffId.trim();
		} else {
			this.checkStaffId = checkStaffId;
		}
	}

    public String getCheckStaffName() {
        return this.checkStaffName != null ? this.checkStaffName.trim() : this.checkStaffName;
    }

	public void setCheckStaffName(String checkStaffName) {
        if(checkStaffName != null) {
		    this.checkStaffName = checkStaffName.trim();
		} else {
			this.checkStaffName = checkStaffName;
		}
	}

    /**
     * Stored and returned untrimmed, unlike checkStaffId and checkStaffName above.
     */
    public String getCheckDate() {
        return this.checkDate != null ? this.checkDate : this.checkDate;
    }

	public void setCheckDate(String checkDate) {
        if(checkDate != null) {
		    this.checkDate = checkDate;
		} else {
			this.checkDate = checkDate;
		}
	}

	/**
	 * From here on the accessors are plain: no trimming, and null is passed through unchanged.
	 */
	public String getEvaStatus() {
		return evaStatus;
	}

	public void setEvaStatus(String evaStatus) {
		this.evaStatus = evaStatus;
	}

	public String getEvaStatusName() {
		return evaStatusName;
	}

	public void setEvaStatusName(String evaStatusName) {
		this.evaStatusName = evaStatusName;
	}

	/**
	 * Returns the Float as set, with no default; callers must handle null when no score was
	 * recorded.
	 */
	public Float getResultScore() {
		return resultScore;
	}

	public void setResultScore(Float resultScore) {
		this.resultScore = resultScore;
	}

	public String getResultDescEvalu() {
		return resultDescEvalu;
	}

	public void setResultDescEvalu(String resultDescEvalu) {
		this.resultDescEvalu = resultDescEvalu;
	}

	public String getResultStaffId() {
		return resultStaffId;
	}

	public void setResultStaffId(String resultStaffId) {
		this.resultStaffId = resultStaffId;
	}

	public String getResultStaffName() {
		return resultStaffName;
	}

	public void setResultStaffName(String resultStaffName) {
		this.resultStaffName = resultStaffName;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

    /**
     * Returns the list object this form holds, so changes the caller makes to it are seen by this
     * form.
     */
    public List<DdProjectSdefpropData> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference without copying; later changes to that list show up in
     * this form.
     */
    public void setFileList(List<DdProjectSdefpropData> fileList) {
        this.fileList = fileList;
    }

    public List<DdProjectSdefpropData> getImageList() {
        return imageList;
    }

    public void setImageList(List<DdProjectSdefpropData> imageList) {
        this.imageList = imageList;
    }

	public String getIfDealed() {
		return ifDealed;
	}

	public void setIfDealed(String ifDealed){
		this.ifDealed = ifDealed;
	}

	/**
	 * Unlike the flags above it, ifDealed and the three dealedStaff/dealedDate fields below are
	 * included in equals, hashCode and toString.
	 */
	protected String ifDealed;

	public String getDealedStaffId() {
		return dealedStaffId;
	}

	public void setDealedStaffId(String dealedStaffId) {
		this.dealedStaffId = dealedStaffId;
	}

	public String getDealedStaffName() {
		return dealedStaffName;
	}

	public void setDealedStaffName(String dealedStaffName) {
		this.dealedStaffName = dealedStaffName;
	}

	public String getDealedDate() {
		return dealedDate;
	}

	public void setDealedDate(String dealedDate) {
		this.dealedDate = dealedDate;
	}

	protected String dealedStaffId;

	protected String dealedStaffName;

	protected String dealedDate;

    /**
     * Compares only the 48 listed fields, read directly rather than through getters, and does not
     * call BaseModel's equals, so base-class state is ignored. A null argument fails the
     * instanceof test and returns false. Two forms that match on every listed field but differ in,
     * say, textField4 or fileList are equal. Any field added here must also be added to hashCode,
     * or equal objects may hash differently.
     */
    @Override
	public boolean equals(Object o) {
		if (!(o instanceof DynamicForm)) {
			return false;
		}
		// The instanceof check above guarantees this cast succeeds, including for subclass
		// instances.
		DynamicForm rhs = (DynamicForm) o;
		// EqualsBuilder treats two nulls as equal and one null against a value as unequal, uses
		// each object's own equals otherwise, and skips further comparisons once a mismatch is
		// found.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo)
				.append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId)
				.append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate)
				.append(this.memberCode, rhs.memberCode).append(this.memberName, rhs.memberName)
				.append(this.regDeptCode, rhs.regDeptCode).append(this.regDeptName, rhs.regDeptName)
				.append(this.regAddressName, rhs.regAddressName)
				.append(this.regAddressLatitude, rhs.regAddressLatitude)
				.append(this.regAddressLongitude, rhs.regAddressLongitude)
				.append(this.dictFlag, rhs.dictFlag).append(this.recordCode, rhs.recordCode)
				.append(this.recordText, rhs.recordText).append(this.pid, rhs.pid)
				.append(this.orgCode, rhs.orgCode).append(this.mainContent, rhs.mainContent)
				.append(this.textField1, rhs.textField1).append(this.textField2, rhs.textField2)
				.append(this.textField3, rhs.textField3).append(this.blobText1, rhs.blobText1)
				.append(this.blobText2, rhs.blobText2).append(this.blobText3, rhs.blobText3)
				.append(this.numField1, rhs.numField1).append(this.numField2, rhs.numField2)
				.append(this.numField3, rhs.numField3).append(this.dateField1, rhs.dateField1)
				.append(this.dateField2, rhs.dateField2).append(this.dateField3, rhs.dateField3)
				.append(this.projectId, rhs.projectId).append(this.mainId, rhs.mainId)
				.append(this.dataStatus, rhs.dataStatus).append(this.checkStaffId, rhs.checkStaffId)
				.append(this.checkStaffName, rhs.checkStaffName).append(this.checkDate, rhs.checkDate)
				.append(this.evaStatus, rhs.evaStatus).append(this.evaStatusName, rhs.evaStatusName)
				.append(this.resultScore, rhs.resultScore).append(this.resultDescEvalu, rhs.resultDescEvalu)
				.append(this.resultStaffId, rhs.resultStaffId).append(this.resultStaffName, rhs.resultStaffName)
				.append(this.resultDate, rhs.resultDate)
				.append(this.ifDealed, rhs.ifDealed)
				.append(this.dealedStaffId, rhs.dealedStaffId)
				.append(this.dealedStaffName, rhs.dealedStaffName)
				.append(this.dealedDate, rhs.dealedDate)
				.isEquals();
	}

	/**
	 * Hashes the same 48 fields in the same order as equals, which keeps equal objects on equal
	 * hash codes; fields outside that list never change the hash.
	 */
	@Override
	public int hashCode() {
		// HashCodeBuilder requires both the starting value and the multiplier to be odd and throws
		// IllegalArgumentException otherwise, so replacing either constant with an even number
		// breaks every call.
		return new HashCodeBuilder(-82280557, -700257973).append(id).append(orderNo).append(remark).append(regStaffId)
				.append(regStaffName).append(regDate).append(memberCode).append(memberName).append(regDeptCode).append(regDeptName)
				.append(regAddressName).append(regAddressLatitude).append(regAddressLongitude).append(dictFlag).append(recordCode)
				.append(recordText).append(pid).append(orgCode).append(mainContent).append(textField1).append(textField2)
				.append(textField3).append(blobText1).append(blobText2).append(blobText3).append(numField1).append(numField2)
				.append(numField3).append(dateField1).append(dateField2).append(dateField3).append(projectId).append(mainId)
				.append(dataStatus).append(checkStaffId).append(checkStaffName).append(checkDate).append(evaStatus).append(evaStatusName)
				.append(resultScore).append(resultDescEvalu).append(resultStaffId).append(resultStaffName).append(resultDate)
				.append(ifDealed).append(dealedStaffId).append(dealedStaffName).append(dealedDate)
				.toHashCode();
	}

	/**
	 * Prints the same 48 fields with ToStringBuilder's default style, the class name and identity
	 * hash followed by name=value pairs in brackets, with null shown as <null>. Raw field values
	 * are printed, so text assigned directly without trimming appears with its whitespace. The
	 * attachment lists and the select slots never appear.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("orderNo", orderNo).append("remark", remark)
				.append("regStaffId", regStaffId).append("regStaffName", regStaffName).append("regDate", regDate)
				.append("memberCode", memberCode).append("memberName", memberName).append("regDeptCode", regDeptCode)
				.append("regDeptName", regDeptName).append("regAddressName", regAddressName).append("regAddressLatitude", regAddressLatitude)
				.append("regAddressLongitude", regAddressLongitude).append("dictFlag", dictFlag).append("recordCode", recordCode)
				.append("recordText", recordText).append("pid", pid).append("orgCode", orgCode).append("mainContent", mainContent)
				.append("textField1", textField1).append("textField2", textField2).append("textField3", textField3)
				.append("blobText1", blobText1).append("blobText2", blobText2).append("blobText3", blobText3).append("numField1", numField1)
				.append("numField2", numField2).append("numField3", numField3).append("dateField1", dateField1)
				.append("dateField2", dateField2).append("dateField3", dateField3).append("projectId", projectId)
				.append("mainId", mainId).append("dataStatus", dataStatus).append("checkStaffId", checkStaffId)
				.append("checkStaffName", checkStaffName).append("checkDate", checkDate).append("evaStatus", evaStatus)
				.append("evaStatusName", evaStatusName).append("resultScore", resultScore).append("resultDescEvalu", resultDescEvalu)
				.append("resultStaffId", resultStaffId).append("resultStaffName", resultStaffName).append("resultDate", resultDate)
				.append("ifDealed", ifDealed).append("dealedStaffId", dealedStaffId).append("dealedStaffName", dealedStaffName)
				.append("dealedDate", dealedDate)
				.toString();
	}
}
