/*
 * Models project progress stages as two nested Serializable beans: a top-level stage record
 * (ProjectProgressSuper) that can hold a list of child records (ProjectProgressChild), with the
 * outer class passing ProjectProgressSuper to BaseEntity as its type argument. Almost every member
 * is a getter/setter pair over one field. The only computed members are isEditableMobile, which
 * reads ifAccept, and getProgressStatusName, which maps ext4 onto a display label using the
 * STATUS_ constants. Both nested classes are inner (non-static), so each instance needs an
 * enclosing ProjectProgressOriginal object. The two classes share most field names but differ in
 * types: orderNo is Long in the child and String in the super, and children is a String in the
 * child but a List of child records in the super.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer class declares no fields or methods of its own; it serves as the type argument given
 * to BaseEntity and as the namespace for the two nested beans, which other code names as
 * ProjectProgressOriginal.ProjectProgressSuper and ProjectProgressOriginal.ProjectProgressChild.
 */
public class ProjectProgressOriginal extends BaseEntity<ProjectProgressOriginal.ProjectProgressSuper> {
    /**
     * One child record, the element type of ProjectProgressSuper.children. Because it is an inner
     * class it is created as outerInstance.new ProjectProgressChild() and keeps a hidden reference
     * to that outer object. It has no prestage, ext or mobile fields, so getProgressStatusName and
     * isEditableMobile exist only on the super record.
     */
    public class ProjectProgressChild implements Serializable {
        /**
         * Fields are protected, so a subclass in another package can read them directly as well as
         * through the accessors.
         */
        protected String approveDate;
        protected String actSwriteDate;
        protected String actSwriterName;
        protected String actSwriterId;
        protected String actSTime;
        protected String actEwriteDate;
        protected String actEwriterId;
        protected String actEwriterName;
        protected String commitDate;
        protected String docDesc;
        protected String endFlagDesc;
        protected String realDataStatus;
        protected String ifMilepost;
        protected String infoInvoice;
        protected String remark;
        protected String regDate;
        protected String projectId;
        protected String ifSCommit;
        protected String id;
        protected String contractId;
        protected String memberCode;
        protected String chargeManId;
        protected String actAllDaynum;
        protected String stageName;
        protected String commitManId;
        protected String pstageCode;
        protected String realCheckStaffName;
        protected String ifECommit;
        protected String contractCode;
        protected String planETime;
        protected String planSTime;
        protected String comiitManName;
        protected String chargeManName;
        protected String planAllDaynum;
        protected String pid;
        protected String delayReason;
        protected String stageCode;
        /**
         * Boxed Long, so it is null until set. The super's orderNo is a String, so moving a value
         * between the two needs a conversion, e.g. "3" becomes 3L through Long.valueOf("3"), while
         * a non-numeric string such as "a" throws NumberFormatException.
         */
        protected Long orderNo;
        protected String postDays;
        protected String regStaffId;
        protected String realCheckDate;
        protected String approverId;
        protected String dataStatus;
        protected String realCheckStaffId;
        protected String approverName;
        protected String contractName;
        protected String regStaffName;
        protected String actETime;
        /**
         * Unlike the super's children list, this is a plain String and nothing in this class
         * parses it into records, so the typed tree is only one level deep below a super record.
         */
        protected String children;

        public String getRealCheckStaffName() {
            return realCheckStaffName;
        }

        public void setRealCheckStaffName(String realCheckStaffName) {
            this.realCheckStaffName = realCheckStaffName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns null rather than 0 when unset; unboxing that result into a primitive long at a
         * caller throws NullPointerException.
         */
        public Long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Long orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getStageCode() {
            return stageCode;
        }

        public void setStageCode(String stageCode) {
            this.stageCode = stageCode;
        }

        public String getPstageCode() {
            return pstageCode;
        }

        public void setPstageCode(String pstageCode) {
            this.pstageCode = pstageCode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getChargeManId() {
            return chargeManId;
        }

        public void setChargeManId(String chargeManId) {
            this.chargeManId = chargeManId;
        }

        public String getChargeManName() {
            return chargeManName;
        }

        public void setChargeManName(String chargeManName) {
            this.chargeManName = chargeManName;
        }

        /**
         * planSTime, planETime and planAllDaynum are independent strings: setting the two times
         * does not update the day count, and no date or number format is checked here.
         */
        public String getPlanSTime() {
            return planSTime;
        }

        public void setPlanSTime(String planSTime) {
            this.planSTime = planSTime;
        }

        public String getPlanETime() {
            return planETime;
        }

        public void setPlanETime(String planETime) {
            this.planETime = planETime;
        }

        public String getPlanAllDaynum() {
            return planAllDaynum;
        }

        public void setPlanAllDaynum(String planAllDaynum) {
            this.planAllDaynum = planAllDaynum;
        }

        public String getApproverId() {
            return approverId;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public String getApproverName() {
            return approverName;
        }

        public void setApproverName(String approverName) {
            this.approverName = approverName;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        /**
         * The actual-time trio actSTime, actETime and actAllDaynum follows the same rule as the
         * planned trio: each is stored as given, with nothing derived or validated.
         */
        public String getActSTime() {
            return actSTime;
        }

        public void setActSTime(String actSTime) {
            this.actSTime = actSTime;
        }

        public String getActETime() {
            return actETime;
        }

        public void setActETime(String actETime) {
            this.actETime = actETime;
        }

        public String getActAllDaynum() {
            return actAllDaynum;
        }

        public void setActAllDaynum(String actAllDaynum) {
            this.actAllDaynum = actAllDaynum;
        }

        public String getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }

        public String getEndFlagDesc() {
            return endFlagDesc;
        }

        public void setEndFlagDesc(String endFlagDesc) {
            this.endFlagDesc = endFlagDesc;
        }

        public String getDocDesc() {
            return docDesc;
        }

        public void setDocDesc(String docDesc) {
            this.docDesc = docDesc;
        }

        /**
         * dataStatus and realDataStatus are separate fields; writing one never changes the other.
         */
        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getCommitDate() {
            return commitDate;
        }

        public void setCommitDate(String commitDate) {
            this.commitDate = commitDate;
        }

        public String getCommitManId() {
            return commitManId;
        }

        public void setCommitManId(String commitManId) {
            this.commitManId = commitManId;
        }

        /**
         * The getter/setter pair defines the bean property comiitManName exactly as spelled, so
         * any mapping keyed on property names has to use this spelling.
         */
        public String getComiitManName() {
            return comiitManName;
        }

        public void setComiitManName(String comiitManName) {
            this.comiitManName = comiitManName;
        }

        /**
         * Stored as a String rather than a boolean; this class applies no check to the value and
         * never reads it itself.
         */
        public String getIfSCommit() {
            return ifSCommit;
        }

        public void setIfSCommit(String ifSCommit) {
            this.ifSCommit = ifSCommit;
        }

        public String getActSwriterId() {
            return actSwriterId;
        }

        public void setActSwriterId(String actSwriterId) {
            this.actSwriterId = actSwriterId;
        }

        public String getActSwriterName() {
            return actSwriterName;
        }

        public void setActSwriterName(String actSwriterName) {
            this.actSwriterName = actSwriterName;
        }

        public String getActSwriteDate() {
            return actSwriteDate;
        }

        public void setActSwriteDate(String actSwriteDate) {
            this.actSwriteDate = actSwriteDate;
        }

        public String getIfECommit() {
            return ifECommit;
        }

        public void setIfECommit(String ifECommit) {
            this.ifECommit = ifECommit;
        }

        public String getActEwriterId() {
            return actEwriterId;
        }

        public void setActEwriterId(String actEwriterId) {
            this.actEwriterId = actEwriterId;
        }

        public String getActEwriterName() {
            return actEwriterName;
        }

        public void setActEwriterName(String actEwriterName) {
            this.actEwriterName = actEwriterName;
        }

        public String getActEwriteDate() {
            return actEwriteDate;
        }

        public void setActEwriteDate(String actEwriteDate) {
            this.actEwriteDate = actEwriteDate;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getIfMilepost() {
            return ifMilepost;
        }

        public void setIfMilepost(String ifMilepost) {
            this.ifMilepost = ifMilepost;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPostDays() {
            return postDays;
        }

        public void setPostDays(String postDays) {
            this.postDays = postDays;
        }

        public String getRealCheckStaffId() {
            return realCheckStaffId;
        }

        public void setRealCheckStaffId(String realCheckStaffId) {
            this.realCheckStaffId = realCheckStaffId;
        }

        public String getRealDataStatus() {
            return realDataStatus;
        }

        public void setRealDataStatus(String realDataStatus) {
            this.realDataStatus = realDataStatus;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getInfoInvoice() {
            return infoInvoice;
        }

        public void setInfoInvoice(String infoInvoice) {
            this.infoInvoice = infoInvoice;
        }

        /**
         * Returns the raw String, not a list; see the field note on children.
         */
        public String getChildren() {
            return children;
        }

        public void setChildren(String children) {
            this.children = children;
        }
    }

    /**
     * Top-level stage record. Besides the fields it shares with ProjectProgressChild it carries
     * prestage, ext1 to ext5, two mobile display flags, a process list, ifAccept and a typed list
     * of child records.
     */
    public class ProjectProgressSuper implements Serializable {
        /**
         * The three codes that getProgressStatusName compares against ext4. As compile-time
         * constant Strings they are the only kind of static field an inner class could declare
         * before Java 16.
         */
        public final static String STATUS_START = "S";
        public final static String STATUS_FINISH = "F";
        public final static String STATUS_PROGRESS = "M";
        protected String approveDate;
        protected String actSwriteDate;
        protected String actSwriterName;
        protected String actSwriterId;
        protected String actSTime;
        protected String actEwriteDate;
        protected String actEwriterId;
        protected String actEwriterName;
        protected String commitDate;
        protected String docDesc;
        protected String endFlagDesc;
        protected String realDataStatus;
        protected String ifMilepost;
        protected String infoInvoice;
        protected String remark;
        protected String regDate;
        protected String projectId;
        protected String ifSCommit;
        protected String id;
        protected String contractId;
        protected String memberCode;
        protected String chargeManId;
        protected String actAllDaynum;
        protected String stageName;
        protected String commitManId;
        protected String pstageCode;
        protected String realCheckStaffName;
        protected String ifECommit;
        protected String contractCode;
        protected String planETime;
        protected String planSTime;
        protected String comiitManName;
        protected String chargeManName;
        protected String planAllDaynum;
        protected String pid;
        protected String delayReason;
        protected String stageCode;
        /**
         * A String here, unlike the child's Long, so the two orderNo accessors cannot be swapped
         * between the classes without converting the value.
         */
        protected String orderNo;
        protected String postDays;
        protected String regStaffId;
        protected String realCheckDate;
        protected String approverId;
        protected String dataStatus;
        protected String realCheckStaffId;
        protected String approverName;
        protected String contractName;
        protected String regStaffName;
        protected String actETime;
        /**
         * Unlike the protected fields above, the fields from here down to isVisibleMobile are
         * private, so a subclass must go through the accessors.
         */
        private String prestageCode;
        private String prestageName;
        private String ext1;
        private String ext2;
        private String ext3;
        private String ext4;
        /**
         * Holds the status code read by getProgressStatusName; any value other than the three
         * STATUS_ codes yields the fallback label.
         */
        private String ext5;
        /**
         * Primitive booleans, so they are false until a setter is called and can never be null.
         */
        private boolean isExpandMobile;
        private boolean isVisibleMobile;

        /**
         * Set independently of children; it is not derived from children.size(), so the caller
         * must keep the two in step.
         */
        protected String childnum;
        /**
         * Declared as the concrete ArrayList type, so the setter accepts no other List
         * implementation.
         */
        private ArrayList<ProcessDetails> processList;
        /**
         * The only input to isEditableMobile.
         */
        protected String ifAccept;
        /**
         * Null until setChildren is called; no empty list is created by default.
         */
        protected  List<ProjectProgressChild> children;

        /**
         * Computed, not stored: it returns false exactly when MyStringUtil.equalsTrimmedIgnoreCase
         * reports ifAccept equal to "publish", and true for every other value. It has no field or
         * setter of its own, so to change editability a caller sets ifAccept.
         */
        public boolean isEditableMobile() {
            return !MyStringUtil.equalsTrimmedIgnoreCase(ifAccept, "publish");

        }

        public String getIfAccept() {
            return ifAccept;
        }

        public void setIfAccept(String ifAccept) {
            this.ifAccept = ifAccept;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this
         * record.
         */
        public ArrayList<ProcessDetails> getProcessList() {
            return processList;
        }

        public void setProcessList(ArrayList<ProcessDetails> processList) {
            this.processList = processList;
        }

        /**
         * Under JavaBeans naming, isVisibleMobile and setVisibleMobile form the boolean property
         * visibleMobile, not isVisibleMobile; the same holds for expandMobile, and editableMobile
         * is read-only because it has no setter.
         */
        public boolean isVisibleMobile() {
            return isVisibleMobile;
        }

        public void setVisibleMobile(boolean visibleMobile) {
            isVisibleMobile = visibleMobile;
        }

        public boolean isExpandMobile() {
            return isExpandMobile;
        }

        public void setExpandMobile(boolean expandMobile) {
            isExpandMobile = expandMobile;
        }

        public String getExt3() {
            return ext3;
        }

        public void setExt3(String ext3) {
            this.ext3 = ext3;
        }

        /**
         * Read by getProgressStatusName.
         */
        public String getExt4() {
            return ext4;
        }

        /**
         * Setting ext4 to a STATUS_ code changes getProgressStatusName's result; e.g. setExt4("M")
         * makes it return the in-progress label.
         */
        public void setExt4(String ext4) {
            this.ext4 = ext4;
        }

        public String getExt5() {
            return ext5;
        }

        public void setExt5(String ext5) {
            this.ext5 = ext5;
        }

        public String getPrestageCode() {
            return prestageCode;
        }

        public void setPrestageCode(String prestageCode) {
            this.prestageCode = prestageCode;
        }

        public String getPrestageName() {
            return prestageName;
        }

        public void setPrestageName(String prestageName) {
            this.prestageName = prestageName;
        }

        /**
         * Returns the stored text as given, which may differ from the number of entries in
         * children.
         */
        public String getChildnum() {
            return childnum;
        }

        public void setChildnum(String childnum) {
            this.childnum = childnum;
        }

        public String getRealCheckStaffName() {
            return realCheckStaffName;
        }

        public void setRealCheckStaffName(String realCheckStaffName) {
            this.realCheckStaffName = realCheckStaffName;
        }

        public String getRealCheckDate() {
            return realCheckDate;
        }

        public void setRealCheckDate(String realCheckDate) {
            this.realCheckDate = realCheckDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A String, so any numeric use needs parsing, e.g. Integer.parseInt("12") gives 12,
         * whereas the child exposes a Long directly.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getStageCode() {
            return stageCode;
        }

        public void setStageCode(String stageCode) {
            this.stageCode = stageCode;
        }

        public String getPstageCode() {
            return pstageCode;
        }

        public void setPstageCode(String pstageCode) {
            this.pstageCode = pstageCode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getChargeManId() {
            return chargeManId;
        }

        public void setChargeManId(String chargeManId) {
            this.chargeManId = chargeManId;
        }

        public String getChargeManName() {
            return chargeManName;
        }

        public void setChargeManName(String chargeManName) {
            this.chargeManName = chargeManName;
        }

        /**
         * The planned start time is stored as given and is not checked against planETime or
         * planAllDaynum.
         */
        public String getPlanSTime() {
            return planSTime;
        }

        public void setPlanSTime(String planSTime) {
            this.planSTime = planSTime;
        }

        public String getPlanETime() {
            return planETime;
        }

        public void setPlanETime(String planETime) {
            this.planETime = planETime;
        }

        public String getPlanAllDaynum() {
            return planAllDaynum;
        }

        public void setPlanAllDaynum(String planAllDaynum) {
            this.planAllDaynum = planAllDaynum;
        }

        public String getApproverId() {
            return approverId;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public String getApproverName() {
            return approverName;
        }

        public void setApproverName(String approverName) {
            this.approverName = approverName;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        /**
         * The actual start time is stored as given and is not checked against actETime or
         * actAllDaynum.
         */
        public String getActSTime() {
            return actSTime;
        }

        public void setActSTime(String actSTime) {
            this.actSTime = actSTime;
        }

        public String getActETime() {
            return actETime;
        }

        public void setActETime(String actETime) {
            this.actETime = actETime;
        }

        public String getActAllDaynum() {
            return actAllDaynum;
        }

        public void setActAllDaynum(String actAllDaynum) {
            this.actAllDaynum = actAllDaynum;
        }

        public String getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }

        public String getEndFlagDesc() {
            return endFlagDesc;
        }

        public void setEndFlagDesc(String endFlagDesc) {
            this.endFlagDesc = endFlagDesc;
        }

        public String getDocDesc() {
            return docDesc;
        }

        public void setDocDesc(String docDesc) {
            this.docDesc = docDesc;
        }

        /**
         * Independent of realDataStatus; neither setter touches the other field.
         */
        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getCommitDate() {
            return commitDate;
        }

        public void setCommitDate(String commitDate) {
            this.commitDate = commitDate;
        }

        public String getCommitManId() {
            return commitManId;
        }

        public void setCommitManId(String commitManId) {
            this.commitManId = commitManId;
        }

        /**
         * Same comiitManName property spelling as in the child class.
         */
        public String getComiitManName() {
            return comiitManName;
        }

        public void setComiitManName(String comiitManName) {
            this.comiitManName = comiitManName;
        }

        public String getIfSCommit() {
            return ifSCommit;
        }

        public void setIfSCommit(String ifSCommit) {
            this.ifSCommit = ifSCommit;
        }

        public String getActSwriterId() {
            return actSwriterId;
        }

        public void setActSwriterId(String actSwriterId) {
            this.actSwriterId = actSwriterId;
        }

        public String getActSwriterName() {
            return actSwriterName;
        }

        public void setActSwriterName(String actSwriterName) {
            this.actSwriterName = actSwriterName;
        }

        public String getActSwriteDate() {
            return actSwriteDate;
        }

        public void setActSwriteDate(String actSwriteDate) {
            this.actSwriteDate = actSwriteDate;
        }

        public String getIfECommit() {
            return ifECommit;
        }

        public void setIfECommit(String ifECommit) {
            this.ifECommit = ifECommit;
        }

        public String getActEwriterId() {
            return actEwriterId;
        }

        public void setActEwriterId(String actEwriterId) {
            this.actEwriterId = actEwriterId;
        }

        public String getActEwriterName() {
            return actEwriterName;
        }

        public void setActEwriterName(String actEwriterName) {
            this.actEwriterName = actEwriterName;
        }

        public String getActEwriteDate() {
            return actEwriteDate;
        }

        public void setActEwriteDate(String actEwriteDate) {
            this.actEwriteDate = actEwriteDate;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getIfMilepost() {
            return ifMilepost;
        }

        public void setIfMilepost(String ifMilepost) {
            this.ifMilepost = ifMilepost;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPostDays() {
            return postDays;
        }

        public void setPostDays(String postDays) {
            this.postDays = postDays;
        }

        public String getRealCheckStaffId() {
            return realCheckStaffId;
        }

        public void setRealCheckStaffId(String realCheckStaffId) {
            this.realCheckStaffId = realCheckStaffId;
        }

        public String getRealDataStatus() {
            return realDataStatus;
        }

        public void setRealDataStatus(String realDataStatus) {
            this.realDataStatus = realDataStatus;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getInfoInvoice() {
            return infoInvoice;
        }

        public void setInfoInvoice(String infoInvoice) {
            this.infoInvoice = infoInvoice;
        }

        /**
         * Returns the stored list itself, or null if setChildren was never called; adding or
         * removing entries through the result changes this record.
         */
        public List<ProjectProgressChild> getChildren() {
            return children;
        }

        /**
         * Stores the given reference without copying it, so later changes the caller makes to that
         * list are visible here.
         */
        public void setChildren(List<ProjectProgressChild> children) {
            this.children = children;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        /**
         * The checks run in a fixed order (start, then progress, then finish), and the first match
         * wins. ext4 is the second argument of each MyStringUtil.equalsTrimmed call, and the
         * constant is the first. Any value that matches none of the three, e.g. "X", falls through
         * to the no-data label.
         */
        public String getProgressStatusName() {
            if (MyStringUtil.equalsTrimmed(STATUS_START, ext4)) {
                // Chinese label for stage started, returned for code S.
                return "阶段启动";
            } else if (MyStringUtil.equalsTrimmed(STATUS_PROGRESS, ext4)) {
                // Chinese label for in progress, returned for code M.
                return "进展中";
            } else if (MyStringUtil.equalsTrimmed(STATUS_FINISH, ext4)) {
                // Chinese label for stage finished, returned for code F.
                return "阶段结束";
            } else {
                // Chinese label for no data yet, the fallback for every other ext4 value.
                return "暂无数据";
            }
        }
    }
}
