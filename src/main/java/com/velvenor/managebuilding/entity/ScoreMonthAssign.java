/*
 * Holds one record of reward and penalty score data as scalar String fields, plus a list of
 * SubListBean children that repeat the same field names. The outer object and each child are
 * filled and read only through getters and setters; no method computes, validates or converts
 * anything, so scores, limits and dates stay as text and any parsing or checks fall to callers.
 * The child list is held by reference, and a SubListBean's own subList is a plain String, so
 * nesting in these types goes one level deep.
 */
package com.velvenor.managebuilding.entity;

import java.util.List;

public class ScoreMonthAssign {

    /**
     * Fields are private, so subclasses also have to go through the accessors; every field starts
     * null until its setter runs.
     */
    private String id;
    /**
     * Set apart from inStaffName; the two stay in step only when callers set both.
     */
    private String inStaffId;

    /**
     * createBy, createtime, updateBy and updatetime are plain text set only by callers; nothing
     * here stamps a time or user when other setters run, so they change only through their own
     * setters.
     */
    private String createBy;
    private String createtime;
    private String updatetime;
    private String updateBy;
    /**
     * maxLimitScore and minLimitScore are independent Strings; nothing checks that min is below
     * max, that either parses as a number, or that rewValue or punValue fall between them.
     */
    private String maxLimitScore;
    private String remark;
    private String inOrgCode;
    private String wdeptName;
    private String memberCode;
    /**
     * Kept as text; no method here applies it to rewValue or punValue, so changing it leaves those
     * values as they were.
     */
    private String scoreFactor;
    private String minLimitScore;
    private String inStaffName;
    private String payStaffName;
    /**
     * regStaffId and regStaffName are written separately, and no constructor or setter here fills
     * them or regDate automatically.
     */
    private String regStaffName;
    private String payOrgName;
    private String rewardCom;
    /**
     * Free text status; no constants or transitions are defined here, so any String is accepted.
     */
    private String dataStatus;
    /**
     * Reward value as text; punValue is held separately and no net or sum is computed from the
     * two, e.g. rewValue "5" and punValue "2" stay as two strings with no 3 stored anywhere.
     */
    private String rewValue;
    private String rewardKindName;
    /**
     * checkStaffId, checkStaffName and checkDate are set one by one, so a record can hold a
     * checker id with no date or the reverse; nothing ties them together.
     */
    private String checkStaffId;
    private String checkStaffName;
    private String inOrgName;
    private String regStaffId;

    private String keypositionName;

    /**
     * payStaffId, payStaffName, payOrgCode and payOrgName form staff and organisation pairs like
     * the in fields; each setter writes only its own field, so setting an id never refreshes the
     * matching name and the two can disagree if only one is changed.
     */
    private String payStaffId;
    private String memberName;
    private String payOrgCode;/*计分人部门Code*/
    private String punValue;/*惩罚分*/
    private String regDate;/*登记日期*/
    private String checkDate;/*审核时间*/

    /**
     * Code fields paired with wdeptName and keypositionName declared above; setting a code leaves
     * the name unchanged.
     */
    private String wdeptCode;
    private String keypositionCode;
    /**
     * As a String, a text comparison puts "10" before "9"; numeric order needs parsing first.
     */
    private String orderNo;

    /**
     * Null until setSubList runs, so readers iterating it must allow for null. Each element is a
     * SubListBean, whose own subList is a String rather than a list.
     */
    private List<SubListBean> subList;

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

    /**
     * Accepts any text; no date format is enforced, and regDate is separate from createtime, so
     * setting one leaves the other as it was.
     */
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

    /**
     * Reads the field declared further down among the accessors; Java allows a method to use a
     * field declared later in the class body.
     */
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

    public String getRewValue() {
        return rewValue;
    }

    public void setRewValue(String rewValue) {
        this.rewValue = rewValue;
    }

    public String getPunValue() {
        return punValue;
    }

    public void setPunValue(String punValue) {
        this.punValue = punValue;
    }
    /**
     * Backs getRewardKindCode and setRewardKindCode above; it is a normal private field like the
     * rest despite its position.
     */
    private String rewardKindCode;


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

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getMaxLimitScore() {
        return maxLimitScore;
    }

    public void setMaxLimitScore(String maxLimitScore) {
        this.maxLimitScore = maxLimitScore;
    }

    public String getMinLimitScore() {
        return minLimitScore;
    }

    public void setMinLimitScore(String minLimitScore) {
        this.minLimitScore = minLimitScore;
    }

    public String getScoreFactor() {
        return scoreFactor;
    }

    public void setScoreFactor(String scoreFactor) {
        this.scoreFactor = scoreFactor;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<SubListBean> getSubList() {
        return subList;
    }

    /**
     * Stores the caller's list reference as given, including null; later changes to that list by
     * the caller are seen here.
     */
    public void setSubList(List<SubListBean> subList) {
        this.subList = subList;
    }

    /**
     * Static nested class, so instances need no outer ScoreMonthAssign and hold no link back to a
     * parent; it declares the same 37 field names as the outer class, but nothing in this class
     * copies values between a parent and its children.
     */
    public static class SubListBean {

        private String id;
        private String inStaffId;
        private String payStaffId;
        private String regStaffId;
        private String memberName;
        private String rewardKindCode;
        private String keypositionCode;
        private String createBy;
        private String inOrgCode;
        private String wdeptCode;
        /**
         * As in the outer class, a child's limits and score values are unvalidated text, and they
         * are not compared with its parent's or its siblings'.
         */
        private String maxLimitScore;
        private String remark;
        private String inOrgName;
        private String wdeptName;
        private String memberCode;
        private String scoreFactor;
        private String minLimitScore;
        private String payOrgCode;
        private String inStaffName;
        private String payStaffName;
        private String regStaffName;
        private String payOrgName;
        private String rewardCom;
        private String dataStatus;
        private String createtime;
        private String rewValue;
        private String rewardKindName;
        private String checkStaffId;
        private String checkStaffName;
        private String checkDate;
        private String keypositionName;
        private String orderNo;
        private String regDate;
        private String updateBy;
        private String updatetime;
        /**
         * A String, not a List, so a child cannot hold further SubListBean objects through this
         * field; whatever text it carries is stored and returned unchanged.
         */
        private String subList;
        private String punValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInStaffId() {
            return inStaffId;
        }

        public void setInStaffId(String inStaffId) {
            this.inStaffId = inStaffId;
        }

        public String getPayStaffId() {
            return payStaffId;
        }

        public void setPayStaffId(String payStaffId) {
            this.payStaffId = payStaffId;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getRewardKindCode() {
            return rewardKindCode;
        }

        public void setRewardKindCode(String rewardKindCode) {
            this.rewardKindCode = rewardKindCode;
        }

        public String getKeypositionCode() {
            return keypositionCode;
        }

        public void setKeypositionCode(String keypositionCode) {
            this.keypositionCode = keypositionCode;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getInOrgCode() {
            return inOrgCode;
        }

        public void setInOrgCode(String inOrgCode) {
            this.inOrgCode = inOrgCode;
        }

        public String getWdeptCode() {
            return wdeptCode;
        }

        public void setWdeptCode(String wdeptCode) {
            this.wdeptCode = wdeptCode;
        }

        public String getMaxLimitScore() {
            return maxLimitScore;
        }

        public void setMaxLimitScore(String maxLimitScore) {
            this.maxLimitScore = maxLimitScore;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getInOrgName() {
            return inOrgName;
        }

        public void setInOrgName(String inOrgName) {
            this.inOrgName = inOrgName;
        }

        public String getWdeptName() {
            return wdeptName;
        }

        public void setWdeptName(String wdeptName) {
            this.wdeptName = wdeptName;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getScoreFactor() {
            return scoreFactor;
        }

        public void setScoreFactor(String scoreFactor) {
            this.scoreFactor = scoreFactor;
        }

        public String getMinLimitScore() {
            return minLimitScore;
        }

        public void setMinLimitScore(String minLimitScore) {
            this.minLimitScore = minLimitScore;
        }

        public String getPayOrgCode() {
            return payOrgCode;
        }

        public void setPayOrgCode(String payOrgCode) {
            this.payOrgCode = payOrgCode;
        }

        public String getInStaffName() {
            return inStaffName;
        }

        public void setInStaffName(String inStaffName) {
            this.inStaffName = inStaffName;
        }

        public String getPayStaffName() {
            return payStaffName;
        }

        public void setPayStaffName(String payStaffName) {
            this.payStaffName = payStaffName;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }

        public String getPayOrgName() {
            return payOrgName;
        }

        public void setPayOrgName(String payOrgName) {
            this.payOrgName = payOrgName;
        }

        public String getRewardCom() {
            return rewardCom;
        }

        public void setRewardCom(String rewardCom) {
            this.rewardCom = rewardCom;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRewValue() {
            return rewValue;
        }

        public void setRewValue(String rewValue) {
            this.rewValue = rewValue;
        }

        public String getRewardKindName() {
            return rewardKindName;
        }

        public void setRewardKindName(String rewardKindName) {
            this.rewardKindName = rewardKindName;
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

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getKeypositionName() {
            return keypositionName;
        }

        public void setKeypositionName(String keypositionName) {
            this.keypositionName = keypositionName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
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

        public String getSubList() {
            return subList;
        }

        public void setSubList(String subList) {
            this.subList = subList;
        }

        public String getPunValue() {
            return punValue;
        }

        public void setPunValue(String punValue) {
            this.punValue = punValue;
        }
    }
}
