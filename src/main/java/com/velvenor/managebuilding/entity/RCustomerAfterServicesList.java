/*
 * Holds one follow-up record of a customer and the fixed pick lists behind two of its fields. Each
 * field is a String with a getter and setter, and ids sit beside names for customer, contract,
 * target, ownFllow, staff and department, none of which this class keeps in step. The static
 * methods build their lists afresh on each call, so a caller may change the list it gets without
 * affecting any later call.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseSelectObject;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A follow-up (after-service) record of a customer. followType holds a code of getFollowTypeList, and
 * targetId/targetName one of getTargetNameList.
 */
public class RCustomerAfterServicesList implements Serializable {
    private String id;
    private String customerId;
    private String customerName;
    private String contractId;
    private String contract;
    private String visitName;
    private String telphone;
    private String content;
    private String targetId;
    /**
     * targetName and targetId are set separately, so code that picks a target should set both from
     * the same entry of getTargetNameList.
     */
    private String targetName;
    /**
     * The record stores only this code; the name to show comes from getFollowTypeName.
     */
    private String followType;
    private String ownFllowId;
    private String ownFllowName;
    private String visitTime;
    private String staffId;
    private String staffName;
    /**
     * staffDate is a String like visitTime; neither is parsed or compared here.
     */
    private String staffDate;
    private String deptCode;
    private String depeName;
    private String memberCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getOwnFllowId() {
        return ownFllowId;
    }

    public void setOwnFllowId(String ownFllowId) {
        this.ownFllowId = ownFllowId;
    }

    public String getOwnFllowName() {
        return ownFllowName;
    }

    public void setOwnFllowName(String ownFllowName) {
        this.ownFllowName = ownFllowName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffDate() {
        return staffDate;
    }

    public void setStaffDate(String staffDate) {
        this.staffDate = staffDate;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDepeName() {
        return depeName;
    }

    public void setDepeName(String depeName) {
        this.depeName = depeName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * The follow types, by name and code. B01 is the type of a new record.
     */
    public static ArrayList<BaseSelectObject> getFollowTypeList() {
        // Three entries in a fixed order, each with a name and a code from B01 to B03; adding a
        // type here also makes it known to getFollowTypeName, which scans this same list.
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("电话回访", "B01"));
        list.add(new BaseSelectObject("上门拜访", "B02"));
        list.add(new BaseSelectObject("其他", "B03"));
        return list;
    }

    /**
     * The name of a follow type code, or "" for an unknown code.
     */
    public static String getFollowTypeName(String followType) {
        // A linear scan of a freshly built list: for "B02" the second entry matches and its name
        // is returned at once, while a code matching no entry, such as "B04", runs the loop to its
        // end.
        for (BaseSelectObject type : getFollowTypeList()) {
            if (type.getCode().equals(followType)) {
                return type.getName();
            }
        }
        return "";
    }

    /**
     * What a record follows up, by name and code.
     */
    public static ArrayList<BaseSelectObject> getTargetNameList() {
        // Two entries, codes 01 and 02, built anew on each call; unlike the follow types, this
        // class offers no name lookup for them, so a caller wanting the name of a code has to scan
        // this list itself.
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("项目", "01"));
        list.add(new BaseSelectObject("合同", "02"));
        return list;
    }
}
