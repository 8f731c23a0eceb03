/*
 * Holds one training-plan publication record as a flat bean of String and Long fields, with
 * value-based equals, hashCode and toString built from Commons Lang builders. Every field is set
 * and read through plain accessors with no checks, so times and dates stay in whatever string form
 * the caller supplies and nothing is parsed or validated here. The three overrides share one list
 * of 25 fields. memberName and the five private fields sit outside that list and never affect
 * equality, hashing or the printed form.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RTrainPlanPublishMain extends BaseModel {
	protected String	id;
	/**
	 * orderNo is a boxed Long, so it may be null, and EqualsBuilder compares it by value rather
	 * than by reference.
	 */
	protected Long			orderNo;
	protected String	remark;
	protected String	regStaffId;

	protected String	regStaffName;

	/**
	 * regDate and the other date and time fields are plain Strings, so any ordering between them
	 * is textual unless a caller parses them first.
	 */
	protected String	regDate;

	protected String	memberCode;

	protected String	beginTime;

	/**
	 * memberName is left out of equals, hashCode and toString, so two records that differ only in
	 * member name compare equal and print the same.
	 */
	protected String	memberName;

	protected String	endTime;

	protected String	trainSubject;

	protected String	trainSite;

	protected String	trainDesc;
	protected String	orgCode;
	protected String	orgCom;
	protected String	teacherName;
	protected String	trainTimeRange;
	/**
	 * attendNum holds only what a caller sets; nothing in this class derives or updates it from
	 * other fields.
	 */
	protected Long		attendNum;
	/**
	 * ifPublished and ifScorePublish are unconstrained strings, and the publisher id, name and
	 * date next to each are set on their own, so nothing keeps a flag and its publisher details
	 * consistent.
	 */
	protected String	ifPublished;
	protected String	publisherId;
	protected String	publisherName;
	protected String	publishDate;
	protected String	ifScorePublish;
	protected String	scorePublisherId;
	protected String	scorePublisherName;

	protected String	scorePublishDate;
	/**
	 * These five private fields are outside the field list used by equals, hashCode and toString,
	 * and subclasses reach them only through the accessors below.
	 */
	private String createBy;
	private String createtime;
	private String updateBy;
	private String updatetime;
	private String ifSign;


	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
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

	/**
	 * setBeginTime and setEndTime accept any string; nothing checks that the end follows the
	 * beginning, and trainTimeRange is stored separately rather than derived from them.
	 */
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setTrainSubject(String trainSubject) {
		this.trainSubject = trainSubject;
	}

	public String getTrainSubject() {
		return trainSubject;
	}

	public void setTrainSite(String trainSite) {
		this.trainSite = trainSite;
	}

	public String getTrainSite() {
		return trainSite;
	}

	public void setTrainDesc(String trainDesc) {
		this.trainDesc = trainDesc;
	}

	public String getTrainDesc() {
		return trainDesc;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCom(String orgCom) {
		this.orgCom = orgCom;
	}

	public String getOrgCom() {
		return orgCom;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTrainTimeRange(String trainTimeRange) {
		this.trainTimeRange = trainTimeRange;
	}

	public String getTrainTimeRange() {
		return trainTimeRange;
	}

	public void setAttendNum(Long attendNum) {
		this.attendNum = attendNum;
	}

	public Long getAttendNum() {
		return attendNum;
	}

	public void setIfPublished(String ifPublished) {
		this.ifPublished = ifPublished;
	}

	public String getIfPublished() {
		return ifPublished;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setIfScorePublish(String ifScorePublish) {
		this.ifScorePublish = ifScorePublish;
	}

	public String getIfScorePublish() {
		return ifScorePublish;
	}

	public void setScorePublisherId(String scorePublisherId) {
		this.scorePublisherId = scorePublisherId;
	}

	public String getScorePublisherId() {
		return scorePublisherId;
	}

	public void setScorePublisherName(String scorePublisherName) {
		this.scorePublisherName = scorePublisherName;
	}

	public String getScorePublisherName() {
		return scorePublisherName;
	}

	public void setScorePublishDate(String scorePublishDate) {
		this.scorePublishDate = scorePublishDate;
	}

	public String getScorePublishDate() {
		return scorePublishDate;
	}

	/**
	 * Returns true only for another RTrainPlanPublishMain, or a subclass, whose 25 listed fields
	 * match pairwise, and a null argument fails instanceof and yields false. EqualsBuilder treats
	 * two nulls as equal and otherwise uses each field's own equals, so "" and null differ.
	 * Anything held in BaseModel is not compared.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof RTrainPlanPublishMain) {
			final RTrainPlanPublishMain other = (RTrainPlanPublishMain) obj;
			return new EqualsBuilder().append(id, other.id).append(orderNo, other.orderNo).append(remark, other.remark).append(regStaffId,
					other.regStaffId).append(regStaffName, other.regStaffName).append(regDate, other.regDate).append(memberCode,
					other.memberCode).append(beginTime, other.beginTime).append(endTime, other.endTime).append(trainSubject,
					other.trainSubject).append(trainSite, other.trainSite).append(trainDesc, other.trainDesc).append(orgCode,
					other.orgCode).append(orgCom, other.orgCom).append(teacherName, other.teacherName).append(trainTimeRange,
					other.trainTimeRange).append(attendNum, other.attendNum).append(ifPublished, other.ifPublished).append(publisherId,
					other.publisherId).append(publisherName, other.publisherName).append(publishDate, other.publishDate).append(
					ifScorePublish, other.ifScorePublish).append(scorePublisherId, other.scorePublisherId).append(
					scorePublisherName, other.scorePublisherName).append(scorePublishDate, other.scorePublishDate).isEquals();
		} else {
			return false;
		}
	}

	/**
	 * Feeds the same 25 fields, in the same order, into HashCodeBuilder so that objects equal
	 * under equals get the same hash. Any field added to or dropped from equals must be mirrored
	 * here. The two constructor seeds fix the result, so changing them changes every hash already
	 * computed.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973).append(id).append(orderNo).append(remark).append(regStaffId).append(regStaffName).append(
				regDate).append(memberCode).append(beginTime).append(endTime).append(trainSubject).append(trainSite).append(trainDesc).append(orgCode).append(
				orgCom).append(teacherName).append(trainTimeRange).append(attendNum).append(ifPublished).append(publisherId).append(publisherName).append(
				publishDate).append(ifScorePublish).append(scorePublisherId).append(scorePublisherName).append(scorePublishDate).toHashCode();
	}

	/**
	 * Prints the same 25 fields by name, so memberName and the private fields never appear in the
	 * output.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("orderNo", orderNo).append("remark", remark).append("regStaffId",
				regStaffId).append("regStaffName", regStaffName).append("regDate", regDate).append("memberCode", memberCode).append(
				"beginTime", beginTime).append("endTime", endTime).append("trainSubject", trainSubject).append("trainSite", trainSite)
				.append("trainDesc", trainDesc).append("orgCode", orgCode).append("orgCom", orgCom).append("teacherName", teacherName).append(
						"trainTimeRange", trainTimeRange).append("attendNum", attendNum).append("ifPublished", ifPublished).append(
						"publisherId", publisherId).append("publisherName", publisherName).append("publishDate", publishDate).append(
						"ifScorePublish", ifScorePublish).append("scorePublisherId", scorePublisherId).append(
						"scorePublisherName", scorePublisherName).append("scorePublishDate", scorePublishDate).toString();
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getIfSign() {
		return ifSign;
	}

	public void setIfSign(String ifSign) {
		this.ifSign = ifSign;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
