/*
 * Holds the settings for one configuration column: its field, title, edit class, required,
 * editable and not-null flags, table name, default value and query key. id, colField, colTitle and
 * editClass are trimmed on both set and get, while the remaining properties are stored as given.
 * The class defines no equals, hashCode or toString of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class sBusinessConfigSub extends BaseModel
{
    protected String id;
    protected String colField;
    protected String colTitle;
    protected String editClass;
    /**
     * isRequired and notNull are separate string properties, each with its own accessors and no
     * trimming.
     */
    private String isRequired;
    protected String isEditable;
    /**
     * Exposed through getTableName and setTableName, not through accessors named after the field.
     */
    private String mTableName;
    private String defaultValue;
    private String queryKey;
    private String notNull;

    /**
     * Unlike id and colField, isEditable is returned and stored without trimming.
     */
    public String getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public String getId() {
        // Trims on read as well as on write; null is returned as null.
        return id != null ? id.trim() : id;
    }

    public void setId(String id) {
        if(id != null){
            this.id = id.trim();
        }
        else {
            this.id = id;
        }
    }

    public String getColField() {
        return colField != null ? colField.trim() : colField;
    }

    /**
     * " name " is stored as "name"; a whitespace-only value becomes an empty string.
     */
    public void setColField(String colField) {
        if(colField != null){
            this.colField = colField.trim();
        }
        else {
            this.colField = colField;
        }
    }

    public String getColTitle() {
        return colTitle != null ? colTitle.trim() : colTitle;
    }

    public void setColTitle(String colTitle) {
        if(colTitle != null){
            this.colTitle = colTitle.trim();
        }
        else {
            this.colTitle = colTitle;
        }
    }

    public String getEditClass() {
        return editClass != null ? editClass.trim() : editClass;
    }

    /**
     * Trimmed like colField; null clears the value.
     */
    public void setEditClass(String editClass) {
        if(editClass != null){
            this.editClass = editClass.trim();
        }
        else {
            this.editClass = editClass;
        }
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getTableName() {
        return mTableName;
    }

    /**
     * Stores the argument as given, with no trim.
     */
    public void setTableName(String tableName) {
        this.mTableName = tableName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static final String SELECT_USER_SINGLE = "selectUserSingle";
    public static final String SELECT_USER_MULTI = "selectUserMulti";
    public static final String SELECT_DEPT_SINGLE = "selectDeptSingle";

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
    public String getNotNull() {
        return notNull;
    }

    public void setNotNull(String notNull) {
        this.notNull = notNull;
    }
}
