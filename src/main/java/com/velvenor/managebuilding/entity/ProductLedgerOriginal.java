/*
 * Describes a ledger result as a BaseListEntity whose element type is the nested
 * ProductLedgerContent, a flat holder of sixty text values covering product, material,
 * registration, check and pricing data. Every field is a String, including times, dates, prices
 * and rates. Each getter and setter passes its value through unchanged, with no trimming, parsing
 * or null handling. Nothing in the content class computes or cross-checks values, so keeping
 * related fields consistent is left to whoever fills them.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseListEntity;

import java.io.Serializable;

/**
 * Binds BaseListEntity's type parameter to the inner content class, so any values BaseListEntity
 * keeps for that parameter are ProductLedgerContent objects.
 */
public class ProductLedgerOriginal extends BaseListEntity<ProductLedgerOriginal.ProductLedgerContent> {

    /**
     * Declared without static, so each instance holds a hidden reference to an enclosing
     * ProductLedgerOriginal and can be created only as outer.new ProductLedgerContent(). It
     * inherits identity-based equals and hashCode from Object, so two contents with the same
     * values are not equal. No serialVersionUID is declared, so Java derives one from the class
     * shape, and adding or removing a field changes it.
     */
    public class ProductLedgerContent implements Serializable {
        /**
         * A plain String that no setter trims, so spaces around an id are kept as passed.
         */
        private String id;
        /**
         * The four create and update values are text, so any format is accepted. None of them is
         * checked or filled in automatically here.
         */
        private String createBy;
        private String createtime;
        private String updateBy;
        private String updatetime;
        /**
         * A String here, while ProcessDetails keeps orderNo as a Long, so copying between the two
         * needs a conversion. Text such as "12" and "012" stays distinct.
         */
        private String orderNo;
        private String remark;
        /**
         * regStaffId, regStaffName and regDate are set independently; nothing ties a name to its
         * id or fills in the date.
         */
        private String regStaffId;
        private String regStaffName;
        private String regDate;
        private String productName;
        private String productKindCode;
        private String productKindName;
        private String targetCustomer;
        private String mainFunctionDesc;
        private String researchDeptCode;
        private String researchDeptName;
        private String finishDate;
        private String priceRange;
        /**
         * Free text; the setter enforces no set of allowed values.
         */
        private String dataStatus;
        /**
         * The check fields mirror the reg fields and are just as independent of each other.
         */
        private String checkStaffId;
        private String checkStaffName;
        private String checkDate;
        /**
         * memberCode and memberName are stored separately, and neither is looked up from the
         * other.
         */
        private String memberCode;
        private String memberName;
        /**
         * The material fields from materialKindCode through passRate are independent text values.
         * materialPropCode here and materialPropName at the end are not kept in step.
         */
        private String materialKindCode;
        private String materialKindCom;
        private String materialCode;
        private String mtype;
        private String materialPropCode;
        private String mfactoryId;
        private String mfactoryName;
        private String munit;
        private String mlogunit;
        /**
         * Kept as a String rather than a boolean, so the setter accepts any text as well as null.
         */
        private String ifInstore;
        /**
         * fixAheadtime and varAheadtime are text, so any arithmetic on them needs parsing by the
         * caller.
         */
        private String fixAheadtime;
        private String varAheadtime;
        /**
         * proCost and passRate are strings. Arithmetic on them needs parsing, so an empty or
         * non-numeric value fails there rather than when it is set.
         */
        private String proCost;
        private String passRate;
        private String figName;
        private String procName;
        /**
         * The bom-prefixed fields form a second set of registration, status and check values
         * parallel to regStaffId through checkDate. The class keeps the two sets apart and never
         * copies one into the other.
         */
        private String bomregStaffId;
        private String bomregStaffName;
        private String bomregDate;
        private String bomdataStatus;
        private String bomcheckStaffId;
        private String bomcheckStaffName;
        private String bomcheckDate;
        /**
         * purchasePrice and salePrice are text with no rule tying them to each other or to
         * priceRange.
         */
        private String purchasePrice;
        private String salePrice;
        private String saleAddress;
        /**
         * Holds whatever text the caller passes; the class neither loads nor checks it.
         */
        private String productImage;
        /**
         * materialTwodimensionCode, materialSelfCode and twodimensionCodeRemark are stored
         * independently of each other.
         */
        private String materialTwodimensionCode;
        private String materialSelfCode;
        private String twodimensionCodeRemark;
        private String materialWebsite;
        private String saleCondition;
        private String customerName;
        private String productRegistrationNum;
        private String materialPropName;

        /**
         * Each accessor below returns the stored reference directly and stores its argument as is.
         * Null and empty strings are kept, unlike in ProcessDetails, where most setters trim.
         */
        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Accepts any text, including null, and does not convert it to a number. A string
         * comparison of these values places "10" before "9".
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductKindCode() {
            return productKindCode;
        }

        public void setProductKindCode(String productKindCode) {
            this.productKindCode = productKindCode;
        }

        public String getProductKindName() {
            return productKindName;
        }

        public void setProductKindName(String productKindName) {
            this.productKindName = productKindName;
        }

        public String getTargetCustomer() {
            return targetCustomer;
        }

        public void setTargetCustomer(String targetCustomer) {
            this.targetCustomer = targetCustomer;
        }

        public String getMainFunctionDesc() {
            return mainFunctionDesc;
        }

        public void setMainFunctionDesc(String mainFunctionDesc) {
            this.mainFunctionDesc = mainFunctionDesc;
        }

        public String getResearchDeptCode() {
            return researchDeptCode;
        }

        public void setResearchDeptCode(String researchDeptCode) {
            this.researchDeptCode = researchDeptCode;
        }

        public String getResearchDeptName() {
            return researchDeptName;
        }

        public void setResearchDeptName(String researchDeptName) {
            this.researchDeptName = researchDeptName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        /**
         * Keeps the date text unparsed, so an invalid date is accepted and stored.
         */
        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getCheckStaffId() {
            return checkStaffId;
        }

        public void setCheckStaffId(String checkStaffId) {
            this.checkStaffId = checkStaffId;
        }

        public String getCheckStaffName() {
            return checkStaffName;
        }

        public void setCheckStaffName(String checkStaffName) {
            this.checkStaffName = checkStaffName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMaterialKindCode() {
            return materialKindCode;
        }

        public void setMaterialKindCode(String materialKindCode) {
            this.materialKindCode = materialKindCode;
        }

        public String getMaterialKindCom() {
            return materialKindCom;
        }

        public void setMaterialKindCom(String materialKindCom) {
            this.materialKindCom = materialKindCom;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getMaterialPropCode() {
            return materialPropCode;
        }

        public void setMaterialPropCode(String materialPropCode) {
            this.materialPropCode = materialPropCode;
        }

        public String getMfactoryId() {
            return mfactoryId;
        }

        public void setMfactoryId(String mfactoryId) {
            this.mfactoryId = mfactoryId;
        }

        public String getMfactoryName() {
            return mfactoryName;
        }

        public void setMfactoryName(String mfactoryName) {
            this.mfactoryName = mfactoryName;
        }

        public String getMunit() {
            return munit;
        }

        public void setMunit(String munit) {
            this.munit = munit;
        }

        public String getMlogunit() {
            return mlogunit;
        }

        public void setMlogunit(String mlogunit) {
            this.mlogunit = mlogunit;
        }

        public String getIfInstore() {
            return ifInstore;
        }

        public void setIfInstore(String ifInstore) {
            this.ifInstore = ifInstore;
        }

        public String getFixAheadtime() {
            return fixAheadtime;
        }

        public void setFixAheadtime(String fixAheadtime) {
            this.fixAheadtime = fixAheadtime;
        }

        public String getVarAheadtime() {
            return varAheadtime;
        }

        public void setVarAheadtime(String varAheadtime) {
            this.varAheadtime = varAheadtime;
        }

        public String getProCost() {
            return proCost;
        }

        public void setProCost(String proCost) {
            this.proCost = proCost;
        }

        public String getPassRate() {
            return passRate;
        }

        public void setPassRate(String passRate) {
            this.passRate = passRate;
        }

        public String getFigName() {
            return figName;
        }

        public void setFigName(String figName) {
            this.figName = figName;
        }

        public String getProcName() {
            return procName;
        }

        public void setProcName(String procName) {
            this.procName = procName;
        }

        public String getBomregStaffId() {
            return bomregStaffId;
        }

        public void setBomregStaffId(String bomregStaffId) {
            this.bomregStaffId = bomregStaffId;
        }

        public String getBomregStaffName() {
            return bomregStaffName;
        }

        public void setBomregStaffName(String bomregStaffName) {
            this.bomregStaffName = bomregStaffName;
        }

        public String getBomregDate() {
            return bomregDate;
        }

        public void setBomregDate(String bomregDate) {
            this.bomregDate = bomregDate;
        }

        public String getBomdataStatus() {
            return bomdataStatus;
        }

        public void setBomdataStatus(String bomdataStatus) {
            this.bomdataStatus = bomdataStatus;
        }

        public String getBomcheckStaffId() {
            return bomcheckStaffId;
        }

        public void setBomcheckStaffId(String bomcheckStaffId) {
            this.bomcheckStaffId = bomcheckStaffId;
        }

        public String getBomcheckStaffName() {
            return bomcheckStaffName;
        }

        public void setBomcheckStaffName(String bomcheckStaffName) {
            this.bomcheckStaffName = bomcheckStaffName;
        }

        public String getBomcheckDate() {
            return bomcheckDate;
        }

        public void setBomcheckDate(String bomcheckDate) {
            this.bomcheckDate = bomcheckDate;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getSaleAddress() {
            return saleAddress;
        }

        public void setSaleAddress(String saleAddress) {
            this.saleAddress = saleAddress;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getMaterialTwodimensionCode() {
            return materialTwodimensionCode;
        }

        public void setMaterialTwodimensionCode(String materialTwodimensionCode) {
            this.materialTwodimensionCode = materialTwodimensionCode;
        }

        public String getMaterialSelfCode() {
            return materialSelfCode;
        }

        public void setMaterialSelfCode(String materialSelfCode) {
            this.materialSelfCode = materialSelfCode;
        }

        public String getTwodimensionCodeRemark() {
            return twodimensionCodeRemark;
        }

        public void setTwodimensionCodeRemark(String twodimensionCodeRemark) {
            this.twodimensionCodeRemark = twodimensionCodeRemark;
        }

        public String getMaterialWebsite() {
            return materialWebsite;
        }

        public void setMaterialWebsite(String materialWebsite) {
            this.materialWebsite = materialWebsite;
        }

        public String getSaleCondition() {
            return saleCondition;
        }

        public void setSaleCondition(String saleCondition) {
            this.saleCondition = saleCondition;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getProductRegistrationNum() {
            return productRegistrationNum;
        }

        public void setProductRegistrationNum(String productRegistrationNum) {
            this.productRegistrationNum = productRegistrationNum;
        }

        public String getMaterialPropName() {
            return materialPropName;
        }

        /**
         * Like every other setter, it does no validation. Because the class defines no equals,
         * hashCode or toString, a new field needs only its own getter and setter.
         */
        public void setMaterialPropName(String materialPropName) {
            this.materialPropName = materialPropName;
        }
    }
}
