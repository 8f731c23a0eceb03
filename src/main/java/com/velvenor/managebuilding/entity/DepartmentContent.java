/*
 * Read-only department code and name: with no setters or constructor arguments, no method of this
 * class assigns them.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A department: code and name.
 */
public class DepartmentContent implements Serializable {
    private String orgCode;
    private String orgName;

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }
}
