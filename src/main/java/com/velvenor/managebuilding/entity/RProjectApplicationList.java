/*
 * Read-only view of one application row. The class has getters only and no setters or constructor
 * arguments, so a plainly constructed instance returns null from every getter. Its state has to be
 * filled from outside this class. Codes and their display names sit side by side
 * (recordType/recordTypeName, status/statusName), and code that branches on them should use the
 * code. Unlike several sibling entities, this class is not Serializable.
 */
package com.velvenor.managebuilding.entity;

/**
 * An application to join a project (rProjectJoiner/mobile/getRProjectApplicationList.ht rows):
 * the applicant, the recruitment or investment record it applies to (recordType "LWZP" or "TZJM"),
 * and the approval state.
 */
public class RProjectApplicationList {
    private String id;
    private String rProjectJoinerId;
    private String jobNo;
    private String fullName;
    private String phone;
    private String projectName;
    private String recordType;
    private String recordTypeName;
    private String status;
    private String statusName;
    /**
     * Boxed Double, so it is null when no amount was supplied; unboxing it directly can throw.
     */
    private Double investmentAmounts;
    private String instructions;
    private String approverName;
    private String approverTime;
    private String approverOpinion;

    public String getId() {
        return id;
    }

    /**
     * Lower-case r after "get" follows the field name rProjectJoinerId as it stands.
     */
    public String getrProjectJoinerId() {
        return rProjectJoinerId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public Double getInvestmentAmounts() {
        return investmentAmounts;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getApproverTime() {
        return approverTime;
    }

    public String getApproverOpinion() {
        return approverOpinion;
    }
}
