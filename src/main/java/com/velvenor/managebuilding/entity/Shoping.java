/*
 * Holds one goods item of the mall list as plain text fields with paired getters and setters.
 * ShopingOriginal binds BaseArray to this type, so a list reply is read as rows of it.
 */
package com.velvenor.managebuilding.entity;

/**
 * A goods item of the shopping mall list.
 */
public class Shoping {
    private String id;
    private String goodsName;
    /**
     * Price and sales count are strings, not numbers, so arithmetic or sorting on them must parse
     * them first; as text, "10" sorts before "9".
     */
    private String goodsPrice;
    private String saleNum;
    private String shopName;
    private String goodCover;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodCover() {
        return goodCover;
    }

    public void setGoodCover(String goodCover) {
        this.goodCover = goodCover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
