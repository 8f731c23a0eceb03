/*
 * Carries the request parameters for fetching a material classification tree: a dictionary flag, a
 * member code and two optional text fields, all plain Strings.
 */
package com.velvenor.managebuilding.entity;

/**
 * 材料类型树的请求参数
 */
public class ZTreeNodeParams extends BaseParams {
    private String memberCode;

    /**
     * Fills dictFlg and memberCode in one call; textField2 and textField3 stay null until set, and
     * the no-argument constructor leaves all four null.
     */
    public ZTreeNodeParams(String dictFlg, String memberCode) {
        this.dictFlg = dictFlg;
        this.memberCode = memberCode;
    }

    public ZTreeNodeParams() {
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    private String dictFlg;

    public String getDictFlg() {
        return dictFlg;
    }

    public void setDictFlg(String dictFlg) {
        this.dictFlg = dictFlg;
    }

    private String textField3;
    private String textField2;

    public String getTextField3() {
        return textField3;
    }

    public void setTextField3(String textField3) {
        this.textField3 = textField3;
    }

    public String getTextField2() {
        return textField2;
    }

    public void setTextField2(String textField2) {
        this.textField2 = textField2;
    }
}
