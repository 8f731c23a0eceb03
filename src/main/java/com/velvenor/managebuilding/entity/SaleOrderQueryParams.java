package com.velvenor.managebuilding.entity;

import java.util.Date;
import java.util.ArrayList;
import com.velvenor.managebuilding.base.BaseSelectObject;

/**
 * Filter of the sales / purchase order list: registration date range, customer name, order
 * number, data status (code and display name, kept in BaseParams), whether the status filter is shown, and whether
 * sub-customers' orders are included.
 */
public class SaleOrderQueryParams extends BaseParams {
    private Date startDate;
    private Date endDate;
    private String customerName;
    private String orderNo;
    private boolean showStatus;
    private String containSubCustomer;

    /**
     * The choices of the contain-sub-customer filter: the code is what the list request sends as
     * containSubCustomer.
     */
    public static ArrayList<BaseSelectObject> getContainSubCustomerList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("否", "0"));
        list.add(new BaseSelectObject("是", "1"));
        return list;
    }

    /**
     * The name of the chosen contain-sub-customer code, or null when none is chosen.
     */
    public String getContainSubCustomerName() {
        for (BaseSelectObject item : getContainSubCustomerList()) {
            if (item.getCode().equals(containSubCustomer)) {
                return item.getName();
            }
        }
        return null;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public String getContainSubCustomer() {
        return containSubCustomer;
    }

    public void setContainSubCustomer(String containSubCustomer) {
        this.containSubCustomer = containSubCustomer;
    }
}
