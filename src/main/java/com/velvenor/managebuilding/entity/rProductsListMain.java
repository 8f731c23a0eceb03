/*
 * Holds one product record that can only be read. It has a name, an id, mtype, an image, munit,
 * two material codes, sale and purchase prices, remarks, a description, a staff id and a list of
 * name-value extension pairs. The class has getters only, so its own methods never change a value.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import java.util.ArrayList;

/**
 * A product record.
 */
public class rProductsListMain extends BaseModel {
    private String productName;
    private String id;
    private String mtype;
    private String productImage;
    private String munit;
    private String materialCode;
    private String materialSelfCode;
    /**
     * Kept as a String, like purchasePrice, so any arithmetic has to parse it and check for null
     * first.
     */
    private String salePrice;
    private String extendRemark;
    private ArrayList<NamevaluePair> extendInfo;
    private String materialKindCom;
    private String purchasePrice;
    private String mainFunctionDesc;
    private String regStaffId;

    public String getProductName() {
        return productName;
    }

    public String getId() {
        return id;
    }

    public String getMtype() {
        return mtype;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getMunit() {
        return munit;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getExtendRemark() {
        return extendRemark;
    }

    /**
     * Returns the list object itself, so a caller that changes it changes this record; it is null
     * when nothing was filled in.
     */
    public ArrayList<NamevaluePair> getExtendInfo() {
        return extendInfo;
    }

    public String getMaterialKindCom() {
        return materialKindCom;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getMainFunctionDesc() {
        return mainFunctionDesc;
    }

    public String getRegStaffId() {
        return regStaffId;
    }
}
