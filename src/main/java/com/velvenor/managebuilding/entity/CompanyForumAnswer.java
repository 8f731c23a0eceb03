/*
 * Wraps the replies of one forum topic in a single data list of actualObject rows, each a set of
 * strings with getters and no setters.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply list of a forum topic.
 */
public class CompanyForumAnswer implements Serializable {
    /**
     * data is never created here, so getData returns null when the reply has no list; callers must
     * check before iterating.
     */
    private ArrayList<CompanyForumAnswer.actualObject> data;

    public ArrayList<CompanyForumAnswer.actualObject> getData() {
        return data;
    }

    /**
     * One reply: text, picture, author and the reply it answers (pid).
     */
    public static class actualObject implements Serializable {
        private String regStaffName;
        private String id;
        /**
         * pid and id are plain strings, and nothing here checks that a pid matches an id in the
         * same data list; callers that build a reply tree must handle an unmatched or null pid.
         */
        private String pid;
        private String discussContents;
        private String picture;
        private String regDate;
        private String mobile;
        private String deptName;
        private String email;
        private String remark;
        private String regStaffId;

        public String getRegStaffName() {
            return regStaffName;
        }

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getDiscussContents() {
            return discussContents;
        }

        public String getPicture() {
            return picture;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmail() {
            return email;
        }

        public String getRemark() {
            return remark;
        }

        public String getRegStaffId() {
            return regStaffId;
        }
    }
}
