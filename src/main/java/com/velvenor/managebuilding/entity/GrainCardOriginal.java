/*
 * BaseOriginal wrapper whose items are GrainCard entries, adding the card number, its password and
 * a total value.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

public class GrainCardOriginal extends BaseOriginal<GrainCard> {
    //粮食卡是否已存在
    public static final int ISLOADING = -1;
    private String cardNum;
    private String pwd;
    /**
     * Set independently; it is not summed from the GrainCard items by this class.
     */
    private String totalWorthMoney;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getTotalWorthMoney() {
        return totalWorthMoney;
    }

    public void setTotalWorthMoney(String totalWorthMoney) {
        this.totalWorthMoney = totalWorthMoney;
    }
}
