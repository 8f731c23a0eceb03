/*
 * Holds one bill for reading: flat text fields for the project, stage, person in charge, costs,
 * payment rate, status and runId, plus two lists of nested rows for participants' shares and
 * approval steps. Only getters exist, so callers read the bill but cannot change it through its
 * API. Unlike most entities in this package it does not implement Serializable, so it cannot be
 * passed along by Java serialization as it stands.
 */
package com.velvenor.managebuilding.entity;

import java.util.List;

/**
 * A project account bill as appGetAccountInfo.ht returns it: the settlement, each participant's
 * share (subList) and the workflow's approval opinions (taskOpinionList).
 */
public class MySettle {
    private String id;
    private String projectName;
    private String stageName;
    private String stageDetailName;
    private String chargeManName;
    /**
     * labourCost, thisCost and paymentRate are text, so any sum or percentage built from them
     * needs parsing and must cope with null or empty values.
     */
    private String labourCost;
    private String thisCost;
    private String paymentRate;
    private String paymentDesc;
    /**
     * dataStatus is opaque text; this class gives its values no meaning.
     */
    private String dataStatus;
    private String runId;
    /**
     * Both lists stay null until filled, so a caller must check before iterating over shares or
     * approval steps.
     */
    private List<SubListBean> subList;
    private List<TaskOpinionListBean> taskOpinionList;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStageDetailName() {
        return stageDetailName;
    }

    public String getChargeManName() {
        return chargeManName;
    }

    public String getLabourCost() {
        return labourCost;
    }

    public String getThisCost() {
        return thisCost;
    }

    public String getPaymentRate() {
        return paymentRate;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public String getRunId() {
        return runId;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public List<TaskOpinionListBean> getTaskOpinionList() {
        return taskOpinionList;
    }

    /**
     * One participant's share: the amount due and the labour cost actually paid.
     */
    public static class SubListBean {
        private String participantName;
        private String settlementDue;
        /**
         * The only numeric field in the bill: a double defaults to 0.0 when never set, so a
         * missing labour cost reads as 0.0, while a missing settlementDue reads as null.
         */
        private double laborCost;

        public String getParticipantName() {
            return participantName;
        }

        public String getSettlementDue() {
            return settlementDue;
        }

        public double getLaborCost() {
            return laborCost;
        }
    }

    /**
     * One approval step of the bill's workflow.
     */
    public static class TaskOpinionListBean {
        private String taskName;
        private String exeFullname;
        private String opinion;
        /**
         * status is text as received and is read as is, alongside the step's opinion.
         */
        private String status;
        private String startTime;

        public String getTaskName() {
            return taskName;
        }

        public String getExeFullname() {
            return exeFullname;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
