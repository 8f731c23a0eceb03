/*
 * Holds a customer's key departments as a list of plain records. Each record is a department code
 * and name, its manager and director, a duty text, a data status, and who registered it and when.
 * The outer class only wraps the list, so readers call getDataList and walk its DepartMentList
 * entries. Both classes implement Serializable, so Java serialization can write out the wrapper
 * together with every entry in its list.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Key departments of customers, in the platform list style: the page in dataList.
 */
public class CustomerRelationKeyDepartment implements Serializable {
    /**
     * Starts as an empty list, so a reader gets an empty list rather than null until setDataList
     * stores something else.
     */
    private ArrayList<DepartMentList> dataList = new ArrayList<>();

    public ArrayList<DepartMentList> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through getDataList; a null argument is stored as is.
     */
    public void setDataList(ArrayList<DepartMentList> dataList) {
        this.dataList = dataList;
    }

    /**
     * One key department of a customer.
     */
    public static class DepartMentList implements Serializable {
        /**
         * Every field of a department is a String with a plain getter and setter; nothing checks
         * or converts the values.
         */
        private String id;
        private String orgCode;
        private String orgName;
        private String managerName;
        private String directorName;
        private String dutyDescript;
        /**
         * The status is raw text; this class gives its values no meaning.
         */
        private String dataStatus;
        private String regStaffId;
        private String regStaffName;
        /**
         * The date is text as received; it is not parsed here, so its format is whatever the
         * source used.
         */
        private String regDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getDirectorName() {
            return directorName;
        }

        public void setDirectorName(String directorName) {
            this.directorName = directorName;
        }

        public String getDutyDescript() {
            return dutyDescript;
        }

        public void setDutyDescript(String dutyDescript) {
            this.dutyDescript = dutyDescript;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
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
    }
}
