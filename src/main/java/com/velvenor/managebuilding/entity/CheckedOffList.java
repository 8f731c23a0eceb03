/*
 * Holds the time-off records of a trip as rows of ListContent, typed through BaseArray so that
 * base class's list handling works on this reply. Each ListContent is a flat set of strings with a
 * getter and a setter per field and no logic of its own, so any parsing, such as turning the day
 * count into a number, falls to the caller.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;
import java.io.Serializable;

/**
 * List reply of the time-off (compensatory leave) records of a trip: rows of ListContent.
 */
public class CheckedOffList extends BaseArray<CheckedOffList.ListContent> {
    /**
     * One time-off record; passed to CheckedOffdetailFragment as a Serializable argument.
     */
    public static class ListContent implements Serializable {
        /**
         * All nine fields are Strings and start null; a field the reply leaves out stays null, so
         * readers must check before use.
         */
        private String holyDesc;
        private String holyKindCode;
        /**
         * Held as text even though it counts days; a caller that needs a number must parse it and
         * handle null or non-numeric text.
         */
        private String holyDays;
        private String btripListCode;
        private String btripListName;
        private String staffName;
        /**
         * fileOriginalName and filePath are stored independently; nothing here ties one to the
         * other or checks that the path exists.
         */
        private String fileOriginalName;
        private String filePath;
        private String regDate;

        public String getHolyDesc() {
            return holyDesc;
        }

        public void setHolyDesc(String holyDesc) {
            this.holyDesc = holyDesc;
        }

        public String getHolyKindCode() {
            return holyKindCode;
        }

        public void setHolyKindCode(String holyKindCode) {
            this.holyKindCode = holyKindCode;
        }

        public String getHolyDays() {
            return holyDays;
        }

        public void setHolyDays(String holyDays) {
            this.holyDays = holyDays;
        }

        public String getBtripListCode() {
            return btripListCode;
        }

        public void setBtripListCode(String btripListCode) {
            this.btripListCode = btripListCode;
        }

        public String getBtripListName() {
            return btripListName;
        }

        public void setBtripListName(String btripListName) {
            this.btripListName = btripListName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getFileOriginalName() {
            return fileOriginalName;
        }

        public void setFileOriginalName(String fileOriginalName) {
            this.fileOriginalName = fileOriginalName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }
}
