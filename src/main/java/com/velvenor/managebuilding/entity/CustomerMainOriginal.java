/*
 * Holds a customer list reply as a rows list of rCustomerMain records. Each record is a wide set
 * of strings covering name, contacts, address and district, the type, kind, property, source and
 * status codes with their names, the people in charge, and the register and check details. Most
 * fields have only getters. Setters exist just for the property and type codes, the charge people,
 * dataStatus and the register fields, so those are the parts callers can change on a record they
 * hold.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Customer list reply.
 */
public class CustomerMainOriginal {
    /**
     * rows is not created here, so getRows returns null when the reply carries no list; callers
     * must check before iterating.
     */
    private ArrayList<CustomerMainOriginal.rCustomerMain> rows;

    public ArrayList<CustomerMainOriginal.rCustomerMain> getRows() {
        return rows;
    }

    /**
     * A customer record.
     */
    public static class rCustomerMain implements Serializable {
        private String customerName;
        private String id;
        /**
         * contactManNames and contactNum are single strings; whether they hold one contact or
         * several is not defined here.
         */
        private String contactManNames;
        private String districtDesc;
        private String contactNum;
        private String customerPropertyCode;
        /**
         * chargeManNames and chargeManIds are separate strings, each with its own setter; setting
         * one leaves the other unchanged, so a caller changing the people in charge must set both
         * to keep them in step.
         */
        private String chargeManNames;
        private String dataStatus;
        private String chargeManIds;
        /**
         * birthDate, regDate and checkDate are text, not parsed dates; compare or sort them only
         * after parsing.
         */
        private String birthDate;
        private String linkmanEmail;
        private String customerAddress;
        /**
         * Type, kind and status each come as a code and a name; only the type code has a setter,
         * and customerTypeName does not follow it when that code is set.
         */
        private String customerTypeCode;
        private String customerStatusName;
        private String customerKindCode;
        private String districtCode;
        /**
         * customerSource and customerSourceName form a pair that is read only through getters.
         */
        private String customerSource;
        private String customerStatus;
        private String unitCode;
        /**
         * The register fields can be set, unlike the check fields, which only have getters.
         */
        private String regStaffId;
        private String regStaffName;
        private String regDate;
        private String weChatCode;
        private String mainBusiness;
        private String customerKindName;
        private String customerSourceName;
        private String postCode;
        private String remark;
        private String checkStaffName;
        private String checkDate;
        private String customerTypeName;

        public String getCustomerName() {
            return customerName;
        }

        public String getId() {
            return id;
        }

        public String getContactManNames() {
            return contactManNames;
        }

        public String getDistrictDesc() {
            return districtDesc;
        }

        public String getContactNum() {
            return contactNum;
        }

        public String getCustomerPropertyCode() {
            return customerPropertyCode;
        }

        public void setCustomerPropertyCode(String customerPropertyCode) {
            this.customerPropertyCode = customerPropertyCode;
        }

        public String getChargeManNames() {
            return chargeManNames;
        }

        public void setChargeManNames(String chargeManNames) {
            this.chargeManNames = chargeManNames;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getChargeManIds() {
            return chargeManIds;
        }

        public void setChargeManIds(String chargeManIds) {
            this.chargeManIds = chargeManIds;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getLinkmanEmail() {
            return linkmanEmail;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getCustomerTypeCode() {
            return customerTypeCode;
        }

        public void setCustomerTypeCode(String customerTypeCode) {
            this.customerTypeCode = customerTypeCode;
        }

        public String getCustomerStatusName() {
            return customerStatusName;
        }

        public String getCustomerKindCode() {
            return customerKindCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getCustomerSource() {
            return customerSource;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }

        public String getUnitCode() {
            return unitCode;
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

        public String getWeChatCode() {
            return weChatCode;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getCustomerKindName() {
            return customerKindName;
        }

        public String getCustomerSourceName() {
            return customerSourceName;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getCheckStaffName() {
            return checkStaffName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getCustomerTypeName() {
            return customerTypeName;
        }
    }
}
