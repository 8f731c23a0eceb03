/*
 * Map wrapper used to build request parameters. putParam trims keys and values and maps null to
 * "". putObject and putObjectWithViews flatten an object to JSON with Gson, turn it into a map
 * through MyUtils.jsonToNotEmptyMap, and merge the result. A later put replaces an earlier value
 * under the same key, and getParams hands out the live map.
 */
package com.velvenor.managebuilding.utils;

import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

public class ParamsNotEmpty implements Serializable {
    private HashMap<String, String> params = new HashMap<>();

    @SuppressWarnings("WeakerAccess")
    public ParamsNotEmpty putParam(String key, String value) {
        String valueStr = value == null ? "" : value;
        String keyStr = key == null ? "" : key;
        keyStr = keyStr.trim();
        valueStr = valueStr.trim();
        params.put(keyStr, valueStr);
        return this;
    }

    /**
     * Copies entries as given, without the trimming and null handling of putParam.
     */
    public void putAllParams(HashMap<String, String> paramsInMap) {
        if (paramsInMap == null) return;
        // This works because getParams returns the field itself rather than a copy.
        HashMap<String, String> params = getParams();
        params.putAll(paramsInMap);
    }

    public ParamsNotEmpty putObject(Object object) {
        if (object != null) {
            Gson gson = new Gson();
            String objectJson = gson.toJson(object);
            HashMap<String, String> objectParams = MyUtils.jsonToNotEmptyMap(objectJson);
            getParams().putAll(objectParams);
        }
        return this;
    }

    /**
     * Object fields go in first and view values second, so a view tagged with the same key as a
     * field overrides it.
     */
    public ParamsNotEmpty putObjectWithViews(Object object, TextView... views) {
        Gson gson = new Gson();
        String objectJson = gson.toJson(object);
        HashMap<String, String> objectParams = MyUtils.jsonToNotEmptyMap(objectJson);
        putAllParams(objectParams);
        HashMap<String, String> viewParams = MyViewUtil.collectParams(views);
        putAllParams(viewParams);
        return this;
    }

    /**
     * Callers that modify the returned map change this object's parameters.
     */
    public HashMap<String, String> getParams() {
        return params != null ? params : new HashMap<String, String>();
    }
}
