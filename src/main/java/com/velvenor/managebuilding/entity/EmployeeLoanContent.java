/*
 * Holds one expense or loan record as text fields, filled through the long positional constructor
 * or through setters and read back through getters. Nearly every accessor stores and returns its
 * field unchanged. The exceptions are getToutAmount, which reformats the stored text on each read,
 * and getMobileKindCode and getMobileKindName, which combine certificateCode and categoryCode into
 * a mobile kind code or display name. The static constants tie category codes, mobile kind codes
 * and display names together. getCertificateList, isManageKind, isPurchaseKind and isWholeType all
 * work on the mobile kind codes, and isEditable depends only on dataStatus.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class is Serializable, so default Java serialization writes every non-static field. Any
 * value placed in the Object-typed fields, and every element of imageList and fileList, must
 * itself be serializable, or writing the object throws NotSerializableException.
 */
public class EmployeeLoanContent implements Serializable {
    /**
     * Deposit kind code, paired with TYPE_DESPOSIT_NAME in getCertificateList. getMobileKindCode
     * returns it for the YZ certificate whatever categoryCode holds, so a change here changes what
     * that method reports for deposit records.
     */
    public static final String TYPE_DESPOSIT="";
    public static final String TYPE_DESPOSIT_NAME="垫付款押金支出";

    /**
     * Main material purchase has no separate category constant: getMobileKindCode maps
     * categoryCode OUT0101 to this same code, so the value is both a category code and a mobile
     * kind code.
     */
    public static final String TYPE_MATERIAL_NAME_MAIN = "主材采购支出";
    public static final String TYPE_MATERIAL_CODE_MAIN ="OUT0101";

    /**
     * Auxiliary material follows the same scheme as main material: its code is used unchanged as
     * both categoryCode and mobile kind code, and isPurchaseKind and isWholeType both accept it.
     */
    public static final String TYPE_MATERIAL_NAME_AUXILIARY = "辅材采购支出";
    public static final String TYPE_MATERIAL_CODE_AUXILIARY ="OUT0102";

    /**
     * Machine purchase follows the same scheme: OUT0103 is both the category code and the mobile
     * kind code, and it counts as both a purchase kind and a whole type.
     */
    public static final String TYPE_MATERIAL_NAME_MACHINE = "机械采购支出";
    public static final String TYPE_MATERIAL_CODE_MACHINE ="OUT0103";

    /**
     * Mobile kind code for the category literal OUT02, which has no constant of its own. Unlike
     * the three material codes, this value differs from its category code. isPurchaseKind accepts
     * it, but isWholeType does not.
     */
    public static final String TYPE_FEW = "material02";
    public static final String TYPE_FEW_NAME = "增项采购支出";

    /**
     * Holds the same text as the GLF literal compared in getMobileKindCode, while
     * getMobileKindName compares against this constant. Both must change together, or the two
     * methods stop agreeing on which certificate is the management-fee one.
     */
    public static final String TYPE_DJLB_CWZC_GLF="100000-DJLB-CWZC-GLF";

    /**
     * The management kind is split in three: TYPE_CATEGORY_CODE_MANAGE is the value held in
     * categoryCode, TYPE_MANAGE is the mobile kind code it is turned into, and TYPE_MANAGE_NAME is
     * its display text. For example, certificate GLF with category OUT03 gives feeout03.
     */
    public static final String TYPE_MANAGE = "feeout03";
    public static final String TYPE_MANAGE_NAME = "管理费支出";
    public static final String TYPE_CATEGORY_CODE_MANAGE="OUT03";

    /**
     * Same three-way split as the management kind: category OUT99 under the GLF certificate yields
     * the kind code feeout99. isManageKind accepts this code as well as feeout03.
     */
    public static final String TYPE_OTHER = "feeout99";
    public static final String TYPE_OTHER_NAME = "其它费支出";
    public static final String TYPE_CATEGORY_CODE_OTHER="OUT99";


    public String getMaterialStyle() {
        return materialStyle;
    }

    public void setMaterialStyle(String materialStyle) {
        this.materialStyle = materialStyle;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    /**
     * materialStyle, flowStatus, usedDeptCode, usedDeptName and checkerType are not parameters of
     * the long constructor. They stay null unless their setters are called.
     */
    private String materialStyle;
    private String flowStatus;
    private String usedDeptCode;
    private String usedDeptName;
    private String checkerType;

    /**
     * getImageList and setImageList hand over the list object itself, not a copy. Adding to or
     * clearing the returned list changes this record's state, and the same holds for fileList.
     */
    private ArrayList<DdProjectSdefpropData> imageList;
    private String payerDealmanName;
    private String payerDealmanId;

    public String getPayerDealmanId() {
        return payerDealmanId;
    }

    public void setPayerDealmanId(String payerDealmanId) {
        this.payerDealmanId = payerDealmanId;
    }

    public String getPayerDealmanName() {
        return payerDealmanName;
    }

    public void setPayerDealmanName(String payerDealmanName) {
        this.payerDealmanName = payerDealmanName;
    }

    public ArrayList<DdProjectSdefpropData> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<DdProjectSdefpropData> imageList) {
        this.imageList = imageList;
    }

    /**
     * Leaves every field null. The mobile kind methods then fall through to their last return, and
     * isEditable returns false because a null dataStatus equals neither literal.
     */
    public EmployeeLoanContent() {
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    /**
     * All seventy parameters are Strings and are assigned strictly by position. Swapping two
     * arguments compiles without error and silently stores values in the wrong fields. Fields
     * declared after the constructor, such as contractProperty, payeeAccname, categoryCode and the
     * list fields, are not set here and stay null.
     */
    public EmployeeLoanContent(String createBy, String createtime, String updatetime, String updateBy, String id, String orderNo, String remark, String regStaffId, String regStaffName, String regDate, String memberCode, String applicantId, String applicantName, String applyTime, String appDeptCode, String appDeptName, String certificateCode, String certificateName, String listkindName, String listkindCode, String expenseDesc, String occurDate, String inAmount, String billAmount, String nobillAmount, String toutAmount, String ifOffBorrow, String offBorrow, String poutAmount, String sumBorrow, String sumPrebill, String contractId, String contractKind, String contractCode, String contractName, String contractProjectId, String contractProjectName, String checkerId, String payeeId, String payeeName, String payeeBank, String payeeAccount, String payeeTel, String payerId, String payerName, String payerBank, String payerAccount, String payerTel, String payModeCode, String payModeName, String dataStatus, String tableName, String formTableId, String flowName, String flowFlag, String formDefId, String defId, String runId, String certificateNo, String partaId, String partaName, String ifReturnLoan, String billNo, String receiverId, String receiverName, String draweeId, String draweeName, String ifDeductionFinished, String deductionAmount, String replenishAmount) {
        this.createBy = createBy;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.updateBy = updateBy;
        this.id = id;
        this.orderNo = orderNo;
        this.remark = remark;
        this.regStaffId = regStaffId;
        this.regStaffName = regStaffName;
        this.regDate = regDate;
        this.memberCode = memberCode;
        this.applicantId = applicantId;
        this.applicantName = applicantName;
        this.applyTime = applyTime;
        this.appDeptCode = appDeptCode;
        this.appDeptName = appDeptName;
        this.certificateCode = certificateCode;
        this.certificateName = certificateName;
        this.listkindName = listkindName;
        this.listkindCode = listkindCode;
        this.expenseDesc = expenseDesc;
        this.occurDate = occurDate;
        this.inAmount = inAmount;
        this.billAmount = billAmount;
        this.nobillAmount = nobillAmount;
        this.toutAmount = toutAmount;
        this.ifOffBorrow = ifOffBorrow;
        this.offBorrow = offBorrow;
        this.poutAmount = poutAmount;
        this.sumBorrow = sumBorrow;
        this.sumPrebill = sumPrebill;
        this.contractId = contractId;
        this.contractKind = contractKind;
        this.contractCode = contractCode;
        this.contractName = contractName;
        this.contractProjectId = contractProjectId;
        this.contractProjectName = contractProjectName;
        this.checkerId = checkerId;
        this.payeeId = payeeId;
        this.payeeName = payeeName;
        this.payeeBank = payeeBank;
        this.payeeAccount = payeeAccount;
        this.payeeTel = payeeTel;
        this.payerId = payerId;
        this.payerName = payerName;
        this.payerBank = payerBank;
        this.payerAccount = payerAccount;
        this.payerTel = payerTel;
        this.payModeCode = payModeCode;
        this.payModeName = payModeName;
        this.dataStatus = dataStatus;
        this.tableName = tableName;
        this.formTableId = formTableId;
        this.flowName = flowName;
        this.flowFlag = flowFlag;
        this.formDefId = formDefId;
        this.defId = defId;
        this.runId = runId;
        this.certificateNo = certificateNo;
        this.partaId = partaId;
        this.partaName = partaName;
        this.ifReturnLoan = ifReturnLoan;
        this.billNo = billNo;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.draweeId = draweeId;
        this.draweeName = draweeName;
        this.ifDeductionFinished = ifDeductionFinished;
        this.deductionAmount = deductionAmount;
        this.replenishAmount = replenishAmount;
    }

    /**
     * Every field in this block is plain text, including dates and amounts. Setters perform no
     * parsing or validation, so any string, including null, is stored as given.
     */
    private String createBy;//创建人姓名
    private String createtime;//创建时间
    private String updatetime;//更新时间
    private String updateBy;//最近更新人
    private String id;//主键id
    private String orderNo;//单据编号
    private String remark;//备注
    private String regStaffId;//登记人编号
    private String regStaffName;//登记人姓名
    private String regDate;//登记时间
    private String memberCode;//份账编号
    private String applicantId;//经办人
    private String applicantName;//经办人
    private String applyTime;//申请日期
    private String appDeptCode;//申请部门
    private String appDeptName;//申请部门
    /**
     * certificateCode is the first key read by getMobileKindCode and getMobileKindName. Only the
     * CGF, GLF and YZ certificate values produce a non-empty kind; any other value yields the
     * empty result.
     */
    private String certificateCode;//单据类型
    private String certificateName;//单据类型
    private String listkindName;//清单类别
    private String listkindCode;//清单类别
    private String expenseDesc;//费用说明
    private String occurDate;//发生日期
    /**
     * The amount fields below are kept as text and returned unchanged by their getters, except
     * toutAmount. No method here adds them up or checks that toutAmount matches the other columns.
     */
    private String inAmount;//收入金额（一行）
    private String billAmount;//票付金额（一行）
    private String nobillAmount;//现付金额
    /**
     * Stored as raw text, but getToutAmount never returns it directly: every read parses and
     * reformats it.
     */
    private String toutAmount;//支出金额（三栏合计）
    private String ifOffBorrow;//是否冲账
    private String offBorrow;//冲账金额
    private String poutAmount;//支出金额
    private String sumBorrow;//累计借款
    private String sumPrebill;//累计预票

    private String contractId;//合同内工程
    private String contractKind;//合同类别
    private String contractCode;//合同编号
    private String contractName;//合同名称
    private String contractProjectId;//内部工程编号
    private String contractProjectName;//内部工程名称
    private String checkerId;//审核人
    private String payeeId;//收款人编号
    private String payeeName;//收款人姓名
    private String payeeBank;//收款人开户银行
    private String payeeAccount;//收款人银行账号
    private String payeeTel;//收款人电话
    private String payerId;//付款人编号
    private String payerName;//付款人姓名
    private String payerBank;//付款人开户银行
    private String payerAccount;//付款人银行账号
    private String payerTel;//付款人电话
    private String payModeCode;//支付方式编号
    private String payModeName;//支付方式名称
    /**
     * isEditable reads this value. Only the exact, case-sensitive strings new and abort make the
     * record editable.
     */
    private String dataStatus;//记录状态
    private String tableName;//业务表名
    private String formTableId;//表单ID
    private String flowName;//对应流程(名称)
    private String flowFlag;//对应流程(标识)
    private String formDefId;//自定义表单ID
    private String defId;//流程ID
    private String runId;//对应运行实例ID
    private String certificateNo;//单据类型代码
    private String partaId;//甲方代表
    private String partaName;//甲方代表
    private String ifReturnLoan;//是否还借款
    private String billNo;//新增票据号
    private String receiverId;//票据接收人编号
    private String receiverName;//票据接收人姓名
    private String draweeId;//票据背书人编号
    private String draweeName;//票据背书人姓名
    private String ifDeductionFinished;//改签是否交回原票
    private String deductionAmount;//缺票扣款金额
    private String replenishAmount;//补票金额
    /**
     * Declared after the long constructor, so it is set only through setContractProperty.
     */
    private String contractProperty;//合同属性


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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAppDeptCode() {
        return appDeptCode;
    }

    public void setAppDeptCode(String appDeptCode) {
        this.appDeptCode = appDeptCode;
    }

    public String getAppDeptName() {
        return appDeptName;
    }

    public void setAppDeptName(String appDeptName) {
        this.appDeptName = appDeptName;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getListkindName() {
        return listkindName;
    }

    public void setListkindName(String listkindName) {
        this.listkindName = listkindName;
    }

    public String getListkindCode() {
        return listkindCode;
    }

    public void setListkindCode(String listkindCode) {
        this.listkindCode = listkindCode;
    }

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
    }

    public String getOccurDate() {
        return occurDate;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public String getInAmount() {
        return inAmount;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getNobillAmount() {
        return nobillAmount;
    }

    public void setNobillAmount(String nobillAmount) {
        this.nobillAmount = nobillAmount;
    }

    /**
     * Unlike the other getters, this one derives its result on each call. It parses the stored
     * text through MyStringUtil.parseDoubleOr, boxes the number, and passes it to
     * MyStringUtil.formatDouble. The returned string therefore depends on formatDouble's output
     * rather than on the text the setter received.
     */
    public String getToutAmount() {
        //格式化金额，无法解析时按0处理
        return MyStringUtil.formatDouble(Double.valueOf(MyStringUtil.parseDoubleOr(toutAmount, 0.0)));
    }

    /**
     * Stores the text untouched. A value written here and read back through getToutAmount can
     * differ from what was stored: set 12 and the getter returns whatever formatDouble produces
     * for 12.0.
     */
    public void setToutAmount(String toutAmount) {
        this.toutAmount = toutAmount;
    }

    public String getIfOffBorrow() {
        return ifOffBorrow;
    }

    public void setIfOffBorrow(String ifOffBorrow) {
        this.ifOffBorrow = ifOffBorrow;
    }

    public String getOffBorrow() {
        return offBorrow;
    }

    public void setOffBorrow(String offBorrow) {
        this.offBorrow = offBorrow;
    }

    public String getPoutAmount() {
        return poutAmount;
    }

    public void setPoutAmount(String poutAmount) {
        this.poutAmount = poutAmount;
    }

    public String getSumBorrow() {
        return sumBorrow;
    }

    public void setSumBorrow(String sumBorrow) {
        this.sumBorrow = sumBorrow;
    }

    public String getSumPrebill() {
        return sumPrebill;
    }

    public void setSumPrebill(String sumPrebill) {
        this.sumPrebill = sumPrebill;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractKind() {
        return contractKind;
    }

    public void setContractKind(String contractKind) {
        this.contractKind = contractKind;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractProjectId() {
        return contractProjectId;
    }

    public void setContractProjectId(String contractProjectId) {
        this.contractProjectId = contractProjectId;
    }

    public String getContractProjectName() {
        return contractProjectName;
    }

    public void setContractProjectName(String contractProjectName) {
        this.contractProjectName = contractProjectName;
    }

    public String getCheckerId() {
        return checkerId;
    }

    public void setCheckerId(String checkerId) {
        this.checkerId = checkerId;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    public void setPayeeBank(String payeeBank) {
        this.payeeBank = payeeBank;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getPayeeTel() {
        return payeeTel;
    }

    public void setPayeeTel(String payeeTel) {
        this.payeeTel = payeeTel;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerBank() {
        return payerBank;
    }

    public void setPayerBank(String payerBank) {
        this.payerBank = payerBank;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
    }

    public String getPayerTel() {
        return payerTel;
    }

    public void setPayerTel(String payerTel) {
        this.payerTel = payerTel;
    }

    public String getPayModeCode() {
        return payModeCode;
    }

    public void setPayModeCode(String payModeCode) {
        this.payModeCode = payModeCode;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    /**
     * Replacing dataStatus with any value other than new or abort turns isEditable to false
     * immediately, because that method keeps no separate flag.
     */
    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFormTableId() {
        return formTableId;
    }

    public void setFormTableId(String formTableId) {
        this.formTableId = formTableId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getFlowFlag() {
        return flowFlag;
    }

    public void setFlowFlag(String flowFlag) {
        this.flowFlag = flowFlag;
    }

    public String getFormDefId() {
        return formDefId;
    }

    public void setFormDefId(String formDefId) {
        this.formDefId = formDefId;
    }

    public String getDefId() {
        return defId;
    }

    public void setDefId(String defId) {
        this.defId = defId;
    }

    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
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

    public String getIfReturnLoan() {
        return ifReturnLoan;
    }

    public void setIfReturnLoan(String ifReturnLoan) {
        this.ifReturnLoan = ifReturnLoan;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getDraweeId() {
        return draweeId;
    }

    public void setDraweeId(String draweeId) {
        this.draweeId = draweeId;
    }

    public String getDraweeName() {
        return draweeName;
    }

    public void setDraweeName(String draweeName) {
        this.draweeName = draweeName;
    }

    public String getIfDeductionFinished() {
        return ifDeductionFinished;
    }

    public void setIfDeductionFinished(String ifDeductionFinished) {
        this.ifDeductionFinished = ifDeductionFinished;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getReplenishAmount() {
        return replenishAmount;
    }

    public void setReplenishAmount(String replenishAmount) {
        this.replenishAmount = replenishAmount;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPayeeAccname() {
        return payeeAccname;
    }

    public void setPayeeAccname(String payeeAccname) {
        this.payeeAccname = payeeAccname;
    }

    /**
     * payeeAccname and the fields declared after it are outside the long constructor. Each one
     * must be set through its own setter.
     */
    private String payeeAccname;//收款人账号户名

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

    private String fileOriginalName;
    private String filePath;

    public String getPayerAccname() {
        return payerAccname;
    }

    public void setPayerAccname(String payerAccname) {
        this.payerAccname = payerAccname;
    }

    private String payerAccname;

    public String getBudgetDate() {
        return budgetDate;
    }

    public void setBudgetDate(String budgetDate) {
        this.budgetDate = budgetDate;
    }

    private String budgetDate;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private String orderType;

    public String getAccSumIn() {
        return accSumIn;
    }

    public void setAccSumIn(String accSumIn) {
        this.accSumIn = accSumIn;
    }

    private String accSumIn;

    public String getAccSumOut() {
        return accSumOut;
    }

    public void setAccSumOut(String accSumOut) {
        this.accSumOut = accSumOut;
    }

    private String accSumOut;

    public String getBillNoAmount() {
        return billNoAmount;
    }

    public void setBillNoAmount(String billNoAmount) {
        this.billNoAmount = billNoAmount;
    }

    /**
     * billNoAmount is a separate field from billAmount; neither getter reads or derives from the
     * other.
     */
    private String billNoAmount;//票父金额

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    private String dataFrom;//数据来源

    public String getFownerkindName() {
        return fownerkindName;
    }

    public void setFownerkindName(String fownerkindName) {
        this.fownerkindName = fownerkindName;
    }

    private String fownerkindName;//财务账户

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    private String orderName;//施工项目

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    private String contractAmount;//合同总金额

    public String getCheckerType() {
        return checkerType;
    }

    public void setCheckerType(String checkerType) {
        this.checkerType = checkerType;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getTinAmount() {
        return tinAmount;
    }

    public void setTinAmount(String tinAmount) {
        this.tinAmount = tinAmount;
    }

    public String getAinAmount() {
        return ainAmount;
    }

    public void setAinAmount(String ainAmount) {
        this.ainAmount = ainAmount;
    }

    public String getAoutAmount() {
        return aoutAmount;
    }

    public void setAoutAmount(String aoutAmount) {
        this.aoutAmount = aoutAmount;
    }

    public String getSumOutAmount() {
        return sumOutAmount;
    }

    public void setSumOutAmount(String sumOutAmount) {
        this.sumOutAmount = sumOutAmount;
    }

    public String getFownerkindCode() {
        return fownerkindCode;
    }

    public void setFownerkindCode(String fownerkindCode) {
        this.fownerkindCode = fownerkindCode;
    }

    public String getMinbillId() {
        return minbillId;
    }

    public void setMinbillId(String minbillId) {
        this.minbillId = minbillId;
    }

    public String getMinbillCode() {
        return minbillCode;
    }

    public void setMinbillCode(String minbillCode) {
        this.minbillCode = minbillCode;
    }

    public String getPfdutyCode() {
        return pfdutyCode;
    }

    public void setPfdutyCode(String pfdutyCode) {
        this.pfdutyCode = pfdutyCode;
    }

    public String getPfdutyName() {
        return pfdutyName;
    }

    public void setPfdutyName(String pfdutyName) {
        this.pfdutyName = pfdutyName;
    }

    public String getPfmanId() {
        return pfmanId;
    }

    public void setPfmanId(String pfmanId) {
        this.pfmanId = pfmanId;
    }

    public String getPfmanName() {
        return pfmanName;
    }

    public void setPfmanName(String pfmanName) {
        this.pfmanName = pfmanName;
    }

    public String getCfdutyCode() {
        return cfdutyCode;
    }

    public void setCfdutyCode(String cfdutyCode) {
        this.cfdutyCode = cfdutyCode;
    }

    public String getCfdutyName() {
        return cfdutyName;
    }

    public void setCfdutyName(String cfdutyName) {
        this.cfdutyName = cfdutyName;
    }

    public String getCfmanId() {
        return cfmanId;
    }

    public void setCfmanId(String cfmanId) {
        this.cfmanId = cfmanId;
    }

    public String getCfmanName() {
        return cfmanName;
    }

    public void setCfmanName(String cfmanName) {
        this.cfmanName = cfmanName;
    }

    public String getAppobjectId() {
        return appobjectId;
    }

    public void setAppobjectId(String appobjectId) {
        this.appobjectId = appobjectId;
    }

    public String getAppobjectName() {
        return appobjectName;
    }

    public void setAppobjectName(String appobjectName) {
        this.appobjectName = appobjectName;
    }

    /**
     * mattypeCode is typed Object, so its getter returns Object and callers must cast or convert.
     * The same applies to mattypeName, materialId and materialName, while their companion fields
     * are Strings.
     */
    public Object getMattypeCode() {
        return mattypeCode;
    }

    public void setMattypeCode(Object mattypeCode) {
        this.mattypeCode = mattypeCode;
    }

    public Object getMattypeName() {
        return mattypeName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    public void setMattypeName(Object mattypeName) {
        this.mattypeName = mattypeName;
    }

    public Object getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Object materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Object getMaterialName() {
        return materialName;
    }

    public void setMaterialName(Object materialName) {
        this.materialName = materialName;
    }

    /**
     * categoryCode is the second key for the mobile kind methods. Under the CGF certificate it is
     * compared with OUT0101, OUT0102, OUT0103 and OUT02; under GLF it is compared with OUT03 and
     * OUT99.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUsedDeptCode() {
        return usedDeptCode;
    }

    public void setUsedDeptCode(String usedDeptCode) {
        this.usedDeptCode = usedDeptCode;
    }

    public String getUsedDeptName() {
        return usedDeptName;
    }

    public void setUsedDeptName(String usedDeptName) {
        this.usedDeptName = usedDeptName;
    }

    public String getApplyPayDate() {
        return applyPayDate;
    }

    public void setApplyPayDate(String applyPayDate) {
        this.applyPayDate = applyPayDate;
    }

    /**
     * Declared after the long constructor, so every field in this block starts null and is set
     * only through its setter.
     */
    private String applyPayDate;//申请付款日期
    /**
     * Typed Object, unlike the String fields around it, so any value can be stored. It must still
     * be serializable for the record to serialize.
     */
    private Object mattypeCode;//材料大类
    private Object mattypeName;//材料大类
    private String subCategoryName;//所属小类
    private String subCategoryCode;//所属小类
    private Object materialId;//材料小类名称
    private String materialCode;//材料小类名称
    private Object materialName;//材料小类名称
    private String categoryCode;//废料类别
    private String categoryName;//废料类别
    private String appobjectId;//收货客户
    private String appobjectName;//收货客户
    private String cfmanId;//成本经理
    private String cfmanName;//成本经理
    private String cfdutyCode;//成本部门
    private String cfdutyName;//成本部门
    private String pfmanId;//项目经理
    private String pfmanName;//项目经理
    private String pfdutyCode;//所属部门
    private String pfdutyName;//所属部门
    private String partyId;//供应商编号
    private String partyName;//供应商名称
    private String minbillId;//最大票据
    private String minbillCode;//最大票据
    private String tinAmount;//收入金额
    private String ainAmount;//混合票现付金额
    private String aoutAmount;//混合票支出金额
    private String sumOutAmount;//支出金额（三栏合计项）
    /**
     * fownerkindCode pairs with fownerkindName declared earlier; the two are set independently and
     * nothing keeps them consistent.
     */
    private String fownerkindCode;//财务账户

    /**
     * Builds a new list on every call, so callers may modify it freely. It contains seven entries
     * in a fixed order: three material kinds, the extra purchase kind, management, other, then
     * deposit. Each entry passes the name constant first and the mobile kind code second. The
     * codes for the extra purchase, management and other entries are the mobile kind codes
     * (material02, feeout03, feeout99), not the OUT category codes, so a selected code can be
     * passed straight to isPurchaseKind or isManageKind.
     */
    public static ArrayList<BaseSelectObject> getCertificateList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject(TYPE_MATERIAL_NAME_MAIN, TYPE_MATERIAL_CODE_MAIN));
        list.add(new BaseSelectObject(TYPE_MATERIAL_NAME_AUXILIARY, TYPE_MATERIAL_CODE_AUXILIARY));
        list.add(new BaseSelectObject(TYPE_MATERIAL_NAME_MACHINE, TYPE_MATERIAL_CODE_MACHINE));
        list.add(new BaseSelectObject(TYPE_FEW_NAME, TYPE_FEW));
        list.add(new BaseSelectObject(TYPE_MANAGE_NAME, TYPE_MANAGE));
        list.add(new BaseSelectObject(TYPE_OTHER_NAME, TYPE_OTHER));
        list.add(new BaseSelectObject(TYPE_DESPOSIT_NAME, TYPE_DESPOSIT));
        return list;
    }

    /**
     * Putting the literal first avoids a NullPointerException when dataStatus is null; that case
     * returns false. Matching is exact, so NEW or a value with surrounding spaces is not editable.
     */
    public boolean isEditable(){
        return "new".equals(dataStatus) || "abort".equals(dataStatus);
    }

    //根据单据类型和类别换算移动端类别编码
    public String getMobileKindCode() {
        // The certificate branches are tried in order and the first match wins. Once a certificate
        // matches, a categoryCode that fits none of its inner checks drops to the final return;
        // the later certificate branches are not tried.
        if (MyStringUtil.equalsTrimmedIgnoreCase("100000-DJLB-CWZC-CGF",certificateCode)){
            // For the three material categories the mapping is the identity, because each material
            // code constant is both a category code and a kind code. For example, category OUT0102
            // returns OUT0102.
            if (MyStringUtil.equalsTrimmedIgnoreCase(categoryCode,TYPE_MATERIAL_CODE_MAIN)){
                return TYPE_MATERIAL_CODE_MAIN;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase(categoryCode,TYPE_MATERIAL_CODE_AUXILIARY)){
                return TYPE_MATERIAL_CODE_AUXILIARY;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase(categoryCode,TYPE_MATERIAL_CODE_MACHINE)){
                return TYPE_MATERIAL_CODE_MACHINE;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase("OUT02",categoryCode)){
                return TYPE_FEW;
            }
        }else if (MyStringUtil.equalsTrimmedIgnoreCase("100000-DJLB-CWZC-GLF",certificateCode)){
            // The two checks are separate ifs rather than an else chain, but since each returns,
            // at most one applies. For example, category OUT99 skips the first check and returns
            // feeout99.
            if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_CATEGORY_CODE_MANAGE,categoryCode)){
                return TYPE_MANAGE;
            }
            if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_CATEGORY_CODE_OTHER,categoryCode)){
                return TYPE_OTHER;
            }
        }else if (MyStringUtil.equalsTrimmedIgnoreCase("100000-DJLB-CWZC-YZ",certificateCode)){
            return TYPE_DESPOSIT;
        }
        // Reached for an unrecognised certificateCode, and also when a CGF or GLF certificate
        // carries a category not listed in its branch.
        return "";
    }

    /**
     * Walks the same certificate and category branches as getMobileKindCode but returns
     * display-name constants. Adding or changing a mapping in one method needs the matching change
     * in the other, or a record will show a name that does not belong to its kind code.
     */
    public String getMobileKindName() {
        if (MyStringUtil.equalsTrimmedIgnoreCase("100000-DJLB-CWZC-CGF",certificateCode)){
            // The argument order here is constant then categoryCode, the reverse of the material
            // checks in getMobileKindCode; the compared values are the same three material codes.
            if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_MATERIAL_CODE_MAIN,categoryCode)){
                return TYPE_MATERIAL_NAME_MAIN;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_MATERIAL_CODE_AUXILIARY,categoryCode)){
                return TYPE_MATERIAL_NAME_AUXILIARY;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_MATERIAL_CODE_MACHINE,categoryCode)){
                return TYPE_MATERIAL_NAME_MACHINE;
            }else if (MyStringUtil.equalsTrimmedIgnoreCase("OUT02",categoryCode)){
                return TYPE_FEW_NAME;
            }
        }else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_DJLB_CWZC_GLF,certificateCode)){
            // Both GLF comparisons build their expected value by appending two spaces to the
            // category constant before calling MyStringUtil.equalsTrimmedIgnoreCase.
            if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_CATEGORY_CODE_MANAGE+"  ",categoryCode)){
                return TYPE_MANAGE_NAME;
            }
            if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_CATEGORY_CODE_OTHER+"  ",categoryCode)){
                return TYPE_OTHER_NAME;
            }
        }else if (MyStringUtil.equalsTrimmedIgnoreCase("100000-DJLB-CWZC-YZ",certificateCode)){
            return TYPE_DESPOSIT_NAME;
        }
        // Returned for any pair with no matching branch. Callers showing this value get the empty
        // string, not null.
        return "";
    }


    /**
     * Accepts only the mobile kind codes feeout03 and feeout99, not the category codes. For
     * example, isManageKind of OUT03 is false, because that text differs from feeout03 in more
     * than case or spacing.
     */
    public static boolean isManageKind(String kind){
        return MyStringUtil.equalsTrimmedIgnoreCase(kind, EmployeeLoanContent.TYPE_MANAGE)
                ||MyStringUtil.equalsTrimmedIgnoreCase(kind, EmployeeLoanContent.TYPE_OTHER);
    }

    /**
     * True for the three material codes plus material02, which together are the kinds
     * getMobileKindCode can produce from a CGF certificate. Example: material02 returns true here.
     */
    public static boolean isPurchaseKind(String kind){
        return  MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_MAIN) ||
                MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_AUXILIARY)||
                MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_MACHINE)||
                MyStringUtil.equalsTrimmedIgnoreCase(kind,EmployeeLoanContent.TYPE_FEW);
    }

    /**
     * Same as isPurchaseKind minus material02, so the two methods differ on exactly one kind.
     * Example: material02 gives true from isPurchaseKind but false here, while OUT0101 gives true
     * from both.
     */
    public static boolean isWholeType(String kind){
        return  MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_MAIN) ||
                MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_AUXILIARY)||
                MyStringUtil.equalsTrimmedIgnoreCase(kind,TYPE_MATERIAL_CODE_MACHINE);
    }

    /**
     * Returns the stored list reference, so changes made through the returned list show up in this
     * record and are written out when it is serialized.
     */
    public ArrayList<DdProjectSdefpropData> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<DdProjectSdefpropData> fileList) {
        this.fileList = fileList;
    }
    /**
     * A second list of the same element type as imageList. The two are held and set independently;
     * nothing copies entries from one to the other.
     */
    private ArrayList<DdProjectSdefpropData> fileList;
}
