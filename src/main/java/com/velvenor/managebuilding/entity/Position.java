package com.velvenor.managebuilding.entity;

/**
 * A job (position) as listed by /platform/system/position/getByParam.ht; the chart query screens
 * show posName and keep posId as the job code.
 */
public class Position {
    private Long posId;
    private String posName;

    public Long getPosId() {
        return posId;
    }

    public void setPosId(Long posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }
}
