/*
 * Holds one summary record as a bean whose setters store each value exactly as given, with no
 * trimming or null handling, and whose getters return it unchanged. Dates and times, including
 * regDate, are kept as Strings, so no parsing or format check happens here. equals, hashCode and
 * toString cover the same twenty-eight fields in the same order through the Apache Commons Lang
 * builders, while projectId, projectName and content take no part in any of them.
 */
package com.velvenor.managebuilding.entity;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Fields are protected, so a subclass can set them without the setters; equals accepts subclasses
 * through instanceof, so a subclass instance can equal a plain RSummaryManager when the listed
 * fields match.
 */
public class RSummaryManager extends com.velvenor.managebuilding.base.BaseModel  {
   
	
	
    protected String           id;
    protected Long             orderNo;
    protected String           remark;
    protected String           regStaffId;
    protected String           regStaffName;
    /**
     * Kept as a String, unlike the Date in RShopMain, so equality is textual: two spellings of the
     * same moment compare unequal.
     */
    protected String           regDate;
    protected String           memberCode;
	/**
	 * This and the other summary fields below it are all compared, hashed and printed.
	 */
	protected String           summaryHrdeptCode;
	protected String           summaryHrdeptName;
	protected String           summaryWkdeptCode;
	protected String           summaryWkdeptName;
	protected String           summaryManId;
	protected String           summaryManName;
	protected String           summarySubTime;
	protected String           summaryKind;
	protected String           summaryTopic;
	protected String           summaryContent;
	protected String           summaryDoc;
	protected String           summaryDocPath;
	protected String           summaryResContent;
	protected String           summaryResId;
	protected String           summaryResName;
	protected String           summaryResTime;
	protected String           summaryEndId;
	protected String           summaryEndName;
	protected String           summaryEndTime;
	protected String           summaryStatus;
	protected String           summaryRemark;
	/**
	 * projectId and projectName are carried with the record but are not compared, hashed or
	 * printed, so records differing only in project are equal.
	 */
	protected String          projectId;
	protected String          projectName;
	/**
	 * Private, unlike the other fields, so subclasses reach it only through getContent and
	 * setContent; it also stays out of equals, hashCode and toString.
	 */
	private      String content;
  	/**
  	 * Leaves every field null, so two freshly built instances are equal and hash alike.
  	 */
  	public RSummaryManager() {}
	/**
	 * The accessors for summaryContent sit apart from the other summary fields, but the field is
	 * compared, hashed and printed with them.
	 */
	public String getSummaryContent() {
		return summaryContent;
	}

	public void setSummaryContent(String summaryContent) {
		this.summaryContent = summaryContent;
	}

	/**
	 * Its setter appears further down with the other summary setters; the pair reads and writes
	 * the same field directly.
	 */
	public String getSummaryTopic(){
		return this.summaryTopic;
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
    /**
     * Stores the value as given, with no trim: " A1" and "A1" make two unequal records, unlike
     * RShopMain whose setId trims.
     */
    public void setId(String id) {
            this.id = id;
    }
    public String getId() {
        return id;
    }
    
    /**
     * Null is stored as null; no default is supplied.
     */
    public void setOrderNo(Long orderNo) {
            this.orderNo=orderNo;
    }
    public Long getOrderNo() {
        return orderNo;
    }
    
    public void setRemark(String remark) {
            this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }
    
    public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
    }
    public String getRegStaffId() {
        return regStaffId;
    }
    
    public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
    }
    public String getRegStaffName() {
        return regStaffName;
    }
    
    /**
     * No parsing or format check; any string, including an empty one, is accepted and later
     * compared as text.
     */
    public void setRegDate(String regDate) {
            this.regDate = regDate;
    }
    public String getRegDate() {
        return regDate;
    }
    
    public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
    }
    public String getMemberCode() {
        return memberCode;
    }
    
	public void setSummaryHrdeptCode(String summaryHrdeptCode) {
	        this.summaryHrdeptCode = summaryHrdeptCode;
	}
	public String getSummaryHrdeptCode() {
	    return summaryHrdeptCode;
	}
	public void setSummaryHrdeptName(String summaryHrdeptName) {
	        this.summaryHrdeptName = summaryHrdeptName;
	}
	public String getSummaryHrdeptName() {
	    return summaryHrdeptName;
	}
	public void setSummaryWkdeptCode(String summaryWkdeptCode) {
	        this.summaryWkdeptCode = summaryWkdeptCode;
	}
	public String getSummaryWkdeptCode() {
	    return summaryWkdeptCode;
	}
	public void setSummaryWkdeptName(String summaryWkdeptName) {
	        this.summaryWkdeptName = summaryWkdeptName;
	}
	public String getSummaryWkdeptName() {
	    return summaryWkdeptName;
	}
	public void setSummaryManId(String summaryManId) {
	        this.summaryManId = summaryManId;
	}
	public String getSummaryManId() {
	    return summaryManId;
	}
	public void setSummaryManName(String summaryManName) {
	        this.summaryManName = summaryManName;
	}
	public String getSummaryManName() {
	    return summaryManName;
	}
	/**
	 * summarySubTime, summaryResTime and summaryEndTime are plain strings, so their order cannot
	 * be checked or compared here.
	 */
	public void setSummarySubTime(String summarySubTime) {
	        this.summarySubTime = summarySubTime;
	}
	public String getSummarySubTime() {
	    return summarySubTime;
	}
	public void setSummaryKind(String summaryKind) {
	        this.summaryKind = summaryKind;
	}
	public String getSummaryKind() {
	    return summaryKind;
	}
	public void setSummaryTopic(String summaryTopic) {
	        this.summaryTopic = summaryTopic;
	}
	public void setSummaryDoc(String summaryDoc) {
	        this.summaryDoc = summaryDoc;
	}
	public String getSummaryDoc() {
	    return summaryDoc;
	}
	/**
	 * The path is kept as text; nothing here checks that it exists or matches summaryDoc.
	 */
	public void setSummaryDocPath(String summaryDocPath) {
	        this.summaryDocPath = summaryDocPath;
	}
	public String getSummaryDocPath() {
	    return summaryDocPath;
	}
	public void setSummaryResContent(String summaryResContent) {
	        this.summaryResContent = summaryResContent;
	}
	public String getSummaryResContent() {
	    return summaryResContent;
	}
	public void setSummaryResId(String summaryResId) {
	        this.summaryResId = summaryResId;
	}
	public String getSummaryResId() {
	    return summaryResId;
	}
	public void setSummaryResName(String summaryResName) {
	        this.summaryResName = summaryResName;
	}
	public String getSummaryResName() {
	    return summaryResName;
	}
	public void setSummaryResTime(String summaryResTime) {
	        this.summaryResTime = summaryResTime;
	}
	public String getSummaryResTime() {
	    return summaryResTime;
	}
	public void setSummaryEndId(String summaryEndId) {
	        this.summaryEndId = summaryEndId;
	}
	public String getSummaryEndId() {
	    return summaryEndId;
	}
	public void setSummaryEndName(String summaryEndName) {
	        this.summaryEndName = summaryEndName;
	}
	public String getSummaryEndName() {
	    return summaryEndName;
	}
	public void setSummaryEndTime(String summaryEndTime) {
	        this.summaryEndTime = summaryEndTime;
	}
	public String getSummaryEndTime() {
	    return summaryEndTime;
	}
	/**
	 * Any string is accepted; the status is not limited to a set of values in this class.
	 */
	public void setSummaryStatus(String summaryStatus) {
	        this.summaryStatus = summaryStatus;
	}
	public String getSummaryStatus() {
	    return summaryStatus;
	}
	public void setSummaryRemark(String summaryRemark) {
	        this.summaryRemark = summaryRemark;
	}
	public String getSummaryRemark() {
	    return summaryRemark;
	}
	

    /**
     * Null or any argument that is not an RSummaryManager returns false because instanceof fails;
     * fields are read directly rather than through the getters.
     */
    public boolean equals(final Object other) {
       if ( !(other instanceof RSummaryManager) ) return false;
    	RSummaryManager castOther = (RSummaryManager) other;
       // EqualsBuilder compares each pair null-safely and stops checking once one differs; the
       // list here must stay in step with hashCode so equal records hash alike.
       return new EqualsBuilder().append(this.id, castOther.id)
            .append(this.orderNo, castOther.orderNo)
            .append(this.remark, castOther.remark)
            .append(this.regStaffId, castOther.regStaffId)
            .append(this.regStaffName, castOther.regStaffName)
            .append(this.regDate, castOther.regDate)
            .append(this.memberCode, castOther.memberCode)
			.append(this.summaryHrdeptCode, castOther.summaryHrdeptCode)
			.append(this.summaryHrdeptName, castOther.summaryHrdeptName)
			.append(this.summaryWkdeptCode, castOther.summaryWkdeptCode)
			.append(this.summaryWkdeptName, castOther.summaryWkdeptName)
			.append(this.summaryManId, castOther.summaryManId)
			.append(this.summaryManName, castOther.summaryManName)
			.append(this.summarySubTime, castOther.summarySubTime)
			.append(this.summaryKind, castOther.summaryKind)
			.append(this.summaryTopic, castOther.summaryTopic)
			.append(this.summaryContent, castOther.summaryContent)
			.append(this.summaryDoc, castOther.summaryDoc)
			.append(this.summaryDocPath, castOther.summaryDocPath)
			.append(this.summaryResContent, castOther.summaryResContent)
			.append(this.summaryResId, castOther.summaryResId)
			.append(this.summaryResName, castOther.summaryResName)
			.append(this.summaryResTime, castOther.summaryResTime)
			.append(this.summaryEndId, castOther.summaryEndId)
			.append(this.summaryEndName, castOther.summaryEndName)
			.append(this.summaryEndTime, castOther.summaryEndTime)
			.append(this.summaryStatus, castOther.summaryStatus)
			.append(this.summaryRemark, castOther.summaryRemark)

            .isEquals();

    }

    /**
     * Hashes the same twenty-eight fields as equals with the same odd seed pair as RShopMain;
     * changing a listed field after the record is placed in a HashSet or used as a HashMap key
     * leaves it filed under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973)
				.append(this.id)
				.append(this.orderNo)
				.append(this.remark)
				.append(this.regStaffId)
				.append(this.regStaffName)
				.append(this.regDate)
				.append(this.memberCode)
				.append(this.summaryHrdeptCode)
				.append(this.summaryHrdeptName)
				.append(this.summaryWkdeptCode)
				.append(this.summaryWkdeptName)
				.append(this.summaryManId)
				.append(this.summaryManName)
				.append(this.summarySubTime)
				.append(this.summaryKind)
				.append(this.summaryTopic)
				.append(this.summaryContent)
				.append(this.summaryDoc)
				.append(this.summaryDocPath)
				.append(this.summaryResContent)
				.append(this.summaryResId)
				.append(this.summaryResName)
				.append(this.summaryResTime)
				.append(this.summaryEndId)
				.append(this.summaryEndName)
				.append(this.summaryEndTime)
				.append(this.summaryStatus)
				.append(this.summaryRemark)

				.toHashCode();
     }
    /**
     * Prints the same twenty-eight fields in the default ToStringBuilder style, with null values
     * shown as <null>; the project fields and content are not shown.
     */
    public String toString() {
            return new ToStringBuilder(this)
            .append("id",                id)
            .append("orderNo",           orderNo)
            .append("remark",            remark)
            .append("regStaffId",        regStaffId)
            .append("regStaffName",      regStaffName)
            .append("regDate",           regDate)
            .append("memberCode",        memberCode)
			.append("summaryHrdeptCode",        summaryHrdeptCode)
			.append("summaryHrdeptName",        summaryHrdeptName)
			.append("summaryWkdeptCode",        summaryWkdeptCode)
			.append("summaryWkdeptName",        summaryWkdeptName)
			.append("summaryManId",        summaryManId)
			.append("summaryManName",        summaryManName)
			.append("summarySubTime",        summarySubTime)
			.append("summaryKind",        summaryKind)
			.append("summaryTopic",        summaryTopic)
			.append("summaryContent",        summaryContent)
			.append("summaryDoc",        summaryDoc)
			.append("summaryDocPath",        summaryDocPath)
			.append("summaryResContent",        summaryResContent)
			.append("summaryResId",        summaryResId)
			.append("summaryResName",        summaryResName)
			.append("summaryResTime",        summaryResTime)
			.append("summaryEndId",        summaryEndId)
			.append("summaryEndName",        summaryEndName)
			.append("summaryEndTime",        summaryEndTime)
			.append("summaryStatus",        summaryStatus)
			.append("summaryRemark",        summaryRemark)

            .toString();
    }
	/**
	 * content is outside equals, hashCode and toString, so changing it leaves the hash and printed
	 * form unchanged.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
