/*
 * Carries the settings for one list screen in a Serializable object: a title, a url, a status
 * string, a ParamsNotEmpty value and two class references. Every field starts null and is set
 * through void setters, so the setter calls cannot be chained.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.io.Serializable;

public class SimpleListParams implements Serializable {
    /**
     * Bounded wildcards restrict, at compile time, which classes can be stored here and in
     * classOriginal.
     */
    private Class<? extends BaseVolleyActivity> classDetailActivity;
    private Class<? extends BaseArray> classOriginal;
    private String dataStaus;
    /**
     * Serializing this object succeeds only if this value is null or its class is itself
     * Serializable.
     */
    private ParamsNotEmpty paramsNotEmpty;
    private String title;
    private String url;

    public String getDataStaus() {
        return dataStaus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParamsNotEmpty(ParamsNotEmpty paramsNotEmpty) {
        this.paramsNotEmpty = paramsNotEmpty;
    }

    public void setClassOriginal(Class<? extends BaseArray> classOriginal) {
        this.classOriginal = classOriginal;
    }

    public void setClassDetailActivity(Class<? extends BaseVolleyActivity> classDetailActivity) {
        this.classDetailActivity = classDetailActivity;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public ParamsNotEmpty getParamsNotEmpty() {
        return paramsNotEmpty;
    }

    public Class<? extends BaseArray> getClassOriginal() {
        return classOriginal;
    }

    public Class<? extends BaseVolleyActivity> getClassDetailActivity() {
        return classDetailActivity;
    }

    public void setDataStaus(String dataStaus) {
        this.dataStaus = dataStaus;
    }

}
