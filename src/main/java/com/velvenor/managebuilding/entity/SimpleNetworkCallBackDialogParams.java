/*
 * Bundles a url, a string-to-string parameter map, one or two field names to show, a flag string
 * and a BaseArray class reference, on top of whatever BaseParams holds. Only setClassOriginal
 * returns this, so it is the one setter that can end a chain of calls.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

import java.util.HashMap;

public class SimpleNetworkCallBackDialogParams extends BaseParams {
    private Class<? extends BaseArray> classOriginal;
    private String dictFlag;
    private HashMap<String, String> parameters;
    private String showField;
    private String showFieldSecond;
    private String url;

    public String getShowFieldSecond() {
        return showFieldSecond;
    }

    public void setShowFieldSecond(String showFieldSecond) {
        this.showFieldSecond = showFieldSecond;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    /**
     * The map reference is stored as given, not copied. Later changes the caller makes to it are
     * seen through both getParameters and getparameters, which return the same object.
     */
    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getDictFlag() {
        return dictFlag;
    }

    public void setDictFlag(String dictFlag) {
        this.dictFlag = dictFlag;
    }

    public String getShowField() {
        return showField;
    }

    public void setShowField(String showField) {
        this.showField = showField;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getparameters() {
        return parameters;
    }

    public Class<? extends BaseArray> getClassOriginal() {
        return classOriginal;
    }

    public SimpleNetworkCallBackDialogParams setClassOriginal(Class<? extends BaseArray> classOriginal) {
        this.classOriginal = classOriginal;
        return this;
    }

}
