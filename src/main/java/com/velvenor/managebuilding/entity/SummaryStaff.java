/*
 * Holds one staff entry as eleven strings. name, jobNo, deptName, deptCode and id can be set in
 * code, while the rest have getters only and are filled when the object is built by a field-based
 * mapper or deserialisation.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A person in the staff pickers: name, job number, department, contacts and picture.
 */
public class SummaryStaff implements Serializable {
    private String name;
    private String jobNo;
    /**
     * deptName and deptFullName are separate fields, and neither is derived from the other.
     */
    private String deptName;
    private String deptCode;
    /**
     * From here through deptFullName no setter exists, so an instance built with new keeps these
     * null unless a mapper writes the fields directly.
     */
    private String mobile;
    private String emergencyCall;
    private String picture;
    private String account;
    private String email;
    private String deptFullName;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmergencyCall() {
        return emergencyCall;
    }

    public String getPicture() {
        return picture;
    }

    public String getAccount() {
        return account;
    }

    public String getEmail() {
        return email;
    }

    public String getDeptFullName() {
        return deptFullName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
