/*
 * Holds one expert entry as five mutable text fields: job number, member name, remark, and a score
 * type name with its score data.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Expert of an agricultural forum type.
 */
public class Expert implements Serializable {
    /**
     * The job number is stored as given, with no format check.
     */
    private String jobno;
    private String remark;
    private String membername;
    /**
     * scoretypename and scoredata belong together; both are text, so the score is not parsed or
     * checked here.
     */
    private String scoretypename;
    private String scoredata;

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getScoretypename() {
        return scoretypename;
    }

    public void setScoretypename(String scoretypename) {
        this.scoretypename = scoretypename;
    }

    public String getScoredata() {
        return scoredata;
    }

    public void setScoredata(String scoredata) {
        this.scoredata = scoredata;
    }
}
