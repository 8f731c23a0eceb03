/*
 * Stores one district node as strings; the two-argument constructor fills only districtName and
 * code, and pcode alone can be changed afterwards.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A region (tree node: code, parent pcode, name).
 */
public class SysDistrict implements Serializable {
    private String districtName;
    private String code;
    /**
     * districtCode has no setter and is not touched by either constructor, so it is set only by a
     * field-based mapper.
     */
    private String districtCode;
    private String pcode;
    public SysDistrict() {
    }

    public SysDistrict(String districtName, String code) {
        this.districtName = districtName;
        this.code = code;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCode() {
        return code;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
