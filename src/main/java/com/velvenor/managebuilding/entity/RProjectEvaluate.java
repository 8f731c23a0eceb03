package com.velvenor.managebuilding.entity;

/**
 * 项目评价: one evaluation of a project (rProjectEvaluate/getListForApp.ht rows). evaluatIndicat is
 * the overall star rating; evaluatIndicat1..4 are the four indicator scores (0-100) that
 * addEvaluate.ht stores.
 */
public class RProjectEvaluate {
    private String regStaffName;
    private String regDate;
    private String evaluatContent;
    private String evaluatIndicat;
    private String evaluatIndicat1;
    private String evaluatIndicat2;
    private String evaluatIndicat3;
    private String evaluatIndicat4;

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getEvaluatContent() {
        return evaluatContent;
    }

    public String getEvaluatIndicat() {
        return evaluatIndicat;
    }

    public String getEvaluatIndicat1() {
        return evaluatIndicat1;
    }

    public String getEvaluatIndicat2() {
        return evaluatIndicat2;
    }

    public String getEvaluatIndicat3() {
        return evaluatIndicat3;
    }

    public String getEvaluatIndicat4() {
        return evaluatIndicat4;
    }
}
