/*
 * Carries one user-defined property as flat text fields: the property's name, value, edit kind and
 * path, its data status and remark, who registered it and when, and the stage, main record and
 * project it belongs to. Every field is a String, so typed values such as dates and kinds arrive
 * and leave as text, and any parsing falls to callers. Name and remark can only be read through
 * this class; every other field also has a setter.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A user-defined property of a stage or event (name, value, edit kind, attachment path).
 */
public class DefineProperty implements Serializable {
    /**
     * The edit kind is plain text; this class attaches no behaviour to its values.
     */
    private String sdefpropEditKind;
    private String sdefpropPath;
    private String id;
    private String sdefpropName;
    private String sdefpropValue;
    private String dataStatus;
    private String remark;
    private String regStaffName;
    private String regDate;
    private String regStaffId;
    /**
     * stageId and stageName are set separately, so code that moves a property to another stage
     * must update both.
     */
    private String stageId;
    private String stageName;
    /**
     * mainId and projectId are plain text ids that tie the property to its owner; nothing here
     * checks them.
     */
    private String mainId;
    private String projectId;

    public String getSdefpropEditKind() {
        return sdefpropEditKind;
    }

    public void setSdefpropEditKind(String sdefpropEditKind) {
        this.sdefpropEditKind = sdefpropEditKind;
    }

    public String getSdefpropPath() {
        return sdefpropPath;
    }

    public void setSdefpropPath(String sdefpropPath) {
        this.sdefpropPath = sdefpropPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This field has no setter in this class, so code that builds a DefineProperty by hand cannot
     * give it a name through a method.
     */
    public String getSdefpropName() {
        return sdefpropName;
    }

    public String getSdefpropValue() {
        return sdefpropValue;
    }

    public void setSdefpropValue(String sdefpropValue) {
        this.sdefpropValue = sdefpropValue;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * Like the name, the remark has a getter but no setter here.
     */
    public String getRemark() {
        return remark;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
