/*
 * Read-only pair of organisation name and code with no setters, so instances come from field-based
 * mapping.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An organisation unit: code and name.
 */
public class SysOrg implements Serializable {
    private String orgName;
    private String orgCode;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
