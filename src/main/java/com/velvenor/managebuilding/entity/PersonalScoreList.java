/*
 * Holds one page of score records: an int total and a list of PersonalScoreContent rows. Both
 * classes are Serializable. PersonalScoreContent is a non-static inner class, so each row is bound
 * to an enclosing PersonalScoreList instance. Every row field is a String, including dates and
 * reward or penalty values, so callers must parse and null-check them before any arithmetic or
 * date handling.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalScoreList implements Serializable {
    /**
     * Starts at 0 and is set only through setTotal; nothing here keeps it equal to rows.size(), so
     * it may count more than the current page.
     */
    private int total;
    /**
     * Null until setRows runs; getRows then returns that same list.
     */
    private List<PersonalScoreContent> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PersonalScoreContent> getRows() {
        return rows;
    }

    public void setRows(List<PersonalScoreContent> rows) {
        this.rows = rows;
    }

    /**
     * As a non-static inner class, each instance keeps a hidden reference to a PersonalScoreList,
     * so building one needs an outer instance (outer.new PersonalScoreContent()). Java
     * serialization writes that outer object along with the row, which works because
     * PersonalScoreList is Serializable too.
     */
    public class PersonalScoreContent implements Serializable {
        // 创建人，创建时间，更新人，更新时间
        private String createBy;
        /**
         * createtime and updatetime keep lower-case "time", unlike createBy and updateBy, and
         * their accessors follow the same spelling.
         */
        private String createtime;
        private String updateBy;
        private String updatetime;

        /**
         * Identity and registration fields; regDate is text, not a date type.
         */
        private String id;
        private String orderNo;
        private String remark;
        private String regStaffId;
        private String regStaffName;
        private String regDate;
        private String memberCode;
        /**
         * The in-side staff and organization fields come in code and name pairs, each set
         * separately, so a code and its name can disagree.
         */
        private String inStaffId;
        private String inStaffName;
        private String memberName;
        private String inOrgCode;
        private String inOrgName;
        /**
         * Each code and name pair is stored independently, with no lookup between them.
         */
        private String keypositionCode;
        private String keypositionName;
        private String wdeptCode;
        private String wdeptName;
        /**
         * The pay-side staff and organization fields, kept apart from the in-side fields above.
         */
        private String payStaffId;
        private String payStaffName;
        /**
         * Reward and penalty values are strings; a sum or comparison needs parsing, and a null or
         * non-numeric value would fail there.
         */
        private String rewValue;
        private String punValue;
        private String payOrgCode;
        private String payOrgName;
        /**
         * The reward kind is held as a code and name pair alongside a free rewardCom string.
         */
        private String rewardKindCode;
        private String rewardKindName;
        private String rewardCom;
        private String dataStatus;
        /**
         * Check details, with checkDate also kept as text.
         */
        private String checkStaffId;
        private String checkStaffName;
        private String checkDate;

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

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getInStaffId() {
            return inStaffId;
        }

        public void setInStaffId(String inStaffId) {
            this.inStaffId = inStaffId;
        }

        public String getInStaffName() {
            return inStaffName;
        }

        public void setInStaffName(String inStaffName) {
            this.inStaffName = inStaffName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getInOrgCode() {
            return inOrgCode;
        }

        public void setInOrgCode(String inOrgCode) {
            this.inOrgCode = inOrgCode;
        }

        public String getInOrgName() {
            return inOrgName;
        }

        public void setInOrgName(String inOrgName) {
            this.inOrgName = inOrgName;
        }

        public String getKeypositionName() {
            return keypositionName;
        }

        public void setKeypositionName(String keypositionName) {
            this.keypositionName = keypositionName;
        }

        public String getKeypositionCode() {
            return keypositionCode;
        }

        public void setKeypositionCode(String keypositionCode) {
            this.keypositionCode = keypositionCode;
        }

        public String getWdeptCode() {
            return wdeptCode;
        }

        public void setWdeptCode(String wdeptCode) {
            this.wdeptCode = wdeptCode;
        }

        public String getWdeptName() {
            return wdeptName;
        }

        public void setWdeptName(String wdeptName) {
            this.wdeptName = wdeptName;
        }

        public String getPayStaffId() {
            return payStaffId;
        }

        public void setPayStaffId(String payStaffId) {
            this.payStaffId = payStaffId;
        }

        public String getPayStaffName() {
            return payStaffName;
        }

        public void setPayStaffName(String payStaffName) {
            this.payStaffName = payStaffName;
        }

        public String getPayOrgCode() {
            return payOrgCode;
        }

        public void setPayOrgCode(String payOrgCode) {
            this.payOrgCode = payOrgCode;
        }

        public String getPayOrgName() {
            return payOrgName;
        }

        public void setPayOrgName(String payOrgName) {
            this.payOrgName = payOrgName;
        }

        public String getRewardKindCode() {
            return rewardKindCode;
        }

        public void setRewardKindCode(String rewardKindCode) {
            this.rewardKindCode = rewardKindCode;
        }

        public String getRewardKindName() {
            return rewardKindName;
        }

        public void setRewardKindName(String rewardKindName) {
            this.rewardKindName = rewardKindName;
        }

        public String getRewardCom() {
            return rewardCom;
        }

        public void setRewardCom(String rewardCom) {
            this.rewardCom = rewardCom;
        }

        /**
         * Returns the raw reward text with no default.
         */
        public String getRewValue() {
            return rewValue;
        }

        public void setRewValue(String rewValue) {
            this.rewValue = rewValue;
        }

        /**
         * Returns the raw penalty text; null if the row never had one set.
         */
        public String getPunValue() {
            return punValue;
        }

        public void setPunValue(String punValue) {
            this.punValue = punValue;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getCheckStaffId() {
            return checkStaffId;
        }

        public void setCheckStaffId(String checkStaffId) {
            this.checkStaffId = checkStaffId;
        }

        public String getCheckStaffName() {
            return checkStaffName;
        }

        public void setCheckStaffName(String checkStaffName) {
            this.checkStaffName = checkStaffName;
        }

        /**
         * Returns checkDate as stored, with no format check.
         */
        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }
    }
}
