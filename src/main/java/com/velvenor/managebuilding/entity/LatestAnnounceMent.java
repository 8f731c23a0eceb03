/*
 * Holds one page of announcement records: a page number and page size travel with a list of
 * AnnounceMentDetail entries. Each detail carries the announcement's text, publisher,
 * registration, receipt and scoring fields as plain strings. Apart from accessors, the only logic
 * is release-type handling. getReleaseTypeList builds the two selectable options from the detail's
 * paired name and code constants, and getReleaseTypeName maps a stored code back to a display
 * name. Because AnnounceMentDetail is a non-static inner class, each detail is created through an
 * enclosing LatestAnnounceMent instance, and serializing a detail also writes that enclosing
 * object.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 最新公告实体
 * 
 */
public class LatestAnnounceMent implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Page number and page size are stored exactly as set; nothing here checks them against
     * dataList or keeps them in a range, so zero or negative values pass through.
     */
    private int curPage;
    private int pageSize;
    /**
     * Null until setDataList is called; the list is kept by reference, not copied.
     */
    private ArrayList<AnnounceMentDetail> dataList;

    public int getCurPage()
    {
        return curPage;
    }

    public void setCurPage(int curPage)
    {
        this.curPage = curPage;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object;
     * callers should expect null when no list was set.
     */
    public ArrayList<AnnounceMentDetail> getDataList()
    {
        return dataList;
    }

    public void setDataList(ArrayList<AnnounceMentDetail> dataList)
    {
        this.dataList = dataList;
    }

    /**
     * Builds a new two-entry list on every call, personal first and platform second. Each
     * BaseSelectObject is made from a display-name constant followed by its code constant. Because
     * the list is fresh, a caller may add or remove options without affecting later calls. Being
     * static, it needs no LatestAnnounceMent instance, and the constants it reads are compile-time
     * String constants, which Java allows inside the inner class.
     */
    public static ArrayList<BaseSelectObject> getReleaseTypeList() {
        ArrayList<BaseSelectObject> releaseTypeData = new ArrayList<>();
        releaseTypeData.add(new BaseSelectObject(AnnounceMentDetail.FROM_PERSONAL_NAME, AnnounceMentDetail.FROM_PERSONAL));
        releaseTypeData.add(new BaseSelectObject(AnnounceMentDetail.FROM_PLATFORM_NAME, AnnounceMentDetail.FROM_PLATFORM));
        return releaseTypeData;
    }

    /**
     * Description: 公告明细
     * 
     */
    public class AnnounceMentDetail implements Serializable
    {
        private static final long serialVersionUID = 1L;
        /**
         * The two name and code pairs must stay in step: getReleaseTypeList pairs each name with
         * its code for selection, and getReleaseTypeName compares a stored releaseType against
         * FROM_PERSONAL and answers with the matching name.
         */
        public static final String FROM_PERSONAL_NAME = "个人";
        public static final String FROM_PERSONAL = "personal";
        public static final String FROM_PLATFORM_NAME = "平台";
        public static final String FROM_PLATFORM = "platform";
		/**
		 * Every field, dates included, is a String, so no parsing or format checks happen in this
		 * class and any value, including null, is stored as given.
		 */
		private String id;
        private String title;
        private String publishMan;
        private String publishDate;
        private String checkDate;
        private String docKnowledgeNo;
        private String docKindCode;
        private String docKeyWords;
        private String docKindName;
        private String filePath;//路径
        private String fileOriginalName;
        private String receiptId;
        private String systemIndex;
        private String readReceipt;//回执是否需要
        private String content;//内容
        /**
         * Kept by reference through setReceiptList and handed back unchanged by getReceiptList;
         * null until set.
         */
        private ArrayList<DdProjectSdefpropData> receiptList;//回执内容
        private String resultScore;//得分结果
        private String releaseType;//发布方式 平台或者个人发布
        private String regDeptCode;
        private String regStaffId;
        private String regStaffName;
        private String regDeptName;
        private String regDate;
        private String noticeTitle;
        private String dataStatus;
        private String isRead;
        private String docContentDesc;
        private String noticeBegin;
        private String noticeEnd;

        /**
         * The accessors below are plain pass-throughs with no validation or defaulting; only
         * getReleaseTypeName derives a value.
         */
        public String getCheckDate()
        {
			return checkDate;
        }

		public void setCheckDate(String checkDate)
        {
			this.checkDate = checkDate;
        }

		public String getRegDeptCode()
        {
			return regDeptCode;
        }

		public void setRegDeptCode(String regDeptCode)
        {
			this.regDeptCode = regDeptCode;
        }

		public String getRegDeptName()
        {
			return regDeptName;
        }

		public void setRegDeptName(String regDeptName)
        {
			this.regDeptName = regDeptName;
        }

		public String getRegDate()
        {
			return regDate;
        }

		public void setRegDate(String regDate)
        {
			this.regDate = regDate;
        }

		public String getNoticeTitle()
        {
			return noticeTitle;
        }

		public void setNoticeTitle(String noticeTitle)
        {
			this.noticeTitle = noticeTitle;
        }

		public String getDataStatus()
        {
			return dataStatus;
        }

		public void setDataStatus(String dataStatus)
        {
			this.dataStatus = dataStatus;
        }

		public String getReadReceipt()
        {
			return readReceipt;
        }

		public void setReadReceipt(String readReceipt)
        {
			this.readReceipt = readReceipt;
        }

		public String getDocContentDesc()
        {
			return docContentDesc;
        }

		public void setDocContentDesc(String docContentDesc)
        {
			this.docContentDesc = docContentDesc;
        }

		public String getIsRead()
        {
			return isRead;
        }

		public void setIsRead(String isRead)
        {
			this.isRead = isRead;
        }

		public String getRegStaffName()
        {
			return regStaffName;
        }

		public void setRegStaffName(String regStaffName)
        {
			this.regStaffName = regStaffName;
        }

		public String getRegStaffId()
        {
			return regStaffId;
        }

		public void setRegStaffId(String regStaffId)
        {
			this.regStaffId = regStaffId;
        }

		public String getNoticeBegin()
        {
			return noticeBegin;
        }

		public void setNoticeBegin(String noticeBegin)
        {
			this.noticeBegin = noticeBegin;
        }

		public String getNoticeEnd()
        {
			return noticeEnd;
        }

		public void setNoticeEnd(String noticeEnd)
        {
			this.noticeEnd = noticeEnd;
        }

		public String getSystemIndex()
        {
			return systemIndex;
        }

		public void setSystemIndex(String systemIndex)
        {
			this.systemIndex = systemIndex;
        }

		public String getContent()
        {
            return content;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public String getPublishMan()
        {
            return publishMan;
        }

        public void setPublishMan(String publishMan)
        {
            this.publishMan = publishMan;
        }

        public String getPublishDate()
        {
            return publishDate;
        }

        public void setPublishDate(String publishDate)
        {
            this.publishDate = publishDate;
        }

        public String getDocKnowledgeNo()
        {
            return docKnowledgeNo;
        }

        public void setDocKnowledgeNo(String docKnowledgeNo)
        {
            this.docKnowledgeNo = docKnowledgeNo;
        }

        public String getDocKindCode()
        {
            return docKindCode;
        }

        public void setDocKindCode(String docKindCode)
        {
            this.docKindCode = docKindCode;
        }

        public String getDocKeyWords()
        {
            return docKeyWords;
        }

        public void setDocKeyWords(String docKeyWords)
        {
            this.docKeyWords = docKeyWords;
        }

        public String getDocKindName()
        {
            return docKindName;
        }

        public void setDocKindName(String docKindName)
        {
            this.docKindName = docKindName;
        }

        public String getFilePath()
        {
            return filePath;
        }

        public void setFilePath(String filePath)
        {
            this.filePath = filePath;
        }

        public String getFileOriginalName()
        {
            return fileOriginalName;
        }

        public void setFileOriginalName(String fileOriginalName)
        {
            this.fileOriginalName = fileOriginalName;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public ArrayList<DdProjectSdefpropData> getReceiptList() {
            return receiptList;
        }

        public void setReceiptList(ArrayList<DdProjectSdefpropData> receiptList) {
            this.receiptList = receiptList;
        }

        public String getResultScore() {
            return resultScore;
        }

        public void setResultScore(String resultScore) {
            this.resultScore = resultScore;
        }

        public String getReleaseType() {
            return releaseType;
        }

        /**
         * Derives the label on each call rather than storing it. If
         * MyStringUtil.equalsTrimmedIgnoreCase reports that releaseType matches FROM_PERSONAL, the
         * personal name comes back. Any other outcome, including an unset or unrecognised code,
         * falls back to the platform name. For example, a releaseType of "platform" yields
         * FROM_PLATFORM_NAME, and so would "other".
         */
        public String getReleaseTypeName() {
            return MyStringUtil.equalsTrimmedIgnoreCase(FROM_PERSONAL, releaseType) ? FROM_PERSONAL_NAME : FROM_PLATFORM_NAME;
        }

        /**
         * Stores the code as given with no normalisation; getReleaseTypeName reads it fresh each
         * time, so a later set changes the label at once.
         */
        public void setReleaseType(String releaseType) {
            this.releaseType = releaseType;
        }
    }
}
