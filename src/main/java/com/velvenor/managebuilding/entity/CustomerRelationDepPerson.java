/*
 * Wraps a list of customer contact persons for one reply page and defines the DepartmentPerson
 * record that fills it; CustomerPersonParams also uses DepartmentPerson as its type argument. The
 * outer class holds only the list. DepartmentPerson is a Serializable bean of String fields with
 * getters and setters, and it does no checks or derivations.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Staff (contact persons) of customers, in the platform list style: the page in dataList.
 */
public class CustomerRelationDepPerson implements Serializable {
    /**
     * Starts as an empty list, so getDataList on a new instance returns a usable empty list rather
     * than null. After setDataList(null) it is null, and callers must check. ArrayList and
     * DepartmentPerson are both serializable, so the page serializes together.
     */
    private ArrayList<DepartmentPerson> dataList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding or removing rows through the result changes
     * this object.
     */
    public ArrayList<DepartmentPerson> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<DepartmentPerson> dataList) {
        // Stores the given reference itself; later changes the caller makes to that list show up
        // here too.
        this.dataList = dataList;
    }

    /**
     * One contact person of a customer, in a key department (blongOrg) of that customer.
     */
    public static class DepartmentPerson implements Serializable {
        /**
         * Static nested class, so an instance needs no outer CustomerRelationDepPerson and can be
         * built and serialized alone. Every field is a String and starts null.
         */
        private String id;
        private String staffNo;
        private String staffName;
        /**
         * Text stored as given; no set of allowed values is enforced.
         */
        private String staffGender;
        /**
         * contactNum, contactMail and weChatCode are stored without any format check, so empty or
         * malformed values pass through.
         */
        private String contactNum;
        private String contactMail;
        private String weChatCode;
        private String dutyDescript;
        /**
         * birthDate, visitTime and regDate are date texts kept as given, with no parsing.
         */
        private String birthDate;
        private String homeArea;
        private String homeAddress;
        private String graduateCollege;
        private String personalHobby;
        private String visitTime;
        private String personalNeed;
        private String familyRelation;
        private String explainRemark;
        /**
         * blongCustomerCode and blongCustomerName, like blongOrgCode and blongOrgName, pair a code
         * with its name, and setting one never changes the other. Moving a person to another
         * customer or department needs both setters called.
         */
        private String blongCustomerCode;
        private String blongCustomerName;
        private String blongOrgCode;
        private String blongOrgName;
        /**
         * Text with no meaning given in this class, which accepts any value.
         */
        private String dataStatus;
        /**
         * regStaffId and regStaffName are separate fields set independently.
         */
        private String regStaffId;
        private String regStaffName;
        private String regDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffGender() {
            return staffGender;
        }

        public void setStaffGender(String staffGender) {
            this.staffGender = staffGender;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public String getContactMail() {
            return contactMail;
        }

        public void setContactMail(String contactMail) {
            this.contactMail = contactMail;
        }

        public String getWeChatCode() {
            return weChatCode;
        }

        public void setWeChatCode(String weChatCode) {
            this.weChatCode = weChatCode;
        }

        public String getDutyDescript() {
            return dutyDescript;
        }

        public void setDutyDescript(String dutyDescript) {
            this.dutyDescript = dutyDescript;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getHomeArea() {
            return homeArea;
        }

        public void setHomeArea(String homeArea) {
            this.homeArea = homeArea;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public String getGraduateCollege() {
            return graduateCollege;
        }

        public void setGraduateCollege(String graduateCollege) {
            this.graduateCollege = graduateCollege;
        }

        public String getPersonalHobby() {
            return personalHobby;
        }

        public void setPersonalHobby(String personalHobby) {
            this.personalHobby = personalHobby;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getPersonalNeed() {
            return personalNeed;
        }

        public void setPersonalNeed(String personalNeed) {
            this.personalNeed = personalNeed;
        }

        public String getFamilyRelation() {
            return familyRelation;
        }

        public void setFamilyRelation(String familyRelation) {
            this.familyRelation = familyRelation;
        }

        public String getExplainRemark() {
            return explainRemark;
        }

        public void setExplainRemark(String explainRemark) {
            this.explainRemark = explainRemark;
        }

        public String getBlongCustomerCode() {
            return blongCustomerCode;
        }

        public void setBlongCustomerCode(String blongCustomerCode) {
            this.blongCustomerCode = blongCustomerCode;
        }

        public String getBlongCustomerName() {
            return blongCustomerName;
        }

        public void setBlongCustomerName(String blongCustomerName) {
            this.blongCustomerName = blongCustomerName;
        }

        public String getBlongOrgCode() {
            return blongOrgCode;
        }

        public void setBlongOrgCode(String blongOrgCode) {
            this.blongOrgCode = blongOrgCode;
        }

        public String getBlongOrgName() {
            return blongOrgName;
        }

        public void setBlongOrgName(String blongOrgName) {
            this.blongOrgName = blongOrgName;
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
