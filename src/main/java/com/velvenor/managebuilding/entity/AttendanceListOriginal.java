/*
 * One page of attendance records: a total count, the rows themselves exposed as getList and
 * setList, and a map of extra named properties.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceListOriginal {
    private Long total;
    /**
     * Starts as an empty list, so getList is non-null unless setList is given null; getList hands
     * back the stored list itself.
     */
    private ArrayList<AttendanceDetail> rows = new ArrayList<>();
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<AttendanceDetail> getList() {
        return this.rows;
    }

    public void setList(ArrayList<AttendanceDetail> list) {
        this.rows = list;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
