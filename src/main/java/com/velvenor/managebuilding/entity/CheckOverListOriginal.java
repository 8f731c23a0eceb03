/*
 * Wraps the overtime-line reply: BaseEntity supplies result and data with CheckOverListContent as
 * the element type, and this class adds the Serializable mark and the line type.
 * CheckOverListContent is an inner class rather than a static nested one, so every line is tied to
 * an enclosing reply object.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;
import java.io.Serializable;

/**
 * List reply of the overtime lines of one overtime request: result "1" and the lines in data.
 * Serializable so that its inner line objects can travel in BaseParams.
 */
public class CheckOverListOriginal extends BaseEntity<CheckOverListOriginal.CheckOverListContent> implements Serializable {
    /**
     * One overtime line; pid is the id of the request it belongs to.
     */
    public class CheckOverListContent implements Serializable {
        /**
         * As a non-static inner class, each line holds a hidden reference to its enclosing
         * CheckOverListOriginal. Serializing one line therefore also writes that reply, whole data
         * list included, which is why the outer class must be Serializable too. Creating a line
         * outside the class needs an enclosing instance, as in reply.new CheckOverListContent().
         */
        private String id;
        private String pid;
        private String type;
        private String dataStatus;
        private String overtimeType;
        private String overtimeReason;
        private String actSTime;
        private String actETime;
        /**
         * actWorkNum is text stored apart from actSTime and actETime; nothing here derives it from
         * them, so parse it before any arithmetic.
         */
        private String actWorkNum;
        private String regStaffName;
        private String regDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getOvertimeType() {
            return overtimeType;
        }

        public void setOvertimeType(String overtimeType) {
            this.overtimeType = overtimeType;
        }

        public String getOvertimeReason() {
            return overtimeReason;
        }

        public void setOvertimeReason(String overtimeReason) {
            this.overtimeReason = overtimeReason;
        }

        public String getActSTime() {
            return actSTime;
        }

        public void setActSTime(String actSTime) {
            this.actSTime = actSTime;
        }

        public String getActETime() {
            return actETime;
        }

        public void setActETime(String actETime) {
            this.actETime = actETime;
        }

        public String getActWorkNum() {
            return actWorkNum;
        }

        public void setActWorkNum(String actWorkNum) {
            this.actWorkNum = actWorkNum;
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
    }
}
