/*
 * Holds one user's post assignment in a department, and also serves as a personal-record row
 * through IPersonalRecordChild, which reads it as up to nine numbered title/content pairs. Titles
 * 1 to 7 are fixed labels. Contents 1 to 6 return stored fields, content 7 turns the ifEvalDuty
 * flag into a yes/no label, and slots 8 and 9 return null for both title and content. Every title
 * and content setter ignores its argument, so a pair changes only when its underlying field is
 * set. showEmpty is the only interface property actually stored, and equality, hashing and
 * toString use a separate list of 23 fields.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.MyStringUtil;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RUserIndept extends BaseModel implements IPersonalRecordChild {
	protected String	id;
	protected Long		orderNo;
	protected String	remark;
	protected String	userCode;
	protected String	userName;
	protected String	deptCode;
	protected String	deptName;
	protected String	dutyDeptCode;
	protected String	dutyDeptName;
	protected String	postKindCode;
	protected String	postId;
	protected String	postStartTime;
	protected String	postEndTime;
	protected String	postRegId;
	protected String	postRegName;
	protected String	postRegTime;
	protected String	ifCheckPost;
	protected String	postCheckId;
	protected String	postCheckName;
	protected String	postCheckTime;
	protected String	memberCode;
	protected String	operationFlag;
	protected String	mainid;
	protected String	postName;
	protected String	postLevel;
	protected String	ifEvalDuty;
	protected String	ifPostEnd;
	protected String	postKindName;
	/**
	 * userId is outside equals, hashCode and toString, as are mainid, postName, postLevel,
	 * ifEvalDuty and ifPostEnd, so records that differ only in these compare equal.
	 */
	protected String userId;
	/**
	 * Backs isShowEmpty and setShowEmpty and starts as false; it takes no part in equality or the
	 * printed form.
	 */
	private boolean mShowEmpty;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPostKindName() {
		return postKindName;
	}

	public void setPostKindName(String postKindName) {
		this.postKindName = postKindName;
	}

	public String getMainid() {
		return mainid;
	}

	public void setMainid(String mainid) {
		this.mainid = mainid;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public String getPostName() {
		return postName;
	}

	public String getPostLevel() {
		return postLevel;
	}

	public void setPostLevel(String postLevel) {
		this.postLevel = postLevel;
	}

	public String getIfEvalDuty() {
		return ifEvalDuty;
	}

	public void setIfEvalDuty(String ifEvalDuty) {
		this.ifEvalDuty = ifEvalDuty;
	}

	public String getIfPostEnd() {
		return ifPostEnd;
	}

	public void setIfPostEnd(String ifPostEnd) {
		this.ifPostEnd = ifPostEnd;
	}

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

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDutyDeptCode(String dutyDeptCode) {
		this.dutyDeptCode = dutyDeptCode;
	}

	public String getDutyDeptCode() {
		return dutyDeptCode;
	}

	public void setDutyDeptName(String dutyDeptName) {
		this.dutyDeptName = dutyDeptName;
	}

	public String getDutyDeptName() {
		return dutyDeptName;
	}

	public void setPostKindCode(String postKindCode) {
		this.postKindCode = postKindCode;
	}

	public String getPostKindCode() {
		return postKindCode;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostStartTime(String postStartTime) {
		this.postStartTime = postStartTime;
	}

	public String getPostStartTime() {
		return postStartTime;
	}

	public void setPostEndTime(String postEndTime) {
		this.postEndTime = postEndTime;
	}

	public String getPostEndTime() {
		return postEndTime;
	}

	public void setPostRegId(String postRegId) {
		this.postRegId = postRegId;
	}

	public String getPostRegId() {
		return postRegId;
	}

	public void setPostRegName(String postRegName) {
		this.postRegName = postRegName;
	}

	public String getPostRegName() {
		return postRegName;
	}

	public void setPostRegTime(String postRegTime) {
		this.postRegTime = postRegTime;
	}

	public String getPostRegTime() {
		return postRegTime;
	}

	public void setIfCheckPost(String ifCheckPost) {
		this.ifCheckPost = ifCheckPost;
	}

	public String getIfCheckPost() {
		return ifCheckPost;
	}

	public void setPostCheckId(String postCheckId) {
		this.postCheckId = postCheckId;
	}

	public String getPostCheckId() {
		return postCheckId;
	}

	public void setPostCheckName(String postCheckName) {
		this.postCheckName = postCheckName;
	}

	public String getPostCheckName() {
		return postCheckName;
	}

	public void setPostCheckTime(String postCheckTime) {
		this.postCheckTime = postCheckTime;
	}

	public String getPostCheckTime() {
		return postCheckTime;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getOperationFlag() {
		return operationFlag;
	}

	public void setOperationFlag(String operationFlag) {
		this.operationFlag = operationFlag;
	}

	/**
	 * Matches only another RUserIndept and compares its 23 listed fields pairwise with
	 * EqualsBuilder, so a null argument returns false and two null fields count as equal.
	 * postName, postLevel and ifEvalDuty feed the record rows but are not compared, so two objects
	 * can display different rows yet still be equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof RUserIndept) {
			final RUserIndept other = (RUserIndept) obj;
			return new EqualsBuilder().append(id, other.id).append(orderNo, other.orderNo).append(remark, other.remark).append(userCode,
					other.userCode).append(userName, other.userName).append(deptCode, other.deptCode).append(deptName, other.deptName)
					.append(dutyDeptCode, other.dutyDeptCode).append(dutyDeptName, other.dutyDeptName).append(postKindCode,
							other.postKindCode).append(postId, other.postId).append(postStartTime, other.postStartTime).append(
							postEndTime, other.postEndTime).append(postRegId, other.postRegId).append(postRegName,
							other.postRegName).append(postRegTime, other.postRegTime).append(ifCheckPost, other.ifCheckPost).append(
							postCheckId, other.postCheckId).append(postCheckName, other.postCheckName).append(postCheckTime,
							other.postCheckTime).append(memberCode, other.memberCode).append(operationFlag,
							other.operationFlag).append(postKindName, other.postKindName).isEquals();
		} else {
			return false;
		}
	}

	/**
	 * Hashes exactly the fields compared in equals, in the same order, so equal objects keep equal
	 * hashes; when either list is edited, the other must change to match.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973).append(id).append(orderNo).append(remark).append(userCode).append(userName).append(deptCode)
				.append(deptName).append(dutyDeptCode).append(dutyDeptName).append(postKindCode).append(postId).append(postStartTime).append(postEndTime)
				.append(postRegId).append(postRegName).append(postRegTime).append(ifCheckPost).append(postCheckId).append(postCheckName).append(
						postCheckTime).append(memberCode).append(operationFlag).append(postKindName).toHashCode();
	}

	/**
	 * Prints the same 23 fields, so userId, mainid, postName, postLevel, ifEvalDuty and ifPostEnd
	 * do not appear in the output.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("orderNo", orderNo).append("remark", remark).append("userCode", userCode)
				.append("userName", userName).append("deptCode", deptCode).append("deptName", deptName).append("dutyDeptCode",
						dutyDeptCode).append("dutyDeptName", dutyDeptName).append("postKindCode", postKindCode).append("postId",
						postId).append("postStartTime", postStartTime).append("postEndTime", postEndTime).append("postRegId",
						postRegId).append("postRegName", postRegName).append("postRegTime", postRegTime).append("ifCheckPost",
						ifCheckPost).append("postCheckId", postCheckId).append("postCheckName", postCheckName).append("postCheckTime",
						postCheckTime).append("memberCode", memberCode).append("operationFlag", operationFlag).append("postKindName",
						postKindName).toString();
	}

	/**
	 * Title N labels the value returned by getContentN, and each label is a constant for the class
	 * rather than per instance.
	 */
	@Override
	public String getTitle1() {
		return "岗位开始时间";
	}

	/**
	 * The labels come only from the getters, so this setter and every other title setter discard
	 * their argument.
	 */
	@Override
	public void setTitle1(String title1) {

	}

	@Override
	public String getTitle2() {
		return "岗位名称";
	}

	@Override
	public void setTitle2(String title2) {

	}

	@Override
	public String getTitle3() {
		return "人事部门";
	}

	@Override
	public void setTitle3(String title3) {

	}

	@Override
	public String getTitle4() {
		return "任职部门";
	}

	@Override
	public void setTitle4(String title4) {

	}

	@Override
	public String getTitle5() {
		return "岗位类别";
	}

	@Override
	public void setTitle5(String title5) {

	}

	@Override
	public String getTitle6() {
		return "岗位级别";
	}

	@Override
	public void setTitle6(String title6) {

	}

	@Override
	public String getTitle7() {
		return "是否考核岗位";
	}

	@Override
	public void setTitle7(String title7) {

	}

	/**
	 * Slots 8 and 9 carry no label, so a caller that shows the pairs gets null here and from
	 * getContent8 and getContent9.
	 */
	@Override
	public String getTitle8() {
		return null;
	}

	@Override
	public void setTitle8(String title8) {

	}

	@Override
	public String getTitle9() {
		return null;
	}

	@Override
	public void setTitle9(String title9) {

	}

	/**
	 * Each content getter reads its field directly at call time with no copy or formatting, so
	 * postStartTime comes back in whatever string form it was stored.
	 */
	@Override
	public String getContent1() {
		return postStartTime;
	}

	/**
	 * Content setters discard their argument as well; to change what a row shows, set the backing
	 * field, which here is postStartTime.
	 */
	@Override
	public void setContent1(String content1) {

	}

	@Override
	public String getContent2() {
		return postName;
	}

	@Override
	public void setContent2(String content2) {

	}

	@Override
	public String getContent3() {
		return deptName;
	}

	@Override
	public void setContent3(String content3) {

	}

	@Override
	public String getContent4() {
		return dutyDeptName;
	}

	@Override
	public void setContent4(String content4) {

	}

	@Override
	public String getContent5() {
		return postKindName;
	}

	@Override
	public void setContent5(String content5) {

	}

	@Override
	public String getContent6() {
		return postLevel;
	}

	@Override
	public void setContent6(String content6) {

	}

	/**
	 * "是" is returned only when MyStringUtil.equalsTrimmed matches ifEvalDuty against "T", and
	 * every other value gives "否". For example, ifEvalDuty "T" gives "是" and "N" gives "否".
	 */
	@Override
	public String getContent7() {
		return MyStringUtil.equalsTrimmed(ifEvalDuty, "T") ? "是" : "否";
	}

	@Override
	public void setContent7(String content7) {

	}

	/**
	 * Paired with the null getTitle8, so slot 8 contributes nothing to the row.
	 */
	@Override
	public String getContent8() {
		return null;
	}

	@Override
	public void setContent8(String content8) {

	}

	@Override
	public String getContent9() {
		return null;
	}

	@Override
	public void setContent9(String content9) {

	}

	/**
	 * The only interface property with real state; it reflects the last setShowEmpty call and is
	 * false until one is made.
	 */
	@Override
	public boolean isShowEmpty() {
		return mShowEmpty;
	}

	@Override
	public void setShowEmpty(boolean showEmpty) {
		mShowEmpty = showEmpty;
	}
}
