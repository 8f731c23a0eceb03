/*
 * Holds one page of knowledge announcements as a total and a list of rows, each row a
 * KnowledgeAnnounceDetail. The detail is a non-static inner class, so each instance is bound to an
 * enclosing KnowledgeAnnounceList. Apart from one receipt list, every detail value is a plain
 * String. The accessors store and return values unchanged, with no parsing, defaults or
 * validation, so any field never set is null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeAnnounceList {

    /**
     * Stored independently of rows; nothing here keeps it equal to rows.size(), so the two can
     * differ.
     */
    private int total;
    /**
     * Null until setRows is called, so code that iterates it has to allow for null.
     */
    private List<KnowledgeAnnounceDetail> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object's rows.
     */
    public List<KnowledgeAnnounceDetail> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setRows(List<KnowledgeAnnounceDetail> rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class: code outside this class needs an outer instance to create one, as in
     * outer.new KnowledgeAnnounceDetail(), and each detail keeps a hidden reference to that outer
     * object.
     */
    public class KnowledgeAnnounceDetail implements Serializable {
        /**
         * A fixed serial version lets Java serialization match on this value instead of a computed
         * one. Changing it makes earlier serialized forms unreadable.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Stored exactly as set; nothing here checks uniqueness or format.
         */
        private String id;
        private String orderNo;
        private String remark;
        /**
         * Staff, member, kind, department and check-staff values come as id or code and name pairs
         * in separate fields. Setting one never updates its partner.
         */
        private String regStaffId;
        private String regStaffName;
        /**
         * This date, like checkDate, noticeBegin, noticeEnd and readeDate, is a raw string. No
         * parsing is done, so its format is whatever was set.
         */
        private String regDate;
        private String memberCode;
        private String memberName;
        private String docKindCode;
        private String docKindName;
        private String docContentDesc;
        private String docKeyWords;
        /**
         * readRangeFlag and readRangeName are independent fields; neither is derived from the
         * other.
         */
        private String readRangeFlag;
        private String regDeptCode;
        private String regDeptName;
        private String dataStatus;
        private String checkStaffId;
        private String checkStaffName;
        private String checkDate;
        private String noticeTitle;
        private String noticeBegin;
        private String noticeEnd;
        private String fileOriginalName;
        private String filePath;
        private String docKnowledgeNo;
        private String systemIndex;
        private String runId;
        private String ifRemindReader;
        private String readRangeName;
        private String docLevel;
        /**
         * A String rather than a boolean, so callers compare its text themselves and must allow
         * for null.
         */
        private String isRead;
        /**
         * resultScore, count, count1 and count2 are strings too, so any arithmetic requires the
         * caller to parse them and handle null or non-numeric text.
         */
        private String resultScore;
        private String count;
        private String count1;
        private String count2;
        private String picture;
        private String readeName;
        private String readeDate;
        /**
         * readReceipt, receiptList and receiptId are set separately, and nothing links their
         * values.
         */
        private String readReceipt;
        /**
         * Declared as ArrayList, so setReceiptList accepts only an ArrayList. The list is part of
         * the serialized form, so its elements must be Serializable for a detail to serialize.
         */
        private ArrayList<DdProjectSdefpropData> receiptList;
        private String receiptId;

        public String getReadReceipt() {
            return readReceipt;
        }

        public void setReadReceipt(String readReceipt) {
            this.readReceipt = readReceipt;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        /**
         * Returns the stored ArrayList itself; adding to it changes this detail's receipts.
         */
        public ArrayList<DdProjectSdefpropData> getReceiptList() {
            return receiptList;
        }

        /**
         * Stores the caller's list, not a copy; null is accepted and later returned as null.
         */
        public void setReceiptList(ArrayList<DdProjectSdefpropData> receiptList) {
            this.receiptList = receiptList;
        }

        /**
         * Returns null if never set; no id is generated here.
         */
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

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getDocKindCode() {
            return docKindCode;
        }

        public void setDocKindCode(String docKindCode) {
            this.docKindCode = docKindCode;
        }

        public String getDocContentDesc() {
            return docContentDesc;
        }

        public void setDocContentDesc(String docContentDesc) {
            this.docContentDesc = docContentDesc;
        }

        public String getDocKeyWords() {
            return docKeyWords;
        }

        public void setDocKeyWords(String docKeyWords) {
            this.docKeyWords = docKeyWords;
        }

        public String getReadRangeFlag() {
            return readRangeFlag;
        }

        public void setReadRangeFlag(String readRangeFlag) {
            this.readRangeFlag = readRangeFlag;
        }

        public String getRegDeptCode() {
            return regDeptCode;
        }

        public void setRegDeptCode(String regDeptCode) {
            this.regDeptCode = regDeptCode;
        }

        public String getRegDeptName() {
            return regDeptName;
        }

        public void setRegDeptName(String regDeptName) {
            this.regDeptName = regDeptName;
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

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        /**
         * Placed after the check-date accessors, but it reads the docKindName field declared next
         * to docKindCode.
         */
        public String getDocKindName() {
            return docKindName;
        }

        public void setDocKindName(String docKindName) {
            this.docKindName = docKindName;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        /**
         * noticeBegin and noticeEnd are independent strings; nothing checks that one comes before
         * the other.
         */
        public String getNoticeBegin() {
            return noticeBegin;
        }

        public void setNoticeBegin(String noticeBegin) {
            this.noticeBegin = noticeBegin;
        }

        public String getNoticeEnd() {
            return noticeEnd;
        }

        public void setNoticeEnd(String noticeEnd) {
            this.noticeEnd = noticeEnd;
        }

        public String getFileOriginalName() {
            return fileOriginalName;
        }

        public void setFileOriginalName(String fileOriginalName) {
            this.fileOriginalName = fileOriginalName;
        }

        /**
         * filePath and fileOriginalName are set separately, and neither is derived from the other.
         */
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getDocKnowledgeNo() {
            return docKnowledgeNo;
        }

        public void setDocKnowledgeNo(String docKnowledgeNo) {
            this.docKnowledgeNo = docKnowledgeNo;
        }

        public String getSystemIndex() {
            return systemIndex;
        }

        public void setSystemIndex(String systemIndex) {
            this.systemIndex = systemIndex;
        }

        public String getRunId() {
            return runId;
        }

        public void setRunId(String runId) {
            this.runId = runId;
        }

        public String getIfRemindReader() {
            return ifRemindReader;
        }

        public void setIfRemindReader(String ifRemindReader) {
            this.ifRemindReader = ifRemindReader;
        }

        public String getReadRangeName() {
            return readRangeName;
        }

        public void setReadRangeName(String readRangeName) {
            this.readRangeName = readRangeName;
        }

        public String getDocLevel() {
            return docLevel;
        }

        public void setDocLevel(String docLevel) {
            this.docLevel = docLevel;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getResultScore() {
            return resultScore;
        }

        public void setResultScore(String resultScore) {
            this.resultScore = resultScore;
        }

        /**
         * Returns the text unchanged, so a value set as "07" comes back as "07", not 7.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount1() {
            return count1;
        }

        public void setCount1(String count1) {
            this.count1 = count1;
        }

        public String getCount2() {
            return count2;
        }

        public void setCount2(String count2) {
            this.count2 = count2;
        }

        /**
         * Returns the stored picture string as is; nothing is loaded or resolved here.
         */
        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getReadeName() {
            return readeName;
        }

        public void setReadeName(String readeName) {
            this.readeName = readeName;
        }

        /**
         * Same raw string as stored; readeName and readeDate are separate fields set
         * independently.
         */
        public String getReadeDate() {
            return readeDate;
        }

        public void setReadeDate(String readeDate) {
            this.readeDate = readeDate;
        }

    }
}
