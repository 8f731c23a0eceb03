/*
 * Binds BaseArray to the problem report record, so a feedback list reply arrives as an array of
 * ProblemBackContent. The nested record has getters only and no constructor, so its fields are set
 * reflectively when the reply is read and are otherwise null.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

import java.io.Serializable;

/**
 * Rows of the app feedback (problem report) list.
 */
public class ProblemBackOriginal extends BaseArray<ProblemBackOriginal.ProblemBackContent> {

    /**
     * One problem report. Passed to the detail screen as an Intent extra, so it is Serializable.
     * dataStatus is new, submit, publish or abort; ifReply is T or F.
     */
    public static class ProblemBackContent implements Serializable {
        private String id;
        private String resname;
        private String feedback;
        private String remark;
        /**
         * regStaffId and regStaffName are separate fields; nothing here ties the name to the id.
         */
        private String regStaffId;
        private String regStaffName;
        private String regDate;
        /**
         * ifReply and dataStatus are plain Strings, so tests against their codes need equals, and
         * a null value must be expected.
         */
        private String ifReply;
        private String dataStatus;
        private String runId;
        /**
         * Attachments come in four fixed slots, not a list; any slot may be null, so a reader
         * checks each of the four on its own, and a fifth attachment has nowhere to go.
         */
        private String resourcePath1;
        private String resourcePath2;
        private String resourcePath3;
        private String resourcePath4;

        public String getId() {
            return id;
        }

        public String getResname() {
            return resname;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getRemark() {
            return remark;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getIfReply() {
            return ifReply;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getRunId() {
            return runId;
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
