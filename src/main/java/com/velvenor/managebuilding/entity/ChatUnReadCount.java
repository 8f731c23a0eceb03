/*
 * Holds a COUNT and an SPID, both as Strings. COUNT is never parsed here, so callers must convert
 * it before comparing or adding.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class ChatUnReadCount extends BaseModel {
    private String COUNT;
    private String SPID;

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getSPID() {
        return SPID;
    }

    public void setSPID(String SPID) {
        this.SPID = SPID;
    }

}
