/*
 * Holds a page of forum topics in two list fields, rows and data, plus the total count and the
 * result as text. Each actualObject row carries a topic's text, four picture fields and six
 * thumbnail fields, an image list, its kind, its display and personal-limit settings, and its
 * author. Only the title, contents, id, kind, display and limit fields have setters; the rest are
 * read through getters alone. The class holds no logic, so choosing between rows and data, and
 * parsing total, falls to its callers.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Topic list of the forum.
 */
public class CompanyForumTopic implements Serializable {
    /**
     * rows and data are separate lists of the same row type, and neither is created here; either
     * may be null, and this class does not say which one a given reply fills.
     */
    private ArrayList<CompanyForumTopic.actualObject> rows;
    private ArrayList<CompanyForumTopic.actualObject> data;
    /**
     * total and result are text, so a caller that needs a count must parse total and handle null.
     */
    private String total;
    private String result;

    public ArrayList<CompanyForumTopic.actualObject> getRows() {
        return rows;
    }

    public ArrayList<CompanyForumTopic.actualObject> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public String getResult() {
        return result;
    }

    /**
     * One forum topic: title, text, pictures and thumbnails, label, author and reply count.
     */
    public static class actualObject implements Serializable {
        private String topicTitle;
        private String topicContents;
        private String topicFile;
        /**
         * The only non-String field: a list of DdProjectSdefpropData that stays null when absent,
         * kept apart from the picture, topicPic and thumbnail string fields.
         */
        private ArrayList<DdProjectSdefpropData> imageList;
        private String picture;
        private String regStaffName;
        private String labelName;
        private String regDate;
        private String location;
        /**
         * A reply count held as text; parse it before comparing or adding.
         */
        private String discussCount;
        private String id;
        /**
         * ifDisPlay, limitPersonal and limitPersonalName have setters, so a caller can change
         * display and the person limit on a row it already holds; the values are not validated
         * here.
         */
        private String ifDisPlay;
        private String limitPersonalName;
        private String limitPersonal;
        private String label;
        private String mobile;
        /**
         * There are four picture slots (A to D) but six thumbnail slots (A to F); nothing here
         * links a picture to a thumbnail, and an unused slot stays null.
         */
        private String topicPicA;
        private String topicPicB;
        private String topicPicC;
        private String topicPicD;
        private String topicKindCode;
        private String topicKindName;
        private String thumbnailA;
        private String thumbnailB;
        private String thumbnailC;
        private String thumbnailD;
        private String thumbnailE;
        private String thumbnailF;
        private String regStaffId;

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicContents() {
            return topicContents;
        }

        public void setTopicContents(String topicContents) {
            this.topicContents = topicContents;
        }

        public String getTopicFile() {
            return topicFile;
        }

        public ArrayList<DdProjectSdefpropData> getImageList() {
            return imageList;
        }

        public String getPicture() {
            return picture;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getLocation() {
            return location;
        }

        public String getDiscussCount() {
            return discussCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIfDisPlay() {
            return ifDisPlay;
        }

        public void setIfDisPlay(String ifDisPlay) {
            this.ifDisPlay = ifDisPlay;
        }

        public String getLimitPersonalName() {
            return limitPersonalName;
        }

        public void setLimitPersonalName(String limitPersonalName) {
            this.limitPersonalName = limitPersonalName;
        }

        public String getLimitPersonal() {
            return limitPersonal;
        }

        public void setLimitPersonal(String limitPersonal) {
            this.limitPersonal = limitPersonal;
        }

        public String getLabel() {
            return label;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTopicPicA() {
            return topicPicA;
        }

        public String getTopicPicB() {
            return topicPicB;
        }

        public String getTopicPicC() {
            return topicPicC;
        }

        public String getTopicPicD() {
            return topicPicD;
        }

        public String getTopicKindCode() {
            return topicKindCode;
        }

        public void setTopicKindCode(String topicKindCode) {
            this.topicKindCode = topicKindCode;
        }

        public String getTopicKindName() {
            return topicKindName;
        }

        public void setTopicKindName(String topicKindName) {
            this.topicKindName = topicKindName;
        }

        public String getThumbnailA() {
            return thumbnailA;
        }

        public String getThumbnailB() {
            return thumbnailB;
        }

        public String getThumbnailC() {
            return thumbnailC;
        }

        public String getThumbnailD() {
            return thumbnailD;
        }

        public String getThumbnailE() {
            return thumbnailE;
        }

        public String getThumbnailF() {
            return thumbnailF;
        }

        public String getRegStaffId() {
            return regStaffId;
        }
    }
}
