package com.velvenor.managebuilding.entity;

/**
 * Opens one business record (业务工单): id and type (1 view, 2 add, 3 edit) from BaseParams, the
 * record's parent for a sub-record, its type (dictionary name and flag) and its project.
 * fromReadMenu is true when the list was opened read-only (from an evaluation menu).
 */
public class BusinessRecordDetailParams extends BaseParams<Object> {
    private String mainId;
    private String typeName;
    private String typeCode;
    private boolean fromReadMenu;
    private String projectId;
    private String projectName;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isFromReadMenu() {
        return fromReadMenu;
    }

    public void setFromReadMenu(boolean fromReadMenu) {
        this.fromReadMenu = fromReadMenu;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
