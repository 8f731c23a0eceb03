/*
 * Holds a list of ScoreTypeContent rows together with a separate int total. Each row carries its
 * fields as plain strings, apart from the int orderNo, through getters and setters only; nothing
 * here computes, checks or converts any value.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the nested row type implements Serializable. This wrapper does not, so a list of rows can
 * be serialized but a StaffscoreTypeContent instance itself cannot.
 */
public class StaffscoreTypeContent {
    /**
     * rows is null until setRows is called. total is set on its own, and setting rows does not
     * update it, so total can differ from rows.size().
     */
    private ArrayList<ScoreTypeContent> rows;
    private int total;

    /**
     * Declared static so a row needs no enclosing StaffscoreTypeContent. A non-static inner class
     * would hold a hidden reference to the outer object, which is not Serializable, and that would
     * break serialization of each row.
     */
    public static class ScoreTypeContent implements Serializable {
        private String appOrgCodes;
        private String appOrgNames;
        /**
         * Dates such as checkDate, regDate, createtime and updatetime are raw strings with no
         * format enforced here. Any sorting or date arithmetic must parse them first.
         */
        private String checkDate;
        /**
         * Staff ids and names sit in separate fields, and setting one does not touch the other, so
         * the two can fall out of step.
         */
        private String checkStaffId;
        private String checkStaffName;
        private String createBy;
        private String createtime;
        private String dataStatus;
        private String id;
        /**
         * Score limits are strings, so comparing them needs parsing first. Compared as text, "9"
         * sorts after "10", and a null or non-numeric value makes number parsing throw.
         */
        private String maxLimitScore;
        private String memberCode;
        private String memberName;
        private String minLimitScore;
        /**
         * orderNo is the only numeric field. When never set it reads 0 rather than null, so a
         * missing value cannot be told apart from an explicit 0.
         */
        private int orderNo;
        private String regDate;
        private String regStaffId;
        private String regStaffName;
        private String remark;
        private String rewardContent;
        private String rewardKindCode;
        private String rewardKindName;
        private String rewardStdCom;
        private String scoreFactor;
        private String updateBy;
        private String updatetime;

        public String getMinLimitScore() {
            return this.minLimitScore;
        }

        public void setMinLimitScore(String minLimitScore) {
            this.minLimitScore = minLimitScore;
        }

        public String getScoreFactor() {
            return this.scoreFactor;
        }

        public void setScoreFactor(String scoreFactor) {
            this.scoreFactor = scoreFactor;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setAppOrgCodes(String appOrgCodes) {
            this.appOrgCodes = appOrgCodes;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
        }

        public void setRewardKindName(String rewardKindName) {
            this.rewardKindName = rewardKindName;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public void setRewardKindCode(String rewardKindCode) {
            this.rewardKindCode = rewardKindCode;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setMaxLimitScore(String maxLimitScore) {
            this.maxLimitScore = maxLimitScore;
        }

        public void setRewardContent(String rewardContent) {
            this.rewardContent = rewardContent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCheckStaffId(String checkStaffId) {
            this.checkStaffId = checkStaffId;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setAppOrgNames(String appOrgNames) {
            this.appOrgNames = appOrgNames;
        }

        public void setRewardStdCom(String rewardStdCom) {
            this.rewardStdCom = rewardStdCom;
        }

        public void setCheckStaffName(String checkStaffName) {
            this.checkStaffName = checkStaffName;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }

        public String getMemberCode() {
            return this.memberCode;
        }

        public String getCreatetime() {
            return this.createtime;
        }

        public int getOrderNo() {
            return this.orderNo;
        }

        public String getAppOrgCodes() {
            return this.appOrgCodes;
        }

        public String getRegDate() {
            return this.regDate;
        }

        public String getMemberName() {
            return this.memberName;
        }

        public String getDataStatus() {
            return this.dataStatus;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getRegStaffId() {
            return this.regStaffId;
        }

        public String getRewardKindName() {
            return this.rewardKindName;
        }

        public String getCheckDate() {
            return this.checkDate;
        }

        public String getRewardKindCode() {
            return this.rewardKindCode;
        }

        public String getCreateBy() {
            return this.createBy;
        }

        public String getUpdateBy() {
            return this.updateBy;
        }

        public String getMaxLimitScore() {
            return this.maxLimitScore;
        }

        public String getRewardContent() {
            return this.rewardContent;
        }

        public String getId() {
            return this.id;
        }

        public String getCheckStaffId() {
            return this.checkStaffId;
        }

        public String getUpdatetime() {
            return this.updatetime;
        }

        public String getAppOrgNames() {
            return this.appOrgNames;
        }

        public String getRewardStdCom() {
            return this.rewardStdCom;
        }

        public String getCheckStaffName() {
            return this.checkStaffName;
        }

        public String getRegStaffName() {
            return this.regStaffName;
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the given list reference without copying, so later additions to that list change what
     * getRows returns.
     */
    public void setRows(ArrayList<ScoreTypeContent> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Returns the stored list itself, or null if setRows was never called, so callers must check
     * for null before iterating.
     */
    public ArrayList<ScoreTypeContent> getRows() {
        return this.rows;
    }
}
