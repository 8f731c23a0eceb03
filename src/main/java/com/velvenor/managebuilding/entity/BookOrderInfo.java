/*
 * Holds one appointment order as twenty text fields, each with a plain getter and setter and no
 * logic or checks, so every value reaches the screens exactly as the reply or a caller set it.
 * Being Serializable with String fields only, a whole order can be handed between screens in one
 * piece and arrives with the same values.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Service appointment order (book order) record.
 */
public class BookOrderInfo implements Serializable {
    /**
     * Any field missing from the reply, or never set, stays null, so code reading these getters
     * must allow for null.
     */
    private String id;
    private String bookNo;
    /**
     * dataStatus holds the raw status value and dataStatusName its text; the two are set
     * independently and nothing here keeps them in step.
     */
    private String dataStatus;
    private String bookWordDesc;
    /**
     * bookWorkDate, regDate and confirmDate are kept as text, not parsed, so comparing or sorting
     * orders by date needs parsing first.
     */
    private String bookWorkDate;
    private String dataStatusName;
    private String linkmanName;
    private String linkmanPhone;
    private String workArea;
    private String bookAccountNo;
    private String cooperativeRegion;
    private String workAddress;
    /**
     * regionX and regionY are strings; any numeric use has to parse them and handle null or blank
     * text first.
     */
    private String regionX;
    private String regionY;
    /**
     * bookDeposit is also text, so adding or comparing deposits needs parsing to a number first.
     */
    private String bookDeposit;
    /**
     * cooperativeRegionCode and cooperativeRegion are separate fields set independently; nothing
     * here checks that they agree.
     */
    private String cooperativeRegionCode;
    private String regStaffName;
    private String regDate;
    private String cooperativeMemberName;
    private String confirmDate;

    public String getId() {
        return id;
    }

    /**
     * setId stores whatever it is given, including null or an empty string, with no check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getBookNo() {
        return bookNo;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getBookWordDesc() {
        return bookWordDesc;
    }

    public void setBookWordDesc(String bookWordDesc) {
        this.bookWordDesc = bookWordDesc;
    }

    public String getBookWorkDate() {
        return bookWorkDate;
    }

    public void setBookWorkDate(String bookWorkDate) {
        this.bookWorkDate = bookWorkDate;
    }

    public String getDataStatusName() {
        return dataStatusName;
    }

    public void setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getBookAccountNo() {
        return bookAccountNo;
    }

    public void setBookAccountNo(String bookAccountNo) {
        this.bookAccountNo = bookAccountNo;
    }

    public String getCooperativeRegion() {
        return cooperativeRegion;
    }

    public void setCooperativeRegion(String cooperativeRegion) {
        this.cooperativeRegion = cooperativeRegion;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getRegionX() {
        return regionX;
    }

    public void setRegionX(String regionX) {
        this.regionX = regionX;
    }

    public String getRegionY() {
        return regionY;
    }

    public void setRegionY(String regionY) {
        this.regionY = regionY;
    }

    public String getBookDeposit() {
        return bookDeposit;
    }

    public void setBookDeposit(String bookDeposit) {
        this.bookDeposit = bookDeposit;
    }

    public String getCooperativeRegionCode() {
        return cooperativeRegionCode;
    }

    public void setCooperativeRegionCode(String cooperativeRegionCode) {
        this.cooperativeRegionCode = cooperativeRegionCode;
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

    public String getCooperativeMemberName() {
        return cooperativeMemberName;
    }

    public void setCooperativeMemberName(String cooperativeMemberName) {
        this.cooperativeMemberName = cooperativeMemberName;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }
}
