/*
 * Models one money record tied to an order, with its payer and receiver accounts, amount, time,
 * pay way, money type, operation way and return link. Apart from plain accessors, it has one
 * mapping method, getTab. That method turns the record's orderType into a refund tab value, using
 * the TYPE_ constants as inputs and the BACK_ constants as outputs.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class PayMoneyLog extends BaseModel {
    /**
     * These first nine fields are protected, so subclasses can reach them directly. The fields
     * after mainId are private and reachable only through accessors.
     */
    protected String id;
    protected String orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String regDate;
    protected String memberCode;
    protected String dataStatus;
    protected String mainId;
    private String orderType;
    private String payAccount;
    private String receiveAccount;
    private String bookOrderId;
    private String bookOrderNo;//预定单编号
    /**
     * The amount and the times are all strings, so parsing and null handling are left to callers.
     */
    private String payMuch;
    private String payTime;
    private String payWay;
    private String moneyType;
    private String operationWay;
    private String operationWayName;

    private String payWayName;
    /**
     * Stored as raw text; nothing here interprets it or links it to returnId.
     */
    private String ifReturn;
    private String returnId;


    /**
     * Inputs for getTab. TYPE_LEASE here is "contract", not the "lease" used by
     * PayAndBackParams.ORDER_TYPE_LEASE, so the two sets of constants are not interchangeable.
     */
    public static final String TYPE_ORDER = "order";
    public static final String TYPE_LEASE = "contract";
    public static final String TYPE_WORK = "work";
    public static final String TYPE_BACK = "back";


    /**
     * Outputs of getTab; only orders and leases have a tab value.
     */
    public static final String BACK_ORDER = "1";
    public static final String BACK_LEASE = "3";

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIfReturn() {
        return ifReturn;
    }

    public void setIfReturn(String ifReturn) {
        this.ifReturn = ifReturn;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getOperationWayName() {
        return operationWayName;
    }

    public void setOperationWayName(String operationWayName) {
        this.operationWayName = operationWayName;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayMuch() {
        return payMuch;
    }

    public void setPayMuch(String payMuch) {
        this.payMuch = payMuch;
    }

    public String getBookOrderNo() {
        return bookOrderNo;
    }

    public void setBookOrderNo(String bookOrderNo) {
        this.bookOrderNo = bookOrderNo;
    }

    public String getBookOrderId() {
        return bookOrderId;
    }

    public void setBookOrderId(String bookOrderId) {
        this.bookOrderId = bookOrderId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public String getOperationWay() {
        return operationWay;
    }

    public void setOperationWay(String operationWay) {
        this.operationWay = operationWay;
    }

    //订单类型对应的退款tab
    public String getTab() {
        // Null is checked first because a switch on a null String throws NullPointerException; a
        // null orderType gives null, while any non-null value gives a string.
        if(orderType==null){
            return null;
        }
        // Example: "order" maps to "1" and "contract" maps to "3".
        switch (orderType) {
            case TYPE_ORDER:
                return BACK_ORDER;
            case TYPE_LEASE:
                return BACK_LEASE;
            // "work", "back" and every unlisted value all return "", which keeps them apart from
            // null, the result for a missing orderType.
            case TYPE_WORK:
            case TYPE_BACK:
            default:
                return "";
        }
    }
}
