/*
 * Holds the text parameters for one order-linked document: a booking order number, an order type,
 * a document ID, an amount, a money type and a page type, plus an editable flag. Every field is
 * read and written through plain accessors. The only method with logic, getOrderTypeName, turns
 * the stored order type into a localized label through a Context. The ORDER_TYPE_ constants are
 * the only values it recognizes.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;
import android.text.TextUtils;

import com.velvenor.managebuilding.R;

public class PayAndBackParams extends BaseParams {
    private String bookOrderNo;
    private String orderType;

    private String mainId; //每个单据的ID

    /**
     * Defaults to false until setEditable is called; nothing in this class reads it except
     * isEditable.
     */
    private boolean editable;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only TYPE_DETAIL is defined for this field, but the setter stores any string without
     * checking it.
     */
    private String pageType;//查询类型，只有一个详情

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Suggested values for moneyType; setMoneyType takes any string, so these are a convention
     * that the class does not enforce.
     */
    public static final String MONEY_TYPE_GARRENTEE_FEE="1";
    public static final String MONEY_TYPE_ANTECEDENT_FEE = "2";
    public static final String MONEY_TYPE_DEPOSIT_FEE = "3";
    public static final String MONEY_TYPE_DEBIT_FEE = "4";
    public static final String MONEY_TYPE_LEASE_FEE = "5";

    public static final String TYPE_DETAIL = "detail";

    /**
     * The amount is kept as text, so no parsing, range check or rounding happens here.
     */
    private String payMuch;
    private String moneyType;//款项类型 1保证金,2预付费,3押金,4欠费补交,5租金


    /**
     * The values getOrderTypeName switches on; an orderType outside these three yields an empty
     * label.
     */
    public static final String ORDER_TYPE_ORDER = "order";//预订单
    public static final String ORDER_TYPE_LEASE = "lease";//租约
    public static final String ORDER_TYPE_LOCALE_WORK = "work";//工单

    public String getBookOrderNo() {
        return bookOrderNo;
    }


    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getPayMuch() {
        return payMuch;
    }

    public void setPayMuch(String payMuch) {
        this.payMuch = payMuch;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setBookOrderNo(String bookOrderNo) {
        this.bookOrderNo = bookOrderNo;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns "" when orderType is null or empty or context is null; the guard is needed because
     * switching on a null String throws NullPointerException. Example: orderType "work" returns
     * the R.string.localWork text, while "contract" falls to default and returns "".
     */
    public String getOrderTypeName(Context context){
        if (TextUtils.isEmpty(orderType)||context==null) {
            return "";
        }
        switch (orderType){
            case ORDER_TYPE_LEASE:
                return context.getString(R.string.lease);
            case ORDER_TYPE_LOCALE_WORK:
                return context.getString(R.string.localWork);
            case ORDER_TYPE_ORDER:
                return context.getString(R.string.order);
            default:
                return "";
        }
    }
}
