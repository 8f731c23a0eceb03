package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The replies written by the current user.
 */
public class CompanyForumMyAnswer implements Serializable {
    private ArrayList<CompanyForumMyAnswer.MyAnswerDetail> rows;
    private ArrayList<CompanyForumMyAnswer.MyAnswerDetail> data;

    public ArrayList<CompanyForumMyAnswer.MyAnswerDetail> getRows() {
        return rows;
    }

    public ArrayList<CompanyForumMyAnswer.MyAnswerDetail> getData() {
        return data;
    }

    /**
     * One reply of the current user and the topic it belongs to (mainId).
     */
    public static class MyAnswerDetail implements Serializable {
        private String mainId;
        private String discussContents;
        private String regDate;

        public String getMainId() {
            return mainId;
        }

        public String getDiscussContents() {
            return discussContents;
        }

        public String getRegDate() {
            return regDate;
        }
    }
}
