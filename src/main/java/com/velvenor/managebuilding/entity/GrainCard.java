/*
 * Serializable record of one grain holding, with variety, storage type, current price, quantity
 * and value all held as Strings. The accessors only store and return them.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java computes one from the class shape, and
 * changing the fields changes it.
 */
public class GrainCard implements Serializable{
    private String cornName;// 粮食品种
    private String storeType;// 储粮方式（明粮和暗粮）
    private String nowPrice;// 当前价格
    private String weight;// 数量（吨）
    /**
     * Stored as given; it is not computed from nowPrice and weight here.
     */
    private String worthMoney;// 价值(元)

    public String getCornName() {
        return cornName;
    }

    public void setCornName(String cornName) {
        this.cornName = cornName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWorthMoney() {
        return worthMoney;
    }

    public void setWorthMoney(String worthMoney) {
        this.worthMoney = worthMoney;
    }
}
