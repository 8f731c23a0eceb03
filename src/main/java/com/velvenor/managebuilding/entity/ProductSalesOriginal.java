/*
 * Holds one product sales record as a flat set of string properties, wrapped in a BaseEntity whose
 * type argument is the nested ProductSalesContent class. The outer class adds no members of its
 * own; all the data lives in the nested class. That class is a plain bean of private String
 * fields, each with a getter and setter that store or return the value unchanged. Nothing here
 * parses, defaults or validates, so amounts, prices, dates and flags stay exactly as the text that
 * was set, and an unset field reads back as null.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

import java.io.Serializable;

/**
 * Passing the nested type as the BaseEntity type argument ties the content type to this outer
 * class; code outside refers to it as ProductSalesOriginal.ProductSalesContent.
 */
public class ProductSalesOriginal extends BaseEntity<ProductSalesOriginal.ProductSalesContent> {

    /**
     * Declared without static, so each instance carries a reference to an enclosing
     * ProductSalesOriginal, and code outside the outer class creates it as outer.new
     * ProductSalesContent() rather than new ProductSalesContent().
     */
    public class ProductSalesContent implements Serializable {
        /**
         * salesManName and salesManId are stored side by side with no link between them; setting
         * one leaves the other as it was. The same holds for customer and customerId, productKind
         * and productKindId, and product and productId, so callers keep each pair in step
         * themselves.
         */
        private String salesManName;
        private String salesManId;
        private String customerId;
        private String productKindId;
        private String productId;
        private String remark;
        private String different;
        private String regStaffName;
        /**
         * planData and realData sit alongside planMoney and realMoney; this class derives none of
         * them from the others, so each holds only what its setter last received.
         */
        private String planData;
        /**
         * regDate and realDate are Strings, so no date format is enforced and any text is stored
         * as given.
         */
        private String regDate;
        private String marketend;
        private String inMonth;
        private String customer;
        private String productKind;
        private String monthDiff;
        /**
         * This id sits inside the content object; nothing in this class generates it or checks it
         * for uniqueness.
         */
        private String id;
        /**
         * Money and cost values are Strings, so summing or ordering them needs conversion first;
         * compared as text, "9" sorts after "10".
         */
        private String realMoney;
        private String product;
        private String realData;
        private String dataStatus;
        private String unitPrice;
        private String developCost;
        private String realDate;
        private String comments;
        private String receiptPrice;
        private String planMoney;
        private String activityCost;
        private String increaseCost;
        /**
         * ifRealData is text rather than a boolean, so a test on it compares string values, and
         * null is distinct from every stored value.
         */
        private String ifRealData;

        public String getSalesManName() {
            return salesManName;
        }

        public void setSalesManName(String salesManName) {
            this.salesManName = salesManName;
        }

        public String getSalesManId() {
            return salesManId;
        }

        public void setSalesManId(String salesManId) {
            this.salesManId = salesManId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getProductKindId() {
            return productKindId;
        }

        public void setProductKindId(String productKindId) {
            this.productKindId = productKindId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDifferent() {
            return different;
        }

        public void setDifferent(String different) {
            this.different = different;
        }
        public String getRegStaffName() {
            return regStaffName;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }
        public String getPlanData() {
            return planData;
        }

        public void setPlanData(String planData) {
            this.planData = planData;
        }
        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
        public String getMarketend() {
            return marketend;
        }

        public void setMarketend(String marketend) {
            this.marketend = marketend;
        }
        public String getInMonth() {
            return inMonth;
        }

        public void setInMonth(String inMonth) {
            this.inMonth = inMonth;
        }
        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }
        public String getProductKind() {
            return productKind;
        }

        public void setProductKind(String productKind) {
            this.productKind = productKind;
        }
        public String getMonthDiff() {
            return monthDiff;
        }

        public void setMonthDiff(String monthDiff) {
            this.monthDiff = monthDiff;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
        public String getRealData() {
            return realData;
        }

        public void setRealData(String realData) {
            this.realData = realData;
        }
        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }
        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
        public String getDevelopCost() {
            return developCost;
        }

        public void setDevelopCost(String developCost) {
            this.developCost = developCost;
        }
        public String getRealDate() {
            return realDate;
        }

        public void setRealDate(String realDate) {
            this.realDate = realDate;
        }
        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
        public String getReceiptPrice() {
            return receiptPrice;
        }

        public void setReceiptPrice(String receiptPrice) {
            this.receiptPrice = receiptPrice;
        }
        public String getPlanMoney() {
            return planMoney;
        }

        public void setPlanMoney(String planMoney) {
            this.planMoney = planMoney;
        }
        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }
        public String getActivityCost() {
            return activityCost;
        }

        public void setActivityCost(String activityCost) {
            this.activityCost = activityCost;
        }
        public String getIncreaseCost() {
            return increaseCost;
        }

        public void setIncreaseCost(String increaseCost) {
            this.increaseCost = increaseCost;
        }
        public String getIfRealData() {
            return ifRealData;
        }

        public void setIfRealData(String ifRealData) {
            this.ifRealData = ifRealData;
        }
    }
}
