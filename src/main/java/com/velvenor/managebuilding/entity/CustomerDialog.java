package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.io.Serializable;

/**
 * One row of a choice dialog: the name shown and the id sent back, with the person's job number,
 * member code and department where the row is a person or a project. A BaseModel, as
 * BaseArrayCallBackDialogFragment hands a tapped item to its target fragment.
 */
public class CustomerDialog extends BaseModel implements Serializable {
    private String name;
    private String id;
    private String jobNo;
    private String memberCode;
    private String dept;

    public CustomerDialog() {
    }

    public CustomerDialog(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public CustomerDialog(String name, String id, String jobNo) {
        this(name, id);
        this.jobNo = jobNo;
    }

    public CustomerDialog(String name, String id, String jobNo, String memberCode) {
        this(name, id, jobNo);
        this.memberCode = memberCode;
    }

    public CustomerDialog(String name, String id, String jobNo, String memberCode, String dept) {
        this(name, id, jobNo, memberCode);
        this.dept = dept;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getDept() {
        return dept;
    }
}
