/*
 * Carries the order query filter by adding text fields to BaseParams; the caller sets them one by
 * one. The sign date and the send, pay and ticket states each keep a code and a display name in
 * separate fields that the caller must set together. The contain-sub-customer filter stores only
 * its code and looks up its name on each call in the fixed two-entry list from
 * getContainSubCustomerList. A caller can offer that list, store the chosen code with
 * setContainSubCustomer and read the label back through getContainSubCustomerName.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import com.velvenor.managebuilding.base.BaseSelectObject;

/**
 * Filter of the order document query (sales / purchase orders and deliveries, told apart by
 * from): sign date range code, party, material, send / pay / ticket states (code and display
 * name), contract code, handler, and whether sub-customers' orders are included.
 */
public class OrderContractParams extends BaseParams {
    private String signDate;
    private String signDateName;
    private String partaName;
    private String materialName;
    private String contractCode;
    private String dealManName;
    /**
     * sendState holds the code and sendStateName the label; setting one does not update the other,
     * and the same holds for the pay and ticket pairs.
     */
    private String sendState;
    private String sendStateName;
    private String payState;
    private String payStateName;
    private String ticketState;
    private String ticketStateName;
    /**
     * Only a code is kept for this filter, so no separate name field has to be kept in step with
     * it.
     */
    private String containSubCustomer;

    /**
     * The choices of the contain-sub-customer filter: the code is what the list request sends as
     * containSubCustomer.
     */
    public static ArrayList<BaseSelectObject> getContainSubCustomerList() {
        // A new list is built on every call, so changing the returned list does not affect later
        // calls or the name lookup.
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("否", "0"));
        list.add(new BaseSelectObject("是", "1"));
        return list;
    }

    /**
     * The name of the chosen contain-sub-customer code, or null when none is chosen.
     */
    public String getContainSubCustomerName() {
        // Walks the two choices in order and returns the first whose code equals the stored code;
        // a null stored code or one outside the list, such as "2", matches no entry, so the loop
        // ends and null is returned.
        for (BaseSelectObject item : getContainSubCustomerList()) {
            if (item.getCode().equals(containSubCustomer)) {
                return item.getName();
            }
        }
        return null;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignDateName() {
        return signDateName;
    }

    public void setSignDateName(String signDateName) {
        this.signDateName = signDateName;
    }

    public String getPartaName() {
        return partaName;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getDealManName() {
        return dealManName;
    }

    public void setDealManName(String dealManName) {
        this.dealManName = dealManName;
    }

    public String getSendState() {
        return sendState;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    public String getSendStateName() {
        return sendStateName;
    }

    public void setSendStateName(String sendStateName) {
        this.sendStateName = sendStateName;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayStateName() {
        return payStateName;
    }

    public void setPayStateName(String payStateName) {
        this.payStateName = payStateName;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    public String getTicketStateName() {
        return ticketStateName;
    }

    public void setTicketStateName(String ticketStateName) {
        this.ticketStateName = ticketStateName;
    }

    public String getContainSubCustomer() {
        return containSubCustomer;
    }

    public void setContainSubCustomer(String containSubCustomer) {
        this.containSubCustomer = containSubCustomer;
    }
}
