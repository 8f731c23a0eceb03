package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

import java.io.Serializable;

/**
 * Rows of the reply list of one problem report.
 */
public class ProblemReplyOriginal extends BaseArray<ProblemReplyOriginal.ProblemReplyContent> {

    /**
     * One reply. Passed to the reply detail screen as an Intent extra, so it is Serializable.
     * ifFinish is T or F.
     */
    public static class ProblemReplyContent implements Serializable {
        private String reply;
        private String remark;
        private String regStaffName;
        private String regDate;
        private String ifFinish;
        private String resourcePath1;
        private String resourcePath2;
        private String resourcePath3;
        private String resourcePath4;

        public String getReply() {
            return reply;
        }

        public String getRemark() {
            return remark;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getIfFinish() {
            return ifFinish;
        }

        public String getResourcePath1() {
            return resourcePath1;
        }

        public String getResourcePath2() {
            return resourcePath2;
        }

        public String getResourcePath3() {
            return resourcePath3;
        }

        public String getResourcePath4() {
            return resourcePath4;
        }
    }
}
