/*
 * Binds BaseOriginal to the nested request type and adds nothing else. The nested class has
 * getters only, so every field is filled by field-based mapping and cannot be changed afterwards
 * through this API. Being static and Serializable, a request can be created and written out
 * without an outer list.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of office collaboration (work) requests.
 */
public class WrokRequestList extends BaseOriginal<WrokRequestList.WorkRequestDetail> {

    /**
     * A work request: type, details, the person asked (id and name), the finish time, the topic
     * attachment, status, flow run and who registered it.
     */
    public static class WorkRequestDetail implements Serializable {
        private String id;
        /**
         * cooperateType and cooperateTypeName arrive as a separate code and display text, and
         * nothing here maps one to the other.
         */
        private String cooperateType;
        private String cooperateTypeName;
        private String cooperateDetails;
        /**
         * The person asked is likewise split into an id and a name, which the class does not keep
         * in step.
         */
        private String cooperateManId;
        private String cooperateManName;
        private String finishTime;
        private String topicFile;
        private String dataStatus;
        /**
         * runId is a string here, unlike the Long runId of rOutappMain.
         */
        private String runId;
        private String regStaffId;
        private String regStaffName;
        private String regDate;

        public String getId() {
            return id;
        }

        public String getCooperateType() {
            return cooperateType;
        }

        public String getCooperateTypeName() {
            return cooperateTypeName;
        }

        public String getCooperateDetails() {
            return cooperateDetails;
        }

        public String getCooperateManId() {
            return cooperateManId;
        }

        public String getCooperateManName() {
            return cooperateManName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getTopicFile() {
            return topicFile;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getRunId() {
            return runId;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public String getRegDate() {
            return regDate;
        }
    }
}
