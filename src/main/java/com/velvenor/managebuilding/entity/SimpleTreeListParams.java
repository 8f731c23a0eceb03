/*
 * Holds, on top of BaseParams, a url and a localPath, string field names for title, content,
 * parent and child, a fullName, a ParamsNotEmpty value, a BaseArray class reference and an int
 * select mode. All setters are void and nothing is validated, so any mix of fields, including
 * none, can be stored and read back.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class SimpleTreeListParams extends BaseParams {
    /**
     * These are the values for selectType. An unset int field is 0, so a fresh object already
     * reads as ALL until setSelectType is called.
     */
    public static final int ALL = 0;
    public static final int ONLY_CHILD = 1;
    private String childField;
    private Class<? extends BaseArray> classOriginal;
    private String contentField;
    private String fullName;
    private String localPath;
    private ParamsNotEmpty paramsNotEmpty;
    private String parentField;
    private int selectType;
    private String titleField;
    private String url;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Accepts any int, not only ALL or ONLY_CHILD. For example, setSelectType(2) is stored and
     * returned unchanged by getSelectType, so readers must handle values outside the two
     * constants.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public String getContentField() {
        return contentField;
    }

    public void setContentField(String contentField) {
        this.contentField = contentField;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ParamsNotEmpty getParamsNotEmpty() {
        return paramsNotEmpty;
    }

    public void setParamsNotEmpty(ParamsNotEmpty paramsNotEmpty) {
        this.paramsNotEmpty = paramsNotEmpty;
    }

    public Class<? extends BaseArray> getClassOriginal() {
        return classOriginal;
    }

    public void setClassOriginal(Class<? extends BaseArray> classOriginal) {
        this.classOriginal = classOriginal;
    }

    public String getTitleField() {
        return titleField;
    }

    public void setTitleField(String titleField) {
        this.titleField = titleField;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getChildField() {
        return childField;
    }

    public void setChildField(String childField) {
        this.childField = childField;
    }

    public String getParentField() {
        return parentField;
    }

    public void setParentField(String parentField) {
        this.parentField = parentField;
    }

    public int getSelectType() {
        return selectType;
    }

}
