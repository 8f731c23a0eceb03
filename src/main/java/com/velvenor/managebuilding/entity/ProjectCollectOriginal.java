/*
 * Binds BaseArray's type argument to a flat project record, ProjectCollectContent, which holds
 * about a hundred text fields and one Double fee, each reached through a plain getter and setter.
 * ProjectCollectOriginal declares no members of its own, so any behaviour it has comes from
 * BaseArray, applied to these records. The record has no logic: no setter validates, converts or
 * derives a value, and no field is computed from another. Fields can therefore be set in any
 * order, and any field never set reads back as null. Status and flag fields hold their codes as
 * text, so what a code means is known only to the comments beside it and to the code that reads
 * it.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

import java.io.Serializable;

/**
 * Declares no fields, constructors or methods. Because ProjectCollectContent below is a non-static
 * inner class, each element has to be created through an existing outer object, as outer.new
 * ProjectCollectContent(). Each element then keeps a hidden reference to the
 * ProjectCollectOriginal that created it.
 */
public class ProjectCollectOriginal extends BaseArray<ProjectCollectOriginal.ProjectCollectContent> {

    /**
     * Has no declared constructor, so the only one is the implicit one, which takes the enclosing
     * instance. equals and hashCode are not overridden, so two records with the same id are still
     * unequal, and a HashSet keeps both. Java serialization of a record also writes the hidden
     * reference to its enclosing object, so that object must be serializable too. No
     * serialVersionUID is declared, so the default one is computed from the class structure:
     * adding, removing or retyping a field changes it, and streams written before the change then
     * fail to deserialize.
     */
    public class ProjectCollectContent implements ProjectInterface,Serializable{

        /**
         * Returned by getId, which is the method ProjectInterface requires. It stays null until
         * setId is called or a subclass or same-package class writes the field directly.
         */
        protected String id;//流水ID
        protected String orderNo;//项目编号
        protected String remark;//备注
        protected String regStaffId;//登记员工ID
        protected String regStaffName;//登记员工姓名
        /**
         * Dates are kept as text and never parsed. Ordering or comparing them as strings matches
         * time order only when every value uses the same fixed-width year-month-day pattern. With
         * mixed widths, a month written as 9 sorts after one written as 10.
         */
        protected String regDate;//登记时间

        /**
         * Protected fields like this one can be written directly by subclasses and by any class in
         * com.velvenor.managebuilding.entity, bypassing the setter. The private fields further
         * down change only through their setters.
         */
        protected String projectName;//项目名称
        /**
         * Id and description are set by separate setters, and nothing keeps them matched. Changing
         * one without the other leaves a record whose id points at one thing while its text names
         * another.
         */
        protected String customerNeedId;//客户需求类型ID
        protected String customerNeedDesc;//客户需求类型名称

        /**
         * Stores a flag as text. Nothing checks it against mainprojectId on the next line, so a
         * record can carry a main-project id whatever this flag says.
         */
        protected String ifMainRec;//是否主项目（是否有主项目）
        protected String mainprojectId;//主项目ID

        protected String partaId;//甲方ID（客户）
        protected String partaName;//甲方名称

        protected String projectKindCode;//工程种类编号
        protected String projectKindName;//工程种类名称
        protected String projectTypeCode;//工程形式编号（项目类型编号）

        protected String partaLinkName;//甲方联系人
        protected String partaLinkPhone;//甲方联系方式
        protected String partbDeptName;//本方负责部门
        protected String partbLinkName;//本方负责人
        protected String partbLinkPhone;//本方联系方式

        protected String salesId;//产品销售人员ID
        protected String salesName;//产品销售人员姓名

        protected String contractSignDate;//合同签订日期
        /**
         * Held as text, so any arithmetic needs the caller to parse it first, and a blank or
         * non-numeric value fails only at that point. Parsing into BigDecimal rather than double
         * avoids binary rounding on decimal amounts.
         */
        protected String contractAmount;//合同数额（万元）
        protected String payMode;//付款方式
        protected String signDeptCode;//我方签订合同公司部门编号
        protected String signDeptName;//我方签订合同公司部门名称
        protected String signManId;//我方签订合同人ID
        protected String signManName;//我方签订合同人
        protected String signmanDeptCode;//我方签订合同人所在部门编号
        protected String signmanDeptName;//我方签订合同人所在部门名称

        protected String requireDate;//要求交工日期
        protected String bankName;//开户银行
        /**
         * Stored as a String, so leading zeros and separators survive exactly as entered. A
         * numeric type would drop them.
         */
        protected String accountNum;//银行账号
        //		'1':未预验收;0未验收
        protected String ifAcceptance;//是否预/终验收
        /**
         * Set independently of the acceptance flag. A record can hold an acceptance date while its
         * flag says not accepted, or the reverse, unless the writing code sets both together.
         */
        protected String acceptanceDate;//预/终验收日期
        protected String ifAllpay;//是否全部付款

        /**
         * The all-paid flag and this completion date have separate setters. Neither one stamps or
         * clears the other.
         */
        protected String allPaymentDate;//完成付款日期
        protected String regDeptCode;//登记部门（项目承揽部门）
        protected String regDeptName;//登记部门（项目承揽部门）
        //		'1': '启用',----------
        // 		'-1': '停止',----------
        // 		'0': '等待执行',----------
        // 		'-10': '未通过',----------
        // 		'-11': '被驳回',----------
        // 		'5': '签收',----------
        // 		'6': '关闭',----------
        // 		'10': '提交未审批',----------
        // 		'20': '审批中',----------
        // 		'21': '审批结束',----------
        // 		'22': '审批通过/审批中'
        protected String dataStatus;//审批状态编号

        protected String ifAppoint;//是否委派/项目验收标志

        protected String checkStaffId;//审核人ID
        protected String checkStaffName;//审核人名称
        /**
         * Filled only through setCheckDate. Recording an approver with setCheckStaffId does not
         * supply a check date.
         */
        protected String checkDate;//审核日期

        protected String checkDeptCode;//审核人所在部门编号
        protected String checkDeptName;//审核人所在部门名称
        //  "0": "未分派","10": "子项目分派","20": "建议方案"
        protected String ifChanged;//分派标识
        protected String pmId;//项目经理
        protected String pmName;//项目经理名称
        protected String pmDeptCode;//项目经理所在部门编号
        protected String pmDeptName;//项目经理所在部门名称
        protected String pmappId;//副项目经理ID(同意审核后才会有)
        protected String pmappName;//副项目经理名称(同意审核后才会有)
        protected String pmappDeptCode;//副项目经理名称所在部门编号(同意审核后才会有)
        protected String pmappDeptName;//副项目经理名称所在部门名称(同意审核后才会有)

        protected String memberCode;//客户代码，对应客户信息表
        /**
         * A free-form String like the rest. The setter accepts any text, including values that are
         * not numbers.
         */
        protected String districtDesc;//投资金额数
        protected String stages;//客户状态（潜在客户、签约客户、挂钩客户）
        protected String projectLeaveDays;//项目天数
        //既包括定性也包括定量
        //('0', '未定性'),
        //('10', '定性'),
        //('20', '基础请示'),
        //('22','基础请示'),
        //('-11', '定性被打回'),
        //('-10', '定性被驳回'),
        //('14', '计划范围确认'),
        //('16', '计划范围确认被打回'),
        protected String sdefpropFlag;
        /**
         * Text date with no link to dataStatus or ifClose. Marking a project closed or finished
         * leaves this field as it was.
         */
        protected String finishDate;//完成日期
        protected String projectPropertyCode;//项目性质
        /**
         * A single string for what may be several people. The class neither splits nor joins it,
         * and the separator is whatever the writing code chose. principalNames must be kept in
         * step by hand, or the ids and names stop lining up.
         */
        protected String principalCodes;//负责人Id-不包括经理
        protected String principalNames;//负责人名称-不包括经理

        protected String projectCode;//项目代码
        protected String projectSignDate;
        /**
         * These private fields are still reachable from ProjectCollectOriginal's own code under
         * Java's rules for nested classes. Outside those two classes they change only through
         * their setters.
         */
        private String createBy;
        private String createtime;
        private String updatetime;
        private String updateBy;
        private String needProductId;//客户需求产品ID
        private String needProductDesc;//客户需求产品名称
        /**
         * The close date, the closing person's id and the ifClose flag are three independent
         * fields. Setting ifClose to a closed value does not record who closed the project or
         * when.
         */
        private String closeSetdate;//关闭设定日期
        private String closeSetmanId;//关闭设定人ID
        private String defId;//项目指标集ID
        private String dutyInfo;//任职资格信息
        private String ifClose;//是否关闭项目
        private String memberName;//客户名称
        /**
         * A separate field from orderNo, with its own accessors. Writing one never updates the
         * other.
         */
        private String orderNoX;//工程项目编号
        private String orgunitCode;//归属部门编号
        private String orgunitName;//归属部门名称
        private String partaEmail;//甲方联系人邮箱
        private String partaLinkId;//甲方联系人id

        /**
         * The id counterpart of partbDeptName, set separately. The class does not check that the
         * two describe the same department.
         */
        private String partbDeptId;

        private String partbEmail;//本方联系人邮箱
        private String partbLinkId;//本方联系人id
        private String projectFlag;
        //('0', '未开工'),
        //('1', '已开工'),
        //('2', '在施工'),
        //('3', '已完工'),
        //('4', '已结算'),
        //('5', '已收款'),
        //('6', '已保回');
        private String ifBegin;//是否开工
        protected String tSelfinfo1;//性质
        protected String tSelfinfo2;//自理区
        protected String tSelfinfo3;//工程进度
        protected String tSelfinfo4;
        protected String tSelfinfo5;
        protected String dSelfinfo1;//厂商
        protected String dSelfinfo2;//产品协议ID
        protected String dSelfinfo3;//工程项目状态
        protected String sSelfinfo1;//项目批复内容
        protected String sSelfinfo2;//进入维保阶段
        protected String sSelfinfo3;//工程类别
        protected String sSelfinfo4;//专业
        protected String sSelfinfo5;//英文项目名称
        protected String taSelfinfo1;//本方费用组织
        protected String taSelfinfo2;//意向
        protected String taSelfinfo3;//商务
        protected String fSelfinfo1;//项目负责人
        protected String fpSelfinfo1;//参谋
        private String storeId;
        private String stageId;//项目前期ID
        private String stageCode;//项目前期编号
        private String stageName;//项目前期名称
        /**
         * Codes are strings, so tests must use equals and not reference comparison or numeric
         * parsing. The listed codes 0, 10, 20, 30 and 40 happen to sort the same way as text and
         * as numbers.
         */
        protected String materialStyle;//材料方式('0', '甲供'),，('10', '乙供'),，('20', '甲供乙供'），，('30', '乙供认价'),，('40', '不带材')

        public String getMaterialStyle() {
            return materialStyle;
        }

        /**
         * Accepts null or any code outside the documented set without complaint. Validation, if
         * any, belongs to the callers.
         */
        public void setMaterialStyle(String materialStyle) {
            this.materialStyle = materialStyle;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        /**
         * Declared after its accessors. Java resolves field names in method bodies regardless of
         * declaration order, and no field here has an initializer, so where a declaration sits has
         * no effect on these methods.
         */
        private String juli;//距离

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        /**
         * Plain text with no defined code list in this class. The setter stores whatever it is
         * given, null included.
         */
        private String cont;//费用方式

        public String getIsForeman() {
            return isForeman;
        }

        public void setIsForeman(String isForeman) {
            this.isForeman = isForeman;
        }

        /**
         * Because the field is a String and not a boolean, the getter has to use the get prefix.
         * Under JavaBeans rules, getIsForeman yields property isForeman (IsForeman decapitalized),
         * which matches the field name.
         */
        protected String isForeman;//是否包干

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        private String workTypeName;

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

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

        @Override
        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCustomerNeedId() {
            return customerNeedId;
        }

        public void setCustomerNeedId(String customerNeedId) {
            this.customerNeedId = customerNeedId;
        }

        public String getCustomerNeedDesc() {
            return customerNeedDesc;
        }

        public void setCustomerNeedDesc(String customerNeedDesc) {
            this.customerNeedDesc = customerNeedDesc;
        }

        /**
         * Returns the raw flag text. Callers deciding whether a record is a main project must
         * compare strings, since the class offers no boolean view.
         */
        public String getIfMainRec() {
            return ifMainRec;
        }

        public void setIfMainRec(String ifMainRec) {
            this.ifMainRec = ifMainRec;
        }

        public String getMainprojectId() {
            return mainprojectId;
        }

        public void setMainprojectId(String mainprojectId) {
            this.mainprojectId = mainprojectId;
        }

        public String getPartaId() {
            return partaId;
        }

        public void setPartaId(String partaId) {
            this.partaId = partaId;
        }

        public String getPartaName() {
            return partaName;
        }

        public void setPartaName(String partaName) {
            this.partaName = partaName;
        }

        public String getProjectKindCode() {
            return projectKindCode;
        }

        public void setProjectKindCode(String projectKindCode) {
            this.projectKindCode = projectKindCode;
        }

        public String getProjectTypeCode() {
            return projectTypeCode;
        }

        public void setProjectTypeCode(String projectTypeCode) {
            this.projectTypeCode = projectTypeCode;
        }

        public String getPartaLinkName() {
            return partaLinkName;
        }

        public void setPartaLinkName(String partaLinkName) {
            this.partaLinkName = partaLinkName;
        }

        /**
         * Phone numbers stay Strings, so a leading zero or plus sign is kept. No format check is
         * done.
         */
        public String getPartaLinkPhone() {
            return partaLinkPhone;
        }

        public void setPartaLinkPhone(String partaLinkPhone) {
            this.partaLinkPhone = partaLinkPhone;
        }

        public String getPartbDeptName() {
            return partbDeptName;
        }

        public void setPartbDeptName(String partbDeptName) {
            this.partbDeptName = partbDeptName;
        }

        public String getPartbLinkName() {
            return partbLinkName;
        }

        public void setPartbLinkName(String partbLinkName) {
            this.partbLinkName = partbLinkName;
        }

        public String getPartbLinkPhone() {
            return partbLinkPhone;
        }

        public void setPartbLinkPhone(String partbLinkPhone) {
            this.partbLinkPhone = partbLinkPhone;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getContractSignDate() {
            return contractSignDate;
        }

        public void setContractSignDate(String contractSignDate) {
            this.contractSignDate = contractSignDate;
        }

        /**
         * Returns exactly what setContractAmount stored. Integer.parseInt or new BigDecimal on the
         * result throws if it is null, blank or contains non-numeric characters.
         */
        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getSignDeptCode() {
            return signDeptCode;
        }

        public void setSignDeptCode(String signDeptCode) {
            this.signDeptCode = signDeptCode;
        }

        public String getSignDeptName() {
            return signDeptName;
        }

        public void setSignDeptName(String signDeptName) {
            this.signDeptName = signDeptName;
        }

        public String getSignManId() {
            return signManId;
        }

        public void setSignManId(String signManId) {
            this.signManId = signManId;
        }

        public String getSignManName() {
            return signManName;
        }

        public void setSignManName(String signManName) {
            this.signManName = signManName;
        }

        public String getSignmanDeptCode() {
            return signmanDeptCode;
        }

        public void setSignmanDeptCode(String signmanDeptCode) {
            this.signmanDeptCode = signmanDeptCode;
        }

        public String getSignmanDeptName() {
            return signmanDeptName;
        }

        public void setSignmanDeptName(String signmanDeptName) {
            this.signmanDeptName = signmanDeptName;
        }

        public String getRequireDate() {
            return requireDate;
        }

        public void setRequireDate(String requireDate) {
            this.requireDate = requireDate;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getIfAcceptance() {
            return ifAcceptance;
        }

        /**
         * Codes arrive and leave as text, so "1" and "0" are compared as strings. A numeric 1
         * passed through String.valueOf matches, but " 1" with a space does not.
         */
        public void setIfAcceptance(String ifAcceptance) {
            this.ifAcceptance = ifAcceptance;
        }

        public String getAcceptanceDate() {
            return acceptanceDate;
        }

        public void setAcceptanceDate(String acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public String getIfAllpay() {
            return ifAllpay;
        }

        public void setIfAllpay(String ifAllpay) {
            this.ifAllpay = ifAllpay;
        }

        public String getAllPaymentDate() {
            return allPaymentDate;
        }

        public void setAllPaymentDate(String allPaymentDate) {
            this.allPaymentDate = allPaymentDate;
        }

        public String getRegDeptCode() {
            return regDeptCode;
        }

        public void setRegDeptCode(String regDeptCode) {
            this.regDeptCode = regDeptCode;
        }

        public String getRegDeptName() {
            return regDeptName;
        }

        public void setRegDeptName(String regDeptName) {
            this.regDeptName = regDeptName;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        /**
         * Stores any string, including null or a code outside the list above. Because codes are
         * text, sorting them as strings gives -1, -10, -11, 0, 1, 10, 20, 21, 22, 5, 6: "5" lands
         * after "22" unless the codes are parsed to integers first. Equality checks with equals
         * are unaffected by this.
         */
        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getIfAppoint() {
            return ifAppoint;
        }

        public void setIfAppoint(String ifAppoint) {
            this.ifAppoint = ifAppoint;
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

        public String getCheckDeptCode() {
            return checkDeptCode;
        }

        public void setCheckDeptCode(String checkDeptCode) {
            this.checkDeptCode = checkDeptCode;
        }

        public String getCheckDeptName() {
            return checkDeptName;
        }

        public void setCheckDeptName(String checkDeptName) {
            this.checkDeptName = checkDeptName;
        }

        public String getIfChanged() {
            return ifChanged;
        }

        /**
         * Takes the assignment flag as text with no check. Values such as "0", "10" and "20" must
         * match exactly, so "00" or "10.0" count as different codes.
         */
        public void setIfChanged(String ifChanged) {
            this.ifChanged = ifChanged;
        }

        public String getPmId() {
            return pmId;
        }

        public void setPmId(String pmId) {
            this.pmId = pmId;
        }

        public String getPmName() {
            return pmName;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public String getPmDeptCode() {
            return pmDeptCode;
        }

        public void setPmDeptCode(String pmDeptCode) {
            this.pmDeptCode = pmDeptCode;
        }

        public String getPmDeptName() {
            return pmDeptName;
        }

        public void setPmDeptName(String pmDeptName) {
            this.pmDeptName = pmDeptName;
        }

        /**
         * Returns null until a caller sets it. This class never fills the deputy manager fields on
         * its own, whatever stage the record is in.
         */
        public String getPmappId() {
            return pmappId;
        }

        public void setPmappId(String pmappId) {
            this.pmappId = pmappId;
        }

        public String getPmappName() {
            return pmappName;
        }

        public void setPmappName(String pmappName) {
            this.pmappName = pmappName;
        }

        public String getPmappDeptCode() {
            return pmappDeptCode;
        }

        public void setPmappDeptCode(String pmappDeptCode) {
            this.pmappDeptCode = pmappDeptCode;
        }

        public String getPmappDeptName() {
            return pmappDeptName;
        }

        public void setPmappDeptName(String pmappDeptName) {
            this.pmappDeptName = pmappDeptName;
        }

        /**
         * The customer code and memberName further down are separate fields with separate setters.
         * Looking one up from the other is left to callers.
         */
        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getDistrictDesc() {
            return districtDesc;
        }

        public void setDistrictDesc(String districtDesc) {
            this.districtDesc = districtDesc;
        }

        public String getStages() {
            return stages;
        }

        public void setStages(String stages) {
            this.stages = stages;
        }

        /**
         * A day count held as text. Integer.parseInt on a null value throws NumberFormatException,
         * as it does on "", so callers that compute with it must handle an unset field first.
         */
        public String getProjectLeaveDays() {
            return projectLeaveDays;
        }

        public void setProjectLeaveDays(String projectLeaveDays) {
            this.projectLeaveDays = projectLeaveDays;
        }

        public String getSdefpropFlag() {
            return sdefpropFlag;
        }

        /**
         * Codes include negative values such as "-10" and "-11", which must be compared as whole
         * strings. A startsWith("-1") test would match -1, -10 and -11 alike.
         */
        public void setSdefpropFlag(String sdefpropFlag) {
            this.sdefpropFlag = sdefpropFlag;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public String getProjectPropertyCode() {
            return projectPropertyCode;
        }

        public void setProjectPropertyCode(String projectPropertyCode) {
            this.projectPropertyCode = projectPropertyCode;
        }

        /**
         * Returns the stored string unchanged. Splitting it, or matching its entries to
         * principalNames by position, depends on both having been written with the same separator
         * and order.
         */
        public String getPrincipalCodes() {
            return principalCodes;
        }

        public void setPrincipalCodes(String principalCodes) {
            this.principalCodes = principalCodes;
        }

        public String getPrincipalNames() {
            return principalNames;
        }

        public void setPrincipalNames(String principalNames) {
            this.principalNames = principalNames;
        }

        /**
         * The kind name pairs with projectKindCode but is stored separately. Neither setter
         * updates the other.
         */
        public String getProjectKindName() {
            return projectKindName;
        }

        public void setProjectKindName(String projectKindName) {
            this.projectKindName = projectKindName;
        }

        public String getProjectSignDate() {
            return projectSignDate;
        }

        public void setProjectSignDate(String projectSignDate) {
            this.projectSignDate = projectSignDate;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        /**
         * The audit fields createBy, createtime, updateBy and updatetime are plain text set only
         * through their setters. Nothing stamps them automatically on creation or change.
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

        public String getNeedProductId() {
            return needProductId;
        }

        public void setNeedProductId(String needProductId) {
            this.needProductId = needProductId;
        }

        /**
         * Id and description of the needed product are stored independently, like the
         * customer-need pair above.
         */
        public String getNeedProductDesc() {
            return needProductDesc;
        }

        public void setNeedProductDesc(String needProductDesc) {
            this.needProductDesc = needProductDesc;
        }

        public String getCloseSetdate() {
            return closeSetdate;
        }

        public void setCloseSetdate(String closeSetdate) {
            this.closeSetdate = closeSetdate;
        }

        public String getCloseSetmanId() {
            return closeSetmanId;
        }

        public void setCloseSetmanId(String closeSetmanId) {
            this.closeSetmanId = closeSetmanId;
        }

        public String getDefId() {
            return defId;
        }

        public void setDefId(String defId) {
            this.defId = defId;
        }

        public String getDutyInfo() {
            return dutyInfo;
        }

        public void setDutyInfo(String dutyInfo) {
            this.dutyInfo = dutyInfo;
        }

        /**
         * Returns the close flag as stored. A null here is different from an explicit "not closed"
         * code, and callers must handle both.
         */
        public String getIfClose() {
            return ifClose;
        }

        public void setIfClose(String ifClose) {
            this.ifClose = ifClose;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Independent of getOrderNo. The two numbers can differ, and neither is derived from the
         * other.
         */
        public String getOrderNoX() {
            return orderNoX;
        }

        public void setOrderNoX(String orderNoX) {
            this.orderNoX = orderNoX;
        }

        public String getOrgunitCode() {
            return orgunitCode;
        }

        public void setOrgunitCode(String orgunitCode) {
            this.orgunitCode = orgunitCode;
        }

        public String getOrgunitName() {
            return orgunitName;
        }

        public void setOrgunitName(String orgunitName) {
            this.orgunitName = orgunitName;
        }

        public String getPartaEmail() {
            return partaEmail;
        }

        public void setPartaEmail(String partaEmail) {
            this.partaEmail = partaEmail;
        }

        public String getPartaLinkId() {
            return partaLinkId;
        }

        public void setPartaLinkId(String partaLinkId) {
            this.partaLinkId = partaLinkId;
        }

        /**
         * Id pairs with partbDeptName, and the two have independent setters.
         */
        public String getPartbDeptId() {
            return partbDeptId;
        }

        public void setPartbDeptId(String partbDeptId) {
            this.partbDeptId = partbDeptId;
        }

        public String getPartbEmail() {
            return partbEmail;
        }

        public void setPartbEmail(String partbEmail) {
            this.partbEmail = partbEmail;
        }

        public String getPartbLinkId() {
            return partbLinkId;
        }

        public void setPartbLinkId(String partbLinkId) {
            this.partbLinkId = partbLinkId;
        }

        public String getProjectFlag() {
            return projectFlag;
        }

        public void setProjectFlag(String projectFlag) {
            this.projectFlag = projectFlag;
        }

        /**
         * Works with the seven single-digit codes 0 to 6 listed above the field. Since each is one
         * character, text order and numeric order agree here, so "3" sorts after "2" either way.
         */
        public String getIfBegin() {
            return ifBegin;
        }

        /**
         * Not linked to beginWorkDate. Marking a project as started does not record a start date,
         * and setting a date does not change this flag.
         */
        public void setIfBegin(String ifBegin) {
            this.ifBegin = ifBegin;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTenderOffer() {
            return tenderOffer;
        }

        public void setTenderOffer(String tenderOffer) {
            this.tenderOffer = tenderOffer;
        }

        public String getQualityDate() {
            return qualityDate;
        }

        public void setQualityDate(String qualityDate) {
            this.qualityDate = qualityDate;
        }

        /**
         * Province, city and county codes and names are six separate fields. Nothing checks that a
         * city belongs to the province, or that a code matches its name.
         */
        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        /**
         * Stored as text, like projectPlanfee and projectRealfee. The class does not total,
         * compare or convert these amounts.
         */
        public String getProjectSumPrice() {
            return projectSumPrice;
        }

        public void setProjectSumPrice(String projectSumPrice) {
            this.projectSumPrice = projectSumPrice;
        }

        public String getProjectPlanfee() {
            return projectPlanfee;
        }

        public void setProjectPlanfee(String projectPlanfee) {
            this.projectPlanfee = projectPlanfee;
        }

        /**
         * No difference between planned and real fee is computed here. Any variance has to be
         * worked out by the caller after parsing both strings.
         */
        public String getProjectRealfee() {
            return projectRealfee;
        }

        public void setProjectRealfee(String projectRealfee) {
            this.projectRealfee = projectRealfee;
        }

        public String getRelContractId() {
            return relContractId;
        }

        public void setRelContractId(String relContractId) {
            this.relContractId = relContractId;
        }

        public String getRelContractName() {
            return relContractName;
        }

        public void setRelContractName(String relContractName) {
            this.relContractName = relContractName;
        }

        public String getRunId() {
            return runId;
        }

        public void setRunId(String runId) {
            this.runId = runId;
        }

        public String getSuperUserJob() {
            return superUserJob;
        }

        public void setSuperUserJob(String superUserJob) {
            this.superUserJob = superUserJob;
        }

        /**
         * The accessor keeps the field's lowercase first letter after get. Under JavaBeans rules,
         * gettSelfinfo1 yields property tSelfinfo1, matching the field. A getTSelfinfo1 would
         * yield TSelfinfo1 instead, because decapitalizing leaves a name alone when its first two
         * letters are both uppercase.
         */
        public String gettSelfinfo1() {
            return tSelfinfo1;
        }

        public void settSelfinfo1(String tSelfinfo1) {
            this.tSelfinfo1 = tSelfinfo1;
        }

        public String gettSelfinfo2() {
            return tSelfinfo2;
        }

        public void settSelfinfo2(String tSelfinfo2) {
            this.tSelfinfo2 = tSelfinfo2;
        }

        public String gettSelfinfo3() {
            return tSelfinfo3;
        }

        public void settSelfinfo3(String tSelfinfo3) {
            this.tSelfinfo3 = tSelfinfo3;
        }

        public String gettSelfinfo4() {
            return tSelfinfo4;
        }

        public void settSelfinfo4(String tSelfinfo4) {
            this.tSelfinfo4 = tSelfinfo4;
        }

        public String gettSelfinfo5() {
            return tSelfinfo5;
        }

        public void settSelfinfo5(String tSelfinfo5) {
            this.tSelfinfo5 = tSelfinfo5;
        }

        /**
         * Same naming pattern as the t-prefixed accessors. getdSelfinfo1 maps to property
         * dSelfinfo1, whereas getDSelfinfo1 would map to DSelfinfo1. Renaming these changes the
         * property name that bean tools see.
         */
        public String getdSelfinfo1() {
            return dSelfinfo1;
        }

        public void setdSelfinfo1(String dSelfinfo1) {
            this.dSelfinfo1 = dSelfinfo1;
        }

        public String getdSelfinfo2() {
            return dSelfinfo2;
        }

        public void setdSelfinfo2(String dSelfinfo2) {
            this.dSelfinfo2 = dSelfinfo2;
        }

        public String getdSelfinfo3() {
            return dSelfinfo3;
        }

        public void setdSelfinfo3(String dSelfinfo3) {
            this.dSelfinfo3 = dSelfinfo3;
        }

        /**
         * The s-prefixed accessors follow the same lowercase-after-get pattern, so their property
         * names equal their field names, sSelfinfo1 to sSelfinfo5.
         */
        public String getsSelfinfo1() {
            return sSelfinfo1;
        }

        public void setsSelfinfo1(String sSelfinfo1) {
            this.sSelfinfo1 = sSelfinfo1;
        }

        public String getsSelfinfo2() {
            return sSelfinfo2;
        }

        public void setsSelfinfo2(String sSelfinfo2) {
            this.sSelfinfo2 = sSelfinfo2;
        }

        public String getsSelfinfo3() {
            return sSelfinfo3;
        }

        public void setsSelfinfo3(String sSelfinfo3) {
            this.sSelfinfo3 = sSelfinfo3;
        }

        public String getsSelfinfo4() {
            return sSelfinfo4;
        }

        public void setsSelfinfo4(String sSelfinfo4) {
            this.sSelfinfo4 = sSelfinfo4;
        }

        public String getsSelfinfo5() {
            return sSelfinfo5;
        }

        public void setsSelfinfo5(String sSelfinfo5) {
            this.sSelfinfo5 = sSelfinfo5;
        }

        /**
         * Uses the usual capitalized form because the second letter of the field is lowercase.
         * getTaSelfinfo1 gives TaSelfinfo1, which decapitalizes to taSelfinfo1, so both spellings
         * reach the same property.
         */
        public String getTaSelfinfo1() {
            return taSelfinfo1;
        }

        public void setTaSelfinfo1(String taSelfinfo1) {
            this.taSelfinfo1 = taSelfinfo1;
        }

        public String getTaSelfinfo2() {
            return taSelfinfo2;
        }

        public void setTaSelfinfo2(String taSelfinfo2) {
            this.taSelfinfo2 = taSelfinfo2;
        }

        public String getTaSelfinfo3() {
            return taSelfinfo3;
        }

        public void setTaSelfinfo3(String taSelfinfo3) {
            this.taSelfinfo3 = taSelfinfo3;
        }

        /**
         * Single-letter prefix, so it keeps the lowercase form: getfSelfinfo1 gives property
         * fSelfinfo1.
         */
        public String getfSelfinfo1() {
            return fSelfinfo1;
        }

        public void setfSelfinfo1(String fSelfinfo1) {
            this.fSelfinfo1 = fSelfinfo1;
        }

        /**
         * Two-letter prefix with a lowercase second letter, so the capitalized getFpSelfinfo1
         * already maps to property fpSelfinfo1.
         */
        public String getFpSelfinfo1() {
            return fpSelfinfo1;
        }

        public void setFpSelfinfo1(String fpSelfinfo1) {
            this.fpSelfinfo1 = fpSelfinfo1;
        }

        public String getBeginWorkDate() {
            return beginWorkDate;
        }

        public void setBeginWorkDate(String beginWorkDate) {
            this.beginWorkDate = beginWorkDate;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        /**
         * The stage id, code and name are three independent fields. Nothing checks them against
         * each other or against the stages field.
         */
        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public String getStageCode() {
            return stageCode;
        }

        public void setStageCode(String stageCode) {
            this.stageCode = stageCode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getChargeManId() {
            return chargeManId;
        }

        public void setChargeManId(String chargeManId) {
            this.chargeManId = chargeManId;
        }

        public String getChargeManName() {
            return chargeManName;
        }

        public void setChargeManName(String chargeManName) {
            this.chargeManName = chargeManName;
        }

        /**
         * Separate from stages, the customer-status field, and from the stage id, code and name.
         * Writing one of these leaves the others as they were.
         */
        public String getProjectStages() {
            return projectStages;
        }

        public void setProjectStages(String projectStages) {
            this.projectStages = projectStages;
        }

        /**
         * The acceptance person's id and name are set separately from ifAcceptance and
         * acceptanceDate. Recording who accepted the project changes neither of those.
         */
        public String getAcceptanceStaffId() {
            return acceptanceStaffId;
        }

        public void setAcceptanceStaffId(String acceptanceStaffId) {
            this.acceptanceStaffId = acceptanceStaffId;
        }

        public String getAcceptanceStaffName() {
            return acceptanceStaffName;
        }

        public void setAcceptanceStaffName(String acceptanceStaffName) {
            this.acceptanceStaffName = acceptanceStaffName;
        }

        /**
         * Declared after its accessors, like the block that follows. Declaration order has no
         * effect because none of these fields has an initializer.
         */
        protected String beginWorkDate;//开工日期
        protected String projectAddress;//项目地址
        /**
         * Text amount that the class never parses. A value containing thousands separators or a
         * currency sign is stored as is and fails only when parsed.
         */
        private String projectSumPrice;//备案总价
        private String projectPlanfee;
        private String projectRealfee;
        private String relContractId;//关联合同ID
        private String relContractName;//关联合同名称
        /**
         * No code here reads or writes runId or superUserJob beyond their accessors.
         */
        private String runId;
        private String superUserJob;
        private String tenderOffer;//投标报价
        private String qualityDate;//质保开始日期
        /**
         * A code string and its matching name are kept side by side. When one changes without the
         * other, readers see a code and a name that disagree.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;

        /**
         * The only field that is not a String. It is a boxed Double that stays null until set, so
         * assigning the result to a primitive double, or using it in arithmetic, throws
         * NullPointerException on unset records.
         */
        public Double getMeasureFee() {
            return measureFee;
        }

        /**
         * Accepts null, NaN and negative values unchecked. Sums of doubles also carry binary
         * rounding: 0.1 plus 0.2 gives 0.30000000000000004, so compare fee totals with a tolerance
         * or convert to BigDecimal first.
         */
        public void setMeasureFee(Double measureFee) {
            this.measureFee = measureFee;
        }

        private Double measureFee;//测量费用

        private String acceptanceStaffId;//验收人ID
        private String acceptanceStaffName;//验收人名称
        /**
         * The responsible person's id and name are set separately. The class does not look up one
         * from the other.
         */
        private String chargeManId;//关联客户责任人
        private String chargeManName;//关联客户责任人
        /**
         * Last field of the record. Like most fields here it has no initializer, so it reads null
         * until setProjectStages is called.
         */
        private String projectStages;//项目阶段
    }
}
