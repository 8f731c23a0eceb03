/*
 * Binds BaseOriginal to OrderSaleCollectContent, so a stock in/out summary reply yields summary
 * rows. Each row holds twelve text fields with plain getters and setters: a statisticType, two
 * bill number fields, the application date, the applicant, customer, material with its mtype and
 * unit, the storage, and two quantities.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of the stock in/out summary.
 */
public class OrderSaleCollectOriginal extends BaseOriginal<OrderSaleCollectOriginal.OrderSaleCollectContent> {
    /**
     * One summary row: statistic type, bill numbers, date, applicant, customer, material, storage,
     * and the quantities applied for and actually moved.
     */
    public static class OrderSaleCollectContent implements Serializable {
        /**
         * statisticType is text whose values this class does not interpret.
         */
        private String statisticType;
        /**
         * inbillCode and inoroutBillno are two separate bill fields, set and read independently.
         */
        private String inbillCode;
        private String inoroutBillno;
        private String appDate;
        /**
         * The applicant, customer, material and storage appear by name only; the row carries no
         * ids for them.
         */
        private String appManName;
        private String customerName;
        private String materialName;
        private String mtype;
        private String munit;
        private String storageName;
        /**
         * Both quantities are text, and the gap between applied and moved is not computed here:
         * for inoroutNumber "10" and actualInoroutNumber "8" the caller must parse both to get 2,
         * and must also cope with null or empty values.
         */
        private String inoroutNumber;
        private String actualInoroutNumber;

        public String getStatisticType() {
            return statisticType;
        }

        public void setStatisticType(String statisticType) {
            this.statisticType = statisticType;
        }

        public String getInbillCode() {
            return inbillCode;
        }

        public void setInbillCode(String inbillCode) {
            this.inbillCode = inbillCode;
        }

        public String getInoroutBillno() {
            return inoroutBillno;
        }

        public void setInoroutBillno(String inoroutBillno) {
            this.inoroutBillno = inoroutBillno;
        }

        public String getAppDate() {
            return appDate;
        }

        public void setAppDate(String appDate) {
            this.appDate = appDate;
        }

        public String getAppManName() {
            return appManName;
        }

        public void setAppManName(String appManName) {
            this.appManName = appManName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getMunit() {
            return munit;
        }

        public void setMunit(String munit) {
            this.munit = munit;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getInoroutNumber() {
            return inoroutNumber;
        }

        public void setInoroutNumber(String inoroutNumber) {
            this.inoroutNumber = inoroutNumber;
        }

        public String getActualInoroutNumber() {
            return actualInoroutNumber;
        }

        public void setActualInoroutNumber(String actualInoroutNumber) {
            this.actualInoroutNumber = actualInoroutNumber;
        }
    }
}
