/*
 * Holds one senior expert's job number, name, kind name, remark and record info as text with
 * paired getters and setters. It implements Serializable so a whole instance can be stored or
 * passed between screens as a Serializable value.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Senior expert of the agricultural forum.
 */
public class SeniorExpert implements Serializable {
    /**
     * The export prefix stands as the field names are; the accessors read and write the values
     * with no parsing, trimming or checks, so null stays null.
     */
    private String exportJobno;
    private String exportName;
    private String remark;
    private String exportKindName;
    private String recordInfo;

    public String getExportJobno() {
        return exportJobno;
    }

    public void setExportJobno(String exportJobno) {
        this.exportJobno = exportJobno;
    }

    public String getExportName() {
        return exportName;
    }

    public void setExportName(String exportName) {
        this.exportName = exportName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExportKindName() {
        return exportKindName;
    }

    public void setExportKindName(String exportKindName) {
        this.exportKindName = exportKindName;
    }

    public String getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(String recordInfo) {
        this.recordInfo = recordInfo;
    }
}
