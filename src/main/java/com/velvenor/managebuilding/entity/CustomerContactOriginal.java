/*
 * Wraps a list of CustomerContact rows with a total count and a map of extra named values.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The original DTO for customer contact.
 */

public class CustomerContactOriginal {

    private Integer total;
    /**
     * Starts empty so getRows is non-null until setRows replaces it, possibly with null.
     */
    private List<CustomerContact> rows = new ArrayList<>();
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<CustomerContact> getRows() {
        return rows;
    }

    public void setRows(List<CustomerContact> rows) {
        this.rows = rows;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Overwrites any earlier value under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

}
