/*
 * Maps the daily sign-in summary list onto BaseArray with SignSummaryContent as its row type. Each
 * row is Serializable, so a chosen row can be handed whole to another screen. Every row field is a
 * string with a plain getter and setter, so dates, times, hours and the work-day flag reach the
 * screens exactly as the reply spells them, and an absent value stays null.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;
import java.io.Serializable;

/**
 * List reply of the daily sign-in summaries: rows of SignSummaryContent.
 */
public class SignSummaryOriginal extends BaseArray<SignSummaryOriginal.SignSummaryContent> {
    /**
     * One person's sign-in summary of one day; psign* are the first punch in and last punch out.
     */
    public static class SignSummaryContent implements Serializable {
        /**
         * Month, date and weekday are three separate text fields; nothing here derives the weekday
         * or month from the date, so all three are shown as sent.
         */
        private String signInMonth;
        private String signInDate;
        private String weekDay;
        /**
         * ifWorkDay is a string rather than a boolean, so code that branches on it compares text
         * values.
         */
        private String ifWorkDay;
        /**
         * Staff, department, attendance group and status are names only; no ids travel with them
         * in this row.
         */
        private String staffName;
        private String deptName;
        private String attendGroupName;
        private String attendStatusName;
        /**
         * Each punch keeps its time and place as two separate strings; nothing links them, so a
         * row may carry one without the other.
         */
        private String psignInTime;
        private String psignInPlace;
        private String psignOutTime;
        private String psignOutPlace;
        /**
         * Hours on position stay text; summing or comparing them needs parsing first.
         */
        private String onPositionHours;
        private String relRecKinds;
        /**
         * recordDate, regStaffName and regDate are stored and returned unchanged like every other
         * field.
         */
        private String recordDate;
        private String regStaffName;
        private String regDate;

        public String getSignInMonth() {
            return signInMonth;
        }

        public void setSignInMonth(String signInMonth) {
            this.signInMonth = signInMonth;
        }

        public String getSignInDate() {
            return signInDate;
        }

        public void setSignInDate(String signInDate) {
            this.signInDate = signInDate;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getIfWorkDay() {
            return ifWorkDay;
        }

        public void setIfWorkDay(String ifWorkDay) {
            this.ifWorkDay = ifWorkDay;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getAttendGroupName() {
            return attendGroupName;
        }

        public void setAttendGroupName(String attendGroupName) {
            this.attendGroupName = attendGroupName;
        }

        public String getAttendStatusName() {
            return attendStatusName;
        }

        public void setAttendStatusName(String attendStatusName) {
            this.attendStatusName = attendStatusName;
        }

        public String getPsignInTime() {
            return psignInTime;
        }

        public void setPsignInTime(String psignInTime) {
            this.psignInTime = psignInTime;
        }

        public String getPsignInPlace() {
            return psignInPlace;
        }

        public void setPsignInPlace(String psignInPlace) {
            this.psignInPlace = psignInPlace;
        }

        public String getPsignOutTime() {
            return psignOutTime;
        }

        public void setPsignOutTime(String psignOutTime) {
            this.psignOutTime = psignOutTime;
        }

        public String getPsignOutPlace() {
            return psignOutPlace;
        }

        public void setPsignOutPlace(String psignOutPlace) {
            this.psignOutPlace = psignOutPlace;
        }

        public String getOnPositionHours() {
            return onPositionHours;
        }

        public void setOnPositionHours(String onPositionHours) {
            this.onPositionHours = onPositionHours;
        }

        public String getRelRecKinds() {
            return relRecKinds;
        }

        public void setRelRecKinds(String relRecKinds) {
            this.relRecKinds = relRecKinds;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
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
